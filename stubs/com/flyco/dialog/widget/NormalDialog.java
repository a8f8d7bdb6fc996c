/*
 * Stand-in for FlycoDialog (com.flyco.dialog.widget.NormalDialog); not the real library.
 * An alert with a title, a text and two buttons, built in code. A button runs its OnBtnClickL, or
 * closes the dialog when it has none. The (Context, left, right, content) constructor is the form this
 * app uses; a null button text keeps the default ("取消" / "确定").
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Builds only a two-button layout. The library's dialog also has a style setting and a
 * button-count setting that adds a middle button; neither exists here.
 */
public class NormalDialog extends BaseDialog<NormalDialog> {

    private TextView mTvTitle;
    private TextView mTvContent;
    private View mVLineHorizontal;
    private View mVLineVertical;
    private TextView mTvBtnLeft;
    private TextView mTvBtnRight;
    private LinearLayout mLlContainer;

    private String mTitle = "温馨提示";
    private boolean mIsTitleShow = true;
    private String mContent = "";
    private int mContentGravity = Gravity.CENTER;
    private int mContentTextColor = Color.parseColor("#383838");
    private float mContentTextSize = 16;
    private String mBtnLeftText = "取消";
    private String mBtnRightText = "确定";
    private int mBtnLeftTextColor = Color.parseColor("#8a000000");
    private int mBtnRightTextColor = Color.parseColor("#8a000000");
    private float mBtnLeftTextSize = 15;
    private float mBtnRightTextSize = 15;
    private int mBgColor = Color.WHITE;
    private float mCornerRadius = 3;
    private int mDividerColor = Color.parseColor("#DCDCDC");
    private OnBtnClickL mOnBtnLeftClickL;
    private OnBtnClickL mOnBtnRightClickL;

    public NormalDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    public NormalDialog(Context context, String leftText, String rightText, String content) {
        this(context);
        if (leftText != null) {
            mBtnLeftText = leftText;
        }
        if (rightText != null) {
            mBtnRightText = rightText;
        }
        mContent = content == null ? "" : content;
    }

    @Override
    public View onCreateView() {
        mLlContainer = new LinearLayout(mContext);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);

        mTvTitle = new TextView(mContext);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(dp2px(15), dp2px(15), dp2px(15), 0);
        mLlContainer.addView(mTvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        mTvContent = new TextView(mContext);
        mTvContent.setPadding(dp2px(15), dp2px(15), dp2px(15), dp2px(15));
        mTvContent.setMinHeight(dp2px(68));
        mLlContainer.addView(mTvContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mVLineHorizontal = new View(mContext);
        mLlContainer.addView(mVLineHorizontal, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mTvBtnLeft = createButton();
        mVLineVertical = new View(mContext);
        mTvBtnRight = createButton();
        buttons.addView(mTvBtnLeft, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        buttons.addView(mVLineVertical, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mTvBtnRight, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlContainer.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mLlContainer;
    }

    /**
     * The buttons get no background here, so they show no pressed state. The library's dialog
     * gives its buttons selector backgrounds that show a pressed color and follow the rounded
     * corners.
     */
    private TextView createButton() {
        TextView button = new TextView(mContext);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        return button;
    }

    @Override
    public void setUiBeforShow() {
        mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, dp2px(mCornerRadius)));
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mTvContent.setGravity(mContentGravity);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        mVLineHorizontal.setBackgroundColor(mDividerColor);
        mVLineVertical.setBackgroundColor(mDividerColor);

        mTvBtnLeft.setText(mBtnLeftText);
        mTvBtnLeft.setTextColor(mBtnLeftTextColor);
        mTvBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnLeftTextSize);
        mTvBtnRight.setText(mBtnRightText);
        mTvBtnRight.setTextColor(mBtnRightTextColor);
        mTvBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnRightTextSize);

        mTvBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnLeftClickL != null) {
                    mOnBtnLeftClickL.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        mTvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnRightClickL != null) {
                    mOnBtnRightClickL.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        mContentTextColor = contentTextColor;
        return this;
    }

    public NormalDialog contentTextSize(float contentTextSize) {
        mContentTextSize = contentTextSize;
        return this;
    }

    /** Left then right button text colors. */
    public NormalDialog btnTextColor(int... btnTextColors) {
        // No length check here. An empty array changes nothing and values past the second are
        // dropped, whereas the library's dialog throws IllegalStateException unless one to three
        // colors are given.
        if (btnTextColors.length > 0) {
            mBtnLeftTextColor = btnTextColors[0];
        }
        if (btnTextColors.length > 1) {
            mBtnRightTextColor = btnTextColors[1];
        }
        return this;
    }

    /** Left then right button text sizes (sp). */
    public NormalDialog btnTextSize(float... btnTextSizes) {
        // As with btnTextColor, an empty array is ignored here and extra sizes are dropped,
        // whereas the library throws IllegalStateException outside one to three values.
        if (btnTextSizes.length > 0) {
            mBtnLeftTextSize = btnTextSizes[0];
        }
        if (btnTextSizes.length > 1) {
            mBtnRightTextSize = btnTextSizes[1];
        }
        return this;
    }

    public NormalDialog bgColor(int bgColor) {
        mBgColor = bgColor;
        return this;
    }

    /** Corner radius in dp. */
    public NormalDialog cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    /** Listeners of the left and the right button. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // No length check here either. Passing no listeners leaves both buttons closing the
        // dialog, and any third listener is dropped. The library throws IllegalStateException
        // unless one to three listeners are given.
        if (onBtnClickLs.length > 0) {
            mOnBtnLeftClickL = onBtnClickLs[0];
        }
        if (onBtnClickLs.length > 1) {
            mOnBtnRightClickL = onBtnClickLs[1];
        }
    }
}
