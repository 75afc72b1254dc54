/*
 * Dialog listener that tells the owning GwcActivity to clear the cart when the confirm button is
 * pressed.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

class ClearCartConfirmListener implements DialogInterface.OnClickListener {
    final GwcActivity activity;

    ClearCartConfirmListener(GwcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Any other button value falls through and does nothing.
            case R.id.btn_ok:
                activity.clearCart();
                break;
        }
    }
}
