/*
 * Shows the details of one monthly bill carried as a Serializable in the launching Intent under
 * "monthlyBill". onCreate reads that extra before initViews, which finds each label and fills it
 * from the bill, picking the payment-state text from a numeric state code.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.os.Bundle;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;

public class CostMonthlyBillItemDetailActivity extends BaseToolbarActivity {

    private MonthlyBillsResponse.MonthlyBill bill;

    @Override
    public int getLayout() {
        return R.layout.activity_cost_monthly_bills_item_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast runs only when the extra is present; otherwise bill keeps its null value.
        Object obj = getIntent().getSerializableExtra("monthlyBill");
        if(obj != null) {
            bill = (MonthlyBillsResponse.MonthlyBill) obj;
        }
        initViews();
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_detail_bills);
    }

    private void initViews() {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvPayType = (TextView) findViewById(R.id.tvPayType);
        TextView tvTotal = (TextView) findViewById(R.id.tvTotal);
        TextView tvBillDate = (TextView) findViewById(R.id.tvBillData);
        TextView tvRealAmount = (TextView) findViewById(R.id.tvRealAmount);
        TextView tvPaidInAmount = (TextView) findViewById(R.id.tv_paid_in_amount);
        TextView tvFeeStart = (TextView) findViewById(R.id.feeStart);
        TextView tvFeeEnd = (TextView) findViewById(R.id.feeEnd);
        TextView tvPayState = (TextView) findViewById(R.id.tv_pay_state);
        TextView tvRemark = (TextView) findViewById(R.id.remark);
        TextView tvHouseCode = (TextView) findViewById(R.id.tvHouseCode);

        tvTitle.setText(bill.getFeeItem());
        int state = bill.getState();
        // State 1 sets both labels to the unpaid text and 3 to the paid text; any other value
        // leaves both as the layout set them.
        if(state == 1) {
            tvPayType.setText(AppUtils.getString2(R.string.txt_no_pay));
            tvPayState.setText(AppUtils.getString2(R.string.txt_no_pay));
        } else if(state == 3) {
            tvPayType.setText(AppUtils.getString2(R.string.txt_have_pay));
            tvPayState.setText(AppUtils.getString2(R.string.txt_have_pay));
        }
        tvHouseCode.setText(bill.getHouseCode());
        // tvTotal and tvPaidInAmount both show realAmount, while tvRealAmount shows billAmount
        // plus penalty, e.g. 100.0 and 5.5 give 105.5; all three use the same format resource.
        tvTotal.setText(String.format(AppUtils.getString2(R.string.ask_no_content),  bill.getRealAmount()));
        double billAmount =  bill.getBillAmount() + bill.getPenalty();
        tvRealAmount.setText(String.format(AppUtils.getString2(R.string.ask_no_content),  billAmount));
        tvPaidInAmount.setText(String.format(AppUtils.getString2(R.string.ask_no_content),  bill.getRealAmount()));
        // The bill date includes the time of day; the fee start and end show only the day.
        tvBillDate.setText(bill.getBillDateString("yyyy-MM-dd HH:mm:ss"));
        tvFeeStart.setText(bill.getFeeStartString("yyyy-MM-dd"));
        tvFeeEnd.setText(bill.getFeeEndString("yyyy-MM-dd"));
        tvRemark.setText(bill.getRemark());
    }
}
