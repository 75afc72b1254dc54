/*
 * Stacks a ViewPager and a row of dots in a FrameLayout, with the dots pinned to the bottom. The
 * setters only store configuration and return this for chaining; nothing is built until start().
 * start() creates one ImageView per stored image, asks the ImageLoader to fill each, gives the
 * pager a fresh adapter and rebuilds the dots. A page-change listener added in the constructor
 * recolours the dots, so the selected dot follows the visible page. Calls to setImages or
 * setImageLoader show no effect until start() runs again.
 */
package com.dalromex.wygl.yz.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalromex.wygl.yz.widget.banner.listener.BannerClickListener;
import com.dalromex.wygl.yz.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a ViewPager with one ImageView per image and a row of dots. The images are
 * given with setImages and shown by start(); the ImageLoader puts each source into its view.
 */
public class Banner extends FrameLayout {
    /** Banner styles: no indicator, or a row of dots. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravities. */
    public static final int LEFT = 5;
    /**
     * CENTER has no case of its own in setIndicatorGravity and is handled by the default branch.
     */
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private static final int DOT_COLOR_NORMAL = 0x88FFFFFF;
    private static final int DOT_COLOR_SELECTED = 0xFFFFFFFF;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Holds the sources given to setImages, copied, so later changes to the caller's list do not
     * reach the banner.
     */
    private final List<Object> images = new ArrayList<>();
    /**
     * Pages built by the last start(); the number of dots follows this list.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private ImageLoader imageLoader;
    private BannerClickListener bannerClickListener;
    /**
     * Dots are shown unless NOT_INDICATOR is set before start().
     */
    private int bannerStyle = CIRCLE_INDICATOR;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        indicator.setPadding(padding, padding, padding, padding);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        // Centred horizontally by default; setIndicatorGravity replaces this.
        indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(indicator, indicatorParams);
        // Registered once here and kept across start() calls, since start() replaces only the
        // adapter.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        // Replaces any earlier list; null leaves the banner with no images and so no pages.
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        // Any value other than LEFT or RIGHT centres the dots both horizontally and vertically.
        switch (type) {
            case LEFT:
                indicator.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case RIGHT:
                indicator.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            default:
                indicator.setGravity(Gravity.CENTER);
                break;
        }
        return this;
    }

    public Banner setOnBannerClickListener(BannerClickListener listener) {
        this.bannerClickListener = listener;
        return this;
    }

    /**
     * Builds the pages from the images set so far and shows the first one.
     */
    public Banner start() {
        // Old pages are dropped so that repeated start() calls rebuild from scratch.
        imageViews.clear();
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Captured per page so each click reports its own index, in the order the images were
            // given to setImages.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        bannerClickListener.onBannerClick(position);
                    }
                }
            });
            // Without a loader the pages stay empty but still respond to clicks.
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), imageView);
            }
            imageViews.add(imageView);
        }
        // The adapter gets its own copy, so the next start() clearing imageViews cannot change the
        // count of the adapter in use.
        viewPager.setAdapter(new BannerPagerAdapter(new ArrayList<>(imageViews)));
        createIndicator();
        // Marks the first dot so the dots match the first page shown.
        updateIndicator(0);
        return this;
    }

    private void createIndicator() {
        indicator.removeAllViews();
        // A single image or none needs no dots, so the whole row is hidden.
        boolean show = bannerStyle != NOT_INDICATOR && imageViews.size() > 1;
        indicator.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < imageViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot on each side makes the gap between neighbouring dots one full dot width,
            // 6dp.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // A new oval is made for each dot on every page change, so no drawable is shared
            // between dots.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? DOT_COLOR_SELECTED : DOT_COLOR_NORMAL);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6dp at density 2.625 gives (int) 16.25 = 16px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class BannerPagerAdapter extends PagerAdapter {
        private final List<ImageView> views;

        BannerPagerAdapter(List<ImageView> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page object, so identity is the whole
            // test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each view stays in the list for the adapter's whole life, so a page coming back is
            // re-added rather than recreated.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in the list for reuse.
            container.removeView((View) object);
        }
    }
}
