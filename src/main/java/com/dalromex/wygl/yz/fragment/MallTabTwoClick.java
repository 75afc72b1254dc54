/*
 * On click, asks the shopping mall fragment to open its shop list with argument 2.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

class MallTabTwoClick implements View.OnClickListener {
    final ShoppingMallFragment fragment;
    MallTabTwoClick(ShoppingMallFragment shoppingmallfragment) {
        fragment = shoppingmallfragment;
    }

    public void onClick(View view) {
        fragment.openShopList(2);
    }
}
