/*
 * On click, asks the shopping mall fragment to open its shop list with argument 1.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

class MallTabOneClick implements View.OnClickListener {
    final ShoppingMallFragment fragment;
    MallTabOneClick(ShoppingMallFragment shoppingmallfragment) {
        fragment = shoppingmallfragment;
    }

    public void onClick(View view) {
        fragment.openShopList(1);
    }
}
