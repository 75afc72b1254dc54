package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Entities.GwcPostModel;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.MerchantGoodsResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

/**
 * Loads a merchant's goods groups and sets up the cart display for them.
 */
class GoodsGroupsCallback extends ResponseCallback<MerchantGoodsResponse> {

	final GoodsFragment goodsFragment;

	GoodsGroupsCallback(GoodsFragment goodsFragment) {
		this.goodsFragment = goodsFragment;
	}

	public void handleGoodsGroups(MerchantGoodsResponse result) {
		// The loading dialog is dismissed first so it closes on every path, including an empty
		// result.
		goodsFragment.dismissLoadDialog();
		goodsFragment.merchantGoodsResult = result.getResult();
		//说明此商家没有商品分组
		List<MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean> goods = goodsFragment.merchantGoodsResult.getApsGoodsGroups();
		// No groups shows the empty view and hides the label layout; a null list would throw.
		if (goods.size() <= 0) {
			goodsFragment.emptyGoodsView.setVisibility(View.VISIBLE);
			goodsFragment.labelLayout.setVisibility(View.GONE);
		} else {
			goodsFragment.emptyGoodsView.setVisibility(View.GONE);
			goodsFragment.labelLayout.setVisibility(View.VISIBLE);
			goodsFragment.showGoods(goods);
			//准备一下购物车实例
			goodsFragment.gwcPostModel = new GwcPostModel();
			goodsFragment.updateCartTotals();
		}
	}

	@Override
	public void onError(String s) {
		goodsFragment.dismissLoadDialog();
	}

	@Override
	public void onSuccess(MerchantGoodsResponse responseBase) {
		MerchantGoodsResponse merchantGoodsResponse = responseBase;
		handleGoodsGroups(merchantGoodsResponse);
	}

	@Override
	public void onMerchantError(String s) {
		goodsFragment.dismissLoadDialog();
		ToastUtils.showToast(goodsFragment.getContext(), s);
	}
}
