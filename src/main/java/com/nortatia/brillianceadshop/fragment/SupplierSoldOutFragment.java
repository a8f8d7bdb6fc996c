package com.nortatia.brillianceadshop.fragment;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.model.msg.EventIdCountMsg;

/**
 * Third product tab (售罄): the supplier's sold-out products. It works as SupplierUnderShelfFragment,
 * with product type "3", category events of type "2", the sold-out count posted at index 2, and its
 * own layout (the empty-list text).
 */
public class SupplierSoldOutFragment extends SupplierUnderShelfFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_sold_out;
    }

    @Override
    protected String productType() {
        return "3";
    }

    /**
     * Category events of type "2" are the ones this tab reacts to.
     */
    @Override
    protected String eventType() {
        return "2";
    }

    /**
     * Index 2 is this tab's slot in the count event, and its value is getSellOutCount.
     */
    @Override
    protected EventIdCountMsg countMsg(DistributionProductBean distributionProductBean) {
        return new EventIdCountMsg(2, distributionProductBean.getSellOutCount());
    }
}
