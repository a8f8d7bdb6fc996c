/*
 * Binds editable full-give tiers, each with an order-amount field (name1) and a give-amount field
 * (edit_query). Typing writes parsed values straight back into the row's FullGiveForm, so the
 * adapter's list is the edited data. convert first swaps in fresh watchers bound to the current
 * item. It then writes the stored values into both fields, and finally sets the type label and the
 * delete click. The give-amount cap reads the shared static discount from
 * DiscountManagementActivity.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.discountmanage.DiscountManagementActivity;
import com.nortatia.brillianceadshop.model.FullGiveForm;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

/**
 * 类描述：消费满送
 */
public class EditintAdapter extends BaseQuickAdapter<FullGiveForm, BaseViewHolder> {

    public EditintAdapter(@LayoutRes int layoutResId, @Nullable List<FullGiveForm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FullGiveForm item) {

        EditText edit_query = helper.getView(R.id.edit_query);
        EditText name1 = helper.getView(R.id.name1);
        // Every change to the order amount clears the give amount. A give amount is therefore
        // always re-entered and checked against the current order amount. Empty input sets
        // fullMoney to zero.
        replaceWatcher(name1, new DecimalInputTextWatcher(name1,new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                LogUtils.d("GJJ","111输入"+string);
                edit_query.setText("");
                item.setGiveTicketCount(0);
                if (TextUtils.isEmpty(string)){
                    item.setFullMoney(0);
                    return;
                }
                item.setFullMoney(Double.parseDouble(string));
            }
        },7));
        // Unlike the order-amount watcher, this one writes only giveTicketCount. Empty input
        // zeroes the count. Non-empty input is accepted only when an order amount exists and the
        // value is within the cap.
        replaceWatcher(edit_query, new DecimalInputTextWatcher(edit_query,new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                LogUtils.d("GJJ","222输入"+string);
                LogUtils.d("GJJ","222输入第一个值"+name1.getText().toString());
                if (TextUtils.isEmpty(string)){
                    item.setGiveTicketCount(0);
                    return;
                }
                // With no order amount, the toast is shown and giveTicketCount keeps whatever
                // value it had before.
                if (TextUtils.isEmpty(name1.getText().toString())){
                    ToastUtils.showToast("请输入订单金额");
                    return;
                }
                // The cap uses the discount floored to an int. For a red packet it is amount ×
                // floor(discount) / 100, so 200 with discount 12.7 gives 24. A gift voucher allows
                // five times that, here 120. Over the cap, the field is cleared, which also
                // sets giveTicketCount to zero.
                if (item.getFullGiveType() == 1){//红包
                    if (Double.parseDouble(string) > Double.parseDouble(name1.getText().toString()) * (int) Math.floor(DiscountManagementActivity.discount) / 100.0){
                        ToastUtils.showToast("超出金额");
                        edit_query.setText("");
                        return;
                    }
                }else{
                    if (Double.parseDouble(string) > Double.parseDouble(name1.getText().toString()) * 5.0 * (int) Math.floor(DiscountManagementActivity.discount) / 100.0){
                        ToastUtils.showToast("超出金额");
                        edit_query.setText("");
                        return;
                    }
                }
                // Reached only when the value is within the cap for its type.
                item.setGiveTicketCount(Double.parseDouble(string));
            }
        }));

        // Read before name1 is filled below. The newly attached name1 watcher clears edit_query
        // and zeroes giveTicketCount on a text change, so this saved copy is what restores the
        // give field.
        double giveTicketCount = item.getGiveTicketCount();
        // A zero amount is shown as an empty field rather than as 0; the same rule applies to the
        // give amount below.
        if (item.getFullMoney() == 0){
            helper.setText(R.id.name1, "");
        }else{
            helper.setText(R.id.name1,MathUtils.formatDoubleToInt(item.getFullMoney()));
        }

        if (giveTicketCount == 0){
            helper.setText(R.id.edit_query,"");
        }else{
            helper.setText(R.id.edit_query, MathUtils.formatDoubleToInt(giveTicketCount));
        }

        TextView sss = helper.getView(R.id.sss);


        // A fullGiveType of 1 labels the row as a red-packet give; any other value labels it as a
        // gift-voucher give. This matches the cap chosen in the give watcher.
        if (item.getFullGiveType() == 1){
            sss.setText("赠送(红包) ");
        }else{
            sss.setText("赠送(礼品券) ");
        }

        helper.addOnClickListener(R.id.img_delete);
    }

    /**
     * Rows are recycled, so a field can still carry the watcher from an earlier bind that points
     * at a different item. Storing the watcher as a tag keyed by the view's own id lets the next
     * bind remove it, leaving one active watcher per field. Android requires keyed tags to use a
     * resource id, which a layout view id is.
     */
    private static void replaceWatcher(EditText editText, DecimalInputTextWatcher watcher) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof DecimalInputTextWatcher) {
            editText.removeTextChangedListener((DecimalInputTextWatcher) old);
        }
        editText.setTag(editText.getId(), watcher);
        editText.addTextChangedListener(watcher);
    }
}
