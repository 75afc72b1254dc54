/*
 * Handles the first-page merchant search for MainSearchActivity, using the keyword captured when
 * the request was made. A non-empty result replaces the adapter data, shows the list and fades in
 * a prompt that names the keyword. It then sets isLoading, so MainSearchTextWatcher fades that
 * prompt out before the search home comes back. An empty result shows emptyView instead and hides
 * the keyboard. Merchant errors show a toast; other errors are ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.text.Html;
import android.view.View;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.SearchMerchantResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.KeyboardUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class MainSearchCallback extends ResponseCallback<SearchMerchantResponse> {
    final MainSearchActivity activity;
    /**
     * The keyword is stored when the request is made, so the prompt names the searched text even
     * if the box has changed since then.
     */
    final String keyword;

    MainSearchCallback(MainSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(SearchMerchantResponse response) {
        handleSearchResult(response);
    }

    @Override
    public void onMerchantError(String errorMsg) {
        ToastUtils.showToast(activity.activityContext, errorMsg);
    }

    @Override
    public void onError(String errorMsg) {

    }

    public void handleSearchResult(SearchMerchantResponse response) {
        SearchMerchantResponse.ResultBean result = response.getResult();
        activity.merchants = response.getResult().getMerchants();
        if (activity.merchants.size() <= 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.resultListView.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboardForView(activity.searchEdit,
                    activity.getApplicationContext());
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.resultListView.setVisibility(View.VISIBLE);
            activity.merchantAdapter.setData(activity.merchants);
            activity.merchantAdapter.notifyDataSetChanged();
            // 提示搜索关键字以及结果
            activity.promptView.setText(Html.fromHtml(
                    String.format(AppUtils.getString2(R.string.ask_html_search_prompt), keyword)));
            // 淡入显示提示
            activity.promptView.setAlpha(0f);
            activity.promptView.setVisibility(View.VISIBLE);
            // setListener(null) removes any HintFadeOutListener left on this view's animator by an
            // earlier fade-out, so the end of this fade-in does not hide the prompt again.
            activity.promptView.animate().alpha(1f)
                    .setDuration(200).setListener(null);
            activity.isLoading = true;
            // 如果已经是最后一页
            if (result.getTotalPage() == response.getResult().getPageIndex()) {
                activity.noMoreData = true;
            }
        }
    }

}
