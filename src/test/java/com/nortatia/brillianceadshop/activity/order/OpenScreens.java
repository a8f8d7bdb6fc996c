package com.nortatia.brillianceadshop.activity.order;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opened, closed again after it: a screen left open stays subscribed to the
 * app's EventBus and would answer the next test's events (a pay password, a delivery) as well.
 */
public final class OpenScreens {

    /**
     * Every controller opened since the last closeAll.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Runs each screen through pause, stop and destroy in lifecycle order. Clearing afterwards
     * keeps a later call from destroying the same screens twice.
     */
    public void closeAll() {
        for (ActivityController<? extends Activity> controller : controllers) {
            controller.pause().stop().destroy();
        }
        controllers.clear();
    }
}
