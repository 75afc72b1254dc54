/*
 * Callbacks by which an order page load reports a loaded page or one of three failure kinds, each
 * tagged with its page type.
 */
package com.dalromex.wygl.yz.order;

import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse;

public interface OrderPageListener {
    void onPageLoaded(PageOrderResponse pageOrderResponse, boolean hasNoMore, int pageType, int dataSize);
    void onLoadFailed(String msg, int pageType);
    void onMerchantFailed(String msg, int pageType);
    void onCommonFailed(String msg, int pageType);
}
