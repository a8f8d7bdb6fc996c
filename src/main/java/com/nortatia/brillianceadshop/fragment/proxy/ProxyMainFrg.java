/*
 * Builds a centered card in code with a title, a hint and one button. The button starts
 * ApplyProxyActivity_1 with no extras, and the fragment keeps no state or arguments.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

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
import android.widget.TextView;

import com.nortatia.brillianceadshop.activity.proxyarea.apply.ApplyProxyActivity_1;
import com.nortatia.brillianceadshop.view.CodeViews;

/**
 * Last page of the agent home's region pager: after the pages of the regions the agent holds,
 * it offers to apply for another region (ApplyProxyActivity_1).
 */
public class ProxyMainFrg extends Fragment {

    /**
     * Returns a new instance on every call, since there is no argument or state to carry.
     */
    public static ProxyMainFrg getInstance() {
        return new ProxyMainFrg();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackground(CodeViews.round(getActivity(), Color.WHITE, 0, 8));
        // One 20dp value pads all four sides of the card.
        int p = CodeViews.dp(getActivity(), 20);
        root.setPadding(p, p, p, p);
        TextView title = CodeViews.text(getActivity(), "申请更多代理区域", 17, CodeViews.TEXT_333);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView tip = CodeViews.text(getActivity(), "代理更多省、市、区，获得更多区域收益", 13, CodeViews.TEXT_999);
        tip.setGravity(Gravity.CENTER);
        // Only vertical padding separates the hint from its neighbours: 8dp above it from the
        // title and 16dp below it from the button.
        tip.setPadding(0, CodeViews.dp(getActivity(), 8), 0, CodeViews.dp(getActivity(), 16));
        root.addView(tip);
        TextView apply = CodeViews.button(getActivity(), "立即申请");
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ApplyProxyActivity_1.class));
            }
        });
        // A fixed 180dp width keeps the button narrower than the card, and the root's center
        // gravity places it in the middle horizontally.
        root.addView(apply, new LinearLayout.LayoutParams(CodeViews.dp(getActivity(), 180), ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
