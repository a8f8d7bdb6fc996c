/*
 * Static helpers that fill in a white title bar already present in an activity or fragment layout.
 * Each helper looks up a view by a fixed id, sets its image or text, makes it visible and attaches
 * a click handler. The activity variants search the whole window through findViewById, while the
 * fragment variants search only the given root view. No state is kept between calls, so they can
 * be called in any order once the layout is in place. If an id is missing from the layout,
 * findViewById returns null and the next call on that view throws.
 */
package com.my.base.commonui.actionbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.base.commonui.R;

public class ActionBarWhite {

    /**
     * 显示返回按钮
     *
     * @param activity
     */
    public static void showBack(final Activity activity) {
        // The listener goes on the rl_white_back container rather than on the icon, so the
        // container's whole area finishes the activity.
        RelativeLayout rl_white_back = activity.findViewById(R.id.rl_white_back);
        ImageView backIv = activity.findViewById(R.id.backIv_white);
        backIv.setVisibility(View.VISIBLE);

        backIv.setBackgroundResource(R.mipmap.back_balck_n);
        rl_white_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * 显示返回按钮 带点击监听器
     *
     * @param activity
     */
    public static void showBack(final Activity activity, View.OnClickListener onClickListener) {
        RelativeLayout rl_white_back = activity.findViewById(R.id.rl_white_back);
        ImageView backIv = activity.findViewById(R.id.backIv_white);
        backIv.setVisibility(View.VISIBLE);

        backIv.setBackgroundResource(R.mipmap.back_balck_n);
        // A null listener falls back to finishing the activity, which makes this overload act like
        // the one-argument version in that case.
        if (onClickListener == null)
            rl_white_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        else {
            rl_white_back.setOnClickListener(onClickListener);
        }
    }

    /**
     * 显示下拉箭头 带点击事件
     *
     * @param activity
     * @param listener
     */
    public static void showDownArrow(final Activity activity, View.OnClickListener listener) {
        ImageView iv_down = activity.findViewById(R.id.iv_down);
        // Only the arrow is made visible; the click handler goes on the rl_title_down layout, and
        // the title text is left unchanged.
        RelativeLayout rl_title_down = activity.findViewById(R.id.rl_title_down);
        iv_down.setVisibility(View.VISIBLE);
        rl_title_down.setOnClickListener(listener);
    }


    /**
     * 设置标题
     *
     * @param activity
     * @param text
     */
    public static void setTitle(Activity activity, String text) {
        TextView txt_title = activity.findViewById(R.id.txt_title_white);
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(text);
    }

    /**
     * 设置右侧文字
     *
     * @param activity
     * @param text
     * @param listener
     */
    public static void setRightText(Activity activity, String text, View.OnClickListener listener) {
        TextView txt_screen = activity.findViewById(R.id.txt_right_white);
        // The text is set before the view is shown, so it never appears with stale text.
        txt_screen.setText(text);
        txt_screen.setVisibility(View.VISIBLE);
        txt_screen.setOnClickListener(listener);
    }


    /**
     * 隐藏右侧文字
     *
     * @param activity
     */
    public static void setRightText(Activity activity) {
        TextView txt_screen = activity.findViewById(R.id.txt_right_white);
        // This overload shares its name with the three-argument setter but hides the view instead.
        // It keeps the earlier text and listener.
        txt_screen.setVisibility(View.GONE);
    }

    //右侧文字变化
    public static void setRightTextchange(Activity activity, String text, String color, boolean isbg, View.OnClickListener listener) {
        // The text currently in the view stays as it is; only visibility and the click handler
        // change.
        TextView txt_screen = activity.findViewById(R.id.txt_right_white);
        txt_screen.setVisibility(View.VISIBLE);
        txt_screen.setOnClickListener(listener);
    }

    /**
     * 显示右侧图片
     *
     * @param activity
     * @param listener
     */
    public static void setRightIv1(Activity activity, View.OnClickListener listener) {
        ImageView iv_right1 = activity.findViewById(R.id.iv_right1_white);
        // Both right-side icons get the same icon_back image, so a different picture has to be set
        // after this call.
        iv_right1.setBackgroundResource(R.mipmap.icon_back);
        iv_right1.setVisibility(View.VISIBLE);
        iv_right1.setOnClickListener(listener);
    }

    /**
     * 显示右侧图片
     *
     * @param activity
     * @param listener
     */
    public static void setRightIv2(Activity activity, View.OnClickListener listener) {
        ImageView iv_right2 = activity.findViewById(R.id.iv_right2_white);
        iv_right2.setBackgroundResource(R.mipmap.icon_back);
        iv_right2.setVisibility(View.VISIBLE);
        iv_right2.setOnClickListener(listener);
    }

    /**
     * 显示fragment返回按钮
     *
     * @param view
     * @param listenener
     */
    public static void showFragmentBack(View view, View.OnClickListener listenener) {
        // Unlike the activity version, the listener goes on the icon itself and there is no
        // default action. A null listener therefore leaves the icon with no click handler.
        ImageView backIv = view.findViewById(R.id.backIv_white);
        backIv.setBackgroundResource(R.mipmap.back_balck_n);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(listenener);
    }

    /**
     * 设置fragment的标题
     *
     * @param view
     * @param text
     */
    public static void setFragmentTitle(View view, String text) {
        // This searches only inside the given fragment view, so the title bar must be part of that
        // view's hierarchy.
        TextView txt_title = view.findViewById(R.id.txt_title_white);
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(text);
    }

    /**
     * 设置fragment右侧文字
     *
     * @param view
     * @param text
     * @param listener
     */
    public static void setFragmentRightText(View view, String text, View.OnClickListener listener) {
        // This mirrors setRightText for activities but searches only the fragment's view.
        TextView txt_screen = view.findViewById(R.id.txt_right_white);
        txt_screen.setText(text);
        txt_screen.setVisibility(View.VISIBLE);
        txt_screen.setOnClickListener(listener);
    }

    /**
     * 显示fragment右侧图片
     *
     * @param view
     * @param listener
     */
    public static void setFragmentRightIv1(View view, View.OnClickListener listener) {
        ImageView iv_right1 = view.findViewById(R.id.iv_right1_white);
        iv_right1.setBackgroundResource(R.mipmap.icon_back);
        iv_right1.setVisibility(View.VISIBLE);
        iv_right1.setOnClickListener(listener);
    }

    /**
     * 显示fragment右侧图片
     *
     * @param view
     * @param listener
     */
    public static void setFragmentRightIv2(View view, View.OnClickListener listener) {
        // This reuses the same icon_back image as the other right-side icons.
        ImageView iv_right2 = view.findViewById(R.id.iv_right2_white);
        iv_right2.setBackgroundResource(R.mipmap.icon_back);
        iv_right2.setVisibility(View.VISIBLE);
        iv_right2.setOnClickListener(listener);
    }
}
