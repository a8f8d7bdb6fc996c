/*
 * Binds each EnterRecordBean to a row showing a circular shop avatar, shop name, phone, joined
 * address and creation time. For records whose check status is 2, the row also shows the check
 * detail as a reason line. Each bind reads only its own bean, and the reason view's visibility is
 * set on every path so its state depends on the current bean alone.
 */
package com.nortatia.brillianceadshop.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.EnterRecordBean;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PushShopAdapter extends BaseQuickAdapter<EnterRecordBean, BaseViewHolder> {

    public PushShopAdapter(@LayoutRes int layoutResId, @Nullable List<EnterRecordBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, EnterRecordBean item) {
        ImageView pro_icon=helper.getView(R.id.promotion_avatar);
        TextView textReason=helper.getView(R.id.promotion_reason);
        // The logo is handed to Glide without an emptiness check, with the head icon as
        // placeholder and error image and a circle crop applied.
        Glide.with(BaseApplication.mContext).load(item.getShopLogo())
                .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).
                bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).into(pro_icon);
        if(!TextUtils.isEmpty(item.getShopName())){
            helper.setText(R.id.promotion_name,item.getShopName());
        }
        Long phone=item.getPhone();
        // A null or zero phone displays the "未绑定手机号" label instead of digits.
        helper.setText(R.id.promotion_phone,phone==null||phone==0? "未绑定手机号":String.valueOf(phone));
        // The two address parts are concatenated with no separator, and the result is written even
        // when empty.
        String str_adr="";
        if(!TextUtils.isEmptys(item.getAddressDetail1())){
            str_adr=str_adr+item.getAddressDetail1();
        }
        if(!TextUtils.isEmptys(item.getAddressDetail2())){
            str_adr=str_adr+item.getAddressDetail2();
        }
        helper.setText(R.id.text_address,str_adr);
        // The creation time is shown with the "入驻时间：" label only when present, formatted by
        // TextUtils.getStandardyear.
        if(!TextUtils.isEmptys(item.getCreateTime())){
            helper.setText(R.id.promotion_add_time,"入驻时间："+TextUtils.getStandardyear(item.getCreateTime()));
        }
        // Only status 2 with a non-empty detail reveals the reason. Every other case hides it with
        // GONE, so a recycled row does not keep an earlier reason.
        if(item.getCheckStatus()==2){
            if(!TextUtils.isEmpty(item.getCheckDetail())){
                textReason.setText(item.getCheckDetail());
                textReason.setVisibility(View.VISIBLE);
            } else {
                textReason.setVisibility(View.GONE);
            }
        } else {
            textReason.setVisibility(View.GONE);
        }
    }
}
