package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.ShownDialogs;

import org.robolectric.shadows.ShadowDialog;

/** What the user of the product screens sees and touches: the dialog on top once it shows a text, and pages. */
public final class Ui {

    private Ui() {
    }

    /** The dialog on top once it shows {@code text} (waits for it). */
    public static View dialogWith(String text) {
        // A one-element array lets the lambda keep the decor view it last checked, so the view
        // that matched is returned once the wait ends.
        final View[] found = new View[1];
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShownDialogs.withText(found[0] = ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, "a dialog saying " + text);
        return found[0];
    }

    /** The page of {@code type} that the screen's pager holds. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type, even if more are held. If there is none, it
        // throws an AssertionError so the test fails here instead of later on a null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
