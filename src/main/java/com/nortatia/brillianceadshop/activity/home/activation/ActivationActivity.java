/*
 * Collects a shop's region, detailed address and an uploaded image, then either returns the
 * address to the caller or submits the whole activation to the server. The region comes from
 * MapActivity through onActivityResult, which fills the static region fields and the longitude and
 * latitude strings. The image goes through the TakePhoto wrapper, whose takeSuccess callback
 * uploads the compressed file and keeps the returned URL in imageUrl. The action bar save button
 * runs setBackResult and the next-step button runs commitInif, and each checks these shared fields
 * first. TakePhoto works only because this activity forwards its create, activity-result,
 * save-state and permission calls.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.model.msg.DisFullMsg;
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
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as TakePhoto's result listener through takeSuccess, takeFail and takeCancel, and as the
 * InvokeListener that checks permissions before TakePhoto acts.
 */
public class ActivationActivity extends BaseAct implements TakePhoto.TakeResultListener, InvokeListener {

    @Bind(R.id.tv_shop_address)
    TextView tv_shop_address;
    @Bind(R.id.img_shop_logo)
    ImageView img_shop_logo;
    @Bind(R.id.ll_linearLayout)
    LinearLayout ll_linearLayout;
    @Bind(R.id.edit_detailed_address)
    EditText editDetailedAddress;

    /**
     * Starts MapActivity, and onActivityResult uses it to pick out the map's answer.
     */
    private final int REQUEST_SHOP_MAP = 10012;
    /**
     * Holds the TakePhoto call that is waiting on a permission request, so
     * onRequestPermissionsResult can hand it back to PermissionManager.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Upload URL of the chosen image, and commitInif refuses to submit while it is empty.
     */
    private String imageUrl;

    /**
     * Both stay empty strings until the map returns, and are sent that way if it never does.
     */
    private String longitude = "";// 经度
    private String latitude = "";// 纬度
    /**
     * These are static, so a region chosen in one instance is still visible to a later instance in
     * the same process. regionCode starts at 0, which setBackResult treats as no region chosen.
     */
    private static long regionCode;
    private static String regionname;
    private static String addressDetail2;

