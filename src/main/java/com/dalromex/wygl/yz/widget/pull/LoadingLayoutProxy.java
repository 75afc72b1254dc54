/*
 * Broadcasts each ILoadingLayout setter to every LoadingLayout registered through addLayout.
 * PullToRefreshBase keeps three of these, to address the start views, the end view or all of them.
 */
package com.dalromex.wygl.yz.widget.pull;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Passes each label to every loading layout it holds (header, footer, the list's own header).
 */
public class LoadingLayoutProxy implements ILoadingLayout {
    /**
     * LinkedHashSet ignores a layout that is added twice and keeps the order of registration for
     * the calls.
     */
    private final Set<LoadingLayout> loadingLayouts = new LinkedHashSet<>();

    void addLayout(LoadingLayout layout) {
        // Null layouts are skipped, so the loops never see null.
        if (layout != null) {
            loadingLayouts.add(layout);
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout layout : loadingLayouts) {
            layout.setLastUpdatedLabel(label);
        }
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        for (LoadingLayout layout : loadingLayouts) {
            layout.setPullLabel(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        for (LoadingLayout layout : loadingLayouts) {
            layout.setRefreshingLabel(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        for (LoadingLayout layout : loadingLayouts) {
            layout.setReleaseLabel(releaseLabel);
        }
    }
}
