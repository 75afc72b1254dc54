/*
 * Binds shop ratings into rows built by RecordRowHolder. The title comes from the anonymity flag,
 * the sub text from the comment plus an optional delivery time, and the value from the star count.
 * The type is fixed at construction and is only compared with 5.
 */
package com.dalromex.wygl.yz.adapters.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.apply.mall.OrderPraiseResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;
import com.dalromex.wygl.yz.adapter.mall.RecordRowHolder;

/**
 * Ratings of a shop: who (or "匿名" when anonymous), the text, the time and the stars. For a goods
 * shop (type 5) the delivery time of the order is shown too.
 */
public class PraiseAdapter extends DataListAdapter<OrderPraiseResponse.ResultBean.OrderPraisesBean> {
    private static final int TYPE_GOODS_SHOP = 5;

    private final int type;

    public PraiseAdapter(int type) {
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        OrderPraiseResponse.ResultBean.OrderPraisesBean praise = items.get(position);
        // Only the exact string "1" counts as anonymous; null or any other value shows the member
        // name.
        holder.titleText.setText("1".equals(praise.getIsAnonymous()) ? "匿名" : praise.getMemberName());
        String content = praise.getServiceCommentContent();
        // For type 5 with a non-empty period time, a line is appended. For example, comment "好"
        // and period "12:00-13:00" give "好\n送达时间：12:00-13:00", and a null comment gives only the
        // time line.
        if (type == TYPE_GOODS_SHOP && praise.getPeriodTime() != null && praise.getPeriodTime().length() > 0) {
            content = (content != null ? content + "\n" : "") + "送达时间：" + praise.getPeriodTime();
        }
        holder.showSub(content);
        holder.showTime(praise.getServiceCommentTime(), "yyyy-MM-dd HH:mm");
        // The star value gets the 星 suffix, so 5 is shown as "5星".
        holder.valueText.setText(praise.getServiceCommentStar() + "星");
        return holder.itemView;
    }
}
