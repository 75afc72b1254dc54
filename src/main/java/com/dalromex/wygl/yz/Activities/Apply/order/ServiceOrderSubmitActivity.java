/*
 * Drives the service order form. It reads goods and opening-hours extras from the launching
 * intent, builds half-hour time slots and a ten-day date list for the appointment dialog, and
 * keeps quantity, subtotal and payable amount in step on screen. Address and coupon choices come
 * back through onActivityResult under request codes 11 and 12. Every quantity change recomputes
 * totalAmount, resets payableAmount, drops any chosen coupon and asks the server about coupons
 * again. Settlement checks address, phone and appointment text in order, shows a confirmation
 * dialog, and submitOrder posts the order as JSON through NetworkApi.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ServiceOrderDetailActivity;
import com.dalromex.wygl.yz.Activities.Mine.AddressManagerActivity;
import com.dalromex.wygl.yz.Entities.ServiceHourMinDate;
import com.dalromex.wygl.yz.Entities.ServiceMonthDayDate;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.SubServiceOrderResponse;
import com.dalromex.wygl.yz.Response.mine.ManagerAddressResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.Utils.ScaleAnimUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.PaymentNoticeDialog;
import com.dalromex.wygl.yz.dialog.ServiceDateDialog;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderSubmitActivity extends BaseTwoActivity implements View.OnClickListener {
    private String goodsId;
    private String merchantId;
    private String goodsName;
    /**
     * Upper bound on quantity checked by the add button; defaults to 30 when the intent has no
     * limit extra.
     */
    private int limit;
    /**
     * Shown in the toast when quantity reaches limit; defaults to 0.
     */
    private int singlePersonNum;
    /**
     * Price of all units before coupons, kept equal to unitPrice times quantity by the add and
     * reduce handlers.
     */
    private double totalAmount;

    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;

    @BindView(R.id.rlAppointmentTime)
    RelativeLayout rlAppointmentTime;


    @BindView(R.id.llVouchers)
    LinearLayout llVouchers;

    @BindView(R.id.tvAppointmentTime)
    TextView tvAppointmentTime;
    @BindView(R.id.tvNoUse)
    TextView tvNoUse;
    @BindView(R.id.tvVouchers)
    TextView tvVouchers;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.ivReduce)
    ImageView ivReduce;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvSubtotal)
    TextView tvSubtotal;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.tvAbleUseNum)
    TextView tvAbleUseNum;
    @BindView(R.id.tvHaveFavorable)
    TextView tvHaveFavorable;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvReallyPayMoney)
    TextView tvReallyPayMoney;
    @BindView(R.id.tvSettlement)
    TextView tvSettlement;

    @BindView(R.id.etNote)
    EditText etNote;

    Context context;
    /**
     * Opening and closing hour and minute parsed from the beginTime and endTime extras; left at 0
     * when an extra is empty.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * Date entries and half-hour slots handed to ServiceDateDialog; both are built once in
     * onCreate.
     */
    private List<ServiceMonthDayDate> monthDayList;
    private List<ServiceHourMinDate> hourMinList;

    /**
     * Times from DateUtils2.toTimeMillis; buildDateList compares the current time with endMillis
     * to decide whether the first bookable day moves one day later.
     */
    long beginMillis;
    long endMillis;
    /**
     * Amount after the coupon, floored at 0; refreshSubtotal resets it to totalAmount.
     */
    double payableAmount;
    private double unitPrice;

    /**
     * Starts at 1 and never drops below 1 through the reduce button.
     */
    private int quantity = 1;
    /**
     * Sent as appointmentTime in submitOrder.
     */
    long appointmentMillis = 0;
    /**
     * Echoed to the address picker and sent as memberAddressId; empty until an address is chosen.
     */
    String memberAddressId = "";
    String receiverAddress;
    String receiverName;
    /**
     * Holds at most one id in this class, because onActivityResult clears it before adding and
     * refreshSubtotal empties it.
     */
    private List<String> couponIds = new ArrayList<>();

    /**
     * Set by buildDateList when the end time has passed, then passed to ServiceDateDialog.
     */
    private boolean delayed;
    String beginTime;
    String endTimeText;
    /**
     * Passed into ServiceDateDialog each time it opens.
     */
    String selectedDate = "";
    String selectedTime = "";
    String selectedSlot = "";

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the six views registered in setupViews.
        switch (view.getId()) {
            case R.id.rlAddress:
                Intent intent = new Intent(context, AddressManagerActivity.class);
                intent.putExtra("form", ServerConfig.FROM_CHOOSE_ADDRESS);
                intent.putExtra("addressId", memberAddressId);
                // Request code 11 is matched in onActivityResult to read back the chosen address.
                startActivityForResult(intent, 11);
                break;
            case R.id.rlAppointmentTime: //选择预约时间
                // The dialog gets the delay flag, the current picks, the start time and both lists
                // built in onCreate; the listener receives this activity.
                new ServiceDateDialog(context,delayed,selectedDate,startHour,startMinute,selectedTime,selectedSlot,monthDayList,hourMinList,
                        new DateRangeSelectListener(this)).show();
                break;
            case R.id.ivReduce:
                // The count cannot change while the price is 0, so free goods stay at the quantity
                // of 1 set by resetFreeQuantity.
                if (unitPrice == 0) {
                    ToastUtils.showToast(context, "");
                    return;
                }

                // At 1 the count stays and totalAmount is reset to one unit. Otherwise both drop
                // by one unit: price 25 and quantity 3 give quantity 2 and total 50.
                if (quantity == 1) {
                    quantity = 1;
                    totalAmount = unitPrice;
                } else {
                    quantity--;
                    totalAmount -= unitPrice;
                }

                //这里将总金额和单笔订单的价格同步
                refreshSubtotal();
                ScaleAnimUtils.scaleView(tvReallyPayMoney, new float[]{1.0f, 1.2f, 1.0f}, 200);
                break;
            case R.id.ivAdd:
                if (unitPrice == 0) {
                    ToastUtils.showToast(context, "");
                    return;
                }
                // Stops at limit; with limit 30, the thirtieth unit is the last one that can be
                // added.
                if (quantity >= limit) {
                    ToastUtils.showToast(context, "" + singlePersonNum + "");
                    return;
                }
                quantity++;
                totalAmount += unitPrice;

                //这里将总金额和单笔订单的价格同步
                refreshSubtotal();
                ScaleAnimUtils.scaleView(tvReallyPayMoney, new float[]{1.0f, 1.2f, 1.0f}, 200);
                break;
            case R.id.tvSettlement:     //提交结算
                // Repeated taps that UiUtils.isFastClick reports are ignored, so a quick double
                // tap does not open two confirmations.
                if (UiUtils.isFastClick()) {
                    return;
                }
                String phoneNum = tvPhone.getText().toString();
                String appointmentTime = tvAppointmentTime.getText().toString();
                String note = etNote.getText().toString();
                // Checks run in this order and stop at the first failure: address, empty phone,
                // phone format, appointment text.
                if (receiverAddress == null || receiverAddress.equals("")) {
                    showToast(AppUtils.getString2(R.string.txt_service_address_not_empty));
                    return;
                }
                if (phoneNum.equals("")) {
                    showToast(AppUtils.getString2(R.string.txt_phone_not_empty));
                    return;
                }
                if (!UiUtils.isPhoneNumber(phoneNum)) {
                    showToast(AppUtils.getString2(R.string.txt_phone_error));
                    return;
                }

                if (appointmentTime.equals("")) {
                    showToast(AppUtils.getString2(R.string.txt_booking_door_time_cannot_be_empty));
                    return;
                }

                //弹出dialog
                showConfirmDialog(phoneNum, note);
                break;
            case R.id.llVouchers:   //使用优惠券
                Intent intent2 = new Intent(context, ServiceOrderUseCouponActivity.class);
                // Request code 12 is matched in onActivityResult; the coupon screen looks up
                // coupons against this pre-coupon subtotal.
                intent2.putExtra("subtotalMoney", totalAmount);
                intent2.putExtra("merchantId", merchantId);
                this.startActivityForResult(intent2, 12);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts whenever data is non-null, whatever the resultCode.
        if (requestCode == 11) {
            if (data != null) {
                // The picker returns the chosen address as a serializable extra under addressBean.
                ManagerAddressResponse.ResultBean.ListBean addressBean = (ManagerAddressResponse.ResultBean.ListBean) data.getSerializableExtra("addressBean");
                memberAddressId = addressBean.getId();
                receiverAddress = addressBean.getDetailAddress();
                receiverName = addressBean.getName();
                // The label joins receiver name and address through the ask_one_two format string.
                String fullAddress = String.format(AppUtils.getString2(R.string.ask_one_two), receiverName, receiverAddress);
                tvAddress.setText(fullAddress);
                String phoneNumber = addressBean.getMobile();
                tvPhone.setText(phoneNumber);
            }
        } else if (requestCode == 12) {
            if (data != null) {
                // Clearing first keeps only the latest coupon.
                couponIds.clear();
                String couponId = data.getStringExtra("couponId");
                couponIds.add(couponId);
                //这个优惠券的金额
                double couponPrice = data.getDoubleExtra("price", 0);
                tvAbleUseNum.setVisibility(View.GONE);
                tvNoUse.setVisibility(View.GONE);
                tvVouchers.setVisibility(View.VISIBLE);
                tvVouchers.setText(String.format(AppUtils.getString2(R.string.ask_reduce_money), UiUtils.formatTwoDecimals(couponPrice)));
                // Starts from totalAmount each time, so a new coupon replaces the earlier discount
                // instead of stacking: total 50 with coupon 60 gives 0.
                payableAmount = totalAmount;
                payableAmount -= couponPrice;
                if (payableAmount < 0) {
                    payableAmount = 0;
                }
                refreshTotal();
            }
        }
    }

    /**
     * 弹出确认的dialog
     */
    private void showConfirmDialog(final String phoneNum, final String note) {


        //确认提交购买的对话框
        PaymentNoticeDialog dialog = new PaymentNoticeDialog(context, "", "", new ConfirmCallback(this, phoneNum, note));

        // The callback is given this activity plus the phone and note that already passed the
        // checks in onClick.
        dialog.show();

    }

    /**
     * Opens the detail screen for the given order id and finishes this one, so it leaves the back
     * stack.
     */
    final void openOrderDetail(String orderId) {
        startActivity(new Intent(context,ServiceOrderDetailActivity.class).putExtra("",orderId));
        finish();
    }

    /**
     * Serializes the order fields with Gson into the inherited titleString and posts them to
     * submitServiceOrderUrl. Quantity goes as a number and couponIds as a JSON array of zero or
     * one id. PayOrderCallback receives this activity and b.
     */
    void submitOrder(final String phoneNum, final String note, final boolean b) {

        Map<String, Object> map = new HashMap<>();

        map.put("regionId", UserPrefs.getRegionId());
        map.put("goodsId", goodsId);
        map.put("merchantId", merchantId);
        map.put("quantity", quantity);
        map.put("receiverAddress", receiverAddress);       //收货地址  + 实际地址
        map.put("receiverMobile", phoneNum);       //电话
        map.put("receiverPeople", receiverName);
        map.put("appointmentTime", appointmentMillis);
        map.put("memberAddressId", memberAddressId);        //关联的地址
        map.put("remark", note);               //备注
        map.put("couponIds", couponIds);
        Gson gson = new Gson();
        titleString = gson.toJson(map);
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.submitServiceOrderUrl, titleString, false, false, new PayOrderCallback(this, b));
    }

    /**
     * Reads the hour from characters 0 and 1 and the minute from 3 and 4, so the text must start
     * with HH:mm. For example "08:30" drops the leading zero of "08" and returns {8, 30}.
     */
    private int[] parseHourMinute(String timeStart) {
        String subHourf = timeStart.substring(0, 2);
        String subMinutef = timeStart.substring(3, 5);

        int fHour = subHourf.startsWith("0") ? Integer.parseInt(subHourf.substring(1, 2)) : Integer.parseInt(subHourf);
        int fMinute = subMinutef.startsWith("0") ? Integer.parseInt(subMinutef.substring(1, 2)) : Integer.parseInt(subMinutef);
        int[] result = new int[2];
        result[0] = fHour;
        result[1] = fMinute;
        return result;
    }

    /**
     * Needs non-null beginTime and endTime extras; an empty one skips parsing and leaves its hour
     * and minute at 0. It must run before buildTimeSlots and buildDateList, which read these
     * fields.
     */
    private void initViews() {
        Intent intent = getIntent();
        goodsName = intent.getStringExtra("goodsName");
        goodsId = intent.getStringExtra("goodsId");
        merchantId = intent.getStringExtra("merchantId");
        beginTime = intent.getStringExtra("beginTime");
        endTimeText = intent.getStringExtra("endTime");
        beginMillis = DateUtils2.toTimeMillis(beginTime);
        endMillis = DateUtils2.toTimeMillis(endTimeText);
        if (!beginTime.equals("")) {
            int[] resultArray = parseHourMinute(beginTime);
            startHour = resultArray[0];
            startMinute = resultArray[1];
        }
        if (!endTimeText.equals("")) {
            int[] resultArray = parseHourMinute(endTimeText);
            endHour = resultArray[0];
            endMinute = resultArray[1];
        }
    }



    /**
     * A start minute of 0 to 30 makes the first slot half past the start hour, otherwise the next
     * full hour. The count is two per hour, plus one when only the end minute is past 30, minus
     * one when only the start minute is. 09:00 to 11:00 gives 09:30, 10:00, 10:30, 11:00; 09:45 to
     * 11:00 gives 10:00, 10:30, 11:00.
     */
    private void buildTimeSlots() {
        hourMinList = new ArrayList<>();

        int difference;
        int tempHour = startHour;
        if (startMinute >= 0 && startMinute <= 30) {
            if (endMinute >= 0 && endMinute <= 30) {
                difference = (endHour - startHour) * 2;
            } else {
                difference = (endHour - startHour) * 2 + 1;
            }

            for (int i = 0; i < difference; i++) {

                ServiceHourMinDate realDate = new ServiceHourMinDate();

                String sHour;
                String sMinute= i % 2 == 0 ? "30" : "00";
                if (i % 2 == 0) {
                    // Hours below 10 get a leading zero; odd indexes step to the next hour first,
                    // so each :00 slot carries the new hour.
                    sHour = tempHour > 9 ? tempHour + "" : "0" + tempHour;
                } else {
                    tempHour += 1;
                    sHour = tempHour > 9 ? tempHour + "" : "0" + tempHour;
                }
                realDate.setDate(sHour + ":" + sMinute);
                hourMinList.add(realDate);
            }

        } else {
            if (endMinute >= 0 && endMinute <= 30) {
                difference = (endHour - startHour) * 2 - 1;
            } else {
                difference = (endHour - startHour) * 2;
            }

            for (int i = 0; i < difference; i++) {

                ServiceHourMinDate realDate = new ServiceHourMinDate();

                String sHour;
                String sMinute= i % 2 == 0 ? "00" : "30";
                if (i % 2 == 0) {
                    // Here even indexes step the hour first, so the :00 slot opens each new hour
                    // and the :30 slot after it keeps that hour.
                    tempHour += 1;
                    sHour = tempHour > 9 ? tempHour + "" : "0" + tempHour;
                } else {
                    sHour = tempHour > 9 ? tempHour + "" : "0" + tempHour;
                }
                realDate.setDate(sHour + ":" + sMinute);
                hourMinList.add(realDate);
            }
        }
    }

    /**
     * Lists ten consecutive days starting tomorrow, or the day after when the current time is past
     * endMillis; only the first entry is marked selected.
     */
    private void buildDateList() {
        monthDayList = new ArrayList<>();
        ServiceMonthDayDate monthsDate = new ServiceMonthDayDate();

        Calendar calTomorrow = Calendar.getInstance();
        calTomorrow.add(Calendar.DAY_OF_MONTH, 1);  // number of days to add

        Logger.debug("当前时分的时间戳  " + DateUtils2.currentTimeMillis());

        //先判断后边订单超时
        if (DateUtils2.currentTimeMillis() > endMillis) {
            Logger.debug("我的延迟一天了");
            //说明过时了
            delayed = true;
            calTomorrow.add(Calendar.DAY_OF_MONTH, 1);
        }

        Date tomorrow = calTomorrow.getTime();

        // The yyyy-MM-dd text is stored as year_month_day; the second formatter's text goes to
        // setDate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String dbDate = sdf.format(tomorrow);

        SimpleDateFormat dayFormatter = new SimpleDateFormat("");
        String dayStr = dayFormatter.format(tomorrow);
        monthsDate.setYear_month_day(dbDate);
        monthsDate.setDate(dayStr);
        monthsDate.setSelect(true);
        monthDayList.add(monthsDate);
        // Nine more days after the first entry make ten in total.
        for (int day = 0; day < 9; day++) {
            ServiceMonthDayDate realDate = new ServiceMonthDayDate();

            calTomorrow.add(Calendar.DAY_OF_MONTH, 1);

            tomorrow = calTomorrow.getTime();

            SimpleDateFormat rdf = new SimpleDateFormat("yyyy-MM-dd");

            String dbRealDate = rdf.format(tomorrow);


            SimpleDateFormat realDayFormatter = new SimpleDateFormat("");
            String realDayStr = realDayFormatter.format(tomorrow);

            realDate.setYear_month_day(dbRealDate);
            realDate.setDate(realDayStr);
            monthDayList.add(realDate);
        }
    }

    //去请求服务时间数据
    private void loadServiceDates() {
        // Clears the shared param map first so keys from earlier requests are not sent; only
        // regionId is posted, to getMemberAddressUrl, and AddressCallback handles the reply.
        param.clear();
        param.put("regionId", UserPrefs.getRegionId());
        Gson gson = new Gson();
        titleString = gson.toJson(param);

        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getMemberAddressUrl, titleString, false, false, new AddressCallback(this));
    }




    /**
     * Reads the price as a string, shows it, parses it with parseDoubleSafe into unitPrice and
     * derives the first total: price "25" with quantity 1 gives totalAmount 25.
     */
    private void showGoodsInfo(){
        Intent intent = getIntent();
        String price = intent.getStringExtra("price");
        tvGoodsName.setText(goodsName);
        tvGoodsPrice.setText(String.format(AppUtils.getString2(R.string.ask_money),price));
        unitPrice = UiUtils.parseDoubleSafe(price);
        limit = intent.getIntExtra("limit", 30);
        singlePersonNum = intent.getIntExtra("singlePersonNum", 0);


        //每进入一次，都需要重新判断免费问题
        resetFreeQuantity();

        totalAmount = unitPrice * quantity;
        refreshSubtotal();
    }

    /**
     * Forces quantity to 1 for free goods, matching the onClick guards that block count changes at
     * price 0.
     */
    private void resetFreeQuantity() {
        if (unitPrice == 0) {
            quantity = 1;
        }
    }

    /**
     * Runs after every quantity change. payableAmount falls back to totalAmount and couponIds is
     * emptied, so an earlier coupon no longer lowers the amount; then the labels update and
     * coupons are requested for the new subtotal.
     */
    private void refreshSubtotal() {
        payableAmount = totalAmount;
        couponIds.clear();
        tvOrderNum.setText(String.format(AppUtils.getString2(R.string.ask_no_content), quantity));
        tvSubtotal.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(totalAmount)));
        requestOrderAmount();
        refreshTotal();
    }

    /**
     * Adds regionId, merchantId and the subtotal to the shared param map without clearing it
     * first, so keys already present are sent too; CouponCountCallback handles the reply.
     */
    private void requestOrderAmount() {
        param.put("regionId", UserPrefs.getRegionId());
        param.put("merchantId", merchantId);
        // String concatenation sends Java's double text: 75.0 becomes "75.0".
        param.put("amounts", "" + totalAmount);

        Gson gson = new Gson();
        String toJsonStr = gson.toJson(param);
        Logger.debug("jsonBody   " + toJsonStr);

        NetworkApi.postJsonWithDialog(this, ServerConfig.getPendingUseCouponUrl, toJsonStr, false, false, new CouponCountCallback(this));
    }

    /**
     * Both the total label and the pay label show payableAmount with two decimals.
     */
    private void refreshTotal() {
        tvTotalMoney.setText(String.format(AppUtils.getString2(R.string.ask_money),UiUtils.formatTwoDecimals(payableAmount)));
        tvReallyPayMoney.setText(String.format(AppUtils.getString2(R.string.ask_money),UiUtils.formatTwoDecimals(payableAmount)));
    }

    /**
     * Registers this activity as click listener on the six views that onClick switches over.
     */
    private void setupViews() {
        setTitleText(AppUtils.getString2(R.string.txt_submit_order));
        setupNoticeText();
        ivReduce.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlAppointmentTime.setOnClickListener(this);
        tvSettlement.setOnClickListener(this);
        llVouchers.setOnClickListener(this);
    }

    private void setupNoticeText(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString("注意：线下消费服务，可能产生额外费用。");
        spannableStringBuilder.append(spannableString);

        SpannableString spannableStringJia = new SpannableString("");
        spannableStringJia.setSpan(new PayRemindSpan(this),0, "".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringJia.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_coupon)),0, "".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableStringJia);

        tvNotice.setText(spannableStringBuilder);
        // LinkMovementMethod lets clickable spans such as PayRemindSpan receive taps.
        tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before use, context is set before the network calls
        // cast it to Activity, and initViews fills the time fields that buildTimeSlots and
        // buildDateList read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_submit_order);
        ButterKnife.bind(this);
        context = this;
        initViews();
        buildTimeSlots();
        buildDateList();
        setupViews();
        loadServiceDates();
        showGoodsInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the application-wide cache from STApplication when this screen is destroyed.
        STApplication.getInstance().getCache().clear();
    }

    void showAmount(SubServiceOrderResponse.ResultBean result) {
        int couponNum = (int) UiUtils.parseDoubleSafe(result.getAmount());
    }

}
