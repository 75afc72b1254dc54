/*
 * Lets a member choose coupons from one order and a refund reason, then posts a refund request.
 * onCreate binds the views and reads the order id, and initViews wires the coupon and reason
 * adapters to this activity as their listener. loadRefundInfo then posts the order id to the
 * server. showReasons and showCoupons rebuild the two lists from reason and coupon beans. Coupon
 * check events keep refundMoney and selectedCouponIds in step, and the submit click checks coupon,
 * reason and detail before submitRefund sends them. A layout listener on the root view treats
 * large height changes as the keyboard opening or closing, and disables the submit button while it
 * is open.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Entities.CouponCheckModel;
import com.dalromex.wygl.yz.Entities.ReFundCheckBoxModel;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.GoMemberRefundResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.filter.EmojiInputFilter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.ui.adapter.CouponAdapter2;
import com.dalromex.wygl.yz.ui.adapter.CouponCheckListener;
import com.dalromex.wygl.yz.ui.adapter.ReasonAdapter;
import com.dalromex.wygl.yz.ui.adapter.ReasonSelectListener;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyRefundActivity extends BaseTwoActivity implements View.OnClickListener, View.OnLayoutChangeListener, ReasonSelectListener, CouponCheckListener {

    /**
     * Set in onCreate to a third of the display height. A root bottom edge that moves by more than
     * this counts as the keyboard appearing or disappearing; for example, a 1920 px display gives
     * 640.
     */
    private int keyboardThreshold = 0;

    Context context;

    @BindView(R.id.llRootView)
    LinearLayout llRootView;
    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.listView)
    ListViewForScrollView listView;
    @BindView(R.id.tvApplyRefund)
    TextView tvApplyRefund;

    @BindView(R.id.tvRefundMoney)
    TextView tvRefundMoney;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.listViewCheckBox)
    ListViewForScrollView listViewCheckBox;
    private String orderId;

    private CouponAdapter2 couponAdapter;

    //字数显示
    @BindView(R.id.tvStrNum)
    TextView tvStrNum;

    private double refundMoney;

    private String selectedReasonName = "";

    @BindView(R.id.llScreen)
    LinearLayout llScreen;

    private TextWatcher contentWatcher = new ContentTextWatcher(this);

    /**
     * Becomes true on the first reason tap and is never reset here; onClick refuses to submit
     * until it is set.
     */
    private boolean hasReasonSelected;

    //自定义监听器
    @Override
    public void onReasonSelected(int position) {
        // reasonModels is only filled by showReasons, so this relies on the reason list having
        // been shown before any tap.
        hasReasonSelected = true;
        selectedReasonName = reasonModels.get(position).getName();
        //点几个重置所有的
        for (ReFundCheckBoxModel data : reasonModels) {
            // All flags are cleared before the tapped one is set, so exactly one reason shows as
            // checked; reasonCode is what submitRefund sends.
            data.setCheck(false);
        }
        //点中哪个改哪个
        reasonModels.get(position).setCheck(true);
        reasonAdapter.notifyDataSetChanged();
        reasonCode = reasonModels.get(position).getCode();
    }

    @Override
    public void onCouponChecked(int position) {
        // Adds the coupon's parsed money to the running total and its id to the submission list.
        // For example, checking coupons worth 12.5 and 7.5 gives a total of 20, shown through the
        // ask_money format as "20.00".
        CouponCheckModel couponModel = (CouponCheckModel) couponAdapter.getItem(position);
        couponModel.setCheck(true);
        selectedCouponIds.add(couponModel.getId());
        refundMoney += UiUtils.parseDoubleSafe(couponModel.getMoney());
        couponAdapter.notifyDataSetChanged();
        tvRefundMoney.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(refundMoney)));
    }

    @Override
    public void onCouponUnchecked(int position) {
        CouponCheckModel couponModel = (CouponCheckModel) couponAdapter.getItem(position);
        couponModel.setCheck(false);
        // List.remove(Object) drops the first matching id. The same parsed amount is then
        // subtracted, reversing what onCouponChecked added.
        selectedCouponIds.remove(couponModel.getId());
        refundMoney -= UiUtils.parseDoubleSafe(couponModel.getMoney());
        couponAdapter.notifyDataSetChanged();
        tvRefundMoney.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(refundMoney)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvApplyRefund:
                // The checks run in a fixed order: a checked coupon, then a reason, then a
                // non-empty detail, which is needed only when the reason is named "其他". Each
                // failed check shows a toast and sends nothing.
                if (hasCheckedCoupon()) {
                    if (hasReasonSelected) {
                        //选择了其他的原因
                        String detail = etContent.getText().toString();
                        if (selectedReasonName.equals("其他")) {
                            if (detail.equals("")) {
                                showToast(AppUtils.getString2(R.string.txt_the_application_for_refund_cannot_be_empty));
                            } else {
                                submitRefund(detail);
                            }
                        }
                        //选择的不是其他，申请退款的详情就可以为空，能成功提交
                        else {
                            submitRefund(detail);

                        }
                    } else {
                        showToast(AppUtils.getString2(R.string.txt_please_choose_a_refund_reason));
                    }
                } else {
                    showToast(AppUtils.getString2(R.string.txt_please_select_the_coupon_code_first));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Ids in the order they were checked; Gson serialises this list as the JSON array under
     * "coupon".
     */
    private List<String> selectedCouponIds = new ArrayList<>();


    List<GoMemberRefundResponse.ResultBean.RefundsBean.ReasonBean> reasonBeans;
    //退货原因
    private String reasonCode;

    /**
     * titleString is not declared in this class, so it is an inherited field that is overwritten
     * with each request body. The money value is the double turned into a string, so a total of 20
     * is sent as "20.0".
     */
    private void submitRefund(String detail) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("reason", reasonCode);
        param.put("detail", detail);
        param.put("money", refundMoney + "");
        param.put("coupon", selectedCouponIds);
        titleString = new Gson().toJson(param);

        // The cast works because onCreate sets context to this activity.
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.doMemberRefundsUrl, titleString, false, false, new RefundSubmitCallback(this));
    }

    private ArrayList<ReFundCheckBoxModel> reasonModels;


    /**
     * The parameter shadows the reasonBeans field, which is left untouched. A fresh model list
     * replaces the old one, so any earlier reason check state is dropped.
     */
    void showReasons(List<GoMemberRefundResponse.ResultBean.RefundsBean.ReasonBean> reasonBeans) {

        reasonModels = new ArrayList<>();
        for (int i = 0; i < reasonBeans.size(); i++) {
            GoMemberRefundResponse.ResultBean.RefundsBean.ReasonBean reasonBean = reasonBeans.get(i);
            ReFundCheckBoxModel model = new ReFundCheckBoxModel(reasonBean.getText(), reasonBean.getCode());
            reasonModels.add(model);
        }
        reasonAdapter.setData(reasonModels);
        reasonAdapter.notifyDataSetChanged();
    }

    private ArrayList<CouponCheckModel> couponList;

    /**
     * After this runs couponList is non-null, which is what lets hasCheckedCoupon return true;
     * every rebuilt model starts from its constructor state.
     */
    void showCoupons(List<GoMemberRefundResponse.ResultBean.RefundsBean.CouponBean> couponBeans) {
        couponList = new ArrayList<>();
        for (GoMemberRefundResponse.ResultBean.RefundsBean.CouponBean couponBean : couponBeans) {
            CouponCheckModel model = new CouponCheckModel(couponBean.getId(), couponBean.getCode(), couponBean.getMoney());
            couponList.add(model);
        }
        couponAdapter.setData(couponList);
        couponAdapter.notifyDataSetChanged();
    }

    private ReasonAdapter reasonAdapter;

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. It must also run before
     * showReasons or showCoupons, because those call the adapters created here.
     */
    private void initViews() {
        setTitleText(AppUtils.getString2(R.string.txt_apply_refund));
        couponAdapter = new CouponAdapter2();
        couponAdapter.setListener(this);
        listView.setAdapter(couponAdapter);
        reasonAdapter = new ReasonAdapter();
        reasonAdapter.setListener(this);
        listViewCheckBox.setAdapter(reasonAdapter);
        tvApplyRefund.setOnClickListener(this);
        etContent.addTextChangedListener(contentWatcher);
        // Replaces any existing filters on etContent with the emoji filter alone.
        etContent.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    private void loadRefundInfo() {
        // param is also an inherited field, not declared here. Only orderId is put into it before
        // it is serialised as the request body.
        param.put("orderId", orderId);
        titleString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.goMemberRefundsUrl, titleString, false, false, new RefundInfoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiivty_apply_refund);
        ButterKnife.bind(this);
        WindowManager wm = getWindowManager();
        keyboardThreshold = wm.getDefaultDisplay().getHeight() / 3;
        context = this;
        // The order id comes from the "id" extra and is reused by both requests.
        orderId = getIntent().getStringExtra("id");
        initViews();
        loadRefundInfo();
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Skipping zero bottoms ignores the first layout pass. With a threshold of 640, a bottom
        // edge moving from 1800 to 1000 (a shrink of 800) counts as the keyboard showing, so the
        // view scrolls and the button is greyed out and made unclickable.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
            scrollView.post(new KeyboardShowScroll(this));
            tvApplyRefund.setClickable(false);
            tvApplyRefund.setBackgroundResource(R.drawable.shape_gray_gray_8);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
            scrollView.post(new KeyboardHideScroll(this));
            tvApplyRefund.setClickable(true);
            tvApplyRefund.setBackgroundResource(R.drawable.shape_money_money_8);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached on resume, so layout changes are only watched from that point
        // on.
        llRootView.addOnLayoutChangeListener(this);
    }

    /**
     * Returns false until showCoupons has run, and otherwise true as soon as any coupon is
     * checked.
     */
    private boolean hasCheckedCoupon() {
        // coupons are not loaded yet
        if (couponList == null) {
            return false;
        }
        for (CouponCheckModel model : couponList) {
            if (model.isCheck()) {
                return true;
            }
        }
        return false;
    }


}
