/*
 * Connects the two views that MillionUnitMyJoinActivity marks with @Bind to its fields and clears
 * them again. bind looks up each required view by id in source and casts it to the field's type.
 * unbind sets both fields back to null so the activity stops holding them.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class MillionUnitMyJoinActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.millionunited.MillionUnitMyJoinActivity>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The quoted description only goes into the error ButterKnife raises when the layout has
        // no view with this id.
        view = finder.findRequiredView(source, R.id.million_unit_my_join_tab, "field 'millionUnitMyJoinTab'");
        target.millionUnitMyJoinTab = finder.castView(view, R.id.million_unit_my_join_tab, "field 'millionUnitMyJoinTab'");
        view = finder.findRequiredView(source, R.id.million_unit_my_join_vp, "field 'millionUnitMyJoinVp'");
        target.millionUnitMyJoinVp = finder.castView(view, R.id.million_unit_my_join_vp, "field 'millionUnitMyJoinVp'");
    }

    @Override
    public void unbind(T target)
    {
        target.millionUnitMyJoinTab = null;
        target.millionUnitMyJoinVp = null;
    }
}
