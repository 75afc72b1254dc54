/*
 * Once the fade-out animation ends, sets the mall page's go-top icon to GONE, so it takes no
 * layout space and gets no taps.
 */
package com.dalromex.wygl.yz.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the go-to-top button of the mall home page once it has faded out.
 */
class HideAnimatorListener extends AnimatorListenerAdapter {
    final ShoppingMallFragment fragment;

    HideAnimatorListener(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.goTopIcon.setVisibility(View.GONE);
    }
}
