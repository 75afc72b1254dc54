/*
 * Binds service goods into RecyclerView cards built by GoodsRowHolder, reporting a tap on a card
 * to the item click listener and a tap on its appointment button to the appointment listener, both
 * by adapter position. The list is the caller's own object, not a copy, so the caller appends each
 * page to it and then calls notifyData, and clear empties that same list. Listeners may be set at
 * any time or left null, since every click checks them when it happens.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse;
import com.dalromex.wygl.yz.ui.adapter.RecyclerItemClickListener;

import java.util.List;

/**
 * Service goods cards of a service category: picture, name, description and price, with an
 * appointment button. It shows the caller's list itself, so the caller adds pages to that list and
 * calls {@link #notifyData()}.
 */
public class ServiceGoodsAdapter extends RecyclerView.Adapter<ServiceGoodsAdapter.GoodsViewHolder> {
    private final Context context;
    private final List<ServiceGoodsResponse.Result.Goods> goods;
    private OnAppointmentClickListener onAppointmentClickListener;
    private RecyclerItemClickListener onItemClickListener;

    public ServiceGoodsAdapter(Context context, List<ServiceGoodsResponse.Result.Goods> goods) {
        this.context = context;
        this.goods = goods;
    }

    public void setOnAppointmentClickListener(OnAppointmentClickListener onAppointmentClickListener) {
        this.onAppointmentClickListener = onAppointmentClickListener;
    }

    public void setOnItemClickListener(RecyclerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the raw element; a position outside the list throws.
     */
    public Object getItem(int position) {
        return goods.get(position);
    }

    /** Empties the list (before a reload from the first page). */
    public void clear() {
        // Clears the caller's list too, since the adapter holds that same object.
        goods.clear();
        notifyDataSetChanged();
    }

    /** Redraws after the caller changed the list. */
    public void notifyData() {
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card has one layout, so viewType is ignored.
        return new GoodsViewHolder(GoodsRowHolder.create(parent));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, final int position) {
        ServiceGoodsResponse.Result.Goods item = goods.get(position);
        GoodsRowHolder row = holder.row;
        row.showPicture(item.getGoodPic());
        row.nameText.setText(item.getName());
        row.showDescription(item.getDescription());
        row.showPrice(item.getPrice());
        // The listener field is read on each tap, not when binding, so a listener set after the
        // cards are bound still takes effect.
        row.showAction(R.string.adp_appointment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAppointmentClickListener != null) {
                    onAppointmentClickListener.onAppointmentClick(position);
                }
            }
        });
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the tapped card view along with the position bound to it.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final GoodsRowHolder row;

        GoodsViewHolder(GoodsRowHolder row) {
            super(row.itemView);
            this.row = row;
        }
    }
}
