package com.dalromex.wygl.yz.fragment;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.n;

/**
 * Pull events delay their work by one second before reloading.
 */
class LifeServiceRefreshListener implements n {

	final LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew;

	LifeServiceRefreshListener(LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew) {
		this.lifeServiceGoodsFragmentNew = lifeServiceGoodsFragmentNew;
	}

	@Override
	public void a() {
		// The Handler is bound to the calling thread's looper, so this must run on one.
		new Handler().postDelayed(new PullRefreshTask(this), 1000);
	}

	@Override
	public void b() {
		new Handler().postDelayed(new PullLoadMoreTask(this), 1000);
	}
}
