/*
 * Lists one editable row per SpecIntegralModel, where the user types a discount or gift-voucher
 * amount and toggles that level's SKUs in a nested grid. Typed amounts are written back into the
 * shared mList entry at the holder's adapter position, so the caller reads the results from the
 * same list it passed in. A SKU toggle flips the check flag in the item's own spec list, refreshes
 * the nested grid and reports the grid position and new state to the IUpdateView callback.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.model.SpecIntegralModel;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.FixedHeightGridView;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

/**
 * 推广积分
 */
public class SpecIntegralAdapter extends BaseQuickAdapter<SpecIntegralModel, BaseViewHolder> {

    /**
     * Holds the same list reference handed to the super constructor, so edits made through it
     * change the adapter's data in place.
     */
    private List<SpecIntegralModel> mList;
    private IUpdateView mIUpdateView;

    /**
     * Implemented by the owner to react to a SKU toggle; position is the index inside the row's
     * spec grid, not the row index.
     */
    public interface IUpdateView {
        /**
         * 更新视图
         */
        void update(int position, boolean isCheck);
    }

    public SpecIntegralAdapter(@LayoutRes int layoutResId,
                               @Nullable List<SpecIntegralModel> data,
                               IUpdateView iUpdateView) {
        super(layoutResId, data);
        mList = data;
        mIUpdateView = iUpdateView;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SpecIntegralModel item) {
        int maxLength;
        //折扣长度限制
        if (UserManager.getChooseIdentity() == 1) {
            helper.setText(R.id.text_level, "折扣" + item.getLevel());
            maxLength = 2;
        } else {
            helper.setText(R.id.text_level, "赠送礼品券" + item.getLevel());
            maxLength = 7;
        }
        //赠送折扣
        final EditText editIntegral = helper.getView(R.id.edit_integral);
        // Only positive amounts are shown; zero or an empty value clears the field so a recycled
        // row keeps no old text.
        if (!TextUtils.isEmptys(item.getIntegral()) && item.getIntegral() > 0) {
            editIntegral.setText(MathUtils.formatDoubleToInt(item.getIntegral()));
        } else {
            editIntegral.setText("");
        }
        editIntegral.addTextChangedListener(new DecimalInputTextWatcher(editIntegral, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                try {
                    String integral = editIntegral.getText().toString();
                    // The field text is re-read instead of using the callback argument; empty,
                    // zero or negative input stores 0, and text that Double cannot parse is
                    // caught, leaving the stored value unchanged.
                    if (!TextUtils.isEmptys(integral) && Double.valueOf(integral) > 0) {
                        // The position is looked up when the edit happens, so the value goes to
                        // whichever row is bound to this holder at that moment.
                        mList.get(helper.getAdapterPosition()).setIntegral(Double.valueOf(integral));
                    } else {
                        mList.get(helper.getAdapterPosition()).setIntegral(0d);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }, maxLength));
        //规格网格
        FixedHeightGridView specGrid = helper.getView(R.id.grid_spec);
        final List<DistributionProductBean.TygCommodityManageExtListBean.SkuBean> specList = item.getSpecList();
        // A new grid adapter is built on each bind over the item's own spec list, so check states
        // live in the model and survive scrolling.
        final SpecGridAdapter specAdapter = new SpecGridAdapter(mContext, specList);
        specGrid.setAdapter(specAdapter);
        specGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows flagged isBanCheck ignore taps, leaving every SKU state unchanged and the
                // callback uncalled.
                if (item.isBanCheck()) {
                    return;
                }
                boolean isCheck;
                // A checked SKU becomes unchecked and vice versa; the same list is handed back to
                // the grid adapter so it redraws with the new flag.
                if (specList.get(position).isCheck()) {
                    isCheck = false;
                } else {
                    isCheck = true;
                }
                specList.get(position).setCheck(isCheck);
                specAdapter.setList(specList);
                mIUpdateView.update(position, isCheck);
            }
        });
    }
}
