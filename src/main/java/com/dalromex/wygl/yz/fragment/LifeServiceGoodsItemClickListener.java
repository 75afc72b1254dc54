package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceDetailNewActivity;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse.Result.Goods;
import com.dalromex.wygl.yz.ui.adapter.RecyclerItemClickListener;

/**
 * Opens the detail screen for a tapped goods item.
 */
class LifeServiceGoodsItemClickListener implements RecyclerItemClickListener {

	final LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew;

	LifeServiceGoodsItemClickListener(LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew) {
		this.lifeServiceGoodsFragmentNew = lifeServiceGoodsFragmentNew;
	}

	@Override
	public void onItemClick(View view, int position) {
		// position must be a valid adapter index for the item cast to Goods.
		Goods goods = (Goods) lifeServiceGoodsFragmentNew.adapter.getItem(position);
		Intent intent = new Intent(lifeServiceGoodsFragmentNew.getActivity(), LifeServiceDetailNewActivity.class);
		// The detail screen reads the goods id under the key "id".
		intent.putExtra("id",goods.getId());
		lifeServiceGoodsFragmentNew.startActivity(intent);
	}
}
