/*
 * Quantity picker with minus and plus buttons around a text field. The field stays disabled until
 * its overlay view is tapped, which switches to keyboard entry. Button taps change the amount by
 * retailRate, keep it between leastCount and upperLimit, and write it back into the field. Text
 * set by typing or by code is parsed in afterTextChanged, capped at upperLimit with a toast, and
 * read as zero when empty. Each change is sent to the optional OnAmountChangeListener, and because
 * setText re-enters afterTextChanged, a button tap notifies it twice.
 */
package com.nortatia.brillianceadshop.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.utils.KeyBoardUtils;
import com.my.base.commonui.utils.ToastUtils;

public class NumberView extends LinearLayout implements View.OnClickListener, TextWatcher {

    public interface OnAmountChangeListener {
        /**
         * Receives this view and the new amount.
         */
        void onAmountChange(View view, int amount);
    }

    private int amount = 1;
    private int upperLimit = 10000;
    /**
     * Step applied on each plus or minus tap.
     */
    private int retailRate = 1;
    /**
     * Floor enforced only by the minus button; typed values can go below it.
     */
    private int leastCount = 1;

    private EditText etAmount;
    private OnAmountChangeListener mListener;
    private Context mContext;
    /**
     * Overlay covering the disabled field; tapping it switches to keyboard entry.
     */
    private View view_empty;

    public NumberView(Context context) {
        this(context, null);
        mContext = context;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_number, this);
        etAmount = findViewById(R.id.etAmount);
        etAmount.addTextChangedListener(this);

        view_empty = findViewById(R.id.view_empty);
        view_empty.setOnClickListener(this);
        // The field starts read-only, so the buttons are the default input until the overlay is
        // tapped.
        etAmount.setEnabled(false);
        Button btnDecrease = findViewById(R.id.btnDecrease);
        Button btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        //隐藏软键盘
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()){
            imm.hideSoftInputFromWindow(etAmount.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The overlay tap enters typing mode and returns early, so the listener is not notified
        // here.
        if (i == R.id.view_empty) {
            KeyBoardUtils.openKeybord(etAmount, mContext);
            etAmount.setSelection(etAmount.getText().toString().length());
            etAmount.setEnabled(true);
            view_empty.setVisibility(GONE);
            return;
        } else {
            // Any other tap leaves typing mode first, closing the keyboard and restoring the
            // overlay.
            KeyBoardUtils.closeKeybord(etAmount, mContext);
            etAmount.setEnabled(false);
            view_empty.setVisibility(VISIBLE);
        }
        if (i == R.id.btnDecrease) {
            // A step that would go below zero is ignored; otherwise the result is raised to
            // leastCount. For example, amount 3, rate 2 and leastCount 2 give 2, while amount 1
            // with rate 2 stays 1.
            if ((amount - retailRate) >= 0) {
                if ((amount - retailRate) < leastCount) {
                    amount = leastCount;
                } else {
                    amount -= retailRate;
                }

                etAmount.setText(String.valueOf(amount));
            }

        } else if (i == R.id.btnIncrease) {
            // An overshoot snaps to the limit, e.g. 9998 plus 5 with limit 10000 gives 10000.
            if ((amount + retailRate) > upperLimit) {
                amount = upperLimit;
                etAmount.setText(String.valueOf(amount));
            } else {
                amount += retailRate;
                etAmount.setText(String.valueOf(amount));
            }
        }
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * Does not re-clamp the amount already shown.
     */
    public void setUpperLimit(int num) {
        upperLimit = num;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            amount = 0;
        } else {
            amount = Integer.valueOf(s.toString());
            if (amount < 0) {
                amount = 0;
            } else if (amount > upperLimit) {
                amount = upperLimit;
                etAmount.setText(String.valueOf(amount));
                etAmount.setSelection(etAmount.getText().toString().length());
                ToastUtils.showToast("本期您还可以参与" + upperLimit + "次");
            }
        }
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * Goes through setText, so afterTextChanged caps the value and notifies the listener.
     */
    public void setAmount(int count) {
        this.amount = count;
        etAmount.setText(String.valueOf(amount));
        etAmount.setSelection(etAmount.getText().toString().length());
    }

    public void setRetailRate(int retailRate) {
        this.retailRate = retailRate;
    }

    public void setLeastCount(int leastCount) {
        this.leastCount = leastCount;
    }
}
