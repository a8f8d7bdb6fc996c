/*
 * Connects ProxyStoreReviewActivity to its inflated layout. bind looks up each view by resource id
 * and stores it in the matching activity field. It also attaches debounced click listeners that
 * all route to target.onViewClicked, and unbind clears the stored fields. bind must run after the
 * layout exists and before the activity touches any of these fields; unbind only nulls the fields
 * and leaves the click listeners on the views.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.labelview.NoScrollGridView;

/**
 * Generic over T so one binder serves ProxyStoreReviewActivity and its subclasses; the fields it
 * writes are package-private, which is what lets these direct assignments compile from the same
 * package.
 */
public class ProxyStoreReviewActivity$$ViewBinder<T extends ProxyStoreReviewActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is consumed before the next lookup
        // overwrites it.
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the source, so a layout lacking any of these ids stops binding at that point; castView
        // then casts to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_review_result, "field 'tvReviewResult'");
        target.tvReviewResult = finder.castView(view, R.id.tv_review_result, "field 'tvReviewResult'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.tv_shop_info, "field 'tvShopInfo'");
        target.tvShopInfo = finder.castView(view, R.id.tv_shop_info, "field 'tvShopInfo'");
        view = finder.findRequiredView(source, R.id.tv_discount_num, "field 'tvDiscountNum'");
        target.tvDiscountNum = finder.castView(view, R.id.tv_discount_num, "field 'tvDiscountNum'");
        // tv_discount_btn is both stored and clickable, so its description names both uses for the
        // error message.
        view = finder.findRequiredView(source, R.id.tv_discount_btn, "field 'tvDiscountBtn' and method 'onViewClicked'");
        target.tvDiscountBtn = finder.castView(view, R.id.tv_discount_btn, "field 'tvDiscountBtn'");
        // The listener attaches to the local view, which still holds tv_discount_btn here; moving
        // the next lookup above this call would attach it to the wrong view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shop_cate, "field 'tvShopCate'");
        target.tvShopCate = finder.castView(view, R.id.tv_shop_cate, "field 'tvShopCate'");
        view = finder.findRequiredView(source, R.id.tv_shop_tag, "field 'tvShopTag'");
        target.tvShopTag = finder.castView(view, R.id.tv_shop_tag, "field 'tvShopTag'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
        target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
        view = finder.findRequiredView(source, R.id.review_grid, "field 'reviewGrid'");
        target.reviewGrid = finder.castView(view, R.id.review_grid, "field 'reviewGrid'");
        view = finder.findRequiredView(source, R.id.bottom_btns, "field 'bottomBtns'");
        target.bottomBtns = finder.castView(view, R.id.bottom_btns, "field 'bottomBtns'");
        view = finder.findRequiredView(source, R.id.ll_review_opinion, "field 'llReviewOpinion'");
        target.llReviewOpinion = finder.castView(view, R.id.ll_review_opinion, "field 'llReviewOpinion'");
        view = finder.findRequiredView(source, R.id.ll_opinion, "field 'll_opinion'");
        target.ll_opinion = finder.castView(view, R.id.ll_opinion, "field 'll_opinion'");
        view = finder.findRequiredView(source, R.id.tv_opinion, "field 'tvOpinion'");
        target.tvOpinion = finder.castView(view, R.id.tv_opinion, "field 'tvOpinion'");
        view = finder.findRequiredView(source, R.id.tv_reviewer, "field 'tvReviewer'");
        target.tvReviewer = finder.castView(view, R.id.tv_reviewer, "field 'tvReviewer'");
        view = finder.findRequiredView(source, R.id.tv_review_time, "field 'tvReviewTime'");
        target.tvReviewTime = finder.castView(view, R.id.tv_review_time, "field 'tvReviewTime'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // bottom_kong is declared as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.bottom_kong, "field 'bottom_kong'");
        target.bottom_kong = view;
        // The two review buttons are only click targets with no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.tv_disable_pass_review, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pass_review, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field bind assigned so the activity stops holding the views; the listeners
        // set in bind stay on the views.
        target.tvReviewResult = null;
        target.tvShopName = null;
        target.tvShopInfo = null;
        target.tvDiscountNum = null;
        target.tvDiscountBtn = null;
        target.tvShopCate = null;
        target.tvShopTag = null;
        target.tvShopAddress = null;
        target.reviewGrid = null;
        target.bottomBtns = null;
        target.llReviewOpinion = null;
        target.ll_opinion = null;
        target.tvOpinion = null;
        target.tvReviewer = null;
        target.tvReviewTime = null;
        target.scrollView = null;
        target.bottom_kong = null;
    }
}
