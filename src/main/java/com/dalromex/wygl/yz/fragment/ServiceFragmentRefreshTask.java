package com.dalromex.wygl.yz.fragment;

/**
 * Reloads the service fragment's content view when run.
 */
class ServiceFragmentRefreshTask implements Runnable {

	final ServiceListFragment serviceFragment;

	ServiceFragmentRefreshTask(ServiceListFragment serviceFragment) {
		this.serviceFragment = serviceFragment;
	}

	@Override
	public void run() {
		if (serviceFragment.fragment.getActivity() != null) {
			serviceFragment.fragment.loadFirstPage();
		}
	}
}
