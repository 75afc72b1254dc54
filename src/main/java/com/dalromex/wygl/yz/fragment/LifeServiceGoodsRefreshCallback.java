package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse.Result;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Replaces life service goods with the first page.
 */
class LifeServiceGoodsRefreshCallback extends ResponseCallback<ServiceGoodsResponse> {

	final LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew;

	LifeServiceGoodsRefreshCallback(LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew) {
		this.lifeServiceGoodsFragmentNew = lifeServiceGoodsFragmentNew;
	}

	public void handleGoodsRefresh(ServiceGoodsResponse serviceGoodsResponse) {
		Result result = serviceGoodsResponse.getResult();
		// The list is cleared before the add, so a refresh never keeps stale goods.
		lifeServiceGoodsFragmentNew.goods.clear();
		lifeServiceGoodsFragmentNew.goods.addAll(result.getGoods());
		//没有商品
		if (lifeServiceGoodsFragmentNew.goods == null || lifeServiceGoodsFragmentNew.goods.size() == 0) {
			lifeServiceGoodsFragmentNew.emptyView.setVisibility(View.VISIBLE);
		} else {
			lifeServiceGoodsFragmentNew.emptyView.setVisibility(View.GONE);
		}
		if (result.getPageTotal() == result.getPageIndex()) {
			lifeServiceGoodsFragmentNew.hasNoMore = true;
		}

		lifeServiceGoodsFragmentNew.adapter.notifyData();
		// Ends the recycler's refresh state on every outcome.
		lifeServiceGoodsFragmentNew.recyclerView.refreshComplete();
	}

	@Override
	public void onError(String s) {
		lifeServiceGoodsFragmentNew.recyclerView.refreshComplete();
	}

	@Override
	public void onSuccess(ServiceGoodsResponse responseBase) {
		ServiceGoodsResponse serviceGoodsResponse = responseBase;
		handleGoodsRefresh(serviceGoodsResponse);
	}

	@Override
	public void onMerchantError(String s) {
		lifeServiceGoodsFragmentNew.recyclerView.refreshComplete();
		ToastUtils.showToast(lifeServiceGoodsFragmentNew.getContext(), s);
	}
}
