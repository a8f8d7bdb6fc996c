/*
 * Fills each row of a shop list with the shop name, a review-status label and a selection icon
 * from a LoginShopListModel. Check status 1 hides the label and uses the normal name colour. Any
 * other status shows the label and greys out the name: 0 gives the in-review text and every other
 * value gives the review-failed text. Select value 1 shows the selected icon and any other value
 * shows the unselected one.
 */
package com.nortatia.brillianceadshop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.LoginShopListModel;

import java.util.List;

public class LoginShopListAdapter extends BaseQuickAdapter<LoginShopListModel, BaseViewHolder> {

    /**
     * The layout and the initial rows go straight to BaseQuickAdapter, and the annotation allows a
     * null list.
     */
    public LoginShopListAdapter(@LayoutRes int layoutResId, @Nullable List<LoginShopListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginShopListModel item) {
        TextView textName = helper.getView(R.id.tv_shop_name);
        textName.setText(item.getShopName());
        int checkStatus = item.getCheckStatus();
        TextView textShopStatus = helper.getView(R.id.tv_shop_status);
        // Only status 1 hides the label. For example, status 2 or -1 goes to the else branch and
        // is shown as failed, not as a third state.
        if (checkStatus == 1) {
            textShopStatus.setVisibility(View.GONE);
            textName.setTextColor(mContext.getResources().getColor(R.color.textview_333333));
        } else {
            textShopStatus.setVisibility(View.VISIBLE);
            textName.setTextColor(mContext.getResources().getColor(R.color.textview_C8));
            if (checkStatus == 0) {
                textShopStatus.setText("审核中");
                textShopStatus.setTextColor(Color.parseColor("#0085EB"));
            } else {
                textShopStatus.setText("审核失败");
                textShopStatus.setTextColor(Color.parseColor("#FF3323"));
            }
        }

        // Both branches set a background because recycled holders keep the previous row's
        // drawable.
        ImageView imgSelect = helper.getView(R.id.img_select);
        if (item.getSelect() == 1) {
            imgSelect.setBackground(mContext.getResources().getDrawable(R.drawable.icon_orgen_select_ok));
        } else {
            imgSelect.setBackground(mContext.getResources().getDrawable(R.drawable.img_no_select));
        }
    }
}
