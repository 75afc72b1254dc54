package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.OrderPraiseResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Handles later pages of order praises by appending to the adapter; it has no merchant error
 * override, so no toast is shown here.
 */
class EvaluationPraiseMoreCallback extends ResponseCallback<OrderPraiseResponse> {

	final EvaluationFragment evaluationFragment;

	EvaluationPraiseMoreCallback(EvaluationFragment evaluationFragment) {
		this.evaluationFragment = evaluationFragment;
	}

	public void handleMoreOrderPraises(OrderPraiseResponse orderPraiseResponse) {
		OrderPraiseResponse.ResultBean resultBean = orderPraiseResponse.getResult();
		// After this, praises holds only the newest page, while the adapter holds every page.
		evaluationFragment.praises = resultBean.getOrderPraises();
		evaluationFragment.adapter.addData(evaluationFragment.praises);
		evaluationFragment.adapter.notifyDataSetChanged();
		// Compares against the fragment's page index, so the caller must have advanced it before
		// the request.
		if (resultBean.getTotalPage() == evaluationFragment.pageIndex) {
			evaluationFragment.isEnd = true;
		}
		evaluationFragment.listView.onRefreshComplete();
	}

	@Override
	public void onError(String s) {
		evaluationFragment.pageIndex--;
		evaluationFragment.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(OrderPraiseResponse responseBase) {
		OrderPraiseResponse orderPraiseResponse = responseBase;
		handleMoreOrderPraises(orderPraiseResponse);
	}
}
