/*
 * ListView adapter for the goods of a buyer order detail, one item_commodity row per
 * SupplyOrderGoodsVosBean, with views cached in a ViewHolder stored as the row tag. For each row
 * it fills the picture, quantity, name and specification, with no gift badge handling. Rows are
 * non-interactive because every position reports itself disabled.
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
import com.nortatia.brillianceadshop.bean.BuyerOrderDetailBean;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class PurchaseDetailAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; getCount reads its size on every call, so changes by the caller appear
     * after notifyDataSetChanged.
     */
    private List<BuyerOrderDetailBean.SupplyOrderGoodsVosBean> mList;

    public PurchaseDetailAdapter(Context context, List<BuyerOrderDetailBean.SupplyOrderGoodsVosBean> list, String flag) {
        this.mContext = context;
        this.mList = list;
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
        // The position doubles as the id, so ids do not follow items if the list is reordered.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for each position, together with areAllItemsEnabled, keeps rows from
        // being selected or clicked as list items.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its views looked up only when no recycled view is offered.
        // Recycled views reuse the holder from their tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_commodity,null);
            holder.imgCommodity=convertView.findViewById(R.id.img_commodity);
            holder.textPrice=convertView.findViewById(R.id.text_price);
            holder.textNum=convertView.findViewById(R.id.text_num);
            holder.textCommodity=convertView.findViewById(R.id.text_commodity);
            holder.textExplain=convertView.findViewById(R.id.text_explain);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }
        BuyerOrderDetailBean.SupplyOrderGoodsVosBean bean=mList.get(position);
        String commodityUrl= bean.getCommodityPictureAddress();
        // The picture is loaded only for a non-empty URL, with icon_head as placeholder and error
        // image.
        if(!TextUtils.isEmpty(commodityUrl)){
            Glide.with(BaseApplication.mContext).load(commodityUrl)
                    .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head)
                    .into(holder.imgCommodity);
        }
        int commodityCount=bean.getCommodityCount();
        // Only a positive count is written, as "x" plus the number, for example 3 becomes "x3".
        // Otherwise the quantity text is left unchanged.
        if(commodityCount>0){
            holder.textNum.setText("x"+commodityCount);
        }
        String commodityName=bean.getCommodityName();
        if(!TextUtils.isEmpty(commodityName)){
            holder.textCommodity.setText(commodityName);
        }
        String commoditySkuName= bean.getCommoditySkuName();
        if(!TextUtils.isEmpty(commoditySkuName)){
            // The SKU name appears after the "规格：" label when present.
            holder.textExplain.setText("规格："+commoditySkuName);
        }
        return convertView;
    }

    class ViewHolder{
        ImageView imgCommodity;
        TextView textPrice,textNum,textCommodity,textExplain;
    }
}
