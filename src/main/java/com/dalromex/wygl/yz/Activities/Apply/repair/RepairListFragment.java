/*
 * Shows the repair posts for the stored region as a paged list with pull-to-refresh and load-more.
 * onRefresh asks for page 1 and onLoadMore for the next page. Both build their body from the
 * shared param map and call the same endpoint, but use separate callbacks for the first page and
 * later pages; noMoreData stops further paging. Row taps open RepairDetailActivity. The adapter's
 * cancel action opens a confirm dialog, and its evaluate action opens RepairEvaluationActivity. A
 * broadcast receiver registered on the host activity lives until onDestroy.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.repair.PagePostResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.dialog.MyDialogBuilder;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业服务列表
 */
public class RepairListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, com.dalromex.wygl.yz.adapter.repair.OnRepairDeleteListener, com.dalromex.wygl.yz.adapter.repair.OnRepairEvaluateListener, XListViewListener {

    XListView listView;
    com.dalromex.wygl.yz.adapter.repair.RepairListAdapter adapter;

    LoadFailView loadFailView;
    EmptyView emptyView;

    /**
     * Last JSON body sent, rebuilt from param before each request.
     */
    private String requestParams;
    private RepairReceiver refreshReceiver;

    /**
     * Rows requested per page.
     */
    private int pageSize = 15;
    /**
     * Page last requested: 0 before the first request and incremented before each send.
     */
    int pageIndex = 0;
    /**
     * When true, onLoadMore sends nothing; it only stops the footer and shows a toast.
     */
    boolean noMoreData = false;
    List<PagePostResponse.Post> posts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repair_list;
    }

    @Override
    public void initViews() {

        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        // The fail view's retry calls onClick here, which reloads page 1.
        loadFailView.setOnRetryListener(this);

        listView = (XListView) findViewById(R.id.lvRepair);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        adapter = new com.dalromex.wygl.yz.adapter.repair.RepairListAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setOnRepairDeleteListener(this);
        adapter.setOnRepairEvaluateListener(this);

        // The first page is requested before the receiver is registered.
        startRefresh();
        registerRefreshReceiver();
    }

    //加载（刷新后更新）列表
    final void startRefresh() {
        onRefresh();
    }

    //fresh data callback
    @Override
    public void onRefresh() {
        // Resets the index so that the pre-increment below requests page 1, and lets load-more
        // ask for the pages after it again.
        pageIndex = 0;
        noMoreData = false;
        // param is shared with onLoadMore and cancelRepair, so every list key is set again before
        // serializing.
        param.put("regionId", UserPrefs.getRegionId());
        param.put("pageSize", pageSize + "");
        param.put("pageIndex", ++pageIndex + "");
        param.put("filter", "");
        requestParams = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getMyPostsUrl, requestParams, false, false,
                new RepairListFirstPageCallback(this));
    }

    //Load More data
    @Override
    public void onLoadMore() {
        // Each call moves pageIndex forward before sending. For example, after a refresh asked for
        // page 1, the first load-more asks for page 2 with pageSize 15.
        if (!noMoreData) {
            Logger.debug(UserPrefs.getRegionId());
            param.put("regionId", UserPrefs.getRegionId());
            param.put("pageSize", pageSize + "");
            param.put("pageIndex", ++pageIndex + "");
            param.put("filter", "");
            requestParams = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getMyPostsUrl, requestParams, false, false,
                    new RepairListPageCallback(this));
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Click from the fail view's retry: reloads from page 1.
        onRefresh();
    }

    /**
     * Listens for both "com.dalromex.wygl.yz.activity.repair" and "REPAIR_SUCCESS". The receiver
     * is registered on the host activity, so onDestroy unregisters it from that same activity.
     */
    private void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalromex.wygl.yz.activity.repair");
        intentFilter.addAction("REPAIR_SUCCESS");
        refreshReceiver = new RepairReceiver(this);
        getActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is lowered by one before the adapter is read, so list position 1 reads
        // item 0.
        PagePostResponse.Post post = (PagePostResponse.Post) adapter.getItem(position - 1);
        Intent intent = new Intent(getContext(), RepairDetailActivity.class);
        intent.putExtra("postId", post.getPostId());
        startActivity(intent);
    }

    @Override
    public void showCancelDialog(final int position, final int postStatus) {
        DeleteRepairListener confirmListener = new DeleteRepairListener(this, position);
        MyDialogBuilder mMyDialogBuilder = new MyDialogBuilder(getActivity());
        mMyDialogBuilder.setTitle("");
        mMyDialogBuilder.setMessage(AppUtils.getString2(R.string.txt_is_repeal_repair));
        mMyDialogBuilder.setNegativeButton(getContext().getResources().getString(R.string.txt_cancel), null);
        mMyDialogBuilder.setPositiveButton(getContext().getResources().getString(R.string.txt_confirm), confirmListener);
        Dialog dialog1 = mMyDialogBuilder.create(2, 1);
        dialog1.setCancelable(false);
        dialog1.show();
    }

    /**
     * Reads the row at the given position without shifting it, and posts that row's post id to the
     * cancel endpoint. RepairBackoutCallback receives the same position to handle the reply.
     */
    final void cancelRepair(int position) {
        PagePostResponse.Post post = (PagePostResponse.Post) adapter.getItem(position);
        param.put("postId", post.getPostId());
        requestParams = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.cancelPostUrl, requestParams, false, false,
                new RepairBackoutCallback(this, position));
    }

    @Override
    public void onEvaluateClick(int position) {
        PagePostResponse.Post post = (PagePostResponse.Post) adapter.getItem(position);
        // Only status 4 opens the evaluation screen; for other statuses the tap does nothing.
        if (4 == post.getStatus()) {
            Intent intent = new Intent(getContext(), RepairEvaluationActivity.class);
            intent.putExtra("postId", post.getPostId());
            startActivity(intent);
        }
    }
}
