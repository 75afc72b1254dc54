/*
 * Receives the clicked list position and its String item from ShareDialog.
 */
package com.dalromex.wygl.yz.dialog;

public interface OnShareItemListener {
    void onSelect(int position, String item);
}
