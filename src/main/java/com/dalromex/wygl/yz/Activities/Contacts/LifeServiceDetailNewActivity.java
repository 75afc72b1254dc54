/*
 * Shows one service product: onCreate binds the views, attaches the comment adapter, the scroll
 * and photo-layout listeners and the click handlers. It then sends two independent requests, for
 * the goods detail and for the first page of comments, each answered by its own callback.
 * bindGoodsDetail fills the page from goodsDetail, so goodsDetail must be set before it runs.
 * Actions that need the detail check it for null, because the replies may arrive in either order
 * or fail. Detail pictures are tracked in two parallel lists that feed the inline views and the
 * full-screen viewer.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalromex.wygl.yz.adapter.mall.CommentAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.MyDialogBuilder;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;
import com.dalromex.wygl.yz.widget.NestedScrollView;
import com.dalromex.wygl.yz.widget.ResizableImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service goods detail (extra "id", optional "limit"): photo, detail pictures, price, merchant,
 * address, validity, service hours, rules and tips, and up to three comments with a link to all of
 * them. The title bar fades in over the photo as the page scrolls; a floating price bar shows once
 * the photo is scrolled away. Booking opens ServiceOrderSubmitActivity; the phone icon asks before
 * dialling the merchant.
 */
public class LifeServiceDetailNewActivity extends BaseTwoActivity implements View.OnClickListener {

