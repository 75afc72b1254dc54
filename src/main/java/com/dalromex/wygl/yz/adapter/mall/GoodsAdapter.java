/*
 * Renders a shop's goods in the shared goods layout. Taps on the minus and plus images become
 * OnCartClickListener calls carrying the row position and the tapped image. Two inputs shape each
 * row: the goods list from setGoods, whose items carry their own cart quantity, and the shopOpen
 * flag, which decides whether the stepper appears at all. Neither setter redraws, so callers must
 * notify the list after changing them. Quantity text is parsed leniently, so bad values count as
 * zero.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalromex.wygl.yz.Response.apply.mall.MerchantGoodsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of a shop: picture, name, description, price and monthly sales. While the shop is open
 * (default version) each row has a -/count/+ stepper for the cart; the - and count show only once
 * the goods is in the cart.
 */
public class GoodsAdapter extends BaseAdapter {
    private List<MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean> goods = new ArrayList<>();
    /**
     * Starts true, so the stepper shows until setShopOpen(false) is called.
     */
    private boolean shopOpen = true;
    private OnCartClickListener onCartClickListener;

    public GoodsAdapter() {
    }

    public void setOnCartClickListener(OnCartClickListener onCartClickListener) {
        this.onCartClickListener = onCartClickListener;
    }

    public void setShopOpen(boolean shopOpen) {
        this.shopOpen = shopOpen;
    }

    public void setGoods(List<MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean> goods) {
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
        final GoodsRowHolder holder = GoodsRowHolder.of(convertView, parent);
        MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean item = goods.get(position);
        holder.showPicture(item.getGoodPic());
        holder.nameText.setText(item.getName());
        // Monthly sales text appears only for a non-empty count; "15" gives "月售15".
        String sales = item.getMonthOrder() != null && item.getMonthOrder().length() > 0 ? "月售" + item.getMonthOrder() : "";
        // Description and sales are joined by two spaces, for example "Fresh  月售15". Without a
        // description only the sales text is used. When both are empty, showDescription hides the
        // line.
        holder.showDescription(item.getDescription() != null && item.getDescription().length() > 0
                ? item.getDescription() + (sales.length() > 0 ? "  " + sales : "") : sales);
        holder.showPrice(item.getPrice());
        if (shopOpen) {
            // With a quantity of 0 only the plus image shows. A quantity of 3 also shows the minus
            // image and "3".
            int quantity = parseQuantity(item.getCartQuantity());
            holder.minusImage.setVisibility(quantity > 0 ? View.VISIBLE : View.GONE);
            holder.quantityText.setVisibility(quantity > 0 ? View.VISIBLE : View.GONE);
            holder.quantityText.setText(String.valueOf(quantity));
            holder.addImage.setVisibility(View.VISIBLE);
        } else {
            holder.minusImage.setVisibility(View.GONE);
            holder.quantityText.setVisibility(View.GONE);
            holder.addImage.setVisibility(View.GONE);
        }
        // Listeners are attached even when the shop is closed. The images are then gone, so they
        // cannot be tapped.
        holder.minusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCartClickListener != null) {
                    // The cast holds because this listener is only attached to the minus
                    // ImageView.
                    onCartClickListener.onMinusClick(position, (ImageView) v);
                }
            }
        });
        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCartClickListener != null) {
                    onCartClickListener.onAddClick(position, (ImageView) v);
                }
            }
        });
        return holder.itemView;
    }

    /**
     * Null, empty or non-numeric text gives 0. Surrounding spaces are trimmed, so " 3 " gives 3.
     */
    private static int parseQuantity(String quantity) {
        try {
            return quantity == null || quantity.length() == 0 ? 0 : Integer.parseInt(quantity.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
