/*
 * Lists the user's complaints and suggestions page by page by posting JSON to the page-advice
 * endpoint and handing each response to a callback object that is given this fragment.
 * Pull-to-refresh, the retry view, onResume and a broadcast receiver all lead into onRefresh,
 * which restarts at page 1, while onLoadMore asks for the next page until noMoreData is set. One
 * params map and the requestJson string are shared by every request, so each call rewrites the
 * keys it needs before serialising. Row taps open the detail screen, and the adapter's evaluate
 * and repeal callbacks open SuggestEvaluationActivity or confirm dialogs whose listeners are given
 * this fragment; deleteAdvice posts a removal for one row.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.BaseFragment;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.PageAdviceResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.AdviceListAdapter;
import com.dalromex.wygl.yz.adapter.OnEvaluateClickListener;
import com.dalromex.wygl.yz.adapter.OnRepealClickListener;
import com.dalromex.wygl.yz.net.ApiUrls;
import com.dalromex.wygl.yz.net.HttpClient;
import com.dalromex.wygl.yz.net.SessionUtil;
import com.dalromex.wygl.yz.dialog.ConfirmDialogBuilder;
import com.dalromex.wygl.yz.util.ResourceUtils;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉与建议列表
 */
public class SuggestListFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, OnEvaluateClickListener,
        OnRepealClickListener, XListViewListener
{
    AdviceListAdapter adapter;
    XListView listView;
    List<PageAdviceResponse.Advice> adviceList;
    private String requestJson;
    /**
     * Rows per page, sent as the string "15" in every page request.
     */
    private int pageSize = 15;
    /**
     * Number of the last page requested; onRefresh and onLoadMore advance it by pre-incrementing
     * before each request.
     */
    private int pageIndex = 0;
    /**
     * Checked by onLoadMore; once true, a load-more gesture only closes the footer and shows the
     * end-of-list toast instead of posting.
     */
    boolean noMoreData = false;
    /**
     * One map reused for every request body, so a key put by one request, such as adviceId from
     * deleteAdvice, stays in it for the requests that follow.
     */
    private Map<String, String> params = new HashMap<>();
    LoadFailView loadFailView;
    EmptyView emptyView;
    SuggestRefreshReceiver refreshReceiver;

    @Override
    public int getLayout()
    {
        return R.layout.fragment_suggest_list;
    }

    @Override
    public void onEvaluateClick(int position)
    {
        // The position from the adapter callback indexes the adapter directly, with no header
        // offset as in onItemClick.
        PageAdviceResponse.Advice advice = (PageAdviceResponse.Advice) adapter.getItem(position);
        // Only advice with status 2 may be evaluated; any other status gets a dialog whose wording
        // depends on the advice type.
        if (advice.getStatus() != 2)
        {
            showNotEvaluatedDialog(advice.getType());
        }
        else
        {
            Intent intent = new Intent(getContext(), SuggestEvaluationActivity.class);
            intent.putExtra("adviceId", advice.getAdviceId());
            startActivity(intent);
        }
    }

    /**
     * 显示无法评价对话框
     */
    private void showNotEvaluatedDialog(int type)
    {
        EvaluationDialogListener listener = new EvaluationDialogListener(this);
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(getContext());
        builder.setTitle("");
        if (type == 1)
        {// 投诉
            builder.setMessage(ResourceUtils.getString(R.string.txt_no_complaints_evaluation));
        }
        else
        {// 建议
            builder.setMessage(ResourceUtils.getString(R.string.txt_no_suggest_evaluation));
        }
        builder.setNegativeButton(null, null);
        builder.setPositiveButton(ResourceUtils.getString(R.string.txt_confirm), listener);
        Dialog dialog = builder.create(2);
        // Not cancelable, so the back key and outside taps do not dismiss it and the confirm
        // button is the way out.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 删除投诉建议
     */
    final void deleteAdvice(int position)
    {
        // The callback is also given the position of the row being deleted.
        PageAdviceResponse.Advice advice = (PageAdviceResponse.Advice) adapter.getItem(position);
        // adviceId is added to the shared map, so the serialised body also carries the orgId,
        // page, type and filter keys left by earlier page requests.
        params.put("adviceId", advice.getAdviceId());
        requestJson = new Gson().toJson(params);
        HttpClient
                .post(getContext(), ApiUrls.DELETE_ADVICE, requestJson, true, new AdviceRequestCallback(this, position));
    }

    @Override
    public void onRepealClick(int position, int type)
    {
        RepealDialogListener listener = new RepealDialogListener(this, type, position);
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(getActivity());
        builder.setTitle("");
        // Type 1 asks the user to confirm the repeal and offers a cancel button; any other type
        // shows a cannot-repeal message with no cancel text. Both use the same listener, which is
        // given the type and position.
        if (type == 1)
        {
            builder.setMessage(ResourceUtils.getString(R.string.txt_is_repeal_suggest));
            builder.setNegativeButton(getContext().getResources().getString(R.string.txt_cancel), null);
        }
        else
        {
            builder.setMessage(ResourceUtils.getString(R.string.txt_no_repeal_suggest));
            builder.setNegativeButton(null, null);
        }
        builder.setPositiveButton(getContext().getResources().getString(R.string.txt_confirm), listener);
        Dialog dialog = builder.create(2);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void initViews()
    {
        View rootView = getRootView();
        loadFailView = (LoadFailView) findView(R.id.loadFailView);
        emptyView = (EmptyView) findView(R.id.emptyView);
        // The retry button on the failure view routes to onClick, which reloads page 1.
        loadFailView.setOnRetryClickListener(this);
        listView = (XListView) rootView.findViewById(R.id.lvAdvice);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Load-more is enabled, but its footer view starts hidden.
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        adapter = new AdviceListAdapter(getContext());
        listView.setAdapter(adapter);
        adapter.setOnEvaluateClickListener((OnEvaluateClickListener) this);
        adapter.setOnRepealClickListener((OnRepealClickListener) this);
        listView.setOnItemClickListener(this);
        // The first page is requested before the refresh receiver is registered; onResume also
        // calls refreshData, so every resume reloads page 1.
        refreshData();
        registerRefreshReceiver();
    }

    private void registerRefreshReceiver()
    {
        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action reaches SuggestRefreshReceiver, which is given this
        // fragment.
        filter.addAction("com.dalromex.wygl.yz.activity.suggest");
        refreshReceiver = new SuggestRefreshReceiver(this);
        // Registered on the context, so onDestroy has to unregister it on the same context or the
        // receiver outlives the fragment.
        getContext().registerReceiver(refreshReceiver, filter);
    }

    /**
     * 刷新数据
     */
    final void refreshData()
    {
        onRefresh();
    }

    @Override
    public void onRefresh()
    {
        // Reset to 0 and then pre-incremented below, so a refresh sends page 1 and the following
        // load-more calls send 2, 3 and so on.
        pageIndex = 0;
        params.put("orgId", SessionUtil.getOrgId());
        params.put("pageSize", pageSize + "");
        params.put("pageIndex", ++pageIndex + "");
        // The type "0" and the empty filter are fixed for this list.
        params.put("type", "0");
        params.put("filter", "");
        requestJson = new Gson().toJson(params);
        HttpClient
                .post(getContext(), ApiUrls.PAGE_ADVICE, requestJson, false, new AdviceListRefreshCallback(this));
    }

    @Override
    public void onLoadMore()
    {
        // Every page key is put again because deleteAdvice shares the same map; the pre-increment
        // moves pageIndex to the next page, for example from 1 to 2, before the request is sent.
        if (noMoreData == false)
        {
            params.put("orgId", SessionUtil.getOrgId());
            params.put("pageSize", pageSize + "");
            params.put("pageIndex", ++pageIndex + "");
            params.put("type", "0");
            params.put("filter", "");
            requestJson = new Gson().toJson(params);
            HttpClient
                    .post(getContext(), ApiUrls.PAGE_ADVICE, requestJson, false, new AdviceLoadMoreCallback(this));
        }
        else
        {
            // At the end of the data the footer is stopped and its text is changed, and a short
            // toast says there is nothing more.
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getAppContext(), "已到底部，木有内容啦", Toast.LENGTH_SHORT).show();
            Log.d("SuggestListFragment", "已经到底部了。。。");
        }

    }

    @Override
    public void onClick(View v)
    {
        onRefresh();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The receiver is created only in initViews, so it is null if the views were never set up.
        if (refreshReceiver != null)
        {
            getContext().unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * List position 1 is the first advice row and is read from adapter index 0; the detail screen
     * gets only its id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // 列表第一行是下拉刷新头部
        PageAdviceResponse.Advice advice = (PageAdviceResponse.Advice) adapter.getItem(position - 1);
        Intent intent = new Intent(getContext(), SuggestDetailActivity.class);
        intent.putExtra("adviceId", advice.getAdviceId());
        startActivity(intent);

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads page 1 each time the fragment comes back to the front, for example after
        // returning from the detail or evaluation screen.
        refreshData();
    }
}
