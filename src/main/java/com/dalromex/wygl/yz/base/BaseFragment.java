/*
 * Base fragment that inflates its layout once and keeps it as rootView across view recreations.
 * onCreateView detaches the cached root from any old parent, runs xUtils injection and then
 * initViews, after which findViewById searches rootView. setUserVisibleHint records visibility and
 * calls onVisible, which runs lazyLoad, or onInvisible. setupUI attaches FragmentTouchListener so
 * touches outside an EditText hide the keyboard.
 */
package com.dalromex.wygl.yz.base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {
    public boolean needRefresh = false;
    public LoadingDialog loadDialog;
    public String title;
    public Map<String, String> param = new HashMap<>();
    public boolean loaded = false;


    public abstract int getLayoutId();

    public void createLoadDialog(Context context, String msg) {
        LoadingDialogBuilder builder = new LoadingDialogBuilder(context);
        builder.setMessage(msg);
        // The dialog is only built here; showLoadDialog displays it.
        loadDialog = builder.create();

    }

    /**
     * 关闭输入法的box
     */
    public void closeInputMethodManager(IBinder event) {
        // Uses getActivity() for the service, so it works only while the fragment is attached to
        // an activity.
        InputMethodManager inputManager = (InputMethodManager) BaseFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(event, 0);
    }

    /**
     * 设置所有不是EditText的view的 OnTouchListener
     *
     * @param view
     */
    public void setupUI(View view) {

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new FragmentTouchListener(this));
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }


    /**
     * 初始化界面控件
     */
    public abstract void initViews();


    public void showToast(Context context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * 查找界面控件
     *
     * @param viewId 界面控件对应的ID
     */
    public View findViewById(int viewId) {
        // Only usable after onCreateView has set rootView; before that rootView is null.
        return rootView.findViewById(viewId);
    }

    public View getRootView() {
        return rootView;
    }

    private View rootView;
    protected boolean visibleToUser;//对用户是否可见

    protected void onVisible() {
        // Runs on every change to visible, not only the first, so lazyLoad may run many times.
        lazyLoad();
    }

    //在这里实现Fragment数据的缓加载
    public void lazyLoad() {
    }

    protected void onInvisible() {
    }

    public void showLoadDialog() {
        // Shows only an existing dialog not already on screen, so repeated calls do nothing extra.
        if (loadDialog != null && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 避免多次从xml中加载布局文件:
        if (rootView == null) {
            // Inflated with no parent; the fragment framework attaches the returned view to its
            // container.
            rootView = inflater.inflate(getLayoutId(), null);
        }
        //缓存的rootView需要判断是否已经被加过parent,如果有parent需要从parent删除,要不然会发生这个rootView已经有parent的错误
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        //initial xUtils
        org.xutils.x.view().inject(BaseFragment.this, rootView);

        // Runs on each onCreateView, even when the cached root is reused, so initViews must cope
        // with repeat calls.
        initViews();
        return rootView;

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before onCreateView runs, so lazyLoad may run while rootView is
        // still null.
        if (getUserVisibleHint()) {//fragment可见时加载数据

            visibleToUser = true;
            onVisible();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }


}
