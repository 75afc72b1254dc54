/*
 * One callback with the 0-based position of the attachment to remove.
 */
package com.dalromex.wygl.yz.adapter.apply;

/**
 * Told when the delete mark of an attachment row is tapped.
 */
public interface DeleteListener {
    void onDelete(int position);
}
