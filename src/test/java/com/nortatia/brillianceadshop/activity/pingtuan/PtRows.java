package com.nortatia.brillianceadshop.activity.pingtuan;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.ShownDialogs;

/** Lists and dialogs of the group-buying screens as the user handles them: pulled down, or a text in the dialog on top. */
public final class PtRows {

    private PtRows() {
    }

    /** The user pulls the list down: the spinner shows and the layout calls its refresh listener. */
    public static void pull(View layout) {
        // Only a SwipeRefreshLayout is accepted; any other view fails the cast.
        android.support.v4.widget.SwipeRefreshLayout refresh = (android.support.v4.widget.SwipeRefreshLayout) layout;
        // setRefreshing(true) only shows the spinner and does not call the listener. The listener
        // is therefore read from the private field mListener, and a rename of that field fails the
        // test here.
        refresh.setRefreshing(true);
        try {
            java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test, not the screen under test.
            throw new AssertionError(e);
        }
    }

    /** The view showing {@code text} in the dialog shown last (waits for such a dialog). */
    public static TextView inDialog(String text) {
        // One-element array, because the lambda cannot assign a local variable.
        final TextView[] found = new TextView[1];
        Screens.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Checked again on each poll. The match is stored as a side effect, so the view is
            // taken from the dialog that satisfied the wait.
            return dialog != null && dialog.isShowing()
                    && (found[0] = ShownDialogs.withText(dialog.getWindow().getDecorView(), text)) != null;
        }, "a dialog with " + text);
        return found[0];
    }
}
