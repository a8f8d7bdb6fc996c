/*
 * Binds SKU rows to a name and price pair: the name is the concatenated values of the SKU's JSON
 * spec field, and the price is the group price string formatted with a ¥ prefix.
 */
package com.nortatia.brillianceadshop.adapter.pingtuanAdapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.SpecTypeBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class SpecificationsAdapter extends BaseQuickAdapter<SpecTypeBean.SkuMsgVosBean, BaseViewHolder> {

    public SpecificationsAdapter(int layoutResId, @Nullable List<SpecTypeBean.SkuMsgVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecTypeBean.SkuMsgVosBean item) {

        // Both views are fetched on each bind, and the price view is written in every case, so a
        // recycled row does not keep an older price.
        TextView tv = helper.getView(R.id.tv_pt_item_guigename);
        TextView tvPrice = helper.getView(R.id.tv_pt_item_ptprice);

        String groupPrice = item.getGroupPrice();

        String skuAttributeValue = item.getSkuAttributeValue();
        StringBuilder guige=new StringBuilder();
        try {
            // Values are joined without a separator. On any exception from parsing or the cast, a
            // toast appears and the text holds what was appended, possibly nothing.
            Map<String,String> map=(Map<String,String>) JSONObject.parse(skuAttributeValue);
            for (String valus:map.values()) {
                guige.append(valus);
            }
        }catch (Exception e){
            ToastUtils.showToast("规格字段异常");
        }
        tv.setText(guige);
        // An empty price or the exact text "0" clears the price view; "0.00" still passes this check.
        if (!TextUtils.isEmpty(groupPrice) && !groupPrice.equals("0")){
            // The group price is passed as a string to MathUtils.formatDoubleUp.
            tvPrice.setText("¥"+MathUtils.formatDoubleUp(groupPrice));
        } else {
            tvPrice.setText("");
        }
    }

}
