/*
 * Builds the whole order menu in code. onCreateView calls entries() once per view creation and,
 * for each entry, adds a white card with a clickable name and an evenly split row of page labels.
 * Every click goes through open, which starts entry.screen with the entry's type and a page index:
 * the name opens page 0, and the i-th label opens page i. Subclasses supply only the entry list,
 * and the target screens must read the same "type" and "status" extras.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortatia.brillianceadshop.view.CodeViews;

/**
 * The order tab of the main screen for the identities whose orders live on their own screens: a
 * title and one row per kind of order; a row opens its order screen (with "type"), and each of
 * its status words opens that screen on the status page ("status" = page index).
 */
abstract class OrderMenuFragment extends Fragment {

    /** One kind of order: its name, the screen, the "type" extra and the page names of that screen. */
    static final class Entry {
        final String name;
        final Class<?> screen;
        final int type;
        final String[] pages;

        /**
         * pages is varargs, so the number of names passed sets the valid status range; for
         * example, five names give indexes 0 to 4.
         */
        Entry(String name, Class<?> screen, int type, String... pages) {
            this.name = name;
            this.screen = screen;
            this.type = type;
            this.pages = pages;
        }
    }

    /**
     * Called on every onCreateView, so returning a fresh array each time is expected.
     */
    abstract Entry[] entries();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getActivity());
        scroll.setBackgroundColor(Color.parseColor("#F5F5F5"));
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView holds a single child, so everything else is added to root.
        scroll.addView(root);

        TextView title = CodeViews.text(getActivity(), "订单管理", 18, CodeViews.TEXT_333);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(Color.WHITE);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(getActivity(), 48)));

        int p = CodeViews.dp(getActivity(), 15);
        // A subclass that returns an empty array gets only the title.
        for (final Entry entry : entries()) {
            LinearLayout card = new LinearLayout(getActivity());
            card.setOrientation(LinearLayout.VERTICAL);
            card.setBackgroundColor(Color.WHITE);
            card.setPadding(p, p, p, p);
            TextView name = CodeViews.text(getActivity(), entry.name + "  >", 16, CodeViews.TEXT_333);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name row opens page 0, the same as tapping the first label.
                    open(entry, 0);
                }
            });
            card.addView(name);
            LinearLayout pages = new LinearLayout(getActivity());
            pages.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < entry.pages.length; i++) {
                // The index is copied to a final local so each listener keeps its own position
                // rather than the loop variable.
                final int index = i;
                TextView page = CodeViews.text(getActivity(), entry.pages[i], 13, CodeViews.TEXT_666);
                page.setGravity(Gravity.CENTER);
                page.setPadding(0, p, 0, 0);
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(entry, index);
                    }
                });
                // Width 0 with weight 1 splits the row equally; for example, five labels each get
                // a fifth of the width.
                pages.addView(page, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            card.addView(pages);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = CodeViews.dp(getActivity(), 10);
            root.addView(card, lp);
        }
        return scroll;
    }

    private void open(Entry entry, int status) {
        Intent intent = new Intent(getActivity(), entry.screen);
        // status is the tapped label's position; for example, 待收货 in a five-page entry sends 2.
        intent.putExtra("type", entry.type);
        intent.putExtra("status", status);
        startActivity(intent);
    }
}
