/*
 * Binds invoice rows: the amount, a status label, the buyer title and tax number, the phone, and
 * which action views are visible. Status 1 means issued and reveals a logistics view unless the
 * invoice kind text contains 电子; any other status shows the invoicing view. The invoicing and
 * logistics buttons are always registered as child clicks for the host screen, and the update
 * button is registered only when version is 0.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class OrderInvoiceAdapter extends BaseQuickAdapter<InvoiceOrderBean, BaseViewHolder> {
    public OrderInvoiceAdapter(@LayoutRes int layoutResId, @Nullable List<InvoiceOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceOrderBean item) {
        double amount = item.getAmount();
        helper.setText(R.id.text_amount, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(amount));

        String jzType = item.getJzType();

        TextView textStatus = helper.getView(R.id.text_status);

        int type = item.getInvoiceStatus();

        // Status 0 shows not issued, and status 1 prefixes the kind text to 已开; other values leave
        // the label unchanged.
        switch (type) {
            case 0:
                textStatus.setText("未开具");

                break;
            case 1:
                textStatus.setText(jzType + "已开");
                break;
        }

        View viewNumber = helper.getView(R.id.view_number);
        // Company buyers show their name and tax number; every other fpType is shown as a person,
        // with the tax-number row hidden.
        if (item.getFpType() == 0) {//单位
            helper.setText(R.id.text_title, item.getBuyerName());
            viewNumber.setVisibility(View.VISIBLE);
            helper.setText(R.id.text_number, item.getBuyerTaxno());
        } else {
            helper.setText(R.id.text_title, "个人");
            viewNumber.setVisibility(View.GONE);
        }
        helper.setText(R.id.text_phone, String.valueOf(item.getPhone()));

        View viewInvoicing = helper.getView(R.id.view_invoicing);
        View viewLogistics = helper.getView(R.id.view_logistics);

        if (type == 1) {
            //查看物流
            viewInvoicing.setVisibility(View.GONE);
            // An issued invoice whose kind contains 电子 hides the logistics view; an empty kind
            // takes the visible branch.
            if (!TextUtils.isEmpty(jzType) && jzType.contains("电子")) {
                viewLogistics.setVisibility(View.GONE);
            } else {
                viewLogistics.setVisibility(View.VISIBLE);
            }
        } else {
            //开具发票
            viewInvoicing.setVisibility(View.VISIBLE);
            viewLogistics.setVisibility(View.GONE);
        }
        Button button = helper.getView(R.id.btn_update);
        int version = item.getVersion();
        // Version 0 shows the update button and registers its click; any other version hides the
        // button.
        if (version == 0) {
            helper.addOnClickListener(R.id.btn_update);
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.btn_invoicing);
        helper.addOnClickListener(R.id.btn_logistics);
    }
}
