package com.nortatia.brillianceadshop.activity.proxyarea;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opened, so that they can be destroyed after it: they register on the app-wide
 * EventBus, and one left alive would answer the next test's pay password.
 */
public final class Opened {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    public void destroyAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already paused or destroyed by the screen itself
            }
        }
        controllers.clear();
    }
}
