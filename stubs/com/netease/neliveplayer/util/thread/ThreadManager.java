/*
 * Stand-in for the NetEase live player SDK (com.netease.neliveplayer.util.thread.ThreadManager); not the real library.
 * One background HandlerThread per name.
 */
package com.netease.neliveplayer.util.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();

    private final Map<String, Handler> handlers = new HashMap<>();

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public synchronized Handler getHandler(String name) {
        Handler handler = handlers.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread("NEPlayer-" + name);
            thread.start();
            handler = new Handler(thread.getLooper());
            handlers.put(name, handler);
        }
        return handler;
    }
}
