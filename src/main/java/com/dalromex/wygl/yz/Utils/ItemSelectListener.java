/*
 * A callback that receives the 0-based row picked from a list.
 */
package com.dalromex.wygl.yz.Utils;

/**
 * Told which row of a {@link DropdownPopup} list was picked.
 */
public interface ItemSelectListener {
    void onItemSelected(int position);
}
