/*
 * RxBus subscriber for IntegralChargeRecordActivity that reloads the record list after an exchange
 * succeeds.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import rx.functions.Action1;

class ExchangeEventListener implements Action1<String> {
    final IntegralChargeRecordActivity activity;

    ExchangeEventListener(IntegralChargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String message) {
        onExchangeEvent(message);
    }

    public void onExchangeEvent(String message) {
        // Every other bus message is ignored. Putting the constant first also means a null message
        // is handled without error.
        if("EXCHANGE_SUCCESS".equals(message)) {activity.onRefresh();}
    }
}
