/*
 * Each call to show builds a new ListView inside a focusable PopupWindow under the anchor. The
 * adapter form sizes the popup from the width set in dp, and the two-option form always wraps its
 * content. Listeners are kept in fields and read only when a row is tapped, so they may be set
 * before or after show. Only the most recently shown window is kept, so dismiss closes that one
 * alone.
 */
package com.dalromex.wygl.yz.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A drop-down list shown under an anchor view: either the rows of an adapter, told to an
 * {@link ItemSelectListener}, or two options, told to an {@link OptionSelectListener}. The popup
 * closes itself when a row is picked.
 */
public class DropdownPopup {
    /** The listener form with which some screens pick a row. */
    public interface OnItemSelectListener {
        /**
         * position is the 0-based row of the adapter.
         */
        void onItemSelect(int position);
    }

    /**
     * Replaced on every show, and null until the first one.
     */
    private PopupWindow popupWindow;
    /**
     * A value of 0 or less means the popup wraps its content.
     */
    private float widthDp;
    private ItemSelectListener itemSelectListener;
    private OnItemSelectListener onItemSelectListener;
    private OptionSelectListener optionSelectListener;

    public void show(Context context, View anchor, BaseAdapter adapter) {
        // The context is used only for converting dp to pixels; the list itself is built from the
        // anchor's context.
        int width = widthDp > 0 ? AppUtils.dp2px(context, widthDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
        popup(anchor, adapter, width, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the listeners run, and each listener kind that is set
                // gets the same row.
                dismiss();
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position);
                }
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(position);
                }
            }
        });
    }

    public void show(View anchor, BaseAdapter adapter) {
        show(anchor.getContext(), anchor, adapter);
    }

    /**
     * Option one is row 0, and any other row counts as option two.
     */
    public void show(View anchor, String optionOne, String optionTwo) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(anchor.getContext(),
                android.R.layout.simple_list_item_1, new String[]{optionOne, optionTwo});
        popup(anchor, adapter, ViewGroup.LayoutParams.WRAP_CONTENT, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (optionSelectListener == null) {
                    return;
                }
                if (position == 0) {
                    optionSelectListener.onOptionOne();
                } else {
                    optionSelectListener.onOptionTwo();
                }
            }
        });
    }

    private void popup(View anchor, BaseAdapter adapter, int width, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(anchor.getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        // The last argument makes the window focusable, so it takes key events such as back.
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with the background set above, this lets a touch outside the list dismiss the
        // window.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    public void setWidth(float dp) {
        widthDp = dp;
    }

    /**
     * The two setOnItemSelectListener overloads take different types, so a null argument needs a
     * cast to choose one.
     */
    public void setOnItemSelectListener(ItemSelectListener listener) {
        itemSelectListener = listener;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setOnOptionSelectListener(OptionSelectListener listener) {
        optionSelectListener = listener;
    }

    public void dismiss() {
        // Does nothing before the first show or when the window is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
