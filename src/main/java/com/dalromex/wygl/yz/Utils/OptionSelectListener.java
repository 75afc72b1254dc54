/*
 * Two callbacks, one per option; the first is for the top row.
 */
package com.dalromex.wygl.yz.Utils;

/**
 * Told which of the two options of a {@link DropdownPopup} was picked.
 */
public interface OptionSelectListener {
    void onOptionOne();

    void onOptionTwo();
}
