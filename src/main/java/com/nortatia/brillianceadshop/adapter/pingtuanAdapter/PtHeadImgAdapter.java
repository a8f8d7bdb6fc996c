/*
 * Binds one participant entry for a group buy. An item flagged to show the mark displays only the
 * mark image. Any other item displays its avatar, loaded with Glide and using a grey head image as
 * placeholder and on error. The extra badge view appears only on the entry at adapter position 0.
 */
package com.nortatia.brillianceadshop.adapter.pingtuanAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.PtUserBean;
import com.my.base.commonui.BaseApplication;

import java.util.List;

public class PtHeadImgAdapter extends BaseQuickAdapter<PtUserBean, BaseViewHolder> {
    private int type;

    public PtHeadImgAdapter(int layoutResId, @Nullable List<PtUserBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, PtUserBean item) {
        int position = helper.getAdapterPosition();
        TextView tvnum = helper.getView(R.id.tv_noshow_num);
        ImageView img = helper.getView(R.id.img_pt_head);
        ImageView img_mark = helper.getView(R.id.img_mark);
        // The early return skips the Glide load, so a mark entry keeps both the avatar and the
        // badge hidden.
        if (item.isShowMark()) {
            img_mark.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            helper.getView(R.id.isliyunlong).setVisibility(View.GONE);
            return;
        }
        // A recycled row may have shown the mark or the badge before.
        img_mark.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        // The position comes from getAdapterPosition, so only the first avatar in the adapter
        // shows the badge.
        helper.getView(R.id.isliyunlong).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        Glide.with(BaseApplication.mContext).load(item.getLogo()).placeholder(R.drawable.icon_gary_head).error(R.drawable.icon_gary_head).into(img);

    }


}
