/*
 * Maps a full-gift type code from 1 to 4 to its icon and to its label, and both methods use the
 * same numbering.
 */
package com.nortatia.brillianceadshop.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nortatia.brillianceadshop.R;

/**
 * 全额赠送
 */
public class FullGiftUtil {

    public static Drawable typeToDrawable(Context context, int type) {
        Drawable drawable = null;
        // Any code other than 1 to 4 leaves the result null, so callers must handle a null
        // drawable.
        if (type == 1) {
            drawable = context.getResources().getDrawable(R.drawable.image_full_gift_dp);
        } else if (type == 2) {
            drawable = context.getResources().getDrawable(R.drawable.image_full_gift_dui);
        } else if (type == 3) {
            drawable = context.getResources().getDrawable(R.drawable.image_full_gift_dyq);
        } else if (type == 4) {
            drawable = context.getResources().getDrawable(R.drawable.image_full_gift_gu);
        }
        return drawable;
    }

    public static String typeByDesc(int type) {
        String typeDesc = "";
        // Codes 1 to 4 match the icons in typeToDrawable; any other code returns an empty string.
        if (type == 1) {
            typeDesc = "共享店铺";
        } else if (type == 2) {
            typeDesc = "礼品券";
        } else if (type == 3) {
            typeDesc = "红包";
        } else if (type == 4) {
            typeDesc = "股票";
        }
        return typeDesc;
    }
}
