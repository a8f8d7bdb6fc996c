/*
 * Stand-in for FlycoDialog (com.flyco.dialog.widget.base.BaseDialog); not the real library.
 * A Dialog whose window fills the screen; the subclass's view (onCreateView) is centred in it and sized
 * by widthScale/heightScale of the screen, touching outside it cancels, and show/dismiss animations
 * play on it.
 */
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    /** The whole window; touching it outside the content cancels. */
    protected FrameLayout mLlTop;
    /** Holds the subclass's view, sized by the scales. */
    protected FrameLayout mLlControlHeight;
    protected float mWidthScale = 1;
    protected float mHeightScale;
    protected boolean mIsPopupStyle;
    private boolean mDimEnabled = true;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mIsDismissAnim;

    public BaseDialog(Context context) {
        this(context, false);
    }

    public BaseDialog(Context context, boolean isPopupStyle) {
        super(context);
        mContext = context;
        mIsPopupStyle = isPopupStyle;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return self();
    }

    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return self();
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return self();
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return self();
    }

    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return self();
    }

    /** Where the content sits in the window. */
    protected int contentGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLlTop = new FrameLayout(mContext);
        mLlControlHeight = new FrameLayout(mContext);
        mLlControlHeight.setClickable(true);
        View content = onCreateView();
        mLlControlHeight.addView(content);
        mLlTop.addView(mLlControlHeight, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity()));
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelable && mCanceledOnTouchOutside) {
                    dismiss();
                }
            }
        });
        setContentView(mLlTop, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
        Window window = getWindow();
        if (window != null) {
            if (mDimEnabled && !mIsPopupStyle) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mLlControlHeight.getLayoutParams();
        lp.width = mWidthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (mDisplayMetrics.widthPixels * mWidthScale);
        if (mHeightScale == 0) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (mHeightScale == 1) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = (int) (mDisplayMetrics.heightPixels * mHeightScale);
        }
        View content = mLlControlHeight.getChildAt(0);
        if (content != null && (lp.width != ViewGroup.LayoutParams.WRAP_CONTENT || lp.height != ViewGroup.LayoutParams.WRAP_CONTENT)) {
            ViewGroup.LayoutParams clp = content.getLayoutParams();
            if (lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                clp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                clp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            content.setLayoutParams(clp);
        }
        mLlControlHeight.setLayoutParams(lp);
        if (mShowAnim != null) {
            mShowAnim.listener(null).playOn(mLlControlHeight);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        mCancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    /** Shows the dialog with the given window animation style. */
    public void show(int animStyle) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(animStyle);
        }
        show();
    }

    @Override
    public void dismiss() {
        dismissWithAnim();
    }

    /** Plays the dismiss animation, if any, then closes the dialog. */
    protected void dismissWithAnim() {
        if (mDismissAnim == null || mLlControlHeight == null || !isShowing()) {
            superDismiss();
            return;
        }
        if (mIsDismissAnim) {
            return;
        }
        mIsDismissAnim = true;
        mDismissAnim.listener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsDismissAnim = false;
                superDismiss();
            }
        }).playOn(mLlControlHeight);
    }

    public void superDismiss() {
        super.dismiss();
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
