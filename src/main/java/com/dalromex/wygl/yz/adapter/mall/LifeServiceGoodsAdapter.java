/*
 * Shows a shop's service goods in the shared goods layout, each with a detail button that reports
 * the row position to an OnDetailClickListener. Unlike GoodsAdapter it has no stepper, so the
 * minus, count and plus images stay hidden as fresh rows start. The list from setGoods is kept as
 * given and nothing is redrawn there.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.MerchantGoodsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Service goods of a shop: picture, name, description and price, with a detail button.
 */
public class LifeServiceGoodsAdapter extends BaseAdapter {
    private List<MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean> goods = new ArrayList<>();
    private OnDetailClickListener onDetailClickListener;

    public LifeServiceGoodsAdapter() {
    }

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public void setGoods(List<MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean> goods) {
        // A null list becomes empty, so getCount returns 0.
        this.goods = goods != null ? goods : new ArrayList<MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean>();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsRowHolder holder = GoodsRowHolder.of(convertView, parent);
        MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean item = goods.get(position);
        holder.showPicture(item.getGoodPic());
        holder.nameText.setText(item.getName());
        // A null or empty description hides the description line.
        holder.showDescription(item.getDescription());
        holder.showPrice(item.getPrice());
        // The listener field is read when the button is tapped, so a listener set after binding
        // still works. With none set, the tap is ignored.
        holder.showAction(R.string.adp_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailClickListener != null) {
                    onDetailClickListener.onDetailClick(position);
                }
            }
        });
        return holder.itemView;
    }
}
