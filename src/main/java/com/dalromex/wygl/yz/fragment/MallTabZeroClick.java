/*
 * On click, asks the shopping mall fragment to open its shop list with argument 0.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

class MallTabZeroClick implements View.OnClickListener {
    final ShoppingMallFragment fragment;
    MallTabZeroClick(ShoppingMallFragment shoppingmallfragment) {
        fragment = shoppingmallfragment;
    }

    public void onClick(View view) {
        fragment.openShopList(0);
    }
}
