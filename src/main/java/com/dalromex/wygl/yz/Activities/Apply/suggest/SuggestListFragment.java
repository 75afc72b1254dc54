/*
 * Shows a paged list of complaints (type 1) or suggestions (any other type), read from the "type"
 * argument. Each page is requested as JSON through NetworkApi. Page 1 replies go to
 * AdviceListCallback, which replaces adviceList, and later pages go to AdviceListMoreCallback,
 * which appends; both update noMoreData and end the pull animations. Every request reuses one
 * requestParams map and the requestJson field, and pageIndex counts the pages sent.
 * Pull-to-refresh, the retry view, startup and every resume all restart from page 1 through
 * onRefresh, while rows open details, evaluation or a repeal dialog.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.PageAdviceResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.advice.AdviceAdapter;
import com.dalromex.wygl.yz.adapter.advice.OnReloadListener;
import com.dalromex.wygl.yz.adapter.advice.OnRepealListener;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.dialog.MyDialogBuilder;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉或者建议列表的Fragment
 *
 */

public class SuggestListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnReloadListener, OnRepealListener, XListViewListener {

    /**
     * List view with pull-to-refresh and pull-to-load-more; its listener calls onRefresh and
     * onLoadMore.
     */
    XListView listView;
    //投诉建议的列表，展示的数据就是这里
    List<PageAdviceResponse.Advice> adviceList;
    /**
     * Built in initViews with the adviceType read in onCreate, which runs first.
     */
    AdviceAdapter adviceAdapter;
    /**
     * Shown by AdviceListCallback on error and hidden on the next successful first page.
     */
    LoadFailView loadFailView;
    /**
     * Shown only when the first page comes back with no items.
     */
    EmptyView emptyView;
    //请求参数序列化后的json
    private String requestJson;
    //请求的初始页面
    private final int initialPage = 1;
    //类型：1为投诉，其他为建议
    private int adviceType = 0;
    //每页请求的数据的条数
    private int pageSize = 15;  //  默认15
    //当前请求的页码
    int pageIndex = 0;
    /**
     * Set by the list callbacks once the page number they get back equals the total page count;
     * cleared by a refresh, which starts again from page 1.
     */
    boolean noMoreData = false;
    //存储请求服务器的时候参数数据
    private Map<String, String> requestParams = new HashMap<>();
    //广播接收器
    AdviceReceiver adviceReceiver;

    /**
     * The type is kept in the arguments, which onCreate reads back, so it survives recreation of
     * the fragment.
     */
    public static SuggestListFragment newInstance(int type) {
        SuggestListFragment s = new SuggestListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        s.setArguments(bundle);
        return s;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suggest_list;
    }

    /**
     * The dialog cannot be cancelled by the back key or an outside touch, so only its buttons
     * close it; cancel has no listener.
     */
    @Override
    public void showRepealDialog(int position, int adviceType) {
        /**
         * 确认撤销的Dialog，确认后如果是投诉，则由RepealClickListener发起撤销
         */
        RepealClickListener listener = new RepealClickListener(this, adviceType, position);

        MyDialogBuilder builder = new MyDialogBuilder(getActivity());
        builder.setTitle("");
        builder.setMessage(AppUtils.getString2(R.string.txt_is_repeal_suggest));
        builder.setNegativeButton(getContext().getResources().getString(R.string.txt_cancel), null);
        builder.setPositiveButton(getContext().getResources().getString(R.string.txt_confirm), listener);

        Dialog dialog = builder.create(2, 1);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void initViews() {
        View rootView = getRootView();
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        // Retry clicks reach this fragment's onClick, which refreshes from page 1.
        loadFailView.setOnRetryListener(this);
        listView = (XListView) rootView.findViewById(R.id.lvAdvice);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);

        adviceAdapter = new AdviceAdapter(getContext(), adviceType);
        listView.setAdapter(adviceAdapter);

        // Registers this fragment as both adapter listeners; the casts select the two interfaces
        // it implements.
        adviceAdapter.setOnReloadListener((OnReloadListener) this);
        adviceAdapter.setOnRepealListener((OnRepealListener) this);
        listView.setOnItemClickListener(this);

        // 加载数据
        reload();

        // 注册广播接收器
        registerAdviceReceiver();
    }

    /**
     * Status 2 opens SuggestEvaluationActivity with the adviceId; any other status shows a notice
     * worded by the advice's own type.
     */
    @Override
    public void onAdviceClick(int position) {
        PageAdviceResponse.Advice advice = (PageAdviceResponse.Advice) adviceAdapter.getItem(position);
        if (advice.getStatus() != 2) {
            showEvaluateDialog(advice.getType());
        } else {
            Intent intent = new Intent(getContext(), SuggestEvaluationActivity.class);
            intent.putExtra("adviceId", advice.getAdviceId());
            startActivity(intent);
        }
    }