    /**
     * Creates TakePhoto lazily, wrapped by TakePhotoInvocationHandler so its calls pass through
     * invoke for a permission check first. The activity is both its context and its result
     * listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This first call creates takePhoto, and actionSheetDialog later uses the field directly,
        // relying on it being set here.
        getTakePhoto().onCreate(savedInstanceState);
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "店铺地址");
        // Saving returns the address to the caller without uploading anything.
        ActionBarWhite.setRightText(this, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackResult();
            }
        });

    }

    @OnClick({R.id.btn_ower_next_step, R.id.img_shop_logo, R.id.ll_linearLayout, R.id.rl_shop_address})
    void onClcicks(View view) {
        switch (view.getId()) {
            case R.id.btn_ower_next_step:
                commitInif();
                break;
            case R.id.img_shop_logo:
            case R.id.ll_linearLayout:
                actionSheetDialog();
                break;
            case R.id.rl_shop_address:
                // The map's answer comes back in onActivityResult under REQUEST_SHOP_MAP.
                Bundle bundle = new Bundle();
                bundle.putString("type_key", "notSubmitted");
                startActivityForResult(MapActivity.class, bundle, REQUEST_SHOP_MAP);
                break;
        }
    }

    private void actionSheetDialog() {
        // Item order matters: position 0 captures a new picture and position 1 opens the gallery.
        final String[] stringItems = {getString(R.string.take_picture), getString(R.string.photo)};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The millisecond timestamp gives each pick a new file under /tyg/ on external
                // storage, and the folder is created on first use. Only the capture branch uses
                // imageUri.
                File file = new File(Environment.getExternalStorageDirectory(), "/tyg/" + System.currentTimeMillis() + ".png");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                final Uri imageUri = Uri.fromFile(file);
                // Compression and picker options are applied again before every capture or gallery
                // pick.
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
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. A missing name or a
     * regionCode of 0 or less fails, then an empty detailed address fails. On success the region,
     * the code as a string, the detail and the coordinates go back with RESULT_OK. For example,
     * regionCode 440100 is sent as "440100".
     */
    private void setBackResult() {
        if (TextUtils.isEmpty(regionname) || regionCode <= 0) {
            ToastUtils.showToast("请选择地区");
            return;
        }
        // Writes the static field, so the entered detail stays shared with later instances.
        addressDetail2 = editDetailedAddress.getText().toString();
        if (TextUtils.isEmpty(addressDetail2)) {
            ToastUtils.showToast("请填写详细地址");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("region", regionname);
        intent.putExtra("regionCode", String.valueOf(regionCode));
        intent.putExtra("addressDetail2", addressDetail2);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        setResult(RESULT_OK, intent);
        finish();
    }


    void initCameraData() {
        // Compressed output is capped at 100 * 1024 = 102400 bytes and 800 pixels, and the raw
        // file is not reserved.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, true);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses TakePhoto's own gallery picker and lets it correct the image's rotation.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first so capture and gallery results reach takeSuccess; the
        // map check follows.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // MapActivity answers with the request code as its result code
        if (requestCode == REQUEST_SHOP_MAP && resultCode == REQUEST_SHOP_MAP) {
            regionname = data.getExtras().getString("regionName");
            // The code arrives as a string, so a non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            regionCode = Long.parseLong(data.getExtras().getString("regionCode"));
            // The doubles become strings, so 113.25 gives "113.25", and a missing key reads as 0.0
            // and gives "0.0".
            longitude = data.getExtras().getDouble("data_longitude") + "";
            latitude = data.getExtras().getDouble("data_latitude") + "";
            LogUtils.i("XXX", "regionname" + regionname);
            tv_shop_address.setText(regionname);
        }
    }

    /**
     * Checks the region name, the detailed address and imageUrl in that order, shows a toast on
     * the first that is empty, and only then calls doactiveShop. Several arguments are passed as
     * empty strings, and regionCode is sent as text, so 0 becomes "0".
     */
    void commitInif() {


        if (TextUtils.isEmpty(regionname)) {
            ToastUtils.showToast("请选择地区");
            return;
        }
        // This local shadows the static addressDetail2, so submitting leaves the static value
        // unchanged.
        String addressDetail2 = editDetailedAddress.getText().toString();
        if (TextUtils.isEmpty(addressDetail2)) {
            ToastUtils.showToast("请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.showToast("请上传营业执照");
            return;
        }

        new FinanceService().doactiveShop(UserManager.getshopId(), UserManager.getuserId(), addressDetail2, regionCode + "",
                regionname, "", "", longitude, latitude, "", imageUrl, new RxSubscriber<String>(this) {

            @Override
            public void getNext(String s) {
                // Ignores replies that arrive after the activity is finishing, so no UI is touched
                // on a closing screen.
                if (isFinishing()) return;
                ToastUtils.showToast(getString(R.string.confirm_success));
                // Tells EventBus subscribers that activation succeeded before this screen closes.
                EventBus.getDefault().post(new DisFullMsg());
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ActivationActivity.this, message);
            }
        });
    }


    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed file rather than the raw one, and the preview is set only after
        // the upload answers.
        updateImg(result.getImage().getCompressPath(), img_shop_logo);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showToast("图片获取失败，请重新获取");
    }

    @Override
    public void takeCancel() {

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its pending state so a capture can resume after the activity is
        // recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant results into a permission type, then lets PermissionManager resume
        // or drop the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is still pending, so the call is kept until
        // onRequestPermissionsResult arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private void updateImg(final String img_adress, final ImageView imageView) {

        // The loading dialog stays up until the upload calls success or error.
        showLoadingDialog("");

        new UploadImgUtils().uploadImage(img_adress, this, new UploadImgUtils.IObtainUrlCallback() {
            @Override
            public void success(String img) {
                // imageUrl takes even an empty result, which keeps commitInif blocked. A non-empty
                // result hides the add-picture layout and shows the local file, not the uploaded
                // URL.
                imageUrl = img;
                if (!TextUtils.isEmpty(img)) {
                    ll_linearLayout.setVisibility(View.GONE);
                    Glide.with(getApplicationContext()).load(img_adress)
                            .placeholder(R.mipmap.img_addpicture)
                            .error(R.mipmap.img_addpicture)
                            .into(imageView);
                }
                dismissLoadingDialog();
            }

            @Override
            public void error(final String e) {
                // The error path switches to the UI thread before showing the toast and closing
                // the dialog.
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
}
