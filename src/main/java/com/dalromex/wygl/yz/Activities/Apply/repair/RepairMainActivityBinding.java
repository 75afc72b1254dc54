/*
 * Binds the two header text views and the view pager of RepairMainActivity and clears them on
 * unbind; unbind may run once, and a second call throws.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.CustomViewPager;

public class RepairMainActivityBinding<T extends RepairMainActivity> implements Unbinder {
  protected T activity;

  protected RepairMainActivityBinding(T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    activity.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The view at this id must be a CustomViewPager, or the lookup fails.
    activity.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    T activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    activity.tvLeft = null;
    activity.tvRight = null;
    activity.viewpager = null;

    this.activity = null;
  }
}
