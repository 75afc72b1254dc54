/*
 * Routes clicks from a dialog's two buttons to the listeners stored on the CommonDialogBuilder
 * that built it, then closes the dialog.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

import com.dalromex.wygl.yz.R;

class CommonButtonClickListener implements View.OnClickListener {
    final CommonDialogBuilder builder;
    final ViewHoldingDialog dialog;

    CommonButtonClickListener(CommonDialogBuilder builder,
                              ViewHoldingDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The view id picks the listener and is passed on as its second argument; a click from any
        // other view matches neither case but still reaches the dismiss below.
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
        dialog.dismiss();
    }

}
