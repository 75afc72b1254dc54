/*
 * Response handler for the door-opening record request. Both outcomes end in showRecords, so the
 * list and its empty view are updated even when the request fails.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import com.dalromex.wygl.yz.Response.apply.visitor.VisitorRecordResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Hands the loaded door-opening records to the list screen.
 */
class VisitorRecordCallback extends ResponseCallback<VisitorRecordResponse> {

    final VisitorsRecordListActivity activity;

    VisitorRecordCallback(VisitorsRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VisitorRecordResponse response) {
        // A response with no result becomes null, which showRecords shows as an empty list.
        activity.showRecords(response.getResult() == null ? null : response.getResult().getList());
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity, message);
        // After the error toast the list is cleared, so the empty view shows rather than stale
        // rows.
        activity.showRecords(null);
    }
}
