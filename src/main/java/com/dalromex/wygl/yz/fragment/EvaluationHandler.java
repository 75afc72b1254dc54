/*
 * Handles messages for an EvaluationFragment on the looper of the thread that created the handler.
 * Message code 1 ends the list's refresh animation and shows a short toast saying the bottom has
 * been reached.
 */
package com.dalromex.wygl.yz.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;

class EvaluationHandler extends Handler {
    final EvaluationFragment fragment;
    EvaluationHandler(EvaluationFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other what value does nothing beyond the base handler call.
        switch (msg.what) {
            case 1: // 停止更新，数据全部加载完成
                fragment.listView.onRefreshComplete();
                Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content),
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
