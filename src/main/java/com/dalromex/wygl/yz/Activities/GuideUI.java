/*
 * Shows a full-screen, swipeable guide of three images with a row of dots and a moving marker dot,
 * then leads to the login screen. initViews binds the views and builds the pages and dots in
 * initPoints. It also hands this activity to a GuidePagerAdapter and a layout listener. As the
 * pager scrolls, the marker's left margin follows the scroll position scaled by pageWidth. The
 * skip button appears only on the last page, unless the screen was opened with isFromAboutUs.
 */
package com.dalromex.wygl.yz.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class GuideUI extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    List<ImageView> pageViews; // 页面里图片组
    private TextView skipButton;
    /**
     * Pixel step the marker moves per page; it is 0 until assigned, which keeps the marker at the
     * left edge.
     */
    int pageWidth;
    View selectPoint;
    LinearLayout pointGroup;
    private boolean isFromAboutUs;

    /*
    * 设置滑动要显示的点
    * */
    private void initPoints() {
        // 加载图片集资源id组
        int img[] = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3};
        // Adds one ImageView page and one dot per image, so pageViews.size() equals the image
        // count, 3, which onPageSelected uses to find the last page.
        this.pageViews = new ArrayList<>();

        for (int i = 0; i < img.length; i++) {
            ImageView myImageView = new ImageView(this);
            myImageView.setImageResource(img[i]);// 根据id组中本次id显示图片
            pageViews.add(myImageView);
            View point = new View(this);
            point.setBackgroundResource(R.drawable.point_white);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dp2px(STApplication.getContext(), 9), AppUtils.dp2px(STApplication.getContext(), 9));
            // Only dots after the first get a 16dp gap, so three 9dp dots span 9 * 3 + 16 * 2 =
            // 59dp.
            if (i != 0) {
                params.leftMargin = AppUtils.dp2px(STApplication.getContext(), 16);
            }
            point.setLayoutParams(params);
            pointGroup.addView(point);
        }
    }

    public void initViews() {
        ViewPager viewPager = (ViewPager) this.findViewById(R.id.vp_guide);
        pointGroup = (LinearLayout) findViewById(R.id.ll_guide_point_group);
        skipButton = (TextView) findViewById(R.id.tv_experience);
        selectPoint = findViewById(R.id.select_point);
        skipButton.setOnClickListener(this);

        // pointGroup must be bound before initPoints adds dots to it.
        initPoints();
        viewPager.setAdapter(new GuidePagerAdapter(this));
        viewPager.setOnPageChangeListener(this);

        // Registered on the marker's view tree, so it runs once layout has happened and view
        // positions are known.
        selectPoint.getViewTreeObserver().addOnGlobalLayoutListener(


                new GuideLayoutListener(this));
    }

    @Override
    public void onClick(View v) {
        // Stores true for the guide flag, opens login with isNetWork true, and finishes so back
        // does not return to the guide.
        UserPrefs.setShowGuideUI(STApplication.getContext(), true);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isNetWork", true);
        startActivity(intent);
        overridePendingTransition(R.anim.fade, R.anim.hold);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android rejects it once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide_ui);
        // False when the extra is absent.
        isFromAboutUs = getIntent().getBooleanExtra("isFromAboutUs", false);
        initViews();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // 当viewpager滑动的时候改变point的位置
        int left = (int) ((arg0 + arg1) * pageWidth);
        // left is (page index + offset) * pageWidth; with pageWidth 50, halfway from page 1 to
        // page 2 gives (1 + 0.5) * 50 = 75 pixels. The cast requires the marker's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectPoint
                .getLayoutParams();
        params.leftMargin = left;
        selectPoint.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int index) {
        // 只有滑动到最后一页时才显示按钮，从关于我们进入时不显示
        if (isFromAboutUs) {
            // Opened from the about screen, the button stays hidden on every page.
            skipButton.setVisibility(View.GONE);
            return;
        }
        // With three pages, only index 2 shows the button.
        if (index == pageViews.size() - 1) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }
    }
}
