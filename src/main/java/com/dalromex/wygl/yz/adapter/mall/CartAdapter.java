/*
 * Shows the cart's goods as rows of the shared goods layout, and turns taps on a row's minus and
 * plus images into CartItemListener calls carrying that row's position. The list comes from
 * setData and is kept as given. This adapter only reports taps and never changes quantities
 * itself, so the caller must update the data and redraw.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalromex.wygl.yz.Response.apply.mall.AllCartResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop cart: each goods with picture, name, price and a -/count/+ stepper that reports to the
 * {@link CartItemListener}.
 */
public class CartAdapter extends BaseAdapter {
    private List<AllCartResponse.ResultBean.ApsCartsBean> items = new ArrayList<>();
    private CartItemListener cartItemListener;

    public CartAdapter() {
    }

    public void setCartItemListener(CartItemListener cartItemListener) {
        this.cartItemListener = cartItemListener;
    }

    public void setData(List<AllCartResponse.ResultBean.ApsCartsBean> items) {
        // A null list becomes empty. Nothing is redrawn here, so the list view needs
        // notifyDataSetChanged afterwards.
        this.items = items != null ? items : new ArrayList<AllCartResponse.ResultBean.ApsCartsBean>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsRowHolder holder = GoodsRowHolder.of(convertView, parent);
        AllCartResponse.ResultBean.ApsCartsBean item = items.get(position);
        holder.showPicture(item.getGoodPic());
        holder.nameText.setText(item.getName());
        holder.showPrice(item.getPrice());
        holder.showQuantity(item.getQuantity());
        // New holders start with the stepper hidden, so both images are made visible on every
        // bind.
        holder.minusImage.setVisibility(View.VISIBLE);
        holder.addImage.setVisibility(View.VISIBLE);
        // The listener field is read at tap time, so a listener set after the rows were drawn
        // still receives taps. With none set, taps do nothing.
        holder.minusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartItemListener != null) {
                    cartItemListener.onDecrease(position);
                }
            }
        });
        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartItemListener != null) {
                    cartItemListener.onIncrease(position);
                }
            }
        });
        return holder.itemView;
    }
}
