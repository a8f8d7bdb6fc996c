/*
 * Binds one SKU row of a purchase-selection list: picture, spec name, wholesale price, unit,
 * stock, and an AmountView quantity picker set up with the row's stock and with minimum-order and
 * rate values shared by the whole adapter. When the picker's amount changes, the new value is
 * written into the item and the optional ICountChange listener is notified, so the owner can
 * recompute from the data list. Items flagged as off shelf show a notice and pass false to the
 * picker's setOnShelf. In-shelf items with no stock show the same notice view.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.SelectCommodityBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UnitUtil;
import com.nortatia.brillianceadshop.view.AmountView;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class SelectCommodityAdapter extends BaseQuickAdapter<SelectCommodityBean.TradeCarSKUVosBean, BaseViewHolder> {

    /**
     * The unit id passed to UnitUtil.idToUnit for every row. This field and the two below are
     * shared by all rows and stay 0 when the two-argument constructor is used.
     */
    private int unit;
    //起批数
    private int retailMinVount;
    //零售倍率
    private int retailRate;
    //数量变化回调
    private ICountChange countChange;

    /**
     * Optional: while it is null, amount changes still update the items, but nothing is notified.
     */
    public void setCountChange(ICountChange countChange) {
        this.countChange = countChange;
    }

    public SelectCommodityAdapter(@LayoutRes int layoutResId, @Nullable List<SelectCommodityBean.TradeCarSKUVosBean> data) {
        super(layoutResId, data);
    }

    public SelectCommodityAdapter(@LayoutRes int layoutResId, @Nullable List<SelectCommodityBean.TradeCarSKUVosBean> data, int unit, int retailMinVount, int retailRate) {
        this(layoutResId, data);
        this.unit = unit;
        this.retailMinVount = retailMinVount;
        this.retailRate = retailRate;
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectCommodityBean.TradeCarSKUVosBean item) {

        ImageView image = helper.getView(R.id.image);
        Glide.with(BaseApplication.mContext).load(item.getSpecificationPictureAdress()).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(image);

        // 规格
        String shopCommoditySKUName = item.getShopCommoditySKUName();
        if (!TextUtils.isEmpty(shopCommoditySKUName)) {
            helper.setText(R.id.text_spec, shopCommoditySKUName);
        } else {
            // The text is set to empty rather than left alone, so a recycled row does not show the
            // previous SKU's spec.
            helper.setText(R.id.text_spec, "");
        }

        //批发价
        double wholesalePrice = item.getWholesalePrice();
        String wholesale = mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(wholesalePrice);
        helper.setText(R.id.text_price, wholesale);
        //单位
        helper.setText(R.id.text_unit, UnitUtil.idToUnit(unit));
        //库存数量
        int stockCount = item.getStockCount();
        helper.setText(R.id.text_count, String.valueOf(stockCount));
        //购买数量
        AmountView amountView = helper.getView(R.id.amount_view);
        //是否可以输入
        amountView.setInputEnabled(true);
        //库存
        amountView.setGoods_storage(stockCount);
        //起批量
        amountView.setRetailMinVount(retailMinVount);
        //零售倍率
        amountView.setRetailRate(retailRate);
        //设置当前数据
        amountView.setAmount(item.getCount());
        amountView.setFast(false);
        // A new listener is registered on every bind and captures this item, so a changed amount
        // is stored in the item that this row currently shows.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                item.setCount(amount);
                //数量变化时回调
                if (countChange != null) {
                    countChange.onCountChange();
                }
            }
        });

        //提示
        TextView textNull = helper.getView(R.id.text_null);
        //是否下架 0:否;1:是
        int isOnShelf = item.getIsOnShelf();
        // A flag value of 1 means off shelf. The notice gets the Off_shelf text and the picker
        // receives setOnShelf(false).
        if (isOnShelf == 1) {
            //下架
            textNull.setText(mContext.getString(R.string.Off_shelf));
            textNull.setVisibility(View.VISIBLE);
            amountView.setOnShelf(false);
        } else {
            amountView.setOnShelf(true);
            //剩余数量
            if (stockCount <= 0) {
                textNull.setVisibility(View.VISIBLE);
            } else {
                textNull.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The owner implements this to react after any row's count changes. It passes no arguments, so
     * the receiver re-reads the counts from the items.
     */
    public interface ICountChange{
        void onCountChange();
    }

}
