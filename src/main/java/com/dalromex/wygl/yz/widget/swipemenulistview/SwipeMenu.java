/*
 * Holds the items of one row's swipe menu in the order they were added, with the context used to
 * build them.
 */
package com.dalromex.wygl.yz.widget.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown when a row of a SwipeMenuListView is swiped to the left.
 */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the live list, so changes made through it show in the menu.
        return menuItems;
    }

    public SwipeMenuItem getMenuItem(int index) {
        // The index must be in range, or ArrayList throws.
        return menuItems.get(index);
    }
}
