/*
 * Renders one RegionStatBean per row in a list of agency regions: the region name, a level badge,
 * the referred shop count, total and monthly order amounts, commission and an optional expiry
 * date. Amounts go through MathUtils.formatDoubleToInt before display. The renew button is
 * registered as a child click, so the hosting screen handles renewal through the adapter's child
 * click listener.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.DateUtils;

import java.util.List;

public class ProxyAreaAdapter extends BaseQuickAdapter<RegionStatBean, BaseViewHolder> {

    public ProxyAreaAdapter(@LayoutRes int layoutResId, @Nullable List<RegionStatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionStatBean item) {
        String region=item.getAgencyName();
        helper.setText(R.id.text_area,region);
        ImageView imageType=helper.getView(R.id.image_type);
        int type=item.getAgencyLevel();
        // Level 1 picks the province badge and level 2 the city badge. Every other value,
        // including 0, falls through to the area badge.
        if(type==1){
            imageType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.image_type_province));
        } else if(type==2){
            imageType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.image_type_city));
        } else {
            imageType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.image_type_area));
        }
        helper.setText(R.id.text_number, String.valueOf(item.getReferShop()));
        helper.setText(R.id.text_volume, MathUtils.formatDoubleToInt(item.getTotalOrderAmount().doubleValue()));
        helper.setText(R.id.text_volume_mon, MathUtils.formatDoubleToInt(item.getMonthOrderAmount().doubleValue()));
        helper.setText(R.id.text_settlement, MathUtils.formatDoubleToInt(item.getCommission()));
        TextView textTime=helper.getView(R.id.text_time);
        long expireTime=item.getExpireTime();
        // Only a positive timestamp shows a date, formatted as yyyy/MM/dd and followed by the "
        // 到期" label. Otherwise the view is made INVISIBLE rather than GONE, so it keeps its space
        // in the row layout.
        if(expireTime>0){
            textTime.setVisibility(View.VISIBLE);
            String time= DateUtils.formatDateTime(expireTime, "yyyy/MM/dd");
            textTime.setText(time+" 到期");
        } else {
            textTime.setVisibility(View.INVISIBLE);
        }
        // The renew click is registered on every bind so recycled rows keep reporting it.
        helper.addOnClickListener(R.id.text_renew);
    }
}
