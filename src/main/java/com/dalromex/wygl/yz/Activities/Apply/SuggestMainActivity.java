/*
 * Hosts the complaints and suggestions screen as two pages in a ViewPager, with two tab labels
 * above it: the left one for making a suggestion, the right one for the list. Tab clicks restyle
 * both labels inline, store the choice in selectedIndex and move the pager, while page swipes
 * restyle the labels through TabStyleUtil, so the labels follow the pager either way. The views
 * are injected from the layout by xUtils annotations, and initTabs needs them to be set once
 * super.onCreate returns. Every change in the pager's scroll state hides the soft keyboard.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.BaseToolbarActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.util.KeyboardUtil;
import com.dalromex.wygl.yz.util.ResourceUtils;
import com.dalromex.wygl.yz.util.TabStyleUtil;

import org.xutils.view.annotation.ViewInject;

/**
 * 投诉与建议
 */
public class SuggestMainActivity extends BaseToolbarActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener

{
    /**
     * Filled by xUtils view injection from these layout ids; they stay null until injection has
     * run.
     */
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.tv_left)
    private TextView leftTab;
    @ViewInject(R.id.tv_right)
    private TextView rightTab;
    /**
     * 0 for the left page and 1 for the right; kept equal to the pager's current item.
     */
    private int selectedIndex = 0;
    SuggestAddFragment addFragment;
    SuggestListFragment listFragment;

    @Override
    public int getLayout()
    {
        return R.layout.activity_suggest_main;
    }

    @Override
    public String getTitleString()
    {
        return ResourceUtils.getString(R.string.txt_complaint_and_advice);
    }

    @Override
    public void onClick(View v)
    {
        // The selected tab gets white text and the select background, and the other tab gets the
        // main colour and the normal background.
        switch (v.getId())
        {
            case R.id.tv_left:
                selectedIndex = 0;
                leftTab.setTextColor(getResources().getColor(R.color.white));
                leftTab.setBackgroundResource(R.drawable.bg_blue_left_top_bottom_select_10);
                rightTab.setTextColor(getResources().getColor(R.color.mainColor));
                rightTab.setBackgroundResource(R.drawable.bg_blue_right_top_bottom_normal_10);
                break;
            case R.id.tv_right:
                selectedIndex = 1;
                leftTab.setTextColor(getResources().getColor(R.color.mainColor));
                leftTab.setBackgroundResource(R.drawable.bg_blue_left_top_bottom_normal_10);
                rightTab.setTextColor(getResources().getColor(R.color.white));
                rightTab.setBackgroundResource(R.drawable.bg_blue_right_top_bottom_select_10);
                break;
            default:
                break;
        }
        // Runs for any id; a view other than the two tabs leaves selectedIndex unchanged, so the
        // pager does not move. A real page change here also fires onPageSelected, which applies
        // the tab style again.
        viewPager.setCurrentItem(selectedIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initTabs();
    }

    private void initTabs()
    {
        leftTab.setText(ResourceUtils.getString(R.string.txt_want_suggest));
        rightTab.setText(ResourceUtils.getString(R.string.txt_suggest_list));
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        // Only the left tab is styled here; the right tab keeps the look the layout gives it until
        // a tab click or a page change.
        leftTab.setTextColor(getResources().getColor(R.color.white));
        leftTab.setBackgroundResource(R.drawable.bg_blue_left_top_bottom_select_10);
        // SuggestPagerAdapter is given this activity and the support fragment manager to supply
        // the two pages.
        viewPager.setAdapter(new SuggestPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // The listener is attached after page 0 is selected, so that first selection does not
        // reach onPageSelected.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Swipes land here; only positions 0 and 1 change the selection and the tab style.
        switch (position)
        {
            case 0:
                selectedIndex = 0;
                TabStyleUtil.selectLeft(leftTab, rightTab);
                break;
            case 1:
                selectedIndex = 1;
                TabStyleUtil.selectRight(leftTab, rightTab);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state)
    {
        // Called for idle, dragging and settling alike, so the keyboard closes as soon as a swipe
        // starts.
        KeyboardUtil.hideKeyboard(this);
    }
}
