package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortatia.brillianceadshop.testing.Screens;

import org.robolectric.shadows.ShadowDialog;

/** What the user of the product screens sees and touches: list rows, the dialog on top, labelled buttons, pages. */
public final class Ui {

    private Ui() {
    }

    /** Lays the list out on a phone-sized screen and returns the row view at {@code position}. */
    public static View row(RecyclerView list, int position) {
        final View[] row = new View[1];
        Screens.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (row[0] = holder == null ? null : holder.itemView) != null;
        }, "row " + position + " of the list");
        return row[0];
    }

    /** The view of the dialog shown last (waits for one to be showing). */
    public static View dialog() {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "a dialog");
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** The dialog on top once it shows {@code text} (waits for it). */
    public static View dialogWith(String text) {
        final View[] found = new View[1];
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(found[0] = ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, "a dialog saying " + text);
        return found[0];
    }

    /** The first view under {@code root} showing exactly {@code text}, or null. */
    public static TextView withText(View root, String text) {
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

    /** A tap after the user has waited (the app drops taps closer than 800 ms: Utils.isFastClick). */
    public static void tap(View view) {
        pause();
        Screens.click(view);
    }

    /** The user waits before the next tap (the app drops taps closer than 800 ms: Utils.isFastClick). */
    public static void pause() {
        try {
            java.lang.reflect.Field last = com.my.base.commonui.utils.Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The page of {@code type} that the screen's pager holds. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
