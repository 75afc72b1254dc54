/*
 * Runs when the fade-out of the search prompt ends; MainSearchTextWatcher starts that fade when
 * the box is cleared. It hides promptView, resets isLoading so the next clear goes straight to the
 * home view, and shows the search home.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HintFadeOutListener extends AnimatorListenerAdapter {
    final MainSearchTextWatcher watcher;

    HintFadeOutListener(MainSearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        watcher.activity.promptView.setVisibility(View.GONE);
        watcher.activity.isLoading = false;
        watcher.activity.showSearchHome();
    }
}
