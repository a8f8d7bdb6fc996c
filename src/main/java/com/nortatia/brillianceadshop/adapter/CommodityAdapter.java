/*
 * Shows the products of one order in a ListView. Each row holds the picture, the price, the
 * quantity, the name, the spec and, when the bean has one, an action-number label. Rows reuse
 * their child views through a ViewHolder kept in the row's tag. Whole rows never react to taps;
 * only the label does, and tapping it opens PtActionDetailActivity with the action number passed
 * as the "id" extra.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.pingtuan.PtActionDetailActivity;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class CommodityAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is kept by reference, not copied, and no method here replaces it. getCount
     * and getView read it on every call, so it must not be null.
     */
    private List<AllStateOrderBean.MyShopOrderProductVosBean> mList;

    public CommodityAdapter(Context context, List<AllStateOrderBean.MyShopOrderProductVosBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * ListView checks this first. Returning false makes it ask isEnabled for each position, and
     * isEnabled turns every row down, so rows draw no pressed state and send no item clicks.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;//列表项不响应点击
    }

    @Override
    public boolean isEnabled(int position) {
        return false;//列表项不响应点击
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity, null);
            holder.imgCommodity = view.findViewById(R.id.img_commodity);
            holder.textPrice = view.findViewById(R.id.text_price);
            holder.textNum = view.findViewById(R.id.text_num);
            holder.textCommodity = view.findViewById(R.id.text_commodity);
            holder.textExplain = view.findViewById(R.id.text_explain);
            holder.tv_bh= view.findViewById(R.id.tv_ptaction_bh);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The bean is final so the label's click listener, created further down, reads this row's
        // action number at tap time.
        final AllStateOrderBean.MyShopOrderProductVosBean bean = mList.get(position);
        String commodityUrl = bean.getCommodityPictureAdress();
        if (!TextUtils.isEmpty(commodityUrl)) {
            // The load goes through the application context, so the request follows the
            // application's lifecycle rather than an activity's. The same icon serves as
            // placeholder and error image.
            Glide.with(BaseApplication.mContext)
                    .load(commodityUrl)
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head)
                    .into(holder.imgCommodity);
        }

        double supplyPrice = bean.getExperiencePrice();
        // The price shown is the bean's experience price, put after the currency string and
        // formatted by MathUtils.formatDoubleToInt.
        holder.textPrice.setText(mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(supplyPrice));

        int commodityCount = bean.getCommodityCount();
        // Only a positive count is written, with an x in front: a count of 3 shows as x3.
        if (commodityCount > 0) {
            holder.textNum.setText("x" + commodityCount);
        }

        String commodityName = bean.getCommodityName();
        if (!TextUtils.isEmpty(commodityName)) {
            holder.textCommodity.setText(commodityName);
        }

        String commoditySkuName = bean.getCommoditySkuName();
        if (!TextUtils.isEmpty(commoditySkuName)) {
            holder.textExplain.setText("规格：" + commoditySkuName);
        }
        // The label is shown only for rows with an action number and hidden otherwise, so a
        // recycled view does not keep the label of an earlier row.
        if(!TextUtils.isEmpty(bean.getActionNum())){
            holder.tv_bh.setVisibility(View.VISIBLE);
            holder.tv_bh.setText(bean.getActionNum());
        } else {
            holder.tv_bh.setVisibility(View.GONE);
            holder.tv_bh.setText("");
        }
        // The listener is attached even when the label has no action number; the label is then
        // hidden, so it cannot be tapped.
        holder.tv_bh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(mContext, PtActionDetailActivity.class);
                // The action number goes to the detail screen as the "id" extra, read from this
                // row's bean when the tap happens.
                intent.putExtra("id",bean.getActionNum());
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Holds the child views of one inflated row, so findViewById runs once per view rather than on
     * every bind.
     */
    class ViewHolder {
        ImageView imgCommodity;//商品图片
        TextView textPrice;//商品价格
        TextView textNum;//商品数量
        TextView textCommodity;//商品名称
        TextView textExplain;//商品规格
        TextView tv_bh;
    }
}
