/*
 * Listens to RxBus events for VisitorHistoryRecordActivity and reloads its list only when the
 * event is the string DeleteVisitorCallback posts after a successful delete.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import rx.functions.Action1;

class DeleteEventAction implements Action1 {

    final VisitorHistoryRecordActivity activity;
    DeleteEventAction(VisitorHistoryRecordActivity activity){
        this.activity = activity;
    }
    @Override
    public void call(Object o) {
        // The cast assumes each event is a String; any other type throws ClassCastException here.
        onDeleteEvent((String) o);
    }

    public void onDeleteEvent(String  str){
        if ("DELETE_VISITORS_SUCCESS".equals(str)){
            activity.refreshList();
        }

    }

}
