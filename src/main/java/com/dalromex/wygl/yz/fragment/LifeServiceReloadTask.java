package com.dalromex.wygl.yz.fragment;

/**
 * Runs a full data refresh of the life service goods fragment.
 */
class LifeServiceReloadTask implements Runnable {

	final LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew;

	LifeServiceReloadTask(LifeServiceGoodsFragmentNew lifeServiceGoodsFragmentNew) {
		this.lifeServiceGoodsFragmentNew = lifeServiceGoodsFragmentNew;
	}

	@Override
	public void run() {
		lifeServiceGoodsFragmentNew.refreshData();
	}
}
