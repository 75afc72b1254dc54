/*
 * Lists the contacts of one service type in RecordRowHolder rows. The service name is the title,
 * the person and phone form the sub line, and the address goes in the time slot. replaceData
 * starts a new list and appendData adds a later page, both through the base class.
 */
package com.dalromex.wygl.yz.adapter.contacts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.apply.mall.PageContactsByTypeResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;
import com.dalromex.wygl.yz.adapter.mall.RecordRowHolder;

import java.util.List;

/**
 * Contacts (life services) of one type: service name, contact person, phone number and address.
 */
public class ContactTypeAdapter extends DataListAdapter<PageContactsByTypeResponse.Contacts> {
    private final Context context;

    public ContactTypeAdapter(Context context) {
        this.context = context;
    }

    public void replaceData(List<PageContactsByTypeResponse.Contacts> data) {
        setData(data);
    }

    public void appendData(List<PageContactsByTypeResponse.Contacts> data) {
        addData(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        PageContactsByTypeResponse.Contacts contact = items.get(position);
        holder.titleText.setText(contact.getServiceName());
        // A null contact name is dropped along with its two-space gap, so the sub line is just the
        // phone. A null phone leaves only the name and gap, so name "A" gives "A  ".
        String name = contact.getContactName() != null ? contact.getContactName() + "  " : "";
        holder.showSub(name + (contact.getContactPhone() != null ? contact.getContactPhone() : ""));
        // The address is passed to showTime, which puts it in the row's time slot.
        holder.showTime(contact.getAddress());
        return holder.itemView;
    }
}
