/*
 * Sends clicks on btn_ok and btn_no of a MyDialog to the matching listener held by its
 * MyDialogBuilder, then dismisses the dialog.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

import com.dalromex.wygl.yz.R;

class MyDialogClickListener implements View.OnClickListener {
    final MyDialogBuilder builder;
    final MyDialog dialog;

    MyDialogClickListener(MyDialogBuilder builder,
                            MyDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_ok:
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(dialog, id);//id= btn_ok  对应dialog中的：所有自定义的button的id

                }
                break;
            case R.id.btn_no:
                if (builder.negativeListener != null) {
                    builder.negativeListener.onClick(dialog, id);//id=btn_no  对应dialog中的:所有自定义的button的id

                }
                break;
        }
        // Runs after the listener, so the listener still sees the dialog showing; it also runs for
        // ids matching neither case.
        dialog.dismiss();
    }

}
