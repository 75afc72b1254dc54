/*
 * Holds one text option and whether it is selected; the flag starts false and changes only through
 * setSelect.
 */
package com.dalromex.wygl.yz.Entities;

public class AreaModle {
    private String text;
    private boolean isSelect;

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setText(String text) {
        this.text = text;
    }
}
