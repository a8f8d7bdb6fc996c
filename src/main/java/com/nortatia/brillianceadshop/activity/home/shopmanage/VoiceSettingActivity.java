/*
 * Shows and edits the broadcast preferences. The switch writes to VoiceUtils on every toggle, the
 * time row opens ShopTimeActivity with tag "voice", and the try button plays a fixed sample.
 * onResume reads soundPushWeek and soundPushHour again each time the screen comes back, so a time
 * saved in the other screen appears without any result callback. weekText and hourText turn the
 * stored strings into the label.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.audio.VoiceUtils;
import com.nortatia.brillianceadshop.base.MyApplication;

/**
 * 语音播报设置：播报开关（VoiceUtils，保存在本机），播报时间（ShopTimeActivity 的 "voice" 模式，
 * 保存到服务器的 soundPushWeek / soundPushHour），以及试听。
 */
public class VoiceSettingActivity extends BaseAct {

    /**
     * Indexed by the day numbers in soundPushWeek, from 0 for Monday to 6 for Sunday.
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private SwitchButton mSwitchVoice;
    private TextView mTextVoiceTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "语音播报");

        mSwitchVoice = findViewById(R.id.switch_voice);
        mTextVoiceTime = findViewById(R.id.text_voice_time);

        // The stored value is applied before the listener is attached, so loading it does not
        // write it back.
        mSwitchVoice.setChecked(VoiceUtils.with(this).GetIsPlay());
        mSwitchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VoiceUtils.with(VoiceSettingActivity.this).SetIsPlay(isChecked);
            }
        });

        findViewById(R.id.view_voice_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(VoiceSettingActivity.this, ShopTimeActivity.class);
                intent.putExtra("tag", "voice");
                startActivity(intent);
            }
        });

        findViewById(R.id.text_try).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                VoiceUtils.with(VoiceSettingActivity.this).Play("100", 4, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 播报时间在 ShopTimeActivity 保存成功后写回 MyApplication.userInfoModels
        String week = null;
        // A null userInfoModels leaves both values null, and the row then shows the not-set label.
        String hour = null;
        if (MyApplication.userInfoModels != null) {
            week = MyApplication.userInfoModels.getSoundPushWeek();
            hour = MyApplication.userInfoModels.getSoundPushHour();
        }
        // Both parts are required; if either one is empty, the not-set label is shown.
        if (TextUtils.isEmpty(week) || TextUtils.isEmpty(hour)) {
            mTextVoiceTime.setText("未设置 >");
        } else {
            mTextVoiceTime.setText(weekText(week) + " " + hourText(hour) + " >");
        }
    }

    /**
     * "0,2,4" → "周一、周三、周五"
     */
    private static String weekText(String week) {
        StringBuilder sb = new StringBuilder();
        // Example: "1, x,9" gives 周二 only, because " x" is dropped by the catch and 9 fails the
        // range check; an input with no valid day returns an empty string.
        for (String day : week.split(",")) {
            try {
                int index = Integer.parseInt(day.trim());
                if (index >= 0 && index < WEEK.length) {
                    if (sb.length() > 0) {
                        sb.append("、");
                    }
                    sb.append(WEEK[index]);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return sb.toString();
    }

    /**
     * 起止相同（如 "0:00-0:00"）表示全天
     */
    private static String hourText(String hour) {
        // Example: "9:00-18:00" is returned unchanged and "0:00 - 0:00" becomes 全天 after trimming;
        // a string without exactly one dash is returned as it is.
        String[] times = hour.split("-");
        if (times.length == 2 && times[0].trim().equals(times[1].trim())) {
            return "全天";
        }
        return hour;
    }
}
