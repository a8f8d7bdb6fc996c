/*
 * Finds the TabLayout by id for ShopQRCodeActivity's mTabLayout field and clears that field on
 * unbind; a missing tab_layout id makes bind fail.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ShopQRCodeActivity$$ViewBinder<T extends ShopQRCodeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTabLayout = null;
    }
}
