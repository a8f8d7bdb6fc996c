/*
 * Binds one order row: the buyer avatar cropped to a circle, the nickname, the amount, and a
 * commodity area whose layout depends on how many detail entries the order has. An order with
 * exactly one entry shows a single commodity block with its picture, name, spec and count. Any
 * other order shows a strip of up to three thumbnails, a dot when there are more than three, and
 * the total count, or hides the area when there are no entries. Thumbnails are loaded through
 * loadImage, which uses the application context rather than the adapter's context.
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
import com.nortatia.brillianceadshop.bean.RobOrderBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class RobOrderAdapter extends BaseQuickAdapter<RobOrderBean, BaseViewHolder> {

    public RobOrderAdapter(int layoutResId, @Nullable List<RobOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RobOrderBean item) {
        //图像
        ImageView imageHead = helper.getView(R.id.image_head);
        String headUrl = item.getLogo();
        // The default head drawable appears while loading and on failure, and the circle crop
        // applies to whichever image ends up shown.
        Glide.with(mContext).load(headUrl).placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head).bitmapTransform(new CropCircleTransformation(mContext)).into(imageHead);

        //名字
        helper.setText(R.id.text_name, item.getNickName());
        //金额
        helper.setText(R.id.text_money, MathUtils.formatDoubleToInt(item.getMoney()));
        //单个商品与商品列表的布局
        View viewSingleCommodity = helper.getView(R.id.view_single_commodity);
        // Both containers are looked up first so each branch can set the visibility of both.
        // Without that, a recycled row would keep whichever container its previous order showed.
        View viewShopVos = helper.getView(R.id.view_shop_vos);

        //商品图片
        List<RobOrderBean.DetailVosBean> shopVos = item.getDetailVos();
        //判断大小，如果是1，说明是单个商品，否则是列表
        if (shopVos != null && shopVos.size() == 1) {
            //单个商品
            viewSingleCommodity.setVisibility(View.VISIBLE);
            viewShopVos.setVisibility(View.GONE);
            //商品配图
            ImageView imageShopPic = helper.getView(R.id.image_shop_pic);
            //只设置第一个数据即可
            RobOrderBean.DetailVosBean dvBean = shopVos.get(0);
            // Only entry 0 is read here, and the size check above guarantees that it exists.
            Glide.with(mContext).load(dvBean.getSpecificationPictureAdress()).placeholder(R.drawable.img_default_head)
                    .error(R.drawable.img_default_head).into(imageShopPic);

            //商品名字
            String commodityName = dvBean.getCommodityName();
            helper.setText(R.id.text_commodity_name, commodityName);

            //规格
            String commoditySpec = dvBean.getCommoditySkuName();
            helper.setText(R.id.text_commodity_spec, commoditySpec);

            //一个商品的个数
            int count = dvBean.getCommodityCount();
            // e.g. a count of 3 renders as "共3件".
            helper.setText(R.id.text_commodity_count, "共" + count + "件");


        } else {
            // This branch is reached for a null list, an empty list, or two or more entries. Both
            // containers start hidden, and the strip is shown below only when there is something
            // to show.
            viewSingleCommodity.setVisibility(View.GONE);
            viewShopVos.setVisibility(View.GONE);
            ImageView image1 = helper.getView(R.id.image1);
            ImageView image2 = helper.getView(R.id.image2);
            ImageView image3 = helper.getView(R.id.image3);
            TextView textDot = helper.getView(R.id.text_dot);

            //多个商品
            if (shopVos != null && shopVos.size() > 0) {
                viewShopVos.setVisibility(View.VISIBLE);
                //只有一个数据
                if (shopVos.size() == 1) {
                    //第一个位置显示数据
                    loadImage(0, shopVos, image1);
                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.GONE);
                    image3.setVisibility(View.GONE);
                    textDot.setVisibility(View.GONE);
                } else if (shopVos.size() == 2) {
                    // Two entries fill the first two slots, and the third slot and the dot are
                    // hidden.
                    loadImage(0, shopVos, image1);
                    image1.setVisibility(View.VISIBLE);
                    loadImage(1, shopVos, image2);
                    image2.setVisibility(View.VISIBLE);

                    image3.setVisibility(View.GONE);
                    textDot.setVisibility(View.GONE);
                } else if (shopVos.size() == 3) {
                    //显示前3个数据
                    loadImage(0, shopVos, image1);
                    image1.setVisibility(View.VISIBLE);
                    loadImage(1, shopVos, image2);
                    image2.setVisibility(View.VISIBLE);
                    loadImage(2, shopVos, image3);
                    image3.setVisibility(View.VISIBLE);
                    //隐藏小圆点
                    textDot.setVisibility(View.GONE);
                } else {
                    //显示前3个数据
                    loadImage(0, shopVos, image1);
                    image1.setVisibility(View.VISIBLE);
                    loadImage(1, shopVos, image2);
                    image2.setVisibility(View.VISIBLE);
                    loadImage(2, shopVos, image3);
                    image3.setVisibility(View.VISIBLE);
                    //有小圆点
                    textDot.setVisibility(View.VISIBLE);
                }
                //商品数量
                helper.setText(R.id.text_count, "共" + shopVos.size() + "件");
            } else {
                //没有商品时隐藏列表
                viewShopVos.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the picture of the entry at index into image, with the generic default drawable while
     * loading and on error. The index must lie within shopVos, which the size branches in convert
     * ensure. It uses BaseApplication.mContext rather than the adapter's mContext.
     */
    private void loadImage(int index, List<RobOrderBean.DetailVosBean> shopVos, ImageView image) {
        Glide.with(BaseApplication.mContext).load(shopVos.get(index).getSpecificationPictureAdress())
                .placeholder(R.drawable.image_default).error(R.drawable.image_default).into(image);
    }
}
