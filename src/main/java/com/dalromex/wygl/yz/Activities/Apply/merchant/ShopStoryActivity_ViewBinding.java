/*
 * Binds sixteen views of the shop story screen into ShopStoryActivity fields on construction and
 * sets them back to null in unbind. Every lookup is required and typed, so a missing id or a view
 * of another class ends binding with an exception that names the field.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.CustomViewPager;
import com.dalromex.wygl.yz.widget.PagerSlidingTabStripExtendsTwo;
import com.dalromex.wygl.yz.widget.ZhyRoundImageView;

/**
 * T lets one binding fill the fields of ShopStoryActivity or any subclass of it.
 */
public class ShopStoryActivity_ViewBinding<T extends ShopStoryActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it as its once-only flag.
   */
  protected T target;

  protected ShopStoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run top to bottom, and an exception part way through leaves the earlier fields set.
    target.llBack = finder.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.rlSearch = finder.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    target.ivMore = finder.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    // shopPhoto, pagerSliding and viewpagerShop use the app's own widget classes, so the layout
    // must declare those classes or subclasses of them.
    target.shopPhoto = finder.findRequiredViewAsType(source, R.id.shopPhoto, "field 'shopPhoto'", ZhyRoundImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvShopIntroduce = finder.findRequiredViewAsType(source, R.id.tvShopIntroduce, "field 'tvShopIntroduce'", TextView.class);
    target.pagerSliding = finder.findRequiredViewAsType(source, R.id.pagerSliding, "field 'pagerSliding'", PagerSlidingTabStripExtendsTwo.class);
    target.viewpagerShop = finder.findRequiredViewAsType(source, R.id.viewpagerShop, "field 'viewpagerShop'", CustomViewPager.class);
    // The remaining views are bound as plain framework widgets, and no listeners are attached
    // here.
    target.ivGwc = finder.findRequiredViewAsType(source, R.id.ivGwc, "field 'ivGwc'", ImageView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.llGwc = finder.findRequiredViewAsType(source, R.id.llGwc, "field 'llGwc'", LinearLayout.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvDistribution = finder.findRequiredViewAsType(source, R.id.tvDistribution, "field 'tvDistribution'", TextView.class);
    target.tvGwcEmpty = finder.findRequiredViewAsType(source, R.id.tvGwcEmpty, "field 'tvGwcEmpty'", TextView.class);
    target.tvSettlement = finder.findRequiredViewAsType(source, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so a new view binding needs a line in
    // both places.
    target.llBack = null;
    target.rlSearch = null;
    target.ivMore = null;
    target.shopPhoto = null;
    target.tvShopName = null;
    target.tvShopIntroduce = null;
    target.pagerSliding = null;
    target.viewpagerShop = null;
    target.ivGwc = null;
    target.tvNum = null;
    target.llGwc = null;
    target.tvTotalMoney = null;
    target.tvDistribution = null;
    target.tvGwcEmpty = null;
    target.tvSettlement = null;
    target.llBottom = null;

    // Dropping target releases the activity from this binding and makes the guard reject later
    // calls.
    this.target = null;
  }
}
