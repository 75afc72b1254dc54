package com.dalromex.wygl.yz.fragment;

/**
 * Runs the delayed pull to refresh reload.
 */
class PullRefreshTask implements Runnable {

	final LifeServiceRefreshListener refreshListener;

	PullRefreshTask(LifeServiceRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void run() {
		refreshListener.lifeServiceGoodsFragmentNew.refreshData();
	}
}
