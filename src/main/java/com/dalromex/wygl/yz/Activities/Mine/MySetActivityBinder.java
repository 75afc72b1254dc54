/*
 * ButterKnife binder for the settings screen. The constructor finds the required update and
 * log-out text views in source and assigns them to the activity. unbind clears both fields and
 * then the target, and throws if called again.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class MySetActivityBinder<T extends MySetActivity> implements Unbinder {
  protected T target;

  protected MySetActivityBinder(T target, Finder finder, Object source) {
    this.target = target;
    target.tvUpdate = finder.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    target.tvLogOut = finder.findRequiredViewAsType(source, R.id.tvLogOut, "field 'tvLogOut'", TextView.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    // A cleared target means unbind already ran, so it fails rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUpdate = null;
    target.tvLogOut = null;

    this.target = null;
  }
}
