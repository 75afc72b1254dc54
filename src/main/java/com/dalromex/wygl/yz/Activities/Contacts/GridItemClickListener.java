/*
 * Opens LifeTypeListActivity for a tapped cell in LifeServicePageActivity's grid. The position
 * indexes allLabels directly, with no header offset. The label name is saved in UserPrefs as the
 * store name, and the label is passed as the Serializable extra "serviceLabel".
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;
import com.dalromex.wygl.yz.net.UserPrefs;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final LifeServicePageActivity activity;

    GridItemClickListener(LifeServicePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AllServiceLabelResponse.ResultBean label = activity.allLabels.get(position);
        // LifeTypeListActivity reads this value back to use as its title.
        UserPrefs.setStoreName(label.getName());
        activity.startActivity(new Intent(activity, LifeTypeListActivity.class).putExtra("serviceLabel", label));
    }
}
