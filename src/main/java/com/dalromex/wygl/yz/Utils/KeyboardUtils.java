/*
 * Static wrappers around InputMethodManager and the window's soft-input mode that hide or show the
 * on-screen keyboard for an activity's focused view or for a given EditText.
 */
package com.dalromex.wygl.yz.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class KeyboardUtils {


	/**
	 * 关闭键盘
	 * 
	 * @param activity
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		// Hiding needs a window token, which comes from the focused view; with nothing focused
		// there is no token, so the method returns.
		if (focus == null) {
			return;
		}
		m.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	/**
	 * 隐藏键盘
	 *
	 */
	public static void hideKeyboardForView(EditText et,Context context)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
	}



	/**
	 * 显示键盘
	 */
	public static void showKeyboard(final EditText et,final Context context) {
		InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
		imm.showSoftInput(et, InputMethodManager.HIDE_NOT_ALWAYS);
		imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}






	public static void setStateVisible(Activity residenceAddress) {
		// Replaces the window's whole soft-input mode, including any adjust flags, with
		// STATE_VISIBLE so the keyboard opens when this window gains focus.
		residenceAddress.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
}
