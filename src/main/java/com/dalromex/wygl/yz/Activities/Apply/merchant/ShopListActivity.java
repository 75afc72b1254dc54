/*
 * Shows a three-tab pager of shop categories with an underline indicator. onCreate reads the start
 * tab and the label list from the intent, builds one fragment for each of labels 1 to 3, sets up
 * the views and then places the indicator. Tab taps and page changes both go through
 * updateTabIcons. onPageScrolled slides the indicator between tab slots in step with the swipe,
 * using the screenWidth, tabCount and tabOffset computed in layoutIndicator.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.fragment.ConvenientSupermarketFragment;
import com.dalromex.wygl.yz.fragment.FoodDrinkFragment;
import com.dalromex.wygl.yz.fragment.VegetablesFruitFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ImageView tabBlsc, tabMysl, tabScsg;
    private View lineView;
    private ViewPager pager;

    /**
     * Start tab from the "index" extra, defaulting to 0. Only tab taps change it later; swipes do
     * not.
     */
    private int currentIndex = 0;
    private int tabCount;
    /**
     * Left margin that centres the 61 dp indicator inside one tab slot.
     */
    private int tabOffset;
    private int screenWidth;

    private List<AllServiceLabelResponse.ResultBean> labels;

    List<Fragment> fragments = new ArrayList<>();

    private void selectTab(int position) {
        updateTabIcons(position);
        pager.setCurrentItem(position);
    }


    private void layoutIndicator() {
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // For example, a 1080 px screen with 3 tabs and 61 dp = 183 px gives (360 - 183) / 2 = 88
        // px. Index 1 then sits at 88 + 360 = 448 px.
        tabOffset = (screenWidth / tabCount - AppUtils.dp2px(STApplication.getInstance(),61)) / 2;
        lineView.setTranslationX(tabOffset + screenWidth / tabCount * currentIndex);
    }

    private void updateTabIcons(int position) {
        tabBlsc.setImageResource(position == 0 ? R.mipmap.icon_blsc01 : R.mipmap.icon_blsc02);
        tabScsg.setImageResource(position == 1 ? R.mipmap.icon_scsg01 : R.mipmap.icon_scsg02);
        // Position 2 is the Mysl tab and position 1 the Scsg tab, matching the indices set in
        // onClick.
        tabMysl.setImageResource(position == 2 ? R.mipmap.icon_msyl01 : R.mipmap.icon_msyl02);
    }

    //初始化Fragment
    private void initFragments() {
        // The list needs at least four labels; entry 0 is not used, and each fragment gets the id
        // of labels 1, 2 or 3.
        fragments.add(ConvenientSupermarketFragment.newInstance(labels.get(1).getId()));
        fragments.add(VegetablesFruitFragment.newInstance(labels.get(2).getId()));
        fragments.add(FoodDrinkFragment.newInstance(labels.get(3).getId()));
        // tabCount must be set here before layoutIndicator and onPageScrolled divide by it.
        tabCount = fragments.size();
    }

    private void initViews() {
        ImageView tabBack = (ImageView) findViewById(R.id.tab_back);
        ImageView ivSS = (ImageView) findViewById(R.id.ivSS);
        tabBlsc = (ImageView) findViewById(R.id.ivBlsc);
        tabMysl = (ImageView) findViewById(R.id.ivMysl);
        tabScsg = (ImageView) findViewById(R.id.ivScsg);
        lineView = findViewById(R.id.viewLine);
        pager = (ViewPager) findViewById(R.id.viewPager);
        pager.setOffscreenPageLimit(1);
        ShopPagerAdapter mAdapter = new ShopPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(mAdapter);
        pager.setOnPageChangeListener(this);
        // The pager opens on the tab passed in the intent, and the icons are updated to match.
        pager.setCurrentItem(currentIndex);
        updateTabIcons(currentIndex);
        tabBack.setOnClickListener(this);
        ivSS.setOnClickListener(this);
        tabBlsc.setOnClickListener(this);
        tabMysl.setOnClickListener(this);
        tabScsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_back://返回
                finish();
                break;
            case R.id.ivSS://搜索
                startActivity(new Intent(this, SearchMallActivity.class));
                break;
            case R.id.ivBlsc://便利超市
                currentIndex = 0;
                selectTab(currentIndex);
                break;
            case R.id.ivScsg://蔬菜水果
                currentIndex = 1;
                selectTab(currentIndex);
                break;
            case R.id.ivMysl://美食饮料
                currentIndex = 2;
                selectTab(currentIndex);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        AppUtils.initStatusBar(this);
        currentIndex = getIntent().getIntExtra("index", 0);
        labels = (List<AllServiceLabelResponse.ResultBean>) getIntent().getSerializableExtra("label");
        initFragments();
        initViews();
        layoutIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // arg0 is the page on the left and arg1 the fraction scrolled toward the next one.
        float targetStart = tabOffset + screenWidth / tabCount * arg0;
        float targetEnd = tabOffset + screenWidth / tabCount * arg0 + AppUtils.dp2px(STApplication.getInstance(),61);
        // The last page has no next slot to blend toward. For example, with the numbers above,
        // arg0 0 and arg1 0.5 give 88 * 0.5 + 448 * 0.5 = 268 px.
        if (arg1 > 0 && arg0 < tabCount - 1) {
            float nextStart = tabOffset + screenWidth / tabCount * (arg0 + 1);
            float nextEnd = tabOffset + screenWidth / tabCount * (arg0 + 1) + AppUtils.dp2px(STApplication.getInstance(),61);
            targetStart = targetStart * (1 - arg1) + nextStart * arg1;
            targetEnd = targetEnd * (1 - arg1) + nextEnd * arg1;
        }
        lineView.setTranslationX(targetStart);
    }

    @Override
    public void onPageSelected(int arg0) {
        // Keeps the icons in line with swipes.
        updateTabIcons(arg0);
    }
}
