/*
 * A confirm dialog built in code. builder creates the title, message, divider and two-button
 * layout inside a Dialog, each part hidden until a setter fills it. The setters return this for
 * chaining and work only after builder, since they use the views it creates. show adds a default
 * confirm button that dismisses when neither button was set, and shows the dialog only while the
 * activity is not finishing.
 */
package com.my.base.commonui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.base.commonui.R;

/**
 * 提示对话框：标题、内容，确定/取消按钮
 * 用法：new MyAlertDialog(activity).builder().setMsg("...").setPositiveButton("确定", true, listener).show();
 */
public class MyAlertDialog {

    private final Activity activity;
    /**
     * Created by builder and null until then, which isShowing and dismiss check for.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View divider;

    public MyAlertDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a fresh layout and Dialog, replacing those made by an earlier call.
     */
    public MyAlertDialog builder() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setMinimumWidth(dp(270));

        txtTitle = text(18, Color.parseColor("#333333"));
        txtTitle.setPadding(dp(16), dp(16), dp(16), 0);
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle);

        txtMsg = text(15, Color.parseColor("#333333"));
        txtMsg.setPadding(dp(16), dp(20), dp(16), dp(20));
        txtMsg.setVisibility(View.GONE);
        root.addView(txtMsg);

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = text(16, Color.parseColor("#666666"));
        btnNeg.setVisibility(View.GONE);
        divider = new View(activity);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        divider.setVisibility(View.GONE);
        btnPos = text(16, Color.parseColor("#FF6A00"));
        btnPos.setVisibility(View.GONE);
        // Both buttons have weight 1 and hidden ones take no space, so one visible button fills
        // the row and two split it around the divider.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, dp(45), 1));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, dp(45), 1));
        root.addView(buttons);

        dialog = new Dialog(activity, R.style.dialog_untran);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Fixed width of 280dp with height wrapping the content; what lies behind the dialog
            // is dimmed by half.
            window.setLayout(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        // A null or empty title hides the view, so no blank padded area is left.
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * @param isDismiss 点击后是否关闭对话框
     */
    public MyAlertDialog setPositiveButton(String text, final boolean isDismiss, final View.OnClickListener listener) {
        // An empty label falls back to 确定; isDismiss decides whether a tap also closes the dialog.
        setButton(btnPos, TextUtils.isEmpty(text) ? "确定" : text, isDismiss, listener);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        // The negative button always closes the dialog after its listener runs.
        setButton(btnNeg, TextUtils.isEmpty(text) ? "取消" : text, true, listener);
        return this;
    }

    private void setButton(TextView button, String text, final boolean isDismiss, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before any dismiss; a null listener is skipped.
                if (listener != null) {
                    listener.onClick(v);
                }
                if (isDismiss) {
                    dismiss();
                }
            }
        });
        // Recomputed on every button set, so the divider shows only when both buttons are visible.
        divider.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // With no button set, a default confirm button that closes the dialog is added, so the
        // user always has one.
        if (btnPos.getVisibility() != View.VISIBLE && btnNeg.getVisibility() != View.VISIBLE) {
            setPositiveButton("确定", true, null);
        }
        // Skips showing on a finishing activity, and does not show a dialog that is already
        // showing.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private TextView text(int sp, int color) {
        TextView tv = new TextView(activity);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to the nearest pixel. At density 2.75, dp(45) is 123.75 +
        // 0.5, truncated to 124.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
