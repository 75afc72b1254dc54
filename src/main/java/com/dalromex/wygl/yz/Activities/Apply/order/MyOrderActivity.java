/*
 * Shows the user's orders in five ViewPager pages, each paired with a tab icon, and slides an
 * indicator line under the active tab. onCreate reads the starting tab from the "index" extra and
 * creates the fragments, which sets tabCount. It then wires the views and places the indicator;
 * this order matters because the indicator math divides by tabCount. Icon taps set currentIndex
 * and move the pager. Swipes update the icons through onPageSelected and move the line through
 * onPageScrolled.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.fragment.AllOrderFragment;
import com.dalromex.wygl.yz.fragment.RefundOrderFragment;
import com.dalromex.wygl.yz.fragment.ToBeUsedOrderFragment;
import com.dalromex.wygl.yz.fragment.ToEvaluateOrderFragment;
import com.dalromex.wygl.yz.fragment.ToPaymentOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseToolbarActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Changes only on creation and on icon taps; swiping does not update it.
     */
    private int currentIndex = 0;
    private int tabCount;
    List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private View indicatorLine;
    private int screenWidth;
    private int indicatorOffset;
    private ImageView usePendingIcon;
    private ImageView allOrdersIcon;
    private ImageView afterSalesIcon;
    private ImageView payPendingIcon;
    private ImageView reviewPendingIcon;

    /**
     * Index i gives one icon its highlighted resource and the other four their plain one; the
     * indexes follow the fragment order in addFragments.
     */
    private void updateTabIcons(int i) {
        allOrdersIcon.setImageResource(i == 0 ? R.mipmap.icon_quanbu01 : R.mipmap.icon_quanbu02);
        payPendingIcon.setImageResource(i == 1 ? R.mipmap.icon_dfk01 : R.mipmap.icon_dfk02);
        usePendingIcon.setImageResource(i == 2 ? R.mipmap.icon_dsy01 : R.mipmap.icon_dsy02);
        reviewPendingIcon.setImageResource(i == 3 ? R.mipmap.icon_dpj01 : R.mipmap.icon_dpj02);
        afterSalesIcon.setImageResource(i == 4 ? R.mipmap.icon_sh01 : R.mipmap.icon_sh02);
    }

    private void addFragments() {
        fragments.add(new AllOrderFragment());//全部
        fragments.add(new ToPaymentOrderFragment());//待支付
        fragments.add(new ToBeUsedOrderFragment());//待使用
        fragments.add(new ToEvaluateOrderFragment());//待评价
        fragments.add(new RefundOrderFragment());//退款
        // Must be set before initIndicator and onPageScrolled, which divide by it.
        tabCount = fragments.size();
    }

    private void initViews() {
        payPendingIcon = (ImageView) findViewById(R.id.ivDfk);
        reviewPendingIcon = (ImageView) findViewById(R.id.ivDpj);
        usePendingIcon = (ImageView) findViewById(R.id.ivDsy);
        allOrdersIcon = (ImageView) findViewById(R.id.ivQuanBu);
        afterSalesIcon = (ImageView) findViewById(R.id.ivSh);
        indicatorLine = findViewById(R.id.viewLine);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MyOrderPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(currentIndex);
        updateTabIcons(currentIndex);

        payPendingIcon.setOnClickListener(this);
        reviewPendingIcon.setOnClickListener(this);
        usePendingIcon.setOnClickListener(this);
        allOrdersIcon.setOnClickListener(this);
        afterSalesIcon.setOnClickListener(this);
    }

    private void initIndicator() {
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Centres a 60 dp line in each tab using integer math. Example: a width of 1080 px with 5
        // tabs gives 216 px per tab. If 60 dp is 180 px, the offset is (216 − 180) / 2 = 18, and
        // tab 2 sits at 18 + 432 = 450.
        indicatorOffset = (screenWidth / tabCount - AppUtils.dp2px(STApplication.getContext(), 60)) / 2;
        indicatorLine.setTranslationX(indicatorOffset + (screenWidth / tabCount * currentIndex));
    }

    private void selectCurrentTab() {
        updateTabIcons(currentIndex);
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_myself_order;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_my_order);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Blends the current tab's position with the next tab's by positionOffset; on the last tab
        // or at rest, the line stays at the tab's own position. Example with the numbers above:
        // position 1 at offset 0.5 blends 234 and 450 to give 342.
        float tx = indicatorOffset + (screenWidth / tabCount * position);
        float txEnd = indicatorOffset + (screenWidth / tabCount * position) + AppUtils.dp2px(STApplication.getContext(), 60);
        if (positionOffset > 0.0f && position < tabCount - 1) {
            float tx2 = indicatorOffset + (screenWidth / tabCount * (position + 1));
            float txEnd2 = indicatorOffset + (screenWidth / tabCount * (position + 1)) + AppUtils.dp2px(STApplication.getContext(), 60);
            tx = (tx * (1 - positionOffset)) + (tx2 * positionOffset);
            txEnd = (txEnd * (1 - positionOffset)) + (txEnd2 * positionOffset);
        }
        indicatorLine.setTranslationX(tx);
    }

    @Override
    public void onPageSelected(int position) {
        // Only the icons change here; onPageScrolled has already moved the line.
        updateTabIcons(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivQuanBu:
                currentIndex = 0;
                selectCurrentTab();
                break;
            case R.id.ivDfk:
                currentIndex = 1;
                selectCurrentTab();
                break;
            case R.id.ivDsy:
                currentIndex = 2;
                selectCurrentTab();
                break;
            case R.id.ivDpj:
                currentIndex = 3;
                selectCurrentTab();
                break;
            case R.id.ivSh:
                currentIndex = 4;
                selectCurrentTab();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra opens the first tab.
        int index = intent.getIntExtra("index", 0);
        currentIndex = index;
        addFragments();
        initViews();
        initIndicator();
    }

}
