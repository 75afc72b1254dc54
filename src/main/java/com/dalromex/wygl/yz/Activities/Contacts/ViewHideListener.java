/*
 * Hides the go-to-top button of the PageScrollListener's activity when an animation ends, so the
 * button disappears only after the animation has finished.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 动画结束时隐藏视图
 */
class ViewHideListener extends AnimatorListenerAdapter {

    final PageScrollListener owner;

    ViewHideListener(PageScrollListener view) {
        owner = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.goTopButton.setVisibility(View.GONE);
    }
}
