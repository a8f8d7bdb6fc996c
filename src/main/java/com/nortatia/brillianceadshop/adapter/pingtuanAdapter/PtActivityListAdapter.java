/*
 * Binds one group-buying activity row. The row shows the activity name, a rounded product picture,
 * stock, group and single prices, a round progress bar, the time window, the round and joined
 * counts, the activity id, and a status. The two counts are rendered through Html.fromHtml so that
 * each denominator and unit appear in grey. The status is shown either as a text label or as an
 * image. Its views are reset before the switch, so each row shows only what its own status
 * selects.
 */
package com.nortatia.brillianceadshop.adapter.pingtuanAdapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.PtActivityBean;
import com.nortatia.brillianceadshop.utils.GlideRoundTransform;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;

import java.util.List;

public class PtActivityListAdapter extends BaseQuickAdapter<PtActivityBean, BaseViewHolder> {


    public PtActivityListAdapter(int layoutResId, @Nullable List<PtActivityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtActivityBean item) {
        helper.setText(R.id.tv_pt_action_name, item.getActivityName());
        Glide.with(BaseApplication.mContext).load(item.getProductPicture()).placeholder(R.drawable.image_default)
                .bitmapTransform(new GlideRoundTransform(BaseApplication.mContext, 5))
                .error(R.drawable.image_default).into((ImageView) helper.getView(R.id.img_pt_actionicon));

        helper.setText(R.id.tv_pt_action_goods_name, item.getProductName());
        helper.setText(R.id.tv_pt_action_goods_kc, "库存 " + item.getStockCount());
        helper.setText(R.id.tv_pt_action_goods_price, "¥" + MathUtils.formatDoubleUp(item.getSkuGroupPrice()));
        helper.setText(R.id.tv_goods_old_price, "¥" + MathUtils.formatDoubleUp(item.getSinglePrice()));

        RoundCornerProgressBar progressBar=helper.getView(R.id.progress_bar_pt_action);
        // The bar's maximum is the total number of rounds and its progress is the current round.
        // At round 2 of 5 the bar is two fifths full.
        progressBar.setMax(item.getRoundCount());//轮数
        progressBar.setProgress(item.getCurrentRound());//当前轮数

        // Start and end times arrive as strings and are parsed with Long.parseLong. A null or
        // non-numeric value throws NumberFormatException and stops the rest of this bind.
        helper.setText(R.id.tv_pt_action_time, "活动时间:" + MathUtils.formatTime(Long.parseLong(item.getStartTime())) + "至" + MathUtils.formatTime(Long.parseLong(item.getEndTime())));

        // For current round 2 of 5 this reads "本次轮数: 2" followed by "/5(轮)" in grey.
        String lunStr = "本次轮数: " + item.getCurrentRound() + "<font color='#999999'>/" + item.getRoundCount() + "(轮)</font>";
        helper.setText(R.id.tv_pt_action_lun, Html.fromHtml(lunStr));

        String unitText;
        // Type 0 counts pieces; every other type value counts orders. For 3 joined out of 10 with
        // type 0, the grey part reads "/10(件)".
        if(item.getActivityType()==0){
            unitText="(件)";
        }else{
            unitText="(单)";
        }
        helper.setText(R.id.tv_pt_action_can, Html.fromHtml("已参团数量: " + item.getCurrentCount() + "<font color='#999999'>/" + item.getFullCount() + unitText + "</font>"));
        helper.setText(R.id.tv_pt_action_bh, "活动编号: " + item.getGroupActivityId());


        // The status image and labels are hidden first (a recycled row may show an earlier
        // item's), so rows whose status has no case below (5) show none of them.
        helper.setVisible(R.id.pt_img_stause,false);
        helper.setVisible(R.id.tv_pt_status,false);
        helper.setVisible(R.id.tv_pt_status2,false);
        // Status 1 shows the "starting soon" label and 2 the "in progress" label. Status 3 shows
        // the completed image, 4 the expired image, and 6 the deleted image plus the second label,
        // whose text comes from the layout. Any other value keeps all three hidden.
        switch (item.getActivityStatus()){
            case 1:
                helper.setVisible(R.id.tv_pt_status,true);
                helper.setText(R.id.tv_pt_status,"即将开始");
                break;
            case 2:
                helper.setVisible(R.id.tv_pt_status,true);
                helper.setText(R.id.tv_pt_status,"进行中");
                break;
            case 3:
                helper.setVisible(R.id.pt_img_stause,true);
                helper.setImageResource(R.id.pt_img_stause,R.drawable.ptcomplete);
                break;
            case 4:
                helper.setVisible(R.id.pt_img_stause,true);
                helper.setImageResource(R.id.pt_img_stause,R.drawable.ptoverdue);
                break;


            case 6:
                helper.setVisible(R.id.pt_img_stause,true);
                helper.setImageResource(R.id.pt_img_stause,R.drawable.ptdelete);
                helper.setVisible(R.id.tv_pt_status2,true);

                break;

        }

    }
}
