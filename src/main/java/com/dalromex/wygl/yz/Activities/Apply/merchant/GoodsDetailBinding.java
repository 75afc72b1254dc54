/*
 * Binds GoodsDetailActivity's view fields to views from the layout and nulls them again on unbind.
 * The constructor looks up each view id with the Finder and checks it against the field's type, so
 * a missing or mistyped view fails when binding starts. unbind() clears the same set of fields and
 * then drops the target reference.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class GoodsDetailBinding<T extends GoodsDetailActivity> implements Unbinder {
  protected T target;

  protected GoodsDetailBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class. Its quoted field name identifies the field in that failure. A view added here needs a
    // matching null assignment in unbind().
    target.ivGoodsPhoto = finder.findRequiredViewAsType(source, R.id.ivGoodsPhoto, "field 'ivGoodsPhoto'", ImageView.class);
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvGoodName = finder.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvSalesNum = finder.findRequiredViewAsType(source, R.id.tvSalesNum, "field 'tvSalesNum'", TextView.class);
    target.tvGoodPrice = finder.findRequiredViewAsType(source, R.id.tvGoodPrice, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodIntroduce = finder.findRequiredViewAsType(source, R.id.tvGoodIntroduce, "field 'tvGoodIntroduce'", TextView.class);
    target.ivReduce = finder.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.ivAdd = finder.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.llAddReduce = finder.findRequiredViewAsType(source, R.id.llAddReduce, "field 'llAddReduce'", LinearLayout.class);
    target.ivGwc = finder.findRequiredViewAsType(source, R.id.ivGwc, "field 'ivGwc'", ImageView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.llMyGwc = finder.findRequiredViewAsType(source, R.id.llMyGwc, "field 'llMyGwc'", LinearLayout.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvDistribution = finder.findRequiredViewAsType(source, R.id.tvDistribution, "field 'tvDistribution'", TextView.class);
    target.tvGwcEmpty = finder.findRequiredViewAsType(source, R.id.tvGwcEmpty, "field 'tvGwcEmpty'", TextView.class);
    target.tvSettlement = finder.findRequiredViewAsType(source, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() again after the target has been cleared throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the views be released while the activity object is still
    // referenced.
    target.ivGoodsPhoto = null;
    target.ivLeft = null;
    target.tvGoodName = null;
    target.tvSalesNum = null;
    target.tvGoodPrice = null;
    target.tvGoodIntroduce = null;
    target.ivReduce = null;
    target.tvOrderNum = null;
    target.ivAdd = null;
    target.llAddReduce = null;
    target.ivGwc = null;
    target.tvNum = null;
    target.llMyGwc = null;
    target.tvTotalMoney = null;
    target.tvDistribution = null;
    target.tvGwcEmpty = null;
    target.tvSettlement = null;
    target.llBottom = null;

    // The target reference is cleared last. Its null value is what the check at the top of
    // unbind() reads.
    this.target = null;
  }
}
