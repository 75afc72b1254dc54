/*
 * Shows a paged list of contacts in one contact type, taken from the "contactTypeId" intent extra,
 * with the type name from UserPrefs as the title. The paging works like the other contact lists:
 * refresh and reload restart at page 1, and load-more asks for the next page until hasNoMore is
 * set. Requests are built in this activity's own params map, serialized to JSON and posted.
 * Tapping a row is handled by ContactTypeItemClickListener.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.PageContactsByTypeResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.contacts.ContactTypeAdapter;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人分类列表
 */
public class ContactTypeListActivity extends BaseToolbarActivity implements View.OnClickListener, XListViewListener {

    XListView listView;
    LoadFailView loadFailView;
    EmptyView emptyView;
    /**
     * When true, onLoadMore only stops the footer and shows the "no more content" toast. onRefresh
     * clears it.
     */
    boolean hasNoMore;

    private String contactTypeId;

    private String paramJson;


    ContactTypeAdapter adapter;
    List<PageContactsByTypeResponse.Contacts> contactList;


    /**
     * Sent as a string with every request.
     */
    private int pageSize = 15;

    /**
     * The last page number requested. It is reset to 0 and then pre-incremented, so the first
     * request asks for page 1.
     */
    int pageIndex = 0;
    /**
     * A map owned by this activity and reused for every request. Each call overwrites the same
     * three keys, so no stale keys build up.
     */
    private Map<String, String> params = new HashMap<>();

    private void loadFirstPage() {
        onRefresh();
    }

    private void initViews() {
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        loadFailView.setOnReloadClickListener(this);
        listView = (XListView) findViewById(R.id.lv_contact);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        adapter = new ContactTypeAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ContactTypeItemClickListener(this));
    }


    @Override
    public void onRefresh() {
        // The reset must come before the ++pageIndex below, so a refresh always asks for page "1".
        pageIndex = 0;
        hasNoMore = false;
        params.put("pageSize", "" + pageSize);
        params.put("pageIndex", "" + (++pageIndex));
        params.put("contactTypeId", contactTypeId);
        paramJson = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getContactsByTypeUrl, paramJson, true, true, new ContactTypeFirstPageCallback(this));
    }

    @Override
    public void onLoadMore() {
        if (!hasNoMore) {
            params.put("pageSize", "" + pageSize);
            // The pre-increment advances pageIndex as soon as the request is sent, before the
            // response arrives.
            params.put("pageIndex", "" + ++pageIndex);
            params.put("contactTypeId", contactTypeId);
            paramJson = new Gson().toJson(params);
            NetworkApi.postJsonWithDialog(this, ServerConfig.getContactsByTypeUrl, paramJson, true, false, new ContactTypeNextPageCallback(this));
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getContext(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_contact_type;
    }


    @Override
    public String getTitleString() {
        return UserPrefs.getContactTypeName(STApplication.getInstance());
    }


    /**
     * Reached only from the load-fail view's reload control, which restarts at page 1.
     */
    @Override
    public void onClick(View view) {
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadFirstPage, because onRefresh puts it into the request.
        contactTypeId = getIntent().getStringExtra("contactTypeId");
        initViews();
        loadFirstPage();
    }



}
