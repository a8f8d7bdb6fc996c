/*
 * Wires the views of an ExchangeDialog layout into the dialog's fields and sends two clicks to its
 * onClick method. bind runs once on the inflated view: it finds each required view in source,
 * casts it to the field's type and assigns it. unbind later sets those same fields to null, so the
 * dialog no longer refers to the view tree.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.AmountView;

public class ExchangeDialog$$ViewBinder<T extends ExchangeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source. The quoted text names the
        // field or method in that failure message, so it has to match the field names in
        // ExchangeDialog.
        view = finder.findRequiredView(source, R.id.image_commodity_pic, "field 'imageCommodityPic'");
        target.imageCommodityPic = finder.castView(view, R.id.image_commodity_pic, "field 'imageCommodityPic'");
        view = finder.findRequiredView(source, R.id.text_exchange, "field 'textExchange'");
        target.textExchange = finder.castView(view, R.id.text_exchange, "field 'textExchange'");
        view = finder.findRequiredView(source, R.id.text_count_tip, "field 'textCountTip'");
        target.textCountTip = finder.castView(view, R.id.text_count_tip, "field 'textCountTip'");
        view = finder.findRequiredView(source, R.id.text_select, "field 'textSelect'");
        target.textSelect = finder.castView(view, R.id.text_select, "field 'textSelect'");
        view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
        target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
        view = finder.findRequiredView(source, R.id.btn_text_exchange, "field 'btnTextExchange' and method 'onClick'");
        target.btnTextExchange = finder.castView(view, R.id.btn_text_exchange, "field 'btnTextExchange'");
        // The exchange button gets both a field and a click handler. The debouncing listener drops
        // further clicks that arrive before the first one has been handled, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.grid_specification, "field 'gridSpecification'");
        target.gridSpecification = finder.castView(view, R.id.grid_specification, "field 'gridSpecification'");
        view = finder.findRequiredView(source, R.id.tv_not_enough, "field 'notEnough'");
        target.notEnough = finder.castView(view, R.id.tv_not_enough, "field 'notEnough'");
        // The close icon has no field, only a click handler, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.image_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imageCommodityPic = null;
        target.textExchange = null;
        target.textCountTip = null;
        target.textSelect = null;
        target.amountView = null;
        target.btnTextExchange = null;
        target.gridSpecification = null;
        target.notEnough = null;
    }
}
