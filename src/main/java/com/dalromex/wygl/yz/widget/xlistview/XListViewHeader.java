/*
 * The header's visible height is the height of its inflated container, set directly through layout
 * params. It starts at 0, so the header takes no space until it is pulled. setState records the
 * state and swaps hint text and spinner. XListView compares getVisibleHeight with getContentHeight
 * to choose between pull, ready and refreshing.
 */
package com.dalromex.wygl.yz.widget.xlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

/**
 * Header row of XListView. Its visible height follows the pull; the content is drawn at the
 * bottom of that space.
 */
class XListViewHeader extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    private final LinearLayout container;
    private final View content;
    private final TextView hintView;
    private final ProgressBar progressBar;
    private int state = STATE_NORMAL;

    XListViewHeader(Context context) {
        super(context);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_xlistview_header, null);
        // Zero height at start keeps the header row invisible in the list.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(android.view.Gravity.BOTTOM);
        content = container.findViewById(R.id.xlistview_header_content);
        hintView = (TextView) container.findViewById(R.id.xlistview_header_hint);
        progressBar = (ProgressBar) container.findViewById(R.id.xlistview_header_progress);
        setState(STATE_NORMAL);
    }

    /** Height of the content, the distance to pull before a release refreshes. */
    int getContentHeight() {
        // Read from layout params before any measuring, so it is only meaningful when the layout
        // gives the content a fixed height.
        return content.getLayoutParams().height;
    }

    /**
     * Any value other than READY or REFRESHING shows the pull-down label, but the raw value is
     * still stored.
     */
    void setState(int newState) {
        state = newState;
        switch (newState) {
            case STATE_READY:
                progressBar.setVisibility(View.GONE);
                hintView.setText(R.string.widget_release_label);
                break;
            case STATE_REFRESHING:
                progressBar.setVisibility(View.VISIBLE);
                hintView.setText(R.string.widget_refreshing_label);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                hintView.setText(R.string.widget_pull_down_label);
                break;
        }
    }

    int getState() {
        return state;
    }

    void setContentVisible(boolean visible) {
        // INVISIBLE keeps the content's space, so the refresh thresholds do not change.
        content.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    void setVisibleHeight(int height) {
        LayoutParams params = (LayoutParams) container.getLayoutParams();
        // Negative heights clamp to 0. For example, visible 20 with delta -35 gives 0.
        params.height = Math.max(height, 0);
        container.setLayoutParams(params);
    }

    int getVisibleHeight() {
        // This is the requested height, not a measured one, so it changes as soon as
        // setVisibleHeight is called.
        return container.getLayoutParams().height;
    }
}
