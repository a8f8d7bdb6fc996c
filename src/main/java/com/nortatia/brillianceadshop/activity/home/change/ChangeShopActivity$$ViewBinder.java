/*
 * Connects ChangeShopActivity to its layout through ButterKnife: bind looks up the required
 * rv_shoplist view and casts it into mRv, and unbind sets that field back to null.
 */
package com.nortatia.brillianceadshop.activity.home.change;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ChangeShopActivity$$ViewBinder<T extends ChangeShopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_shoplist, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv_shoplist, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
    }
}
