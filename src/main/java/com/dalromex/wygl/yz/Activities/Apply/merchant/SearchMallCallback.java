/*
 * Handles a first-page merchant search for SearchMallActivity, and the returned merchants replace
 * mallList. An empty result shows emptyView, hides listView and hides the keyboard. A non-empty
 * result replaces the adapter data, shows the list and sets isLastPage when the returned page is
 * the last. Merchant errors show a toast; other errors are ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.SearchMerchantResponse;
import com.dalromex.wygl.yz.Utils.KeyboardUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class SearchMallCallback extends ResponseCallback<SearchMerchantResponse> {
    final SearchMallActivity activity;

    SearchMallCallback(SearchMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchMerchantResponse response) {
        handleMalls(response);
    }

    @Override
    public void onMerchantError(String errorMsg) {
        ToastUtils.showToast(activity, errorMsg);
    }

    @Override
    public void onError(String errorMsg) {

    }

    public void handleMalls(SearchMerchantResponse response) {
        SearchMerchantResponse.ResultBean result = response.getResult();
        activity.mallList = result.getMerchants();
        if (activity.mallList.size() <= 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboardForView(activity.et,
                    activity);
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.adapter.setData(activity.mallList);
            activity.adapter.notifyDataSetChanged();
            // 如果已经是最后一页
            if (result.getTotalPage() == result.getPageIndex()) {
                activity.isLastPage = true;
            }
        }
    }

}
