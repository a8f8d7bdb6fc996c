/*
 * Speaks order notifications through a single TextToSpeech engine for the whole process, created
 * lazily on the first speak. Until onInit reports success, the text waits in pending, and onInit
 * then speaks it. speak and onInit are synchronized, so tts, ready and pending change hands
 * together. The on/off switch is stored in UserManager, but Play speaks without reading it; the
 * switch is only read through GetIsPlay.
 */
package com.nortatia.brillianceadshop.audio;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.my.base.commonui.config.UserManager;

import java.util.Locale;

/**
 * 订单推送的语音播报（系统 TextToSpeech）。播报开关保存在设置里（UserManager.setIsPlay），
 * 进程重启后推送仍按原来的开关处理。
 */
public class VoiceUtils implements TextToSpeech.OnInitListener {

    private static VoiceUtils instance;

    private final Context context;
    private TextToSpeech tts;
    private boolean ready;
    /** 引擎还没准备好时先记下要播的话 */
    private String pending;

    private VoiceUtils(Context context) {
        // Keeps the application context, so the singleton does not hold on to the Activity passed
        // in.
        this.context = context.getApplicationContext();
    }

    public static synchronized VoiceUtils with(Context context) {
        if (instance == null) {
            instance = new VoiceUtils(context);
        }
        return instance;
    }

    /** 打开或关闭播报 */
    public void SetIsPlay(boolean isPlay) {
        UserManager.setIsPlay(isPlay);
    }

    public boolean GetIsPlay() {
        Boolean isPlay = UserManager.getIsPlay();
        return isPlay != null && isPlay;
    }

    /**
     * 播报一条订单消息。
     *
     * @param amount     金额（只含数字和小数点，可为空）
     * @param type       1 发货，2 收货，3 催单，4 收款，5 抢单
     * @param withAmount 是否读出金额
     */
    public void Play(String amount, int type, boolean withAmount) {
        speak(text(amount, type, withAmount));
    }

    /**
     * Appends "元" to the amount only when withAmount is true and amount is non-empty. Types 1, 2
     * and 5 add "，金额…" after their own prefix, type 3 never uses the amount, and every other type,
     * 4 included, falls to default. For example, ("12.5", 4, true) gives "收款到账12.5元", while (null,
     * 4, true) gives "您有一条新消息".
     */
    static String text(String amount, int type, boolean withAmount) {
        String money = withAmount && !TextUtils.isEmpty(amount) ? amount + "元" : "";
        switch (type) {
            case 1:
                return "您有一笔新订单待发货" + (money.isEmpty() ? "" : "，金额" + money);
            case 2:
                return "买家已确认收货" + (money.isEmpty() ? "" : "，金额" + money);
            case 3:
                return "买家催单了，请尽快发货";
            case 5:
                return "您有新的抢单订单" + (money.isEmpty() ? "" : "，金额" + money);
            default:
                return money.isEmpty() ? "您有一条新消息" : "收款到账" + money;
        }
    }

    private synchronized void speak(String text) {
        if (tts == null) {
            // Only one text is kept, so a second call before the engine is ready replaces the
            // earlier pending text.
            pending = text;
            tts = new TextToSpeech(context, this);
            return;
        }
        if (!ready) {
            pending = text;
            return;
        }
        say(text);
    }

    @SuppressWarnings("deprecation")
    private void say(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_ADD lets consecutive messages play in turn instead of cutting each other off.
            // The current time serves as the utterance id that the four-argument form takes.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.currentTimeMillis()));
        } else {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }

    @Override
    public synchronized void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            // Dropping the failed engine makes the next speak create a new one.
            tts = null;
            return;
        }
        tts.setLanguage(Locale.CHINA);
        ready = true;
        if (pending != null) {
            String text = pending;
            pending = null;
            say(text);
        }
    }
}
