/*
 * Shows each premises photo URL in the attachment tile layout, loading it with Glide and showing
 * the default image until it arrives.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Photos of a shop's premises; {@link #getItem(int)} is the photo's URL.
 */
public class ShopEnvironmentAdapter extends DataListAdapter<String> {

    public ShopEnvironmentAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment, parent, false);
            // The tile's delete button is hidden once, on inflation; recycled tiles keep it hidden
            // because nothing here shows it again.
            convertView.findViewById(R.id.ivAttachmentDelete).setVisibility(View.GONE);
        }
        ImageView photoImage = (ImageView) convertView.findViewById(R.id.ivAttachment);
        Glide.with(parent.getContext()).load(items.get(position)).placeholder(R.mipmap.adp_ic_image).into(photoImage);
        return convertView;
    }
}
