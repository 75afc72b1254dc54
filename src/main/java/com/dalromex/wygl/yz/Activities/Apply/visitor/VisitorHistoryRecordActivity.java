/*
 * Lists the owner's visitor passes a page at a time and handles three actions on them: opening
 * one, sharing one, and deleting several at once. onCreate binds the views, builds the list
 * adapter and the share-title adapter, subscribes to RxBus, then loads page 1. Paging state
 * (pageIndex, noMoreData) is shared with the package-level callbacks, which take this activity and
 * fill the list. Every request is built from the inherited param map. Because the RxBus
 * subscription can reload this screen, it must be released in onDestroy.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Entities.VisitorQrcode;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.adapter.common.PurposeAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.ShareDialog;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;

/**
 * The visitor passes the owner has issued, newest first, paged 15 at a time. A row opens the pass
 * detail; its share button offers the share channels. The header button switches to a select mode
 * in which the ticked passes are deleted together.
 */
public class VisitorHistoryRecordActivity extends BaseTwoActivity implements XListViewListener,
        AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.listView)
    XListView listView;
    @BindView(R.id.llNoKr)
    LinearLayout llNoKr;

    Context context;
    List<VisitorQrcode> dataList = new ArrayList<>();
    VisitorHistoryAdapter listAdapter;
    /**
     * onLoadMore reads this to skip the request once the end is reached; refreshList sets it back
     * to false.
     */
    boolean noMoreData = false;

    /**
     * Page number sent to the server, starting at 1. For example, after two load-mores the request
     * carries pageIndex 3 and pageSize 15; refreshList puts it back to 1.
     */
    int pageIndex = 1;
    private final int pageSize = 15;
    private PurposeAdapter shareAdapter;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_history_record);
        ButterKnife.bind(this);
        context = this;
        setTitleText("访客通行记录");
        // The label starts as the edit text; onClick swaps it with the delete text each time the
        // select mode flips.
        functionButton.setText("编辑");
        functionButton.setOnClickListener(this);

        listAdapter = new VisitorHistoryAdapter(this);
        // Both pull gestures are on; XListView reports them to onRefresh and onLoadMore through
        // the listener set below.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        // The share titles are read once from the share_titles array, and this one adapter is
        // reused by every ShareDialog.
        shareAdapter = new PurposeAdapter();
        ArrayList<String> shareTitles = new ArrayList<>();
        Collections.addAll(shareTitles, getResources().getStringArray(R.array.share_titles));
        shareAdapter.setData(shareTitles);

        // A pass deleted on the detail screen posts "DELETE_VISITORS_SUCCESS"; the list reloads.
        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new DeleteEventAction(this));
        // The first page loads as soon as the screen is built.
        refreshList();
    }

    /**
     * Loads the first page again; HistoryLoadCallback replaces the rows.
     */
    final void refreshList() {
        // The reset comes before the request, so the request asks for page 1 and load-more works
        // again after the end was reached.
        pageIndex = 1;
        noMoreData = false;
        requestPage(new HistoryLoadCallback(this));
    }

    private void requestPage(com.dalromex.wygl.yz.net.ResponseCallback<com.dalromex.wygl.yz.Response.apply.visitor.VisitorQrcodeListResponse> callback) {
        // Only put is called here, so these three keys are overwritten on each call and every
        // request carries the current pageIndex.
        param.put("regionId", UserPrefs.getRegionId());
        param.put("pageIndex", pageIndex + "");
        param.put("pageSize", pageSize + "");
        String json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getVisitorQrcodeListUrl, json, false, false, callback);
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onLoadMore() {
        // No request is made here, so no callback will stop the load-more indicator; it is stopped
        // at once.
        if (noMoreData) {
            listView.stopLoadMore();
            ToastUtils.showToast(context, "已经到底了");
        } else {
            // The page number goes up before the request, so requestPage asks for the next page.
            pageIndex++;
            requestPage(new HistoryRefreshCallback(this));
        }
    }

    /**
     * Called by a row's share button.
     */
    final void share(VisitorQrcode qrcode) {
        // The listener gets this pass's key, effective number and begin and end times; the dialog
        // lists the shareAdapter titles.
        ShareDialog dialog = new ShareDialog(context, shareAdapter, new HistoryShareListener(this,
                qrcode.getQrcodeKey(), qrcode.getEffecNumber(), qrcode.getKeyBeginTime(), qrcode.getKeyEndTime()));
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // XListView puts a header row above the adapter's rows.
        int index = position - listView.getHeaderViewsCount();
        // Drops taps that fall outside the adapter's rows: with one header, position 0 gives index
        // -1, and a tap below the last row gives an index equal to or above the count.
        if (index < 0 || index >= listAdapter.getCount()) {
            return;
        }
        VisitorQrcode qrcode = (VisitorQrcode) listAdapter.getItem(index);
        // In select mode a tap flips the row's tick rather than opening it, and the list is
        // redrawn to show the change.
        if (listAdapter.isEditMode()) {
            qrcode.setSelect(!qrcode.isSelect());
            listAdapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(context, VisitorsTrafficDetailActivity.class);
            intent.putExtra("visitorQrcode", qrcode);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.functionBtn:
                // The first press enters select mode. The second press reads the ticked ids, then
                // leaves select mode and deletes them; the ids are read before the mode is left.
                if (!listAdapter.isEditMode()) {
                    listAdapter.setEditMode(true);
                    functionButton.setText("删除");
                } else {
                    String codeIdList = listAdapter.getSelectedCodeIds();
                    listAdapter.setEditMode(false);
                    functionButton.setText("编辑");
                    // An empty id string means nothing was ticked: the mode is left and no request
                    // is sent.
                    if (!codeIdList.equals("")) {
                        deleteSelected(codeIdList);
                    }
                }
                // The list is redrawn in both branches so the rows follow the new mode.
                listAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void deleteSelected(String codeIdList) {
        // Cleared first so the body holds only codeIdList; cleared again afterwards so codeIdList
        // is not sent with the next page request, since requestPage only overwrites its own keys.
        param.clear();
        param.put("codeIdList", codeIdList);
        String json = new Gson().toJson(param);
        param.clear();
        NetworkApi.postJsonWithDialog(this, ServerConfig.deleteVisitorQrcodeUrl, json, true, false,
                new DeleteSelectedCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to UMShareAPI so that share flows started from the ShareDialog
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops DeleteEventAction from reloading this screen after it has been
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
