/*
 * Decodes a drawable resource as RGB_565, two bytes per pixel with no alpha, so a 1000×1000 image
 * takes about 2 MB instead of 4 MB. BitmapFactory returns null if decoding fails.
 */
package com.my.base.commonui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * 以 RGB_565 解码资源图片，约为默认解码一半的内存
     */
    public static Bitmap compressImage(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
