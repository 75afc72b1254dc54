/*
 * Receives the tapped DeliverTimeBean after DeliverTimeClickListener saves its time.
 */
package com.dalromex.wygl.yz.dialog;

import com.dalromex.wygl.yz.Entities.DeliverTimeBean;

public interface DeliverTimeCallback {
    void onTimeSelected(DeliverTimeBean time);
}
