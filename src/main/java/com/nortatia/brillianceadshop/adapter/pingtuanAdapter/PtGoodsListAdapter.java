/*
 * Binds one group-buy goods row: a rounded picture, name, stock, single and experience prices, a
 * share button, a status label and a checkbox whose state is stored on the bean. The status label
 * joins an activity-status text and a review-status text. Both codes arrive as strings and are
 * mapped first to an index, then to a label. The checkbox gets a larger touch area through a
 * TouchDelegate on its parent.
 */
package com.nortatia.brillianceadshop.adapter.pingtuanAdapter;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.PtGoodsBean;
import com.nortatia.brillianceadshop.utils.GlideRoundTransform;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class PtGoodsListAdapter extends BaseQuickAdapter<PtGoodsBean, BaseViewHolder> {


    public PtGoodsListAdapter(int layoutResId, @Nullable List<PtGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtGoodsBean item) {

        Glide.with(BaseApplication.mContext).load(item.getProductPicture()).placeholder(R.drawable.image_default)
                .bitmapTransform(new GlideRoundTransform(BaseApplication.mContext, 5))
                .error(R.drawable.image_default).into((ImageView) helper.getView(R.id.item_pt_goods_img));

        helper.setText(R.id.tv_pt_goodsname, item.getProductName());
        helper.setText(R.id.item_tv_pt_inventory, "库存" + item.getStockCount());

        helper.setText(R.id.item_goods_old_price, "¥" + MathUtils.formatDoubleUp(item.getSinglePrice()));

        helper.setText(R.id.tv_pt_goods_price, "¥" + MathUtils.formatDoubleUp(item.getExperiencePrice()));
        ImageView viewshare = helper.getView(R.id.item_img_pt_deleteGoods_share);
        // Share taps go to the adapter's child-click listener. The button is shown only while the
        // activity status is "2" (grouping in progress).
        helper.addOnClickListener(R.id.item_img_pt_deleteGoods_share);


        String activityStatus=item.getActivityStatus();
       // This check runs before blanks are replaced below, and "2".equals(...) returns false for a
       // null status instead of throwing.
       if("2".equals(activityStatus)){
           viewshare.setVisibility(View.VISIBLE);
       }else{
           viewshare.setVisibility(View.GONE);
       }
        String checkStatus = item.getCheckStatus();
        //设置审核状态等
        if(TextUtils.isEmpty(activityStatus)){
            activityStatus="100";
        }
        if(TextUtils.isEmpty(checkStatus)){
            checkStatus="100";
        }
        String activityStatusStr="";

        int activityStatusIndex;
        // Activity codes "1" to "6" map to indexes 0 to 5; anything else maps to -1.
        switch (activityStatus) {
             case "1":
                 activityStatusIndex=0;
                break;
            case "2":
                activityStatusIndex=1;
                break;
            case "3":
                activityStatusIndex=2;
                break;
            case "4":
                activityStatusIndex=3;
                break;
            case "5":
                activityStatusIndex=4;
                break;
            case "6":
                activityStatusIndex=5;
                break;
            default:
                activityStatusIndex=-1;
        }
        // Index to label: starting soon, grouping in progress, completed, expired, off shelf,
        // deleted. An index of -1 leaves the label empty.
        switch (activityStatusIndex) {
            case 0:
                activityStatusStr="即将开始";
                break;
            case 1:
                activityStatusStr="正在拼团";
                break;
            case 2:
                activityStatusStr="活动已完成";
                break;
            case 3:
                activityStatusStr="已过期";
                break;
            case 4:
                activityStatusStr="已下架";
                break;
            case 5:
                activityStatusStr="已删除";
                break;
        }
        //审核状态字段
        int checkStatusIndex;
        switch (checkStatus) {
            case "0":
                checkStatusIndex=0;
                break;
            case "1":
                checkStatusIndex=1;
                break;
            case "2":
                checkStatusIndex=2;
                break;
            default:
                checkStatusIndex=-1;
        }

        String checkStatusstr="";
        // Review code 0 reads "pending review", 1 (approved) adds no text, and 2 reads "review
        // failed".
        switch (checkStatusIndex) {
            case 0:
                checkStatusstr="待审核";
                break;
            case 1://审核通过
                checkStatusstr="";
                break;
            case 2:
                checkStatusstr="审核不通过";
                break;
        }
        TextView tvstaus=helper.getView(R.id.tv_pt_status);
        View tvagain=helper.getView(R.id.tv_pt_status2);
        // The two texts are shown together. Activity "2" with review "0" gives "正在拼团待审核". Any
        // activity code outside "1" to "6" with an approved review gives an empty string, which
        // hides the label.
        if(!TextUtils.isEmpty(activityStatusStr+checkStatusstr)) {
            tvstaus.setVisibility(View.VISIBLE);
            tvstaus.setText(activityStatusStr+checkStatusstr);
        }else{
            tvstaus.setVisibility(View.GONE);
        }

        // The listener is replaced before setChecked runs. If the order were reversed, the
        // callback triggered by setChecked on a recycled view would write this item's value into
        // the previous item's bean.
        helper.setOnCheckedChangeListener(R.id.item_checkbox, (compoundButton, isChecked) -> {
            item.setSelect(isChecked);
        });
        helper.setChecked(R.id.item_checkbox, item.isSelect());
        toSetBigClickArea(helper.getView(R.id.item_checkbox));
    }


    /**
     * 扩大点击区域
     *
     * @param view view
     */
    private void toSetBigClickArea(final View view) {
        final View delegate = view;

        // getHitRect gives the checkbox bounds in its parent's coordinates, and each side then
        // grows by 30 raw pixels, not dp. A 40x40 box at (10,10) becomes the area from (-20,-20)
        // to (80,80).
        Rect delegateArea = new Rect();
        delegate.getHitRect(delegateArea);

        // 四周各扩大30像素
        delegateArea.top -= 30;
        delegateArea.bottom += 30;
        delegateArea.left -= 30;
        delegateArea.right += 30;

        // A parent holds only one TouchDelegate, so this replaces any earlier one. It is applied
        // only when the parent is a View.
        TouchDelegate expandedArea = new TouchDelegate(delegateArea, delegate);
        if (View.class.isInstance(delegate.getParent())) {
            ((View) delegate.getParent()).setTouchDelegate(expandedArea);
        }
    }

}
