/*
 * Shows the caller's attachment list in a grid, keeping that list itself rather than a copy, so
 * the caller's additions and removals appear at the next notifyDataSetChanged. Each bind picks
 * either an icon or a Glide load for the cell and rewires the delete mark with the row's position.
 * Removing the attachment is left to the listener.
 */
package com.dalromex.wygl.yz.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.upload.Attachment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the photos and videos picked for a new repair or suggestion. Each cell shows the local
 * file (a video as a placeholder) and a delete mark that reports its position to the
 * {@link DeleteListener}.
 */
public class AttachmentAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never null, because null input becomes an empty list.
     */
    private List<Attachment> attachments = new ArrayList<>();
    private DeleteListener deleteListener;

    public AttachmentAdapter(Context context) {
        this.context = context;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments != null ? attachments : new ArrayList<Attachment>();
    }

    /** Same as {@link #setAttachments(List)}. */
    public void setData(List<Attachment> attachments) {
        setAttachments(attachments);
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_attachment, parent, false);
        }
        ImageView photoImage = (ImageView) convertView.findViewById(R.id.ivAttachment);
        ImageView deleteImage = (ImageView) convertView.findViewById(R.id.ivAttachmentDelete);
        Attachment attachment = attachments.get(position);
        // Media always shows the video icon, and a photo without a path shows the image icon; only
        // a photo with a path is loaded from disk.
        if (attachment.getType() == Attachment.TYPE_MEDIA || attachment.getFilePath() == null) {
            photoImage.setImageResource(attachment.getType() == Attachment.TYPE_MEDIA
                    ? R.mipmap.adp_ic_video : R.mipmap.adp_ic_image);
        } else {
            // Glide shows the image icon while the file loads.
            Glide.with(context).load(new File(attachment.getFilePath()))
                    .placeholder(R.mipmap.adp_ic_image).into(photoImage);
        }
        // The same layout is used elsewhere with this mark hidden, so it is shown explicitly on
        // every bind.
        deleteImage.setVisibility(View.VISIBLE);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
        return convertView;
    }
}
