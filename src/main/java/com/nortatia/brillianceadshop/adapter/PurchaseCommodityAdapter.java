/*
 * Plain ListView adapter that lists the goods of a buyer order, one item_commodity row per
 * SupplyOrderGoodsVosBean, reusing rows through a ViewHolder kept in the view tag. Rows are
 * display-only: every position reports itself disabled, so rows cannot be selected or clicked as
 * list items. When full-gift marking is on, goods whose activity type contains "1" get a visible
 * badge. Their name is also prefixed with a run of spaces so that it is indented while the badge
 * shows.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.BuyerOrderBean;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class PurchaseCommodityAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so after the caller changes this list, the change shows on the next
     * notifyDataSetChanged.
     */
    private List<BuyerOrderBean.SupplyOrderGoodsVosBean> mList;
    /**
     * Whether the full-gift badge may appear at all. It defaults to true, and the two-argument
     * constructor keeps that default.
     */
    private boolean isFullGift=true;

    public PurchaseCommodityAdapter(Context context, List<BuyerOrderBean.SupplyOrderGoodsVosBean> list) {
        this.mContext = context;
        this.mList = list;
        isFullGift=true;
    }

    public PurchaseCommodityAdapter(Context context, List<BuyerOrderBean.SupplyOrderGoodsVosBean> list, boolean isFullGift) {
        this.mContext = context;
        this.mList = list;
        this.isFullGift=isFullGift;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id stays tied to an item only while the list is not
        // reordered.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a new row is inflated. Recycled rows reuse the holder
        // stored in the tag, which avoids repeated findViewById calls.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_commodity,null);
            holder.imgCommodity=convertView.findViewById(R.id.img_commodity);
            holder.textPrice=convertView.findViewById(R.id.text_price);
            holder.textNum=convertView.findViewById(R.id.text_num);
            holder.textCommodity=convertView.findViewById(R.id.text_commodity);
            holder.textExplain=convertView.findViewById(R.id.text_explain);
            holder.textFullGift=convertView.findViewById(R.id.text_full_gift);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }
        BuyerOrderBean.SupplyOrderGoodsVosBean bean=mList.get(position);
        String commodityUrl= bean.getCommodityPictureAddress();
        // An image is requested only for a non-empty URL, with icon_head as both placeholder and
        // error image.
        if(!TextUtils.isEmpty(commodityUrl)){
            Glide.with(BaseApplication.mContext).load(commodityUrl)
                    .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head)
                    .into(holder.imgCommodity);
        }
        int commodityCount=bean.getCommodityCount();
        // A zero or negative count leaves the quantity text unset. Otherwise it reads as "x" plus
        // the count, for example 2 becomes "x2".
        if(commodityCount>0){
            holder.textNum.setText("x"+commodityCount);
        }
        String giftPrefix="";
        if(isFullGift){
            String fullGift=bean.getActivityType();
            // This is a substring test, so any activity type string containing the character "1"
            // shows the badge.
            if(!TextUtils.isEmptys(fullGift)&&fullGift.contains("1")){
                holder.textFullGift.setVisibility(View.VISIBLE);
                // These spaces are prepended to the name below while the badge is visible; for a
                // name "Tea" the text becomes the spaces followed by "Tea".
                giftPrefix="           ";
            } else {
                holder.textFullGift.setVisibility(View.GONE);
                giftPrefix="";
            }
        } else {
            // With full-gift marking off, the prefix stays empty and the badge is hidden for every
            // row.
            holder.textFullGift.setVisibility(View.GONE);
        }
        String commodityName=bean.getCommodityName();
        if(!TextUtils.isEmpty(commodityName)){
            holder.textCommodity.setText(giftPrefix+commodityName);
        }
        String commoditySkuName= bean.getCommoditySkuName();
        if(!TextUtils.isEmpty(commoditySkuName)){
            // The SKU name is shown after the "规格：" label, and only when non-empty.
            holder.textExplain.setText("规格："+commoditySkuName);
        }
        return convertView;
    }

    class ViewHolder{
        ImageView imgCommodity;
        TextView textPrice,textNum,textCommodity,textExplain,textFullGift;
    }
}
