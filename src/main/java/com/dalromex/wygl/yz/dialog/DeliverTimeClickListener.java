/*
 * Handles a tap in DeliverTimeDialog's list: it saves the tapped time to UserPrefs, notifies the
 * optional callback, then dismisses the dialog.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.dalromex.wygl.yz.Entities.DeliverTimeBean;
import com.dalromex.wygl.yz.net.UserPrefs;

class DeliverTimeClickListener implements AdapterView.OnItemClickListener {
    final DeliverTimeDialog dialog;
    final DeliverTimeCallback callback;

    DeliverTimeClickListener(DeliverTimeDialog dialog, DeliverTimeCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeliverTimeBean bean=(DeliverTimeBean) dialog.adapter.getItem(position);
        // Saved before the callback runs, so a later DeliverTimeDialog's bindTimes marks this time
        // as selected.
        UserPrefs.setDeliverTime(bean.getTime());
        if(callback!=null){
            callback.onTimeSelected(bean);
        }
        dialog.dismiss();
    }
}
