/*
 * Lists service shops in the shared record row and reports taps on each row's "enter shop" button
 * to a ServiceItemListener by position. setList and addList only forward to the base adapter's
 * setData and addData.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

import java.util.List;

/**
 * Service shops of a life-service category: avatar, name and description, with an "enter shop"
 * button that reports the row to the {@link ServiceItemListener}.
 */
public class LabelAdapter extends DataListAdapter<ServiceShopResponse.ServiceShop.MerchantLabelsBean> {
    private ServiceItemListener listener;

    public LabelAdapter() {
    }

    public void setListener(ServiceItemListener listener) {
        this.listener = listener;
    }

    public void setList(List<ServiceShopResponse.ServiceShop.MerchantLabelsBean> list) {
        setData(list);
    }

    public void addList(List<ServiceShopResponse.ServiceShop.MerchantLabelsBean> list) {
        addData(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        ServiceShopResponse.ServiceShop.MerchantLabelsBean shop = items.get(position);
        holder.showPicture(shop.getAvatarImage());
        holder.titleText.setText(shop.getMerchantName());
        holder.showSub(shop.getDescription());
        // The action text comes from a string resource. The listener is read at tap time, so with
        // none set the button does nothing.
        holder.showAction(parent.getContext().getString(R.string.adp_enter_shop), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one this row was bound with, captured as final.
                    listener.onStoreClick(position);
                }
            }
        });
        return holder.itemView;
    }
}
