/*
 * Hosts two pages from RepairPagerAdapter in a view pager: page 0 belongs to the left tab and page
 * 1 to the right tab. A tab click sets currentTab, restyles the tabs and moves the pager. A page
 * change restyles the tabs the same way, so tab style and page stay in step whichever one the user
 * moves. Any change of the pager's scroll state hides the soft keyboard.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.BaseToolbarActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.util.KeyboardUtil;
import com.dalromex.wygl.yz.util.ResourceUtils;
import com.dalromex.wygl.yz.util.TabStyleUtil;
import com.dalromex.wygl.yz.widget.CustomViewPager;

import org.xutils.view.annotation.ViewInject;

/**
 * 报修主活动，包含了新增和查看列表，二者页面切换
 */
public class RepairMainActivity extends BaseToolbarActivity implements OnPageChangeListener, View.OnClickListener {

    /**
     * These fields are filled by xUtils view injection, and initViews uses them during onCreate,
     * so the injection must have run by then.
     */
    @ViewInject(R.id.tv_left)
    private TextView leftTab;
    @ViewInject(R.id.tv_right)
    private TextView rightTab;
    @ViewInject(R.id.viewpager)
    private CustomViewPager viewPager;

    /**
     * Index of the selected page: 0 for the left tab, 1 for the right.
     */
    private int currentTab = 0;
    RepairAddFragment addFragment;
    RepairListFragment listFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_repair_main;
    }

    @Override
    public String getTitleString() {
        return ResourceUtils.getString(R.string.txt_report_about_the_repair);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        leftTab.setText(ResourceUtils.getString(R.string.txt_want_repair));
        rightTab.setText(ResourceUtils.getString(R.string.txt_repair_list));
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        // The left tab is styled as selected by hand here, to match the pager starting on page 0.
        leftTab.setTextColor(getResources().getColor(R.color.white));
        leftTab.setBackgroundResource(R.drawable.bg_blue_left_top_bottom_select_10);
        viewPager.setAdapter(new RepairPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setScanScroll(false);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                currentTab = 0;
                TabStyleUtil.selectLeft(leftTab, rightTab);
                break;
            case R.id.tv_right:
                currentTab = 1;
                TabStyleUtil.selectRight(leftTab, rightTab);
                break;
        }
        // Runs after the switch, so for any view id other than the two tabs currentTab keeps its
        // value and the pager stays where it is.
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /* Called when a new page becomes selected. */
    @Override
    public void onPageSelected(int position) {
        // Also fires after a tab click moves the pager, and then repeats the style the click
        // already applied.
        switch (position) {
            case 0:
                currentTab = 0;
                TabStyleUtil.selectLeft(leftTab, rightTab);
                break;
            case 1:
                currentTab = 1;
                TabStyleUtil.selectRight(leftTab, rightTab);
                break;
        }
    }


    /*Called when the scroll state changes.*/
    @Override
    public void onPageScrollStateChanged(int state) {
        // Hides the keyboard as soon as a page starts to move, so it does not stay open over the
        // other page.
        KeyboardUtil.hideSoftInput(this);
    }

}
