/*
 * Base activity for screens that share a toolbar layout. onCreate sets activity_base_toolbar, puts
 * the view from createContentView into the ll container, and sets the title from getTitleString.
 * When getNavCustomLayout is non-zero, it also puts that layout into custom_layout. Subclasses
 * override getLayout or createContentView, and optionally getTitleString and getNavCustomLayout;
 * the defaults give an empty title and no custom bar. The loading dialog is built in onCreate and
 * wrapped by show and dismiss helpers. recycle hides the keyboard, drops the content view and then
 * calls the onRceycle hook.
 */
package com.dalromex.wygl.yz.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.e.ActivityRegistry;
import com.dalromex.wygl.yz.e.KeyboardUtils;

import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

/*
    new一个加载带有标题的activity，其实就是把@layout/activity_base_toolbar
    作为这个activity的布局，然后根据自己的页面加载自己的数据
 */
/*
标准的toolbar的activity
 */
//基本的带有toolbar的activity
public class BaseToolbarActivity extends AppCompatActivity {
    //标题
    public TextView title;
    /**
     * Holds the page content. It is emptied before the content view is added.
     */
    private LinearLayout ll;
    private LinearLayout customNavContainer;
    //页面显示的View
    private View contentView;
    //记录参数
    public Map<String, String> param = new HashMap<>();
    //参数对应的JSON，用在POST的参数上
    public String paramJsonString;

    //用来收缩软键盘
    public void closeInputMethodManager(IBinder binder) {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(binder, 0);
    }

    //加载的时候显示一个动画
    public ProgressDialog loadDialog;

    // 创建一个加载框
    public void createLoadDialog(Context thiz) {
        loadDialog = new ProgressDialog(thiz);
        loadDialog.setMessage("正在加载中，请稍候...");
        loadDialog.setCancelable(true);
    }

    /**
     * loadDialog exists only after onCreate has run. The isShowing check keeps an already visible
     * dialog from being shown again.
     */
    public void showLoadDialog() {
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * The dialog is reused, so this cancelable setting stays for later showLoadDialog calls too.
     */
    public void showLoadDialog(boolean cancelable) {
        loadDialog.setCancelable(cancelable);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * The new message also stays on the reused dialog for later calls.
     */
    public void showLoadDialog(String message) {
        loadDialog.setMessage(message);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void dismissLoadDialog() {
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    //显示吐司
    public void showToast(String msg) {
        Toast.makeText(BaseToolbarActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    //子类继承的时候需要重新加载的页面
    protected View createContentView() {
        // getLayout returns 0 by default, so a subclass must override getLayout or this method to
        // hand a real layout id to inflate.
        return getLayoutInflater().inflate(getLayout(), null);
    }

    //创建自定义toolbar的布局
    protected View createNavCustomView() {
        // Zero means no custom bar. getNavCustomLayout is called twice, so it must return the same
        // value each time.
        if (getNavCustomLayout() != 0) {
            return getLayoutInflater().inflate(getNavCustomLayout(), null);
        }
        return null;
    }

    //返回页面的标题
    public String getTitleString() {
        return "";
    }

    //子类继承的时候需要返回自定义布局的id
    public int getNavCustomLayout() {
        return 0;
    }

    //子类继承的时候需要返回子类页面的布局ID
    public int getLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createLoadDialog(this);
        //UI交给ViewInject来实现
        ActivityRegistry.addActivity(this);//加入到注册表
        // The toolbar layout must be set before findViewById can find tab_title, ll and
        // custom_layout. The subclass content is only created after that.
        setContentView(R.layout.activity_base_toolbar);
        //设置标题
        title = (TextView) findViewById(R.id.tab_title);
        ll = (LinearLayout) findViewById(R.id.ll);
        customNavContainer = (LinearLayout) findViewById(R.id.custom_layout);
        //设置内容视图
        contentView = createContentView();
        // Makes the content fill the ll container in both width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        contentView.setLayoutParams(params);
        ll.removeAllViews();
        ll.addView(contentView);
        title.setText(getTitleString());
        View customView = createNavCustomView();
        if (customView != null) {
            LinearLayout.LayoutParams customParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            contentView.setLayoutParams(customParams);
            //添加自定义布局到导航栏
            customNavContainer.removeAllViews();
            customNavContainer.addView(customView);
        }
        //导航栏的按钮
        findViewById(R.id.tab_back).setOnClickListener(new BackClickListener(this));
        // Injection runs last, after the subclass content is already in the layout.
        x.view().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出的时候从注册表中移除
        ActivityRegistry.removeActivity(this);
    }

    public void setupUI(View view) {
        //点击软件盘外面的部分隐藏虚拟键盘
        //当使用的是EditText的时候，不要隐藏软件盘
        if (!(view instanceof EditText)) {
            // Every view except an EditText, ViewGroups included, gets a ToolbarTouchListener that
            // holds this activity.
            view.setOnTouchListener(new ToolbarTouchListener(this));
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Empty hook for subclasses to release their own resources; recycle calls it last.
     */
    public void onRceycle(){

    };

    //在不需要显示这个activity了所另外建议调用这个来释放一些资源
    public void recycle(){
        // After a first recycle, contentView is null. A second call then skips hiding the keyboard
        // but still runs onRceycle.
        if(contentView!=null){
            KeyboardUtils.hideSoftInput(contentView.getWindowToken());
        }
        contentView=null;
        onRceycle();
    }
}
