/*
 * Wires the tab strip of PushShopRecordingActivity: bind finds the promo_shop_tab view in source,
 * casts it to the field's type and stores it in target, and unbind clears that field again.
 */
package com.nortatia.brillianceadshop.activity.home.promotionshop;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class PushShopRecordingActivity$$ViewBinder<T extends PushShopRecordingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.promo_shop_tab, "field 'promoShopTab'");
        target.promoShopTab = finder.castView(view, R.id.promo_shop_tab, "field 'promoShopTab'");
    }

    @Override
    public void unbind(T target) {
        target.promoShopTab = null;
    }
}
