/*
 * Shows a merchant's qualification page: the business number, the business-license image and the
 * health image, all read from the launching intent. Each non-empty image URL reveals its section,
 * is loaded into its rounded view and is appended to photoPaths. Clicking an image calls
 * openBigPhoto with that URL. openBigPhoto passes the whole list to ShowMallBigPhotoActivity and
 * closes a static gate, canOpenPhoto, that blocks further opens until the handler reopens it.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.Activities.Apply.ShowMallBigPhotoActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家资质
 */
public class ShopQualificationActivity extends BaseTwoActivity {


    @BindView(R.id.llHealth)
    LinearLayout llHealth;
    @BindView(R.id.rlBusiness)
    RelativeLayout rlBusiness;
    @BindView(R.id.ivHealth)
    RoundedImageView ivHealth;
    @BindView(R.id.ivBusiness)
    RoundedImageView ivBusiness;
    @BindView(R.id.tvBusinessNum)
    TextView tvBusinessNum;


    private Context context;
    /**
     * Filled in initViews, license first and health second; only non-empty URLs are added, so it
     * holds zero, one or two entries.
     */
    private List<String> photoPaths;
    /**
     * Created per instance; openBigPhoto uses it to post message 1 after 500 ms, which resets
     * canOpenPhoto.
     */
    private final QualificationHandler handler = new QualificationHandler(this);

    // 防止重复打开大图，由 handler 延时恢复
    static boolean canOpenPhoto = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_qualification);
        // The views must be bound before initViews writes to them.
        ButterKnife.bind(this);
        context = this;
        initViews();
    }

    private void initViews() {
        setTitleText(AppUtils.getString2(R.string.txt_business_qualification));
        photoPaths = new ArrayList<>();
        Intent intent = getIntent();
        String shopLicenseImage = intent.getStringExtra("shopLicenseImage");
        String shopHealthImage = intent.getStringExtra("shopHealthImage");
        String businessNum = intent.getStringExtra("businessNum");
        tvBusinessNum.setText(businessNum);
        // type 1 selects the business section and any other value selects the health section. For
        // example, an intent carrying only shopHealthImage gives photoPaths one entry and leaves
        // rlBusiness as the layout set it.
        addPhoto(shopLicenseImage, ivBusiness, 1);
        addPhoto(shopHealthImage, ivHealth, 2);
    }

    private void addPhoto(String photo, RoundedImageView iv, int type) {
        if (photo != null && !photo.equals("")) {
            if (type == 1) {
                rlBusiness.setVisibility(View.VISIBLE);
            } else {
                llHealth.setVisibility(View.VISIBLE);
            }
            photoPaths.add(photo);
            GlideImageLoader2.loadStoreImageFaint(iv, photo);
            iv.setOnClickListener(new ShopQualificationClickListener(this, photo));
        }
    }


    /**
     * 打开大图
     */
    void openBigPhoto(String photo) {
        // canOpenPhoto is static, so the gate is shared by every instance of this activity, and a
        // second tap inside the delay is ignored.
        if (canOpenPhoto) {
            canOpenPhoto = false;
            Intent intent = new Intent();
            intent.setClass(context, ShowMallBigPhotoActivity.class);
            intent.putExtra("bigPhotoUrl", photo);
            intent.putExtra("listPhotoPath", (Serializable) photoPaths);
            intent.putExtra("from", 2);
            startActivity(intent);
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }
}
