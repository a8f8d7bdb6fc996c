/*
 * Loads an image from the intent Uri, shrunk so neither side exceeds MAX_SIDE, and shows it in a
 * CropView with a square frame. On "确定" it cuts that square out, writes it as a JPEG into the
 * cache directory, and returns its absolute path as "output". CropView keeps the frame position in
 * bitmap pixels, maps it to the screen with the scale set in onSizeChanged, and turns finger drags
 * back into bitmap pixels. save reads getCropRect, so the crop is taken from the decoded, possibly
 * downsampled bitmap rather than from the full-size file.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.ToastUtils;

import com.nortatia.brillianceadshop.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把商品图片裁成正方形（请求 3003）：图片由 Intent 的 data（file Uri）传入，
 * 拖动方框选区域，确定后以 RESULT_OK 返回 "output"=裁剪后图片的本地路径。
 */
public class CropImageActivity extends BaseAct {

    /**
     * 读入图片的最大边长（像素），太大的图先缩小
     */
    private static final int MAX_SIDE = 1600;

    /**
     * Decoded bitmap shared by CropView, which draws it, and by save, which cuts from it; the crop
     * rectangle uses this bitmap's pixel space.
     */
    private Bitmap mBitmap;
    private CropView mCropView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "裁剪图片");

        Uri uri = getIntent().getData();
        // A missing Uri and a failed decode both show a toast and close the screen.
        mBitmap = uri == null ? null : decode(uri);
        if (mBitmap == null) {
            ToastUtils.showToast("图片读取失败");
            finish();
            return;
        }
        mCropView = new CropView(this, mBitmap);
        FrameLayout container = findViewById(R.id.view_crop);
        container.addView(mCropView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        ActionBarWhite.setRightText(this, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Decodes in two passes: the first reads only the size, the second decodes with a power-of-two
     * sample size; it returns null when a stream cannot be opened or when an IO or runtime error
     * occurs.
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
            // allocated; this stream is used up, so a new one is opened for the second pass.
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // The sample doubles until both sides divided by it fit: a 5000x3000 image gives 2500
            // at 2, still too wide, then 1250x750 at 4, so the sample is 4.
            while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
                sample *= 2;
            }
            // A fresh Options object makes the second pass decode real pixels, since
            // inJustDecodeBounds is false by default.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void save() {
        Rect rect = mCropView.getCropRect();
        // Refuses an empty rectangle so that createBitmap is never called with a zero width or
        // height.
        if (rect.width() <= 0 || rect.height() <= 0) {
            ToastUtils.showToast("裁剪失败");
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(mBitmap, rect.left, rect.top, rect.width(), rect.height());
        // The timestamp in the name gives each crop its own file.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.showToast("裁剪失败");
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only when opening and writing the file did not throw.
        Intent data = new Intent();
        data.putExtra("output", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 显示整张图片，上面一个可拖动的正方形选框（边长为图片短边）
     */
    private static class CropView extends View {
        private final Bitmap bitmap;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final Paint maskPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * 图片显示区域
         */
        private final RectF imageRect = new RectF();
        /**
         * 选框在图片上的位置（图片像素）
         */
        private float cropLeft;
        private float cropTop;
        private final int side;
        private float lastX;
        private float lastY;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            // The frame starts centred: an 800x600 bitmap gives a side of 600, cropLeft 100 and
            // cropTop 0, so only the longer axis has room to move.
            side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            cropLeft = (bitmap.getWidth() - side) / 2f;
            cropTop = (bitmap.getHeight() - side) / 2f;
            // 0x99 alpha makes a see-through black mask over the area outside the frame.
            maskPaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(3);
        }

        /**
         * Rounds the float position to whole pixels and caps right and bottom at the bitmap size,
         * so rounding can never push the rectangle past the edge.
         */
        Rect getCropRect() {
            int left = Math.round(cropLeft);
            int top = Math.round(cropTop);
            return new Rect(left, top, Math.min(left + side, bitmap.getWidth()), Math.min(top + side, bitmap.getHeight()));
        }

        /**
         * Screen pixels per bitmap pixel; it is 0 until onSizeChanged has set imageRect.
         */
        private float scale() {
            return imageRect.width() / bitmap.getWidth();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Fit-inside scale: a 1080x1500 view with an 800x600 bitmap gives min(1.35, 2.5) =
            // 1.35, so the image is shown at 1080x810 and centred with a top of 345.
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float dw = bitmap.getWidth() * scale;
            float dh = bitmap.getHeight() * scale;
            imageRect.set((w - dw) / 2f, (h - dh) / 2f, (w + dw) / 2f, (h + dh) / 2f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, paint);
            float scale = scale();
            // Converts the frame from bitmap pixels to screen coordinates by scaling and
            // offsetting by the image origin.
            float l = imageRect.left + cropLeft * scale;
            float t = imageRect.top + cropTop * scale;
            float r = l + side * scale;
            float b = t + side * scale;
            // The mask is drawn as four strips (above, below, left and right of the frame) so the
            // frame itself stays uncovered.
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, t, maskPaint);
            canvas.drawRect(imageRect.left, b, imageRect.right, imageRect.bottom, maskPaint);
            canvas.drawRect(imageRect.left, t, l, b, maskPaint);
            canvas.drawRect(r, t, imageRect.right, b, maskPaint);
            canvas.drawRect(l, t, r, b, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    // Returning true on ACTION_DOWN is what makes the view receive the following
                    // ACTION_MOVE events.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float scale = scale();
                    // Skipped before layout, when the scale is 0, so the drag is never divided by
                    // zero.
                    if (scale > 0) {
                        // The screen movement divided by the scale gives bitmap pixels: a 27 px
                        // drag at scale 1.35 moves the frame 20 px.
                        cropLeft += (event.getX() - lastX) / scale;
                        cropTop += (event.getY() - lastY) / scale;
                        // Clamping keeps the whole frame inside the bitmap; along the shorter axis
                        // the allowed range is just 0.
                        cropLeft = Math.max(0, Math.min(cropLeft, bitmap.getWidth() - side));
                        cropTop = Math.max(0, Math.min(cropTop, bitmap.getHeight() - side));
                        invalidate();
                    }
                    // The last point is updated on every move, so each step adds only the distance
                    // since the previous event.
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
