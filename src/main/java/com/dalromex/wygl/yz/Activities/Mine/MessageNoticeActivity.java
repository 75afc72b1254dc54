/*
 * Paged list of notice messages with pull-to-refresh and load-more. onCreate wires the XListView
 * with this activity as its listener and refreshes once. requestPage restarts at page 1 with
 * PageMessageCallback, while onLoadMore asks for the next page with MessageNoticeListCallback
 * until noMoreData is set. onResume uses readPending and position to mark one row as read.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.PageMessageResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.message.MessageListAdapter;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

/**
 * 消息中心－通知公告
 */
public class MessageNoticeActivity extends BaseToolbarActivity
        implements View.OnClickListener, XListViewListener {

    LoadFailView loadFailView;
    XListView listView;
    EmptyView emptyView;

    MessageListAdapter adapter;
    List<PageMessageResponse.Message> messages;
    /**
     * Adapter index of the row that onResume marks as read.
     */
    int position;

    /**
     * Starts at 2; onResume acts only when it is 1.
     */
    int readPending = 2;
    private int pageSize = 15;//每页总数
    int pageIndex = 0;//当前页数
    /**
     * Reset by requestPage; while true, onLoadMore sends nothing.
     */
    boolean noMoreData;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        loadFailView.setOnRetryListener(this);
        listView = (XListView) findViewById(R.id.lvNotices);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        adapter = new MessageListAdapter();
        listView.setAdapter(adapter);
        // Row taps go to a NoticeItemClickListener that holds this activity.
        listView.setOnItemClickListener(new NoticeItemClickListener(this));
        // The first load happens here, after the adapter is attached.
        onRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_owner_notice_message;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_notice_information);
    }

    @Override
    public void onClick(View v) {
        onRefresh();
    }

    private void requestPage(boolean dialog) {
        // Resetting to 0 and then pre-incrementing sends pageIndex "1" with pageSize "15".
        pageIndex = 0;
        noMoreData = false;
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageIndex", String.valueOf(++pageIndex));
        paramJsonString = new Gson().toJson(param);
        // onRefresh passes true for the flag named dialog; the following flag is false in every
        // request in this class.
        NetworkApi.postJsonWithDialog(this, ServerConfig.getMessagesUrl, paramJsonString, dialog,
                false, new PageMessageCallback(this));
    }

    @Override
    public void onRefresh() {
        requestPage(true);
    }

    @Override
    public void onLoadMore() {
        if (!noMoreData) {
            param.put("pageSize", String.valueOf(pageSize));
            // Pre-increment: after a refresh at page 1, the next load sends 2. A failed load rolls
            // this back, so the next load asks for that page again.
            param.put("pageIndex", String.valueOf(++pageIndex));
            paramJsonString = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog(this, ServerConfig.getMessagesUrl, paramJsonString, true,
                    false, new MessageNoticeListCallback(this));
        } else {
            // At the end of the data no request is sent: the list leaves its load-more state,
            // changes its footer text and shows a toast.
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getInstance(), "已到底部，木有内容啦", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mark the opened message as read
        if (readPending == 1) {
            ((PageMessageResponse.Message) adapter.getItem(position)).setReadStatus(2);
            adapter.notifyDataSetChanged();
        }
    }

}
