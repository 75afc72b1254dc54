package com.dalromex.wygl.yz.fragment;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Pull events delay their work by one second before reloading.
 */
class LifeServiceRefreshListener implements XRecyclerView.LoadingListener {

	final LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew;

	LifeServiceRefreshListener(LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew) {
		this.lifeServiceGoodsFragmentNew = lifeServiceGoodsFragmentNew;
	}

	@Override
	public void onRefresh() {
		// The Handler is bound to the calling thread's looper, so this must run on one.
		new Handler().postDelayed(new PullRefreshTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		new Handler().postDelayed(new PullLoadMoreTask(this), 1000);
	}
}
