/*
 * Binds supply cart rows in one of three modes set at construction and sends quantity edits to
 * OrderServer. In mode 1 each row has an amount stepper. Its changes are held in shared fields and
 * sent after a 2-second pause through a main-thread Handler, so at most one edit is pending at a
 * time. A successful edit updates the item's count, then either posts EventSelect for a selected
 * item or refreshes the whole list. Other modes show the count as text, and mode 0 adds an
 * unavailable label.
 */
package com.nortatia.brillianceadshop.adapter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.ListSupplyCarBean;
import com.nortatia.brillianceadshop.model.msg.EventSelect;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UnitUtil;
import com.nortatia.brillianceadshop.view.AmountView;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarListFormAdapter extends BaseQuickAdapter<ListSupplyCarBean.CarListFormsBean, BaseViewHolder> {
    /**
     * The handler holds the delayed edit on the main looper, so the runnable and the fields it
     * reads are used on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // 数量变化后延时提交，连续修改只提交最后一次
    private Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // editSupplyItem reads mItem before the next line clears it. The two lines must stay
            // in this order, or the success callback would get a null item.
            editSupplyItem(shopId, shopCount, shopCommoditySkuId, editShopId);
            mItem = null;
        }
    };
    /**
     * The item whose edit is pending, or null when there is none; shopCount, shopId,
     * shopCommoditySkuId and editShopId below hold that edit's values.
     */
    private ListSupplyCarBean.CarListFormsBean mItem;
    private int shopCount;
    private int shopId;
    private int shopCommoditySkuId;
    private int editShopId;
    /**
     * Row mode from the constructor: 1 is editable, 0 is unavailable with a status label, and any
     * other value shows a read-only count.
     */
    private int mType;

    @Override
    protected void convert(BaseViewHolder helper, ListSupplyCarBean.CarListFormsBean item) {
        View viewSelect = helper.getView(R.id.view_select);
        View viewNull = helper.getView(R.id.view_null);
        AmountView amountView = helper.getView(R.id.amount_view);
        TextView textCount = helper.getView(R.id.text_count);
        TextView textNull = helper.getView(R.id.text_null);
        if (mType == 1) {
            viewSelect.setVisibility(View.VISIBLE);
            viewNull.setVisibility(View.GONE);

            amountView.setGoods_storage(item.getStockCount());
            amountView.setRetailMinVount(item.getRetailMinVount());
            amountView.setRetailRate(item.getRetailRate());
            int count = item.getCount();
            amountView.setAmount(count);
            amountView.setVisibility(View.VISIBLE);
            amountView.setFast(true);
            amountView.setCart(true);
            amountView.setInputEnabled(true);
            amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    // Ignores amounts equal to the item's stored count, which changes only after
                    // the server accepts an edit.
                    if (item.getCount() == amount) return;
                    // A change on a different row first sends the other row's pending edit at
                    // once, so switching rows does not drop it. For example, changing row A from 3
                    // to 4 and then changing row B sends A's 4 immediately.
                    if (mItem != null && mItem != item) {
                        mHandler.removeCallbacks(mLoopRunnable);
                        mLoopRunnable.run();
                    }
                    mItem = item;
                    shopCount = amount;
                    shopId = mItem.getShopId();
                    shopCommoditySkuId = mItem.getShopCommoditySkuId();
                    editShopId = mItem.getShopId();
                    if (mLoopRunnable != null) {
                        // Reposting restarts the 2000 ms wait, so changes to 3, 4 and then 5
                        // within two seconds send only 5.
                        mHandler.removeCallbacks(mLoopRunnable);
                        mHandler.postDelayed(mLoopRunnable, 2000L);
                    }
                }
            });

            textCount.setVisibility(View.GONE);
            textNull.setVisibility(View.GONE);
        } else if (mType == 0) {
            viewSelect.setVisibility(View.GONE);
            viewNull.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.GONE);
            int count = item.getCount();
            textCount.setText("x" + count);
            textCount.setVisibility(View.VISIBLE);
            textNull.setVisibility(View.VISIBLE);
            // In mode 0 an on-shelf flag of 1 picks the first label, and any other value picks the
            // second.
            if (item.getIsOnShelf() == 1) {
                textNull.setText("已下架");
            } else {
                textNull.setText("已售罄");
            }

        } else {
            viewSelect.setVisibility(View.GONE);
            viewNull.setVisibility(View.GONE);
            amountView.setVisibility(View.GONE);
            int count = item.getCount();
            textCount.setText("x" + count);
            textCount.setVisibility(View.VISIBLE);
        }

        ImageView imageShopPic = helper.getView(R.id.image_shop_pic);
        String specificationPictureAdress = item.getSpecificationPictureAdress();
        Glide.with(BaseApplication.mContext).
                load(specificationPictureAdress)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageShopPic);

        TextView textFullGift = helper.getView(R.id.text_full_gift);
        String prefix = "";
        // Identity 3 never shows the full-gift label. Otherwise the label shows when isFullGive is
        // 1, and the title then gets leading spaces that push its text right while the label is
        // visible.
        if (UserManager.getChooseIdentity() == 3) {
            textFullGift.setVisibility((View.GONE));
        } else {
            int isFullGive = item.getIsFullGive();
            String isFullGiveString = String.valueOf(isFullGive);
            if (isFullGiveString.equals("1")) {
                textFullGift.setVisibility(View.VISIBLE);
                prefix = "           ";
            } else {
                textFullGift.setVisibility((View.GONE));
            }
        }
        String commodityName = item.getCommodityName();
        if (!TextUtils.isEmpty(commodityName)){
            helper.setText(R.id.text_shop_title,prefix+commodityName);
        }

        String spec = item.getCommoditySkuName();
        if (TextUtils.isEmpty(spec))spec="如图";
        helper.setText(R.id.text_spec,spec);

        double wholesalePrice = item.getWholesalePrice();
        // The price is the currency string resource followed by MathUtils.formatDoubleToInt of the
        // wholesale price; the unit comes from UnitUtil.idToUnit.
        helper.setText(R.id.text_price, mContext.getString(R.string.rmb)+ MathUtils.formatDoubleToInt(wholesalePrice));
        helper.setText(R.id.text_unit, UnitUtil.idToUnit(item.getRetailUnit()));

        helper.addOnClickListener(R.id.view_select);
        ImageView imageSelect = helper.getView(R.id.image_select);
        if (item.isSelect()) {
            imageSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_orgen_select_ok));
        } else {
            imageSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_no_select));
        }
    }

    public CarListFormAdapter(int layoutResId, @Nullable List<ListSupplyCarBean.CarListFormsBean> data, int type) {
        super(layoutResId, data);
        this.mType = type;
    }

    /**
     * Takes the pending item from mItem at call time. The count is sent as the new quantity and
     * written to the item only after success, so a failed request leaves the stored count
     * unchanged and the error is ignored.
     */
    private void editSupplyItem(int shopId, int count, int shopCommoditySkuId, int editShopId) {
        OrderServer server = new OrderServer();
        long userId = UserManager.getuserId();
        final ListSupplyCarBean.CarListFormsBean editItem = mItem;
        final int editCount = count;
        server.editSupplyItem(userId, shopId, count, shopCommoditySkuId, editShopId, new RxSubscriber<String>(mContext) {
            @Override
            public void getNext(String result) {
                editItem.setCount(editCount);
                if (editItem.isSelect()) {
                    EventBus.getDefault().post(new EventSelect());
                } else {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void getError(String message) {

            }
        });
    }
}
