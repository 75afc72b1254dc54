/*
 * A pull header or footer inflated from a layout resource, with one method per pull state that
 * sets the label and the spinner. The label texts are cached in fields so the state methods can
 * switch between them. The setters update the cached text and, where the matching state is
 * showing, the visible text.
 */
package com.dalromex.wygl.yz.widget.pull;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

/**
 * Header or footer of a pull-to-refresh view: a label that follows the pull state, an optional
 * "last updated" line and a spinner while refreshing.
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {
    private final TextView labelView;
    private final TextView subLabelView;
    private final ProgressBar progressBar;
    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;

    public LoadingLayout(Context context, boolean pullFromStart) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_pull_loading, this, true);
        labelView = (TextView) findViewById(R.id.pull_label);
        subLabelView = (TextView) findViewById(R.id.pull_sub_label);
        progressBar = (ProgressBar) findViewById(R.id.pull_progress);
        // Built for the start, it reads the pull-down text; otherwise it reads the pull-up text.
        pullLabel = context.getString(pullFromStart ? R.string.widget_pull_down_label : R.string.widget_pull_up_label);
        refreshingLabel = context.getString(R.string.widget_refreshing_label);
        releaseLabel = context.getString(R.string.widget_release_label);
        // Starts idle, so the spinner is hidden from construction on.
        reset();
    }

    /** Back to the idle state: the pull label and no spinner. */
    public void reset() {
        labelView.setText(pullLabel);
        progressBar.setVisibility(View.GONE);
    }

    public void pullToRefresh() {
        labelView.setText(pullLabel);
        progressBar.setVisibility(View.GONE);
    }

    public void releaseToRefresh() {
        labelView.setText(releaseLabel);
        progressBar.setVisibility(View.GONE);
    }

    public void refreshing() {
        labelView.setText(refreshingLabel);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        subLabelView.setText(label);
        // Null or empty text hides the second line instead of leaving a blank gap.
        subLabelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        // The spinner's visibility stands for the refreshing state. While the spinner is hidden,
        // which is any state but refreshing, the new text is shown at once.
        if (progressBar.getVisibility() != View.VISIBLE) {
            labelView.setText(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        if (progressBar.getVisibility() == View.VISIBLE) {
            labelView.setText(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        // Only stored; the new text appears on the next releaseToRefresh call.
        this.releaseLabel = releaseLabel;
    }
}
