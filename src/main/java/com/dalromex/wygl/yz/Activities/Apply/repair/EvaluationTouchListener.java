/*
 * Marks the evaluation text as edited on any touch and snapshots its current text into
 * defaultContent.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.view.MotionEvent;
import android.view.View;

class EvaluationTouchListener implements View.OnTouchListener {

    final RepairEvaluationActivity activity;

    EvaluationTouchListener(RepairEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.contentEdited = true;
        activity.defaultContent = activity.etContent.getText().toString();
        // Returning false leaves the event unconsumed, so the field still handles the touch
        // itself.
        return false;
    }
}
