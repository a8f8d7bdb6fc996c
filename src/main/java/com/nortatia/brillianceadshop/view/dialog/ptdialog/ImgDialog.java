/*
 * Shows a one-button notice whose message can be changed before or after its view exists. setText
 * always stores the text for onCreateView to use, and once onCreateView has run it also writes the
 * text to the view at once.
 */
package com.nortatia.brillianceadshop.view.dialog.ptdialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.view.CodeViews;

/**
 * Success notice of the group-buy activity editor: a tick, a line of text ("创建活动成功" unless
 * setText changed it) and "确定", which calls the listener (the listener closes the dialog).
 */
public class ImgDialog extends BaseDialog<ImgDialog> {

    private String text = "创建活动成功";
    private TextView textView;
    private OnDialogButtonClickListener buttonClickListener;

    public ImgDialog(Activity activity) {
        super(activity);
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    public void setText(String text) {
        this.text = text;
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        LinearLayout root = CodeViews.messageBox(mContext, null, text, null, null, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open until the listener closes it; with no
                // listener, the button just closes it.
                if (buttonClickListener != null) {
                    buttonClickListener.okButtonClick();
                } else {
                    dismiss();
                }
            }
        });
        // Child 0 must be read before the tick is inserted at index 0; otherwise textView would
        // point at the tick and setText would overwrite the tick.
        textView = (TextView) root.getChildAt(0);
        textView.setTextSize(16);
        TextView tick = CodeViews.text(mContext, "✓", 40, CodeViews.ORANGE);
        tick.setGravity(Gravity.CENTER);
        root.addView(tick, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }

    public interface OnDialogButtonClickListener {
        void okButtonClick();
    }
}
