/*
 * Click handler for a CostMainFragment view whose click only shows a short txt_is_developing
 * toast. The toast uses the application context, so it does not depend on the fragment's context.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;
import android.widget.Toast;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;

class GqbClickListener implements View.OnClickListener {
    final CostMainFragment fragment;
    GqbClickListener(CostMainFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_is_developing),
                Toast.LENGTH_SHORT).show();
    }
}
