/*
 * Reacts to RxBus string events for IntegralMallActivity: only the tag EXCHANGE_SUCCESS
 * re-requests the points, and any other value is ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import rx.functions.Action1;

class IntegralMallEventAction implements Action1 {
    final IntegralMallActivity activity;

    IntegralMallEventAction(IntegralMallActivity activity) {
        this.activity = activity;
    }

    public void onEvent(String eventTag) {
        if ("EXCHANGE_SUCCESS".equals(eventTag)) {
            activity.requestPoints();
        }
    }

    @Override
    public void call(Object arg) {
        // A non-String argument fails this cast; null passes the cast and is then ignored.
        this.onEvent((String) arg);
    }
}
