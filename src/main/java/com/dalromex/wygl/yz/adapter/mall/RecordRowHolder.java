/*
 * Holds the views of one record row for the list adapters, which call of() for every row and then
 * the show methods for just the parts they use. of() reuses the holder kept as the view's tag, or
 * inflates a new row. Each time it hides the tick box, picture, subtitle, time and action button,
 * clears the value text and drops the old click listener, so nothing carries over from the row a
 * recycled view showed before. Title and value text stay visible and are left to the caller.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalromex.wygl.yz.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Views of the shared record row (R.layout.item_record): tick box, picture, title, subtitle,
 * time, a value on the right and an action button. Parts a list does not fill stay hidden.
 */
public class RecordRowHolder {
    public final View itemView;
    public final CheckBox checkBox;
    public final ImageView picImage;
    public final TextView titleText;
    public final TextView subText;
    public final TextView timeText;
    public final TextView valueText;
    public final TextView actionButton;

    private RecordRowHolder(View itemView) {
        this.itemView = itemView;
        checkBox = (CheckBox) itemView.findViewById(R.id.cbRecord);
        picImage = (ImageView) itemView.findViewById(R.id.ivRecordPic);
        titleText = (TextView) itemView.findViewById(R.id.tvRecordTitle);
        subText = (TextView) itemView.findViewById(R.id.tvRecordSub);
        timeText = (TextView) itemView.findViewById(R.id.tvRecordTime);
        valueText = (TextView) itemView.findViewById(R.id.tvRecordValue);
        actionButton = (TextView) itemView.findViewById(R.id.tvRecordAction);
    }

    /** The holder of a recycled row, or a new row when there is none; optional parts start hidden. */
    public static RecordRowHolder of(View convertView, ViewGroup parent) {
        RecordRowHolder holder;
        // The instanceof check also turns away a recycled view whose tag is not a RecordRowHolder,
        // which then gets a fresh row instead of a failing cast.
        if (convertView != null && convertView.getTag() instanceof RecordRowHolder) {
            holder = (RecordRowHolder) convertView.getTag();
        } else {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it; the list adds it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
            holder = new RecordRowHolder(view);
            view.setTag(holder);
        }
        holder.checkBox.setVisibility(View.GONE);
        holder.picImage.setVisibility(View.GONE);
        holder.subText.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.GONE);
        // Dropping the listener stops a recycled row's button from firing the callback of the row
        // it showed before.
        holder.actionButton.setOnClickListener(null);
        holder.valueText.setText("");
        return holder;
    }

    /**
     * A null or empty URL shows the default image at once without a Glide load; otherwise the
     * default shows as a placeholder until the picture arrives.
     */
    public void showPicture(String url) {
        picImage.setVisibility(View.VISIBLE);
        if (url == null || url.length() == 0) {
            picImage.setImageResource(R.mipmap.adp_ic_image);
        } else {
            Glide.with(itemView.getContext()).load(url).placeholder(R.mipmap.adp_ic_image).into(picImage);
        }
    }

    public void showSub(CharSequence text) {
        subText.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
        subText.setText(text);
    }

    public void showTime(CharSequence text) {
        timeText.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
        timeText.setText(text);
    }

    /** Shows a time in ms with the pattern; 0 or less shows nothing. */
    public void showTime(long millis, String pattern) {
        // For example a time of 0 or a negative time passes an empty string, so showTime hides the
        // time view.
        showTime(millis > 0 ? new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis)) : "");
    }

    public void showChecked(boolean checked) {
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(checked);
    }

    public void showAction(CharSequence text, View.OnClickListener listener) {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(text);
        actionButton.setOnClickListener(listener);
    }
}
