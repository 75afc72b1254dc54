/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout and keeps the tabs in
 * step with the ViewPager through an inner page listener. setViewPager must be called after the
 * pager has its adapter; it registers that listener and builds the tabs, and each call registers
 * another listener. Scroll callbacks update currentPosition and currentPositionOffset, which
 * onDraw uses to slide the underline. Selection callbacks recolour the text. Every callback is
 * then forwarded to the listener set with setOnPageChangeListener.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

/**
 * Row of tabs for a ViewPager: one tab per page title, the current one coloured and underlined.
 * Tapping a tab shows its page. The tabs scroll sideways when they do not fit.
 */
public class PagerSlidingTabStripExtends extends HorizontalScrollView {
    /**
     * Sole child of the scroll view, holding the tabs in adapter order, so a child's index equals
     * its page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private final int selectedColor;
    private final int normalColor;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * currentPosition and currentPositionOffset follow the finger during a swipe and drive only
     * the underline. selectedPosition changes only in onPageSelected and drives only the text
     * colours.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;

    public PagerSlidingTabStripExtends(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripExtends(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the tab row stretch to the strip's width when the tabs are narrower,
        // which the equal-share layout needs.
        setFillViewport(true);
        // Without this a scroll view skips onDraw, and the underline would never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px, rounding to the nearest pixel: at density 3, 2dp gives (int) 6.5 = 6
        // and 16dp gives 48.
        indicatorHeight = (int) (2 * density + 0.5f);
        tabPadding = (int) (16 * density + 0.5f);
        selectedColor = getResources().getColor(R.color.widget_tab_selected);
        normalColor = getResources().getColor(R.color.widget_tab_normal);
        indicatorPaint.setColor(selectedColor);
    }

    /**
     * With true every tab gets an equal share of the width instead of its text's width.
     */
    protected boolean shouldExpand() {
        return false;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The adapter is read here and on every rebuild, so a pager without one is rejected before
        // any listener is added.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new PageListener());
        // This is the only call to notifyDataSetChanged, so tabs reflect the adapter as it is at
        // this moment.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void notifyDataSetChanged() {
        // Clearing first means a rebuild starts from nothing, so the tab count always equals the
        // adapter count.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives an empty tab, keeping exactly one tab per page.
            addTab(i, title == null ? "" : title);
        }
        // Both indices start at the pager's current page, so the underline and the coloured tab
        // agree before any swipe.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only moves the pager; colours and the underline update later through the
                // PageListener callbacks.
                pager.setCurrentItem(position);
            }
        });
        // With shouldExpand true, width 0 plus weight 1 splits the row equally: four tabs on a
        // 1080px row get 270px each.
        LinearLayout.LayoutParams params = shouldExpand()
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selectedPosition ? selectedColor : normalColor);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        // Centres the tab in the view. With tab left 600, tab width 200, view width 1080 and
        // offset 0, scrollX is 600 - 880/2 = 160.
        int newScrollX = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        // Clamped at 0 so tabs near the start never ask for a negative scroll;
        // HorizontalScrollView.scrollTo limits the right end itself.
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped in the layout editor and before any tabs exist, since
        // getChildAt(currentPosition) would return null.
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Between two pages the line slides toward the next tab.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend between the two tabs. At offset 0.25, from a tab with left 0 to one
            // with left 200, lineLeft is 0.25*200 + 0.75*0 = 50.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        // Draws the bottom indicatorHeight pixels of the strip in content coordinates, so the line
        // moves with the scrolled tabs.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Skips scrolling when the callback names a page that has no tab.
            if (tabsContainer.getChildCount() > position) {
                // The offset is the same fraction of the current tab's width, so the strip scrolls
                // smoothly as the page moves.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            // Redraw so onDraw picks up the new position and offset.
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // On idle the underline snaps to the settled page and the blend is cleared, even
                // if the last scroll callback left a non-zero offset.
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
