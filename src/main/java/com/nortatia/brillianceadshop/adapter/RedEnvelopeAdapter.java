package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.RedEnvelopeBean;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.List;

/**
 * Shows red envelope campaigns: total shares, shares taken, single amount, the computed total, a
 * progress bar of taken against total, and a status style that depends only on row position.
 */
public class RedEnvelopeAdapter extends BaseQuickAdapter<RedEnvelopeBean, BaseViewHolder> {

    public RedEnvelopeAdapter(int layoutResId, @Nullable List<RedEnvelopeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopeBean item) {
        helper.setText(R.id.item_red_envelope_all_count, String.valueOf(item.getShareCount()));
        helper.setText(R.id.item_red_envelope_take_count, String.valueOf(item.getGetCount()));
        helper.setText(R.id.item_red_envelope_single, MathUtils.formatDouble(item.getSingleMoney()));
        // The total is share count times single amount; for example, 10 shares at 2.5 give 25.0
        // before MathUtils.formatDouble formats it.
        helper.setText(R.id.item_red_envelope_total, MathUtils.formatDouble(item.getShareCount()*item.getSingleMoney()));
        ProgressBar progressBar = helper.getView(R.id.item_red_envelope_progress_bar);
        // The max is set before the progress so the progress is measured against this item's share
        // count; for example, 4 taken of 10 fills 40 percent.
        progressBar.setMax(item.getShareCount());
        progressBar.setProgress(item.getGetCount());
        progressBar.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.orange_btn_background));

        // Only the row at adapter position 0 gets the orange "进行中" style. Every other row gets the
        // gray background and "未开始" label, whatever its bean contains.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.item_red_envelop_rl, R.drawable.red_envelope_bg);
            helper.setText(R.id.item_red_envelope_is_doing, "进行中");
            helper.setTextColor(R.id.item_red_envelope_is_doing, mContext.getResources().getColor(R.color.orange));
        } else {
            helper.setBackgroundRes(R.id.item_red_envelop_rl, R.drawable.red_envelope_gray_bg);
            helper.setText(R.id.item_red_envelope_is_doing, "未开始");
            helper.setTextColor(R.id.item_red_envelope_is_doing, mContext.getResources().getColor(R.color.color_C5C3C6));
        }
    }
}
