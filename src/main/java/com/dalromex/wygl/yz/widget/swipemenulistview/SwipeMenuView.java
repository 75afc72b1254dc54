/*
 * Builds one TextView per SwipeMenuItem, in the menu's order, once at construction. Each tap
 * becomes an onItemClick call carrying this view, the menu and the button's index. The row
 * position is unknown at construction: the adapter stores it with setPosition on every bind, and
 * the listener reads it back with getPosition when a tap arrives.
 */
package com.dalromex.wygl.yz.widget.swipemenulistview;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The buttons of one row's menu, side by side. A tap reports the row's position and the
 * button's index.
 */
class SwipeMenuView extends LinearLayout {

    interface OnItemClickListener {
        void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
    }

    private final SwipeMenu menu;
    private OnItemClickListener onItemClickListener;
    /**
     * Adapter position of the row that currently shows this menu. It is rewritten whenever the row
     * is recycled.
     */
    private int position;

    SwipeMenuView(SwipeMenu menu) {
        super(menu.getContext());
        this.menu = menu;
        setOrientation(HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            addItem(menu.getMenuItem(i), i);
        }
    }

    /**
     * index is captured per button, so a click reports that button's place in getMenuItems(). A
     * title is only applied when it is not empty.
     */
    private void addItem(SwipeMenuItem item, final int index) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setBackground(item.getBackground());
        if (!TextUtils.isEmpty(item.getTitle())) {
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            // The title size is taken as sp. A size of zero or less keeps TextView's default size.
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(SwipeMenuView.this, menu, index);
                }
            }
        });
        // Each button takes the item's own width and the full row height.
        addView(button, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }
}