    @BindView(R.id.ivGoodsPhoto)
    ImageView ivGoodsPhoto;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tvServiceType)
    TextView tvServiceType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAppointment)
    TextView tvAppointment;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivPosition)
    ImageView ivPosition;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivTel)
    ImageView ivTel;
    @BindView(R.id.llImgGroup)
    LinearLayout llImgGroup;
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
    @BindView(R.id.listViewComment)
    ListViewForScrollView listViewComment;
    @BindView(R.id.btnAllComment)
    Button btnAllComment;
    @BindView(R.id.rlAllComment)
    RelativeLayout rlAllComment;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sv_root)
    NestedScrollView svRoot;
    @BindView(R.id.tvPriceTop)
    TextView tvPriceTop;
    @BindView(R.id.tvAppointmentTop)
    TextView tvAppointmentTop;
    @BindView(R.id.ll_float)
    LinearLayout llFloat;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBack2)
    ImageView ivBack2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @BindView(R.id.viewComment)
    View viewComment;

    Context context;
    /**
     * Stays null until the detail response is in. The booking, phone and map actions do nothing
     * while it is null.
     */
    GoodsDetailResponse.ResultBean goodsDetail;
    List praiseList;
    CommentAdapter commentAdapter;
    /** Height of the goods photo; the title bar is fully opaque once scrolled this far. */
    int commentCount;
    /** Blocks a second photo tap until DetailActivityHandler clears it 500 ms later. */
    static boolean photoClickAllowed = true;

    /**
     * openBigPhoto uses it to post message 1 after 500 ms.
     */
    private final DetailActivityHandler handler = new DetailActivityHandler(this);
    /**
     * Taken from the "id" extra; both requests send it, and it is passed on to the comments
     * screen.
     */
    private String goodsId;
    /**
     * Taken from the "limit" extra, 30 when absent, and only passed on to the booking screen.
     */
    private int limit;
    /**
     * Kept in step with photoFiles: entry i of each list holds the same path. The paths go to the
     * full-screen viewer, while photoFiles drives the inline views.
     */
    private List<String> photoPaths = new ArrayList<>();
    private ArrayList<ComplaintFileModel> photoFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_service_detail_new);
        ButterKnife.bind(this);
        context = this;
        // The page draws its own title bar over the photo.
        setHeaderVisible(false);
        goodsId = getIntent().getStringExtra("id");
        limit = getIntent().getIntExtra("limit", 30);

        commentAdapter = new CommentAdapter();
        listViewComment.setAdapter(commentAdapter);
        // The scroll listener and the layout listener on the photo both take this activity.
        svRoot.setScrollChangedListener(new TitleScrollListener(this));
        ivGoodsPhoto.getViewTreeObserver().addOnGlobalLayoutListener(new ImageHeightListener(this));

        tvAppointment.setOnClickListener(this);
        tvAppointmentTop.setOnClickListener(this);
        ivPosition.setOnClickListener(this);
        ivTel.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivBack2.setOnClickListener(this);
        btnAllComment.setOnClickListener(this);

        // Both requests are sent at once with no ordering between them; each callback fills only
        // its own part of the page.
        loadGoods();
        loadComments();
    }

    private void loadGoods() {
        Map<String, String> body = new HashMap<>();
        body.put("goodsId", goodsId);
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getGoodsUrl, new Gson().toJson(body), true, false,
                new GoodsDetailCallback2(this));
    }

    /**
     * The first page of comments; GoodsPraiseCallback2 shows at most three of them.
     */
    private void loadComments() {
        Map<String, String> body = new HashMap<>();
        body.put("goodsId", goodsId);
        // Only the first page of 15 comments is asked for here.
        body.put("pageSize", "15");
        body.put("pageIndex", "1");
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getOrderPraiseByGoodUrl, new Gson().toJson(body), false, false,
                new GoodsPraiseCallback2(this));
    }

    final void bindGoodsDetail() {
        GlideImageLoader2.loadSpxqImage(ivGoodsPhoto, goodsDetail.getGoodPic());
        // The lists and the picture container are emptied first, so a second call does not add the
        // pictures twice.
        photoPaths.clear();
        photoFiles.clear();
        llImgGroup.removeAllViews();
        boolean hasDetailPic = false;
        String detailPic = goodsDetail.getDetailPic();
        if (detailPic != null && !"".equals(detailPic)) {
            hasDetailPic = true;
            // detailPic holds paths separated by commas. For example, "a.jpg,b.jpg" gives two
            // entries in each list and two image views with tags 0 and 1, and "a.jpg," gives just
            // one entry, because split drops trailing empty strings.
            for (String path : detailPic.split(",")) {
                ComplaintFileModel file = new ComplaintFileModel();
                file.setFileType(1);
                file.setPath(path);
                photoFiles.add(file);
                photoPaths.add(path);
            }
            addPhotoViews();
        }
        tvTitle.setText(goodsDetail.getName());
        tvServiceType.setText(goodsDetail.getName());
        // The same formatted price is shown both in the page and in the floating bar.
        String price = String.format(AppUtils.getString2(R.string.ask_money), goodsDetail.getPrice());
        tvPrice.setText(price);
        tvPriceTop.setText(price);
        tvName.setText(goodsDetail.getMerchantName());
        // With detail pictures the description shows only when there is one; without, always.
        if (!hasDetailPic || (goodsDetail.getDescription() != null && !"".equals(goodsDetail.getDescription()))) {
            tvGoodContent.setVisibility(View.VISIBLE);
            UiUtils.setTextOrDefault(tvGoodContent, goodsDetail.getDescription());
        }
        tvAddress.setText(goodsDetail.getMerchantAddress());
        // A validity date of 0 shows the fixed no-limit text in place of a date.
        if (goodsDetail.getValidifyDate() != 0) {
            tvValidDay.setText(DateUtils2.formatDate(goodsDetail.getValidifyDate()));
        } else {
            tvValidDay.setText("无限制");
        }
        // The service hours are set only when both ends are present; otherwise the field keeps
        // whatever the layout gives it.
        if (goodsDetail.getTimeBegion() != null && goodsDetail.getTimeEnd() != null) {
            tvServiceTime.setText(String.format(AppUtils.getString2(R.string.ask_service_time), goodsDetail.getTimeBegion(), goodsDetail.getTimeEnd()));
        }
        UiUtils.setTextOrDefault(tvUseRules, goodsDetail.getUseRules());
        UiUtils.setTextOrDefault(tvWarmPrompt, goodsDetail.getAdvice());
        // A price that parses to 0 gets the free-booking label, and any other price gets the
        // standard label. For example, "0.00" gives the free label and "25" gives the standard
        // one.
        String appointment = UiUtils.parseDoubleSafe(goodsDetail.getPrice()) == 0
                ? "免费预约" : AppUtils.getString2(R.string.txt_immediately_appointment);
        tvAppointment.setText(appointment);
        tvAppointmentTop.setText(appointment);
    }

    private void addPhotoViews() {
        for (int i = 0; i < photoFiles.size(); i++) {
            // A 10 dp gap goes above each picture, so N pictures add 2N children in the order gap,
            // image, gap, image.
            View gap = new View(context);
            gap.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(context, 10.0F)));
            llImgGroup.addView(gap);
            ResizableImageView imageView = new ResizableImageView(context);
            GlideImageLoader2.loadSpxqImageNoPlaceholder(imageView, photoFiles.get(i).getPath());
            // The tag holds the picture's index in photoFiles and photoPaths.
            imageView.setTag(i);
            imageView.setOnClickListener(new ImageClickListener2(this, imageView));
            llImgGroup.addView(imageView);
        }
    }

    final void openBigPhoto(int index) {
        // The flag is checked and cleared before the screen opens, so a quick second tap starts no
        // second screen. It is static, so it is shared by every instance.
        if (photoClickAllowed) {
            photoClickAllowed = false;
            Intent intent = new Intent(context, ShowMallBigPhotoActivity.class);
            // The tapped picture's path and the whole path list are both passed to the viewer.
            intent.putExtra("bigPhotoUrl", photoFiles.get(index).getPath());
            intent.putExtra("listPhotoPath", (Serializable) photoPaths);
            intent.putExtra("from", 2);
            startActivity(intent);
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    private void showDialDialog() {
        MyDialogBuilder builder = new MyDialogBuilder(context);
        builder.setTitle("");
        builder.setMessage("拨打商家电话：" + goodsDetail.getMerchantMobile());
        builder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
        builder.setPositiveButton(AppUtils.getString2(R.string.txt_confirm), new DialPhoneClickListener(this));
        Dialog dialog = builder.create(2, 1);
        // The dialog cannot be cancelled, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.ivBack2:
                finish();
                break;
            case R.id.tvAppointment:
            case R.id.tvAppointmentTop:
                // Booking needs the detail; until it loads, a tap returns without doing anything.
                if (goodsDetail == null) {
                    return;
                }
                Intent intent = new Intent(context, ServiceOrderSubmitActivity.class);
                intent.putExtra("goodsName", goodsDetail.getName());
                intent.putExtra("price", goodsDetail.getPrice());
                intent.putExtra("goodsId", goodsDetail.getId());
                intent.putExtra("merchantId", goodsDetail.getMerchantId());
                intent.putExtra("beginTime", goodsDetail.getTimeBegion());
                intent.putExtra("endTime", goodsDetail.getTimeEnd());
                intent.putExtra("limit", limit);
                startActivity(intent);
                break;
            case R.id.ivTel:
                if (goodsDetail != null) {
                    showDialDialog();
                }
                break;
            case R.id.ivPosition:
                if (goodsDetail == null) {
                    return;
                }
                // The map screen gets the merchant's coordinates and address from the loaded
                // detail.
                Intent map = new Intent(context, ShowLBSActivity.class);
                map.putExtra("lon", goodsDetail.getLongtitude());
                map.putExtra("lat", goodsDetail.getLatitude());
                map.putExtra("address", goodsDetail.getMerchantAddress());
                startActivity(map);
                break;
            case R.id.btnAllComment:
                // The comments screen opens even without the detail, since it only needs goodsId.
                // The name and picture are added once the detail has loaded.
                Intent comments = new Intent(context, ServiceGoodsCommentsActivity.class);
                comments.putExtra("goodsId", goodsId);
                if (goodsDetail != null) {
                    comments.putExtra("goodsName", goodsDetail.getName());
                    comments.putExtra("goodsPic", goodsDetail.getGoodPic());
                }
                startActivity(comments);
                break;
        }
    }
}
