package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Loads the first page of merchant labels and replaces the adapter's data.
 */
class FoodDrinkLabelsCallback extends ResponseCallback<ServiceShopResponse> {

	final FoodDrinkFragment foodDrinkFragment;

	FoodDrinkLabelsCallback(FoodDrinkFragment foodDrinkFragment) {
		this.foodDrinkFragment = foodDrinkFragment;
	}

	public void handleMerchantLabels(ServiceShopResponse merchantResponse) {
		foodDrinkFragment.labels = merchantResponse.getResult().getMerchantLabels();
		//没有商家
		if (foodDrinkFragment.labels.size() <= 0) {
			foodDrinkFragment.emptyView.setVisibility(View.VISIBLE);
		} else {
			foodDrinkFragment.emptyView.setVisibility(View.GONE);
		}
		foodDrinkFragment.adapter.setData(foodDrinkFragment.labels);
		foodDrinkFragment.adapter.notifyDataSetChanged();
		// Unlike the praise callbacks, this compares the page index reported in the response, e.g.
		// total 3 and index 3 marks the end.
		if (merchantResponse.getResult().getTotalPage() == merchantResponse.getResult().getPageIndex()) {
			foodDrinkFragment.hasNoMore = true;
		}
		// Stops the list's refresh state on success, error and merchant error alike.
		foodDrinkFragment.listView.stopRefresh();
	}

	@Override
	public void onError(String s) {
		foodDrinkFragment.listView.stopRefresh();
	}

	@Override
	public void onSuccess(ServiceShopResponse responseBase) {
		ServiceShopResponse merchantResponse = responseBase;
		handleMerchantLabels(merchantResponse);
	}

	@Override
	public void onMerchantError(String s) {
		foodDrinkFragment.listView.stopRefresh();
		ToastUtils.showToast(foodDrinkFragment.getContext(), s);
	}
}
