/*
 * Binds each RecommendBean to one row of a BaseQuickAdapter list, filling a circular shop avatar,
 * the shop name, a phone line, a joined address and a formatted registration time. The base
 * adapter calls convert once per bound row with the holder for the layout given to the
 * constructor. Each call reads only its bean and writes only to that row's views, so no state is
 * shared between rows.
 */
package com.nortatia.brillianceadshop.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.RecommendBean;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PromotionStoreAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    public PromotionStoreAdapter(@LayoutRes int layoutResId, @Nullable List<RecommendBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        ImageView pro_icon=helper.getView(R.id.promotion_avatar);
        // When the logo string is empty, the bundled head icon goes through the same circle crop,
        // so the avatar keeps one shape whether or not a logo exists.
        if(!TextUtils.isEmpty(item.getShopLogo())) {
            Glide.with(BaseApplication.mContext).load(item.getShopLogo())
                    .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).
                    bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).into(pro_icon);
        } else {
            Glide.with(BaseApplication.mContext).load(R.mipmap.icon_head)
                    .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).
                    bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).into(pro_icon);
        }
        if(!TextUtils.isEmpty(item.getShopName())){
            helper.setText(R.id.promotion_name,item.getShopName());
        }
        Long phone=item.getPhone();
        // A null or zero phone shows the fixed "未绑定手机号" label instead of a number, so 0 renders
        // that label rather than "0".
        helper.setText(R.id.promotion_phone,phone==null||phone==0? "未绑定手机号":String.valueOf(phone));
        // The two address parts are joined with no separator. The result is set even when both
        // parts are missing, which writes an empty string to the view.
        String str_adr="";
        if(!TextUtils.isEmptys(item.getAddressDetail1())){
            str_adr=str_adr+item.getAddressDetail1();
        }
        if(!TextUtils.isEmptys(item.getAddressDetail2())){
            str_adr=str_adr+item.getAddressDetail2();
        }
        helper.setText(R.id.text_address,str_adr);
        // The registration time is shown only when present, prefixed by the "入驻时间：" label and
        // passed through TextUtils.getStandardyear.
        if(!TextUtils.isEmptys(item.getRegisterTime())){
            helper.setText(R.id.promotion_add_time,"入驻时间："+TextUtils.getStandardyear(item.getRegisterTime()));
        }
    }
}
