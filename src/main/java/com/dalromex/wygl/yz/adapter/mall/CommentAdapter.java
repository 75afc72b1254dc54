/*
 * Shows comments on a service goods in the shared record row: reviewer name, comment text, time
 * and the star rating followed by "星". replaceData and appendData only forward to the base
 * adapter's setData and addData.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.apply.mall.GoodsPraiseResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

import java.util.List;

/**
 * Comments on a service goods: who (or "匿名" when anonymous), the text, the time and the stars.
 */
public class CommentAdapter extends DataListAdapter<GoodsPraiseResponse.ResultBean.OrderPraisesBean> {

    public CommentAdapter() {
    }

    /** Same as {@link #setData(List)}. */
    public void replaceData(List<GoodsPraiseResponse.ResultBean.OrderPraisesBean> data) {
        setData(data);
    }

    /** Same as {@link #addData(List)}. */
    public void appendData(List<GoodsPraiseResponse.ResultBean.OrderPraisesBean> data) {
        addData(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        GoodsPraiseResponse.ResultBean.OrderPraisesBean praise = items.get(position);
        // Only the string "1" marks a comment as anonymous. The literal comes first, so a null
        // flag compares false and the member name is shown.
        holder.titleText.setText("1".equals(praise.getIsAnonymous()) ? "匿名" : praise.getMemberName());
        holder.showSub(praise.getServiceCommentContent());
        holder.showTime(praise.getServiceCommentTime(), "yyyy-MM-dd HH:mm");
        // A star value of 4 reads "4星".
        holder.valueText.setText(praise.getServiceCommentStar() + "星");
        return holder.itemView;
    }
}
