package com.nortatia.brillianceadshop.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

/**
 * 拼接带样式的文字：appendLine 加一行，setUnderline 给刚加的那一行加下划线，create 得到结果。
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;
    private int end;

    /** 加一行文字（自动换行） */
    public SpanUtils appendLine(CharSequence text) {
        if (builder.length() > 0) {
            builder.append('\n');
        }
        start = builder.length();
        builder.append(text);
        end = builder.length();
        return this;
    }

    /** 刚加的那一行加下划线 */
    public SpanUtils setUnderline() {
        builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence create() {
        return builder;
    }
}
