/*
 * Shows wallet entries as rows of type name, amount and an optional operation label whose arrow
 * image appears only when there is operation text. The row layout is fixed in the constructor
 * rather than passed in.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.finance.WalletBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class WalletInfoAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {

    public WalletInfoAdapter(@Nullable List<WalletBean> data) {
        super(R.layout.adapter_wallet_info, data);
    }

    /**
     * Recalculates the money number of each bean in the given list, then rebinds every row; null
     * or empty input goes straight to the refresh.
     */
    public void update(List<WalletBean> data) {
        if (data != null && data.size() > 0){
            for (int i = 0;i<data.size();i++){
                data.get(i).updateMoneyNum();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final WalletBean item) {
        TextView textMoneyName = helper.getView(R.id.text_money_name);
        textMoneyName.setText(item.getTypeName());
        helper.setText(R.id.text_money_num,MathUtils.formatDoubleToInt(item.getMoneyNum()));
        ImageView imageRight = helper.getView(R.id.image_right);
        String operationStr = item.getOperationStr();
        // Operation text and arrow show and hide together; empty text also clears the label so a
        // recycled row keeps no earlier text.
        if (!TextUtils.isEmpty(operationStr)){
            helper.setText(R.id.text_operation,operationStr);
            imageRight.setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.text_operation,"");
            imageRight.setVisibility(View.GONE);
        }
    }
}
