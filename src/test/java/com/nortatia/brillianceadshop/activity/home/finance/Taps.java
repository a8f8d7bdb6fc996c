package com.nortatia.brillianceadshop.activity.home.finance;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;

import org.robolectric.shadows.ShadowDialog;

import static com.nortatia.brillianceadshop.testing.Screens.idle;

/** What the finance, discount, red-packet and draw tests do beyond testing.Screens. */
public final class Taps {

    private Taps() {
    }

    /**
     * The screen just started for a result. Robolectric keeps every start in two stacks (plain and
     * for-result); both are popped so a later {@code Screens.nextStarted} sees only newer starts.
     */
    public static org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult(Activity activity) {
        // Pops the for-result stack; the next line pops the same start from the plain stack, or a
        // later nextStarted would return it again.
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        return started;
    }

    /**
     * Taps until {@code done} holds: for buttons that first need the account check
     * (CheckAccount), whose reply may still be on its way and which ignores the tap till then.
     */
    public static void tapUntil(View view, java.util.function.BooleanSupplier done, String what) {
        // waitFor runs the lambda again until it holds, so each poll is one more tap, and a tap
        // the screen ignored costs nothing.
        com.nortatia.brillianceadshop.testing.Screens.waitFor(() -> {
            Screens.click(view);
            return done.getAsBoolean();
        }, what);
    }

    public static void tapUntilToast(View view, String toast) {
        tapUntil(view, () -> toast.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())),
                "the toast " + toast);
    }

    /**
     * The page {@code position} of a pager of fragments: the pager is first laid out (so it has
     * added its own pages) and moved there, so asking the adapter finds the page it shows rather
     * than making a second one.
     */
    public static android.support.v4.app.Fragment page(android.support.v4.view.ViewPager pager, int position) {
        idle();
        // Measured and laid out at 1080x1920 so the pager adds its own pages before the adapter is
        // asked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        pager.setCurrentItem(position, false);
        idle();
        android.support.v4.app.Fragment page =
                (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        idle();
        return page;
    }

    /** The pay-password dialog that is showing, or null. */
    public static Dialog payDialog() {
        // Dialogs stay in the shown list after they close, so isShowing picks the one still up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PayDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
