/*
 * Shows and edits a shop's profile: logo, name, number, phone, level, shipping rule, industry
 * category, address, label and discount. On creation it starts two server requests, getShopPostage
 * for the shipping rule and getData for the profile, and chooses visible rows from
 * UserManager.getChooseIdentity(). Row taps go through onClick, which opens editor screens with
 * request codes. onActivityResult pairs each request code with its expected result code and copies
 * the returned value into that row. The logo path runs ActionSheetDialog, a TakePhoto capture or
 * gallery pick, takeSuccess, the updateImg upload and commitData. The shipping state in mailType,
 * enoughAmount and singleSalePostage is shared by the server load, FreightSettingActivity's result
 * and the extras sent to it.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.activation.ActivationActivity;
import com.nortatia.brillianceadshop.activity.home.activation.MapActivity;
import com.nortatia.brillianceadshop.activity.login.ownercertification.ShopClassificationActivity;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.FreightEvent;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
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
import com.my.base.commonui.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 店铺管理
 */

public class ShopManagementActivity extends BaseAct implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Filled by the generated ViewBinder from activity_shop_management. Each is null before
     * binding and after unbind.
     */
    @Bind(R.id.img_shop_logo)
    ImageView img_shop_logo;
    @Bind(R.id.img_shoplogo_right)
    ImageView img_shoplogo_right;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.img_shopname_right)
    ImageView img_shopname_right;
    @Bind(R.id.tv_shop_num)
    TextView tv_shop_num;
    @Bind(R.id.rl_shop_phone)
    RelativeLayout rl_shop_phone;
    @Bind(R.id.tv_shop_phone)
    TextView tv_shop_phone;
    @Bind(R.id.img_shopphone_right)
    ImageView img_shopphone_right;
    @Bind(R.id.img_shop_level)
    ImageView img_shop_level;
    @Bind(R.id.rl_shop_postage)
    RelativeLayout rl_shop_postage;
    @Bind(R.id.tv_shop_postage)
    TextView tv_shop_postage;
    @Bind(R.id.rl_shop_classification)
    RelativeLayout rl_shop_classification;
    @Bind(R.id.tv_shop_classification)
    TextView tv_shop_classification;
    @Bind(R.id.rl_shop_address)
    RelativeLayout rl_shop_address;
    @Bind(R.id.tv_shop_address)
    TextView tv_shop_address;
    @Bind(R.id.rl_shop_label)
    RelativeLayout rl_shop_label;
    @Bind(R.id.tv_shop_label)
    TextView tv_shop_label;
    @Bind(R.id.rl_shop_bobao)
    RelativeLayout rl_shop_bobao;
    @Bind(R.id.rl_shop_discount)
    View viewShopDiscount;
    @Bind(R.id.tv_shop_discount)
    TextView textShopDiscount;
    @Bind(R.id.image_address_right)
    ImageView imageAddressRight;

    /**
     * RSCODE is the name editor's request code and also the result code expected back from
     * ChangeActivity for the name, phone and label edits. RSCODE2 is the phone editor's request
     * code. A phone edit therefore arrives as requestCode 18 with resultCode 17.
     */
    private final int RSCODE = 17;
    private final int RSCODE2 = 18;
    /**
     * REQUEST_SHOP_DISCOUNT is the request code of the label editor. REQUEST_SHOP_class and
     * REQUEST_SHOP_POSTAGE are also checked as result codes, so their values must match what those
     * screens return.
     */
    private final int REQUEST_SHOP_MAP = 10013;
    private final int REQUEST_SHOP_DISCOUNT = 10014;
    private final int REQUEST_SHOP_class = 10015;
    private final int REQUEST_SHOP_POSTAGE = 10016;
    /**
     * Last FreightEvent returned by FreightSettingActivity. It is only handed on to
     * setFreightResult.
     */
    private FreightEvent saveEvent;
    /**
     * Created lazily by getTakePhoto. initCameraData and the dialog read this field directly,
     * which relies on initData having called getTakePhoto first.
     */
    private TakePhoto takePhoto;
    /**
     * Set only when invoke gets a WAIT result, so onRequestPermissionsResult can resume that
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * -1 means no shipping rule has been loaded yet, and onClick ignores the postage row until a
     * real type arrives. The types handled here are 1, 2, 3 and 5.
     */
    private int mailType = -1;
    /**
     * Free-shipping order threshold. It is only assigned for mailType 3.
     */
    private double enoughAmount;
    /**
     * Per-order fee, assigned for mailType 3 and 5. initData treats 0.0 as not set. Types 1 and 2
     * leave this and enoughAmount at their previous values.
     */
    private double singleSalePostage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_management;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come first so the TakePhoto instance exists and restores any saved capture state
        // before a dialog can use takePhoto.
        getTakePhoto().onCreate(savedInstanceState);
        ActionBarWhite.showBack(ShopManagementActivity.this);
        // Both requests complete asynchronously. The identity switch below runs without waiting
        // for either of them.
        getShopPostage();
        // Identity 0 gets the basic-info title plus phone, category, address, label and discount
        // rows. Identities 1, 2 and 3 get the shop-management title with differing rows. Any other
        // value sets no title and keeps the layout's own visibility.
        switch (UserManager.getChooseIdentity()) {
            case 0:
                ActionBarWhite.setTitle(ShopManagementActivity.this, "基本信息");
                rl_shop_phone.setVisibility(View.VISIBLE);
                rl_shop_classification.setVisibility(View.VISIBLE);
                rl_shop_address.setVisibility(View.VISIBLE);
                rl_shop_label.setVisibility(View.VISIBLE);
                viewShopDiscount.setVisibility(View.VISIBLE);
                break;
            case 1:
                ActionBarWhite.setTitle(ShopManagementActivity.this, getString(R.string.shop_managements));
                rl_shop_bobao.setVisibility(View.VISIBLE);
                rl_shop_postage.setVisibility(View.VISIBLE);
                rl_shop_address.setVisibility(View.VISIBLE);
                viewShopDiscount.setVisibility(View.GONE);
                // Reads singleSalePostage as it stands at this moment. When getShopPostage's
                // callback arrives, it overwrites this text for types 1, 2, 3 and 5.
                if (singleSalePostage != 0.0) {
                    tv_shop_postage.setText(MathUtils.formatDoubleToInt(singleSalePostage));
                } else {
                    tv_shop_postage.setText("未设置");
                }
                break;
            case 2:
                ActionBarWhite.setTitle(ShopManagementActivity.this, getString(R.string.shop_managements));
                rl_shop_bobao.setVisibility(View.VISIBLE);
                rl_shop_phone.setVisibility(View.VISIBLE);
                // Identity 2 hides the logo, name and phone arrows. onClick likewise ignores logo
                // and name taps for identities 2 and 3.
                img_shoplogo_right.setVisibility(View.GONE);
                img_shopname_right.setVisibility(View.GONE);
                img_shopphone_right.setVisibility(View.GONE);
                viewShopDiscount.setVisibility(View.GONE);
                if (singleSalePostage != 0.0) {
                    tv_shop_postage.setText(MathUtils.formatDoubleToInt(singleSalePostage));
                } else {
                    tv_shop_postage.setText("未设置");
                }
                break;
            case 3:
                ActionBarWhite.setTitle(ShopManagementActivity.this, getString(R.string.shop_managements));
                // Identity 3 hides the phone row and the row that opens VoiceSettingActivity, as
                // well as the logo and name arrows.
                rl_shop_bobao.setVisibility(View.GONE);
                rl_shop_phone.setVisibility(View.GONE);
                img_shoplogo_right.setVisibility(View.GONE);
                img_shopname_right.setVisibility(View.GONE);
                viewShopDiscount.setVisibility(View.GONE);
                if (singleSalePostage != 0.0) {
                    tv_shop_postage.setText(MathUtils.formatDoubleToInt(singleSalePostage));
                } else {
                    tv_shop_postage.setText("未设置");
                }
                break;
        }
        getData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its pending capture state, which onCreate in initData reads back
        // after the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 请求权限后回调的方法
     *
     * @param requestCode  是我们自己定义的权限请求码
     * @param permissions  是我们请求的权限名称数组
     * @param grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应的是权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Turns the system result into a TPermissionType and lets PermissionManager resume or drop
        // the call saved in invokeParam. This activity serves as the InvokeListener.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(ShopManagementActivity.this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the TakePhoto proxy before its methods run. WAIT means a permission
        // request is now pending, so the call is saved for onRequestPermissionsResult. Other types
        // are returned without saving anything.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private void initCameraData() {
        // Limits picked images to 100 * 1024 = 102400 bytes and an 800 max-pixel setting, without
        // keeping the raw file. It is called on every dialog tap, so these options are reapplied
        // before each pick.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, true);

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);//显示自带相册
        builder.setCorrectImage(true);//纠正旋转图片
        takePhoto.setTakePhotoOptions(builder.create());

    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in TakePhotoInvocationHandler so each TakePhoto call first
            // passes through invoke for its permission check. The instance is built once and then
            // reused.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @OnClick({R.id.rl_shop_phone, R.id.rl_shop_postage, R.id.rl_shop_classification, R.id.rl_shop_address, R.id.rl_shop_label, R.id.rl_shop_bobao, R.id.rl_shop_name, R.id.rl_shop_logo})
    void onClick(View view) {
        // Returns early when Utils.isFastClick() is false. This is a second guard on top of the
        // binder's debouncing listener.
        if (!Utils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_shop_phone://店铺电话。
                Bundle bundlePhone = new Bundle();
                bundlePhone.putString("title", "店铺电话");//标题
                bundlePhone.putString("content", tv_shop_phone.getText().toString());//内容
                bundlePhone.putString("type_key", "shopPhone");//类型
                startActivityForResult(ChangeActivity.class, bundlePhone, RSCODE2);
                break;
            case R.id.rl_shop_postage://运费信息。
                // Does nothing until a shipping rule is known. Type 3 also sends the threshold and
                // fee, type 5 sends only the fee, and other types send only mailType.
                if (mailType != -1) {
                    Intent intent = new Intent(this, FreightSettingActivity.class);
                    intent.putExtra("mailType", mailType);
                    switch (mailType) {
                        case 3:
                            intent.putExtra("money", enoughAmount);
                            intent.putExtra("postAge", singleSalePostage);
                            break;
                        case 5:
                            intent.putExtra("postAge", singleSalePostage);
                            break;
                    }
                    startActivityForResult(intent, REQUEST_SHOP_POSTAGE);
                }

                break;
            case R.id.rl_shop_classification://行业分类。
                Bundle DiscountBundle = new Bundle();
                DiscountBundle.putString("type_key", "Submitted");//类型
                startActivityForResult(ShopClassificationActivity.class, DiscountBundle, REQUEST_SHOP_class);
                break;
            case R.id.rl_shop_address://所在位置。
                // For identity 1, a missing second address detail sends the user to
                // ActivationActivity and closes this screen; if that detail is set, the tap does
                // nothing. Every other identity picks a location in MapActivity.
                if (UserManager.getChooseIdentity() == 1) {
                    if (TextUtils.isEmpty(MyApplication.userInfoModels.getAddressDetail2())) {
                        startActivity(new Intent(this, ActivationActivity.class));
                        finish();
                    }
                } else {
                    Bundle addressBundle = new Bundle();
                    addressBundle.putString("type_key", "Submitted");//类型
                    startActivityForResult(MapActivity.class, addressBundle, REQUEST_SHOP_MAP);
                }
                break;
            case R.id.rl_shop_label://店铺标签。
                Bundle bundleLabel = new Bundle();
                bundleLabel.putString("title", "店铺标签");//标题
                bundleLabel.putString("content", tv_shop_label.getText().toString());//内容
                bundleLabel.putString("type_key", "shopFeature");//类型
                // The label editor uses REQUEST_SHOP_DISCOUNT and returns RSCODE, which
                // onActivityResult matches.
                startActivityForResult(ChangeActivity.class, bundleLabel, REQUEST_SHOP_DISCOUNT);
                break;
            case R.id.rl_shop_bobao://语音播报
                startActivity(VoiceSettingActivity.class);
                break;
            case R.id.rl_shop_logo://logo
                // Identities 2 and 3 cannot change the logo or the name; their taps fall through
                // with no action.
                if (UserManager.getChooseIdentity() != 2 && UserManager.getChooseIdentity() != 3)
                    ActionSheetDialog();
                break;
            case R.id.rl_shop_name://店铺名称。
                if (UserManager.getChooseIdentity() != 2 && UserManager.getChooseIdentity() != 3) {
                    Bundle bundleName = new Bundle();
                    bundleName.putString("title", "店铺名称");//标题
                    bundleName.putString("content", tv_shop_name.getText().toString());//内容
                    bundleName.putString("type_key", "shopName");//类型
                    startActivityForResult(ChangeActivity.class, bundleName, RSCODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first so capture and gallery results reach takeSuccess or
        // takeFail. Each branch below needs both codes to match, so any other pair is ignored.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RSCODE && resultCode == RSCODE) {
            tv_shop_name.setText(data.getStringExtra("data"));
        } else if (requestCode == RSCODE2 && resultCode == RSCODE) {
            // The phone is replaced only by a non-empty value, while the name above is set
            // unconditionally.
            if (!TextUtils.isEmptys(data.getStringExtra("data"))) {
                tv_shop_phone.setText(data.getStringExtra("data"));
            }
        } else if (requestCode == REQUEST_SHOP_class && resultCode == REQUEST_SHOP_class) {
            tv_shop_classification.setText(data.getExtras().getString("data_classification"));
        } else if (requestCode == REQUEST_SHOP_MAP && resultCode == MapActivity.RESULT_CODE_MAP) {
            tv_shop_address.setText(data.getExtras().getString("data_title"));
        } else if (requestCode == REQUEST_SHOP_DISCOUNT && resultCode == RSCODE) {
            // The label needs a non-null intent and a non-empty data extra.
            if (data != null && !data.getStringExtra("data").equals("")) {
                tv_shop_label.setText((data.getStringExtra("data")));
            }
        } else if (requestCode == REQUEST_SHOP_POSTAGE && resultCode == REQUEST_SHOP_POSTAGE) {
            if (data != null) {
                // When the extra is absent, saveEvent is null and setFreightResult does nothing.
                saveEvent = (FreightEvent) data.getSerializableExtra("saveEvent");
                setFreightResult(saveEvent);
            }
        }
    }

    /**
     * Applies an edited rule the same way getShopPostage's getNext does. mailType is stored before
     * the switch, so an unknown type still updates it but leaves the text unchanged. Keep this
     * mapping in step with getNext when adding a type.
     */
    private void setFreightResult(FreightEvent saveEvent) {
        if (saveEvent != null) {
            mailType = saveEvent.getMailType();
            switch (saveEvent.getMailType()) {
                case 1://包邮
                    tv_shop_postage.setText("包邮");
                    break;

                case 2://到付
                    tv_shop_postage.setText("到付");
                    break;

                case 3://满多包邮
                    enoughAmount = saveEvent.getOrderAmount();
                    singleSalePostage = saveEvent.getSingleSalePostage();
                    tv_shop_postage.setText("满" + MathUtils.formatDoubleToInt(enoughAmount) + "包邮，不满时运费为" + MathUtils.formatDoubleToInt(singleSalePostage) + "元");
                    break;

                case 5://固定运费
                    singleSalePostage = saveEvent.getSingleSalePostage();
                    tv_shop_postage.setText("固定运费" + MathUtils.formatDoubleToInt(singleSalePostage));
                    break;
            }
        }
    }

    /**
     * 获取运费信息
     */
    private void getShopPostage() {
        // Fetches the rule for the current shop id. The isFinishing checks stop the callbacks from
        // touching views after the screen has closed.
        new ProductManageService().getShopPostage(UserManager.getshopId(), new RxSubscriber<FreightEvent>(ShopManagementActivity.this) {
            @Override
            public void getNext(FreightEvent shopPostage) {
                if (isFinishing()) return;
                mailType = shopPostage.getMailType();
                switch (mailType) {
                    case 1://包邮
                        tv_shop_postage.setText("包邮");
                        break;

                    case 2://到付
                        tv_shop_postage.setText("到付");
                        break;

                    case 3://满多包邮
                        enoughAmount = shopPostage.getOrderAmount();
                        singleSalePostage = shopPostage.getSingleSalePostage();
                        tv_shop_postage.setText("满" + MathUtils.formatDoubleToInt(enoughAmount) + "包邮，不满时运费为" + MathUtils.formatDoubleToInt(singleSalePostage) + "元");
                        break;

                    case 5://固定运费
                        singleSalePostage = shopPostage.getSingleSalePostage();
                        tv_shop_postage.setText("固定运费" + MathUtils.formatDoubleToInt(singleSalePostage));
                        break;
                }
            }

            @Override
            public void getError(String e) {
                if (isFinishing()) return;
                // Server errors are handed to the shared UserLoginManager handler. The row keeps
                // its current text, and mailType stays -1 if no load has succeeded.
                UserLoginManager.getInstance().errorMessageHandle(ShopManagementActivity.this, e);
            }
        });
    }

    /**
     * 选择照片dialog
     */
    private void ActionSheetDialog() {
        // Item position 0 takes a photo with the camera and position 1 picks from the gallery.
        final String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap builds a new file named by the current millis under a tyg folder on
                // external storage, creating the folder when needed. Only the camera branch uses
                // its Uri.
                File file = new File(Environment.getExternalStorageDirectory(), "/tyg/" + System.currentTimeMillis()
                        + ".png");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }//创建父文件夹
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
                }
                dialog.dismiss();
            }
        });
    }

    private void getData() {
        // Loads the profile and fills each row only when its value is non-empty, so layout
        // defaults and hints remain otherwise.
        new UserService().initPhysicalShop(new RxSubscriber<UserInfoModel>(ShopManagementActivity.this) {
            @Override
            public void getNext(UserInfoModel userInfoModel) {
                if (isFinishing()) return;
                if (!TextUtils.isEmpty(userInfoModel.getShopLogo())) {
                    Glide.with(getApplicationContext()).load(userInfoModel.getShopLogo()).placeholder(R.drawable.icon_gary_head).error(R.drawable.icon_gary_head)
                            .bitmapTransform(new CropCircleTransformation(getApplicationContext())).into(img_shop_logo);

                }
                if (!TextUtils.isEmpty(userInfoModel.getShopName())) {
                    tv_shop_name.setText(userInfoModel.getShopName());
                }
                if (!TextUtils.isEmptys(userInfoModel.getShopNo())) {
                    tv_shop_num.setText("" + userInfoModel.getShopNo());
                }
                if (!TextUtils.isEmptys(userInfoModel.getShopPhone())) {
                    tv_shop_phone.setText("" + userInfoModel.getShopPhone());
                }
                if (!TextUtils.isEmptys(userInfoModel.getShopLevel())) {
                    // Only levels 0 and 1 have icons. Any other level leaves the background
                    // unchanged.
                    if (userInfoModel.getShopLevel() == 0) {
                        img_shop_level.setBackgroundResource(R.drawable.icon_level_v0);
                    } else if (userInfoModel.getShopLevel() == 1) {
                        img_shop_level.setBackgroundResource(R.drawable.icon_level_v1);
                    }
                }
                if (!TextUtils.isEmptys(userInfoModel.getPhysicalLabels())) {
                    // Only the first label's name is shown as the category.
                    tv_shop_classification.setText((userInfoModel.getPhysicalLabels().get(0)).getLabelName());
                }
                // Identity 1 shows detail1 followed by detail2 and hides the arrow when detail2 is
                // set. Otherwise it shows a hint and the arrow, which matches onClick's redirect
                // to activation. Other identities show detail2 alone.
                if (UserManager.getChooseIdentity() == 1) {
                    if (TextUtils.isEmpty(userInfoModel.getAddressDetail2())) {
                        tv_shop_address.setHint("完善后才可参与抢单");
                        imageAddressRight.setVisibility(View.VISIBLE);
                    } else {
                        tv_shop_address.setText(userInfoModel.getAddressDetail1() + userInfoModel.getAddressDetail2());
                        imageAddressRight.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(userInfoModel.getAddressDetail2())) {
                        tv_shop_address.setText(userInfoModel.getAddressDetail2());
                    }
                }
                if (!TextUtils.isEmpty(userInfoModel.getShopFeature())) {
                    tv_shop_label.setText(userInfoModel.getShopFeature());
                }
                // Always set, with a percent sign appended; a discount of 85 shows as "85%".
                textShopDiscount.setText(userInfoModel.getDiscount() + "%");
            }

            @Override
            public void getError(String e) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ShopManagementActivity.this, e);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed file, not the original, and updates the logo view.
        updateImg(result.getImage().getCompressPath(), img_shop_logo);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showToast("头像设置失败，请重新获取");
    }

    @Override
    public void takeCancel() {

    }

    /**
     * 上传图片，获取图片服务器地址
     */
    private void updateImg(final String img_adress, final ImageView imageView) {
        showLoadingDialog("");
        UploadImgUtils uploadImgUtils = new UploadImgUtils();
        uploadImgUtils.uploadImage(img_adress, ShopManagementActivity.this, new UploadImgUtils.IObtainUrlCallback() {
            @Override
            public void success(String url) {
                Map<String, String> map=new HashMap<>();
                map.put("shopLogo",url);
                commitData(map);
                if (url != null && !url.equals("")) {
                    Glide.with(getApplicationContext()).load(img_adress).placeholder(R.drawable.icon_gary_head).error(R.drawable.icon_gary_head)
                            .bitmapTransform(new CropCircleTransformation(getApplicationContext())).into(imageView);
                    dismissLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void error(String e) {
                // The toast and the dialog dismissal run on the UI thread.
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

    private void commitData(Map<String, String> map) {
        // Sends the shop id, chosen identity and user id as strings along with the changed fields.
        // Success is ignored, and errors go to the shared handler unless the screen is finishing.
        new UserService().doUpdateShopMsg(UserManager.getshopId().toString(), UserManager.getChooseIdentity().toString(),
                UserManager.getuserId().toString(), map, new RxSubscriber<String>(ShopManagementActivity.this) {
                    @Override
                    public void getNext(String s) {

                    }

                    @Override
                    public void getError(String e) {
                        if (isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(ShopManagementActivity.this, e);
                    }
                });
    }
}
