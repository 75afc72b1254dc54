/*
 * Handles further pages of goods praises. It appends them to the adapter, sets hasNoMore when the
 * activity's pageIndex equals the reply's totalPage, and completes the pull-to-refresh.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsPraiseResponse;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsPraiseResponse.ResultBean;
import com.dalromex.wygl.yz.net.ResponseCallback;

class GoodsPraiseMoreCallback extends ResponseCallback<GoodsPraiseResponse> {
    final ServiceGoodsCommentsActivity activity;

    GoodsPraiseMoreCallback(ServiceGoodsCommentsActivity contactServiceGoodCommActivity) {
        activity = contactServiceGoodCommActivity;
    }

    public void showMorePraise(GoodsPraiseResponse response) {
        ResultBean result = response.getResult();
        // praiseList then holds only this page; earlier pages stay in the adapter.
        activity.praiseList = result.getOrderPraises();
        activity.adapter.appendData(activity.praiseList);
        activity.adapter.notifyDataSetChanged();
        if ((result.getTotalPage()) == activity.pageIndex) {
            activity.hasNoMore = true;
        }
        ServiceGoodsCommentsActivity.pullListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(GoodsPraiseResponse baseRes) {
        showMorePraise(baseRes);
    }

    @Override
    public void onError(String errorMsg) {
        // A failed request while pageIndex is 3 leaves it at 2, and no rows are added.
        activity.pageIndex--;
        ServiceGoodsCommentsActivity.pullListView.onRefreshComplete();
    }
}
