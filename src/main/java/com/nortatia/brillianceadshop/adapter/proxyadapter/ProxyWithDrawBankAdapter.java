/*
 * Binds bank card rows for the withdrawal settings list: the bank name, the card number, a
 * checkbox tied to the bean's selection flag, and, for four recognized bank names, a fixed
 * background color and a circle-cropped local logo chosen by exact name match.
 */
package com.nortatia.brillianceadshop.adapter.proxyadapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.BankCardManageBean;
import com.my.base.commonui.BaseApplication;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 银行预览 提现设置界面列表
 */
public class ProxyWithDrawBankAdapter extends BaseQuickAdapter<BankCardManageBean, BaseViewHolder> {

    public ProxyWithDrawBankAdapter(@LayoutRes int layoutResId, @Nullable List<BankCardManageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardManageBean item) {

        RelativeLayout bgView = helper.getView(R.id.view_background);

        ImageView img_img = helper.getView(R.id.img_bank_logo);



        helper.setText(R.id.tv_bank_name, item.getBankName());
        // Appending "" turns the card number into a string before it is set.
        helper.setText(R.id.tv_bank_num, item.getBankNum() + "");
        // The checkbox state comes from isSelect on each bind, and registering the checkbox for
        // child clicks sends taps on it to the adapter's item child click listener.
        helper.setChecked(R.id.cbox_1, item.isSelect());
        helper.addOnClickListener(R.id.cbox_1);
        // Names must match one of the four strings exactly. Any other name leaves the background
        // and logo untouched, so a recycled row keeps the previous bank's color and icon.
        if (item.getBankName().equals("中国银行")){
            bgView.setBackgroundColor(Color.parseColor("#B81C22"));
            // The logo is a bundled drawable used as the source, placeholder and error image
            // alike, so the view shows the same icon in every load state, with the circle crop
            // applied on load.
            Glide.with(BaseApplication.mContext)
                    .load(R.mipmap.icon_china_bank)
                    .placeholder(R.mipmap.icon_china_bank)
                    .error(R.mipmap.icon_china_bank)
                    .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                    .into(img_img);
        }else if (item.getBankName().equals("建设银行")){
            bgView.setBackgroundColor(Color.parseColor("#005493"));
            Glide.with(BaseApplication.mContext)
                    .load(R.mipmap.icon_construction_bank)
                    .placeholder(R.mipmap.icon_construction_bank)
                    .error(R.mipmap.icon_construction_bank)
                    .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                    .into(img_img);
        }else if (item.getBankName().equals("工商银行")){
            bgView.setBackgroundColor(Color.parseColor("#970101"));
            Glide.with(BaseApplication.mContext)
                    .load(R.mipmap.icon_icbcs_bank)
                    .placeholder(R.mipmap.icon_icbcs_bank)
                    .error(R.mipmap.icon_icbcs_bank)
                    .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                    .into(img_img);
        }else if (item.getBankName().equals("农业银行")){
            bgView.setBackgroundColor(Color.parseColor("#319C8B"));
            Glide.with(BaseApplication.mContext)
                    .load(R.mipmap.icon_abc_bank)
                    .placeholder(R.mipmap.icon_abc_bank)
                    .error(R.mipmap.icon_abc_bank)
                    .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                    .into(img_img);
        }




    }
}
