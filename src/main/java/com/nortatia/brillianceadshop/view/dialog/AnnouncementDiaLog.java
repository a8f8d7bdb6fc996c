/*
 * Builds the notice view in code when the dialog is created: a title, a height-capped scrolling
 * text box and, when dismissing is allowed, a button that closes it. The constructor stores the
 * title, text and cancel flag, and only onCreateView reads them.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.view.CodeViews;

/**
 * The platform notice shown on the login screen: a title, the notice text (scrolls when long)
 * and a "我知道了" button. When the notice may not be dismissed (isCancel false) the button is
 * hidden too, so the notice stays up.
 */
public class AnnouncementDiaLog extends BaseDialog<AnnouncementDiaLog> {

    private String title;
    private String content;
    private boolean isCancel;

    public AnnouncementDiaLog(Context context, String title, String content, Boolean isCancel) {
        super(context);
        this.title = title;
        this.content = content;
        // A null flag counts as true, so only an explicit false keeps the button out.
        this.isCancel = isCancel == null || isCancel;
    }

    public void setCancelable(Boolean flag) {
        // Applies the same null-as-true rule as the constructor, here to the dialog's cancelable
        // state.
        super.setCancelable(flag == null || flag);
    }

    @Override
    public View onCreateView() {
        // The dialog is 85% of the screen width.
        widthScale(0.85f);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(CodeViews.round(mContext, Color.WHITE, 0, 6));
        int p = CodeViews.dp(mContext, 15);
        root.setPadding(p, p, p, p);

        // A null or empty title falls back to 公告.
        TextView tvTitle = CodeViews.text(mContext, TextUtils.isEmpty(title) ? "公告" : title, 17, CodeViews.TEXT_333);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Long notices scroll inside a box of at most 60% of the screen height.
        final int maxHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.6f);
        ScrollView scroll = new ScrollView(mContext) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The incoming height spec is replaced outright. AT_MOST lets short text wrap,
                // while longer text stops at maxHeight; e.g. a 1920px-high screen caps the box at
                // 1152px and the rest scrolls.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
            }
        };
        TextView tvContent = CodeViews.text(mContext, content == null ? "" : content, 14, CodeViews.TEXT_666);
        // Lines are 1.3 times the font's normal spacing.
        tvContent.setLineSpacing(0, 1.3f);
        scroll.addView(tvContent);
        LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        slp.topMargin = p;
        root.addView(scroll, slp);

        if (isCancel) {
            TextView ok = CodeViews.button(mContext, "我知道了");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            blp.topMargin = p;
            root.addView(ok, blp);
        }
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
