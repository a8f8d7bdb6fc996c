/*
 * Base Activity for pages that let the user pick an image by camera or gallery and then receive
 * its uploaded address. showSelectWayDialog records the target ImageView and starts a TakePhoto
 * pick. The result returns through onActivityResult into TakePhoto, which calls takeSuccess,
 * takeFail or takeCancel. takeSuccess uploads the compressed file with UploadImgUtils and, on the
 * UI thread, hands the address and the original target view to updateImg. Permission checks go
 * through invoke and onRequestPermissionsResult, which keep the waiting call in invokeParam.
 */
package com.nortatia.brillianceadshop.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.utils.UploadImgUtils;

import java.io.File;

/**
 * 带拍照/相册选图的页面基类：showSelectWayDialog 选图，压缩后上传七牛，得到图片地址后回调 updateImg
 */
public abstract class BaseTakePhotoAct extends BaseAct implements TakePhoto.TakeResultListener, InvokeListener {

    protected Context mContext;

    private TakePhoto takePhoto;
    /**
     * The TakePhoto call that is waiting on a permission request; invoke sets it and
     * onRequestPermissionsResult resumes it.
     */
    private InvokeParam invokeParam;
    /**
     * 当前选图要显示到的控件
     */
    private ImageView mTargetView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        // TakePhoto restores its own saved state from the bundle here, the counterpart of
        // onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * 图片上传成功后回调
     *
     * @param imgUrl    上传后的图片地址
     * @param imageView showSelectWayDialog 传入的控件
     */
    protected abstract void updateImg(String imgUrl, ImageView imageView);

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The invocation handler wraps the implementation so that each TakePhoto method first
            // passes through invoke for a permission check. It is built on first use and reused
            // afterwards.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 选择拍照或相册
     */
    public void showSelectWayDialog(ImageView imageView) {
        mTargetView = imageView;
        final String[] stringItems = {getString(R.string.take_picture), getString(R.string.photo)};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Compression and options are applied again before every pick, whichever item was
                // chosen.
                initCameraData();
                if (position == 0) {
                    // Position 0 is the camera item. The photo is written to a timestamped png in
                    // a tyg folder on external storage, and the folder is created first if it is
                    // missing.
                    File file = new File(Environment.getExternalStorageDirectory(), "/tyg/" + System.currentTimeMillis() + ".png");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    getTakePhoto().onPickFromCapture(Uri.fromFile(file));
                } else {
                    getTakePhoto().onPickFromGallery();
                }
            }
        });
    }

    private void initCameraData() {
        // Limits compressed output to 100 * 1024 = 102400 bytes and 800 pixels, and does not keep
        // the uncompressed file.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).enableReserveRaw(false).create();
        getTakePhoto().onEnableCompress(config, true);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        getTakePhoto().setTakePhotoOptions(builder.create());
    }

    @Override
    public void takeSuccess(TResult result) {
        // Copies the target now because the upload finishes later, and another showSelectWayDialog
        // call could change mTargetView in the meantime.
        final ImageView imageView = mTargetView;
        showLoadingDialog("");
        // Uploads the compressed file, not the original. Both callbacks switch to the UI thread
        // with runOnUiThread before touching dialogs or views.
        new UploadImgUtils().uploadImage(result.getImage().getCompressPath(), this, new UploadImgUtils.IObtainUrlCallback() {
            @Override
            public void success(final String imageUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // Dismisses the loading dialog first. If the page is already finishing,
                        // the address is dropped instead of being passed to updateImg.
                        if (isFinishing()) {
                            return;
                        }
                        updateImg(imageUrl, imageView);
                    }
                });
            }

            @Override
            public void error(String exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        ToastUtils.showToast("图片上传失败，请重新选择");
                    }
                });
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showToast("图片获取失败，请重新获取");
    }

    /**
     * Cancelling leaves the target view unchanged and shows no message.
     */
    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is remembered, because only then must the call be resumed after the
        // user answers the permission prompt.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are handled only by the superclass.
        if (requestCode == PermissionManager.PERMISSION_REQUEST_TAKE_PHOTO) {
            PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results reach TakePhoto here, and TakePhoto then calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
