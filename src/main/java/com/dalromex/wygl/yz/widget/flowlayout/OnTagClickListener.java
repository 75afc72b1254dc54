/*
 * Callback that FlowTagLayout calls with itself, the tapped tag's view and that tag's adapter
 * position.
 */
package com.dalromex.wygl.yz.widget.flowlayout;

import android.view.View;

/**
 * A tap on one tag of a FlowTagLayout; position is the adapter position.
 */
public interface OnTagClickListener {

    void onTagClick(FlowTagLayout parent, View view, int position);
}
