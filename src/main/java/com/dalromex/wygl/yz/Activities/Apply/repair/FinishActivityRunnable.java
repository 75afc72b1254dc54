/*
 * When run, finishes the activity held by the given EvaluationCallback, as posted after a
 * successful evaluation.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

class FinishActivityRunnable implements Runnable {

    final EvaluationCallback callback;

    FinishActivityRunnable(EvaluationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
