/*
 * Finishes the activity held by EvaluateCallback when the delayed post runs.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

class FinishRunnable implements Runnable {
    final EvaluateCallback callback;

    FinishRunnable(EvaluateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
