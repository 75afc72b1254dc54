package com.dalromex.wygl.yz.fragment;

/**
 * Runs the delayed load more request.
 */
class PullLoadMoreTask implements Runnable {

	final LifeServiceRefreshListener refreshListener;

	PullLoadMoreTask(LifeServiceRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void run() {
		refreshListener.lifeServiceGoodsFragmentNew.onLoadMore();
	}
}
