/*
 * Connects BasicInfoActivity to its views: bind finds each required view in source, casts it to
 * its field's type and stores it on target. It also routes clicks on six views to the single
 * target.onViewClicked, which tells them apart by view id. Fourteen fields are set; four clickable
 * rows are looked up only for their listeners and are kept in no field. unbind clears the fields
 * but leaves the click listeners on the views.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class BasicInfoActivity$$ViewBinder<T extends BasicInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the bound
        // hierarchy, so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.image_shop_pic, "field 'imageShopPic'");
        target.imageShopPic = finder.castView(view, R.id.image_shop_pic, "field 'imageShopPic'");
        view = finder.findRequiredView(source, R.id.image_shop_logo, "field 'imageShopLogo'");
        target.imageShopLogo = finder.castView(view, R.id.image_shop_logo, "field 'imageShopLogo'");
        view = finder.findRequiredView(source, R.id.text_shop_name, "field 'textShopName'");
        target.textShopName = finder.castView(view, R.id.text_shop_name, "field 'textShopName'");
        view = finder.findRequiredView(source, R.id.text_shop_address, "field 'textShopAddress'");
        target.textShopAddress = finder.castView(view, R.id.text_shop_address, "field 'textShopAddress'");
        view = finder.findRequiredView(source, R.id.image_shop_business, "field 'imageShopBusiness'");
        target.imageShopBusiness = finder.castView(view, R.id.image_shop_business, "field 'imageShopBusiness'");
        view = finder.findRequiredView(source, R.id.text_shop_business_tip, "field 'textShopBusinessTip'");
        target.textShopBusinessTip = finder.castView(view, R.id.text_shop_business_tip, "field 'textShopBusinessTip'");
        view = finder.findRequiredView(source, R.id.image_right_pic, "field 'imageRightPic'");
        target.imageRightPic = finder.castView(view, R.id.image_right_pic, "field 'imageRightPic'");
        view = finder.findRequiredView(source, R.id.image_right_logo, "field 'imageRightLogo'");
        target.imageRightLogo = finder.castView(view, R.id.image_right_logo, "field 'imageRightLogo'");
        view = finder.findRequiredView(source, R.id.image_right_name, "field 'imageRightName'");
        target.imageRightName = finder.castView(view, R.id.image_right_name, "field 'imageRightName'");
        view = finder.findRequiredView(source, R.id.image_right_address, "field 'imageRightAddress'");
        target.imageRightAddress = finder.castView(view, R.id.image_right_address, "field 'imageRightAddress'");
        view = finder.findRequiredView(source, R.id.image_right_business, "field 'imageRightBusiness'");
        target.imageRightBusiness = finder.castView(view, R.id.image_right_business, "field 'imageRightBusiness'");
        // This view is both a field and a click source, so its description names both, and the
        // listener goes on the same view object.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has run the
        // re-enable queued by an earlier click from any such listener, which guards against double
        // taps across all these rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_shop_business, "field 'viewShopBusiness' and method 'onViewClicked'");
        // No cast is needed because the field is declared as a plain View.
        target.viewShopBusiness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_examine_tip, "field 'textExamineTip'");
        target.textExamineTip = finder.castView(view, R.id.text_examine_tip, "field 'textExamineTip'");
        // Looked up only to attach the listener; no field keeps this row.
        view = finder.findRequiredView(source, R.id.view_shop_pic, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_shop_logo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_shop_name, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_shop_address, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imageShopPic = null;
        target.imageShopLogo = null;
        target.textShopName = null;
        target.textShopAddress = null;
        target.imageShopBusiness = null;
        target.textShopBusinessTip = null;
        target.imageRightPic = null;
        target.imageRightLogo = null;
        target.imageRightName = null;
        target.imageRightAddress = null;
        target.imageRightBusiness = null;
        target.btnConfirm = null;
        target.viewShopBusiness = null;
        target.textExamineTip = null;
    }
}
