/*
 * Collects an order amount and a per-sale postage, and on confirm posts a FreightEvent with mail
 * type 3 on the default EventBus. Decimal-input watchers on the two fields keep the confirm button
 * enabled only while the inputs allow it. onCreateView inflates and binds the layout, optionally
 * prefills both fields from the constructor values, then attaches those watchers. onViewClicked
 * handles both buttons: cancel just dismisses, and confirm checks the amount again before posting
 * and dismissing.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.FreightEvent;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.KeyBoardUtils;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class FreightSetDialog extends BaseDialog<FreightSetDialog> {


    @Bind(R.id.dialog_et_freight)
    EditText dialogEtFreight;

    @Bind(R.id.dialog_sure)
    TextView sure;
    @Bind(R.id.dialog_et_amount)
    EditText dialogEtAmount;

    /**
     * Both stay null with the one-argument constructor, which leaves the fields empty at start.
     */
    private Double money;
    private Double freight;

    public FreightSetDialog(Context context) {
        super(context);
    }

    public FreightSetDialog(Context context, Double money, Double freight) {
        super(context);
        this.money = money;
        this.freight = freight;
    }


    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.layout_set_freight, null);
        // Must run before any field below is touched, since the @Bind fields are null until then.
        ButterKnife.bind(this, inflate);
        KeyBoardUtils.closeKeybord(dialogEtAmount, mContext);
        // Prefill needs both values; with either one null the fields start empty and confirm
        // starts disabled.
        if (money != null && freight != null) {
            dialogEtAmount.setText(MathUtils.formatDoubleToInt(money));
            dialogEtFreight.setText(MathUtils.formatDoubleToInt(freight));
            sure.setEnabled(true);
        } else {
            sure.setEnabled(false);
        }
        // Amount watcher: disables confirm when either field is empty, and enables it only when
        // both are filled and the amount parses above zero. The two watchers differ only in their
        // last argument, 8 here and 7 for freight.
        dialogEtAmount.addTextChangedListener(new DecimalInputTextWatcher(dialogEtAmount, "DECIMAL", 2
                , new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String s) {
                if (!TextUtils.isEmpty(dialogEtFreight.getText().toString())
                        && !TextUtils.isEmpty(s)) {
                    if (Double.parseDouble(dialogEtAmount.getText().toString())
                            > 0) {
                        sure.setEnabled(true);
                    }
                } else {
                    sure.setEnabled(false);
                }
            }
        },8));
        // Puts the cursor after any prefilled text.
        dialogEtAmount.setSelection(dialogEtAmount.getText().length());
        // Freight watcher enables confirm whenever both fields are non-empty, without checking the
        // amount's value.
        dialogEtFreight.addTextChangedListener(new DecimalInputTextWatcher(dialogEtFreight, "DECIMAL", 2
                , new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String s) {
                if (!TextUtils.isEmpty(dialogEtAmount.getText().toString())
                        && !TextUtils.isEmpty(s)) {
                    sure.setEnabled(true);
                } else {
                    sure.setEnabled(false);
                }
            }
        },7));
        dialogEtFreight.setSelection(dialogEtFreight.getText().length());
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_sure})
    public void onViewClicked(View view) {
        // The keyboard is closed first, for either button.
        KeyBoardUtils.closeKeybord(dialogEtAmount,mContext);
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_sure:
                FreightEvent freightEvent = new FreightEvent();
                freightEvent.setMailType(3);
                // Re-checks the amount because the freight watcher can enable confirm with a zero
                // amount. For example, amount "0" and freight "5" leave confirm enabled, so a tap
                // here shows the toast and keeps the dialog open. With either field empty, nothing
                // happens.
                if (!TextUtils.isEmpty(dialogEtAmount.getText().toString())
                        && !TextUtils.isEmpty(dialogEtFreight.getText().toString())) {
                    if (Double.parseDouble(dialogEtAmount.getText().toString())
                            <= 0) {
                        ToastUtils.showToast("请输入正确的金额");
                    } else {
                        freightEvent.setOrderAmount(Double.parseDouble(dialogEtAmount.getText().toString()));
                        freightEvent.setSingleSalePostage(Double.parseDouble(dialogEtFreight.getText().toString()));
                        // Receivers get the amount and postage as parsed doubles; the dialog
                        // closes only after the post.
                        EventBus.getDefault().post(freightEvent);
                        dismiss();
                    }
                }
                break;
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);
    }
}
