/*
 * Network callback for the goods praise request that fills the activity's comment preview. On
 * success it copies at most the first three praises into a new praiseList, shows llComment, hides
 * viewComment, hands the list to commentAdapter and refreshes it. rlAllComment is made visible
 * only when more than three praises exist. Plain errors are ignored, and merchant errors are shown
 * as a toast.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsPraiseResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class GoodsPraiseCallback2 extends ResponseCallback<GoodsPraiseResponse> {
    final LifeServiceDetailNewActivity activity;

    GoodsPraiseCallback2(LifeServiceDetailNewActivity activity) {

        this.activity = activity;
    }

    public void updatePraises(GoodsPraiseResponse response) {
        List praises = response.getResult().getOrderPraises();
        int size = praises.size();
        // An empty list changes nothing, so the comment views keep whatever visibility they
        // already had.
        if (size > 0) {
            this.activity.praiseList = new ArrayList();
            this.activity.llComment.setVisibility(View.VISIBLE);
            this.activity.viewComment.setVisibility(View.GONE);
            // show at most three praises here, the rest behind "all comments"
            if (size <= 3) {
                for (int i = 0; i < size; ++i) {
                    this.activity.praiseList.add(praises.get(i));
                }
            } else {
                // For example, five praises copy indexes 0 to 2 and reveal rlAllComment; with two
                // praises, both are copied and rlAllComment is left untouched.
                for (int i = 0; i < 3; ++i) {
                    this.activity.praiseList.add(praises.get(i));
                }
                this.activity.rlAllComment.setVisibility(View.VISIBLE);
            }

            this.activity.commentAdapter.setData(this.activity.praiseList);
            this.activity.commentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(this.activity.context, message);
    }

    @Override
    public void onSuccess(GoodsPraiseResponse response) {
        this.updatePraises(response);
    }

}
