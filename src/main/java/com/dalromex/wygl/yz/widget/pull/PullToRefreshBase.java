/*
 * Stacks the header, the wrapped scrolling view and the footer vertically, with negative padding
 * so that only the wrapped view shows. It then scrolls itself to reveal the header (negative
 * scrollY) or the footer (positive scrollY). onInterceptTouchEvent decides when a vertical drag
 * belongs to the pull, and onTouchEvent feeds moves to pullEvent, which maps drag distance to
 * scroll and state. setState then updates the LoadingLayouts, animates and calls the listener.
 * These methods share state, pullingDown and the motion coordinates, and a refresh stays in
 * STATE_REFRESHING until onRefreshComplete.
 */
package com.dalromex.wygl.yz.widget.pull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view (T) between a header and a footer LoadingLayout. Pulling down at the top
 * (or up at the end, when an OnPullListener is set) scrolls this layout to show the header
 * (footer); letting go past its height starts a refresh and calls the listener, and
 * onRefreshComplete() hides it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Drag distance is divided by this, so the layout moves half as far as the finger.
     */
    private static final float FRICTION = 2.0f;
    private static final int SCROLL_DURATION = 200;
    private static final int HEADER_HEIGHT_DP = 60;

    private static final int STATE_RESET = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    /**
     * Reaches all labels. startLayoutProxy reaches the header and any start layout a subclass
     * adds, and endLayoutProxy reaches only the footer.
     */
    private final LoadingLayoutProxy loadingLayoutProxy = new LoadingLayoutProxy();
    private final LoadingLayoutProxy startLayoutProxy = new LoadingLayoutProxy();
    private final LoadingLayoutProxy endLayoutProxy = new LoadingLayoutProxy();
    private final int touchSlop;
    /**
     * This is both the height of the header and footer and the pull distance past which a release
     * refreshes. At density 2 it is 60 * 2 + 0.5 = 120.5, truncated to 120 px.
     */
    private final int loadingSize;

    private OnPullRefreshListener<T> onRefreshListener;
    private OnPullListener<T> onPullListener;
    private int state = STATE_RESET;
    /**
     * Direction of the current or last pull. It picks the header or footer in setState and the
     * listener method to call.
     */
    private boolean pullingDown = true;
    private boolean beingDragged;
    private float lastMotionX;
    private float lastMotionY;
    /**
     * The point where the gesture went down; pullEvent measures the whole pull from here.
     */
    private float initialMotionY;
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingSize = (int) (HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);

        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        // The header is registered through the same method subclasses use, so it joins both the
        // full proxy and the start proxy.
        addStartLoadingLayout(headerLayout);
        loadingLayoutProxy.addLayout(footerLayout);
        endLayoutProxy.addLayout(footerLayout);

        // Called from this constructor, so a subclass override runs before the subclass's own
        // field initializers and constructor body.
        refreshableView = createRefreshableView(context, attrs);
        // The wrapped view reads this layout's attributes (divider, selector...); only this
        // layout's own visibility counts.
        refreshableView.setVisibility(VISIBLE);
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(refreshableView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        // Weight 1 with a height of zero gives the wrapper all the height left over after the
        // header and footer.
        addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        // The header and footer sit just outside the visible area until the layout is scrolled.
        setPadding(0, -loadingSize, 0, -loadingSize);
    }

    /**
     * Creates the view that is wrapped, e.g. a ListView.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnPullRefreshListener<T> listener) {
        onRefreshListener = listener;
        // Only one kind of listener is active at a time, and setting this one turns pulling up
        // off.
        onPullListener = null;
    }

    /**
     * Listens to both directions; pulling up at the end of the list is allowed from now on.
     */
    public final void setOnRefreshListener(OnPullListener<T> listener) {
        onPullListener = listener;
        onRefreshListener = null;
    }

    /**
     * The labels of the header, the footer and any loading view inside the list.
     */
    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return loadingLayoutProxy;
    }

    /**
     * The labels of the pull-down views (includeStart), the pull-up view (includeEnd) or both.
     */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        if (includeStart && includeEnd) {
            return loadingLayoutProxy;
        }
        if (includeStart) {
            return startLayoutProxy;
        }
        if (includeEnd) {
            return endLayoutProxy;
        }
        // Neither side was asked for, so this is a fresh, empty proxy whose setters change
        // nothing.
        return new LoadingLayoutProxy();
    }

    public final boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /**
     * Ends a refresh: hides the header or footer and resets the labels.
     */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            // Has no effect unless a refresh is running, so a second call does nothing.
            setState(STATE_RESET);
        }
    }

    /**
     * Registers a loading view that a subclass shows at the start (e.g. inside its list).
     */
    protected final void addStartLoadingLayout(LoadingLayout layout) {
        loadingLayoutProxy.addLayout(layout);
        startLayoutProxy.addLayout(layout);
    }

    protected final boolean isPullingDown() {
        return pullingDown;
    }

    protected final LoadingLayout getHeaderLayout() {
        return headerLayout;
    }

    /**
     * Shows the refreshing state; by default the header (or footer) stays in view.
     */
    protected void onRefreshing() {
        if (pullingDown) {
            headerLayout.refreshing();
            // A scrollY of -loadingSize brings the header exactly into view; +loadingSize does the
            // same for the footer.
            smoothScrollTo(-loadingSize);
        } else {
            footerLayout.refreshing();
            smoothScrollTo(loadingSize);
        }
    }

    protected void onReset() {
        headerLayout.reset();
        footerLayout.reset();
        smoothScrollTo(0);
    }

    protected boolean isReadyForPullStart() {
        if (refreshableView instanceof AbsListView) {
            AbsListView listView = (AbsListView) refreshableView;
            // An empty list counts as being at both its start and its end.
            if (listView.getChildCount() == 0) {
                return true;
            }
            // The list is at its start only when the first item shows and its top is not above the
            // list's top padding.
            return listView.getFirstVisiblePosition() == 0
                    && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
        }
        // Other views use canScrollVertically, where -1 asks whether scrolling up is still
        // possible.
        return !refreshableView.canScrollVertically(-1);
    }

    protected boolean isReadyForPullEnd() {
        if (refreshableView instanceof AbsListView) {
            AbsListView listView = (AbsListView) refreshableView;
            int childCount = listView.getChildCount();
            if (childCount == 0) {
                return true;
            }
            if (listView.getLastVisiblePosition() < listView.getCount() - 1) {
                return false;
            }
            View lastChild = listView.getChildAt(childCount - 1);
            // The last child must end at or above the bottom padding line.
            return lastChild.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
        }
        return !refreshableView.canScrollVertically(1);
    }

    private boolean isPullEnabled() {
        return onRefreshListener != null || onPullListener != null;
    }

    private boolean isPullUpEnabled() {
        return onPullListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        // Up or cancel ends any drag, and the gesture is left to the child.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        // Once a drag is claimed, the following events stay with this layout and the child
        // receives a cancel.
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = initialMotionY = event.getY();
                lastMotionX = event.getX();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRefreshing()) {
                    // The list keeps scrolling normally while a refresh runs.
                    return false;
                }
                float y = event.getY();
                float x = event.getX();
                float diff = y - lastMotionY;
                float absDiff = Math.abs(diff);
                // A move counts only when it passes the touch slop and is more vertical than
                // horizontal, measured from the last recorded point.
                if (absDiff > touchSlop && absDiff > Math.abs(x - lastMotionX)) {
                    if (diff > 0 && isReadyForPullStart()) {
                        pullingDown = true;
                        beingDragged = true;
                    } else if (diff < 0 && isPullUpEnabled() && isReadyForPullEnd()) {
                        pullingDown = false;
                        beingDragged = true;
                    }
                    // The last point moves only when a drag starts, while initialMotionY keeps the
                    // down point for pullEvent.
                    if (beingDragged) {
                        lastMotionY = y;
                        lastMotionX = x;
                    }
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While refreshing, touches fall through and the list scrolls normally.
        if (!isPullEnabled() || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = initialMotionY = event.getY();
                lastMotionX = event.getX();
                // Returning true for the down keeps the following moves coming here when no child
                // takes the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastMotionY = event.getY();
                    lastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // A release past the threshold starts the refresh, and any shorter pull snaps
                    // back.
                    if (state == STATE_RELEASE_TO_REFRESH) {
                        setState(STATE_REFRESHING);
                    } else {
                        setState(STATE_RESET);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        int newScroll;
        if (pullingDown) {
            // Pulling down gives a scroll of zero or less. For example, a down at 500 and a finger
            // at 700 give (500 - 700) / 2 = -100, and a finger above the start point gives 0.
            newScroll = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
        } else {
            // Pulling up gives zero or more, so the footer comes into view.
            newScroll = Math.round(Math.max(initialMotionY - lastMotionY, 0) / FRICTION);
        }
        // The limit is half this layout's height, but never less than one loading height.
        int maxScroll = Math.max(loadingSize, Math.round(getHeight() / FRICTION));
        newScroll = Math.max(-maxScroll, Math.min(maxScroll, newScroll));
        // A running snap-back animation would fight the finger, so it is stopped first.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        scrollTo(0, newScroll);
        if (newScroll != 0) {
            // With a loadingSize of 120, a scroll of -100 shows the pull label and -130 switches
            // to the release label; going back to 120 or less returns to the pull label.
            if (state != STATE_PULL_TO_REFRESH && Math.abs(newScroll) <= loadingSize) {
                setState(STATE_PULL_TO_REFRESH);
            } else if (state == STATE_PULL_TO_REFRESH && Math.abs(newScroll) > loadingSize) {
                setState(STATE_RELEASE_TO_REFRESH);
            }
        }
    }

    private void setState(int newState) {
        state = newState;
        LoadingLayout layout = pullingDown ? headerLayout : footerLayout;
        switch (newState) {
            case STATE_RESET:
                onReset();
                break;
            case STATE_PULL_TO_REFRESH:
                layout.pullToRefresh();
                break;
            case STATE_RELEASE_TO_REFRESH:
                layout.releaseToRefresh();
                break;
            case STATE_REFRESHING:
                onRefreshing();
                // The views change and start scrolling before the listener runs.
                callRefreshListener();
                break;
            default:
                break;
        }
    }

    private void callRefreshListener() {
        if (onRefreshListener != null) {
            // A single-direction listener gets every refresh, whichever side was pulled.
            onRefreshListener.onRefresh(this);
        } else if (onPullListener != null) {
            if (pullingDown) {
                onPullListener.onPullDownToRefresh(this);
            } else {
                onPullListener.onPullUpToRefresh(this);
            }
        }
    }

    protected final void smoothScrollTo(int y) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        int from = getScrollY();
        if (from == y) {
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(from, y);
        scrollAnimator.setDuration(SCROLL_DURATION);
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame goes through scrollTo, so the header and footer move with the
                // animation.
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }
}
