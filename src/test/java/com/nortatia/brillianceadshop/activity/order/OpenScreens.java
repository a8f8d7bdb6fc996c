package com.nortatia.brillianceadshop.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nortatia.brillianceadshop.testing.Screens;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opened, closed again after it: a screen left open stays subscribed to the
 * app's EventBus and would answer the next test's events (a pay password, a delivery) as well.
 */
public final class OpenScreens {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Clicks a view whose screen ignores a click within 800 ms (real time) of the one before
     * (Utils.isFastClick), as a user's next tap would come: after that pause.
     */
    public static void tap(View view) {
        long since = System.currentTimeMillis();
        Screens.waitFor(() -> System.currentTimeMillis() - since > 800, "a pause between taps");
        Screens.click(view);
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public void closeAll() {
        for (ActivityController<? extends Activity> controller : controllers) {
            controller.pause().stop().destroy();
        }
        controllers.clear();
    }
}
