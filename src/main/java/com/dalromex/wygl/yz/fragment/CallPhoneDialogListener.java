/*
 * Reads the number from the page's phone text view when the button is pressed and hands it to the
 * dialer as a tel: URI.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Call" in the merchant phone dialog: opens the dialer with the merchant's number.
 */
class CallPhoneDialogListener implements DialogInterface.OnClickListener {
    final ShopDetailFragment fragment;

    CallPhoneDialogListener(ShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read and trimmed at tap time, so what is on screen is what gets dialled; only blank text
        // stops the dial.
        String phone = fragment.telView.getText().toString().trim();
        if (phone.length() == 0) {
            return;
        }
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }
}
