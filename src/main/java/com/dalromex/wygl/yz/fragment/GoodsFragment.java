/*
 * Shows one merchant's goods in two panes: labels on the left and a flat goods list on the right,
 * with the top label kept in step while scrolling. lazyLoad sets up the views, requests the
 * merchant's grouped goods and subscribes to String events on RxBus. showGoods flattens the groups
 * into goods, labels and sectionStarts, which onScroll and the cart buttons then read by index.
 * Add and minus taps send a cart update, and clickEnabled allows only one at a time. onClick sends
 * the user to checkout or to the cart.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.merchant.GoodsDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.GwcActivity;
import com.dalromex.wygl.yz.Activities.Apply.order.GoodsOrderSubmitActivity;
import com.dalromex.wygl.yz.Entities.GoodsLabel;
import com.dalromex.wygl.yz.Entities.GwcPostModel;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.MerchantGoodsResponse;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.mall.GoodsAdapter;
import com.dalromex.wygl.yz.adapter.mall.GoodsLabelAdapter;
import com.dalromex.wygl.yz.adapter.mall.OnCartClickListener;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.CartAnimUtil;
import com.dalromex.wygl.yz.widget.EmptyGoodsView;
import com.dalromex.wygl.yz.widget.OnAnimEndListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Two-pane goods list for one merchant: labels on the left, goods grouped by label on the right.
 * The cart bar shown is the shop page's; the layout's own bar stays hidden.
 */
public class GoodsFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener,OnCartClickListener,OnAnimEndListener {

    /**
     * Root layout that CartAnimUtil animates the flying item image over.
     */
    private RelativeLayout rootLayout;
    private ImageView gwcIcon;
    private TextView cartCountText;
    private TextView totalMoneyText;
    private TextView distributionText;
    private TextView gwcEmptyText;
    private TextView settlementText;
    private ListView speciesList;
    ListView rightList;

    GoodsAdapter goodsAdapter;
    GoodsLabelAdapter speciesAdapter;

    private String merchantId;
    /**
     * Latest state reported by onScrollStateChanged. onScroll ignores scroll events while it is
     * idle.
     */
    private int scrollState;
    /**
     * Index into labels and sectionStarts of the label shown as current. It starts at 0.
     */
    private int currentSection;

    private LinearLayout gwcLayout;
    TextView labelTitle;
    /**
     * Decides what the settlement button does: statusEmpty and statusBelowMinimum show a toast,
     * and any other value opens order submission.
     */
    private int cartStatus = 1;
    private final int statusEmpty = 1;
    private final int statusBelowMinimum = 2;
    MerchantGoodsResponse.ResultBean merchantGoodsResult;
    private List<MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean> goods;
    List<GoodsLabel> labels;
    /**
     * Cart totals cached from the merchant result by updateCartTotals. onClick reads cartQuantity
     * to decide whether the cart page may open.
     */
    double cartAmount = 0.00;
    int cartQuantity = 0;
    private Subscription cartSubscription;
    GwcPostModel gwcPostModel;
    EmptyGoodsView emptyGoodsView;
    /**
     * Index in goods of the first item of each label section, kept in the same order as labels.
     */
    ArrayList<Integer> sectionStarts;
    private boolean canRefresh = true;
    /**
     * Set false when an add or minus request starts, so repeated taps are ignored while it is
     * pending.
     */
    boolean clickEnabled = true;
    RelativeLayout labelLayout;

    public static GoodsFragment newInstance(String merchantId) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle args = new Bundle();
        args.putString("merchantId", merchantId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the new quantity for one item to the save-cart endpoint. AddToCartCallback receives
     * the item, its position, the image for the animation and which button was pressed (1 for
     * minus, 2 for add).
     */
    private void updateCartItem(final int position, final int num,final MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean apsGoodsBean, final int whichList, ImageView imageView) {
        param.put("id", apsGoodsBean.getCartId());
        param.put("merchantId", merchantId);
        param.put("goodsId", apsGoodsBean.getId());
        param.put("quantity", "" + num);
        title = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.saveCartUrl, title,false,false,
                new AddToCartCallback(this,apsGoodsBean,whichList,num,position,imageView));
    }

