/*
 * Butter Knife binding for the goods order submit screen. The constructor looks up each view by id
 * in source and stores it in the matching field of the activity. Callbacks in this package then
 * write to those fields, such as tvVouchers, tvAddress, tvPhone, tvName and tvDeliveryTime. unbind
 * writes null into the same fields and drops the target, so a second call fails and the views must
 * not be used through the activity afterwards.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;

public class GoodsOrderUnbinder<T extends GoodsOrderSubmitActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * source is the object the Finder searches for views, and finder decides how each lookup is
     * done.
     */
    protected GoodsOrderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws at bind time.
        // The layout therefore has to contain all of these views with matching types.
        target.tvDeliveryTime = finder.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
        target.llDeliveryTime = finder.findRequiredViewAsType(source, R.id.llDeliveryTime, "field 'llDeliveryTime'", LinearLayout.class);
        target.tvPayWay = finder.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
        target.llPayWay = finder.findRequiredViewAsType(source, R.id.llPayWay, "field 'llPayWay'", LinearLayout.class);
        target.tvVouchers = finder.findRequiredViewAsType(source, R.id.tvVouchers, "field 'tvVouchers'", TextView.class);
        target.llVouchers = finder.findRequiredViewAsType(source, R.id.llVouchers, "field 'llVouchers'", LinearLayout.class);
        target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.rlAddress = finder.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
        target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvBusinessName = finder.findRequiredViewAsType(source, R.id.tvBusinessName, "field 'tvBusinessName'", TextView.class);
        target.tvDeliveryWay = finder.findRequiredViewAsType(source, R.id.tvDeliveryWay, "field 'tvDeliveryWay'", TextView.class);
        // The view must be a ListViewForScrollView, not a plain ListView, for this typed lookup to
        // pass.
        target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
        target.tvDeliveryMoney = finder.findRequiredViewAsType(source, R.id.tvDeliveryMoney, "field 'tvDeliveryMoney'", TextView.class);
        target.tvFullReduction = finder.findRequiredViewAsType(source, R.id.tvFullReduction, "field 'tvFullReduction'", TextView.class);
        target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
        target.tvFavorableMoney = finder.findRequiredViewAsType(source, R.id.tvFavorableMoney, "field 'tvFavorableMoney'", TextView.class);
        target.tvToPayMoney = finder.findRequiredViewAsType(source, R.id.tvToPayMoney, "field 'tvToPayMoney'", TextView.class);
        target.etNote = finder.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
        target.tvReallyPayMoney = finder.findRequiredViewAsType(source, R.id.tvReallyPayMoney, "field 'tvReallyPayMoney'", TextView.class);
        target.tvHaveFavorable = finder.findRequiredViewAsType(source, R.id.tvHaveFavorable, "field 'tvHaveFavorable'", TextView.class);
        target.tvSettlement = finder.findRequiredViewAsType(source, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
        target.llBottom = finder.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field bound in the constructor so the activity no longer holds its views. A
        // field added to the constructor needs a matching null here.
        target.tvDeliveryTime = null;
        target.llDeliveryTime = null;
        target.tvPayWay = null;
        target.llPayWay = null;
        target.tvVouchers = null;
        target.llVouchers = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.tvPhone = null;
        target.tvName = null;
        target.tvBusinessName = null;
        target.tvDeliveryWay = null;
        target.listView = null;
        target.tvDeliveryMoney = null;
        target.tvFullReduction = null;
        target.tvTotalMoney = null;
        target.tvFavorableMoney = null;
        target.tvToPayMoney = null;
        target.etNote = null;
        target.tvReallyPayMoney = null;
        target.tvHaveFavorable = null;
        target.tvSettlement = null;
        target.llBottom = null;

        // Cleared last, after the fields, so the guard above trips on any later call.
        this.target = null;
    }
}
