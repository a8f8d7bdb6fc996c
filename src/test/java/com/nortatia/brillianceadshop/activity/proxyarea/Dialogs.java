package com.nortatia.brillianceadshop.activity.proxyarea;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortatia.brillianceadshop.testing.Screens;
import com.nortatia.brillianceadshop.testing.ShownDialogs;

/**
 * Driving what the area's screens show beyond Screens: their dialogs (newest showing first), the
 * fields typed in them and the lists they offer (the rest is in testing.ShownDialogs).
 */
public final class Dialogs {

    private Dialogs() {
    }

    /** Types into the field with the hint {@code hint} in the newest showing dialog that has one. */
    public static void typeInto(String hint, String text) {
        View[] found = new View[1];
        Screens.waitFor(() -> (found[0] = ShownDialogs.inShown(root -> byHint(root, hint))) != null, "the field " + hint);
        ((TextView) found[0]).setText(text);
        Screens.idle();
    }

    private static View byHint(View view, String hint) {
        if (view instanceof TextView && ((TextView) view).getHint() != null && hint.equals(((TextView) view).getHint().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until no request's loading dialog is showing, that is until every reply that was
     * asked for has reached its screen (RxSubscriber closes its dialog after handing the reply on).
     */
    public static void settled() {
        Screens.waitFor(() -> ShownDialogs.inShown(root -> root.findViewById(com.nortatia.brillianceadshop.R.id.tv_loading_msg)) == null,
                "the replies to arrive");
    }

    /** Picks the row showing {@code text} in the list of the newest showing dialog that has one. */
    public static void pickInList(String text) {
        android.widget.ListView[] found = new android.widget.ListView[1];
        Screens.waitFor(() -> (found[0] = ShownDialogs.inShown(root -> listWith(root, text))) != null,
                "\"" + text + "\" in a dialog's list");
        pick(found[0], text);
    }

    /** Picks the row showing {@code text} in a list inside {@code root} (a screen's own view). */
    public static void pickInList(View root, String text) {
        android.widget.ListView[] found = new android.widget.ListView[1];
        Screens.waitFor(() -> (found[0] = listWith(root, text)) != null, "\"" + text + "\" in a list");
        pick(found[0], text);
    }

    private static void pick(android.widget.ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (ShownDialogs.withText(row, text) != null) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                Screens.idle();
                return;
            }
        }
    }

    private static android.widget.ListView listWith(View view, String text) {
        if (view instanceof android.widget.ListView) {
            android.widget.ListView list = (android.widget.ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (ShownDialogs.withText(list.getAdapter().getView(i, null, list), text) != null) {
                    return list;
                }
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with {@code id} in a dialog, past the Utils.isFastClick guard (see Screens.click). */
    public static void clickLaterId(int id) {
        View[] found = new View[1];
        Screens.waitFor(() -> (found[0] = ShownDialogs.inShown(root -> root.findViewById(id))) != null, "view " + id + " in a dialog");
        Screens.click(found[0]);
    }

    /** The view with {@code id} in the newest showing dialog that has one, or null. */
    public static View viewIn(int id) {
        return ShownDialogs.inShown(root -> root.findViewById(id));
    }

    /** The text of the view with {@code id} in the newest showing dialog that has one, or null. */
    public static String textOf(int id) {
        View view = ShownDialogs.inShown(root -> root.findViewById(id));
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
