/*
 * Binds a saved bank card row with its bank name and card number. It then picks a background color
 * and a bundled round logo by exact match of the bank name against four fixed names. The unbind
 * button is registered as a child click, so the adapter's child-click listener receives it.
 */
package com.nortatia.brillianceadshop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.BankCardManageBean;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BankCardAdapter extends BaseQuickAdapter<BankCardManageBean,BaseViewHolder> {
    public BankCardAdapter(@LayoutRes int layoutResId, @Nullable List<BankCardManageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardManageBean item) {

        String name = item.getBankName();
        // An empty name leaves the name text unset for this bind; the card number is set even when
        // it is empty.
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_bank_name, name);
        }
        String cardNum = item.getBankNum();
        helper.setText(R.id.tv_bank_num, cardNum);

        ImageView imgBankLogo = helper.getView(R.id.img_bank_logo);

        // Matching uses equals on the exact bank name, so a name with extra spaces, or any bank
        // outside the four listed, gets no color or logo change from this bind.
        if (item.getBankName().equals("中国银行")) {
            helper.getView(R.id.view_background).setBackgroundColor(Color.parseColor("#B81C22"));
            // The logo is a local mipmap used as the load, placeholder and error image, so the
            // same icon shows at every stage; CropCircleTransformation clips it to a circle.
            Glide.with(BaseApplication.mContext).
                    load(R.mipmap.icon_china_bank)
                    .placeholder(R.mipmap.icon_china_bank)
                    .error(R.mipmap.icon_china_bank)
                    .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                    .into(imgBankLogo);
        } else if (item.getBankName().equals("建设银行")) {
            helper.getView(R.id.view_background).setBackgroundColor(Color.parseColor("#005493"));
            Glide.with(BaseApplication.mContext).
                    load(R.mipmap.icon_construction_bank)
                    .placeholder(R.mipmap.icon_construction_bank)
                    .error(R.mipmap.icon_construction_bank)
                    .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                    .into(imgBankLogo);
        } else if (item.getBankName().equals("农业银行")) {
            helper.getView(R.id.view_background).setBackgroundColor(Color.parseColor("#319C8B"));
            Glide.with(BaseApplication.mContext).
                    load(R.mipmap.icon_abc_bank)
                    .placeholder(R.mipmap.icon_abc_bank)
                    .error(R.mipmap.icon_abc_bank)
                    .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                    .into(imgBankLogo);
        } else if (item.getBankName().equals("工商银行")) {
            helper.getView(R.id.view_background).setBackgroundColor(Color.parseColor("#970101"));
            Glide.with(BaseApplication.mContext).
                    load(R.mipmap.icon_icbcs_bank)
                    .placeholder(R.mipmap.icon_icbcs_bank)
                    .error(R.mipmap.icon_icbcs_bank)
                    .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                    .into(imgBankLogo);
        }


        // Registers the unbind button with BaseQuickAdapter, so its taps go to the item-child
        // click listener with this row's position instead of acting as a row click.
        helper.addOnClickListener(R.id.btn_unbundled);
    }
}
