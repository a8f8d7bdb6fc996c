/*
 * Stand-in for TakePhoto (com.jph.takephoto.app.TakePhotoImpl); not the real library.
 * Starts the system gallery (ACTION_PICK) or camera (ACTION_IMAGE_CAPTURE), turns the answer into a
 * file path (copying a content:// image into the cache when it has no path), optionally compresses it
 * (CompressConfig: longest side at most maxPixel, file at most maxSize bytes, EXIF rotation corrected
 * when TakePhotoOptions asks) on a background thread, and reports to the TakeResultListener.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.PermissionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_FROM_GALLERY = 0x3101;
    private static final int RC_PICK_FROM_CAPTURE = 0x3102;
    private static final String KEY_OUT_PUT_URI = "takephoto_outPutUri";

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;
    private Uri outPutUri;
    private PermissionManager.TPermissionType permissionType;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Set by TakePhotoInvocationHandler: a pick waits while permissions are being asked. */
    public void permissionNotify(PermissionManager.TPermissionType type) {
        this.permissionType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_PUT_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_PUT_URI, outPutUri);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onPickFromGallery() {
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, RC_PICK_FROM_GALLERY);
        } catch (Exception e) {
            listener.takeFail(null, "没有可用的相册");
        }
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        this.outPutUri = outPutUri;
        Uri target = outPutUri;
        if ("file".equals(outPutUri.getScheme())) {
            File file = new File(outPutUri.getPath());
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                target = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                target = outPutUri; // no FileProvider declared for this path
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, RC_PICK_FROM_CAPTURE);
        } catch (Exception e) {
            listener.takeFail(null, "没有可用的相机");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_GALLERY && requestCode != RC_PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        String path;
        boolean fromCamera = requestCode == RC_PICK_FROM_CAPTURE;
        try {
            path = fromCamera ? uriToPath(outPutUri) : uriToPath(data == null ? null : data.getData());
        } catch (IOException e) {
            path = null;
        }
        if (path == null || !new File(path).exists()) {
            listener.takeFail(TResult.of(TImage.of(path)), "获取图片失败");
            return;
        }
        TImage image = TImage.of(path);
        // Without a CompressConfig, this stub hands over the picked file unchanged, so the image
        // correction asked for in TakePhotoOptions is skipped. The TakePhoto library rotates a
        // camera photo by its EXIF orientation even when no compression is set.
        if (compressConfig == null) {
            listener.takeSuccess(TResult.of(image));
        } else {
            compress(image, fromCamera);
        }
    }

    private String uriToPath(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
            // no DATA column: copy below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File copy = new File(dir, System.currentTimeMillis() + ".jpg");
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            return null;
        }
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return copy.getAbsolutePath();
    }

    private void compress(final TImage image, final boolean fromCamera) {
        final ProgressDialog dialog = showCompressDialog && !activity.isFinishing()
                ? ProgressDialog.show(activity, null, "正在压缩照片...", true, false) : null;
        final Handler main = new Handler(Looper.getMainLooper());
        final boolean correct = takePhotoOptions != null && takePhotoOptions.isCorrectImage();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    String compressed = compressFile(image.getOriginalPath(), correct);
                    image.setCompressPath(compressed);
                    image.setCompressed(true);
                    if (!compressConfig.isEnableReserveRaw() && fromCamera) {
                        new File(image.getOriginalPath()).delete();
                    }
                } catch (Exception e) {
                    error = "压缩图片失败";
                }
                final String msg = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (msg == null) {
                            listener.takeSuccess(TResult.of(image));
                        } else {
                            listener.takeFail(TResult.of(image), msg);
                        }
                    }
                });
            }
        }, "takephoto-compress").start();
    }

    private String compressFile(String path, boolean correct) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int maxPixel = compressConfig.getMaxPixel();
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxPixel) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        if (longest > maxPixel) {
            float scale = maxPixel / (float) longest;
            matrix.postScale(scale, scale);
        }
        if (correct) {
            int degree = readDegree(path);
            if (degree != 0) {
                matrix.postRotate(degree);
            }
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bytes.writeTo(fos);
        } finally {
            fos.close();
        }
        return out.getAbsolutePath();
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
