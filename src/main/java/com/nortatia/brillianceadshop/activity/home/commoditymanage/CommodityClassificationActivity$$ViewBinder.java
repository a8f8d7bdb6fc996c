/*
 * Connects CommodityClassificationActivity to its layout through ButterKnife. bind finds the two
 * required RecyclerViews, rv_classification_left and rv_classification_right, and casts them into
 * mRvLeft and mRvRight, and unbind sets both fields back to null.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class CommodityClassificationActivity$$ViewBinder<T extends CommodityClassificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_classification_left, "field 'mRvLeft'");
        target.mRvLeft = finder.castView(view, R.id.rv_classification_left, "field 'mRvLeft'");
        view = finder.findRequiredView(source, R.id.rv_classification_right, "field 'mRvRight'");
        target.mRvRight = finder.castView(view, R.id.rv_classification_right, "field 'mRvRight'");
    }

    @Override
    public void unbind(T target) {
        target.mRvLeft = null;
        target.mRvRight = null;
    }
}
