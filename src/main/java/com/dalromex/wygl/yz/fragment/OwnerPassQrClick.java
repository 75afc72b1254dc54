/*
 * Opens the owner pass QR screen only when the user has a house bound in the current community.
 * Otherwise it shows a short toast with the no-bound-house text.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalromex.wygl.yz.Activities.Apply.visitor.OwnerPassQrActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.UserPrefs;

class OwnerPassQrClick implements View.OnClickListener {
    final ApplyMainFragment fragment;
    OwnerPassQrClick(ApplyMainFragment applymainfragment) {
        fragment = applymainfragment;
    }

    public void onClick(View view) {
        // The binding is read from stored user preferences on each click, and the toast uses the
        // application instance as its context instead of the fragment.
        if (UserPrefs.isBindHouseNowCommunity())
            fragment.startActivity(new Intent(fragment.getContext(), OwnerPassQrActivity.class));
        else
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_no_bind_house), Toast.LENGTH_SHORT).show();
    }
}
