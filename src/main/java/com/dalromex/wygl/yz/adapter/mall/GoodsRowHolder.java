/*
 * Looks up the views of one goods row once and keeps them on the row's tag, so adapters can reuse
 * a recycled row without searching its views again. Adapters call of() in getView, then fill the
 * parts they use through the show methods or the public fields. A fresh row has picture,
 * description, stepper and action button hidden. A recycled row keeps whatever its last bind
 * showed, so an adapter has to set each optional part it uses on every bind.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalromex.wygl.yz.R;

/**
 * Views of the shared goods row (R.layout.item_goods): picture, name, description, price, the
 * -/count/+ stepper and an action button. Parts a list does not fill stay hidden.
 */
public class GoodsRowHolder {
    public final View itemView;
    public final ImageView picImage;
    public final TextView nameText;
    public final TextView descText;
    public final TextView priceText;
    public final ImageView minusImage;
    public final TextView quantityText;
    public final ImageView addImage;
    public final TextView actionButton;

    private GoodsRowHolder(View itemView) {
        this.itemView = itemView;
        picImage = (ImageView) itemView.findViewById(R.id.ivGoodsPic);
        nameText = (TextView) itemView.findViewById(R.id.tvGoodsName);
        descText = (TextView) itemView.findViewById(R.id.tvGoodsDesc);
        priceText = (TextView) itemView.findViewById(R.id.tvGoodsPrice);
        minusImage = (ImageView) itemView.findViewById(R.id.ivMinus);
        quantityText = (TextView) itemView.findViewById(R.id.tvQuantity);
        addImage = (ImageView) itemView.findViewById(R.id.ivAdd);
        actionButton = (TextView) itemView.findViewById(R.id.tvGoodsAction);
    }

    /** Inflates a new row with every optional part hidden. */
    public static GoodsRowHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        GoodsRowHolder holder = new GoodsRowHolder(view);
        // Storing the holder as the tag is what lets of() find it again on a recycled row.
        view.setTag(holder);
        holder.picImage.setVisibility(View.GONE);
        holder.descText.setVisibility(View.GONE);
        holder.minusImage.setVisibility(View.GONE);
        holder.quantityText.setVisibility(View.GONE);
        holder.addImage.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.GONE);
        return holder;
    }

    /** The holder of a recycled row, or a new row when there is none. */
    public static GoodsRowHolder of(View convertView, ViewGroup parent) {
        // A recycled view without a GoodsRowHolder tag is not reused; a new row is inflated
        // instead.
        if (convertView != null && convertView.getTag() instanceof GoodsRowHolder) {
            return (GoodsRowHolder) convertView.getTag();
        }
        return create(parent);
    }

    public void showPicture(String url) {
        picImage.setVisibility(View.VISIBLE);
        // A null or empty URL shows the placeholder image directly. Otherwise Glide loads the URL
        // into the view, showing the placeholder until the image arrives.
        if (url == null || url.length() == 0) {
            picImage.setImageResource(R.mipmap.adp_ic_image);
        } else {
            Glide.with(itemView.getContext()).load(url).placeholder(R.mipmap.adp_ic_image).into(picImage);
        }
    }

    public void showDescription(CharSequence text) {
        // Null or empty text hides the line; any other text shows it.
        descText.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
        descText.setText(text);
    }

    /** Shows a price as "￥price"; an empty price shows nothing. */
    public void showPrice(String price) {
        priceText.setText(price != null && price.length() > 0 ? "￥" + price : "");
    }

    public void showQuantity(String quantity) {
        // Always makes the count visible, whatever state a recycled row had.
        quantityText.setVisibility(View.VISIBLE);
        quantityText.setText(quantity);
    }

    public void showAction(int textRes, View.OnClickListener listener) {
        // The listener replaces any listener set on this button by an earlier bind of the row.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(textRes);
        actionButton.setOnClickListener(listener);
    }
}
