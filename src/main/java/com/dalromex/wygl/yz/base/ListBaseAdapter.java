/*
 * Base list adapter over a shared items list; getCount and getItem treat a null list as empty, and
 * item ids equal positions.
 */
package com.dalromex.wygl.yz.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
    public List<T> items;

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * 移除指定位置的元素
     */
    public void removeItem(int index) {
        // A null list is ignored; a bad index on a real list still throws.
        if (items != null)
            items.remove(index);
    }

    /**
     * 添加集合到当前列表
     */
    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // setItems keeps the caller's list, so adding here also changes that list.
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
