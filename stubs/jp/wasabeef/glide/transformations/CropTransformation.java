/*
 * Stand-in for glide-transformations for Glide 3 (jp.wasabeef.glide.transformations.CropTransformation);
 * not the real library. Scales the bitmap to cover the target size and crops its centre to that size
 * (the size Glide asks for; the bitmap's own size when Glide asks for the original).
 */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CropTransformation extends BitmapTransformation {

    public CropTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = outWidth > 0 ? outWidth : source.getWidth();
        int height = outHeight > 0 ? outHeight : source.getHeight();

        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        bitmap.eraseColor(0);
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = (width - scaledWidth) / 2;
        float top = (height - scaledHeight) / 2;
        RectF target = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        new Canvas(bitmap).drawBitmap(source, null, target, new Paint(Paint.FILTER_BITMAP_FLAG));
        return bitmap;
    }

    @Override
    public String getId() {
        return "CropTransformation(CENTER)";
    }
}
