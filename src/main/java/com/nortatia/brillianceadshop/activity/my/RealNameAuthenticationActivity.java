/*
 * Drives the real-name verification screen: it asks the server for the user's status and shows one
 * of three panels (entry form, verified or pending info, failure notice). In the form the user
 * types a name and ID number and picks front and back ID photos by camera or gallery. TakePhoto
 * compresses each photo, UploadImgUtils uploads it, and the returned URL is stored. The confirm
 * button is enabled only when the name has at least 2 chars, the number at least 15, and both URLs
 * are set. Confirm validates, submits and shows a dialog. A String EventBus event
 * "RealNameAuthenticationConfirmDialog" then switches to the info panel with the name and number
 * masked. cameraType must be set before each pick so takeSuccess knows which slot to fill;
 * lifecycle, activity-result and permission callbacks are passed on to TakePhoto.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.AuthenticationModel;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.UploadImgUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.RealNameAuthenticationConfirmDialog;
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
import com.my.base.commonui.utils.IdCardUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;

import jp.wasabeef.glide.transformations.CropTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证
 */
public class RealNameAuthenticationActivity extends BaseAct implements DecimalInputTextWatcher.AfterText, TakePhoto.TakeResultListener, InvokeListener {

    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_number)
    EditText editNumber;
    @Bind(R.id.img_front)
    ImageView imgFront;
    @Bind(R.id.img_opposite)
    ImageView imgOpposite;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.view_authentication_info)
    View viewAuthenticationInfo;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_card_num)
    TextView textCardNum;
    @Bind(R.id.view_authentication)
    View viewAuthentication;
    @Bind(R.id.view_fail)
    View viewFail;
    @Bind(R.id.text_fail_reason)
    TextView textFailReason;

    /**
     * Created lazily by getTakePhoto, wrapped by TakePhotoInvocationHandler so that its calls are
     * first checked for permissions through invoke.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the call that was waiting for a permission answer; it is set in invoke and resumed in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    /**
     * Server URLs from the uploads; confirm and the enabled state of btnConfirm require both to be
     * non-empty.
     */
    private String imgFrontUrl;
    private String imgOppositeUrl;
    /**
     * 1 means the front photo is being picked, 2 the back; it is set in onClick and read in
     * takeSuccess.
     */
    private int cameraType;
    private RealNameAuthenticationConfirmDialog authenticationDialog;
    private int authenticationStatus;//0 未认证   1实名认证    2   认证中   其他 失败

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }

    /**
     * Registration and TakePhoto state restore happen before the status request, so a reply or
     * event cannot arrive at an unprepared activity.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getTakePhoto().onCreate(savedInstanceState);
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "实名认证");

        // All panel choice waits on this async reply.
        checkUserAuths();
    }

    /**
     * 验证是否有认证信息
     */
    private void checkUserAuths() {
        UserService service = new UserService();
        service.checkUserAuths(UserManager.getuserId(), UserManager.getshopId()    ,new RxSubscriber<AuthenticationModel>(this) {

            @Override
            public void getNext(AuthenticationModel model) {
                // Guards against touching views after the screen has started closing while the
                // request was in flight.
                if (isFinishing()) {
                    return;
                }
                setData(model);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(RealNameAuthenticationActivity.this, message);
            }
        });
    }

    /**
     * 设置页面数据
     */
    private void setData(AuthenticationModel data) {
        // A null model leaves the panels as the layout defines them.
        if (data == null) {
            return;
        }
        authenticationStatus = data.getAuthentication();
        if(authenticationStatus==0){//未认证
            viewAuthenticationInfo.setVisibility(View.VISIBLE);
            viewAuthentication.setVisibility(View.GONE);
            viewFail.setVisibility(View.GONE);

            // The extra argument caps the length (8 for the name, 18 for the ID). Each change
            // calls after, which recomputes whether confirm is allowed.
            editName.addTextChangedListener(new DecimalInputTextWatcher(editName, this,8));
            editNumber.addTextChangedListener(new DecimalInputTextWatcher(editNumber, this,18));
        }else if(authenticationStatus==1||authenticationStatus==2){//1实名认证 2认证中
            viewFail.setVisibility(View.GONE);
            viewAuthentication.setVisibility(View.VISIBLE);
            viewAuthenticationInfo.setVisibility(View.GONE);

            // Status 1 gets a fixed "verified" text and status 2 a resource string; both show the
            // server's name and ID only if non-empty.
            if(authenticationStatus==1){
                textStatus.setText("您已通过实名认证");
            }else{
                textStatus.setText(getString(R.string.real_name_authentication_audit));
            }

            String name = data.getRealName();
            if (!TextUtils.isEmpty(name)) {
                textName.setText(name);
            }

            String idNo = data.getIdNo();
            if (!TextUtils.isEmpty(idNo)) {
                textCardNum.setText(idNo);
            }
        }else{//失败
            // Any status other than 0, 1 or 2 lands here; the reason shown is fixed text, not
            // taken from the model.
            viewFail.setVisibility(View.VISIBLE);
            viewAuthentication.setVisibility(View.GONE);
            viewAuthenticationInfo.setVisibility(View.GONE);

            String reason="失败原因：身份证图片不清晰，请修改后重新申请";
            textFailReason.setText(reason);
        }
    }

    @OnClick({R.id.img_front_picture, R.id.img_opposite_picture, R.id.btn_apply, R.id.btn_confirm})
    public void onClick(View view) {
        // Views are told apart by id; the ids are the four bound with @OnClick and by the
        // generated binder.
        int i = view.getId();
        if (i == R.id.btn_confirm) {
            String editNameStr = editName.getText().toString();
            if (TextUtils.isEmpty(editNameStr)) {
                ToastUtils.showToast("请输入真实姓名");
                return;
            }
            // IdCardUtil performs the full format check here; the length checks in after only gate
            // the enabled state.
            boolean cardNumFormat = IdCardUtil.isValidatedAllIdCard(editNumber.getText().toString());//验证身份证
            if (!cardNumFormat) {
                ToastUtils.showToast("身份证格式不正确");
                return;
            }

            // Both photos must have finished uploading, since only a successful upload sets these
            // URLs.
            if (TextUtils.isEmpty(imgFrontUrl) || TextUtils.isEmpty(imgOppositeUrl)) {
                ToastUtils.showToast("请上传身份证照片");
                return;
            }

            userAuths();
        } else if (i == R.id.img_front_picture) {
            // The slot is recorded before the dialog opens; the photo result arrives later in
            // takeSuccess, with no view reference.
            cameraType = 1;
            selectPictureDialog();
        } else if (i == R.id.img_opposite_picture) {
            cameraType = 2;
            selectPictureDialog();
        }else if(i==R.id.btn_apply){
            // Lets a user whose request failed return to the entry form. These watchers are built
            // without a length cap.
            viewFail.setVisibility(View.GONE);
            viewAuthentication.setVisibility(View.GONE);
            viewAuthenticationInfo.setVisibility(View.VISIBLE);

            editName.addTextChangedListener(new DecimalInputTextWatcher(editName, this));
            editNumber.addTextChangedListener(new DecimalInputTextWatcher(editNumber, this));
        }
    }

    /**
     * 选择文件对话框
     */
    private void selectPictureDialog() {
        final String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                //弹出选择照片或者拍照
                final File file = new File(Environment.getExternalStorageDirectory(), "/tyg/" + System.currentTimeMillis() + ".png");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);//新建图片的保存位置
                // Compression and gallery options are set again before every pick.
                initCameraData();
                switch (position) {
                    case 0://拍照
                        // Position 0 is the first sheet item, camera capture into imageUri;
                        // position 1 opens the gallery and uses no file.
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                    case 1://相册读取照片
                        takePhoto.onPickFromGallery();
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * 获取TakePhoto实例
     */
    private TakePhoto getTakePhoto() {
        // The same instance must serve onCreate, onSaveInstanceState and onActivityResult, so it
        // is created once and then reused.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 设置相册
     */
    private void initCameraData() {
        /* 设置压缩规则：最大100kb */
        CompressConfig config = new CompressConfig.Builder().setMaxSize(102400).setMaxPixel(800).enableReserveRaw(false).create();
        // true here asks TakePhoto to show its progress while compressing.
        takePhoto.onEnableCompress(config, true);
        /* 使用TakePhoto自带相册 */
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);//设置矫正
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    public void after(String string) {
        // For example, a 2-char name with a 15-char number passes this check; a 14-char number
        // disables confirm at once.
        if (editName.getText().toString().length() < 2 || editNumber.getText().toString().length() < 15) {
            btnConfirm.setEnabled(false);
            return;
        }

        if (TextUtils.isEmpty(imgFrontUrl) || TextUtils.isEmpty(imgOppositeUrl)) {
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setEnabled(true);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file path is uploaded; upload type 0 fills the front URL and 1 the back
        // URL.
        switch (cameraType) {
            case 1:
                updateImg(0, result.getImage().getCompressPath(), imgFront);
                break;
            case 2:
                updateImg(1, result.getImage().getCompressPath(), imgOpposite);
                break;
            default:
                break;
        }
    }

    /**
     * Failures and cancels do nothing, so the earlier image and URL for that slot stay as they
     * were.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * 上传图片
     *
     * @param imgType    imgType=0  身份证正面图 imgType=1  身份证反面图
     * @param imgAddress 图片地址
     */
    private void updateImg(Integer imgType, String imgAddress, ImageView imageView) {
        // The loading dialog is dismissed in both success and error.
        showLoadingDialog("");
        UploadImgUtils uploadImgUtils = new UploadImgUtils();
        uploadImgUtils.uploadImage(imgAddress, this, new UploadImgUtils.IObtainUrlCallback() {
            @Override
            public void success(String imageUrl) {
                // imgType is an Integer, so it is unboxed here; values other than 0 or 1 store
                // nothing.
                switch (imgType) {
                    case 0:
                        imgFrontUrl = imageUrl;
                        break;
                    case 1:
                        imgOppositeUrl = imageUrl;
                        break;
                    default:
                        break;
                }
                // The local file is shown, not the uploaded URL; CropTransformation crops it to
                // the ImageView. An empty URL is still stored but not previewed.
                if (!TextUtils.isEmpty(imageUrl)) {
                    Glide.with(getApplicationContext()).load(imgAddress)
                            .placeholder(R.mipmap.img_addpicture)
                            .error(R.mipmap.img_addpicture)
                            .bitmapTransform(new CropTransformation(getApplicationContext()))
                            .into(imageView);
                }

                // Same rules as after, rerun because a finished upload can complete the
                // requirements without any text change.
                if (editName.getText().toString().length() < 2 || editNumber.getText().toString().length() < 15) {
                    btnConfirm.setEnabled(false);
                } else if (TextUtils.isEmpty(imgFrontUrl) || TextUtils.isEmpty(imgOppositeUrl)) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }

                dismissLoadingDialog();

            }

            @Override
            public void error(String exception) {
                // The error text and dismissal are posted to the UI thread because the callback
                // may arrive off it.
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
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its pending capture state so a result can still be handled if the
        // activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto reads the camera and gallery results here and then calls takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission answer is turned into a type and handled with the saved invokeParam,
        // which resumes or drops the waiting TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Only WAIT (permission still being asked) saves the call; other results go straight back
        // to the invocation handler.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(String msg) {
        // Only this exact string is handled; other String events are ignored.
        if (msg.equals("RealNameAuthenticationConfirmDialog")) {//实名认证操作对话框
            if (authenticationDialog != null) {
                authenticationDialog.dismiss();
                authenticationDialog = null;
            }

            viewFail.setVisibility(View.GONE);
            viewAuthentication.setVisibility(View.VISIBLE);
            viewAuthenticationInfo.setVisibility(View.GONE);

            String realName = editName.getText().toString();
            // Keeps the first char and adds two stars, so "张三" becomes "张**"; confirm has already
            // rejected an empty name.
            realName = realName.substring(0, 1) + "**";
            textName.setText(realName);

            String idNo = editNumber.getText().toString();
            // Keeps the first 3 and last 4 chars with 11 stars between, for
            // example 110101199001011234 becomes 110***********1234.
            idNo = idNo.substring(0, 3) + "***********" + idNo.substring(idNo.length() - 4);
            textCardNum.setText(idNo);

            // Marks the screen as verified locally, with no new status request.
            authenticationStatus = 1;
        }
    }

    /**
     * 提交实名认证
     */
    private void userAuths() {
        String realName = editName.getText().toString();
        String idNo = editNumber.getText().toString();
        UserService service = new UserService();
        // Sends both uploaded image URLs with the typed name and number; on success the
        // confirmation dialog is created once and reused.
        service.userAuths(UserManager.getuserId(), realName, idNo, imgFrontUrl, imgOppositeUrl,new RxSubscriber<AuthenticationModel>(this) {

            @Override
            public void getNext(AuthenticationModel model) {
                if (isFinishing()) {
                    return;
                }
                if (authenticationDialog == null) {
                    authenticationDialog = new RealNameAuthenticationConfirmDialog(RealNameAuthenticationActivity.this);
                }
                authenticationDialog.show();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(RealNameAuthenticationActivity.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no further events reach the destroyed views.
        EventBus.getDefault().unregister(this);
    }
}
