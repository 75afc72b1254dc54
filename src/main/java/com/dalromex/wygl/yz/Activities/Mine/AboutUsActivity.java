/*
 * Shows the app version and the current cache size, and sends each row tap to its action: the
 * product intro and guide screens open as new activities, the release-notes row runs an update
 * check, and the cache row clears the caches. onCreate must set the layout and the context field
 * before initViews, because initViews looks up views and passes context to CacheManager and
 * AppInfoUtils. Clearing the cache posts two messages to AboutUsHandler, which is given this
 * activity and shares the loadingDialog and cacheNumView fields with it.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalromex.wygl.yz.Utils.AppInfoUtils;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.CacheManager;
import com.dalromex.wygl.yz.Utils.FileUtils;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.Activities.GuideUI;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UpdateChecker;

import java.io.File;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    TextView cacheNumView;
    LoadingDialog loadingDialog;
    /**
     * The only message codes this class sends to handler, both from the cache-clearing branch of
     * onClick.
     */
    private final int msgCacheCleared = 1;
    private final int msgDismissDialog = 2;
    private Handler handler = new AboutUsHandler(this);

    private void initViews() {
        TextView tvVersion = (TextView) findViewById(R.id.tvVersion);
        LinearLayout llProductIntroduction = (LinearLayout) findViewById(R.id.ll_product_introduction);
        LinearLayout llReleaseNotes = (LinearLayout) findViewById(R.id.ll_release_notes);
        LinearLayout llWelcomePage = (LinearLayout) findViewById(R.id.ll_welcome_page);
        LinearLayout llClearCache = (LinearLayout) findViewById(R.id.ll_clear_cache);
        cacheNumView = (TextView) findViewById(R.id.cacheNum);


        llProductIntroduction.setOnClickListener(this);
        llReleaseNotes.setOnClickListener(this);
        llWelcomePage.setOnClickListener(this);
        llClearCache.setOnClickListener(this);

        String cacheSize = CacheManager.getInstance().getCacheSize(context);
        Logger.debug("缓存大小 ：" + cacheSize);
        // A size string that starts with the digit 0 leaves the view at its layout text; any other
        // string is shown exactly as CacheManager returns it.
        if (!cacheSize.startsWith("0")) {
            cacheNumView.setText(cacheSize);
        }
        tvVersion.setText("v" + AppInfoUtils.getVersionName(context));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_product_introduction:
                startActivity(new Intent(this, ProductIntroActivity.class));
                break;
            case R.id.ll_release_notes:
                UpdateChecker updateChecker = new UpdateChecker(context);
                updateChecker.checkVersion(true, true);
                break;
            case R.id.ll_welcome_page:
                Intent intent = new Intent(this, GuideUI.class);
                // Flag that lets GuideUI tell it was opened from this screen.
                intent.putExtra("isFromAboutUs", true);
                startActivity(intent);
                break;
            case R.id.ll_clear_cache:
                LoadingDialogBuilder builder = new LoadingDialogBuilder(this);
                builder.setMessage("缓存清除中...");
                loadingDialog = builder.create();
                // The dialog is built but not shown here. The first message is queued before the
                // memory cache, the disk cache and ServerConfig.cacheDir are deleted, and the
                // second is sent with a 1000 ms delay after those calls return.
                handler.sendEmptyMessage(msgCacheCleared);
                CacheManager.getInstance().clearMemoryCache(context);
                CacheManager.getInstance().clearDiskCache(context);
                FileUtils.deleteFile(new File(ServerConfig.cacheDir));
                handler.sendEmptyMessageDelayed(msgDismissDialog, 1000);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_about_us);
        // Must be assigned before initViews, which passes context to CacheManager and
        // AppInfoUtils.
        context = this;
        AppUtils.initStatusBar(this);
        initViews();
    }
}
