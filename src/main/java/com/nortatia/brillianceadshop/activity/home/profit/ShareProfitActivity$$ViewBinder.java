/*
 * Looks up each view the share-profit screen needs from the given source, stores the cast view in
 * the matching field of the target activity, and attaches a debouncing click listener to the
 * eleven views whose clicks the activity handles. Every one of those listeners forwards to the
 * activity's single onViewClicked switch. bind must run before the activity touches any of these
 * fields. unbind later clears the twenty-one field references, while the click listeners stay on
 * the views. The field and click sets here must stay in step with the @Bind fields and the
 * @OnClick id list in the activity.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.donkingliang.labels.LabelsView;
import com.nortatia.brillianceadshop.R;

/**
 * T is bounded by ShareProfitActivity so the binder can write that activity's view fields
 * directly; those fields must therefore stay non-private and in this package.
 */
public class ShareProfitActivity$$ViewBinder<T extends ShareProfitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures target rather than view, so
        // overwriting view between steps does not change listeners already attached.
        View view;
        // findRequiredView fails when the id is absent from the source's hierarchy and uses the
        // quoted description in its error, so every id here must exist in the inflated layout.
        // castView then returns the view as the field's declared type.
        view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
        target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
        view = finder.findRequiredView(source, R.id.image_type, "field 'imageType'");
        target.imageType = finder.castView(view, R.id.image_type, "field 'imageType'");
        // This view is both a field and a click target, so the same looked-up instance gets the
        // field assignment and the listener; the description names both uses for the error
        // message.
        view = finder.findRequiredView(source, R.id.text_selling, "field 'textSelling' and method 'onViewClicked'");
        target.textSelling = finder.castView(view, R.id.text_selling, "field 'textSelling'");
        // The debouncing listener filters rapid repeat taps before calling onViewClicked, which
        // then applies its own Utils.isFastClick check as a second filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_classify, "field 'textClassify'");
        target.textClassify = finder.castView(view, R.id.text_classify, "field 'textClassify'");
        view = finder.findRequiredView(source, R.id.image_classify, "field 'imageClassify'");
        target.imageClassify = finder.castView(view, R.id.image_classify, "field 'imageClassify'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
        view = finder.findRequiredView(source, R.id.view_categories, "field 'viewCategories'");
        // Fields declared as plain View take the found view as it is, with no cast.
        target.viewCategories = view;
        view = finder.findRequiredView(source, R.id.grid_type, "field 'gridType'");
        target.gridType = finder.castView(view, R.id.grid_type, "field 'gridType'");
        view = finder.findRequiredView(source, R.id.grid_classify, "field 'gridClassify'");
        target.gridClassify = finder.castView(view, R.id.grid_classify, "field 'gridClassify'");
        view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.viewEmpty = view;
        view=finder.findRequiredView(source,R.id.view_red_envelopes,"field 'viewRedEnvelopes'");
        target.viewRedEnvelopes=view;
        view=finder.findRequiredView(source,R.id.view_search_content,"field 'viewSearchContent'");
        target.viewSearchContent=view;
        view=finder.findRequiredView(source,R.id.view_title,"field 'viewTitle'");
        target.viewTitle=view;
        view=finder.findRequiredView(source,R.id.view_search,"field 'viewSearch'");
        target.viewSearch=view;
        view=finder.findRequiredView(source,R.id.edit_content,"field 'editContent'");
        target.editContent=finder.castView(view,R.id.edit_content,"field 'editContent'");
        view=finder.findRequiredView(source,R.id.img_delete,"field 'imgDelete' and method 'onViewClicked'");
        target.imgDelete=finder.castView(view,R.id.img_delete,"field 'imgDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=finder.findRequiredView(source,R.id.text_no_search,"field 'textNoSearch'");
        target.textNoSearch=finder.castView(view,R.id.text_no_search,"field 'textNoSearch'");
        view=finder.findRequiredView(source,R.id.labels,"field 'labels'");
        target.labels=finder.castView(view,R.id.labels,"field 'labels'");
        view=finder.findRequiredView(source,R.id.edit_search_content,"field 'editSearchContent'");
        target.editSearchContent=finder.castView(view,R.id.edit_search_content,"field 'editSearchContent'");
        view=finder.findRequiredView(source,R.id.img_search_delete,"field 'imgSearchDelete' and method 'onViewClicked'");
        target.imgSearchDelete=finder.castView(view,R.id.img_search_delete,"field 'imgSearchDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // From here on the views are click targets only: they get a listener but no field, so the
        // activity holds no reference to them and unbind has nothing to clear for them.
        view=finder.findRequiredView(source,R.id.image_back,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view=finder.findRequiredView(source,R.id.image_search,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        view = finder.findRequiredView(source, R.id.view_type, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_classify, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_red_envelopes, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_null, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_delete, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });

        view=finder.findRequiredView(source,R.id.text_cancel,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textType = null;
        target.imageType = null;
        target.textSelling = null;
        target.textClassify = null;
        target.imageClassify = null;
        target.rvList = null;
        target.swipeLayout = null;
        target.viewCategories = null;
        target.gridType = null;
        target.gridClassify = null;
        target.viewEmpty = null;
        target.viewRedEnvelopes=null;
        target.viewSearchContent=null;
        target.viewTitle=null;
        target.viewSearch=null;
        target.editContent=null;
        target.imgDelete=null;
        target.textNoSearch=null;
        target.labels=null;
        target.editSearchContent=null;
        target.imgSearchDelete=null;
    }
}
