/*
 * Lets ButterKnife bind ContactsEvaluationActivity by returning, for each bind call, a new
 * ContactsEvaluationBinder built from the target, finder and source.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ContactsEvaluationActivity$$ViewBinder<T extends ContactsEvaluationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ContactsEvaluationBinder<>(target, finder, source);
  }
}
