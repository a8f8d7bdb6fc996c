/*
 * Binds picture rows for a product details editor. Each image is loaded from its PicModel URL and
 * forced into a square as wide as the screen. The delete and insert buttons report to the
 * adapter's child click listener.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.PicModel;

import java.util.List;

public class AddCommodityDetailsAdapter extends BaseQuickAdapter<PicModel, BaseViewHolder> {

    public AddCommodityDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<PicModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicModel item) {
        ImageView image = helper.getView(R.id.image);

        ViewGroup.LayoutParams params = image.getLayoutParams();

        // Both sides use the full display width in pixels, not the parent's width. On a
        // 1080-pixel-wide screen, every image becomes 1080 by 1080.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = width;
        params.height = width;
        image.setLayoutParams(params);

        Glide.with(mContext)
                .load(item.getUrl())
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(image);

        helper.addOnClickListener(R.id.text_delete);
        helper.addOnClickListener(R.id.text_insert);
    }
}