    private void showEvaluateDialog(int type) {
        EvaluateDialogListener listener = new EvaluateDialogListener(this);

        MyDialogBuilder builder = new MyDialogBuilder(getContext());
        builder.setTitle("");
        if (type == 1) {
            builder.setMessage(AppUtils.getString2(R.string.txt_no_complaints_evaluation));
        } else {
            builder.setMessage(AppUtils.getString2(R.string.txt_no_suggest_evaluation));
        }
        builder.setNegativeButton(null, null);
        builder.setPositiveButton(AppUtils.getString2(R.string.txt_confirm), listener);

        Dialog dialog = builder.create(2, 1);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Resets to page 1: pageIndex is set to 0 and then pre-incremented, so page 1 is sent. The
     * same map is reused, so keys written by earlier calls, such as adviceId, stay in it and go out
     * with this request.
     */
    @Override
    public void onRefresh() {
        // 设置页大小，页码
        pageIndex = 0;
        // Cleared so that load-more can request again after a refresh.
        noMoreData = false;
        requestParams.put("orgId", UserPrefs.getOrgId());
        requestParams.put("pageSize", "" + pageSize);
        requestParams.put("pageIndex", "" + ++pageIndex);
        // 设置参数
        requestParams.put("type", "" + adviceType);
        // Every value is a string, including the page numbers, since the map holds only strings.
        requestParams.put("filter", "");
        // 序列化为json
        requestJson= new Gson().toJson(requestParams);
        // Page 1 goes to AdviceListCallback, which replaces the shown list.
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getMyAdvicesUrl, requestJson, false, false, new AdviceListCallback(this));
    }

    @Override
    public void onLoadMore() {

        // Example: after a refresh pageIndex is 1, so this sends 2, and AdviceListMoreCallback
        // lowers it back to 1 on error. Once noMoreData is set, no request is made: stopLoadMore
        // ends the pull, then the footer text and a toast tell the user.
        if (!noMoreData) {
            requestParams.put("orgId", UserPrefs.getOrgId());
            requestParams.put("pageSize", "" + pageSize);
            requestParams.put("pageIndex", "" + ++pageIndex);
            requestParams.put("type", "" + adviceType);
            requestParams.put("filter", "");

            requestJson= new Gson().toJson(requestParams);
            NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getMyAdvicesUrl, requestJson, false, false, new AdviceListMoreCallback(this));
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getInstance(), "已到底部，木有内容啦", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Any click routed here refreshes from page 1.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing type defaults to 0, which the code treats as a suggestion.
            adviceType = bundle.getInt("type", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver stays null until initViews registers it, so unregistering is skipped when
        // the views were never set up.
        if (adviceReceiver != null) {
            getActivity().unregisterReceiver(adviceReceiver);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 从第一项算起
        // 获取建议或者投诉信息
        if (adviceType == 1) {
            // 投诉详情
            UserPrefs.setDetailTitle("投诉详情");
        } else {
            // 建议详情
            UserPrefs.setDetailTitle("建议详情");
        }
        // Here the list position is one higher than the adapter index, e.g. position 1 reads item
        // 0; onAdviceClick and repealAdvice pass their positions unshifted.
        PageAdviceResponse.Advice advice = (PageAdviceResponse.Advice) adviceAdapter.getItem(position - 1);

        // The title and the type both come from this fragment's adviceType, not from the item.
        Intent intent = new Intent(getContext(), SuggestDetailActivity.class);
        intent.putExtra("adviceId", advice.getAdviceId());
        intent.putExtra("type", adviceType);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Every resume requests page 1 again, so coming back from the detail or evaluation screens
        // reloads the list.
        super.onResume();
        // 刷新列表
        reload();
    }

    /**
     * Writes adviceId into the shared map, which still holds the last page's orgId, pageSize,
     * pageIndex, type and filter, so those go to cancelAdviceUrl too. RepealCallback gets the
     * position to act on when the reply arrives.
     */
    final void repealAdvice(int position) {
        PageAdviceResponse.Advice advice = (PageAdviceResponse.Advice) adviceAdapter.getItem(position);

        requestParams.put("adviceId", advice.getAdviceId());
        requestJson= new Gson().toJson(requestParams);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.cancelAdviceUrl, requestJson, true, false, new RepealCallback(this, position));
    }

    // 加载数据
    final void reload() {
        // Same as onRefresh; called from initViews and onResume.
        onRefresh();
    }

    /**
     * 注册建议或者投诉的广播
     */
    private void registerAdviceReceiver() {
        // Listens for the same action EvaluateCallback broadcasts; registered on the host activity
        // and removed in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalromex.wygl.yz.activity.suggest");
        adviceReceiver = new AdviceReceiver(this);

        getActivity().registerReceiver(adviceReceiver, filter);
    }

}
