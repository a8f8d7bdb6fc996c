/*
 * Binds announcement rows with the title, the creation time formatted by
 * TextUtils.getStandardTime, and an optional picture loaded with Glide.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.AnnoModel;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class AnnoAdapter extends BaseQuickAdapter<AnnoModel,BaseViewHolder> {
    public AnnoAdapter(@LayoutRes int layoutResId, @Nullable List<AnnoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnoModel item) {

        ImageView img_item_anno = helper.getView(R.id.img_item_anno);

        helper.setText(R.id.tv_anno_title,item.getNoticeTitle());
        helper.setText(R.id.tv_anno_time, TextUtils.getStandardTime(item.getCreateTime()));

        // The image view is shown and loaded only for a non-empty URL and is hidden otherwise, so
        // a recycled row does not show the previous announcement's picture. The same grey drawable
        // serves as placeholder and error image, and CropTransformation, built with the
        // application context, crops the load.
        if (!TextUtils.isEmptys(item.getImageUrl())) {
            img_item_anno.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.mContext).
                    load(item.getImageUrl())
                    .error(R.drawable.icon_gary_head)
                    .placeholder(R.drawable.icon_gary_head)
                    .bitmapTransform(new CropTransformation(BaseApplication.mContext))
                    .into(img_item_anno);
        } else {
            img_item_anno.setVisibility(View.GONE);
        }
    }
}
