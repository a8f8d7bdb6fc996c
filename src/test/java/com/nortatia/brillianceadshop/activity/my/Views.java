package com.nortatia.brillianceadshop.activity.my;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding views the way a user sees them: in dialogs built in code, by their words or kind. */
public final class Views {

    private Views() {
    }

    /** The view in the dialog whose text is {@code text}. */
    public static View withText(Dialog dialog, String text) {
        View found = withText(dialog.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        return found;
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of {@code type} in the tree under {@code view}. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Measures and lays out a list so that its rows exist as child views. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
