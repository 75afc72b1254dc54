/*
 * Runs the merchant search screen, which has a home view of hot tags from the server and locally
 * stored history tags, and a paged result list. Typing toggles the clear button, and an emptied
 * box returns to the home view. A search through showResults switches to the result list and posts
 * page 1, and load more then posts later pages for the same keyword. History tags live in the
 * TagDao store; saveHistory adds only new keys and reloads them through loadHistoryTags, which
 * also trims the store. Tapping a result opens one of two store screens, depending on its shop
 * type.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceStoreActivity;
import com.dalromex.wygl.yz.Entities.Tag;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.SearchMerchantResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.KeyboardUtils;
import com.dalromex.wygl.yz.adapter.mall.HistoryTagAdapter;
import com.dalromex.wygl.yz.adapter.mall.HotTagAdapter;
import com.dalromex.wygl.yz.adapter.mall.MallSearchAdapter;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.db.TagDao;
import com.dalromex.wygl.yz.dialog.MyDialogBuilder;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyMallView;
import com.dalromex.wygl.yz.widget.flowlayout.FlowTagLayout;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Function: 营销搜索
 */
public class MainSearchActivity extends BaseActivity implements View.OnClickListener,
        OnItemClickListener, XListViewListener {

    Context activityContext;

    ImageView clearButton;
    private ImageView deleteHistoryIcon;
    private TextView cancelView;
    private FlowTagLayout hotFlowLayout;
    private FlowTagLayout historyFlowLayout;
    HotTagAdapter<String> hotTagAdapter;//热门搜索
    HistoryTagAdapter<Tag> historyTagAdapter;//历史搜索
    private LinearLayout flowTagLayout;
    LinearLayout hotTagContainer, historyTagContainer;
    EditText searchEdit;
    /**
     * Keyword of the last search; onLoadMore reads it so later pages use the same merchant name.
     */
    String keyword;

    XListView resultListView;
    MallSearchAdapter merchantAdapter;
    List<SearchMerchantResponse.ResultBean.MerchantsBean> merchants;
    /**
     * Cleared at each new search; while it is true, onLoadMore sends nothing and shows the
     * bottom-of-list toast.
     */
    boolean noMoreData;
    private RelativeLayout searchResultLayout;
    EmptyMallView emptyView;
    private int pageSize = 10;
    /**
     * 1-based index of the last page requested; it is 0 only before the first search.
     */
    int pageIndex = 0;
    TextView promptView;
    TagDao searchHistoryStore;
    boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search);
        setupUI(findViewById(R.id.rootView));
        AppUtils.initStatusBar(this);
        activityContext = this;

        initViews();
        bindListeners();
        // Created before loadHistoryTags runs further down, which reads from it.
        searchHistoryStore = new TagDao(activityContext);
        merchantAdapter = new MallSearchAdapter();
        resultListView.setAdapter(merchantAdapter);
        resultListView.setOnItemClickListener(this);

        // Opens the soft keyboard on the search box as the screen appears.
        KeyboardUtils.showKeyboard(searchEdit, getApplicationContext());

        //热门搜索
        hotTagAdapter = new HotTagAdapter<>(this);
        hotFlowLayout.setAdapter(hotTagAdapter);
        hotFlowLayout.setOnTagClickListener(new SearchHistoryTagListener(this));

        //历史搜索
        historyTagAdapter = new HistoryTagAdapter<>(this);
        historyFlowLayout.setAdapter(historyTagAdapter);
        historyFlowLayout.setOnTagClickListener(new SearchHotTagListener(this));
        // Both tag adapters must exist before these loads, since the hot tag reply and the history
        // query feed them.
        loadHotTags();
        loadHistoryTags();

    }


    private void initViews() {
        searchEdit = (EditText) findViewById(R.id.etSearchKey);
        clearButton = (ImageView) findViewById(R.id.ivSc);
        cancelView = (TextView) findViewById(R.id.tvCancel);

        hotFlowLayout = (FlowTagLayout) findViewById(R.id.hot_flow_layout);
        historyFlowLayout = (FlowTagLayout) findViewById(R.id.history_flow_layout);
        deleteHistoryIcon = (ImageView) findViewById(R.id.ivScls);

        promptView = (TextView) findViewById(R.id.tvPrompt);
        resultListView = (XListView) findViewById(R.id.mallListView);
        // Pull refresh is off, which is why onRefresh is empty; only load-more pages are
        // requested.
        resultListView.setPullRefreshEnable(false);
        resultListView.setPullLoadEnable(true);
        resultListView.setPullLoadViewInvisible();
        resultListView.setXListViewListener(this);
        resultListView.setOnItemClickListener(this);
        flowTagLayout = (LinearLayout) findViewById(R.id.llFlowTag);
        hotTagContainer = (LinearLayout) findViewById(R.id.llHotTag);
        historyTagContainer = (LinearLayout) findViewById(R.id.llHisTag);
        searchResultLayout = (RelativeLayout) findViewById(R.id.rlList);
        emptyView = (EmptyMallView) findViewById(R.id.emptyMallView);
    }

    /**
     * An empty text brings back the home view and hides the clear button, and any other text shows
     * the clear button; the clear button itself empties the box, so it takes the empty-text path.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().isEmpty()) {
                showSearchHome();
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private void bindListeners() {
        searchEdit.addTextChangedListener(searchWatcher);
        searchEdit.setOnKeyListener(new MainSearchKeyListener(this));
        clearButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        deleteHistoryIcon.setOnClickListener(this);
    }


    /**
     * Function: 加载热门标签
     */
    private void loadHotTags() {
        // Requests hot tags for the user's region, limited to two by limitSize; unlike searches,
        // this uses postJson without the loading dialog, and the JSON is kept in actionName.
        param.put("regionId", UserPrefs.getRegionId());
        param.put("limitSize", "2");
        actionName= new Gson().toJson(param);
        NetworkApi.postJson((Activity) activityContext, ServerConfig.getRegionSearchUrl, actionName,
                new RegionHotSearchCallback(this));
    }


    /**
     * Function: 加载历史标签
     */
    private void loadHistoryTags() {
        // Reloads every stored tag and replaces what the adapter shows; when the store is empty,
        // the adapter and container are left as they were.
        List<Tag> tags = searchHistoryStore.queryAll();
        if (tags.size() > 0) {

            // At 11 or more entries, the first entry from queryAll is deleted from the store and,
            // only if that succeeds, from the list; one entry goes per call, e.g. 11 stored tags
            // leave 10 shown.
            if (tags.size() >= 11) {
                if (searchHistoryStore.deleteTag(tags.get(0).getName())) {
                    tags.remove(0);
                }
            }

            // Reversed, so the last entry returned by queryAll is shown first.
            Collections.reverse(tags);
            historyTagAdapter.replaceTags(tags);
            historyTagContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Function: 页面切换到首页, 包括热门搜索和搜索历史标签
     */
    final void showSearchHome() {
        // Only switches visibility; the result adapter keeps its last rows.
        clearButton.setVisibility(View.GONE);
        flowTagLayout.setVisibility(View.VISIBLE);
        searchResultLayout.setVisibility(View.GONE);
    }


    /**
     * Function: 页面切换到搜索结果展示
     */
    final void showResults(String key) {
        flowTagLayout.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.VISIBLE);
        // Switches the view first, then posts the request for page 1 of key.
        searchMerchants(key);
    }

    /**
     * Function:解析返回的热门标签
     */
    final void setHotTags(String tagString) {
        //A,B分隔
        String[] tags = tagString.split(",");

        // The comma-split pieces, e.g. "A,B" giving A and B, are wrapped in a list and passed to
        // addTags on the hot tag adapter.
        List<String> data = new ArrayList<>();
        Collections.addAll(data, tags);
        hotTagAdapter.addTags(data);
    }

    /**
     * Function: 将搜索的标签保存为搜索历史记录
     */
    final void saveHistory(String key) {
        // Only new keys are inserted, so searching a stored key again changes neither the store
        // nor its order; a new key triggers a reload, which trims the store once it reaches 11.
        if (!searchHistoryStore.exists(key)) {
            searchHistoryStore.insertTag(key);
            loadHistoryTags();
        }
    }

    /**
     * Function: 搜索商家信息
     */
    private void searchMerchants(String keyword) {
        // A new search always starts at page 1 and sets the keyword field that onLoadMore reads
        // for the next pages.
        pageIndex = 0;
        noMoreData = false;
        this.keyword = keyword;
        // Each search overwrites these four keys in param; the keyword also goes to
        // MainSearchCallback along with the reply.
        param.put("regionId", UserPrefs.getRegionId());
        param.put("merchantName", keyword);
        param.put("pageSize", pageSize + "");
        param.put("pageIndex", ++pageIndex + "");
        actionName = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) activityContext, ServerConfig.searchMerchantUrl,
                actionName, false, false, new MainSearchCallback(this, keyword));
    }


    /**
     * Function: 清除搜索历史提醒框
     */
    private void showClearHistoryDialog() {
        ClearHistoryDialogListener listener = new ClearHistoryDialogListener(this);
        MyDialogBuilder builder = new MyDialogBuilder(this);
        builder.setTitle("");
        builder.setMessage(AppUtils.getString2(R.string.txt_delete_all_his_tag));
        builder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
        builder.setPositiveButton(AppUtils.getString2(R.string.txt_delete), listener);

        Dialog dialog = builder.create(2, 2);

        // The back key does not dismiss it; delete runs ClearHistoryDialogListener, while cancel
        // is given no listener.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Left empty because pull refresh is disabled on the result list.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page counter and the keyword field continue from the last searchMerchants.
        if (!noMoreData) {//请求下一页
            param.put("regionId", UserPrefs.getRegionId());
            param.put("merchantName", keyword);
            param.put("pageSize", pageSize + "");
            // E.g. after a search sent page 1, the next load more sends page 2 with the same
            // merchantName; these replies go to MainSearchPageCallback rather than
            // MainSearchCallback.
            param.put("pageIndex", ++pageIndex + "");
            actionName = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog((Activity) activityContext, ServerConfig.searchMerchantUrl,
                    actionName, false, false, new MainSearchPageCallback(this));
        } else {
            // At the end of the results, the load-more footer is stopped and its text updated, and
            // a toast says there is nothing further.
            resultListView.stopLoadMore();
            resultListView.setmFootViewText();
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSc:
                // Emptying the box fires searchWatcher, which returns to the home view.
                searchEdit.setText("");
                break;
            case R.id.tvCancel:
                KeyboardUtils.hideKeyboardForView(searchEdit, getApplicationContext());
                finish();
                break;
            case R.id.ivScls:
                showClearHistoryDialog();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are offset by one for the list's header row, so position - 1 indexes the
        // adapter; getShopType must not be null, since equals is called on it.
        SearchMerchantResponse.ResultBean.MerchantsBean item = (SearchMerchantResponse.ResultBean.MerchantsBean) merchantAdapter.getItem(position - 1);
        // Shop type "1" opens ShopStoryActivity and any other value opens
        // LifeServiceStoreActivity, both with the merchant id as "merchantId".
        if (item.getShopType().equals("1")) {
            startActivity(new Intent(activityContext, ShopStoryActivity.class)
                    .putExtra("merchantId", item.getId()));
        } else {
            startActivity(new Intent(activityContext, LifeServiceStoreActivity.class)
                    .putExtra("merchantId", item.getId()));
        }
    }
}
