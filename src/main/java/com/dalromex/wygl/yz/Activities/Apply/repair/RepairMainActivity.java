/*
 * Hosts a view pager with pages 0 and 1, switched by two tab labels. A tab click sets currentTab,
 * restyles the tabs and moves the pager. onPageSelected restyles the tabs when the page changes by
 * other means, so the tab styling follows the shown page either way. Any change in pager scroll
 * state hides the soft keyboard.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.widget.CustomViewPager;

/**
 *
 * 维修建议main page
 */
public class RepairMainActivity extends BaseTwoActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    RepairAddFragment addFragment;
    RepairListFragment listFragment;
    /**
     * Page index of the selected tab: 0 for the left tab, 1 for the right.
     */
    private int currentTab = 0;


    private void initViews() {

        setTitleText(AppUtils.getString2(R.string.txt_report_about_the_repair));
        //左侧
        tvLeft.setTextColor(getResources().getColor(R.color.white));
        tvLeft.setBackgroundResource(R.drawable.bg_blue_left_top_bottom_select_10);
        tvLeft.setText(AppUtils.getString2(R.string.txt_want_repair));
        //右侧
        tvRight.setText(AppUtils.getString2(R.string.txt_repair_list));

        //viewPager
        viewpager.setAdapter(new RepairMainPagerAdapter(this, getSupportFragmentManager()));
        viewpager.setScanScroll(false);
        viewpager.setCurrentItem(0);//选择第一项
        // ViewPager keeps one page on each side alive, so with two pages neither is destroyed when
        // switching.
        viewpager.setOffscreenPageLimit(1);

        viewpager.setOnPageChangeListener(this);
        //listener
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                currentTab = 0;
                UiUtils.setLeftTabSelected(tvLeft, tvRight);
                break;
            case R.id.tv_right:
                currentTab = 1;
                UiUtils.setRightTabSelected(tvLeft, tvRight);
                break;
        }
        // A click on any other view leaves currentTab unchanged and reselects the current page.
        viewpager.setCurrentItem(currentTab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_main);
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                currentTab = 0;
                UiUtils.setLeftTabSelected(tvLeft, tvRight);
                break;
            case 1:
                currentTab = 1;
                UiUtils.setRightTabSelected(tvLeft, tvRight);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Runs on every scroll state change, so the keyboard closes as soon as a page change
        // begins.
        com.dalromex.wygl.yz.Utils.KeyboardUtils.hideKeyboard(this);
    }
}
