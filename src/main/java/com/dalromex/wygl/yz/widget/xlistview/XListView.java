/*
 * Turns vertical drags into two elastic regions. At the top, the header's visible height follows
 * the pull; at the bottom, the footer's bottom margin does. On release, passing the header's
 * content height starts a refresh, and passing pullLoadMoreDelta starts a load-more. Each is
 * reported once to XListViewListener and stays flagged until stopRefresh or stopLoadMore clears
 * it, and no second one starts meanwhile. Snap-back runs on one shared Scroller: scrollBack
 * chooses its target, and computeScroll applies it frame by frame.
 */
package com.dalromex.wygl.yz.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.dalromex.wygl.yz.R;

/**
 * ListView with pull-down refresh and pull-up (or tap) load more. It adds one header row (the
 * refresh header), so the adapter's rows start at list position 1.
 */
public class XListView extends ListView {
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    private static final int PULL_LOAD_MORE_DELTA_DP = 50;
    /**
     * Pull resistance: finger movement is divided by 1.8, so a 90 px drag changes the header
     * height by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 means no baseline yet. It is reset when each gesture ends, so the next event starts a
     * fresh baseline.
     */
    private float lastY = -1;
    private Scroller scroller;
    /**
     * Chooses which view the running Scroller animation drives. Only one snap-back runs at a time,
     * and starting one replaces the other.
     */
    private int scrollBack;
    private XListViewListener listViewListener;

    private XListViewHeader headerView;
    /**
     * Read once at init. It is the threshold for STATE_READY and the height the header keeps while
     * refreshing.
     */
    private int headerViewHeight;
    private boolean enablePullRefresh = true;
    private boolean pullRefreshing;

