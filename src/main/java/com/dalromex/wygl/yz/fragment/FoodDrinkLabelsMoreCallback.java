package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Appends a further page of merchant labels without touching the empty view.
 */
class FoodDrinkLabelsMoreCallback extends ResponseCallback<ServiceShopResponse> {

	final FoodDrinkFragment foodDrinkFragment;

	FoodDrinkLabelsMoreCallback(FoodDrinkFragment foodDrinkFragment) {
		this.foodDrinkFragment = foodDrinkFragment;
	}

	public void handleMoreMerchantLabels(ServiceShopResponse merchantResponse) {
		// labels is overwritten with the newest page only; the adapter keeps the full set.
		foodDrinkFragment.labels = merchantResponse.getResult().getMerchantLabels();
		foodDrinkFragment.adapter.addData(foodDrinkFragment.labels);
		foodDrinkFragment.adapter.notifyDataSetChanged();
		if (merchantResponse.getResult().getTotalPage() == merchantResponse.getResult().getPageIndex()) {
			foodDrinkFragment.hasNoMore = true;
		}
		// Both list calls run on every outcome so neither the refresh nor the load more state is
		// left pending.
		foodDrinkFragment.listView.stopRefresh();
		foodDrinkFragment.listView.stopLoadMore();
	}

	@Override
	public void onError(String s) {
		foodDrinkFragment.pageIndex--;
		foodDrinkFragment.listView.stopRefresh();
		foodDrinkFragment.listView.stopLoadMore();
	}

	@Override
	public void onSuccess(ServiceShopResponse responseBase) {
		ServiceShopResponse merchantResponse = responseBase;
		handleMoreMerchantLabels(merchantResponse);
	}

	@Override
	public void onMerchantError(String s) {
		foodDrinkFragment.pageIndex--;
		foodDrinkFragment.listView.stopRefresh();
		foodDrinkFragment.listView.stopLoadMore();
		ToastUtils.showToast(foodDrinkFragment.getContext(), s);
	}
}
