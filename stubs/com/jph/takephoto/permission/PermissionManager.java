/*
 * Stand-in for TakePhoto (com.jph.takephoto.permission.PermissionManager); not the real library.
 * Picking needs storage permission (before Android 13) and, for a photo, the camera permission;
 * missing ones are asked for, and the held call is replayed once they are granted.
 */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class PermissionManager {

    public static final int PERMISSION_REQUEST_TAKE_PHOTO = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED
    }

    private static boolean granted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String name = method.getName();
        boolean capture = "onPickFromCapture".equals(name);
        if (!capture && !"onPickFromGallery".equals(name)) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        // From Android 13 the storage permission no longer exists for apps; the picker needs none.
        boolean storageGranted = Build.VERSION.SDK_INT >= 33
                || granted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean cameraGranted = !capture || granted(activity, Manifest.permission.CAMERA);
        if (storageGranted && cameraGranted) {
            return TPermissionType.GRANTED;
        }
        ArrayList<String> permissions = new ArrayList<>();
        if (!storageGranted) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!cameraGranted) {
            permissions.add(Manifest.permission.CAMERA);
        }
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]),
                PERMISSION_REQUEST_TAKE_PHOTO);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_TAKE_PHOTO) {
            return TPermissionType.WAIT;
        }
        boolean cameraGranted = true;
        boolean storageGranted = true;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraGranted = false;
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                    storageGranted = false;
                }
            }
        }
        if (cameraGranted && storageGranted) {
            return TPermissionType.GRANTED;
        }
        if (storageGranted) {
            return TPermissionType.ONLY_CAMERA_DENIED;
        }
        return cameraGranted ? TPermissionType.ONLY_STORAGE_DENIED : TPermissionType.DENIED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        String tip = null;
        switch (type) {
            case DENIED:
                tip = "没有相机和存储权限，无法选择照片";
                break;
            case ONLY_CAMERA_DENIED:
                tip = "没有相机权限，无法拍照";
                break;
            case ONLY_STORAGE_DENIED:
                tip = "没有存储权限，无法选择照片";
                break;
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                    } catch (Exception e) {
                        listener.takeFail(null, "选择照片失败");
                    }
                }
                break;
            default:
                break;
        }
        if (tip != null) {
            listener.takeFail(null, tip);
            Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
        }
    }
}
