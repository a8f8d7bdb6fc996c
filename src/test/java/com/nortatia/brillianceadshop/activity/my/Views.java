package com.nortatia.brillianceadshop.activity.my;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.nortatia.brillianceadshop.testing.ShownDialogs;

/** Finding views the way a user sees them: in dialogs built in code, by their words or kind. */
public final class Views {

    private Views() {
    }

    /** The view in the dialog whose text is {@code text}. */
    public static View withText(Dialog dialog, String text) {
        View found = ShownDialogs.withText(dialog.getWindow().getDecorView(), text);
        // Failing here names the missing text instead of letting a null reach click.
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        return found;
    }

    /**
     * Sets the text straight on the view found under root.
     */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
