/*
 * Reloads the list for every String event. The event text is never read, so any String posted on
 * the bus triggers a reload.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import rx.functions.Action1;

/**
 * Any String posted on the RxBus (an address was saved or deleted) reloads the address list.
 */
class AddressChangedAction implements Action1<String> {
    final AddressManagerActivity activity;

    AddressChangedAction(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String event) {
        activity.loadAddresses();
    }
}
