/*
 * Pager adapter that shows the guide's prebuilt ImageViews, one per page. The page count is the
 * size of guide.pageViews, and each page's key object is the view itself.
 */
package com.dalromex.wygl.yz.Activities;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class GuidePagerAdapter extends PagerAdapter {
    final GuideUI guide;

    GuidePagerAdapter(GuideUI guide) {
        this.guide = guide;
    }

    @Override
    public int getCount() {
        return guide.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 初始化将要显示的View,并添加到container容器中.
        ImageView view = guide.pageViews.get(position);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each view is added to the container here and removed in destroyItem, so a view sits in
        // the container only while its page is alive.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // This works because instantiateItem returns the view itself as the page key.
        return arg0 == arg1;
    }
}
