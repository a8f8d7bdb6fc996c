/*
 * Binds fan entries (FansModel.FansVosBean) to the rows of a fan picker. Each row gets a nickname
 * with a fallback, a phone number or not-bound text, a circular avatar loaded through Glide, and a
 * checkbox whose selected state mirrors the bean's select flag. No click listener is registered
 * here, so toggling select and refreshing are left to the adapter's owner.
 */
package com.nortatia.brillianceadshop.adapter.redshareadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.FansModel;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FansListAdapter extends BaseQuickAdapter<FansModel.FansVosBean, BaseViewHolder> {

    public FansListAdapter(int layoutResId, @Nullable List<FansModel.FansVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel.FansVosBean item) {
        String name = item.getName();
        // An empty name is replaced by a fixed "unnamed user" label, so the row never shows blank.
        if (TextUtils.isEmpty(name)) {
            helper.setText(R.id.dialog_share_red_packs_nickname, "未命名用户");
        } else {
            helper.setText(R.id.dialog_share_red_packs_nickname, name);
        }

        long phoneX = item.getPhoneX();
        // A phone value of 0 is treated as "no phone bound". Any other value is printed as its
        // plain digits.
        if (phoneX != 0) {
            helper.setText(R.id.dialog_share_red_packs_phone, String.valueOf(phoneX));
        } else {
            helper.setText(R.id.dialog_share_red_packs_phone, "未绑定手机");
        }

        ImageView imgIcon = helper.getView(R.id.dialog_share_red_packs_icon);
        // Loading goes through the application context, and the same placeholder doubles as the
        // error image, so loading and failure look alike. The avatar is cropped to a circle.
        Glide.with(BaseApplication.mContext)
                .load(item.getLogoX())
                .placeholder(R.mipmap.img_realname_no)
                .error(R.mipmap.img_realname_no)
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                .into(imgIcon);

        TextView tvCb = helper.getView(R.id.dialog_share_red_packs_checkbox);
        // Both states are written so recycled rows don't keep a previous fan's check mark.
        if (item.isSelect()) {
            tvCb.setSelected(true);
        } else {
            tvCb.setSelected(false);
        }
    }
}
