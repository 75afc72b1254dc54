/*
 * Shows a contact's ratings, one rating per RecordRowHolder row. The first page comes in through
 * setList and later pages through appendData, which hand the lists to the base class's setData and
 * addData. getView then reads each rating back from the base class's items list by position.
 */
package com.dalromex.wygl.yz.adapter.contacts;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.apply.mall.PageContactRatedResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;
import com.dalromex.wygl.yz.adapter.mall.RecordRowHolder;

import java.util.List;

/**
 * Ratings of a contact: who rated, the text, the time and the stars.
 */
public class ContactRatedAdapter extends DataListAdapter<PageContactRatedResponse.ContactRated> {

    public ContactRatedAdapter() {
    }

    public void setList(List<PageContactRatedResponse.ContactRated> list) {
        setData(list);
    }

    public void appendData(List<PageContactRatedResponse.ContactRated> list) {
        addData(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        PageContactRatedResponse.ContactRated rated = items.get(position);
        holder.titleText.setText(rated.getMemberName());
        holder.showSub(rated.getRatedInfo());
        // The holder formats the rating time to the minute.
        holder.showTime(rated.getRatedTime(), "yyyy-MM-dd HH:mm");
        // The level is printed with a 星 suffix, so level 4 shows as "4星".
        holder.valueText.setText(rated.getRatedLevel() + "星");
        return holder.itemView;
    }
}
