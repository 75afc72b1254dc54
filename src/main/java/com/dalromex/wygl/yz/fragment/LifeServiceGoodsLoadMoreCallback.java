package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse.Result;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Appends the next page of life service goods.
 */
class LifeServiceGoodsLoadMoreCallback extends ResponseCallback<ServiceGoodsResponse> {

	final LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew;

	LifeServiceGoodsLoadMoreCallback(LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew) {
		this.lifeServiceGoodsFragmentNew = lifeServiceGoodsFragmentNew;
	}

	public void handleGoodsPage(ServiceGoodsResponse serviceGoodsResponse) {
		Result result = serviceGoodsResponse.getResult();
		// A null goods list from the result would throw here.
		lifeServiceGoodsFragmentNew.goods.addAll(result.getGoods());
		// The end flag is set only when the reported page index equals the page total; refreshData
		// clears it.
		if (result.getPageTotal() == result.getPageIndex()) {
			lifeServiceGoodsFragmentNew.hasNoMore = true;
		}
		lifeServiceGoodsFragmentNew.adapter.notifyData();
		// The recycler's load more state is ended on every outcome.
		lifeServiceGoodsFragmentNew.recyclerView.loadMoreComplete();
	}

	@Override
	public void onError(String s) {
		lifeServiceGoodsFragmentNew.pageIndex--;
		lifeServiceGoodsFragmentNew.recyclerView.loadMoreComplete();
	}

	@Override
	public void onSuccess(ServiceGoodsResponse responseBase) {
		ServiceGoodsResponse serviceGoodsResponse = responseBase;
		handleGoodsPage(serviceGoodsResponse);
	}

	@Override
	public void onMerchantError(String s) {
		lifeServiceGoodsFragmentNew.pageIndex--;
		lifeServiceGoodsFragmentNew.recyclerView.loadMoreComplete();
		ToastUtils.showToast(lifeServiceGoodsFragmentNew.getContext(), s);
	}
}
