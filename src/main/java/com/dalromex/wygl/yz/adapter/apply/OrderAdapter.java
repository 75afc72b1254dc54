/*
 * Gives two OrderListAdapter setters other names: the mode is handed to setListType, and the
 * operation listener is wrapped in an ItemClickListener that forwards the position.
 */
package com.dalromex.wygl.yz.adapter.apply;

import com.dalromex.wygl.yz.adapter.order.ItemClickListener;
import com.dalromex.wygl.yz.adapter.order.OrderListAdapter;

/**
 * The order list under the names the order hub uses: the mode is the list type of
 * {@link OrderListAdapter}, and button taps go to an {@link OrderItemClickListener}.
 */
public class OrderAdapter extends OrderListAdapter {

    public void setMode(int mode) {
        setListType(mode);
    }

    public void setOnOperationClickListener(final OrderItemClickListener listener) {
        setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The wrapper calls the listener without a null check, so a null listener fails at
                // the first tap.
                listener.onOrderOperationClick(position);
            }
        });
    }
}
