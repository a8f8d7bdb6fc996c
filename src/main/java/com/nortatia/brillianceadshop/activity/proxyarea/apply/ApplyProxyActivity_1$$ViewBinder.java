/*
 * Connects ApplyProxyActivity_1 to its inflated layout. bind looks up five views by id from the
 * given source and stores each in the matching activity field. It gives four of them a click
 * listener that forwards to the activity's onViewClick, and unbind clears the same five fields.
 * bind must run after the layout exists, because each lookup is a required one and the activity's
 * click handling depends on it.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.addressselector.AddressSelector;

public class ApplyProxyActivity_1$$ViewBinder<T extends ApplyProxyActivity_1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The address selector is only stored here; its item and tab listeners are installed later
        // by the activity itself.
        view = finder.findRequiredView(source, R.id.address, "field \'addressSelector\'");
        target.addressSelector = finder.castView(view, R.id.address, "field \'addressSelector\'");

        view = finder.findRequiredView(source, R.id.text_area, "field \'textArea\' and method \'onViewClick\'");
        target.textArea = finder.castView(view, R.id.text_area, "field \'textArea\'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.text_city, "field \'textCity\' and method \'onViewClick\'");
        target.textCity = finder.castView(view, R.id.text_city, "field \'textCity\'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.text_province, "field \'textProvince\' and method \'onViewClick\'");
        target.textProvince = finder.castView(view, R.id.text_province, "field \'textProvince\'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.text_apply, "field \'textApply\' and method \'onViewClick\'");
        target.textApply = finder.castView(view, R.id.text_apply, "field \'textApply\'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the views be released after unbinding, and any later
        // access from the activity would meet null.
        target.addressSelector = null;
        target.textArea = null;
        target.textCity = null;
        target.textProvince = null;
        target.textApply = null;
    }
}
