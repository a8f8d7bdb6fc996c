/*
 * Builds a sheet around a message box with a cancel action and inserts a row of three equal colour
 * buttons. The style in force comes in through the fragment arguments and only changes the button
 * labels. Clicking a colour saves its number, posts it, then dismisses the sheet.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.model.msg.StyleMsg;
import com.nortatia.brillianceadshop.view.CodeViews;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the colour of the collection QR card: 1 orange, 2 blue, 3 green (the current one marked).
 * A pick is saved (UserManager.setQrCoeStyle) and posted as StyleMsg, then the sheet closes.
 */
public class ChangeStyleDialogFragment extends DialogFragment {

    /**
     * NAMES and COLORS are matched by index; the loop runs over COLORS, so NAMES needs at least as
     * many entries.
     */
    private static final String[] NAMES = {"橙色", "蓝色", "绿色"};
    private static final int[] COLORS = {Color.parseColor("#FD8932"), Color.parseColor("#2E9CDC"), Color.parseColor("#3CB371")};

    public static ChangeStyleDialogFragment newInstance(int styleType) {
        Bundle args = new Bundle();
        // Kept in the arguments so the value is still there when the framework recreates the
        // fragment.
        args.putInt("styleType", styleType);
        ChangeStyleDialogFragment fragment = new ChangeStyleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a missing key fall back to style 1.
        int current = getArguments() != null ? getArguments().getInt("styleType", 1) : 1;
        LinearLayout root = CodeViews.messageBox(getActivity(), "更换样式", null, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, null, null);
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COLORS.length; i++) {
            // Style numbers start at 1, so index 0 is type 1; the number is copied to a final
            // local for the click listener.
            final int type = i + 1;
            TextView item = CodeViews.text(getActivity(), (type == current ? "✓ " : "") + NAMES[i], 14, Color.WHITE);
            item.setGravity(Gravity.CENTER);
            item.setBackground(CodeViews.round(getActivity(), COLORS[i], 0, 6));
            item.setPadding(0, CodeViews.dp(getActivity(), 18), 0, CodeViews.dp(getActivity(), 18));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserManager.setQrCoeStyle(type);
                    EventBus.getDefault().post(new StyleMsg(type));
                    dismiss();
                }
            });
            // Zero width with weight 1 gives the buttons equal widths, with 5dp on each side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            int m = CodeViews.dp(getActivity(), 5);
            lp.setMargins(m, 0, m, 0);
            row.addView(item, lp);
        }
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.topMargin = CodeViews.dp(getActivity(), 15);
        // Index 1 places the row as the second child of the message box.
        root.addView(row, 1, rlp);
        return CodeViews.sheet(getActivity(), root, true);
    }
}
