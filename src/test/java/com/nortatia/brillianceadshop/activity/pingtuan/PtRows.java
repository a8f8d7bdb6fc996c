package com.nortatia.brillianceadshop.activity.pingtuan;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import com.nortatia.brillianceadshop.testing.Screens;

/** Rows of a list as the user sees them (the list laid out on a phone-sized screen). */
public final class PtRows {

    private PtRows() {
    }

    /** Lays the list out and returns the row view at {@code position} (waits for it to be there). */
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
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(),
                "a dialog");
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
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

    /** The user waits before the next tap (the app refuses taps closer than 800 ms: Utils.isFastClick). */
    public static void pause() {
        try {
            java.lang.reflect.Field last = com.my.base.commonui.utils.Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user pulls the list down: the spinner shows and the layout calls its refresh listener. */
    public static void pull(View layout) {
        android.support.v4.widget.SwipeRefreshLayout refresh = (android.support.v4.widget.SwipeRefreshLayout) layout;
        refresh.setRefreshing(true);
        try {
            java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view showing {@code text} in the dialog shown last (waits for such a dialog). */
    public static TextView inDialog(String text) {
        final TextView[] found = new TextView[1];
        Screens.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && (found[0] = withText(dialog.getWindow().getDecorView(), text)) != null;
        }, "a dialog with " + text);
        return found[0];
    }
}
