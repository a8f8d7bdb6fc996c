/*
 * Stand-in for FlycoDialog (com.flyco.dialog.utils.CornerUtils); not the real library.
 */
package com.flyco.dialog.utils;

import android.graphics.drawable.GradientDrawable;

public class CornerUtils {

    /** A filled rectangle of the color with rounded corners of the radius (px). */
    public static GradientDrawable cornerDrawable(int bgColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(bgColor);
        return drawable;
    }
}
