/*
 * A six-cell password field built in code. A transparent, cursorless EditText fills the view and
 * holds the real text, while a bordered row of TextViews drawn above it shows one character or dot
 * per cell. Every text change, typed or set by code, goes through the TextWatcher. The watcher
 * redraws the cells and notifies the listener, adding onInputFinish once the text reaches six
 * characters. Tapping the row moves focus to the EditText and opens the keyboard; visibility and
 * type changes redraw the cells from the current text.
 */
package com.my.base.commonui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 格子密码输入框（默认6位）：一个隐藏的输入框接收输入，格子里显示圆点或明文
 */
public class GridPasswordView extends FrameLayout implements PasswordView {

    private static final int DEFAULT_LENGTH = 6;
    private static final String PASSWORD_DOT = "●";

    /**
     * Number of cells and maximum text length, fixed at DEFAULT_LENGTH by the constructor.
     */
    private final int passwordLength;
    private final EditText inputView;
    private final TextView[] cells;
    private PasswordType passwordType = PasswordType.NUMBER;
    /**
     * Set by setPasswordVisibility. Together with the TEXTVISIBLE type, it decides whether cells
     * show characters.
     */
    private boolean passwordVisible;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        passwordLength = DEFAULT_LENGTH;

        inputView = new EditText(context);
        // Caps the text at passwordLength, so every character has a cell.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputView.setCursorVisible(false);
        // Transparent text and background keep the real input invisible; only the cells show it.
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setBackgroundColor(Color.TRANSPARENT);
        // Added first, so the cell row added later is drawn on top of it.
        addView(inputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(1, Color.parseColor("#CCCCCC"));
        row.setBackground(border);
        cells = new TextView[passwordLength];
        for (int i = 0; i < passwordLength; i++) {
            // A one-pixel divider goes before every cell but the first, so six cells get five
            // dividers.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#CCCCCC"));
                row.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Zero width with weight 1 splits the row width evenly among the cells.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            cells[i] = cell;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 点击格子时把焦点给隐藏的输入框并弹出键盘
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forceInputViewGetFocus();
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after any change, including setText from setPassword and clearPassword.
                String psw = s.toString();
                refreshCells(psw);
                if (listener != null) {
                    listener.onTextChanged(psw);
                    // Called after onTextChanged once the text holds passwordLength characters.
                    // Without a listener the cells still redraw.
                    if (psw.length() == passwordLength) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    private void forceInputViewGetFocus() {
        // Makes sure the hidden field can take focus before requesting it; SHOW_IMPLICIT then asks
        // the input method to open.
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void refreshCells(String psw) {
        // Characters show when visibility is on or the type is TEXTVISIBLE. For example, hidden
        // text 12 fills the first two cells with dots and blanks the other four.
        boolean showText = passwordVisible || passwordType == PasswordType.TEXTVISIBLE;
        for (int i = 0; i < cells.length; i++) {
            if (i < psw.length()) {
                cells[i].setText(showText ? String.valueOf(psw.charAt(i)) : PASSWORD_DOT);
            } else {
                cells[i].setText("");
            }
        }
    }

    @Override
    public void setPassword(String textContent) {
        // Null clears the field; the watcher then redraws and notifies the listener as it does for
        // typed input.
        inputView.setText(textContent == null ? "" : textContent);
    }

    @Override
    public String getPassWord() {
        return inputView.getText().toString();
    }

    @Override
    public void clearPassword() {
        inputView.setText("");
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!passwordVisible);
    }

    @Override
    public void setPasswordVisibility(boolean visibility) {
        // Only the display changes; the stored text and the input type stay as they are.
        passwordVisible = visibility;
        refreshCells(getPassWord());
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener onPasswordChangedListener) {
        this.listener = onPasswordChangedListener;
    }

    @Override
    public void setPasswordType(PasswordType passwordType) {
        this.passwordType = passwordType;
        int inputType;
        // Picks the keyboard class for the type. Any type not named here, including NUMBER, gets
        // the numeric password keyboard.
        switch (passwordType) {
            case TEXT:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case TEXTVISIBLE:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
            case TEXTWEB:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                break;
            default:
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
        }
        inputView.setInputType(inputType);
        // Redraws so a switch to or from TEXTVISIBLE takes effect on the current text.
        refreshCells(getPassWord());
    }

    /**
     * 密码输入变化监听
     */
    public interface OnPasswordChangedListener {
        /**
         * 输入内容变化
         */
        void onTextChanged(String psw);

        /**
         * 输入满位数
         */
        void onInputFinish(String psw);
    }
}
