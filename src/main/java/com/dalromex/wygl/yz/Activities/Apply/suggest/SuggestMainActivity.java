/*
 * Hosts the add and list pages for complaints or suggestions in a ViewPager, with two text tabs
 * above it. The intent extra "type" (1 for complaints, anything else for suggestions) picks the
 * tab labels. Tab clicks restyle both tabs and move the pager, while swipes report through
 * onPageSelected, which restyles through UiUtils. That way currentTab and the highlighted tab
 * follow whichever way the page changed. Any change in scroll state hides the soft keyboard.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.KeyboardUtils;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * 投诉和建议的主页面
 */

public class SuggestMainActivity extends BaseToolbarActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {
    /**
     * Read once in onCreate; the default 0 gives the suggestion labels.
     */
    int type;
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;// 页面容器
    @ViewInject(R.id.tv_left)
    private TextView tvLeft;// 左边
    @ViewInject(R.id.tv_right)
    private TextView tvRight;// 右边

    /**
     * 0 for the left tab and 1 for the right, matching the pager page index.
     */
    private int currentTab =0; //当前选中的是第几个tab

    SuggestAddFragment addFragment;
    SuggestListFragment listFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_suggest_main;
    }

    @Override
    public String getTitleString() {
        return UserPrefs.getTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initTabs, which chooses the labels from it.
        type = getIntent().getIntExtra("type", 0);
        initTabs();
    }



    /**
     * Only the left tab is styled as selected here; the right tab keeps its layout style until the
     * first click or swipe.
     */
    private void initTabs() {
        if(type==1){
            tvLeft.setText(AppUtils.getString2(R.string.txt_want_complaints));
            tvRight.setText(AppUtils.getString2(R.string.txt_complaints_list));
        }else{
            tvLeft.setText(AppUtils.getString2(R.string.txt_want_suggest));
            tvRight.setText(AppUtils.getString2(R.string.txt_suggest_list));
        }

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        //默认位第一个

        tvLeft.setTextColor(getResources().getColor(R.color.white));
        tvLeft.setBackgroundResource(R.drawable.bg_blue_left_top_bottom_select_10);

        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_left:
                currentTab =0;
                /**
                 * 设置TabSelected
                 * */
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvLeft.setBackgroundResource(R.drawable.bg_blue_left_top_bottom_select_10);//左边选中的样式

                tvRight.setTextColor(getResources().getColor(R.color.mainColor));
                tvRight.setBackgroundResource(R.drawable.bg_blue_right_top_bottom_normal_10);
                break;
            case R.id.tv_right:
                currentTab =1;
                /**
                 * 设置TabSelected
                 * */

                //右边选中
                tvLeft.setTextColor(getResources().getColor(R.color.mainColor));
                tvLeft.setBackgroundResource(R.drawable.bg_blue_left_top_bottom_normal_10);//左边没选中的样式

                tvRight.setTextColor(getResources().getColor(R.color.white));
                tvRight.setBackgroundResource(R.drawable.bg_blue_right_top_bottom_select_10);
                break;
            default:
                break;
        }
        // Moving the pager to another page also triggers onPageSelected, which sets the same tab
        // styles again.
        viewPager.setCurrentItem(currentTab);


    }

    @Override
    public void onPageSelected(int arg0) {
        switch (arg0) {
            case 0:
                currentTab = 0;
                // Swipes arrive here without going through onClick, so the tab styles are set
                // through UiUtils.
                UiUtils.setLeftTabSelected(tvLeft, tvRight); //设置选中页面
                break;
            case 1:
                currentTab = 1;
                UiUtils.setRightTabSelected(tvLeft, tvRight);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Called for each change of scroll state, including the return to idle, so the keyboard is
     * hidden both when a swipe starts and when it finishes.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

        //页面滑动状态改变时隐藏软键盘
        KeyboardUtils.hideKeyboard(this);
    }
}
