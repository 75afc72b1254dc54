package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.OrderPraiseResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Handles the first page of order praises: it replaces the list contents rather than appending, so
 * it is the refresh path.
 */
class EvaluationPraiseCallback extends ResponseCallback<OrderPraiseResponse> {

	final EvaluationFragment evaluationFragment;

	EvaluationPraiseCallback(EvaluationFragment evaluationFragment) {
		this.evaluationFragment = evaluationFragment;
	}

	public void handleOrderPraises(OrderPraiseResponse orderPraiseResponse) {
		OrderPraiseResponse.ResultBean resultBean = orderPraiseResponse.getResult();
		evaluationFragment.bindHeader(resultBean);
		// The fragment's praises field is overwritten with this page only, not an accumulated
		// list.
		evaluationFragment.praises = resultBean.getOrderPraises();
		evaluationFragment.adapter.setData(evaluationFragment.praises);
		evaluationFragment.adapter.notifyDataSetChanged();
		// The end flag is set only on an exact match between total pages and the fragment's own
		// page index; loadFirstPage clears it.
		if (resultBean.getTotalPage() == evaluationFragment.pageIndex) {
			evaluationFragment.isEnd = true;
		}
		// Called on every outcome, so the list's refresh state is ended even on failure.
		evaluationFragment.listView.onRefreshComplete();
	}

	@Override
	public void onError(String s) {
		evaluationFragment.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(OrderPraiseResponse responseBase) {
		OrderPraiseResponse orderPraiseResponse = responseBase;
		handleOrderPraises(orderPraiseResponse);
	}

	@Override
	public void onMerchantError(String s) {
		evaluationFragment.listView.onRefreshComplete();
		ToastUtils.showToast(evaluationFragment.getContext(), s);
	}
}
