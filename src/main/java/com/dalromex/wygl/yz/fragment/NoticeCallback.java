/*
 * Shows the first notice of a paged notice response in the CostMainFragment's notice panel, or
 * hides the panel when the page holds no notices. The chosen notice is kept on the fragment so
 * NoticeClickListener can read its id later.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.notice.PageNoticeResponse;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

class NoticeCallback extends ResponseCallback<PageNoticeResponse> {
    final CostMainFragment fragment;
    NoticeCallback(CostMainFragment f){
        this.fragment = f;
    }
    @Override
    public void onError(String msg) {

    }

    public void handleNotice(PageNoticeResponse notice) {
        List<PageNoticeResponse.Notice> noticeList = notice.getResult().getList();
        if(noticeList.size() > 0){
            fragment.noticeLayout.setVisibility(View.VISIBLE);
            // Only the first item is displayed; for example, a page of three notices shows
            // notices[0] and stores it as fragment.notice.
            fragment.notice = noticeList.get(0);
            fragment.noticeTitleView.setText(fragment.notice.getNoticeTitle());
            fragment.noticeContentView.setText(fragment.notice.getNoticeTypeValue());
            fragment.noticeDateView.setText(DateUtils2.formatDate(fragment.notice.getNoticeTime()));
        }else {
            // An empty list is the only case that hides the panel; fragment.notice keeps whatever
            // value it had before.
            fragment.noticeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(PageNoticeResponse result) {
        handleNotice(result);
    }
}
