/*
 * Shows one supplier group per row, each with its own nested list of cart entries rendered by
 * CarListFormAdapter, and keeps a group-level select flag in step with the selection of its
 * entries. Tapping an entry's select view flips that entry's flag and recomputes whether every
 * entry in the group is selected. It stores that result on the group bean and posts an EventSelect
 * on the default EventBus so other components can react. The type given at construction is passed
 * unchanged to each nested adapter.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ListSupplyCarBean;
import com.nortatia.brillianceadshop.model.msg.EventSelect;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class PurchaseAdapter extends BaseQuickAdapter<ListSupplyCarBean, BaseViewHolder> {
    /**
     * Starts at 1 until the constructor overwrites it with the caller's type. It is forwarded to
     * every nested CarListFormAdapter created in convert.
     */
    private int mType=1;

    public PurchaseAdapter(int layoutResId, @Nullable List<ListSupplyCarBean> data, int type) {
        super(layoutResId, data);
        mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListSupplyCarBean item) {
        ImageView imageShop=helper.getView(R.id.image_head);
        String shopLogo= item.getShopLogo();
        Glide.with(BaseApplication.mContext).load(shopLogo)
                .placeholder(R.drawable.img_default_head).error(R.drawable.img_default_head).
                bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageShop);
        String shopName=item.getShopName();
        if(!TextUtils.isEmpty(shopName)){
            helper.setText(R.id.text_shop_name,shopName);
        }
        final List<ListSupplyCarBean.CarListFormsBean> carListForms=item.getCarListForms();

        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // shows the current bean's entries and its listener captures the current group bean.
        RecyclerViewDisableOnTouch rView= helper.getView(R.id.recycler_view);
        rView.setLayoutManager(new LinearLayoutManager(mContext));
        final CarListFormAdapter carAdapter=new CarListFormAdapter(R.layout.item_car_list_form,carListForms,mType);
        rView.setAdapter(carAdapter);

        carAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.view_select:
                        List<ListSupplyCarBean.CarListFormsBean> list=carAdapter.getData();
                        // The entry's flag is toggled in place on the nested adapter's data list,
                        // which is the same list held by the group bean.
                        boolean isSelect=list.get(position).isSelect();
                        if(isSelect){
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        // The group counts as selected only when no entry is unselected. An empty
                        // list leaves isAll true, so a group with no entries is marked selected.
                        boolean isAll=true;
                        for(int i=0;i<list.size();i++){
                            if(!list.get(i).isSelect()) {
                                isAll=false;
                                break;
                            }
                        }
                        if(isAll){
                            item.setSelect(true);
                        } else {
                            item.setSelect(false);
                        }
                        // The group check icon below is drawn only during convert, so it shows the
                        // new flag once this row is bound again.
                        EventBus.getDefault().post(new EventSelect());
                        break;
                }
            }
        });
        // Clicks on the group header are reported through the base adapter's child click listener
        // for the hosting screen to handle.
        helper.addOnClickListener(R.id.view_top);

        ImageView imageSelect=helper.getView(R.id.image_select);
        // The group icon follows the bean's select flag: orange check when selected, empty mark
        // otherwise.
        if(item.isSelect()){
            imageSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_orgen_select_ok));
        } else {
            imageSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_no_select));
        }
    }
}
