package com.nortatia.brillianceadshop.testing;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.base.commonui.dialog.GridPasswordView;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Function;

/** The dialogs a screen shows, as the user sees them: their words, their buttons, the pay password. */
public final class ShownDialogs {

    private ShownDialogs() {
    }

    /** The view of the dialog shown last (waits for one to be showing). */
    public static View latestDialog() {
        // Checked twice because the latest dialog is null until one has been shown; after the wait
        // it is both present and showing, so the next line can read its window.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(),
                "a dialog");
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits for a showing dialog with a view reading {@code text} (the newest first), and clicks it. */
    public static void clickText(String text) {
        // A one-element array lets the lambda hand the found view back out, since a lambda can
        // only capture effectively final locals.
        View[] found = new View[1];
        Screens.waitFor(() -> (found[0] = inShown(root -> withText(root, text))) != null, "\"" + text + "\" in a dialog");
        Screens.click(found[0]);
    }

    /** Whether a showing dialog has a view reading {@code text}. */
    public static boolean showing(String text) {
        return inShown(root -> withText(root, text)) != null;
    }

    /** Waits for the pay dialog and types the six-digit pay password into it. */
    public static void enterPayPassword(String password) {
        GridPasswordView[] found = new GridPasswordView[1];
        Screens.waitFor(() -> (found[0] = inShown(root -> find(root, GridPasswordView.class))) != null, "the pay dialog");
        // The whole password is set in one call, not typed key by key.
        found[0].setPassword(password);
        Screens.idle();
    }

    /** Whether a pay dialog (one with a password grid) is showing. */
    public static boolean payShowing() {
        return inShown(root -> find(root, GridPasswordView.class)) != null;
    }

    /** What {@code finder} finds in the newest showing dialog where it finds anything, or null. */
    public static <T> T inShown(Function<View, T> finder) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, so when a dialog shown on top of another also holds a match, the one on
        // top wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            // Dialogs in this list may have been dismissed since they were shown, so those are
            // skipped. A dialog without a window has no views to search.
            if (dialog.isShowing() && dialog.getWindow() != null) {
                T found = finder.apply(dialog.getWindow().getDecorView());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under {@code root} showing exactly {@code text}, or null. */
    public static TextView withText(View root, String text) {
        // Only an exact match of the whole text counts. The search is depth-first in child order,
        // so the earliest match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of {@code type} in the tree under {@code root}, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
