package com.nortatia.brillianceadshop.activity.order;

import android.view.View;

/** Finding views that have no id (the code-built dialogs) by type and text, for the tests of the order screens. */
public final class OrderDetailsTestViews {

    private OrderDetailsTestViews() {
    }

    /**
     * The same search as OrderDetailsTest.find, made public for code outside this package.
     */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        return OrderDetailsTest.find(root, type, text);
    }
}
