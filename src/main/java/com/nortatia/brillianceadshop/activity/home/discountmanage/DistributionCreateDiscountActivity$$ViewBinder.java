/*
 * Binds the discount EditText and the on/off SwitchButton of DistributionCreateDiscountActivity by
 * id and clears both in unbind. findRequiredView fails if either id is missing from the layout,
 * and castView converts each view to its field's type.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;
import com.kyleduo.switchbutton.SwitchButton;

public class DistributionCreateDiscountActivity$$ViewBinder<T extends DistributionCreateDiscountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The third argument names the field in the error raised when the view cannot be found.
        View distributionCreateDiscountEtId = finder.findRequiredView(source, R.id.distribution_create_discount_et, "field 'distributionCreateDiscountEt'");
        target.distributionCreateDiscountEt = finder.castView(distributionCreateDiscountEtId, R.id.distribution_create_discount_et, "field 'distributionCreateDiscountEt'");
        View distributionCreateDiscountOpenId = finder.findRequiredView(source, R.id.distribution_create_discount_open, "field 'distributionCreateDiscountOpen'");
        target.distributionCreateDiscountOpen = finder.castView(distributionCreateDiscountOpenId, R.id.distribution_create_discount_open, "field 'distributionCreateDiscountOpen'");
    }

    /**
     * Both fields are null after this, so the activity must not read them once unbind has run.
     */
    @Override
    public void unbind(T target) {
        target.distributionCreateDiscountEt = null;
        target.distributionCreateDiscountOpen = null;
    }
}
