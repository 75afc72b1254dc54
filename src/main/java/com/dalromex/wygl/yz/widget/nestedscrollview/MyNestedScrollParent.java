/*
 * Lays out a top view, a bar and a content view in a column. As a nested scrolling parent, it
 * scrolls itself by up to the top view's height before the content scrolls. onMeasure sizes the
 * content to the full height minus the bar, so the stack is exactly one top-view height taller
 * than this layout, and scrollTo clamps scrollY to that surplus. During a nested drag,
 * onNestedPreScroll takes the part of dy that hides or shows the top view and reports it in
 * consumed, leaving the rest to the content. Flings are not intercepted, so the content flings on
 * its own.
 */
package com.dalromex.wygl.yz.widget.nestedscrollview;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Sticky header layout with three children: a top view, a tab bar and the content (a pager).
 * Scrolling the content up first scrolls the top view away until the tab bar sticks at the top;
 * scrolling down brings it back once the content is at its start. The content fills the height
 * below the tab bar. Needs content that scrolls with nested scrolling (e.g. a RecyclerView).
 */
public class MyNestedScrollParent extends LinearLayout implements NestedScrollingParent {
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);

    public MyNestedScrollParent(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MyNestedScrollParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * This is the scroll range. It is 0 with no children and only meaningful after the first child
     * has been measured.
     */
    private int getTopHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() < 3) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View top = getChildAt(0);
        View nav = getChildAt(1);
        View content = getChildAt(2);
        // The top view and the bar measure at their natural height, and UNSPECIFIED lets the top
        // view be taller than this layout.
        measureChild(top, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        measureChild(nav, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Example: height 1000, bar 100 and top 300 give a content height of 900. Scrolled by 300,
        // the bar occupies 0..100 and the content 100..1000, filling the view.
        int contentHeight = Math.max(0, height - nav.getMeasuredHeight());
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() < 3) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int y = 0;
        // Children past the third are never laid out.
        for (int i = 0; i < 3; i++) {
            View child = getChildAt(i);
            child.layout(0, y, child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll ends here, including scrollBy from onNestedPreScroll, so scrollY always
        // stays between 0 and the top view's height.
        super.scrollTo(x, Math.max(0, Math.min(y, getTopHeight())));
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts any nested scroll that has a vertical component.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Up drags (dy > 0) are taken while the top view is still partly visible. Down drags are
        // taken only once the content is at its start, so the content scrolls back to its top
        // first.
        boolean hideTop = dy > 0 && getScrollY() < getTopHeight();
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Only the distance the clamped scroll really moved is consumed. With scrollY 280, top
            // 300 and dy 50, consumed is 20 and the content scrolls the other 30.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
