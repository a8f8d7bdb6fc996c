/*
 * Binds each SKU of a supplier product to a row showing its retail, experience, deduction and
 * wholesale prices, its image, stock, monthly sales and discount. Each price is formatted with
 * MathUtils.formatDouble and split on the decimal point into an integer view and a fraction view.
 * Most prices also get the unit appended after a slash. Which labels and whether the wholesale
 * block appears depend on two inputs: the type string given at construction and the identity read
 * from UserManager on every bind.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.SupplyGoodsDetailBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.config.UserManager;

import java.util.List;

/**
 * 供应商商品详情规格adapter
 */
public class SupplierDetailSpecificationAdapter extends BaseQuickAdapter<SupplyGoodsDetailBean.SkuDetailtVosBean, BaseViewHolder> {
    /**
     * Role code compared with "3" and "4" to decide whether the wholesale price is filled in
     * unconditionally; equals is called on it, so it must be non-null.
     */
    private String type;
    /**
     * The constructor always overwrites this initial value with its unit argument.
     */
    private String unit = "个";

    public SupplierDetailSpecificationAdapter(int layoutResId, @Nullable List<SupplyGoodsDetailBean.SkuDetailtVosBean> data,
                                              String type, String unit) {
        super(layoutResId, data);
        this.type = type;
        this.unit = unit;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyGoodsDetailBean.SkuDetailtVosBean item) {
        //零销价标题
        TextView textLs = helper.getView(R.id.text_ls);
        //零销价竖线
        View viewTyj = helper.getView(R.id.view_tyj);
        // Identity 3 hides the separator line and labels the price as a suggested retail price;
        // every other identity shows the line and a plain retail label.
        if (UserManager.getChooseIdentity() == 3) {
            viewTyj.setVisibility(View.GONE);
            textLs.setText("建议零售价：" + mContext.getString(R.string.rmb));
        } else {
            viewTyj.setVisibility(View.VISIBLE);
            textLs.setText("零售价：" + mContext.getString(R.string.rmb));
        }
        //规格名称
        helper.setText(R.id.supplier_detail_spec_name, item.getCommoditySkuName());
        //零售价
        try {
            // Splitting "12.50" gives "12" and "50"; if the formatted text has no point, split[1]
            // throws, the catch logs it, and the fraction and unit views keep their previous text.
            double singleCommodityPrice = item.getSingleCommodityPrice();
            String format2 = MathUtils.formatDouble(singleCommodityPrice);
            String[] split = format2.split("\\.");
            helper.setText(R.id.supplier_detail_spec_retail_zs, split[0]);
            helper.setText(R.id.supplier_detail_spec_retail_xs, split[1]);
            helper.setText(R.id.text_selling_unit,"/"+unit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //体验价
        try {
            // Each price has its own try block, so a failure in one leaves the others filled.
            double singleExperiencePrice = item.getSingleExperiencePrice();
            String format2 = MathUtils.formatDouble(singleExperiencePrice);
            String[] split = format2.split("\\.");
            helper.setText(R.id.supplier_detail_spec_experience_zs, split[0]);
            helper.setText(R.id.supplier_detail_spec_experience_xs, split[1]);
            helper.setText(R.id.text_experience_unit,"/"+unit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //抵扣
        TextView textDkZs = helper.getView(R.id.supplier_detail_spec_dk_zs);
        TextView textDkXs = helper.getView(R.id.supplier_detail_spec_dk_xs);
        try {
            // The deduction amount is split the same way but gets no unit suffix.
            double cashCouponStr = item.getCashCouponStr();
            String format2 = MathUtils.formatDouble(cashCouponStr);
            String[] split = format2.split("\\.");
            textDkZs.setText(split[0]);
            textDkXs.setText(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断用户角色决定是否显示批发价
        if (type.equals("3") || type.equals("4")) {
            try {
                double wholesalePrice = item.getWholesalePrice();
                String format2 = MathUtils.formatDouble(wholesalePrice);
                String[] split = format2.split("\\.");
                helper.setText(R.id.supplier_detail_spec_cost_zs, split[0]);
                helper.setText(R.id.supplier_detail_spec_cost_xs, split[1]);
                helper.setText(R.id.text_wholesale_unit,"/"+unit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (UserManager.getChooseIdentity() == 3) {
                helper.setVisible(R.id.supplier_detail_spec_pf_ll, true);
                try {
                    double wholesalePrice = item.getWholesalePrice();
                    String format2 = MathUtils.formatDouble(wholesalePrice);
                    String[] split = format2.split("\\.");
                    helper.setText(R.id.supplier_detail_spec_cost_zs, split[0]);
                    helper.setText(R.id.supplier_detail_spec_cost_xs, split[1]);
                    helper.setText(R.id.text_wholesale_unit,"/"+unit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                helper.setVisible(R.id.supplier_detail_spec_pf_ll, false);
            }
        }
        //规格图片
        ImageView img = helper.getView(R.id.supplier_detail_spec_image);
        String specificationPictureAdress = item.getSpecificationPictureAdress();
        // Same placeholder and error image as the row loads, so a recycled row does not keep
        // showing the old picture.
        Glide.with(mContext)
                .load(specificationPictureAdress)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(img);
        //剩余数量
        helper.setText(R.id.supplier_detail_spec_last_count, String.valueOf(item.getStockCount()));
        //月销量
        helper.setText(R.id.supplier_detail_spec_month_sell_count, String.valueOf(item.getCommonditySkuSaleMonth()));
        //折扣
        int discount = item.getSkuDiscount();
        TextView textDiscount = helper.getView(R.id.text_discount);
        // Only 1 to 99 is shown, for example 85 displays "折扣：85%"; 0, 100 and anything outside
        // that range hide the label.
        if (discount > 0 && discount < 100) {
            textDiscount.setVisibility(View.VISIBLE);
            textDiscount.setText("折扣：" + discount + "%");
        } else {
            textDiscount.setVisibility(View.GONE);
        }
    }
}
