/*
 * Shows a merchant's details: phone, one or two opening-hour ranges, address and notice, then
 * either a description with intro images (type 6) or the delivery mode, plus an environment photo
 * grid. newInstance stores type and merchantId as arguments. lazyLoad reads them once the view is
 * loaded and visible, finds the views, wires the listeners and posts a merchant-info request whose
 * callback receives this fragment. bindMerchantInfo fills the views from a result. Image taps open
 * a full-screen photo activity with the tapped URL and its whole list, and canOpenPhoto gates
 * repeated launches.
 */
package com.dalromex.wygl.yz.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.ShowMallBigPhotoActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopQualificationActivity;
import com.dalromex.wygl.yz.Activities.Contacts.ShowLBSActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.MerChantInfoByIdResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.mall.ShopEnvironmentAdapter;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.dialog.CommonDialogBuilder;
import com.dalromex.wygl.yz.widget.GridView4Conflict;
import com.dalromex.wygl.yz.widget.ResizableImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read by onClick for the map coordinates, the address, the license and health images and the
     * license number.
     */
    MerChantInfoByIdResponse.ResultBean merchantInfo;

    private ImageView telIcon, addressIcon;
    private LinearLayout imageGroupLayout, environmentLayout;
    private GridView4Conflict environmentGrid;
    TextView telView;
    private TextView serviceTimeOneView, serviceTimeTwoView;
    private TextView addressView, distributionView, organizationView, noticeView;
    private RelativeLayout qualificationLayout;

    private String merchantId;
    private ShopEnvironmentAdapter environmentAdapter;

    /**
     * Comes from the arguments in lazyLoad. In initViews14, 5 shows the delivery and qualification
     * sections and any other value shows the organization section. In bindMerchantInfo, 6 fills
     * the description and intro images and any other value fills the delivery text.
     */
    private int type;

    /**
     * Intro image URLs from addShopImages. Each index matches the tag on the image view built for
     * it, and openBigPhoto uses the same index.
     */
    private List<String> bigPhotoList = new ArrayList<>();
    /**
     * Environment image URLs. Handed to the grid adapter, and sent whole to the photo activity by
     * openEnvironmentPhoto.
     */
    private List<String> envPhotoList = new ArrayList<>();

    /**
     * Cleared by each photo launch. While it is false, further taps on either kind of photo do
     * nothing.
     */
    boolean canOpenPhoto = true;

    /**
     * Message code that both photo launches post to handler 500 ms after starting the activity.
     */
    private final int delayWhat = 1;

    Handler handler = new ShopDetailHandler(this);

    /**
     * Arguments are the only way type and merchantId reach the fragment; lazyLoad reads them back
     * with type defaulting to 0.
     */
    public static ShopDetailFragment newInstance(int type, String merchantId) {
        ShopDetailFragment fragment = new ShopDetailFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("merchantId", merchantId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * position indexes bigPhotoList, so it must be below that list's size. The activity gets the
     * tapped URL as the start photo and the full list for paging, with from set to 2.
     */
    void openBigPhoto(int position) {
        if (canOpenPhoto) {
            canOpenPhoto = false;
            Intent intent = new Intent();
            intent.setClass(getActivity(), ShowMallBigPhotoActivity.class);
            intent.putExtra("bigPhotoUrl", bigPhotoList.get(position));
            intent.putExtra("listPhotoPath", (Serializable) bigPhotoList);
            intent.putExtra("from", 2);
            getActivity().startActivity(intent);

            handler.sendEmptyMessageDelayed(delayWhat, 500);
        }
    }

    /**
     * Expects initViews14 to have run, because every view field written here is found there. Times
     * go through DateUtils2.formatTime and the ask_service_time format string, which takes the
     * start time and then the end time.
     */
    void bindMerchantInfo(MerChantInfoByIdResponse.ResultBean result) {
        telView.setText(result.getMobile());
        String startOne = DateUtils2.formatTime(result.getShopTimeOneBegin());
        String endOne = DateUtils2.formatTime(result.getShopTimeOneEnd());
        serviceTimeOneView.setText(String.format(AppUtils.getString2(R.string.ask_service_time), startOne, endOne));
        // The second range is shown only when both its begin and end are nonzero. If the begin is
        // 0, the view keeps its layout visibility and no text is set.
        if (result.getShopTimeTwoBegin() != 0 && result.getShopTimeTwoEnd() != 0) {
            serviceTimeTwoView.setVisibility(View.VISIBLE);
            String startTwo = DateUtils2.formatTime(result.getShopTimeTwoBegin());
            String endTwo = DateUtils2.formatTime(result.getShopTimeTwoEnd());
            serviceTimeTwoView.setText(String.format(AppUtils.getString2(R.string.ask_service_time), startTwo, endTwo));
        }
        addressView.setText(String.format(AppUtils.getString2(R.string.ask_address), result.getDetailAddress()));
        UiUtils.setTextOrDefault(noticeView, result.getNotice());

        if (type == 6) {
            UiUtils.setTextOrDefault(organizationView, result.getDescription());
            addShopImages(result.getShop_intro_img());
        } else {
            // Only the exact string "1" selects self-delivery text; any other value selects
            // platform delivery.
            if (result.getDistributionType().equals("1"))
                distributionView.setText("商家自行配送");
            else distributionView.setText("平台配送");
        }

        addEnvironmentImages(result.getShop_envir_img());

        telIcon.setFocusable(true);
        telIcon.setFocusableInTouchMode(true);
        telIcon.requestFocus();
    }

    /**
     * A comma-separated value is split into entries, so "a.jpg,b.jpg" adds two URLs and "a.jpg"
     * adds one; null or "" adds nothing. Entries are appended to what the list already holds. The
     * grid section is made visible only when the list ends up non-empty.
     */
    private void addEnvironmentImages(String envImage) {
        if (envImage != null && !envImage.equals("")) {
            if (envImage.contains(",")) {
                String[] imageArray = envImage.split(",");
                Collections.addAll(envPhotoList, imageArray);
            } else envPhotoList.add(envImage);
        }

        if (envPhotoList.size() > 0) {
            environmentLayout.setVisibility(View.VISIBLE);
            environmentAdapter.setData(envPhotoList);
            environmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The start photo is read from the adapter at the grid position. The list sent along is
     * envPhotoList, the same list that was given to the adapter.
     */
    void openEnvironmentPhoto(int position) {
        if (canOpenPhoto) {
            canOpenPhoto = false;
            String photo= (String) environmentAdapter.getItem(position);
            Intent intent = new Intent();
            intent.setClass(getActivity(), ShowMallBigPhotoActivity.class);
            intent.putExtra("bigPhotoUrl", photo );
            intent.putExtra("listPhotoPath", (Serializable) envPhotoList);
            intent.putExtra("from", 2);
            getActivity().startActivity(intent);

            handler.sendEmptyMessageDelayed(delayWhat, 500);
        }
    }

    /**
     * Splits the value the same way as the environment images. For every URL it adds a 10 dp
     * spacer view and then a ResizableImageView, so two URLs give four children in order: spacer,
     * image, spacer, image.
     */
    private void addShopImages(String shopImage) {
        if (shopImage != null && !shopImage.equals("")) {
            if (shopImage.contains(",")) {
                String[] imageArray = shopImage.split(",");
                Collections.addAll(bigPhotoList, imageArray);
            } else bigPhotoList.add(shopImage);
        }

        if (bigPhotoList.size() > 0) {
            View view;
            for (int i = 0; i < bigPhotoList.size(); i++) {
                view = new View(getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(getContext(), 10f)));
                imageGroupLayout.addView(view);
                ResizableImageView imageView = new ResizableImageView(getContext());
                GlideImageLoader2.loadImage(imageView, bigPhotoList.get(i));
                // The tag holds the index into bigPhotoList for this image.
                imageView.setTag(i);

                imageView.setOnClickListener(new ImageClickListener(this, imageView));
                imageGroupLayout.addView(imageView);
            }
        }
    }

    /**
     * Must run before bindListeners and bindMerchantInfo, since both use the fields assigned here.
     */
    private void initViews14() {
        telView = (TextView) findViewById(R.id.tvTelNum);
        serviceTimeOneView = (TextView) findViewById(R.id.tvServiceTimeOne);
        serviceTimeTwoView = (TextView) findViewById(R.id.tvServiceTimeTwo);
        addressView = (TextView) findViewById(R.id.tvAddress);
        distributionView = (TextView) findViewById(R.id.tvShopService);
        noticeView = (TextView) findViewById(R.id.tvShopNotice);
        telIcon = (ImageView) findViewById(R.id.ivTel);
        addressIcon = (ImageView) findViewById(R.id.ivAddress);
        environmentGrid = (GridView4Conflict) findViewById(R.id.gvEnvironment);
        environmentLayout = (LinearLayout) findViewById(R.id.llEnvironment);
        imageGroupLayout = (LinearLayout) findViewById(R.id.llImgGroup);
        qualificationLayout = (RelativeLayout) findViewById(R.id.rlShopQualification);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rlDistribute);
        LinearLayout organizationLayout = (LinearLayout) findViewById(R.id.llOrganization);
        LinearLayout llShopQual= (LinearLayout)findViewById(R.id.llShopQualification);

        // Only type 5 reveals the delivery row and the qualification block; every other type
        // reveals the organization block instead.
        if (type == 5) {
            relativeLayout.setVisibility(View.VISIBLE);
            llShopQual.setVisibility(View.VISIBLE);
        } else organizationLayout.setVisibility(View.VISIBLE);

        organizationView = (TextView) findViewById(R.id.tvOrganization);

        // The adapter starts empty. Data reaches it only through addEnvironmentImages once a
        // result is bound.
        environmentAdapter = new ShopEnvironmentAdapter();
        environmentGrid.setAdapter(environmentAdapter);
        environmentGrid.setOnItemClickListener(new ShopItemClickListener(this));
    }

    private void bindListeners() {
        telIcon.setOnClickListener(this);
        addressIcon.setOnClickListener(this);
        qualificationLayout.setOnClickListener(this);
    }

    /**
     * param and title are shared fields from BaseFragment. merchantId is added to param, param is
     * serialized to JSON with Gson, and the JSON is posted to the merchant-info URL with a
     * progress dialog.
     */
    private void loadDetail() {
        param.put("merchantId", merchantId);
        title = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getMerchantInfoByIdUrl, title, false, false,
                new MerchantInfoCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_detail;
    }

    @Override
    public void initViews() {
        loaded = true;
        lazyLoad();
    }

    @Override
    public void lazyLoad() {
        // The body runs once per fragment instance. It needs the view loaded, the page visible and
        // needRefresh false, and it sets needRefresh to true at the end so later calls skip it.
        if (loaded && visibleToUser && !needRefresh) {
            Bundle bundle = getArguments();
            type = bundle.getInt("type", 0);
            merchantId = bundle.getString("merchantId");
            initViews14();
            bindListeners();
            loadDetail();
            needRefresh = true;
        }
    }

    @Override
    public void onClick(View view) {
        // Each case matches a view registered in bindListeners.
        switch (view.getId()) {
            case R.id.ivTel:
                CallPhoneDialogListener listener = new CallPhoneDialogListener(this);
                CommonDialogBuilder builder;
                builder = new CommonDialogBuilder(getActivity());
                // The dialog text is whatever telView shows, which is the mobile number set in
                // bindMerchantInfo.
                builder.setMessage(telView.getText().toString());
                builder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
                builder.setPositiveButton(AppUtils.getString2(R.string.txt_call), listener);
                builder.setGravity(Gravity.CENTER);
                Dialog dialog = builder.create(2, 1);
                // With cancelable false, the back key and outside touches do not close the dialog;
                // only its buttons act.
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.ivAddress:
                Intent intent=new Intent(getActivity(),ShowLBSActivity.class);
                // Coordinates and address are taken from merchantInfo, not from the address text
                // shown on screen.
                intent.putExtra("lon",merchantInfo.getLongitude());
                intent.putExtra("lat",merchantInfo.getLatitude());
                intent.putExtra("address",merchantInfo.getDetailAddress());
                startActivity(intent);
                break;
            case R.id.rlShopQualification:
                Intent qualiIntent = new Intent(getContext(), ShopQualificationActivity.class);
                qualiIntent.putExtra("shopLicenseImage", merchantInfo.getShopLicenseImage());
                qualiIntent.putExtra("shopHealthImage", merchantInfo.getShopHealthImage());
                qualiIntent.putExtra("businessNum", merchantInfo.getShopLicenseNo());
                startActivity(qualiIntent);
                break;
        }
    }
}
