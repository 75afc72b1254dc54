/*
 * Shows a complaint's attachments as read-only thumbnails. Each row reuses the attachment layout
 * with its delete icon hidden, then either loads the file path through Glide or sets the fixed
 * adp_ic_video icon. The items list comes from DataListAdapter.
 */
package com.dalromex.wygl.yz.adapters.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalromex.wygl.yz.Entities.ComplaintFileModel;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Files attached to a complaint: photos (file type 1) are loaded from their path, other files
 * show a placeholder.
 */
public class ComplaintPhotoAdapter extends DataListAdapter<ComplaintFileModel> {
    private static final int TYPE_PHOTO = 1;

    public ComplaintPhotoAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment, parent, false);
            // Hidden only at inflation; recycled views stay hidden because nothing here shows the
            // icon again.
            convertView.findViewById(R.id.ivAttachmentDelete).setVisibility(View.GONE);
        }
        ImageView photoImage = (ImageView) convertView.findViewById(R.id.ivAttachment);
        ComplaintFileModel file = items.get(position);
        // Any file type other than 1 takes the icon branch, so for example type 2 never starts a
        // load.
        if (file.getFileType() == TYPE_PHOTO) {
            // The placeholder shows while loading. Loading into a recycled ImageView replaces the
            // earlier Glide request for that view.
            Glide.with(parent.getContext()).load(file.getPath()).placeholder(R.mipmap.adp_ic_image).into(photoImage);
        } else {
            photoImage.setImageResource(R.mipmap.adp_ic_video);
        }
        return convertView;
    }
}
