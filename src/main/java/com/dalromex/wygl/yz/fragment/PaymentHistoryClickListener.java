/*
 * Opens the payment records screen when UserPrefs reports a house bound in the current community.
 * Otherwise it shows the no-bound-house toast through the application context.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalromex.wygl.yz.Activities.Cost.PaymentRecordsActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.UserPrefs;

class PaymentHistoryClickListener implements View.OnClickListener {
    final CostMainFragment fragment;
    PaymentHistoryClickListener(CostMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 缴费记录
        if (UserPrefs.isBindHouseNowCommunity()) {
            // The binding check runs at every click rather than once at setup, so a house bound
            // later takes effect without rebuilding the listener.
            fragment.startActivity(new Intent(fragment.getContext(),
                    PaymentRecordsActivity.class));
        } else {
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_no_bind_house),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
