/*
 * Connects a PtAddGoodsActivity to its inflated layout. bind looks up each view by resource ID in
 * source, casts it to the field's type and stores it on the target. For the clickable views it
 * also attaches a debouncing listener that forwards the clicked view to target.onViewClicked,
 * where the view's ID picks the action. unbind only nulls the view fields, so it belongs after
 * bind and before the target is reused with a new layout.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.FixedHeightGridView;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;
import com.kyleduo.switchbutton.SwitchButton;

public class PtAddGoodsActivity$$ViewBinder<T extends PtAddGoodsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an ID is not found, and the quoted description names the field
     * or method in that error. Every ID listed here must therefore exist in the layout that source
     * holds.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_commodity_picture, "field 'gridCommodityPicture'");
        // castView checks the found view against the field's declared type and fails with the same
        // description on a mismatch, for example if grid_commodity_picture were not a
        // FixedHeightGridView.
        target.gridCommodityPicture = finder.castView(view, R.id.grid_commodity_picture, "field 'gridCommodityPicture'");
        view = finder.findRequiredView(source, R.id.edit_commodity_name, "field 'editCommodityName'");
        target.editCommodityName = finder.castView(view, R.id.edit_commodity_name, "field 'editCommodityName'");
        view = finder.findRequiredView(source, R.id.edit_tb_name, "field 'editTbName'");
        target.editTbName = finder.castView(view, R.id.edit_tb_name, "field 'editTbName'");
        view = finder.findRequiredView(source, R.id.text_classify, "field 'textClassify' and method 'onViewClicked'");
        target.textClassify = finder.castView(view, R.id.text_classify, "field 'textClassify'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still being handled. onViewClicked then applies its own fast-click
        // check as a second filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_unit, "field 'textUnit' and method 'onViewClicked'");
        target.textUnit = finder.castView(view, R.id.text_unit, "field 'textUnit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_details, "field 'textDetails' and method 'onViewClicked'");
        target.textDetails = finder.castView(view, R.id.text_details, "field 'textDetails'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_commodity_spec, "field 'recyclerCommoditySpec'");
        target.recyclerCommoditySpec = finder.castView(view, R.id.recycler_commodity_spec, "field 'recyclerCommoditySpec'");
        view = finder.findRequiredView(source, R.id.switch_button_open, "field 'switchButtonOpen'");
        target.switchButtonOpen = finder.castView(view, R.id.switch_button_open, "field 'switchButtonOpen'");
        view = finder.findRequiredView(source, R.id.text_save, "field 'textSave' and method 'onViewClicked'");
        target.textSave = finder.castView(view, R.id.text_save, "field 'textSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_unit, "field 'viewUnit'");
        // Plain View fields are assigned directly with no cast, since the field type already
        // accepts any view.
        target.viewUnit = view;
        view = finder.findRequiredView(source, R.id.view_least, "field 'viewLeast' and method 'onViewClicked'");
        target.viewLeast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_least, "field 'textLeast'");
        target.textLeast = finder.castView(view, R.id.text_least, "field 'textLeast'");
        view = finder.findRequiredView(source, R.id.view_tb, "field 'viewTb'");
        target.viewTb = view;
        view = finder.findRequiredView(source, R.id.line_tb, "field 'lineTb'");
        target.lineTb = view;
        view = finder.findRequiredView(source, R.id.edit_guige, "field 'editGuige'");
        target.editGuige = finder.castView(view, R.id.edit_guige, "field 'editGuige'");
        view = finder.findRequiredView(source, R.id.view_guige, "field 'viewGuige'");
        target.viewGuige = finder.castView(view, R.id.view_guige, "field 'viewGuige'");
        view = finder.findRequiredView(source, R.id.line_gg, "field 'linegg'");
        target.linegg = view;
        // view_add_commodity_spec and text_confirm are bound only for their clicks. No field keeps
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.view_add_commodity_spec, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners installed by bind stay on the
     * views and still point at target.
     */
    @Override public void unbind(T target) {
        target.gridCommodityPicture = null;
        target.editCommodityName = null;
        target.editTbName = null;
        target.textClassify = null;
        target.textUnit = null;
        target.textDetails = null;
        target.recyclerCommoditySpec = null;
        target.switchButtonOpen = null;
        target.textSave = null;
        target.viewUnit = null;
        target.viewLeast = null;
        target.textLeast = null;
        target.viewTb = null;
        target.lineTb = null;
        target.editGuige = null;
        target.viewGuige = null;
        target.linegg = null;
    }
}
