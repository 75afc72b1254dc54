/*
 * Handles the first page of goods praises for ServiceGoodsCommentsActivity. It shows the overall
 * star rating, replaces the adapter rows with the page's praises, marks the last page and
 * completes the pull-to-refresh. Success and both error paths call onRefreshComplete so the
 * indicator stops; only the merchant error also shows a toast.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsPraiseResponse;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsPraiseResponse.ResultBean;
import com.dalromex.wygl.yz.net.ResponseCallback;

class GoodsPraiseCallback extends ResponseCallback<GoodsPraiseResponse> {
    final ServiceGoodsCommentsActivity activity;

    GoodsPraiseCallback(ServiceGoodsCommentsActivity contactServiceGoodCommActivity) {
        activity = contactServiceGoodCommActivity;
    }

    public void showPraise(GoodsPraiseResponse response) {
        ResultBean result = response.getResult();
        String starMark = result.getCommentStar();
        // The star string is parsed to a double through parseDoubleSafe and narrowed to float for
        // the star bar, while tvGrade shows the raw string unchanged.
        activity.starBar.setStarMark((float) UiUtils.parseDoubleSafe(starMark));
        activity.tvGrade.setText(starMark);

        activity.praiseList = result.getOrderPraises();
        activity.adapter.replaceData(activity.praiseList);
        activity.adapter.notifyDataSetChanged();
        // hasNoMore is set when the current page is the last one; loadFirstPage clears it.
        if (result.getTotalPage() == activity.pageIndex) {
            activity.hasNoMore = true;
        }

        ServiceGoodsCommentsActivity.pullListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(GoodsPraiseResponse baseRes) {
        showPraise(baseRes);
    }

    @Override
    public void onMerchantError(String message) {
        ServiceGoodsCommentsActivity.pullListView.onRefreshComplete();
        ToastUtils.showToast(activity.context, message);
    }

    @Override
    public void onError(String errorMsg) {
        ServiceGoodsCommentsActivity.pullListView.onRefreshComplete();
    }
}
