/*
 * Lets the user view and replace three shop photos, then submit their URLs. initData shows the
 * URLs passed in the intent extras, and tapping an image records its slot in Camera_Type before
 * opening a sheet to take a photo or pick one from the gallery through TakePhoto. The compressed
 * result reaches takeSuccess, which uploads it via updateImg and stores the returned URL in that
 * slot's field. The action bar button sends all three URLs with commitData and, on success,
 * returns them to the caller with result code 17.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.utils.UploadImgUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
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
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropTransformation;

public class ShopAlbumActivity extends BaseAct implements TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto       takePhoto;
    /**
     * Set only when a permission check answers WAIT, so it can be passed to
     * PermissionManager.handlePermissionsResult once the user responds.
     */
    private InvokeParam     invokeParam;
    @Bind(R.id.img_door)
    ImageView               img_door;
    @Bind(R.id.img_interior)
    ImageView               img_interior;
    @Bind(R.id.img_yinye)
    ImageView               img_yinye;

    /**
     * Current URL for each slot; an empty string means no photo yet, and submission requires all
     * three to be non-empty. They are replaced by the intent extras in initData and later by
     * upload results.
     */
    private String          shopLogo = "", shopPicture = "", shopYingye = "";
    private Integer         Camera_Type = 0;//0 门头照 1内景照 2营业执照

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_album;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // TakePhoto restores its own state from the bundle, matching onSaveInstanceState.
        // Camera_Type is read back too, so a result arriving after recreation still lands in the
        // slot that was tapped.
        getTakePhoto().onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Camera_Type = savedInstanceState.getInt("Camera_Type", 0);
        }
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "店铺证照");
        ActionBarWhite.setRightText(this, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map reuses the same three keys that initData reads from the intent extras.
                if(!shopLogo.equals("")&&!shopPicture.equals("")&&!shopYingye.equals(""))
                {
                    Map<String, String> map = new HashMap<>();
                    map.put("shopLogo",shopLogo);
                    map.put("shopPicture",shopPicture);
                    map.put("businessLcense",shopYingye);
                    commitData(map);
                }
                else
                {
                    ToastUtils.showToast("照片不完善，请重新上传");
                }
            }
        });
        // The extras replace the empty defaults. Each non-empty URL is loaded with Glide, cropped,
        // with the shop placeholder shown while loading or on error; an empty one leaves that view
        // as laid out.
        shopLogo = getIntent().getExtras().getString("shopLogo");
        shopPicture = getIntent().getExtras().getString("shopPicture");
        shopYingye = getIntent().getExtras().getString("businessLcense");
        if(!shopLogo.equals(""))
        {
            Glide.with(getApplicationContext())
                    .load(shopLogo)
                    .placeholder(R.mipmap.img_fujin_shop)
                    .error(R.mipmap.img_fujin_shop)
                    .bitmapTransform(new CropTransformation(getApplicationContext()))
                    .into(img_door);
        }
        if(!shopPicture.equals(""))
        {
            Glide.with(getApplicationContext())
                    .load(shopPicture)
                    .placeholder(R.mipmap.img_fujin_shop)
                    .error(R.mipmap.img_fujin_shop)
                    .bitmapTransform(new CropTransformation(getApplicationContext()))
                    .into(img_interior);
        }
        if(!shopYingye.equals(""))
        {
            Glide.with(getApplicationContext())
                    .load(shopYingye)
                    .placeholder(R.mipmap.img_fujin_shop)
                    .error(R.mipmap.img_fujin_shop)
                    .bitmapTransform(new CropTransformation(getApplicationContext()))
                    .into(img_yinye);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's pending state and the tapped slot so both survive recreation while the
        // camera or gallery is open.
        getTakePhoto().onSaveInstanceState(outState);
        outState.putInt("Camera_Type", Camera_Type);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets TakePhoto turn the result into a takeSuccess, takeFail or takeCancel
        // callback.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // On WAIT the call is kept for later; the type is returned in every case.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Compression caps output at 100 * 1024 bytes and 800 pixels without keeping the raw file, and
     * the TakePhoto gallery plus image correction are enabled. This method uses the takePhoto
     * field directly, relying on initData having already called getTakePhoto.
     */
    void initCameraData() {
        //压缩
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(compressConfig, true);

        //Photo prams
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Creates the instance once, wrapping TakePhotoImpl with TakePhotoInvocationHandler so its
     * calls pass through invoke for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    /**
     * The slot is recorded before the sheet opens because takeSuccess reads Camera_Type later to
     * pick the field and view: img_door is 0, img_interior is 1 and img_yinye is 2.
     */
    @OnClick({R.id.img_door, R.id.img_interior, R.id.img_yinye})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.img_door:
                Camera_Type = 0;
                ActionSheetDialog();
                break;
            case R.id.img_interior:
                Camera_Type = 1;
                ActionSheetDialog();
                break;
            case R.id.img_yinye:
                Camera_Type = 2;
                ActionSheetDialog();
                break;
        }
    }

    private void ActionSheetDialog() {
        final String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The capture target is a new file named by the current time in milliseconds under
                // the tyg folder of external storage, and its folder is created if needed. Only
                // the camera branch uses imageUri; the gallery branch ignores it.
                File file = new File(Environment.getExternalStorageDirectory(), "/tyg/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                initCameraData();
                switch (position) {
                    case 0:
                        takePhoto.onPickFromCapture(imageUri);
                        dialog.dismiss();
                        break;
                    case 1:
                        takePhoto.onPickFromGallery();
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Shows a loading dialog and uploads the local file. On success the returned URL goes into the
     * field for img_type, and a type other than 0 to 2 stores nothing. An empty URL only closes
     * the dialog; otherwise the local file, not the URL, is shown in imageView with the
     * add-picture placeholder. On error a toast is posted to the UI thread and the dialog closes.
     */
    private void updateImg(final Integer img_type , final String img_adress, final ImageView imageView) {
        showLoadingDialog("");
        UploadImgUtils uploadImgUtils = new UploadImgUtils();
        uploadImgUtils.uploadImage(img_adress, this, new UploadImgUtils.IObtainUrlCallback() {
            @Override
            public void success(String imageUrl) {
                switch(img_type)
                {
                    case 0:
                        shopLogo = imageUrl;
                        break;
                    case 1:
                        shopPicture = imageUrl;
                        break;
                    case 2:
                        shopYingye = imageUrl;
                        break;
                }
                if (TextUtils.isEmpty(imageUrl)) {
                    dismissLoadingDialog();
                } else {
                    Glide.with(getApplicationContext())
                            .load(img_adress)
                            .placeholder(R.mipmap.img_addpicture)
                            .error(R.mipmap.img_addpicture)
                            .bitmapTransform(new CropTransformation(getApplicationContext()))
                            .into(imageView);
                    dismissLoadingDialog();
                }
            }

            @Override
            public void error(String exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("图片获取失败，请重新获取");
                        dismissLoadingDialog();
                    }
                });
            }
        });
    }
    @Override
    public void takeSuccess(TResult result) {
        // Each slot uploads the compressed path into its own view; a Camera_Type outside 0 to 2
        // drops the result.
        switch (Camera_Type) {
            case 0:
                updateImg(0,result.getImage().getCompressPath(), img_door);
                break;
            case 1:
                updateImg(1,result.getImage().getCompressPath(), img_interior);
                break;
            case 2:
                updateImg(2,result.getImage().getCompressPath(), img_yinye);
                break;
        }
    }

    /**
     * Failures and cancellations are ignored, so the slot keeps its previous URL and image.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
    /**
     * Sends the map with the shop id, chosen identity and user id from UserManager. On success the
     * three current URLs are put on the launching intent as data_ extras and returned with result
     * code 17 before finishing; on error the message goes to UserLoginManager. Both callbacks do
     * nothing once the activity is finishing.
     */
    private void commitData(Map<String, String> map) {
        UserService mUserService = new UserService();
        mUserService.doUpdateShopMsg(UserManager.getshopId().toString(), UserManager.getChooseIdentity().toString(),UserManager.getuserId().toString(), map, new RxSubscriber<String>(ShopAlbumActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                Intent intent = getIntent();
                intent.putExtra("data_shopLogo",shopLogo);
                intent.putExtra("data_shopPicture",shopPicture);
                intent.putExtra("data_businessLcense",shopYingye);
                setResult(17,intent);
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ShopAlbumActivity.this, message);
            }
        });
    }
}
