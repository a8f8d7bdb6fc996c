/*
 * Receives JPush broadcasts, logs each one by action, and turns order-alert pushes into spoken
 * announcements. onReceive first renders the extras through printBundle. Besides building the log
 * text, printBundle inspects the alert text, picks a voice type from keywords, and plays it
 * through VoiceUtils when voice is switched on and isPlay() finds the current time inside the
 * user's configured window. Only a notification tap causes navigation: it reopens MainActivity
 * carrying the push extras. The sound settings are read from the shared
 * MyApplication.userInfoModels.
 */
package com.nortatia.brillianceadshop.entity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.audio.VoiceUtils;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "GJJ";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Pushes without extras are dropped here, so neither logging nor voice playback
            // happens for them.
            if (bundle == null) {
                LogUtils.d(TAG, "[MyReceiver] onReceive - bundle == null");
                return;
            }
            // printBundle runs for every action, so an alert key in the extras reaches the voice
            // path before the action branches below are tested.
            LogUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(context,bundle));

            if ("cn.jpush.android.ALERT".equals(intent.getAction())) {
                // 该 action 不做处理
            } else if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                //接收Registration Id
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                Intent i = new Intent(context, MainActivity.class);
                // The whole push bundle is forwarded so MainActivity can read the notification's
                // fields.
                i.putExtras(bundle);
                // NEW_TASK is needed because a receiver's context is not an Activity. CLEAR_TOP
                // brings back an existing MainActivity by removing the activities above it instead
                // of stacking another one.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent, so a missing flag is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            // Any exception while handling a push is printed and swallowed, so it does not
            // propagate out of onReceive.
            e.printStackTrace();
        }

    }


    // 打印所有的 intent extra 数据
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String printBundle(Context context,Bundle bundle) {
        // Builds the log text with one line per extra. Typed keys are read with their own getters,
        // the extra JSON is expanded key by key, and any other key falls back to bundle.get. The
        // alert key is never logged; it drives voice playback instead. The KitKat requirement
        // matches Objects.requireNonNull, which needs API 19 on Android.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nke11y:" + key + ", 111value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nke222y:" + key + ", 222value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // Empty or absent extra JSON is skipped with an info log and leaves no line for
                // this key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG,"This message has no Extra data");
                    continue;
                }
                try {
                    // Each top-level JSON key becomes its own line. For example, {"a":1,"b":"x"}
                    // gives [a - 1] and [b - x], because optString renders non-string values as
                    // text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nk333ey:" + key + ", 333value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra only logs an error; the remaining keys are still
                    // processed.
                    LogUtils.e(TAG,"Get message extra JSON error!");
                }
            }else if(key.equals("cn.jpush.android.ALERT")){
                // The voice type comes from the first matching keyword in this order: 抢单 gives 5,
                // 发货 gives 1, 收货 gives 2, 催单 gives 3, and anything else gives 4. A text containing
                // both 抢单 and 发货 therefore gets 5.
                String value=bundle.get(key).toString();
                int type;
                if (value.contains("抢单")) {
                    type = 5;
                } else if (value.contains("发货")) {
                    type = 1;
                } else if (value.contains("收货")) {
                    type = 2;
                } else if (value.contains("催单")) {
                    type = 3;
                } else {
                    type = 4;
                }
                LogUtils.e(TAG, "获取推送内容自己" + value);
                LogUtils.e(TAG, "获取推送内容自己ID" + JPushInterface.getRegistrationID(context));
                // Playback needs both the VoiceUtils play switch and isPlay(). Only the digits and
                // dots of the alert, extracted by trim_num, are passed to Play.
                if(VoiceUtils.with(context).GetIsPlay()){
                    LogUtils.e(TAG, "获取推送语音播报" + VoiceUtils.with(context).GetIsPlay());
                    if (isPlay()) {
                        VoiceUtils.with(context).Play(trim_num(Objects.requireNonNull(value)), type,true);
                    }else {
                        LogUtils.e("XXX","不在播报时间内");
                    }
                }

            }else {
                // Any other key is logged with its generic value, which may print as null.
                sb.append("\nke444y:" + key + ", 444value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }


    /**
     * Removes every character that is not a digit or '.', so "订单12.50元" becomes "12.50", and a
     * text without digits becomes an empty string.
     */
    @NonNull
    public String trim_num(String string) {
        String regEx = "[^0-9.]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(string).replaceAll("").trim();
    }



    /**
     * Decides whether a voice alert may play now. A sound setting of 0, or a missing hour or week
     * setting, returns false. Identical start and end times return true. Otherwise today's start
     * and end moments are compared with the current time. Any exception, such as a malformed hour
     * string, returns true, so playback goes ahead.
     */
    private boolean isPlay(){
        try {
            if(MyApplication.userInfoModels.getSound()==0 ){
                return false;
            }

            if(TextUtils.isEmpty(MyApplication.userInfoModels.getSoundPushHour())||(TextUtils.isEmpty(MyApplication.userInfoModels.getSoundPushWeek()))){
                return false;
            }
            // The hour setting is split on '-' into start and end, as in "08:00-22:00".
            String[] time =MyApplication.userInfoModels.getSoundPushHour().split("-");
            if (time[0].equals(time[1])){
                return true;
            }
            // Only the hour parts, compared below, decide whether the window wraps past midnight.
            String[] time1 = time[0].split(":");
            String[] time2 = time[1].split(":");
            //设置播放时间的时间
            int ms1 = Integer.valueOf(time1[0]);
            int ms2 = Integer.valueOf(time2[0]);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String str=sdf.format(new Date());
            str =str+" "+time[0];
            // Start and end are both anchored to today's date, so a window running past midnight
            // is handled by the wrap check below, not by dates.
            long hr1 = DateUtils.dateTimeToTimeStamp1(str);

            LogUtils.d("XXX","time1 : "+hr1);

            str =sdf.format(new Date());
            str =str+" "+time[1];
            long hr2 = DateUtils.dateTimeToTimeStamp1(str);
            boolean z=false;
            if (ms1 >= ms2){
                z=true;
            }

            LogUtils.d("XXX","time2 : "+hr2);
            // The current time is divided by 1000 so that it is compared in seconds against the
            // converted timestamps.
            long current=System.currentTimeMillis()/1000;
            //当前时间的时间截
            LogUtils.d("XXX","time : "+current);
            //判断当前时间是否在设置的时间的区间内
            if (z){
                // Wrapping window: the alert plays after the start or before the end. For
                // "22:00-06:00" (22 >= 6), 23:00 and 05:00 pass but 12:00 does not.
                return hr1 < current || current < hr2;
            }else {
                // Normal window: the time must be strictly between start and end, so the exact
                // boundary seconds are excluded.
                return hr1 < current && current < hr2;
            }
        }catch (Exception e){
            e.printStackTrace();
            return true;
        }
    }

}
