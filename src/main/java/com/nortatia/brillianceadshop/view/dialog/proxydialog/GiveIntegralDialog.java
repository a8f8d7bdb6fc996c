/*
 * Collects one number from the seller and posts it on the EventBus as a BatchSetMsg, then closes.
 * Type 1 reads a gift-voucher amount as a double, type 2 a participation count as an int, and any
 * other type a discount integer checked against an upper bound. onCreateView binds the views with
 * ButterKnife and then sets the title, tip, hint and input length limit for the type.
 * onViewClicked validates the input and posts it when confirm is pressed.
 */
package com.nortatia.brillianceadshop.view.dialog.proxydialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.msg.BatchSetMsg;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class GiveIntegralDialog extends BaseDialog<GiveIntegralDialog> {

    @Bind(R.id.edit_integral)
    EditText editIntegral;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_tip)
    TextView textTip;

    /**
     * Selects the mode: 1 is the voucher amount, 2 is the participation count, and any other value
     * is the discount.
     */
    private int mType;
    /**
     * Upper bound for the discount. It stays 95 unless MyApplication.mSkuDiscount is non-null when
     * the view is created.
     */
    private int mDiscount = 95;

    public GiveIntegralDialog(Context context, int type) {
        super(context);
        mType = type;
    }

    @Override
    public View onCreateView() {

        widthScale(0.85f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_give_integral, null);
        // Binding has to happen here, before the bound fields are touched below, or they would
        // still be null.
        ButterKnife.bind(this, inflate);

        // The discount mode keeps a limit of 2, which types 1 and 2 raise to 7. The value is
        // handed to DecimalInputTextWatcher as its third argument.
        int maxLength = 2;

        //批量设置赠礼品券数额
        if (mType == 1) {
            maxLength = 7;
            textTitle.setText("批量设置赠礼品券数额");
            textTip.setText("您输入的数值，将作为赠送给购买您指定商品的买家的礼品券数量");
            editIntegral.setHint("请设置礼品券数额");

            //批量设置活动数量
        } else if (mType == 2) {
            maxLength = 7;
            textTitle.setText("批量设置参与数量");
            textTip.setText("您输入的数值，将作为您指定商品的参与赠礼品券活动的数量");
            editIntegral.setHint("请设置参与数量");

            //设置折扣
        } else {
            // The bound is read once, at view creation. Later changes to mSkuDiscount do not
            // affect a dialog that is already built.
            if (MyApplication.mSkuDiscount != null) {
                mDiscount = MyApplication.mSkuDiscount.getMaxDiscount();
            }
            textTitle.setText("设置折扣");
            textTip.setVisibility(View.GONE);
            editIntegral.setHint("请输入0至" + mDiscount + "之间的整数");
        }

        editIntegral.addTextChangedListener(new DecimalInputTextWatcher(editIntegral, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                // For counts, a trailing "." is stripped, so "12." becomes "12". The setText
                // re-triggers the watcher, but the text then no longer ends with "." and the
                // recursion stops.
                if (mType == 2 && string.endsWith(".")) {
                    editIntegral.setText(editIntegral.getText().subSequence(0, editIntegral.getText().length() - 1));
                }
            }
        }, maxLength));

        return inflate;

    }

    @Override
    public void setUiBeforShow() {

    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                String editCount = editIntegral.getText().toString();

                if (TextUtils.isEmptys(editCount)) {
                    if (mType == 1) {
                        ToastUtils.showToast("请设置赠礼品券数额");
                    } else if (mType == 2) {
                        ToastUtils.showToast("请设置参与数量");
                    } else {
                        ToastUtils.showToast("请设置折扣");
                    }
                    return;
                }

                // A value Integer.valueOf or Double.valueOf cannot parse, such as "1.5" for a
                // count or discount, throws and is caught. Nothing is posted, yet the dismiss
                // below still runs.
                try {
                    BatchSetMsg msg = new BatchSetMsg();
                    msg.setType(mType);
                    if (mType == 1) {
                        msg.setIntegral(Double.valueOf(editCount));
                    } else {
                        if (mType == 2) {
                            msg.setCount(Integer.valueOf(editCount));
                        } else {
                            int discount = Integer.valueOf(editCount);

                            // With a bound of 95, entering 96 shows the range toast and returns
                            // before dismiss, so the dialog stays open for correction.
                            if (discount < 0 || discount > mDiscount) {
                                ToastUtils.showToast("请输入0至" + mDiscount + "之间的整数");
                                return;
                            }

                            msg.setDiscount(discount);

                        }

                    }

                    // Subscribers get the type plus only the one field that matches it. The other
                    // value fields of the message are left unset.
                    EventBus.getDefault().post(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
        }
    }
}
