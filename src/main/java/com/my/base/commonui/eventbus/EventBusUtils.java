/*
 * Wraps the default EventBus so that register and unregister are skipped when the subscriber is
 * already in that state, which avoids EventBus's error on registering twice. sendEvent posts to
 * every matching subscriber.
 */
package com.my.base.commonui.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 工具
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
