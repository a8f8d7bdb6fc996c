/*
 * Lists bank cards with name, number, a checkbox bound to the card's select flag, and a round
 * logo. The logo is a local image picked by exact match of the bank name against four names, and a
 * name matching none loads nothing into the image view.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.BankCardManageBean;
import com.my.base.commonui.BaseApplication;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class WithDrawBankAdapter extends BaseQuickAdapter<BankCardManageBean, BaseViewHolder> {

    public WithDrawBankAdapter(@LayoutRes int layoutResId, @Nullable List<BankCardManageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardManageBean item) {
        ImageView img_img = helper.getView(R.id.img_bank_logo);
        helper.setText(R.id.tv_bank_name, item.getBankName());
        // Concatenating with an empty string turns the number into text whatever its type, and a
        // null value shows as "null".
        helper.setText(R.id.tv_bank_num, "" + (item.getBankNum()));
        // Only the checked state is set here; no listener is attached, so a change of selection
        // has to go through the bean and a rebind.
        helper.setChecked(R.id.cbox_1, item.isSelect());
        // equals is called on the bank name, so it must be non-null. Each matching branch uses one
        // image as source, placeholder and error, cropped to a circle by CropCircleTransformation.
        if (item.getBankName().equals("中国银行")) {
            Glide.with(BaseApplication.mContext)
                    .load(R.mipmap.icon_china_bank)
                    .placeholder(R.mipmap.icon_china_bank) //占位图
                    .error(R.mipmap.icon_china_bank) //错误图
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(img_img);
        } else if (item.getBankName().equals("建设银行")) {
            Glide.with(BaseApplication.mContext)
                    .load(R.mipmap.icon_construction_bank)
                    .placeholder(R.mipmap.icon_construction_bank) //占位图
                    .error(R.mipmap.icon_construction_bank) //错误图
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(img_img);
        } else if (item.getBankName().equals("工商银行")) {
            Glide.with(BaseApplication.mContext)
                    .load(R.mipmap.icon_icbcs_bank)
                    .placeholder(R.mipmap.icon_icbcs_bank) //占位图
                    .error(R.mipmap.icon_icbcs_bank) //错误图
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(img_img);
        } else if (item.getBankName().equals("农业银行")) {
            Glide.with(BaseApplication.mContext)
                    .load(R.mipmap.icon_abc_bank)
                    .placeholder(R.mipmap.icon_abc_bank) //占位图
                    .error(R.mipmap.icon_abc_bank) //错误图
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(img_img);
        }
    }
}