    /**
     * labels gets one entry per group and goods gets all items in group order. A new section
     * starts wherever an item's label name differs from the one before it.
     */
    void showGoods(List<MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean> apsGoodsGroupsBeans) {
        labels = new ArrayList<GoodsLabel>();
        goods = new ArrayList<>();
        for (MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean group : apsGoodsGroupsBeans) {
            labels.add(new GoodsLabel(group.getLabelName(),group.getLabelId()));
            for (MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean goodsBean : group.getApsGoods()) {
                goods.add(goodsBean);
            }
        }
        // Example: groups A with 2 items and B with 3 give goods indices 0 to 4 and sectionStarts
        // [0, 2]. This lines up with labels only while no group is empty and neighbouring groups
        // have different label names.
        sectionStarts = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            if (i == 0) {
                sectionStarts.add(i);
            } else if (!TextUtils.equals(goods.get(i).getLabelName(), goods.get(i - 1).getLabelName())) {
                sectionStarts.add(i);
            }
        }
        //切换分类section头部名称
        labelTitle.setText(goods.get(0).getLabelName());
        speciesAdapter.setLabels(labels);
        speciesAdapter.notifyDataSetChanged();
        // Any value other than "1" counts as closed.
        if (ServerConfig.shopBusinessStatus.equals("1")) {
            goodsAdapter.setShopOpen(true);
        } else {
            goodsAdapter.setShopOpen(false);
        }
        // The shop-open flag is set before the goods, so the adapter has it when the rows redraw.
        goodsAdapter.setGoods(goods);
        goodsAdapter.notifyDataSetChanged();

    }

    final void animateToCart(int quantity, ImageView imageView) {
        CartAnimUtil.startAnim(rootLayout, imageView, 400, getActivity());
        CartAnimUtil.setOnAnimEndListener(this);
    }

    /**
     * Posts the merchant id to the merchant-goods endpoint. GoodsGroupsCallback handles the
     * grouped goods it returns.
     */
    final void loadCartInfo() {
        param.put("merchantId", merchantId);
        title = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.searchMerchantGoodsUrl, title,false, false,
                new GoodsGroupsCallback(this));

    }

    /**
     * The subscription is kept so onDestroy can end it.
     */
    private void subscribeCartEvents() {
        cartSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new GoodsEventCallback(this));

    }

    /**
     * Turns the cart quantity and amount strings of the last merchant result into the cached
     * numeric totals.
     */
    final void updateCartTotals() {
        cartQuantity = UiUtils.parseIntOrZero(merchantGoodsResult.getCartQuantity());
        cartAmount = UiUtils.parseDoubleSafe(merchantGoodsResult.getCartAmount());
    }

    private void setupViews() {
        rootLayout= (RelativeLayout) findViewById(R.id.rl);
        emptyGoodsView=(EmptyGoodsView) findViewById(R.id.emptyGoodsView);
        speciesList = (ListView) findViewById(R.id.lvSpecies);
        rightList = (ListView) findViewById(R.id.lvRight);
        gwcIcon = (ImageView) findViewById(R.id.ivGwc);
        cartCountText = (TextView) findViewById(R.id.tvNum);
        totalMoneyText = (TextView) findViewById(R.id.tvTotalMoney);
        distributionText = (TextView) findViewById(R.id.tvDistribution);
        gwcEmptyText = (TextView) findViewById(R.id.tvGwcEmpty);
        settlementText = (TextView) findViewById(R.id.tvSettlement);
        gwcLayout = (LinearLayout) findViewById(R.id.llGwc);
        labelTitle = (TextView) findViewById(R.id.tvShowLabel);
        labelLayout=(RelativeLayout) findViewById(R.id.rlLabel);
        speciesAdapter = new GoodsLabelAdapter();
        speciesList.setAdapter(speciesAdapter);
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.setOnCartClickListener(this);
        rightList.setAdapter(goodsAdapter);
        rightList.setOnScrollListener(this);
        rightList.setOnItemClickListener(this);

        // Label taps are handled by a separate listener that holds this fragment.
        speciesList.setOnItemClickListener(new GoodsLabelItemClickListener(this));
    }

    private void initListeners() {
        settlementText.setOnClickListener(this);
        gwcLayout.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void onMinusClick(final int position, ImageView imageView) {
        if (clickEnabled){
            clickEnabled = false;
            final MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean goodsBean = goods.get(position);
            int cartQuantity = UiUtils.parseIntOrZero(goodsBean.getCartQuantity());
            updateCartItem(position, cartQuantity - 1, goodsBean, 1, imageView);
        }
    }

    @Override
    public void initViews() {
        loaded=true;
        lazyLoad();
    }

    @Override
    public void onAddClick(final int position, final ImageView imageView) {
        // ignore further clicks until the current cart request is done
        if (clickEnabled) {
            clickEnabled = false;
            final MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean goodsBean = goods.get(position);
            int cartQuantity = UiUtils.parseIntOrZero(goodsBean.getCartQuantity());
            // Example: with limit 3 and 3 already in the cart, the request is refused,
            // clickEnabled is restored at once and a toast shows the per-person number. With 2 in
            // the cart, quantity 3 is sent and clickEnabled stays false here.
            int limit = goodsBean.getLimit();
            Log.e("++", "onAddCheck: "+limit + " cartQuan" +cartQuantity );
            if (cartQuantity >= limit) {
                Log.e("++", "onAddCheck: =======");
                clickEnabled = true;
                ToastUtils.showToast(getContext(),"限购"+goodsBean.getSinglePersonNum()+"份");
            } else {
                updateCartItem(position, cartQuantity + 1, goodsBean, 2, imageView);
            }
        }
    }

    @Override
    public void onAnimEnd() {
        // When the fly-to-cart animation ends, gwcPostModel is published on RxBus for subscribers.
        RxBus.getDefault().post(gwcPostModel);
    }

    @Override
    public void lazyLoad() {
        // Shows the loading dialog before the views and listeners are set up, then loads the goods
        // and subscribes to events. needRefresh keeps all of this from running a second time.
        if (loaded && visibleToUser && !needRefresh) {
            merchantId = getArguments().getString("merchantId");
            createLoadDialog(getActivity(),"加载中...");
            showLoadDialog();
            setupViews();
            initListeners();
            loadCartInfo();
            subscribeCartEvents();
            needRefresh = true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSettlement:
                if (cartStatus == statusEmpty) {
                    showToast(getContext(),"购物车为空，赶快添加商品吧");
                } else if (cartStatus == statusBelowMinimum) {
                    showToast(getContext(),"您的起送金额还达不到");
                } else {
                    Intent toSubmitOrder = new Intent(getActivity(), GoodsOrderSubmitActivity.class);
                    toSubmitOrder.putExtra("merchantId", merchantId);
                    startActivity(toSubmitOrder);
                }
                break;
            case R.id.llGwc:
                // The cart page opens only when the cached cartQuantity is above zero.
                if (cartQuantity > 0) {
                    Intent intent = new Intent(getActivity(), GwcActivity.class);
                    intent.putExtra("merchantId", merchantId);
                    startActivity(intent);
                } else {
                    showToast(getContext(),"购物车为空，赶快添加商品吧");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is null if lazyLoad never ran, for example when the page was never
        // shown.
        if (cartSubscription != null) {
            cartSubscription.unsubscribe();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // rightList has no header added here, so the position indexes the goods adapter directly.
        // The item's limit and per-person number go to the detail page.
        MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean goodsBean = (MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean) goodsAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsBean.getId());
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("limit",goodsBean.getLimit());
        intent.putExtra("singlePersonNum",goodsBean.getSinglePersonNum());
        startActivity(intent);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollState == SCROLL_STATE_IDLE) {
            return;
        }
        // highlight the label whose section starts at the top of the goods list
        int section = sectionStarts.indexOf(firstVisibleItem);
        if (currentSection == section || section < 0) {
            return;
        }
        currentSection = section;
        labelTitle.setText(labels.get(section).getLabelName());
        speciesAdapter.setSelectedPosition(currentSection);
        speciesAdapter.notifyDataSetInvalidated();

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }
}
