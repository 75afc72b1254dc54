/*
 * Item click handler for the notice list. It records the opened message's index and read status on
 * the notice screen, then opens the detail screen with that message id.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalromex.wygl.yz.Response.mine.PageMessageResponse;

/**
 * 通知点击详情
 * */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final MessageNoticeActivity activity;

    NoticeItemClickListener(MessageNoticeActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list view counts its header as position 0, so tapping the first message gives
        // position 1 and adapter index 0.
        activity.position = position-1;//adapter没有把头部减去
        PageMessageResponse.Message message=(PageMessageResponse.Message)activity.adapter.getItem(position-1);
        activity. readPending= message.getReadStatus();
        Intent intent = new Intent(activity, MessageDetailActivityNotice.class);
        intent.putExtra("messageId", message.getMessageId());
        activity.startActivity(intent);
    }
}
