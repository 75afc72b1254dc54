/*
 * Starts the download of value through an AttachmentOpener when a dialog reports a click whose
 * which equals the btn_ok view id.
 */
package com.dalromex.wygl.yz.Utils;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

class OkClickListener implements DialogInterface.OnClickListener {
    final AttachmentOpener listener;
    final String value;
    OkClickListener(AttachmentOpener listener, String value) {
        this.listener = listener;
        this.value = value;
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        // Any which other than R.id.btn_ok is ignored.
        switch (which) {
            case R.id.btn_ok:
                listener.downloadFile(value);
                break;
        }
    }
}
