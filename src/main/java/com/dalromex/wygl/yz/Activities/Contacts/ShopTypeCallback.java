/*
 * Loads the full list of service labels into LifeServicePageActivity.allLabels and gridAdapter,
 * replacing what was there before. GridItemClickListener later indexes allLabels by grid position,
 * so the grid and the field must hold the same list. On error the message is shown as a toast.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class ShopTypeCallback extends ResponseCallback<AllServiceLabelResponse> {

    final LifeServicePageActivity activity;

    ShopTypeCallback(LifeServicePageActivity activity) {
        this.activity = activity;
    }

    public void handleAllLabels(AllServiceLabelResponse allServiceLabelResponse) {
        // The adapter gets the same list object that is stored in allLabels.
        activity.allLabels = allServiceLabelResponse.getResult();
        activity.gridAdapter.setList(activity.allLabels);
        activity.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onSuccess(AllServiceLabelResponse bean) {
        handleAllLabels(bean);
    }
}
