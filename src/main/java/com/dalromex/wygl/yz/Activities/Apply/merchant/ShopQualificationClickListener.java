/*
 * Click listener tied to one image URL; a tap passes that URL to the activity's openBigPhoto.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

class ShopQualificationClickListener implements View.OnClickListener {
  final String url;
  final ShopQualificationActivity activity;

  ShopQualificationClickListener(ShopQualificationActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void onClick(View v) {

    this.activity.openBigPhoto(this.url);
  }
}
