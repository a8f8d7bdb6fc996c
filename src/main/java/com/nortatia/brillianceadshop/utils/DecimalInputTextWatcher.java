/*
 * A TextWatcher that rewrites the text after each change and then reports the corrected text.
 * decimalDigits picks the mode: NONE means plain text, trimmed only by maxLength through cut; any
 * other value sends the text through number, which filters characters and applies the integer,
 * fraction and total limits. The public constructors all funnel into the private one. The changing
 * flag guards against the nested call that replace triggers.
 */
package com.nortatia.brillianceadshop.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框的规则，每次输入后把文字改成合规的样子，再把结果交给 AfterText：
 * <ul>
 * <li>文字框：最多 maxLength 个字；</li>
 * <li>数字框：只留数字和一个小数点，小数点后最多 decimalDigits 位（0 位时不能输小数点），
 * 小数点前最多 integerDigits 位，开头的 "." 补成 "0."，多余的前导 0 去掉，整体最多 maxLength 个字。</li>
 * </ul>
 * 规则作用在监听器所挂的那个输入框的文字上。
 */
public class DecimalInputTextWatcher implements TextWatcher {

    /** 数字框的类型名 */
    public static final String DECIMAL = "DECIMAL";
    private static final int NONE = -1;

    /**
     * 输入变化后的回调，参数为改好的文字
     */
    public interface AfterText {
        void after(String string);
    }

    private final AfterText afterText;
    private final int maxLength;
    /** 小数点前的位数上限，NONE = 不限 */
    private final int integerDigits;
    /** 小数点后的位数，NONE = 不是数字框 */
    private final int decimalDigits;
    /**
     * True only while this watcher replaces the text itself, so the afterTextChanged call that
     * replace triggers returns at once.
     */
    private boolean changing;

    /** 不限制，只回调（这里没有回调） */
    public DecimalInputTextWatcher(EditText editText) {
        this(null, NONE, NONE, NONE);
    }

    /** 文字框，最多 maxLength 个字 */
    public DecimalInputTextWatcher(EditText editText, int maxLength) {
        this(null, maxLength, NONE, NONE);
    }

    /** 不限制，只回调 */
    public DecimalInputTextWatcher(EditText editText, AfterText afterText) {
        this(afterText, NONE, NONE, NONE);
    }

    /** 文字框，最多 maxLength 个字 */
    public DecimalInputTextWatcher(EditText editText, AfterText afterText, int maxLength) {
        this(afterText, maxLength, NONE, NONE);
    }

    /**
     * @param decimal   true = 两位小数的数字框，false = 文字框
     * @param maxLength 最多的字数
     */
    public DecimalInputTextWatcher(EditText editText, boolean decimal, AfterText afterText, int maxLength) {
        // decimal true gives two fraction digits with no integer limit; false gives a plain text
        // box capped at maxLength.
        this(afterText, maxLength, NONE, decimal ? 2 : NONE);
    }

    /**
     * @param type          "DECIMAL" = 数字框，其它 = 文字框
     * @param decimalDigits 小数点后的位数
     */
    public DecimalInputTextWatcher(EditText editText, String type, int decimalDigits, AfterText afterText) {
        this(afterText, NONE, NONE, DECIMAL.equals(type) ? decimalDigits : NONE);
    }

    /**
     * @param type          "DECIMAL" = 数字框，其它 = 文字框
     * @param decimalDigits 小数点后的位数
     * @param maxLength     最多的字数
     */
    public DecimalInputTextWatcher(EditText editText, String type, int decimalDigits, AfterText afterText, int maxLength) {
        this(afterText, maxLength, NONE, DECIMAL.equals(type) ? decimalDigits : NONE);
    }

    /**
     * 数字框
     *
     * @param integerDigits 小数点前最多的位数
     * @param decimalDigits 小数点后的位数
     */
    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits, AfterText afterText) {
        // The limits are taken as given; passing NONE as decimalDigits turns this into an
        // unlimited plain text box.
        this(afterText, NONE, integerDigits, decimalDigits);
    }

    private DecimalInputTextWatcher(AfterText afterText, int maxLength, int integerDigits, int decimalDigits) {
        this.afterText = afterText;
        this.maxLength = maxLength;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (changing) {
            return;
        }
        String text = s.toString();
        // Example for a plain text box with maxLength 4: "abcdef" becomes "abcd".
        String fixed = decimalDigits == NONE ? cut(text, maxLength) : number(text);
        // Replacing only when the text differs leaves input that already fits, and its cursor,
        // untouched.
        if (!fixed.equals(text)) {
            changing = true;
            s.replace(0, s.length(), fixed);
            changing = false;
        }
        // Runs once per user edit, because the nested call from replace returned early above.
        if (afterText != null) {
            afterText.after(fixed);
        }
    }

    /**
     * Example with decimalDigits 2 and no other limits: "007.1.25a" keeps the digits, opens the
     * fraction at the first dot, and drops the second dot and the letter. That gives integer "007"
     * and fraction "125". The leading zeros reduce to "7" and the fraction is cut to "12", so the
     * result is "7.12".
     */
    private String number(String text) {
        StringBuilder integer = new StringBuilder();
        StringBuilder fraction = null;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Digits fill the integer part until the first accepted dot, then the fraction. Later
            // dots are dropped, and every dot is dropped when decimalDigits is 0, so "3.5" becomes
            // "35".
            if (c >= '0' && c <= '9') {
                (fraction == null ? integer : fraction).append(c);
            } else if (c == '.' && fraction == null && decimalDigits > 0) {
                fraction = new StringBuilder();
            }
        }
        // 去掉多余的前导 0，开头的小数点补 0
        while (integer.length() > 1 && integer.charAt(0) == '0') {
            integer.deleteCharAt(0);
        }
        // Examples: ".5" gives an empty integer part, so a 0 is added to make "0.5". "." alone
        // becomes "0.", and empty input stays empty.
        if (fraction != null && integer.length() == 0) {
            integer.append('0');
        }
        // cut keeps the leading characters, so with integerDigits 3, "12345" becomes "123".
        String result = cut(integer.toString(), integerDigits);
        if (fraction != null) {
            result += "." + cut(fraction.toString(), decimalDigits);
        }
        // maxLength applies last to the whole string, so it can cut into the fraction or leave a
        // trailing dot: "123.45" with maxLength 4 becomes "123.".
        return cut(result, maxLength);
    }

    private static String cut(String text, int max) {
        return max != NONE && text.length() > max ? text.substring(0, max) : text;
    }
}
