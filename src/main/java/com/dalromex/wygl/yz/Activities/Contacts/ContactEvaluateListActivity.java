/*
 * Shows a paged list of ratings for the contact whose id arrives in the "contactId" intent extra.
 * onCreate binds the views and then asks for page 1. Pull-to-refresh and the load-fail reload
 * button both start again from page 1. Load-more asks for the next page unless hasNoMore is set.
 * Each request is built from the inherited param map, posted as JSON, and handed to a first-page
 * or next-page callback.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.PageContactRatedResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.contacts.ContactRatedAdapter;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

/**
 * 联系人评价列表
 */
public class ContactEvaluateListActivity extends BaseToolbarActivity implements View.OnClickListener, XListViewListener {

    XListView listView;
    LoadFailView loadFailView;
    EmptyView emptyView;
    /**
     * When true, onLoadMore sends no request and only stops the footer and shows the "no more
     * content" toast. onRefresh resets it to false.
     */
    boolean hasNoMore;

    private String contactId;

    ContactRatedAdapter adapter;
    List<PageContactRatedResponse.ContactRated> ratedList;


    /**
     * Sent as a string with every request.
     */
    private int pageSize = 15;

    /**
     * Holds the last page number requested, counting from 1. onRefresh resets it to 0 and
     * pre-increments it, so page 1 is sent. Each load-more then sends 2, 3, and so on.
     */
    int pageIndex = 0;


    private void initViews() {
        contactId = getIntent().getStringExtra("contactId");
        listView = (XListView) findViewById(R.id.lvContactEvaluate);
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        loadFailView.setOnReloadClickListener(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        adapter = new ContactRatedAdapter();
        listView.setAdapter(adapter);

    }

    /**
     * Delegates to onRefresh, so the first load and a refresh build the same request.
     */
    private void loadFirstPage() {
        onRefresh();
    }



    @Override
    public void onRefresh() {
        // The reset must come before the ++pageIndex below, or a refresh would ask for a later
        // page instead of page "1".
        pageIndex = 0;
        hasNoMore = false;
        param.put("contactId", contactId);
        param.put("pageSize", "" + pageSize);
        param.put("pageIndex", "" + (++pageIndex));
        paramJsonString = new Gson().toJson(param);
        // The response goes to ContactRatedCallback, a different callback from the one load-more
        // uses.
        NetworkApi.postJsonWithDialog(this, ServerConfig.pageContactRatedUrl, paramJsonString, false, false, new ContactRatedCallback(this));
    }

    @Override
    public void onLoadMore() {
        if (!hasNoMore) {
            param.put("contactId", contactId);
            param.put("pageSize", "" + pageSize);
            // The pre-increment moves pageIndex forward as soon as the request is sent, before any
            // response arrives.
            param.put("pageIndex", "" + ++pageIndex);
            paramJsonString = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog(this, ServerConfig.pageContactRatedUrl, paramJsonString, false, false, new ContactRatedNextPageCallback(this));
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getContext(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_contact_evalute_list;
    }



    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_evaluate_detail);
    }


    /**
     * The only view registered for clicks is the load-fail view's reload control, so any click
     * reloads from page 1.
     */
    @Override
    public void onClick(View view) {
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because it reads contactId, which onRefresh puts into the
        // request.
        initViews();
        loadFirstPage();
    }



}
