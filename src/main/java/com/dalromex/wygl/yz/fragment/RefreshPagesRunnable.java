/*
 * Walks the service fragment's label pages and calls refreshData on each page whose needRefresh
 * flag is set. If no pages have been built yet, it returns at once.
 */
package com.dalromex.wygl.yz.fragment;

/**
 * Reloads every service goods page that has already loaded once; the others load when first
 * shown.
 */
class RefreshPagesRunnable implements Runnable {
    final ServiceMainFragment fragment;

    RefreshPagesRunnable(ServiceMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A null list means no pages exist, so there is nothing to refresh.
        if (fragment.labelFragments == null) {
            return;
        }
        for (LifeServiceGoodsFragmentNew page : fragment.labelFragments) {
            // Pages with the flag unset are skipped here.
            if (page.needRefresh) {
                page.refreshData();
            }
        }
    }
}
