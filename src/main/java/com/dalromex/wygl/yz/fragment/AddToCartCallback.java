package com.dalromex.wygl.yz.fragment;

import android.util.Log;
import android.widget.ImageView;

import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean;
import com.dalromex.wygl.yz.Response.apply.mall.SaveCartResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Applies the result of one cart change to a goods item and to the cart totals.
 */
class AddToCartCallback extends ResponseCallback<SaveCartResponse> {

	final GoodsFragment goodsFragment;
	final int actionType;
	final int quantity;
	final ApsGoodsBean goodsItem;
	final int position;
	final ImageView cartIcon;

	AddToCartCallback(GoodsFragment goodsFragment, ApsGoodsBean goodsBean, int actionType, int quantity, int position, ImageView imageView) {
		this.goodsFragment = goodsFragment;
		this.goodsItem = goodsBean;
		this.actionType = actionType;
		this.quantity = quantity;
		this.position = position;
		this.cartIcon = imageView;
	}

	public void handleCartResponse(SaveCartResponse saveCartResponse) {
		SaveCartResponse.ResultBean resultBean = saveCartResponse.getResult();
		// The server amount is taken as is; the count below is kept locally.
		goodsFragment.cartAmount = resultBean.getCartAmount();
		goodsItem.setCartId(resultBean.getCartId());
		// Type 1 is a decrease; any other type is treated as an increase.
		if (actionType == 1) {
			//减
			if (quantity <= 0) {
				// Negative quantities are shown as 0.
				goodsItem.setCartQuantity("0");
			} else {
				goodsItem.setCartQuantity(quantity + "");
			}
			// The local count never goes below 0, e.g. 0 stays 0 instead of becoming -1.
			if (goodsFragment.cartQuantity > 0) {
				goodsFragment.cartQuantity--;
			} else {
				goodsFragment.cartQuantity = 0;
			}
		} else {
			//加
			goodsItem.setCartQuantity(quantity + "");
			goodsFragment.cartQuantity++;
		}
		goodsFragment.goodsAdapter.notifyDataSetChanged();
		//更新购物车信息
		goodsFragment.gwcPostModel.setQuantity(goodsFragment.cartQuantity);
		goodsFragment.gwcPostModel.setTotalAmount(goodsFragment.cartAmount);
		//处理小球动画
		if (actionType == 2) {
			goodsFragment.animateToCart(position, cartIcon);
		} else {
			//通知购物车刷新
			RxBus.getInstance().post(goodsFragment.gwcPostModel);
		}
	}

	@Override
	public void onError(String s) {
		// recover the same way as after a rejected change
		onMerchantError(s);
	}

	@Override
	public void onSuccess(SaveCartResponse responseBase) {
		SaveCartResponse saveCartResponse = responseBase;
		handleCartResponse(saveCartResponse);
	}

	@Override
	public void onMerchantError(String s) {
		Log.e("++", "onMerchantError: "+s);
		goodsFragment.clickEnabled = true;
		ToastUtils.showToast(goodsFragment.getContext(), s);
	}
}