    private XListViewFooter footerView;
    private boolean enablePullLoad;
    private boolean pullLoading;
    private boolean footerReady;
    /** The footer stays collapsed until the user pulls up or there is a text to show. */
    private boolean footerInvisible;
    /**
     * 50 dp in pixels, rounded. For example, at density 3.0 it is 150 px.
     */
    private int pullLoadMoreDelta;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        headerView = new XListViewHeader(context);
        headerViewHeight = headerView.getContentHeight();
        // Added as not selectable, so taps on the header are not reported as item clicks.
        addHeaderView(headerView, null, false);
        footerView = new XListViewFooter(context);
        pullLoadMoreDelta = (int) (PULL_LOAD_MORE_DELTA_DP * getResources().getDisplayMetrics().density + 0.5f);
        // The footer starts collapsed, with no click action, until the caller enables load-more.
        setPullLoadEnable(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, before the adapter, so it is always the last row.
        if (!footerReady) {
            footerReady = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * Disabling stops the header from growing under a pull. INVISIBLE keeps the content's space.
     */
    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        headerView.setContentVisible(enable);
    }

    /**
     * Enabling forgets any load in progress. The footer stays collapsed if
     * setPullLoadViewInvisible was called. Disabling also removes the tap-to-load listener.
     */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (!enable) {
            footerView.hide();
            footerView.setOnClickListener(null);
        } else {
            pullLoading = false;
            footerView.setState(XListViewFooter.STATE_NORMAL);
            if (footerInvisible) {
                footerView.hide();
            } else {
                footerView.show();
            }
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * Keeps the load-more footer collapsed until the list is pulled up at its end.
     */
    public void setPullLoadViewInvisible() {
        footerInvisible = true;
        footerView.hide();
    }

    /**
     * Shows the footer with the "no more data" text (after the last page).
     */
    public void setmFootViewText() {
        // Only changes text and visibility; load-more stays enabled. The next setState, as happens
        // in any pull, puts the normal hint back.
        footerView.show();
        footerView.setHintText(R.string.widget_no_more_data);
    }

    public void setXListViewListener(XListViewListener listener) {
        listViewListener = listener;
    }

    /** Ends a refresh and hides the header. */
    public void stopRefresh() {
        // Does nothing unless a refresh is running. pullRefreshing is cleared before
        // resetHeaderHeight, so the header animates all the way to 0 instead of stopping at the
        // content height.
        if (pullRefreshing) {
            pullRefreshing = false;
            headerView.setState(XListViewHeader.STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    /** Ends a load-more and returns the footer to its normal state. */
    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
        }
        // The footer's state is reset even when no load was running.
        footerView.setState(XListViewFooter.STATE_NORMAL);
        if (footerInvisible) {
            footerView.hide();
        }
    }

    /**
     * Positive delta grows the header, and setVisibleHeight clamps at 0. With content height 60, a
     * visible height of 61 shows READY and 60 shows NORMAL. During a refresh the label is left
     * alone. setSelection(0) keeps the growing header pinned at the top.
     */
    private void updateHeaderHeight(float delta) {
        headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
        if (enablePullRefresh && !pullRefreshing) {
            if (headerView.getVisibleHeight() > headerViewHeight) {
                headerView.setState(XListViewHeader.STATE_READY);
            } else {
                headerView.setState(XListViewHeader.STATE_NORMAL);
            }
        }
        setSelection(0);
    }

    /**
     * Picks the target height: 0 normally, or the content height while refreshing. For example,
     * refreshing at 150 with content 60 animates from 150 to 60.
     */
    private void resetHeaderHeight() {
        int height = headerView.getVisibleHeight();
        if (height == 0) {
            return;
        }
        // While refreshing, a header pulled no further than its content stays as it is.
        if (pullRefreshing && height <= headerViewHeight) {
            return;
        }
        int finalHeight = 0;
        if (pullRefreshing && height > headerViewHeight) {
            finalHeight = headerViewHeight;
        }
        scrollBack = SCROLLBACK_HEADER;
        // The Scroller's y is used as a height, so dy is negative and the animation shrinks the
        // header.
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    /**
     * delta is the upward pull in pixels. With pullLoadMoreDelta 100, a margin of 80 plus a delta
     * of 30 gives 110 and READY. A negative sum is dropped by setBottomMargin, which keeps the
     * previous margin.
     */
    private void updateFooterHeight(float delta) {
        if (enablePullLoad && !pullLoading) {
            if (footerView.isHidden()) {
                footerView.show();
            }
            int height = footerView.getBottomMargin() + (int) delta;
            if (height > pullLoadMoreDelta) {
                footerView.setState(XListViewFooter.STATE_READY);
            } else {
                footerView.setState(XListViewFooter.STATE_NORMAL);
            }
            footerView.setBottomMargin(height);
        }
    }

    /**
     * Always animates the margin back to 0. A running load is tracked by pullLoading, not by the
     * margin.
     */
    private void resetFooterHeight() {
        int bottomMargin = footerView.getBottomMargin();
        if (bottomMargin > 0) {
            scrollBack = SCROLLBACK_FOOTER;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // Pulls or footer taps during a load are ignored, so onLoadMore fires once per load.
        if (pullLoading || !enablePullLoad) {
            return;
        }
        pullLoading = true;
        footerView.show();
        footerView.setState(XListViewFooter.STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private boolean isAtEnd() {
        int last = getLastVisiblePosition();
        if (last >= getCount() - 1) {
            return true;
        }
        // A collapsed footer has no height, so it is not laid out below a list that ends flush.
        if (last == getCount() - 2 && getChildCount() > 0) {
            View lastChild = getChildAt(getChildCount() - 1);
            return lastChild.getBottom() <= getHeight() - getPaddingBottom();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If a gesture reaches this method without an ACTION_DOWN, its first event sets the
        // baseline.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Screen coordinates, measured from the previous event rather than from the DOWN
                // point.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header takes the move when it is the first visible row and either it is
                // already partly open, so pushing up shrinks it, or the finger moves down. The
                // footer branch mirrors this, with the sign flipped so that pulling up is
                // positive.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (enablePullLoad && isAtEnd()
                        && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // Covers UP, CANCEL and other actions such as secondary-pointer events. All of them
            // end the pull and reset the baseline.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && headerView.getVisibleHeight() > 0) {
                    // A refresh starts only on release past the content height. resetHeaderHeight
                    // then sees pullRefreshing set and holds the header at the content height.
                    if (enablePullRefresh && !pullRefreshing && headerView.getVisibleHeight() > headerViewHeight) {
                        pullRefreshing = true;
                        headerView.setState(XListViewHeader.STATE_REFRESHING);
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                } else if (isAtEnd() && footerView.getBottomMargin() > 0) {
                    // A load starts only when released past the threshold. The footer snaps back
                    // either way.
                    if (enablePullLoad && footerView.getBottomMargin() > pullLoadMoreDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // ListView always receives the event too, so normal scrolling keeps working alongside the
        // pulls.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame copies its current y into the header height or
        // footer margin and asks for another frame.
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLLBACK_HEADER) {
                headerView.setVisibleHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }
}
