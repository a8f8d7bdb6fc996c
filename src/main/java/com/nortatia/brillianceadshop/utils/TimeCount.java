package com.nortatia.brillianceadshop.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;

/**
 * 获取验证码按钮的倒计时：倒计时期间按钮不可点、显示剩余秒数，结束后显示"重新获取"。
 */
public class TimeCount extends CountDownTimer {

    private final TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + textView.getContext().getString(R.string.second));
        textView.setTextColor(Color.parseColor("#c0c0c0"));
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(textView.getContext().getString(R.string.regain));
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.textview_FD8932));
    }
}
