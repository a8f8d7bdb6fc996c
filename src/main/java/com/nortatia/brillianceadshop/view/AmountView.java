/*
 * A quantity stepper whose int field amount is the value reported to OnAmountChangeListener.
 * Button clicks move amount by retailRate, bounded above by goods_storage and, in cart mode, below
 * by retailMinVount, then notify at once. Typed text is parsed in afterTextChanged, capped at
 * goods_storage and reported immediately. Two seconds after the last edit, it is snapped down to a
 * multiple of retailRate and raised to retailMinVount. The field stays disabled behind the
 * view_null overlay until input is enabled and the overlay is tapped.
 */
package com.nortatia.brillianceadshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.utils.KeyBoardUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

/**
 * 购物详情中的商品数值增减框
 */

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private Button btnDecrease; // 减
    private Button btnIncrease; // 加
    private EditText etAmount; // 数值
    private View viewNull;

    private Context mContext;
    /**
     * Mirrors the number in etAmount; afterTextChanged and the buttons keep the two in step.
     */
    private int amount = 0; // 当前购物车数值
    private int goods_storage = 10000; // 库存
    private int retailMinVount = 1; // 起批量
    /**
     * 增减按钮倍数
     */
    private int retailRate = 1; // 增减按钮倍数
    // true：防止快速点击，false：可以快速点击
    private boolean isFast = true;
    private boolean isEnabled = false;
    private boolean isOnShelf = true;
    private boolean isCart = false;

    public void setFast(boolean fast) {
        isFast = fast;
    }

    public AmountView(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * 是否下架，true 可操作，false 已下架不可操作
     */
    public void setOnShelf(boolean onShelf) {
        isOnShelf = onShelf;
    }

    /**
     * 是否在购物车调用，购物车调用需最小购买量限制
     */
    public void setCart(boolean cart) {
        isCart = cart;
    }


    private OnAmountChangeListener mListener;

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mInputRunnable = new Runnable() {
        @Override
        public void run() {
            // The rounding runs only when amount is above the minimum. With retailMinVount 5,
            // retailRate 5 and amount 12, 12 % 5 = 2, so the text becomes 10; an amount of 3 is
            // raised to 5. Setting the text re-enters afterTextChanged, which stores and reports
            // the corrected value.
            if (retailMinVount < amount) {
                if (amount % retailRate != 0) {
                    int num = (amount - amount % retailRate);
                    // Rounding down can drop below the minimum: with minimum 7, rate 5 and amount
                    // 9, the result would be 5, so 7 is used instead.
                    if (num < retailMinVount) { // 不能小于最小批量
                        num = retailMinVount;
                    }
                    etAmount.setText(num + "");
                    etAmount.setSelection(etAmount.getText().length());
                    ToastUtils.showToast("输入数值应该为" + retailRate + "的倍数");
                }
            } else if (retailMinVount > amount) {
                etAmount.setText(retailMinVount + "");
                etAmount.setSelection(etAmount.getText().length());
                ToastUtils.showToast("商品不能低于起批量" + retailMinVount);
            }
        }
    };


    public AmountView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = findViewById(R.id.etAmount);
        etAmount.setEnabled(isEnabled);// 查看模式不可编辑
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        viewNull = findViewById(R.id.view_null);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        viewNull.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
        //加载attrs

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);

        // Styled attributes are read by index: 1 is the button width, 2 the number text size, 0
        // the button text size. A size of 0 leaves the layout's own size.
        int btnWidth = typedArray.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        int tv_textSize = typedArray.getDimensionPixelSize(2, 0);
        int btn_textSize = typedArray.getDimensionPixelSize(0, 0);

        typedArray.recycle();

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);

        if (btn_textSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btn_textSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btn_textSize);
        }
        if (tv_textSize != 0) {
            // Like the buttons, this size is applied in pixels.
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv_textSize);
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etAmount.getWindowToken(), 0);
    }

    /**
     * Hiding the overlay lets touches reach the field; the cursor goes to the end before the
     * keyboard opens.
     */
    private void getFocus() {
        viewNull.setVisibility(View.GONE);
        etAmount.setEnabled(true);
        etAmount.setFocusable(true);
        etAmount.setFocusableInTouchMode(true);
        etAmount.requestFocus();
        etAmount.setSelection(etAmount.getText().length());
        KeyBoardUtils.openKeybord(etAmount, mContext);
    }

    /**
     * Called after every button press, so any typing session ends once a button is used.
     */
    public void removeFocus() {
        viewNull.setVisibility(View.VISIBLE);
        etAmount.setEnabled(false);
        etAmount.setFocusable(false);
        etAmount.setFocusableInTouchMode(false);
        etAmount.clearFocus();
        KeyBoardUtils.closeKeybord(etAmount, mContext);
    }

    @Override
    public void onClick(View v) {
        if (!isOnShelf) { // 下架，不可操作
            return;
        }
        if (isFast) { // 防快速点击
            if (Utils.isFastClick() == false) {
                return;
            }
        }
        // The overlay tap only hands focus to the field; it never changes amount or calls the
        // listener.
        if (v.getId() == R.id.view_null) {// 点击非输入框获取焦点
            if (isEnabled) {
                getFocus();
            }
            return;
        }
        switch (v.getId()) {
            case R.id.btnDecrease:
                // A step below 0 is refused and amount stays the same. In cart mode the result is
                // held at the minimum: amount 10, rate 3 and minimum 8 give 8 rather than 7.
                if (amount - retailRate >= 0) {
                    if (isCart) {
                        if (amount - retailRate >= retailMinVount) {
                            amount -= retailRate;
                        } else {
                            amount = retailMinVount;
                        }
                    } else {
                        amount -= retailRate;
                    }
                    // setText re-enters afterTextChanged, which sees the same number and returns
                    // early, so the listener fires only once, below.
                    etAmount.setText(amount + "");
                }
                break;
            case R.id.btnIncrease:
                // If a step would pass goods_storage, amount jumps to goods_storage: storage 100,
                // rate 10 and amount 95 give 100. Below the minimum, the first press jumps to the
                // minimum, or to the storage when the minimum is larger: minimum 50 with storage
                // 20 gives 20.
                if (amount + retailRate <= goods_storage) {
                    if (amount < retailMinVount) {
                        if (retailMinVount > goods_storage) {
                            amount = goods_storage;
                        } else {
                            amount = retailMinVount;
                        }

                    } else {
                        amount += retailRate;
                    }
                    etAmount.setText(amount + "");
                } else {
                    // 参数过滤
                    amount = goods_storage;
                    etAmount.setText(amount + "");
                }
                break;
        }
        // Runs after every button branch, so the listener also fires when the amount did not
        // change.
        removeFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field leaves amount at its last value and reports nothing.
        if (s.toString().isEmpty()) {
            return;
        }
        // 去掉开头的 0
        if (s.toString().length() > 1 && s.toString().startsWith("0")) {
            etAmount.setText(s.toString().substring(1, s.toString().length()));
            etAmount.setSelection(etAmount.getText().length());
            return;
        }

        int temp = Integer.valueOf(s.toString());
        if (amount == temp) {// 数字没变
            return;
        }
        // 参数过滤
        if (temp > goods_storage) {
            etAmount.setText(goods_storage + "");
            return;
        }
        amount = temp;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
        if (mInputRunnable != null) {
            // Each edit cancels the pending check and restarts its two-second delay, so rounding
            // waits until typing stops.
            mHandler.removeCallbacks(mInputRunnable);
            mHandler.postDelayed(mInputRunnable, 2000);
        }
    }


    /**
     * amount is set before the text, so the resulting afterTextChanged finds them equal and
     * returns without notifying or scheduling the check. The text is rewritten only when its
     * number differs, and no storage or minimum limit is applied here.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        String str_num = etAmount.getText().toString();
        if (!TextUtils.isEmpty(str_num)) {
            int num = Integer.valueOf(str_num);
            if (num != this.amount) {
                etAmount.setText(String.valueOf(this.amount));
            }
        } else {
            etAmount.setText(String.valueOf(this.amount));
        }
    }

    /**
     * Stores the flag only: etAmount is enabled later, by getFocus, when the overlay is tapped.
     */
    public void setInputEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    /**
     * The step for both buttons and the modulus used by the delayed check.
     */
    public void setRetailRate(int retailRate) {
        this.retailRate = retailRate;
    }

    /**
     * The minimum quantity, enforced by the delayed check, by the first increase and, in cart
     * mode, by decrease.
     */
    public void setRetailMinVount(int retailMinVount) {
        this.retailMinVount = retailMinVount;
    }
}
