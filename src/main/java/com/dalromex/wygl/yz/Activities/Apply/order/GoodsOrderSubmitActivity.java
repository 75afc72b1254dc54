/*
 * Shows the checkout screen for one merchant's cart and posts the order as JSON. onCreate binds
 * the views and requests the member's address and the merchant's cart, and it sets the default
 * delivery label. Once cartResult is set, refreshCartView shows the prices and then asks which
 * coupons are usable. Delivery slots come from the current time plus leadMinutes, placed against
 * the one or two shop windows in ServerConfig. Picking a time fills deliverTimeList for a
 * DeliverTimeDialog; if no time is picked, appointmentTime stays 0. Address and coupon pickers
 * return through onActivityResult, and the settlement button checks the form before calling
 * submitOrder.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Mine.AddressManagerActivity;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Entities.DeliverTimeBean;
import com.dalromex.wygl.yz.Response.apply.mall.AllCartResponse;
import com.dalromex.wygl.yz.Response.mine.ManagerAddressResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.mall.CartGoodsAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.DeliverTimeDialog;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderSubmitActivity extends BaseTwoActivity implements View.OnClickListener {
    Context context;
    String receiverAddress;
    String memberAddressId;
    /**
     * Request code for the address picker; onActivityResult matches it to read the returned
     * addressBean.
     */
    private final int addressRequestCode = 11;
    /**
     * Request code for the coupon picker; its result replaces couponIds and reprices the order.
     */
    private final int couponRequestCode = 12;
    /**
     * Must be non-null before refreshCartView runs, since every price line there reads from it.
     */
    AllCartResponse.ResultBean cartResult;
    /**
     * cartAmount goes to the coupon query and the coupon picker. payMoney and favorableMoney are
     * the values on screen. savedPayMoney and totalDiscountMoney keep the server baseline, so each
     * coupon choice is applied to that baseline and not on top of an earlier coupon.
     */
    private double cartAmount;
    private double payMoney;
    private double favorableMoney;
    private double totalDiscountMoney;
    private double savedPayMoney;
    private String merchantId;
    long appointmentTime = 0L;//0表示立即送出

    @BindView(R.id.tvSettlement)
    TextView tvSettlement;
    @BindView(R.id.listView)
    ListViewForScrollView listView;
    private CartGoodsAdapter goodsAdapter;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etNote)
    EditText etNote;
    @BindView(R.id.tvBusinessName)
    TextView tvBusinessName;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvDeliveryMoney)
    TextView tvDeliveryMoney;
    @BindView(R.id.tvFullReduction)
    TextView tvFullReduction;
    @BindView(R.id.llVouchers)
    LinearLayout llVouchers;
    @BindView(R.id.tvVouchers)
    TextView tvVouchers;
    @BindView(R.id.tvFavorableMoney)
    TextView tvFavorableMoney;
    @BindView(R.id.tvToPayMoney)
    TextView tvToPayMoney;
    @BindView(R.id.tvReallyPayMoney)
    TextView tvReallyPayMoney;
    @BindView(R.id.llDeliveryTime)
    LinearLayout llDeliveryTime;
    @BindView(R.id.tvDeliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.llPayWay)
    LinearLayout llPayWay;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.tvHaveFavorable)
    TextView tvHaveFavorable;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    /**
     * currentDate is the day prefix for setAppointmentTime. hour, minute and deliveryTimeText are
     * scratch state shared by addTimeSlots and advanceTime, so deliveryTimeText holds the most
     * recently built slot label.
     */
    private String currentDate;
    private int hour;
    private int minute;
    private String deliveryTimeText;
    @BindView(R.id.tvDeliveryWay)
    TextView tvDeliveryWay;
    private int leadMinutes = 45;//提前下单时长  单位分钟
    /**
     * Filled only when the user opens the time picker; loadTimeSlots clears it on every call, so
     * reopening the picker does not duplicate entries.
     */
    private List<DeliverTimeBean> deliverTimeList = new ArrayList<>();
    private List<String> couponIds = new ArrayList<>();//优惠券id列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
        context = this;
        // merchantId from the launching Intent keys the cart, coupon and order requests; a missing
        // extra leaves it null.
        merchantId = getIntent().getStringExtra("merchantId");

        initView();
        loadRegionData();
        bindClickListeners();
        loadMerchantData();
        // currentDate must be set here before any slot is picked, because setAppointmentTime
        // prefixes the chosen label with it.
        initViews();
        // With false, only the default label is shown and appointmentTime is reset to 0. If the
        // current time plus the lead falls outside every window, settlement is disabled instead.
        loadTimeSlots(false);
    }

    /**
     * Places now plus leadMinutes against the configured windows. Before a window, slots start at
     * its opening; inside a window, slots start from now; any other time disables settlement. With
     * isAppointment the matching slots go into deliverTimeList and the picker opens; in the
     * morning cases of the two-window setup, the afternoon slots are added too. The comparisons
     * are strict, so a value exactly equal to a window edge matches no branch and disables
     * settlement.
     */
    private void loadTimeSlots(boolean isAppointment) {//加载时间段
        deliverTimeList.clear();
        String currentTimeText = DateUtils2.formatTime(System.currentTimeMillis());
        // The current instant is formatted as a time and parsed back, and that value is what the
        // ServerConfig window bounds are compared against.
        long currentTime = DateUtils2.parseTime(currentTimeText);
        long amStartTime = ServerConfig.shopTimeOneBegin;
        long amEndTime = ServerConfig.shopTimeOneEnd;
        long pmStartTime = ServerConfig.shopTimeTwoBegin;
        long pmEndTime = ServerConfig.shopTimeTwoEnd;
        // 45 minutes is 2,700,000 ms, far below the int limit, so the product does not overflow.
        long currentTimeWithLeadTime = currentTime + leadMinutes*60*1000;
        if (pmStartTime == 0 || pmEndTime == 0) {//后台最近一次只配置了一个时间段
            if (currentTimeWithLeadTime < amStartTime && currentTimeWithLeadTime > 0) {
                List<DeliverTimeBean> timeSlots1 = new ArrayList<>();
                if (isAppointment) {
                    collectTimeSlots(true, timeSlots1, amStartTime, amEndTime, true);
                    showTimePicker(deliverTimeList);
                } else {
                    fillTimeSlots(amStartTime, amEndTime, timeSlots1);
                }
            } else if (currentTimeWithLeadTime < amEndTime && currentTimeWithLeadTime > amStartTime) {
                List<DeliverTimeBean> timeSlots1 = new ArrayList<>();
                if (isAppointment) {
                    // Inside the window the slots start from the real current time, because
                    // addTimeSlots adds the lead itself.
                    collectTimeSlots(true, timeSlots1, currentTime, amEndTime, true);
                    showTimePicker(deliverTimeList);
                } else {
                    fillTimeSlots(currentTime, amEndTime, timeSlots1);
                }
            } else {
                // Reached after the only window, or when the value sits exactly on a window edge.
                disableSettlement();
            }
        } else {//后台配置有两个时间段最近一次  包括上下午
            if (currentTimeWithLeadTime < amStartTime && currentTimeWithLeadTime > 0) {//早上（上一时间段段）
                List<DeliverTimeBean> timeSlots1 = new ArrayList<>();
                if (isAppointment) {
                    List<DeliverTimeBean> timeSlots2 = new ArrayList<>();
                    collectTimeSlots(true, timeSlots1, amStartTime, amEndTime, true);
                    // isSpecial false keeps the first afternoon label, while the first morning
                    // entry had its time blanked.
                    collectTimeSlots(false, timeSlots2, pmStartTime, pmEndTime, true);
                    showTimePicker(deliverTimeList);
                } else {
                    fillTimeSlots(amStartTime, amEndTime, timeSlots1);
                }
            } else if (currentTimeWithLeadTime < amEndTime && currentTimeWithLeadTime > amStartTime) {
                List<DeliverTimeBean> timeSlots1 = new ArrayList<>();
                if (isAppointment) {
                    List<DeliverTimeBean> timeSlots2 = new ArrayList<>();
                    collectTimeSlots(true, timeSlots1, currentTime, amEndTime, true);
                    collectTimeSlots(false, timeSlots2, pmStartTime, pmEndTime, true);
                    showTimePicker(deliverTimeList);
                } else {
                    fillTimeSlots(currentTime, amEndTime, timeSlots1);
                }
            } else if (currentTimeWithLeadTime < pmStartTime && currentTimeWithLeadTime > amEndTime) {//上午与下午之间
                List<DeliverTimeBean> timeSlots1 = new ArrayList<>();
                if (isAppointment) {
                    // Between the windows the afternoon list is the first one shown, so its first
                    // entry is the one that gets blanked.
                    collectTimeSlots(true, timeSlots1, pmStartTime, pmEndTime, true);
                    showTimePicker(deliverTimeList);
                } else {
                    fillTimeSlots(pmStartTime, pmEndTime, timeSlots1);
                }
            } else if (currentTimeWithLeadTime < pmEndTime && currentTimeWithLeadTime > pmStartTime) {
                List<DeliverTimeBean> timeSlots1 = new ArrayList<>();
                if (isAppointment) {
                    collectTimeSlots(true, timeSlots1, currentTime, pmEndTime, true);
                    showTimePicker(deliverTimeList);
                } else {
                    fillTimeSlots(currentTime, pmEndTime, timeSlots1);
                }
            } else {
                // Covers times after the afternoon window and values exactly equal to a window
                // edge.
                disableSettlement();
            }
        }
    }

    //时间段和精确到分钟的时间显示
    private void fillTimeSlots(long startTime, long endTime, List<DeliverTimeBean> timeSlots1) {
        // With isShowTime false, addTimeSlots adds exactly one entry, so get(0) below always
        // exists.
        addTimeSlots(startTime, endTime, timeSlots1, false);
        DeliverTimeBean timeBean = timeSlots1.get(0);
        showDefaultTime(timeBean);
    }

    private void disableSettlement() {
        // Clearing the delivery label also makes the settlement check reject the form, on top of
        // making the button unclickable.
        tvDeliveryTime.setText("");
        tvSettlement.setBackgroundColor(AppUtils.getColor2(R.color.gwc_empty_settlement));
        tvSettlement.setText("");
        tvSettlement.setClickable(false);
    }

    private void showDefaultTime(DeliverTimeBean deliverTimeBean) {
        // The slot passed in is not read. The label gets the fixed resource text and
        // appointmentTime goes back to 0, which submitOrder then sends.
        tvDeliveryTime.setText(AppUtils.getString2(R.string.txt_mast_send));
        appointmentTime = 0;
    }

    private void collectTimeSlots(boolean isSpecial, List<DeliverTimeBean> timeSlots1, long startTime, long endTime, boolean isShowTime) {
        addTimeSlots(startTime, endTime, timeSlots1, isShowTime);
        if (isSpecial) {//首项不显示时间
            timeSlots1.get(0).setTime("");
        }
        // Appends to the shared deliverTimeList, which the caller then passes to showTimePicker.
        deliverTimeList.addAll(timeSlots1);
    }

    //设置预约时间
    void setAppointmentTime(String deliverTimeText) {
        // Joins the date captured once in initViews with the picked hour:minute label and parses
        // the result into appointmentTime.
        appointmentTime = DateUtils2.parseDateTime(currentDate + " " + deliverTimeText);
    }

    private void initViews() {
        currentDate = DateUtils2.formatDate(System.currentTimeMillis());
    }

    //显示时间段选择器
    private void showTimePicker(List<DeliverTimeBean> timeSlots) {
        // The callback is built with this activity as its argument.
        DeliverTimeDialog dialog = new DeliverTimeDialog(context, "选择送达时间", timeSlots, new TimeSlotSelectCallback(this));
        dialog.show();
    }

    private void submitOrder(String contactPhone, String receiverPerson, String note) {
        Map<String, Object> jsonParamMap = new HashMap<>();
        jsonParamMap.put("regionId", UserPrefs.getRegionId());
        jsonParamMap.put("merchantId", merchantId);
        jsonParamMap.put("receiverAddress", receiverAddress);
        jsonParamMap.put("receiverMobile", contactPhone);
        jsonParamMap.put("receiverPeople", receiverPerson);
        // Concatenated into a string, so the JSON carries "0" as text and not as a number when no
        // slot was picked.
        jsonParamMap.put("appointmentTime", appointmentTime + "");
        jsonParamMap.put("remark", note);
        jsonParamMap.put("memberAddressId", memberAddressId);
        jsonParamMap.put("", "1");
        jsonParamMap.put("couponIds", couponIds);//传递用户勾选的优惠券id
        Gson gson = new Gson();
        // The body is stored in the inherited titleString, which loadRegionData and
        // loadMerchantData also overwrite.
        titleString = gson.toJson(jsonParamMap);
        Logger.debug("paramJsonString   " + titleString);
        NetworkApi.postJsonWithDialog((Activity) this.context, ServerConfig.generateOrderUrl, titleString, false, false, new OrderSubmitCallback(this));
    }

    /**
     * Builds slot labels starting at startTime plus leadMinutes; if isShowTime is set, it adds one
     * label every 20 minutes until endTime. Example: if startTime formats as "09:30" and endTime
     * is 12:00, the first label is 10:15. Then (12:00 − 10:15) is 105 min, and 105 / 20 gives 5
     * more labels, 10:35 through 11:55, so six entries in all. Each label fills both fields of the
     * DeliverTimeBean.
     */
    private void addTimeSlots(long startTime, long endTime, List<DeliverTimeBean> timeSlots1, boolean isShowTime) {
        long currentTime = startTime + leadMinutes*60*1000;//当前时间加上提前期
        String currentTimeText = DateUtils2.formatTime(startTime);
        String[] hourMinutes = currentTimeText.split(":");
        String hourText = hourMinutes[0];
        String minuteText = hourMinutes[1];
        // A leading zero is dropped by reading only the second character, so "09" parses as 9.
        if (hourText.startsWith("0")) {
            hour = UiUtils.parseIntOrZero(currentTimeText.substring(1, 2));
        } else {
            hour = UiUtils.parseIntOrZero(hourText);
        }
        minute = UiUtils.parseIntOrZero(minuteText);
        // Adds the lead to hour and minute and writes deliveryTimeText, which the next line
        // stores.
        advanceTime(leadMinutes);
        timeSlots1.add(new DeliverTimeBean(deliveryTimeText, deliveryTimeText));
        if (isShowTime) {
            // Integer division drops a partial 20-minute interval. A span shorter than the lead
            // gives a count of zero or less, so no extra slots are added.
            int repeatCount = (int) ((endTime - currentTime) / (20 * 60 * 1000));
            for (int i = 0; i < repeatCount; i++) {
                advanceTime(20);
                timeSlots1.add(new DeliverTimeBean(deliveryTimeText, deliveryTimeText));
            }
        }
    }

    //向后推进指定分钟数
    private void advanceTime(int advanceMinute) {
        // Adds advanceMinute to the shared hour and minute, then rebuilds deliveryTimeText. A
        // single carry is enough because minute is below 60 and the callers add only 45 or 20.
        // Example: 10:50 plus 20 gives 11:10. Hours of 9 or less get a leading zero.
        String minuteText;
        if (minute + advanceMinute >= 60) {
            hour += 1;
            minute = minute + advanceMinute - 60;
        } else {
            minute += advanceMinute;
        }
        if (minute == 0) {//整点!!!!
            minuteText = "";
        } else if (minute > 0 && minute < 10) {
            minuteText = minute + "";
        } else {
            minuteText = minute + "";
        }
        if (hour <= 9) {
            deliveryTimeText = "0" + hour + ":" + minuteText;
        } else {
            deliveryTimeText = hour + ":" + minuteText;
        }
    }

    /**
     * param is cleared first because it is an inherited map that the other requests reuse.
     */
    private void loadRegionData() {//地址
        param.clear();
        param.put("regionId", UserPrefs.getRegionId());
        titleString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) this.context, ServerConfig.getMemberAddressUrl, titleString, false, false, new RegionLoadCallback(this));
    }

    /**
     * Attaches a CartGoodsAdapter that refreshCartView later fills through setData.
     */
    private void initView() {
        setTitleText(AppUtils.getString2(R.string.txt_submit_order));
        goodsAdapter = new CartGoodsAdapter();
        listView.setAdapter(goodsAdapter);
    }

    /**
     * All five clickable areas are handled by onClick below, which switches on the view id.
     */
    private void bindClickListeners() {
        llDeliveryTime.setOnClickListener(this);
        llPayWay.setOnClickListener(this);
        llVouchers.setOnClickListener(this);
        tvSettlement.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
    }

    /**
     * Uses the same shared param and titleString pattern as loadRegionData, keyed by merchantId.
     */
    private void loadMerchantData() {//商户
        param.clear();
        param.put("merchantId", merchantId);
        titleString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) this.context, ServerConfig.getAllCartUrl, titleString, false, false, new MerchantLoadCallback(this));
    }

    /**
     * 刷新购物车
     */
    final void refreshCartView() {
        // Fills in the merchant name and goods list, and formats the delivery fee, the reduction
        // and the total as two-decimal text. It then parses the amounts with parseDoubleSafe and
        // copies payMoney and the discount into savedPayMoney and totalDiscountMoney.
        // onActivityResult reapplies a coupon from that baseline.
        tvBusinessName.setText(ServerConfig.shopName);
        goodsAdapter.setData(cartResult.getApsCarts());
        goodsAdapter.notifyDataSetChanged();
        tvDeliveryMoney.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimalString(cartResult.getDeliveryFee())));
        tvFullReduction.setText(String.format(AppUtils.getString2(R.string.ask_reduce_money), UiUtils.formatTwoDecimalString(cartResult.getDiscountCost())));
        tvTotalMoney.setText(String.format(AppUtils.getString2(R.string.ask_total_money), UiUtils.formatTwoDecimalString(cartResult.getTotalAmount())));

        cartAmount = UiUtils.parseDoubleSafe(cartResult.getCartAmount());
        totalDiscountMoney = UiUtils.parseDoubleSafe(cartResult.getTotalYouhuiMoney());
        payMoney = UiUtils.parseDoubleSafe(cartResult.getTotalShifuMoney());
        savedPayMoney = payMoney;
        favorableMoney = totalDiscountMoney;
        refreshPriceViews();
        // Must come after cartAmount is assigned, because the coupon query sends it.
        loadCartAmount();//加载优惠券
    }

    /**
     * Writes payMoney to both pay labels and favorableMoney to both discount labels; call it after
     * any change to those two fields.
     */
    private void refreshPriceViews() {
        tvFavorableMoney.setText(String.format(AppUtils.getString2(R.string.ask_favorable_money), UiUtils.formatTwoDecimals(favorableMoney)));//本单优惠:0.00元
        tvToPayMoney.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(payMoney)));
        tvReallyPayMoney.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(payMoney)));
        tvHaveFavorable.setText(String.format(AppUtils.getString2(R.string.ask_have_favorable_money), UiUtils.formatTwoDecimals(favorableMoney)));
    }

    //查询用户当前符合使用条件的优惠券
    private void loadCartAmount() {
        // Adds to param without clearing it, so any keys already in the shared map go out in the
        // same body; amounts is sent as text.
        param.put("regionId", UserPrefs.getRegionId());
        param.put("merchantId", merchantId);
        param.put("amounts", cartAmount + "");
        String jsonBody = new Gson().toJson(param);
        Logger.debug("jsonBody" + "   " + jsonBody);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getPendingUseCouponUrl, jsonBody, false, false, new CartAmountCallback(this));
    }

    /**
     * Handles both pickers without checking resultCode; only a null data Intent is skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addressRequestCode) {//修改/添加了收货地址
            if (data != null) {
                // The returned address replaces the id and text used by submitOrder and by the
                // settlement check.
                ManagerAddressResponse.ResultBean.ListBean addressBean = (ManagerAddressResponse.ResultBean.ListBean) data.getSerializableExtra("addressBean");
                memberAddressId = addressBean.getId();
                receiverAddress = addressBean.getDetailAddress();
                tvAddress.setText(receiverAddress);
                tvPhone.setText(addressBean.getMobile());
                tvName.setText(addressBean.getName());
            }
        } else if (requestCode == couponRequestCode) {
            if (data != null) {
                // Only one coupon is kept, because the list is cleared before the returned id is
                // added.
                couponIds.clear();
                String couponId = data.getStringExtra("couponId");
                couponIds.add(couponId);
                double deductionMoney = data.getDoubleExtra("price", 0.00);
                tvVouchers.setTextColor(AppUtils.getColor2(R.color.mainColor));
                tvVouchers.setText(String.format(AppUtils.getString2(R.string.ask_reduce_money), UiUtils.formatTwoDecimals(deductionMoney)));
                // The baseline is restored first, so choosing another coupon replaces the first
                // one instead of stacking. Example: with saved 50.00 and discount 5.00, an 8.00
                // coupon gives pay 42.00 and favorable 13.00. A 60.00 coupon gives pay 0.00 after
                // the clamp and favorable 65.00.
                payMoney = savedPayMoney;
                favorableMoney = totalDiscountMoney;
                payMoney -= deductionMoney;
                favorableMoney += deductionMoney;
                if (payMoney < 0.00) {//实付金额小于0  则为0
                    payMoney = 0.00;
                }
                refreshPriceViews();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlAddress:
                // The picker opens with the current address id, and its choice comes back under
                // addressRequestCode.
                Intent intentAddress = new Intent(context, AddressManagerActivity.class);
                intentAddress.putExtra("form", ServerConfig.FROM_CHOOSE_ADDRESS);
                intentAddress.putExtra("addressId", memberAddressId);
                startActivityForResult(intentAddress, addressRequestCode);
                break;
            case R.id.tvSettlement:
                // Taps that UiUtils.isFastClick flags are ignored.
                if (!UiUtils.isFastClick()) {
                    String contactPhone = tvPhone.getText().toString();
                    String receiverPerson = tvName.getText().toString();
                    String deliverTime = tvDeliveryTime.getText().toString();
                    String note = etNote.getText().toString();
                    // Checks run in this order: address, phone present, phone format, contact
                    // name, then delivery label. The first failure shows a toast and stops. An
                    // empty delivery label, as left by disableSettlement, blocks submission.
                    if (receiverAddress != null && !receiverAddress.equals("")) {
                        if (contactPhone.equals("")) {
                            showToast(AppUtils.getString2(R.string.txt_phone_not_empty));
                            return;
                        } else if (!UiUtils.isPhoneNumber(contactPhone)) {
                            showToast(AppUtils.getString2(R.string.txt_phone_error));
                            return;
                        } else if (receiverPerson.equals("")) {
                            showToast(AppUtils.getString2(R.string.txt_contacts_cannot_be_empty));
                            return;
                        } else if (deliverTime.equals("")) {
                            showToast(AppUtils.getString2(R.string.txt_service_time_cannot_be_empty));
                            return;
                        } else {
                            submitOrder(contactPhone, receiverPerson, note);
                        }
                    } else {
                        showToast(AppUtils.getString2(R.string.txt_the_shipping_address_cannot_be_empty));
                    }
                }
                break;
            case R.id.llVouchers:
                Intent intent = new Intent(context, ServiceOrderUseCouponActivity.class);
                // The coupon picker receives the cart subtotal and merchantId, and its choice
                // comes back under couponRequestCode.
                intent.putExtra("subtotalMoney", cartAmount);
                intent.putExtra("merchantId", merchantId);
                startActivityForResult(intent, couponRequestCode);
                break;
            case R.id.llDeliveryTime:
                // true rebuilds the slot list and opens the picker instead of resetting to the
                // default label.
                loadTimeSlots(true);
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the application-wide cart goods on every destroy, whatever happened with the
        // order.
        STApplication.getInstance().getCartGoods().clear();
    }
}
