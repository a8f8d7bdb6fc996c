package com.nortatia.brillianceadshop.testing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Lists as the user sees them: laid out on a phone-sized screen (1080 x 1920). */
public final class Lists {

    private Lists() {
    }

    /**
     * Lays the list out and returns the view of row {@code position}, scrolling to it when it is
     * off the screen (waits for the row to be there).
     */
    public static View row(RecyclerView list, int position) {
        // A one-slot array carries the row out of the lambda.
        final View[] row = new View[1];
        Screens.waitFor(() -> {
            // Laid out on every try, since adapter data may have arrived since the last.
            layOut(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // Scrolls only when the adapter already has that many items; otherwise it keeps
            // waiting.
            if (holder == null && list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
                layOut(list);
                holder = list.findViewHolderForAdapterPosition(position);
            }
            return (row[0] = holder == null ? null : holder.itemView) != null;
        }, "row " + position + " of the list");
        return row[0];
    }

    /** Measures and lays out a view on a phone-sized screen, so that a list's rows exist as child views. */
    public static void layOut(View view) {
        // EXACTLY on both sides so the list is as large as a phone screen whatever its layout
        // params.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
