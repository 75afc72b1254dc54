/*
 * Opens the detail screen for a tapped contact row, first saving the row's service name in
 * UserPrefs and then passing its contact id as the contactId extra.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalromex.wygl.yz.Response.apply.mall.PageContactsByTypeResponse.Contacts;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.net.UserPrefs;

class ContactTypeItemClickListener implements AdapterView.OnItemClickListener {
    final ContactTypeListActivity activity;

    ContactTypeItemClickListener(ContactTypeListActivity contactTypeListActivity) {
        activity = contactTypeListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long id) {
        // The adapter index is the list position minus one, so position 1 reads adapter item 0.
        Contacts reponse = (Contacts) activity.adapter.getItem(position - 1);
        UserPrefs.setContactTypeItemName(STApplication.getContext(), reponse.getServiceName());
        Intent intent = new Intent(activity, ContactServiceDetailActivity.class);
        intent.putExtra("contactId", reponse.getContactId());
        activity.startActivity(intent);
    }
}
