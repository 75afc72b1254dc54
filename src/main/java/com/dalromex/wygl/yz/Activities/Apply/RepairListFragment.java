/*
 * Lists the user's repair posts 15 at a time, with pull-to-refresh and load-more, and routes the
 * row actions. A row tap opens RepairDetailActivity, evaluate opens RepairEvaluationActivity only
 * for status 4, and cancel asks for confirmation first. refreshPosts and loadMorePosts share
 * pageIndex and one requestParams map, and their replies go to RefreshPostsCallback and
 * LoadMorePostsCallback. A receiver for the repair action is registered in initViews and
 * unregistered in onDestroy.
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
import com.dalromex.wygl.yz.Response.PagePostResponse.Post;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.OnRepairCancelListener;
import com.dalromex.wygl.yz.adapter.OnRepairItemClickListener;
import com.dalromex.wygl.yz.adapter.RepairListAdapter;
import com.dalromex.wygl.yz.net.ApiUrls;
import com.dalromex.wygl.yz.net.HttpClient;
import com.dalromex.wygl.yz.net.SessionUtil;
import com.dalromex.wygl.yz.dialog.ConfirmDialogBuilder;
import com.dalromex.wygl.yz.util.ResourceUtils;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener ,OnRepairItemClickListener,OnRepairCancelListener,XListViewListener{
    XListView listView;
    RepairListAdapter adapter;
    LoadFailView loadFailView; // 加载失败view
    RepairListReceiver repairReceiver;
    /**没有网络或者没有数据的时的view**/
    EmptyView emptyView;

    private String requestJson;
    private int pageSize = 15;
    /**
     * Number of the last page requested; 0 means none yet, and each request increments it before
     * sending, so the first page sent is page 1.
     */
    private int pageIndex = 0;
    /**
     * When true, loadMorePosts sends nothing and only closes the footer; this class only reads the
     * flag.
     */
    boolean noMoreData = false;
    List<Post> posts = new ArrayList<Post>();
    /**
     * One map serves both cancel and list requests, and keys put by one call stay for the next, so
     * a list request made after a cancel also carries postId.
     */
    private Map<String,String> requestParams =new HashMap<String,String>();

    @Override
    public int getLayout() {
        return R.layout.fragment_repair_list;
    }

    /**
     * 通知服务器，取消该报事
     */
    final void cancelRepair(final int position) {
        // 请求服务器取消报修
        Post post = (Post) adapter.getItem(position);
        // The position is an adapter index, and it is passed on to CancelRepairCallback together
        // with this fragment.
        requestParams.put("postId",post.getPostId());
        requestJson = new Gson().toJson(requestParams);
        HttpClient.post(getContext(), ApiUrls.POST_CANCEL, requestJson, true,
                new CancelRepairCallback(this, position));
    }

    @Override
    public void onEvaluateClick(int position) {
    Post post = (Post) adapter.getItem(position);
        // Any status other than 4 shows the not-yet dialog instead of opening the evaluation
        // screen.
        if (4!=post.getStatus()){
            showNoEvaluationDialog();
        }else{
            Intent intent = new Intent(getContext(), RepairEvaluationActivity.class);
            intent.putExtra("postId", post.getPostId());
            startActivity(intent);
        }

    }

    @Override
    public void onCancelClick(int position,int status) {
       // 显示退单确认对话框
        final CancelRepairDialogListener listener = new CancelRepairDialogListener(RepairListFragment.this, status,position);
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(getActivity());
        builder.setTitle("");
        // Status 2 or lower allows cancelling, so the dialog asks for confirmation and offers a
        // cancel button. A higher status shows the cannot-cancel message with only a confirm
        // button, and in both cases the confirm listener gets the status and the position.
        if (status <= 2) {
            builder.setMessage(ResourceUtils.getString(R.string.txt_is_repeal_repair));
            builder.setNegativeButton(getContext().getResources().getString(R.string.txt_cancel),null);
        } else {
            builder.setMessage(ResourceUtils.getString(R.string.txt_no_repeal_repair));
            builder.setNegativeButton(null,null);
        }
        builder.setPositiveButton(getContext().getResources().getString(R.string.txt_confirm),listener);
        final Dialog dialog = builder.create(2);
        // Back press and outside touches cannot close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void initViews() {
        loadFailView = (LoadFailView) findView(R.id.loadFailView);
        emptyView = (EmptyView) findView(R.id.emptyView);
        loadFailView.setRetryListener(this);
        listView = (XListView) findView(R.id.lvRepair);
        // Both pull directions are enabled, but the load-more footer starts out hidden.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        adapter = new RepairListAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setOnRepairItemClickListener((OnRepairItemClickListener)this);
        adapter.setOnRepairCancelListener((OnRepairCancelListener)this);
        // The first page is requested before the receiver is registered.
        startRefresh();
        registerRepairReceiver();
    }
		// 注册receiver
	private void registerRepairReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.dalromex.wygl.yz.activity.repair");
        repairReceiver = new RepairListReceiver(this);
		// Registered on the fragment's context, which onDestroy also uses to unregister.
		getContext().registerReceiver(repairReceiver, intentFilter);
	}

    // 首次加载列表
     final void startRefresh() {
        refreshPosts();
    }

    /**
     * 刷新报事列表
     * */
    @Override
    public void refreshPosts() {
        // Resets to 0, and the pre-increment below makes the request ask for page 1, which with
        // pageSize 15 covers posts 1 to 15.
        pageIndex = 0 ;
        requestParams.put("orgId", SessionUtil.getOrgId() );
        requestParams.put("pageSize", ""+pageSize);
        requestParams.put("pageIndex","" + (++pageIndex));
        requestParams.put("filter", "");
        requestJson = new Gson().toJson(requestParams);
        HttpClient.post(getContext(), ApiUrls.POST_LIST, requestJson, false,
                new RefreshPostsCallback(this));
    }
    /**
     * 加载更多的报事列表
     * */
    @Override
    public void loadMorePosts() {
        // Each call asks for the next page; for example, after a refresh pageIndex goes from 1 to
        // 2, which covers posts 16 to 30.
        if(!noMoreData){
            requestParams.put("orgId", SessionUtil.getOrgId() );
            requestParams.put("pageSize", ""+pageSize);
            requestParams.put("pageIndex", "" + (++pageIndex));
            requestParams.put("filter", "");
            requestJson = new Gson().toJson(requestParams);
            HttpClient.post(getContext(), ApiUrls.POST_LIST, requestJson, false,
                    new LoadMorePostsCallback(this));
        }else{
            // At the end the footer stops loading and its text changes, and a toast is shown
            // through the application context.
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getAppContext(), "已到底部，木有内容啦", Toast.LENGTH_SHORT).show();
            String str = "已经到底部了。。。";
            Log.d("RepairListFragment", str);
        }

    }


    /**
     * This fragment is the retry listener of loadFailView, so a retry click reloads from page 1.
     */
    @Override
    public void onClick(View view) {
        // 重新加载数据
                refreshPosts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the unregister call, which throws for a receiver that was never registered.
        if(repairReceiver != null){
            getContext().unregisterReceiver(repairReceiver);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of adapter indices, so a tap on position 1 opens adapter
        // item 0.
        position = position - 1;
        Post post = (Post) adapter.getItem(position);
        Intent intent= new Intent(getContext(),RepairDetailActivity.class);
        intent.putExtra("postId",post.getPostId());
        startActivity(intent);
    }

    // 提示当前报事还不能评价
    private void showNoEvaluationDialog() {
        // The confirm button carries a NoEvaluationDialogListener for this fragment, and the
        // dialog has no cancel button.
        final NoEvaluationDialogListener listener = new NoEvaluationDialogListener(RepairListFragment.this);
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(getContext());
        builder.setTitle("");
        builder.setMessage(ResourceUtils.getString(R.string.txt_no_repair_evaluation));
        builder.setNegativeButton(null,null);
        builder.setPositiveButton(ResourceUtils.getString(R.string.txt_confirm),listener);
        final Dialog dialog = builder.create(2);
        dialog.setCancelable(false);
        dialog.show();
    }

}
