/*
 * Binds the views of DeliverGoodsActivity's layout to its fields and routes taps on the confirm
 * button to target.btnConfirm(). bind looks up each view with findRequiredView, whose description
 * string is used in its failure message, then castView converts it to the field's declared type.
 * unbind clears the same ten fields.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * Generic over T, so the same binder also serves subclasses of DeliverGoodsActivity.
 */
public class DeliverGoodsActivity$$ViewBinder<T extends DeliverGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_contacts, "field 'textContacts'");
        target.textContacts = finder.castView(view, R.id.text_contacts, "field 'textContacts'");
        view = finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
        target.textNumber = finder.castView(view, R.id.text_number, "field 'textNumber'");
        view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
        target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
        view = finder.findRequiredView(source, R.id.edit_express_number, "field 'editExpressNumber'");
        target.editExpressNumber = finder.castView(view, R.id.edit_express_number, "field 'editExpressNumber'");
        view = finder.findRequiredView(source, R.id.image_express_icon, "field 'imageExpressIcon'");
        target.imageExpressIcon = finder.castView(view, R.id.image_express_icon, "field 'imageExpressIcon'");
        view = finder.findRequiredView(source, R.id.image_express, "field 'imageExpress'");
        target.imageExpress = finder.castView(view, R.id.image_express, "field 'imageExpress'");
        view = finder.findRequiredView(source, R.id.text_express, "field 'textExpress'");
        target.textExpress = finder.castView(view, R.id.text_express, "field 'textExpress'");
        // viewSelectExpress and viewUpdateTip are declared as plain View, so the found view is
        // assigned without castView.
        view = finder.findRequiredView(source, R.id.view_select_express, "field 'viewSelectExpress'");
        target.viewSelectExpress = view;
        // The description names both the field and the method because this one view backs both the
        // btnConfirm field and the click handler.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not start two
        // confirm requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnConfirm();
            }
        });
        view = finder.findRequiredView(source, R.id.view_update_tip, "field 'viewUpdateTip'");
        target.viewUpdateTip = view;
    }

    @Override
    public void unbind(T target) {
        // Nulls each field that bind set, so the activity stops holding its views; the click
        // listener stays on the button.
        target.textContacts = null;
        target.textNumber = null;
        target.textAddress = null;
        target.editExpressNumber = null;
        target.imageExpressIcon = null;
        target.imageExpress = null;
        target.textExpress = null;
        target.viewSelectExpress = null;
        target.btnConfirm = null;
        target.viewUpdateTip = null;
    }
}
