/*
 * Shows the detail of one goods order. The order id arrives as the "id" intent extra and is used
 * twice: the tab strip's pager builds its fragments from it, and a JSON request to the
 * order-detail URL sends it along with the user's region. The service and phone buttons both read
 * orderDetail and do nothing while it is still null. The back button simply finishes the activity.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.order.CustomerServiceActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.mall.GoodsOrderPagerAdapter;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.dialog.CommonDialogBuilder;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.PagerSlidingTabStripExtendsTwo;

/**
 * Describe: 商品订单详情页
 */
public class GoodsOrderDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Read from the launching intent before the views are set up, because the pager adapter
     * receives it during initViews; it is null if the extra is absent.
     */
    private String orderId;
    private PagerSlidingTabStripExtendsTwo tabStrip;
    private ViewPager orderPager;
    private ImageView backImage, telImage;
    ImageView serviceImage;
    Context context;
    /**
     * Stays null until the detail response is applied; each click path that needs merchant or
     * service data checks it first.
     */
    OrderDetailResponse.ResultBean orderDetail;
    TextView shopNameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_detail);
        AppUtils.initStatusBar(this);
        // Must be read before initViews, since the adapter created there keeps this id.
        orderId = getIntent().getStringExtra("id");
        context = this;
        initViews();
        loadOrderDetail();
    }

    private void initViews() {
        tabStrip = (PagerSlidingTabStripExtendsTwo) findViewById(R.id.pagerSliding);
        orderPager = (ViewPager) findViewById(R.id.viewpagerOrder);
        // Each tab fragment comes from the adapter with the same order id, and the strip is
        // attached only after the adapter is set.
        orderPager.setAdapter(new GoodsOrderPagerAdapter(getSupportFragmentManager(), orderId));
        tabStrip.setViewPager(orderPager);
        backImage = (ImageView) findViewById(R.id.ivBack);
        shopNameText = (TextView) findViewById(R.id.tvShopName);
        serviceImage = (ImageView) findViewById(R.id.ivService);
        telImage = (ImageView) findViewById(R.id.ivTel);
        backImage.setOnClickListener(this);
        serviceImage.setOnClickListener(this);
        telImage.setOnClickListener(this);
    }

    private void loadOrderDetail() {
        // param and actionName are inherited fields, so these puts overwrite any earlier values
        // under the same keys before the map is serialized to JSON.
        param.put("goodsOrderId", orderId);
        param.put("regionId", UserPrefs.getRegionId());
        actionName = new Gson().toJson(param);
        // The cast succeeds because context was assigned this activity in onCreate;
        // GoodsOrderDetailCallback gets this activity so the result can reach it.
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getOrderDetailUrl, actionName, false, false, new GoodsOrderDetailCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids other than the three registered in initViews
        // fall through to the empty default.
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivService:
                // Opening customer service reads orderDetail, so a tap before the detail request
                // returns does nothing.
                if (orderDetail == null) {
                    break;
                }
                Intent intent = new Intent(this, CustomerServiceActivity.class);
                // CustomerServiceActivity receives the merchant, order and price fields of the
                // loaded detail, plus a fixed shopType of 1.
                intent.putExtra("serviceMobile", orderDetail.getServiceMobile());
                intent.putExtra("merchantMobile", orderDetail.getMerchantMobile());
                intent.putExtra("merchantName", orderDetail.getMerchantName());
                intent.putExtra("createTime", orderDetail.getCreateTime());
                intent.putExtra("shiShouMoney", orderDetail.getShiShouMoney());
                intent.putExtra("orderId", orderDetail.getId());
                intent.putExtra("goodsPic", orderDetail.getGoodsPic());
                intent.putExtra("shopType", 1);
                startActivity(intent);
                break;
            case R.id.ivTel:
                // Same guard as the service button, because the dialog needs the merchant's mobile
                // number from the loaded detail.
                if (orderDetail == null) {
                    break;
                }
                // The dialog shows the merchant's number as its message; only the positive button
                // has a listener, and MerchantDialListener gets this activity.
                MerchantDialListener merchantDialListener = new MerchantDialListener(this);
                CommonDialogBuilder mDialogBuilder = new CommonDialogBuilder(context);
                mDialogBuilder.setMessage(orderDetail.getMerchantMobile());
                mDialogBuilder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
                mDialogBuilder.setPositiveButton(AppUtils.getString2(R.string.txt_call), merchantDialListener);
                mDialogBuilder.setGravity(Gravity.CENTER);
                Dialog dialog = mDialogBuilder.create(2, 1);
                // Not cancelable, so the back key does not close the dialog and the user must pick
                // cancel or call.
                dialog.setCancelable(false);
                dialog.show();
                break;
            default:
        }
    }

}
