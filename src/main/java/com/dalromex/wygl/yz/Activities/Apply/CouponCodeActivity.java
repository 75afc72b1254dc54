/*
 * Copies the code list from the launching intent once, shows the goods name and validity, and
 * lists each code with a used or unused state. isUsed drives both the row's state text and colour
 * and whether a tap opens QrCodeDialog, so a used code is never offered for scanning. The adapter
 * reads the same codes list, which is not changed after onCreate.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.QrCodeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon codes of a service order (extras "goodsOrderDetails" Parcelable list, "goodsName",
 * "validifyDate", "orderId", "form"). Each code shows whether it is used; tapping an unused one shows
 * it as a QR code for the merchant to scan.
 */
public class CouponCodeActivity extends BaseTwoActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled only in onCreate; stays empty when the extra is absent, giving an empty list.
     */
    private final List<OrderDetailResponse.ResultBean.GoodsOrderDetailsBean> codes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_code);
        setTitleText("券码");

        ArrayList<OrderDetailResponse.ResultBean.GoodsOrderDetailsBean> list =
                getIntent().getParcelableArrayListExtra("goodsOrderDetails");
        if (list != null) {
            codes.addAll(list);
        }
        TextView goodsName = (TextView) findViewById(R.id.tvGoodsName);
        TextView validDate = (TextView) findViewById(R.id.tvValidDate);
        goodsName.setText(getIntent().getStringExtra("goodsName"));
        // 0 is both the default for a missing extra and the value shown as no limit; any other
        // value is passed to DateUtils2.formatDate.
        long validifyDate = getIntent().getLongExtra("validifyDate", 0);
        validDate.setText(validifyDate == 0 ? "有效期：无限制" : "有效期至：" + DateUtils2.formatDate(validifyDate));

        ListView listView = (ListView) findViewById(R.id.lvCode);
        listView.setAdapter(new CodeAdapter());
        listView.setOnItemClickListener(this);
    }

    /** "1" marks a used code. */
    private static boolean isUsed(OrderDetailResponse.ResultBean.GoodsOrderDetailsBean code) {
        // Comparing with the constant first means a null state counts as unused instead of
        // throwing; any value other than "1" is unused.
        return "1".equals(code.getIsUsed());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderDetailResponse.ResultBean.GoodsOrderDetailsBean code = codes.get(position);
        // A code opens as a QR dialog only when it is unused and non-empty; taps on used rows or
        // rows without a code do nothing.
        if (!isUsed(code) && code.getCode() != null && !code.getCode().equals("")) {
            new QrCodeDialog(this, code.getCode()).show();
        }
    }

    private class CodeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return codes.size();
        }

        @Override
        public Object getItem(int position) {
            return codes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_code, parent, false);
            }
            OrderDetailResponse.ResultBean.GoodsOrderDetailsBean code = codes.get(position);
            ((TextView) convertView.findViewById(R.id.tvCode)).setText(code.getCode());
            // The state text and its colour are both set on every bind, since a recycled row may
            // carry the other state.
            TextView state = (TextView) convertView.findViewById(R.id.tvState);
            state.setText(isUsed(code) ? "已使用" : "未使用");
            // ARGB colour literals: the first for used codes, the second for unused ones.
            state.setTextColor(isUsed(code) ? 0xFF999999 : 0xFF1E88E5);
            return convertView;
        }
    }
}
