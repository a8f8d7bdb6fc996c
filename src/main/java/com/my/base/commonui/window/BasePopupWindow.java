/*
 * Base for popups shown over a BaseActivity: the subclass builds its PopupWindow in initWindow,
 * which getWindow calls on the first show and caches in window. isShowing and dismiss read the
 * field directly, so before any show they report false and do nothing.
 */
package com.my.base.commonui.window;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.my.base.commonui.base.BaseActivity;

/**
 * 弹窗基类：子类在 initWindow 中创建 PopupWindow，首次显示时才创建
 */
public abstract class BasePopupWindow {

    protected BaseActivity activity;
    protected PopupWindow window;

    public BasePopupWindow(BaseActivity activity) {
        this.activity = activity;
    }

    protected abstract PopupWindow initWindow();

    private PopupWindow getWindow() {
        if (window == null) {
            // initWindow runs at most once per instance as long as it returns a non-null window.
            window = initWindow();
        }
        return window;
    }

    /**
     * 显示在 anchor 下方
     */
    public void showAsDropDown(View anchor) {
        getWindow().showAsDropDown(anchor);
    }

    public void showAtLocation(View parent, int x, int y) {
        // With Gravity.NO_GRAVITY, x and y are taken as offsets from the top-left of the window
        // that holds parent.
        getWindow().showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
