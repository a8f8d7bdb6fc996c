package com.nortatia.brillianceadshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as Android starts it: the manifest's Application and launcher
 * activity, with the server address pointed at a server on this machine; then prints what the first
 * screen shows. Run with {@code mvn -q test -Dtest=StartApp} (it is not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the activity so the first screen's requests reach it.
        TestServer server = new TestServer().start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Application: " + context.getClass().getName());
            System.out.println("First screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
        } finally {
            // Runs even if starting the activity throws, so the port is released.
            server.shutdown();
        }
    }

    private static void print(View view) {
        // isShown is false for every child of a hidden parent, so a hidden subtree is skipped as a
        // whole.
        if (!view.isShown()) {
            return;
        }
        // The layout holds the hint for the field it wraps, so it is printed on its own line.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] (" + ((TextInputLayout) view).getHint() + ")");
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The text is preferred, and the hint is shown in brackets only when the text is
            // empty. When both are absent nothing is printed.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + shown);
            }
        }
        // Depth first in child order, so the output follows the layout from top to bottom.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
