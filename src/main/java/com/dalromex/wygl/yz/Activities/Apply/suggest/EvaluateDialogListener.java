/*
 * A dialog click handler whose onClick runs no code, whichever button is pressed.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.content.DialogInterface;

/**
 * OK of the "cannot evaluate yet" notice; the dialog closes itself, nothing else happens.
 */
class EvaluateDialogListener implements DialogInterface.OnClickListener {

    final SuggestListFragment fragment;

    EvaluateDialogListener(SuggestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
