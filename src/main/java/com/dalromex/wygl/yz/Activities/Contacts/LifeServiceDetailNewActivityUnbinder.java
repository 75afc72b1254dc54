/*
 * Binds the detail activity's view fields to views found by resource id, and later clears them.
 * The constructor looks up each view in the source through the Finder and writes it into the
 * target's fields. unbind sets the same fields to null and drops the target, and it may be called
 * only once. The listeners in this package read these fields, so they hold views only between
 * construction and unbind.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;
import com.dalromex.wygl.yz.widget.NestedScrollView;

public class LifeServiceDetailNewActivityUnbinder<T extends LifeServiceDetailNewActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    protected T target;

    protected LifeServiceDetailNewActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup requires the view to exist and to be of the given class; the quoted field
        // name goes into the error when it is missing or of the wrong type. ivGoodsPhoto is also
        // the photo whose height ImageHeightListener records.
        target.ivGoodsPhoto = finder.findRequiredViewAsType(source, R.id.ivGoodsPhoto, "field 'ivGoodsPhoto'", ImageView.class);
        // rlTop here and llContent below are the header and the content whose top padding
        // TitleScrollListener keeps in step.
        target.rlTop = finder.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvServiceType = finder.findRequiredViewAsType(source, R.id.tvServiceType, "field 'tvServiceType'", TextView.class);
        target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvAppointment = finder.findRequiredViewAsType(source, R.id.tvAppointment, "field 'tvAppointment'", TextView.class);
        // llTitle, llFloat, ivBack, ivBack2, rlTopView and tvTitle are switched or tinted by
        // TitleScrollListener as the page scrolls.
        target.llTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivPosition = finder.findRequiredViewAsType(source, R.id.ivPosition, "field 'ivPosition'", ImageView.class);
        target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.ivTel = finder.findRequiredViewAsType(source, R.id.ivTel, "field 'ivTel'", ImageView.class);
        target.llImgGroup = finder.findRequiredViewAsType(source, R.id.llImgGroup, "field 'llImgGroup'", LinearLayout.class);
        target.tvGoodContent = finder.findRequiredViewAsType(source, R.id.tvGoodContent, "field 'tvGoodContent'", TextView.class);
        target.tvValidDay = finder.findRequiredViewAsType(source, R.id.tvValidDay, "field 'tvValidDay'", TextView.class);
        target.tvServiceTime = finder.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
        target.tvUseRules = finder.findRequiredViewAsType(source, R.id.tvUseRules, "field 'tvUseRules'", TextView.class);
        target.tvWarmPrompt = finder.findRequiredViewAsType(source, R.id.tvWarmPrompt, "field 'tvWarmPrompt'", TextView.class);
        target.listViewComment = finder.findRequiredViewAsType(source, R.id.listViewComment, "field 'listViewComment'", ListViewForScrollView.class);
        target.btnAllComment = finder.findRequiredViewAsType(source, R.id.btnAllComment, "field 'btnAllComment'", Button.class);
        // rlAllComment, llComment and viewComment are the views whose visibility
        // GoodsPraiseCallback2 sets when praises arrive.
        target.rlAllComment = finder.findRequiredViewAsType(source, R.id.rlAllComment, "field 'rlAllComment'", RelativeLayout.class);
        target.llComment = finder.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
        target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.svRoot = finder.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", NestedScrollView.class);
        target.tvPriceTop = finder.findRequiredViewAsType(source, R.id.tvPriceTop, "field 'tvPriceTop'", TextView.class);
        target.tvAppointmentTop = finder.findRequiredViewAsType(source, R.id.tvAppointmentTop, "field 'tvAppointmentTop'", TextView.class);
        target.llFloat = finder.findRequiredViewAsType(source, R.id.ll_float, "field 'llFloat'", LinearLayout.class);
        target.ivBack = finder.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivBack2 = finder.findRequiredViewAsType(source, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlTopView = finder.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
        // viewComment is fetched as a plain View without a type check, unlike the other fields.
        target.viewComment = finder.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here rather than silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling releases the views held by the activity; any listener in this package that
        // touches one of them after this point finds null.
        target.ivGoodsPhoto = null;
        target.rlTop = null;
        target.tvServiceType = null;
        target.tvPrice = null;
        target.tvAppointment = null;
        target.llTitle = null;
        target.tvName = null;
        target.ivPosition = null;
        target.tvAddress = null;
        target.ivTel = null;
        target.llImgGroup = null;
        target.tvGoodContent = null;
        target.tvValidDay = null;
        target.tvServiceTime = null;
        target.tvUseRules = null;
        target.tvWarmPrompt = null;
        target.listViewComment = null;
        target.btnAllComment = null;
        target.rlAllComment = null;
        target.llComment = null;
        target.llContent = null;
        target.svRoot = null;
        target.tvPriceTop = null;
        target.tvAppointmentTop = null;
        target.llFloat = null;
        target.ivBack = null;
        target.ivBack2 = null;
        target.tvTitle = null;
        target.rlTopView = null;
        target.viewComment = null;

        // Cleared last, so the guard above trips on any later call.
        this.target = null;
    }
}
