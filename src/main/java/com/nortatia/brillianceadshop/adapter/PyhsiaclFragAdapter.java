/*
 * Binds InvoiceModel rows, deriving a status label from the pay flag together with the list type
 * given at construction. The electronic invoice view is hidden at the start of every bind and
 * shown only for isPay 1 with type 1. Its clicks go to the host through the child click listener.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.InvoiceModel;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class PyhsiaclFragAdapter extends BaseQuickAdapter<InvoiceModel, BaseViewHolder> {
    private int mType;

    public PyhsiaclFragAdapter(@LayoutRes int layoutResId, @Nullable List<InvoiceModel> data, int type) {
        super(layoutResId, data);
        mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceModel item) {
        int isPay=item.getIsPay();
        String status;
        helper.getView(R.id.view_electronic_invoice).setVisibility(View.GONE);
        // With isPay 1, type 1 gives "开票成功", 0 gives "开票审核" and 2 gives "审核不通过". Any other
        // combination, including isPay 0 with any type, gives "支付失败".
        if(isPay==1&&mType==1){
            helper.getView(R.id.view_electronic_invoice).setVisibility(View.VISIBLE);
            status="开票成功";
        } else if(isPay==1&&mType==0){
            status="开票审核";
            helper.getView(R.id.view_electronic_invoice).setVisibility(View.GONE);
        } else if(isPay==1&&mType==2){
            status="审核不通过";
        } else {
            status="支付失败";
        }
        helper.setText(R.id.text_status,status);
        // The amount is shown through string concatenation, with no number formatting.
        helper.setText(R.id.text_number,""+item.getAmount());
        helper.setText(R.id.text_invoice_title,"抬头："+item.getBuyerName());
        helper.setText(R.id.text_time,"开票时间："+TextUtils.getStandardTime(item.getCommitTime()));
        helper.addOnClickListener(R.id.view_electronic_invoice);
    }
}
