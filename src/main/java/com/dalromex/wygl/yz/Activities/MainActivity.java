/*
 * Hosts the main screen as three fragment tabs in a FragmentTabHost. The middle tab is shown by a
 * separate centre image instead of its own indicator. tabClasses, normalIcons, selectedIcons and
 * tabTitles are parallel arrays indexed by tab position, and onTabChanged restyles every indicator
 * from them. Each tab change writes the selected tab to ServerConfig.defaultIndex, and onResume
 * restores it. After one back press, the next press while exitPending is set goes to the home
 * screen and ends the process.
 */
package com.dalromex.wygl.yz.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Services.CheckIsNetService;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.fragment.ApplyMainFragment;
import com.dalromex.wygl.yz.fragment.MineMainFragment;
import com.dalromex.wygl.yz.fragment.NoticeMainFragmentNew;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UpdateChecker;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.FragmentTabHost;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import rx.Subscription;

/**
 * 主界面----TabHost展示
 *
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener {
    /**
     * Static reference to the most recently created MainActivity, assigned at the end of onCreate.
     */
    public static MainActivity instance;
    @ViewInject(android.R.id.tabhost)
    private FragmentTabHost tabHost;
    private View[] tabViews;
    /**
     * Index 1 is the centre tab throughout the class; its normal and selected icons are the same
     * drawable.
     */
    private Class[] tabClasses = new Class[]{
            NoticeMainFragmentNew.class,
            ApplyMainFragment.class,
            MineMainFragment.class,
    };

    private Integer[] normalIcons = new Integer[]{
            R.drawable.nav_notice_normal,
            R.drawable.nav_home,
            R.drawable.nav_my_normal
    };
    private Integer[] selectedIcons = new Integer[]{
            R.drawable.nav_notice_select,
            R.drawable.nav_home,
            R.drawable.nav_my_select
    };
    private String[] tabTitles = new String[]{
            AppUtils.getString2(R.string.title_notice_propaganda),
            AppUtils.getString2(R.string.title_home_page),
            AppUtils.getString2(R.string.title_my)
    };
    /**
     * True after a first back press; while it stays true, the next press exits.
     */
    boolean exitPending;

    private View createTabView(int idx) {
        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) tabIndicator.findViewById(R.id.imageview);
        imageView.setImageResource(normalIcons[idx]);
        TextView textView = (TextView) tabIndicator.findViewById(R.id.textview);
        textView.setText(tabTitles[idx]);
        // The centre tab's indicator is kept but hidden, so the centre image stands in for it.
        if (idx == 1) {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        tabHost.setCurrentTab(1);
        return tabIndicator;
    }


    /**
     * 开启网络检测服务*
     */
    private void startNetService() {
        // The service starts only when UserPrefs reports auto-login.
        if (UserPrefs.isAutoLogin()) {
            Logger.debug("在MainActivity开了CheckIsNetService服务");
            startService(new Intent(this, CheckIsNetService.class));
        }
    }

    private ImageView centerImage;

    private void initTabs() {

        centerImage = (ImageView) findViewById(R.id.main_image_center);
        centerImage.setOnClickListener(this);

        // setup must run before any addTab; tab fragments are placed in the container with id
        // realtabcontent.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);
        tabViews = new View[tabClasses.length];

        for (int i = 0; i < tabClasses.length; i++) {
            tabViews[i] = createTabView(i);
            // Each tab's title doubles as its tag, which onTabChanged receives as s but does not
            // use.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i])
                    .setIndicator(tabViews[i]);
            tabHost.addTab(tabSpec, tabClasses[i], null);
        }

        // Registered after all tabs are added, so adding them does not call onTabChanged.
        tabHost.setOnTabChangedListener(this);
    }

    private Subscription subscription;

    /**
     * Receives the delayed message sent by handleBackPress.
     */
    Handler exitHandler = new MainHandler(this);

    public void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(), AppUtils.getString2(R.string.txt_again_according_to_exit_the_application), Toast.LENGTH_SHORT).show();
            // Posts message 0 to exitHandler 2000 ms later; until exitPending is reset, the next
            // press takes the exit branch.
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Shows the launcher first, then System.exit(0) ends the whole process, not just this
            // activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The translucent status flag exists only from API 19 (KITKAT) on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initTabs();
        startNetService();
        // 自动检测版本更新
        new UpdateChecker(this).checkVersion(false, false);

        // Assigned last, after the tabs exist.
        instance = this;
    }

    @Override
    @SuppressLint("NewApi")
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_image_center:
                // The centre image selects the centre tab, and onTabChanged then restyles the
                // indicators.
                tabHost.setCurrentTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabChanged(String s) {
        // Centre tab selected: show the centre image, hide tab 1's own icon and title, and draw
        // the other two in normal style. Any other tab: hide the centre image, show tab 1's
        // indicator again, highlight the current tab and reset the rest. Picking tab 2 gives tab 2
        // its selected icon and mainColor text, and gives tabs 0 and 1 their normal icon and
        // colour.
        if (tabHost.getCurrentTab() == 1) {
            for (int i = 0; i < tabClasses.length; i++) {
                ImageView imageView = (ImageView) tabViews[i].findViewById(
                        R.id.imageview);
                TextView textView = (TextView) tabViews[i].findViewById(
                        R.id.textview);
                if (1 == i) {
                    centerImage.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else {
                    imageView.setImageResource(normalIcons[i]);
                    textView.setTextColor(getResources().getColor(R.color.tab_normal_color));
                }
            }
        } else {
            centerImage.setVisibility(View.GONE);
            for (int i = 0; i < tabClasses.length; i++) {
                ImageView imageView = (ImageView) tabViews[i].findViewById(
                        R.id.imageview);
                TextView textView = (TextView) tabViews[i].findViewById(
                        R.id.textview);
                if (i == 1) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
                if (tabHost.getCurrentTab() == i) {
                    imageView.setImageResource(selectedIcons[i]);
                    textView.setTextColor(getResources().getColor(R.color.mainColor));
                } else {
                    imageView.setImageResource(normalIcons[i]);
                    textView.setTextColor(getResources().getColor(R.color.tab_normal_color));
                }
            }
        }
        Logger.debug("currentTab   " + tabHost.getCurrentTab());
        // Stored globally so onResume can return to this tab.
        ServerConfig.defaultIndex = tabHost.getCurrentTab();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            // super is skipped for back, so the default handling that would finish the activity
            // does not run; handleBackPress decides instead.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // -1 means no tab is recorded; otherwise the last selected tab is restored each time the
        // screen resumes.
        if (ServerConfig.defaultIndex != -1) {
            tabHost.setCurrentTab(ServerConfig.defaultIndex);
        }
    }
}
