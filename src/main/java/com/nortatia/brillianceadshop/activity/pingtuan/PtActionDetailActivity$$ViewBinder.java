/*
 * Connects the detail screen's layout to its fields. bind looks up each view by resource id in
 * source through the Finder, casts it to the field's type and stores it on target. unbind later
 * sets those same fields back to null. The views rr, btn_pt_action_delete, btn_pt_action_edit,
 * btn_pt_action_goto and rl_recycler also get a click listener that forwards to
 * target.onViewClicked, and the activity tells them apart by view id. bind has to run after the
 * layout is inflated, since every lookup is required.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.TextViewWithLine;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * T is bounded by PtActionDetailActivity so the activity's package-private fields can be assigned
 * and its onViewClicked called directly from here.
 */
public class PtActionDetailActivity$$ViewBinder<T extends PtActionDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the id is not in source, so removing a view from the layout
     * while keeping its field breaks binding when the screen opens. The quoted string in each call
     * names the field, and the method where there is one, to describe such a failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_pt_action_name, "field 'tvPtActionName'");
        target.tvPtActionName = finder.castView(view, R.id.tv_pt_action_name, "field 'tvPtActionName'");
        view = finder.findRequiredView(source, R.id.img_pt_actionicon, "field 'imgPtActionicon'");
        target.imgPtActionicon = finder.castView(view, R.id.img_pt_actionicon, "field 'imgPtActionicon'");
        view = finder.findRequiredView(source, R.id.tv_pt_status, "field 'tvPtStatus'");
        target.tvPtStatus = finder.castView(view, R.id.tv_pt_status, "field 'tvPtStatus'");
        view = finder.findRequiredView(source, R.id.tv_pt_action_goods_name, "field 'tvPtActionGoodsName'");
        target.tvPtActionGoodsName = finder.castView(view, R.id.tv_pt_action_goods_name, "field 'tvPtActionGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_pt_action_goods_kc, "field 'tvPtActionGoodsKc'");
        target.tvPtActionGoodsKc = finder.castView(view, R.id.tv_pt_action_goods_kc, "field 'tvPtActionGoodsKc'");
        view = finder.findRequiredView(source, R.id.tv_pt_action_goods_price, "field 'tvPtActionGoodsPrice'");
        target.tvPtActionGoodsPrice = finder.castView(view, R.id.tv_pt_action_goods_price, "field 'tvPtActionGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_old_price, "field 'tvGoodsOldPrice'");
        target.tvGoodsOldPrice = finder.castView(view, R.id.tv_goods_old_price, "field 'tvGoodsOldPrice'");
        view = finder.findRequiredView(source, R.id.progress_bar_pt_action, "field 'progressBarPtAction'");
        target.progressBarPtAction = finder.castView(view, R.id.progress_bar_pt_action, "field 'progressBarPtAction'");
        // rr is both a field and a click target, so its description names the method too. The
        // listener goes onto the looked-up view before the view variable is reused for the next
        // id.
        view = finder.findRequiredView(source, R.id.rr, "field 'rr' and method 'onViewClicked'");
        target.rr = finder.castView(view, R.id.rr, "field 'rr'");
        // DebouncingOnClickListener drops a click that follows another too closely and otherwise
        // calls doClick. doClick passes the clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycle_pt_action_img, "field 'recyclePtActionImg'");
        target.recyclePtActionImg = finder.castView(view, R.id.recycle_pt_action_img, "field 'recyclePtActionImg'");
        view = finder.findRequiredView(source, R.id.tv_pt_action_time, "field 'tvPtActionTime'");
        target.tvPtActionTime = finder.castView(view, R.id.tv_pt_action_time, "field 'tvPtActionTime'");
        view = finder.findRequiredView(source, R.id.tv_pt_action_lun, "field 'tvPtActionLun'");
        target.tvPtActionLun = finder.castView(view, R.id.tv_pt_action_lun, "field 'tvPtActionLun'");
        view = finder.findRequiredView(source, R.id.tv_pt_action_can, "field 'tvPtActionCan'");
        target.tvPtActionCan = finder.castView(view, R.id.tv_pt_action_can, "field 'tvPtActionCan'");
        view = finder.findRequiredView(source, R.id.tv_pt_action_bh, "field 'tvPtActionBh'");
        target.tvPtActionBh = finder.castView(view, R.id.tv_pt_action_bh, "field 'tvPtActionBh'");
        view = finder.findRequiredView(source, R.id.tv_pt_action_gz, "field 'tvPtActionGz'");
        target.tvPtActionGz = finder.castView(view, R.id.tv_pt_action_gz, "field 'tvPtActionGz'");
        view = finder.findRequiredView(source, R.id.tv_pt_action_context, "field 'tvPtActionContext'");
        target.tvPtActionContext = finder.castView(view, R.id.tv_pt_action_context, "field 'tvPtActionContext'");
        // line is declared as a plain View, so the found view is stored without a castView call.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.tv_pt_action_status, "field 'tvPtActionStatus'");
        target.tvPtActionStatus = finder.castView(view, R.id.tv_pt_action_status, "field 'tvPtActionStatus'");
        // No listener is set on sbPtActionStatus here; the activity installs its own click handler
        // on the switch after binding.
        view = finder.findRequiredView(source, R.id.sb_pt_action_status, "field 'sbPtActionStatus'");
        target.sbPtActionStatus = finder.castView(view, R.id.sb_pt_action_status, "field 'sbPtActionStatus'");
        view = finder.findRequiredView(source, R.id.rl_pt_staus, "field 'rlPtStaus'");
        target.rlPtStaus = finder.castView(view, R.id.rl_pt_staus, "field 'rlPtStaus'");
        view = finder.findRequiredView(source, R.id.rrr, "field 'rrr'");
        target.rrr = finder.castView(view, R.id.rrr, "field 'rrr'");
        // The delete, edit and goto buttons all share one handler method; only the view id passed
        // to onViewClicked tells them apart.
        view = finder.findRequiredView(source, R.id.btn_pt_action_delete, "field 'btnPtActionDelete' and method 'onViewClicked'");
        target.btnPtActionDelete = finder.castView(view, R.id.btn_pt_action_delete, "field 'btnPtActionDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_pt_action_edit, "field 'btnPtActionEdit' and method 'onViewClicked'");
        target.btnPtActionEdit = finder.castView(view, R.id.btn_pt_action_edit, "field 'btnPtActionEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_pt_delete_and_edite, "field 'linPtDeleteAndEdite'");
        target.linPtDeleteAndEdite = finder.castView(view, R.id.lin_pt_delete_and_edite, "field 'linPtDeleteAndEdite'");
        // Same pattern as delete and edit: look up, cast into the field, then attach a debounced
        // forwarder to onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_pt_action_goto, "field 'btnPtActionGoto' and method 'onViewClicked'");
        target.btnPtActionGoto = finder.castView(view, R.id.btn_pt_action_goto, "field 'btnPtActionGoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pt_img_stause, "field 'ptImgStause'");
        target.ptImgStause = finder.castView(view, R.id.pt_img_stause, "field 'ptImgStause'");
        view = finder.findRequiredView(source, R.id.tv_pt_action_sendnum, "field 'tvPtActionSendNum'");
        target.tvPtActionSendNum = finder.castView(view, R.id.tv_pt_action_sendnum, "field 'tvPtActionSendNum'");
        // rl_recycler is stored in the field named relativeLayout, so here the field name does not
        // follow the id.
        view = finder.findRequiredView(source, R.id.rl_recycler, "field 'relativeLayout' and method 'onViewClicked'");
        target.relativeLayout = finder.castView(view, R.id.rl_recycler, "field 'relativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears all 28 fields that bind set, so target no longer holds references to the views. The
     * click listeners set in bind stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.tvPtActionName = null;
        target.imgPtActionicon = null;
        target.tvPtStatus = null;
        target.tvPtActionGoodsName = null;
        target.tvPtActionGoodsKc = null;
        target.tvPtActionGoodsPrice = null;
        target.tvGoodsOldPrice = null;
        target.progressBarPtAction = null;
        target.rr = null;
        target.recyclePtActionImg = null;
        target.tvPtActionTime = null;
        target.tvPtActionLun = null;
        target.tvPtActionCan = null;
        target.tvPtActionBh = null;
        target.tvPtActionGz = null;
        target.tvPtActionContext = null;
        target.line = null;
        target.tvPtActionStatus = null;
        target.sbPtActionStatus = null;
        target.rlPtStaus = null;
        target.rrr = null;
        target.btnPtActionDelete = null;
        target.btnPtActionEdit = null;
        target.linPtDeleteAndEdite = null;
        target.btnPtActionGoto = null;
        target.ptImgStause = null;
        target.tvPtActionSendNum = null;
        target.relativeLayout = null;
    }
}
