/*
 * Scroll listener for the list page that fades the go-top button in when the list reaches its very
 * bottom and fades it out when the list is back at its very top. It acts only while the activity's
 * isEmpty flag is true.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.view.View;
import android.widget.AbsListView;

class PageScrollListener implements AbsListView.OnScrollListener {
    final LifeServicePageActivity activity;

    PageScrollListener(LifeServicePageActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.activity.isEmpty) {
            if (firstVisibleItem == 0) {
                View firstChild = this.activity.contentListView.getChildAt(0);
                if (firstChild != null && firstChild.getTop() == 0) {
                    this.activity.goTopButton.animate().alpha(0.0F).setDuration(500L).setListener(new ViewHideListener(this));
                }
            } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                // For example, first 7, visible 3 and total 10 give 7 + 3 = 10, so the last row is
                // on screen; its bottom must also meet the list's bottom edge.
                View lastChild = this.activity.contentListView.getChildAt(this.activity.contentListView.getChildCount() - 1);
                if (lastChild != null && lastChild.getBottom() == this.activity.contentListView.getHeight()) {
                    this.activity.goTopButton.setAlpha(0.0F);
                    this.activity.goTopButton.setVisibility(View.VISIBLE);
                    // The listener is set to null so that a ViewHideListener left from an earlier
                    // fade-out does not act at the end of this fade-in.
                    this.activity.goTopButton.animate().alpha(1.0F).setDuration(500L).setListener(null);
                }
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
