/*
 * Abstract base fragment that inflates getLayout() once and reuses that same root view on every
 * later onCreateView call. Before returning the root, it detaches it from any old parent. Each
 * call then runs xUtils injection on the root and calls initViews. findView and getRootView read
 * the cached root, so they only work after the first onCreateView.
 */
package com.dalromex.wygl.yz.Activities;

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

import org.xutils.x;

//基类fragment
public abstract class BaseFragment extends Fragment {
    /**
     * Null until the first onCreateView, then kept for the fragment's lifetime.
     */
    private View rootView;    //获取rootview
    //获取布局文件的UI
    public abstract int getLayout();

    /**
     * 显示提示消息
     * @param message
     */
    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void closeInputMethodManager(IBinder binder) {
        // Uses getActivity(), so the fragment must be attached when this is called.
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(binder, 0);
    }

    /**
     * Same walk as in the activity bases: every view except an EditText, ViewGroups included, gets
     * a listener that holds this fragment.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new HideKeyboardFragmentTouchListener(this));
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public View findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    /**
     * view的初始化
     */
    public abstract void initViews();

    public View getRootView() {
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without a parent, so the container's layout params are not applied to the
            // root.
            rootView = inflater.inflate(getLayout(), null);
        }
        //缓存的rootview需要判断是否已经被加过parent
        //如果有parent需要直接移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached root may still sit in the container from an earlier view creation. Android
        // refuses to add a view that already has a parent, so the root is removed from it first.
        if (parent != null) {
            parent.removeView(rootView);
        }

        //初始化控件
        x.view().inject(this, rootView);
        initViews();
        return rootView;
    }
}
