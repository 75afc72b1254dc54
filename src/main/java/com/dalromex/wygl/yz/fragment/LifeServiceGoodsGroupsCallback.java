package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.MerchantGoodsResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.ArrayList;

/**
 * Loads the goods groups for a life service merchant.
 */
class LifeServiceGoodsGroupsCallback extends ResponseCallback<MerchantGoodsResponse> {

	final LifeServiceGoodsFragment lifeServiceGoodsFragment;

	LifeServiceGoodsGroupsCallback(LifeServiceGoodsFragment lifeServiceGoodsFragment) {
		this.lifeServiceGoodsFragment = lifeServiceGoodsFragment;
	}

	public void handleGoodsGroups(MerchantGoodsResponse merchantGoodsResponse) {
		// goods is created lazily so flattenGoods always has a list to fill.
		if (lifeServiceGoodsFragment.goods == null) {
			lifeServiceGoodsFragment.goods = new ArrayList<>();
		}
		lifeServiceGoodsFragment.goodsGroups = merchantGoodsResponse.getResult().getApsGoodsGroups();
		// Null or empty groups show the empty view and hide the list.
		if (lifeServiceGoodsFragment.goodsGroups == null || lifeServiceGoodsFragment.goodsGroups.size() <= 0) {
			lifeServiceGoodsFragment.emptyView.setVisibility(View.VISIBLE);
			lifeServiceGoodsFragment.listView.setVisibility(View.GONE);
		} else {
			lifeServiceGoodsFragment.emptyView.setVisibility(View.GONE);
			lifeServiceGoodsFragment.listView.setVisibility(View.VISIBLE);
			lifeServiceGoodsFragment.flattenGoods();
		}
	}

	@Override
	public void onError(String s) {
		// On failure only the list's refresh state is ended; the views keep their visibility.
		lifeServiceGoodsFragment.listView.stopRefresh();
	}

	@Override
	public void onSuccess(MerchantGoodsResponse responseBase) {
		MerchantGoodsResponse merchantGoodsResponse = responseBase;
		handleGoodsGroups(merchantGoodsResponse);
	}

	@Override
	public void onMerchantError(String s) {
		lifeServiceGoodsFragment.listView.stopRefresh();
		ToastUtils.showToast(lifeServiceGoodsFragment.getContext(), s);
	}
}
