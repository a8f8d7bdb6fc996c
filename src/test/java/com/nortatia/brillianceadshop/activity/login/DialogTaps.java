package com.nortatia.brillianceadshop.activity.login;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortatia.brillianceadshop.testing.Screens;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Tapping as a user would: the button with a given text in the dialog a screen shows, or a row of a list. */
public final class DialogTaps {

    private DialogTaps() {
    }

    /** Lays the list out on a phone-sized screen and returns the view of row {@code position}. */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Waits for a showing dialog with a view reading {@code text}, and clicks it. */
    public static void tap(String text) {
        View[] found = new View[1];
        Screens.waitFor(() -> (found[0] = inShownDialogs(text)) != null, "\"" + text + "\" in a dialog");
        Screens.click(found[0]);
    }

    /** Whether a showing dialog has a view reading {@code text}. */
    public static boolean showing(String text) {
        return inShownDialogs(text) != null;
    }

    private static View inShownDialogs(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View view = find(dialog.getWindow().getDecorView(), text);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
