/*
 * Binds fan records to rows. Each row shows the phone number or an unbound notice, a user-level
 * badge, a partner-level icon, the name or an anonymous label, the registration date and a
 * circular avatar. A copy button is exposed as a child-click target. Everything is derived from
 * the FansVosBean alone; no state is shared between rows.
 */
package com.nortatia.brillianceadshop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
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

/**
 * 类描述：粉丝列表的数据
 */

public class FansAdapter extends BaseQuickAdapter<FansModel.FansVosBean, BaseViewHolder> {

    public FansAdapter(@LayoutRes int layoutResId, @Nullable List<FansModel.FansVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel.FansVosBean item) {
        ImageView fans_icon = helper.getView(R.id.fans_avatar);
        TextView fans_phone = helper.getView(R.id.fans_phone);
        TextView fans_name = helper.getView(R.id.fans_name);
        TextView add_time = helper.getView(R.id.fans_add_time);

        // A phone value of 0 is treated the same as an empty one and shown as unbound in grey.
        if (TextUtils.isEmptys(item.getPhoneX()) || item.getPhoneX() == 0) {
            fans_phone.setText("未绑定手机号");
            fans_phone.setTextColor(Color.parseColor("#666666"));
        } else {
            fans_phone.setText(String.valueOf(item.getPhoneX()));
        }

        // The level is an int. The switch styles 0 as consumer and 1 as 微商, and no case matches
        // above 1, so those levels are styled by the separate check that follows.
        int levelName = item.getUserLevel();
        if (!TextUtils.isEmptys(levelName)) {
            helper.setVisible(R.id.img_fans_level, true);
            switch (levelName) {
                case 0:
                    helper.setText(R.id.img_fans_level, "消费者");
                    helper.setTextColor(R.id.img_fans_level, mContext.getResources().getColor(R.color.color_716B71));
                    helper.setBackgroundRes(R.id.img_fans_level, R.drawable.icon_xfz);
                    break;
                case 1:
                    helper.setText(R.id.img_fans_level, "微商");
                    helper.setTextColor(R.id.img_fans_level, mContext.getResources().getColor(R.color.color_476471));
                    helper.setBackgroundRes(R.id.img_fans_level, R.drawable.icon_xfs);
                    break;
            }
        } else {
            helper.setVisible(R.id.img_fans_level, false);
        }
        // Covers every level above 1 after the switch. For example, 2 and 5 both show 渠道商 with the
        // same colour and background as level 1.
        if (levelName > 1) {
            helper.setText(R.id.img_fans_level, "渠道商");
            helper.setTextColor(R.id.img_fans_level, mContext.getResources().getColor(R.color.color_476471));
            helper.setBackgroundRes(R.id.img_fans_level, R.drawable.icon_xfs);
        }

        ImageView img_parent_level = helper.getView(R.id.img_parent_level);

        // Any positive partner level makes the icon visible. The switch then picks the background:
        // 1 province, 2 city, 3 downtown.
        int partnerLevel = item.getPartnerLevel();
        if (partnerLevel > 0) {
            img_parent_level.setVisibility(View.VISIBLE);
        } else {
            img_parent_level.setVisibility(View.GONE);
        }

        switch (partnerLevel) {
            case 1:
                img_parent_level.setBackgroundResource(R.drawable.icon_province);
                break;
            case 2:
                img_parent_level.setBackgroundResource(R.drawable.icon_city);
                break;
            case 3:
                img_parent_level.setBackgroundResource(R.drawable.icon_downtown);
                break;
        }

        if (!TextUtils.isEmptys(item.getName())) {
            fans_name.setText(item.getName());
        } else {
            fans_name.setText("匿名");
        }
        add_time.setText(TextUtils.getStandardyear(item.getRegisterTime()));
        // Both branches load through the same circular crop, so a fan without a logo gets the
        // default image cropped the same way as a real avatar.
        if (!TextUtils.isEmptys(item.getLogoX())) {
            Glide.with(BaseApplication.mContext).load(item.getLogoX())
                    .placeholder(R.mipmap.img_realname_no).error(R.mipmap.img_realname_no)
                    .bitmapTransform(new CropCircleTransformation(mContext)).into(fans_icon);
        } else {
            Glide.with(BaseApplication.mContext).load(R.mipmap.img_realname_no)
                    .placeholder(R.mipmap.img_realname_no).error(R.mipmap.img_realname_no)
                    .bitmapTransform(new CropCircleTransformation(mContext)).into(fans_icon);
        }
        // Copy clicks are handled by the adapter's child-click listener, which receives the row
        // position.
        helper.addOnClickListener(R.id.text_copy);

    }

}
