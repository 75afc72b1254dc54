/*
 * Butter Knife entry point for MessageCouponActivity: bind wraps the target, finder and source in
 * a MessageCouponViewBinder and returns it as the Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MessageCouponActivity$$ViewBinder<T extends MessageCouponActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new MessageCouponViewBinder<>(target, finder, source);
  }
}
