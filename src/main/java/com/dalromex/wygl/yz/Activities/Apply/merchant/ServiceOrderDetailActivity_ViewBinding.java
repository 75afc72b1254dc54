/*
 * Binds the views of the service order detail screen to fields of ServiceOrderDetailActivity in
 * the Butterknife manner. The constructor looks up each view by id in source and assigns it to the
 * target, and unbind sets every one of those fields back to null. Each lookup is required, so a
 * missing id or a view of the wrong class stops binding with an exception naming the field. The
 * binding keeps target between the two calls, and unbind works once.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;
import com.dalromex.wygl.yz.widget.StarBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Generic over T so one binding can fill the inherited fields of ServiceOrderDetailActivity or any
 * subclass.
 */
public class ServiceOrderDetailActivity_ViewBinding<T extends ServiceOrderDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, whose guard relies on
   * it.
   */
  protected T target;

  /**
   * source is what the Finder searches, such as the activity or a root view. The constructor is
   * protected, so instances come from Butterknife's binder or from a subclass.
   */
  protected ServiceOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in this order. If one throws, the fields set before it stay assigned and the
    // later ones keep their old values. The quoted text, such as field 'ivBack', appears only in
    // the error message.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivService = finder.findRequiredViewAsType(source, R.id.ivService, "field 'ivService'", ImageView.class);
    target.ivTel = finder.findRequiredViewAsType(source, R.id.ivTel, "field 'ivTel'", ImageView.class);
    target.llGoodsDetail = finder.findRequiredViewAsType(source, R.id.llGoodsDetail, "field 'llGoodsDetail'", LinearLayout.class);
    // ivMall is typed as a RoundedImageView from the makeramen library, so the layout must declare
    // that class or a subclass for the cast to pass.
    target.ivMall = finder.findRequiredViewAsType(source, R.id.ivMall, "field 'ivMall'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNotice = finder.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // StarBar, like ListViewForScrollView further down, is one of the app's own widgets, and the
    // typed lookup checks the layout's view against that class.
    target.starBar = finder.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.llEvaluation = finder.findRequiredViewAsType(source, R.id.llEvaluation, "field 'llEvaluation'", LinearLayout.class);
    target.tvApplyRefund = finder.findRequiredViewAsType(source, R.id.tvApplyRefund, "field 'tvApplyRefund'", TextView.class);
    target.tvServiceAddress = finder.findRequiredViewAsType(source, R.id.tvServiceAddress, "field 'tvServiceAddress'", TextView.class);
    target.tvAppointmentTime = finder.findRequiredViewAsType(source, R.id.tvAppointmentTime, "field 'tvAppointmentTime'", TextView.class);
    target.tvNote = finder.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvMallName = finder.findRequiredViewAsType(source, R.id.tvMallName, "field 'tvMallName'", TextView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.rlServiceGoods = finder.findRequiredViewAsType(source, R.id.rlServiceGoods, "field 'rlServiceGoods'", RelativeLayout.class);
    // listViewGoods must be a ListViewForScrollView in the layout; a plain ListView with this id
    // would fail the typed lookup.
    target.listViewGoods = finder.findRequiredViewAsType(source, R.id.listViewGoods, "field 'listViewGoods'", ListViewForScrollView.class);
    target.tvDeliveryMoney = finder.findRequiredViewAsType(source, R.id.tvDeliveryMoney, "field 'tvDeliveryMoney'", TextView.class);
    target.rlDeliver = finder.findRequiredViewAsType(source, R.id.rlDeliver, "field 'rlDeliver'", RelativeLayout.class);
    target.tvFullReduction = finder.findRequiredViewAsType(source, R.id.tvFullReduction, "field 'tvFullReduction'", TextView.class);
    target.tvVouchersTwo = finder.findRequiredViewAsType(source, R.id.tvVouchersTwo, "field 'tvVouchersTwo'", TextView.class);
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvPayWay = finder.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.tvTakeOrderTime = finder.findRequiredViewAsType(source, R.id.tvTakeOrderTime, "field 'tvTakeOrderTime'", TextView.class);
    target.tvPaymentTime = finder.findRequiredViewAsType(source, R.id.tvPaymentTime, "field 'tvPaymentTime'", TextView.class);
    target.tvCouponName = finder.findRequiredViewAsType(source, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llCoupon = finder.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    // btnLeft and btnRight are bound as plain Buttons. This binding attaches no listeners, so
    // click handling comes from elsewhere.
    target.btnLeft = finder.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", Button.class);
    target.btnRight = finder.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", Button.class);
    target.rlRefundDetail = finder.findRequiredViewAsType(source, R.id.rlRefundDetail, "field 'rlRefundDetail'", RelativeLayout.class);
    target.llGoMall = finder.findRequiredViewAsType(source, R.id.llGoMall, "field 'llGoMall'", LinearLayout.class);
    target.tvReplayState = finder.findRequiredViewAsType(source, R.id.tvReplayState, "field 'tvReplayState'", TextView.class);
    // viewEvaluation uses findRequiredView with no class, so only its presence is checked and the
    // field takes any View.
    target.viewEvaluation = finder.findRequiredView(source, R.id.viewEvaluation, "field 'viewEvaluation'");
    target.ivEvaluation = finder.findRequiredViewAsType(source, R.id.ivEvaluation, "field 'ivEvaluation'", ImageView.class);
    target.tvCouponNum = finder.findRequiredViewAsType(source, R.id.tvCouponNum, "field 'tvCouponNum'", TextView.class);
    // Last lookup; after it, all 42 view fields of the target are set.
    target.llUseCoupon = finder.findRequiredViewAsType(source, R.id.llUseCoupon, "field 'llUseCoupon'", LinearLayout.class);
  }

  /**
   * Clears the 42 view fields so the activity holds no view references after unbinding, then drops
   * target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order as the lookups. A field added to the constructor needs
    // a matching line here.
    target.ivBack = null;
    target.ivService = null;
    target.ivTel = null;
    target.llGoodsDetail = null;
    target.ivMall = null;
    target.tvName = null;
    target.tvNotice = null;
    target.tvPrice = null;
    target.starBar = null;
    target.tvGrade = null;
    target.llEvaluation = null;
    target.tvApplyRefund = null;
    target.tvServiceAddress = null;
    target.tvAppointmentTime = null;
    target.tvNote = null;
    target.tvMallName = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.rlServiceGoods = null;
    target.listViewGoods = null;
    target.tvDeliveryMoney = null;
    target.rlDeliver = null;
    target.tvFullReduction = null;
    target.tvVouchersTwo = null;
    target.tvOrderId = null;
    target.tvPayWay = null;
    target.tvTakeOrderTime = null;
    target.tvPaymentTime = null;
    target.tvCouponName = null;
    target.tvTotalMoney = null;
    target.llBottom = null;
    target.llCoupon = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.rlRefundDetail = null;
    target.llGoMall = null;
    target.tvReplayState = null;
    target.viewEvaluation = null;
    target.ivEvaluation = null;
    target.tvCouponNum = null;
    target.llUseCoupon = null;

    // Clearing target last is what makes the guard above reject a repeated call.
    this.target = null;
  }
}
