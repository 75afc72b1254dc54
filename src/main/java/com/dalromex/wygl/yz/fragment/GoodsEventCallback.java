package com.dalromex.wygl.yz.fragment;

import rx.functions.Action1;

/**
 * Reacts to string events posted on the bus for cart and order changes.
 */
class GoodsEventCallback implements Action1 {

	final GoodsFragment goodsFragment;

	GoodsEventCallback(GoodsFragment goodsFragment) {
		this.goodsFragment = goodsFragment;
	}

	public void handleGoodsEvent(String s) {
		// Any change that can alter cart contents reloads the cart information.
		if ("UPDATE_GWC_SUCCESS".equals(s)
				|| "CANCEL_ORDER_SUCCESS".equals(s)
				|| "GENERATE_ORDER_SUCCESS".equals(s)
				|| "CLEAR_GWC_SUCCESS".equals(s)) {
			goodsFragment.loadCartInfo();
		} else if ("RESET_GWC_SUCCESS".equals(s)) {
			// A reset only re-enables clicks; it does not reload the cart.
			goodsFragment.clickEnabled = true;
		}
	}

	@Override
	public void call(Object o) {
		String s = (String) o;
		handleGoodsEvent(s);
	}
}
