/*
 * Lists the member's coupons in RecordRowHolder rows, plus one footer row after the last coupon
 * once the caller reports there are no more pages. setList starts again and clears that flag, and
 * addList appends a page. The count, item, view type and enabled checks all tell coupon rows from
 * the footer by comparing the position with items.size(). setUsable fades or unfades every row at
 * once.
 */
package com.dalromex.wygl.yz.adapter.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MineCouponResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;
import com.dalromex.wygl.yz.adapter.mall.RecordRowHolder;

import java.util.List;

/**
 * My coupons: name, condition, validity and value. Coupons that can no longer be used are shown
 * faded. Once the last page is in, a "no more data" row closes the list.
 */
public class CouponListAdapter extends DataListAdapter<MineCouponResponse.CouponResult.ApsMemberCoupons> {
    private static final int TYPE_COUPON = 0;
    private static final int TYPE_FOOTER = 1;

    private boolean usable = true;
    /**
     * Set by the caller after the last page; setList resets it so a fresh first page has no
     * footer.
     */
    private boolean noMoreData;

    public CouponListAdapter() {
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setList(List<MineCouponResponse.CouponResult.ApsMemberCoupons> list) {
        noMoreData = false;
        setData(list);
    }

    public void addList(List<MineCouponResponse.CouponResult.ApsMemberCoupons> list) {
        addData(list);
    }

    private boolean showsFooter() {
        // An empty list gets no footer, so an empty result shows no rows at all rather than a lone
        // "no more" line.
        return noMoreData && !items.isEmpty();
    }

    @Override
    public int getCount() {
        // With 10 coupons and the footer on, the count is 11 and position 10 is the footer.
        return items.size() + (showsFooter() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The footer has no item, so it yields null.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the list view recycle footer rows only into footer positions, which
        // getView relies on when it reuses convertView.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_COUPON : TYPE_FOOTER;
    }

    @Override
    public boolean isEnabled(int position) {
        // The footer row can't be tapped.
        return position < items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= items.size()) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvEmpty)).setText(R.string.adp_no_more);
            return convertView;
        }
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        MineCouponResponse.CouponResult.ApsMemberCoupons coupon = items.get(position);
        holder.titleText.setText(coupon.getName());
        String amount = coupon.getAmount();
        // A null, empty or "0" amount gives the no-threshold text; any other amount gives the
        // minimum-spend text.
        holder.showSub(amount != null && amount.length() > 0 && !"0".equals(amount) ? "满" + amount + "元可用" : "无门槛");
        holder.showTime(CouponDates.period(coupon.getUseBeginTime(), coupon.getUseEndTime()));
        holder.valueText.setText("￥" + coupon.getPrice());
        // Set on every bind, so a recycled row always takes the current mode's alpha.
        holder.itemView.setAlpha(usable ? 1f : 0.5f);
        return holder.itemView;
    }
}
