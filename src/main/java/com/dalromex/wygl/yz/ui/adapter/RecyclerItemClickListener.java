/*
 * Callback that receives the tapped view and its position in the list.
 */
package com.dalromex.wygl.yz.ui.adapter;

import android.view.View;

/**
 * Told when an item of a RecyclerView list is tapped.
 */
public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
}
