/*
 * Starts AddressEditOrAddActivity with type ServerConfig.TYPE_NEW_ADDRESS and builds the intent
 * from the manager activity's context field.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * Opens the address screen in new-address mode. The list reloads through the RxBus once the new
 * address is saved.
 */
class AddAddressClickListener implements View.OnClickListener {
    final AddressManagerActivity activity;

    AddAddressClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, AddressEditOrAddActivity.class);
        intent.putExtra("type", ServerConfig.TYPE_NEW_ADDRESS);
        // Started without a request code, so no result comes back here; the new address reaches
        // the list only through the RxBus reload.
        activity.startActivity(intent);
    }
}
