/*
 * Sizes the footer through the layout params of its inner content view. A height of 0 or
 * WRAP_CONTENT hides or shows it, and bottomMargin stretches it during a pull. setState switches
 * between the hint and the spinner. XListView drives all of these calls and reads back
 * getBottomMargin and isHidden to decide its next step.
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
 * Footer row of XListView: a hint ("pull up", "release", "no more") or a spinner while loading.
 * Pulling up raises it by a bottom margin.
 */
class XListViewFooter extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_LOADING = 2;

    private final View content;
    private final TextView hintView;
    private final ProgressBar progressBar;
    /**
     * Records the last hide or show call. It does not depend on the bottom margin.
     */
    private boolean hidden;

    XListViewFooter(Context context) {
        super(context);
        // Inflated without a root, so its params come from addView. The content view's params are
        // cast to LinearLayout.LayoutParams, so its parent in that layout must be a LinearLayout.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_xlistview_footer, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content = layout.findViewById(R.id.xlistview_footer_content);
        hintView = (TextView) layout.findViewById(R.id.xlistview_footer_hint);
        progressBar = (ProgressBar) layout.findViewById(R.id.xlistview_footer_progress);
        setState(STATE_NORMAL);
    }

    /**
     * Unknown values fall to the normal hint. LOADING only swaps the hint for the spinner and
     * leaves the hint text as it was.
     */
    void setState(int state) {
        switch (state) {
            case STATE_READY:
                progressBar.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(R.string.widget_release_load_label);
                break;
            case STATE_LOADING:
                hintView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(R.string.widget_pull_up_label);
                break;
        }
    }

    /**
     * The text lasts until the next setState call.
     */
    void setHintText(int resId) {
        progressBar.setVisibility(View.GONE);
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(resId);
    }

    /**
     * Zero is allowed. A negative height is ignored, which keeps the previous margin.
     */
    void setBottomMargin(int height) {
        if (height < 0) {
            return;
        }
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.bottomMargin = height;
        content.setLayoutParams(params);
    }

    int getBottomMargin() {
        return ((LayoutParams) content.getLayoutParams()).bottomMargin;
    }

    /** Collapses the footer to no height. */
    void hide() {
        // Only the height is zeroed; the bottom margin is left as it is.
        hidden = true;
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.height = 0;
        content.setLayoutParams(params);
    }

    void show() {
        hidden = false;
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(params);
    }

    boolean isHidden() {
        return hidden;
    }
}
