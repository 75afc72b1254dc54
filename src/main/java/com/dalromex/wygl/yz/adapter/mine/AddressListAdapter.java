/*
 * Fills the shared record row for each delivery address: receiver and phone as the title, the full
 * address as subtitle, the tag as the right-hand value, and an edit button that reports the row's
 * position to the listener if one is set. setList replaces the shown addresses through setData.
 */
package com.dalromex.wygl.yz.adapter.mine;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.ManagerAddressResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;
import com.dalromex.wygl.yz.adapter.mall.RecordRowHolder;

import java.util.List;

/**
 * Delivery addresses: receiver and phone, the full address and its tag, with an edit button that
 * reports the row to the {@link OnAddressEditListener}.
 */
public class AddressListAdapter extends DataListAdapter<ManagerAddressResponse.ResultBean.ListBean> {
    private OnAddressEditListener onEditListener;

    public AddressListAdapter() {
    }

    public void setOnEditListener(OnAddressEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setList(List<ManagerAddressResponse.ResultBean.ListBean> list) {
        setData(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        ManagerAddressResponse.ResultBean.ListBean address = items.get(position);
        // Null names or phones become empty strings, so a missing phone leaves the receiver and
        // two spaces rather than the word null.
        holder.titleText.setText(nonNull(address.getName()) + "  " + nonNull(address.getMobile()));
        holder.showSub(nonNull(address.getDetailAddress()));
        // RecordRowHolder.of cleared the value text, so each row shows only its own tag.
        holder.valueText.setText(address.getAddressTag());
        holder.showAction(parent.getContext().getString(R.string.adp_edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditListener != null) {
                    onEditListener.onEditAddress(position);
                }
            }
        });
        return holder.itemView;
    }

    private static String nonNull(String text) {
        return text != null ? text : "";
    }
}
