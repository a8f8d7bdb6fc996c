package com.nortatia.brillianceadshop.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.my.base.commonui.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * 视频封面
 */
public class ThumbnailUtil {

    /**
     * 取视频（本地路径或网址）的第一帧，存成缓存目录里的 jpg。
     *
     * @return 图片路径；取不到时为 null
     */
    public static String getVideoThumbnail(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoPath);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null) {
            return null;
        }
        File file = new File(BaseApplication.getBaseApplicationContext().getCacheDir(),
                "video_thumb_" + Math.abs(videoPath.hashCode()) + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
