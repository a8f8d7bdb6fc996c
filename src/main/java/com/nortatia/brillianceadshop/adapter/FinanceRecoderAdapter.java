/*
 * Binds bill entries to rows. Each row shows a signed and coloured amount, the bill description
 * and a formatted creation time. The divider under the last row is hidden.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.BillModel;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.List;

public class FinanceRecoderAdapter extends BaseQuickAdapter<BillModel, BaseViewHolder> {

    /**
     * Keeps the list given at construction; its size decides which row is last.
     */
    List<BillModel> list;

    public FinanceRecoderAdapter(int layoutResId, @Nullable List<BillModel> data) {
        super(layoutResId, data);

        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillModel item) {

        View line = helper.getView(R.id.line);

        // With five bills, position 4 satisfies 4 + 1 == 5, so only that row's divider is made
        // invisible.
        if (helper.getAdapterPosition() + 1 == list.size()) {
            line.setVisibility(View.INVISIBLE);
        }

        TextView tt = helper.getView(R.id.tt);
        TextView money = helper.getView(R.id.text_money);
        TextView time_f = helper.getView(R.id.time_f);

        // Negative amounts rely on the formatted number for their minus sign. Zero and positive
        // amounts get a leading plus, so 0 shows as plus zero in the main colour.
        if (item.getMoney() < 0) {
            helper.setTextColor(R.id.text_money, mContext.getResources().getColor(R.color.textview_333333));

            money.setText(MathUtils.formatDouble(item.getMoney()));
        } else {
            helper.setTextColor(R.id.text_money, mContext.getResources().getColor(R.color.main_color));
            money.setText("+" + MathUtils.formatDouble(item.getMoney()));
        }
        tt.setText(item.getBillDecipher());
        time_f.setText(MathUtils.formatTime(item.getCreateTime()));

    }
}
