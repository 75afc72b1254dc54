/*
 * Applies a contact detail reply to ContactServiceDetailActivity. A success binds the response and
 * hides the load-failure view, and an error shows that view, so the failure view reflects the most
 * recent reply.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.contacts.ContactDetailResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class ContactDetailCallback extends ResponseCallback<ContactDetailResponse> {
    final ContactServiceDetailActivity activity;

    ContactDetailCallback(ContactServiceDetailActivity activity2) {
        activity = activity2;
    }

    public void showContactDetail(ContactDetailResponse baseRes) {
        activity.bindDetail(baseRes);
        activity.loadFailView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ContactDetailResponse baseRes) {
        showContactDetail(baseRes);
    }

    @Override
    public void onError(String errorMsg) {
        activity.loadFailView.setVisibility(View.VISIBLE);
    }
}
