package com.nortatia.brillianceadshop.activity.proxyarea;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.base.commonui.dialog.GridPasswordView;
import com.nortatia.brillianceadshop.testing.Screens;

import org.robolectric.shadows.ShadowDialog;

/**
 * Driving what the area's screens show beyond Screens: their dialogs (newest showing first), the
 * pay password, list rows, and the Utils.isFastClick guard.
 */
public final class Dialogs {

    private Dialogs() {
    }

    /**
     * Clicks a button guarded by Utils.isFastClick (800 ms of wall-clock time between clicks) as a
     * user who waited that long would: the guard's last click time is put back first.
     */
    public static void clickLater(android.view.View view) {
        try {
            java.lang.reflect.Field last = com.my.base.commonui.utils.Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Screens.click(view);
    }

    public static void clickLater(android.app.Activity activity, int id) {
        clickLater(activity.findViewById(id));
    }

    /** Clicks the view showing {@code text} in the newest showing dialog that has one. */
    public static void clickText(String text) {
        View[] found = new View[1];
        Screens.waitFor(() -> (found[0] = inDialogs(root -> find(root, text))) != null, "\"" + text + "\" in a dialog");
        Screens.click(found[0]);
    }

    /** Types into the field with the hint {@code hint} in the newest showing dialog that has one. */
    public static void typeInto(String hint, String text) {
        View[] found = new View[1];
        Screens.waitFor(() -> (found[0] = inDialogs(root -> byHint(root, hint))) != null, "the field " + hint);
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
        Screens.waitFor(() -> inDialogs(root -> root.findViewById(com.nortatia.brillianceadshop.R.id.tv_loading_msg)) == null,
                "the replies to arrive");
    }

    /** Picks the row showing {@code text} in the list of the newest showing dialog that has one. */
    public static void pickInList(String text) {
        android.widget.ListView[] found = new android.widget.ListView[1];
        Screens.waitFor(() -> (found[0] = inDialogs(root -> listWith(root, text))) != null,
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
            if (find(row, text) != null) {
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
                if (find(list.getAdapter().getView(i, null, list), text) != null) {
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

    /** Clicks the view with {@code id} in a dialog, past the Utils.isFastClick guard (see clickLater). */
    public static void clickLaterId(int id) {
        View[] found = new View[1];
        Screens.waitFor(() -> (found[0] = inDialogs(root -> root.findViewById(id))) != null, "view " + id + " in a dialog");
        clickLater(found[0]);
    }

    /** The view with {@code id} in the newest showing dialog that has one, or null. */
    public static View viewIn(int id) {
        return inDialogs(root -> root.findViewById(id));
    }

    /** The text of the view with {@code id} in the newest showing dialog that has one, or null. */
    public static String textOf(int id) {
        View view = inDialogs(root -> root.findViewById(id));
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Types the six-digit pay password into the pay dialog. */
    public static void pay(String password) {
        GridPasswordView[] found = new GridPasswordView[1];
        Screens.waitFor(() -> (found[0] = inDialogs(Dialogs::grid)) != null, "the pay dialog");
        found[0].setPassword(password);
        Screens.idle();
    }

    /** Whether a pay dialog is showing. */
    public static boolean payShowing() {
        return inDialogs(Dialogs::grid) != null;
    }

    /** Lays out a list at phone size and returns the row at {@code position}. */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, "row " + position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    private static <T> T inDialogs(java.util.function.Function<View, T> finder) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null) {
                T found = finder.apply(dialog.getWindow().getDecorView());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static GridPasswordView grid(View view) {
        if (view instanceof GridPasswordView) {
            return (GridPasswordView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridPasswordView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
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
