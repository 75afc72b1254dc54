/*
 * Shows one service item, fetched by the "id" intent extra, and lets the user book it, call the
 * merchant, or see its location. onCreate binds the views, hides the header, wires the clicks, and
 * then posts the goods request. bindGoodsDetail reads the goods field to fill the texts and to
 * build a column of tappable detail images. Tapping one of these images opens a full-screen
 * viewer, with a static flag that blocks repeat opens. Clicks other than return are ignored while
 * goods is null.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.ShowMallBigPhotoActivity;
import com.dalromex.wygl.yz.Activities.Apply.order.ServiceOrderSubmitActivity;
import com.dalromex.wygl.yz.Entities.ComplaintFileModel;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsDetailResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.ResizableImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情界面
 */
public class LifeServiceDetailActivity extends BaseTwoActivity implements View.OnClickListener {
    @BindView(R.id.ivTel)
    ImageView ivTel;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivPosition)
    ImageView ivPosition;
    @BindView(R.id.ivGoodsPhoto)
    ImageView ivGoodsPhoto;
    @BindView(R.id.llImgGroup)
    LinearLayout llImgGroup;
    @BindView(R.id.ivReturn)
    ImageView ivReturn;
    @BindView(R.id.tvServiceType)
    TextView tvServiceType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAppointment)
    TextView tvAppointment;
    @BindView(R.id.tvGoodContent)
    TextView tvGoodContent;
    @BindView(R.id.tvValidDay)
    TextView tvValidDay;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;
    @BindView(R.id.tvUseRules)
    TextView tvUseRules;
    @BindView(R.id.tvWarmPrompt)
    TextView tvWarmPrompt;
    /**
     * Set to this activity in onCreate. Used for intents, the Activity cast in initViews, and
     * creating image views.
     */
    Context context;
    /**
     * Has the same order as photoFiles, so index i names the same picture in both lists.
     */
    private List<String> photoPaths;
    private ArrayList<ComplaintFileModel> photoFiles;
    private String goodsId;
    /**
     * Must be set before bindGoodsDetail runs. onClick treats null as "not loaded yet".
     */
    GoodsDetailResponse.ResultBean goods;
    /**
     * Set only when detailPic is non-empty and never reset. It decides how the description is
     * shown.
     */
    private boolean hasDetailPic;
    private final LifeServiceDetailHandler handler = new LifeServiceDetailHandler(this);
    /**
     * Static, so it is shared by every instance. openBigPhoto clears it and sends message 1 to the
     * handler after 500 ms, and no image opens again while it is false.
     */
    static boolean canOpenPhoto = true;
    /**
     * Taken from the "limit" extra, defaulting to 30, and passed on to the order screen.
     */
    private int limit;

    /**
     * index points into photoFiles. The viewer gets that picture's path plus the whole path list,
     * which can be put as Serializable because it is an ArrayList.
     */
    void openBigPhoto(int index) {
        if (canOpenPhoto) {
            canOpenPhoto = false;
            Intent intent = new Intent();
            intent.setClass(context, ShowMallBigPhotoActivity.class);
            intent.putExtra("bigPhotoUrl", photoFiles.get(index).getPath());
            intent.putExtra("listPhotoPath", (Serializable) photoPaths);
            intent.putExtra("from", 2);
            startActivity(intent);
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }


    /**
     * Posts the goods request, not view setup. The JSON body is stored in titleString.
     */
    private void initViews() {
        param.put("goodsId", goodsId);
        titleString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getGoodsUrl, titleString, false, false, new GoodsDetailCallback(this));
    }

    final void bindGoodsDetail() {
        GlideImageLoader2.loadSpxqImage(ivGoodsPhoto, goods.getGoodPic());
        photoPaths = new ArrayList<>();
        photoFiles = new ArrayList<>();
        String detailPic = goods.getDetailPic();
        // A null or empty detailPic adds no images and leaves hasDetailPic false.
        if (detailPic != null && !"".equals(detailPic)) {
            hasDetailPic = true;
            if (detailPic.contains(",")) {
                // For example, "a.jpg,b.jpg" gives two entries. Java's split drops trailing empty
                // parts but keeps inner ones, so "a,,b" also gives an empty path.
                String[] split = detailPic.split(",");
                for (String i : split) {
                    ComplaintFileModel complaintFileModel = new ComplaintFileModel();
                    complaintFileModel.setFileType(1);
                    complaintFileModel.setPath(i);
                    photoFiles.add(complaintFileModel);
                    photoPaths.add(i);
                }
            } else {
                ComplaintFileModel complaintFileModel = new ComplaintFileModel();
                complaintFileModel.setFileType(1);
                complaintFileModel.setPath(detailPic);
                photoFiles.add(complaintFileModel);
                photoPaths.add(detailPic);
            }
            addPhotoViews();
        }
        tvServiceType.setText(goods.getName());
        tvPrice.setText(String.format(AppUtils.getString2(R.string.ask_money), goods.getPrice()));
        tvName.setText(goods.getMerchantName());
        // When there are detail pictures, the description is shown only if it is non-empty.
        // Without them, it is always made visible and its value is left to setTextOrDefault.
        if (hasDetailPic) {
            if (goods.getDescription() != null && !"".equals(goods.getDescription())) {
                tvGoodContent.setVisibility(View.VISIBLE);
                UiUtils.setTextOrDefault(tvGoodContent, goods.getDescription());
            }
        } else {
            tvGoodContent.setVisibility(View.VISIBLE);
            UiUtils.setTextOrDefault(tvGoodContent, goods.getDescription());
        }
        tvAddress.setText(goods.getMerchantAddress());
        // A validifyDate of 0 is shown as "无限制". Any other value is formatted as a date.
        if (goods.getValidifyDate() != 0) {
            tvValidDay.setText(DateUtils2.formatDate(goods.getValidifyDate()));
        } else {
            tvValidDay.setText("无限制");
        }
        // Service time is set only when both ends are present. Otherwise the view keeps its layout
        // text.
        if (goods.getTimeBegion() != null && goods.getTimeEnd() != null) {
            tvServiceTime.setText(String.format(AppUtils.getString2(R.string.ask_service_time), goods.getTimeBegion(), goods.getTimeEnd()));
        }
        UiUtils.setTextOrDefault(tvUseRules, goods.getUseRules());
        UiUtils.setTextOrDefault(tvWarmPrompt, goods.getAdvice());
        // A price that parses to 0, such as "0.00", gets the free-booking label.
        if (UiUtils.parseDoubleSafe(goods.getPrice()) == 0) {
            tvAppointment.setText("免费预约");
        } else {
            tvAppointment.setText(AppUtils.getString2(R.string.txt_immediately_appointment));
        }
    }

    /**
     * Each picture gets a 10 dp spacer and then an image view tagged with its index i, which ties
     * a tap back to photoFiles.
     */
    private void addPhotoViews() {
        for (int i = 0; i < photoFiles.size(); i++) {
            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(context, 10.0F)));
            llImgGroup.addView(view);
            ResizableImageView imageView = new ResizableImageView(context);
            GlideImageLoader2.loadSpxqImageNoPlaceholder(imageView, photoFiles.get(i).getPath());
            imageView.setTag(i);
            imageView.setOnClickListener(new ImageClickListener(this, imageView));
            llImgGroup.addView(imageView);
        }
    }


    private void loadData() {
        // Only hides the header of the base screen.
        setHeaderVisible(false);
    }

    private void bindListeners() {
        tvAppointment.setOnClickListener(this);
        ivPosition.setOnClickListener(this);
        ivTel.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Before goods is loaded, only the return button works, so the other branches can read
        // goods without a null check.
        if (goods == null && view.getId() != R.id.ivReturn) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tvAppointment:
                Intent intent = new Intent(context,ServiceOrderSubmitActivity.class);
                intent.putExtra("goodsName",goods.getName());
                intent.putExtra("price",goods.getPrice());
                intent.putExtra("goodsId",goods.getId());
                intent.putExtra("merchantId",goods.getMerchantId());
                intent.putExtra("beginTime",goods.getTimeBegion());
                intent.putExtra("endTime",goods.getTimeEnd());
                intent.putExtra("limit",limit);
                startActivity(intent);
                break;

            case R.id.ivTel:
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + goods.getMerchantMobile()));
                // The dial intent is started in a new task.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.ivPosition:
                Intent intent2 = new Intent(context, ShowLBSActivity.class);
                intent2.putExtra("lon", goods.getLongtitude());
                intent2.putExtra("lat", goods.getLatitude());
                intent2.putExtra("address", goods.getMerchantAddress());
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_service_detail);
        ButterKnife.bind(this);
        // Must be set before initViews, which casts it to Activity for the request.
        context = this;
        goodsId = getIntent().getStringExtra("id");
        limit = getIntent().getIntExtra("limit",30);
        loadData();
        bindListeners();
        // Runs last, so the views are bound and the listeners set before the request goes out.
        initViews();
    }
}
