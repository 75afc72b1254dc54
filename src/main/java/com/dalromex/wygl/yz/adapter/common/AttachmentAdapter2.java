/*
 * Shows a list of uploaded files that it keeps by reference rather than copying. Each bind hides
 * the delete mark, then either loads a photo through Glide from a URL built from
 * GlideImageLoader2.downloadUrl and the file's path, or shows the video icon. The caller calls
 * notifyDataSetChanged after setData.
 */
package com.dalromex.wygl.yz.adapter.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.repair.PageUploadFilesResponse;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only grid of the files uploaded with a repair or suggestion: photos are loaded from the
 * server's download address of their path, other files show a placeholder.
 */
public class AttachmentAdapter2 extends BaseAdapter {
    private List<PageUploadFilesResponse.UploadFile> files = new ArrayList<>();

    public AttachmentAdapter2() {
    }

    public void setData(List<PageUploadFilesResponse.UploadFile> files) {
        // Null becomes an empty list, so getCount returns 0.
        this.files = files != null ? files : new ArrayList<PageUploadFilesResponse.UploadFile>();
    }

    /** Same as {@link #setData(List)}. */
    public void setList(List<PageUploadFilesResponse.UploadFile> files) {
        setData(files);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment, parent, false);
        }
        ImageView photoImage = (ImageView) convertView.findViewById(R.id.ivAttachment);
        // Hidden on every bind because the layout is shared with the editable grid, where the mark
        // is visible.
        convertView.findViewById(R.id.ivAttachmentDelete).setVisibility(View.GONE);
        PageUploadFilesResponse.UploadFile file = files.get(position);
        if (file.getFileType() == PageUploadFilesResponse.TYPE_PHOTO) {
            String thumb = file.getThumbPath();
            // The thumbnail path is preferred when it is non-empty, and null or "" falls back to
            // the full path. For example, thumbnail "" with path "a/b.jpg" loads downloadUrl +
            // "a/b.jpg".
            Glide.with(parent.getContext()).load(GlideImageLoader2.downloadUrl + (thumb != null && thumb.length() > 0 ? thumb : file.getPath()))
                    .placeholder(R.mipmap.adp_ic_image).into(photoImage);
        } else {
            // Any type other than TYPE_PHOTO gets the video icon.
            photoImage.setImageResource(R.mipmap.adp_ic_video);
        }
        return convertView;
    }
}
