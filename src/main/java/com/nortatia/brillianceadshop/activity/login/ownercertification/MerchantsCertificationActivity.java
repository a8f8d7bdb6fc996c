/*
 * Collects a merchant's shop details, validates them and submits a shop application. Intent
 * extras, child-screen results from onActivityResult and uploaded photo URLs are all kept in
 * static fields. onClicks opens the child screens and photo pickers, and on the next-step button
 * checks every required value in a fixed order before settledIn posts them through LoginService.
 * Camera_Type records which of three photo slots a pick is for, takeSuccess routes the compressed
 * file to updateImg, and the upload URL fills that slot. On success the shop id and number are
 * saved and the pay-service-fee screen opens.
 */
package com.nortatia.brillianceadshop.activity.login.ownercertification;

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
import com.nortatia.brillianceadshop.activity.home.activation.MapActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ChangeActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopDescriptionActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopTimeActivity;
import com.nortatia.brillianceadshop.activity.pay.PayServiceFeeActivity;
import com.nortatia.brillianceadshop.api.service.LoginService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.ShopCertificationBean;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

/**
 * 商家申请
 */
public class MerchantsCertificationActivity extends BaseAct implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Application tag sent with the submission; it defaults to "ruzhu" and is replaced by a
     * non-empty "tag" extra.
     */
    private String mTag = "ruzhu";
    /**
     * These fields are static, so they belong to the class rather than one screen: they survive
     * the activity being recreated, and a later instance in the same process starts with whatever
     * an earlier one left until it overwrites them.
     */
    private static long userId;
    private static long regionCode;
    private static Long phone;
    private static Long commodityCategoriesId;
    private static BigDecimal longitude, latitude;
    /**
     * Hosted URLs of the business licence, shop front and interior photos, set by updateImg for
     * slots 0, 1 and 2; submission requires all three to be non-empty.
     */
    private static String img_1s = "", img_2s = "", img_3s = "";
    private static String addressDetail2;
    private static String regionname;
    private static String realName;
    private static String idNo;
    private static String idZ;
    private static String idF;
    /**
     * Category label ids as returned by the category screen; validation checks that the long copy
     * is non-empty, and the same ids joined with underscores become fulei.
     */
    private static List<String> list_physicalLabelId = new ArrayList<>();
    private static List<Long> list_physicalLabelId_long = new ArrayList<>();
    /**
     * Hours and notice stay "" unless their screens return data; shopFeature holds the shop label
     * and is required before submission, while shopNotice is optional.
     */
    private static String shopweek = "";
    private static String shoptime = "";
    private static String shopFeature = "";
    private static String shopNotice = "";

    @Bind(R.id.et_shop_phone)
    EditText et_shop_phone;

    @Bind(R.id.et_shop_name)
    EditText et_shop_name;
    @Bind(R.id.tv_shop_classification)
    TextView tv_shop_classification;
    @Bind(R.id.tv_shop_address)
    TextView tv_shop_address;
    @Bind(R.id.tv_shop_label)
    TextView tv_shop_label;
    @Bind(R.id.edit_discount)
    EditText editDiscount;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.tv_shop_announcement)
    TextView tv_shop_announcement;
    @Bind(R.id.tv_shop_time)
    TextView tv_shop_time;
    @Bind(R.id.img_business_license)
    ImageView img_business_license;
    @Bind(R.id.img_door_pic)
    ImageView img_door_pic;
    @Bind(R.id.img_img_internal_pic)
    ImageView img_img_internal_pic;
    @Bind(R.id.ll_linearLayout1)
    LinearLayout ll_linearLayout1;
    @Bind(R.id.ll_add_gate_picture)
    LinearLayout ll_add_gate_picture;
    @Bind(R.id.ll_add_inside_picture)
    LinearLayout ll_add_inside_picture;
    @Bind(R.id.et_phone_code)
    EditText etPhoneCode;
    /**
     * Permission request held while TakePhoto waits for the user, so onRequestPermissionsResult
     * can resume it.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; initCameraData and the picker dialog use the field directly,
     * which relies on initData having already called getTakePhoto.
     */
    private TakePhoto takePhoto;
    /**
     * Category and map results are matched only when the result code equals the same number as the
     * request code; the other three compare against each screen's RSCODE.
     */
    private final int REQUEST_SHOP_class = 10015;//商店分类
    private final int REQUEST_SHOP_DISCOUNT = 10011;//商店标签
    private final int REQUEST_SHOP_MAP = 10012;//商店地址
    private final int REQUEST_SHOP_FEATURES = 10013;//商店说明
    private final int REQUEST_SHOP_TIME = 10014;//商店营业时间
    /**
     * Underscore-joined category label ids, e.g. ids "3", "7", "12" give "3_7_12"; it is sent with
     * the submission.
     */
    private String fulei = "";
    private Integer Camera_Type = 0;//图片类型;0:营业执照;1:门头图片;2:室内图片
    /**
     * Upper bound shown in the discount hint; it is replaced by the configured maximum when
     * MyApplication.mCommodityDiscount exists.
     */
    private int maxDiscount = 90;
    private int defaultDiscount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchants_certification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getTakePhoto().onCreate comes first so the field exists and the library restores its own
        // state; Camera_Type is restored too, so a photo returning after the activity was
        // recreated still goes to the right slot.
        getTakePhoto().onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Camera_Type = savedInstanceState.getInt("Camera_Type", 0);
        }
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.apply_enter));
        // The launching intent must carry extras, since getExtras() is dereferenced directly; each
        // extra replaces its static field only when TextUtils.isEmptys reports it non-empty,
        // otherwise the earlier value is kept.
        if (!TextUtils.isEmptys(getIntent().getExtras().getLong("userId"))) {
            userId = getIntent().getExtras().getLong("userId");
        }
        if (!TextUtils.isEmptys(getIntent().getExtras().getLong("phone"))) {
            phone = getIntent().getExtras().getLong("phone");
        }
        if (!TextUtils.isEmptys(getIntent().getExtras().getString("realName"))) {
            realName = getIntent().getExtras().getString("realName");
        }
        if (!TextUtils.isEmptys(getIntent().getExtras().getString("idNo"))) {
            idNo = getIntent().getExtras().getString("idNo");
        }
        if (!TextUtils.isEmptys(getIntent().getExtras().getString("idZ"))) {
            idZ = getIntent().getExtras().getString("idZ");
        }
        if (!TextUtils.isEmptys(getIntent().getExtras().getString("idF"))) {
            idF = getIntent().getExtras().getString("idF");
        }
        if (!TextUtils.isEmptys(getIntent().getExtras().getString("tag"))) {
            mTag = getIntent().getExtras().getString("tag");
        }
        // Without discount settings, defaultDiscount stays 0 and is sent that way on submission
        // when the discount field is left empty.
        if (MyApplication.mCommodityDiscount != null) {
            maxDiscount = MyApplication.mCommodityDiscount.getMaxDiscount();
            defaultDiscount = MyApplication.mCommodityDiscount.getDefaultDiscount();
            tvDiscount.setText("默认" + defaultDiscount + "折");
        }

        et_shop_name.addTextChangedListener(new DecimalInputTextWatcher(et_shop_name, 12));
        // When the discount text becomes empty the hint is set again from the current maxDiscount,
        // e.g. 90 gives "请输入0-90的整数".
        editDiscount.addTextChangedListener(new DecimalInputTextWatcher(editDiscount, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (TextUtils.isEmpty(string)) {
                    editDiscount.setHint("请输入0-" + maxDiscount + "的整数");
                }
            }
        }, 2));
        // The hint is also set once at start, because the watcher's callback runs only after the
        // text changes.
        editDiscount.setHint("请输入0-" + maxDiscount + "的整数");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's pending state and the slot being filled, both read back in initData.
        getTakePhoto().onSaveInstanceState(outState);
        outState.putInt("Camera_Type", Camera_Type);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type and lets TakePhoto continue or drop the
        // invokeParam that invoke stored.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the TakePhoto proxy before a pick; on WAIT the request is kept for the
        // permission callback, and any other type is returned unchanged.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 显示摄像头相关信息
     */
    void initCameraData() {
        // Compression caps images at 100 * 1024 = 102400 bytes and 800 pixels and drops the raw
        // file; the compressed path is what takeSuccess uploads.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, true);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);

        takePhoto.setTakePhotoOptions(builder.create());
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped by TakePhotoInvocationHandler with this activity as
            // InvokeListener, so calls through the returned proxy pass invoke's permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @OnClick({R.id.img_business_license, R.id.img_door_pic, R.id.img_img_internal_pic, R.id.rl_shop_classification,
            R.id.rl_shop_address, R.id.rl_shop_label, R.id.rl_shop_announcement, R.id.rl_shop_time, R.id.btn_ower_next_step})
    void onClicks(View view) {
        // Image taps record the slot in Camera_Type before showing the picker, because takeSuccess
        // reads it later to know where the result belongs. Row taps open child screens with
        // type_key "notSubmitted", and their results come back in onActivityResult under the
        // matching request code.
        switch (view.getId()) {
            case R.id.img_business_license://营业执照
                Camera_Type = 0;
                ActionSheetDialog(1);
                break;
            case R.id.img_door_pic://门头图片
                Camera_Type = 1;
                ActionSheetDialog(2);
                break;
            case R.id.img_img_internal_pic://室内图片
                Camera_Type = 2;
                ActionSheetDialog(3);
                break;
            case R.id.rl_shop_classification://商店分类
                Bundle bundle_class = new Bundle();
                bundle_class.putString("type_key", "notSubmitted");
                startActivityForResult(ShopClassificationActivity.class, bundle_class, REQUEST_SHOP_class);
                break;
            case R.id.rl_shop_address://商店地址
                Bundle bundle_map = new Bundle();
                bundle_map.putString("type_key", "notSubmitted");
                startActivityForResult(MapActivity.class, bundle_map, REQUEST_SHOP_MAP);
                break;
            case R.id.rl_shop_label:
                Bundle bundle_feature = new Bundle();
                bundle_feature.putString("title", getString(R.string.shop_label));
                bundle_feature.putString("content", "");
                bundle_feature.putString("type_key", "notSubmitted");
                startActivityForResult(ChangeActivity.class, bundle_feature, REQUEST_SHOP_DISCOUNT);
                break;
            case R.id.rl_shop_announcement://商店说明
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.shop_announcement));
                bundle.putString("content", "");
                bundle.putString("type_key", "notSubmitted");
                startActivityForResult(ShopDescriptionActivity.class, bundle, REQUEST_SHOP_FEATURES);
                break;
            case R.id.rl_shop_time://营业时间
                Bundle bundle_time = new Bundle();
                bundle_time.putString("tag", "business");
                bundle_time.putString("type_key", "notSubmitted");
                startActivityForResult(ShopTimeActivity.class, bundle_time, REQUEST_SHOP_TIME);
                break;
            case R.id.btn_ower_next_step:
                // The shop phone must be non-empty and differ from the hint text. Checks then run
                // in a fixed order and only the first failure is shown: bound phone non-zero, shop
                // name, category, category label ids, shop label, referrer code, coordinates, then
                // the three photo URLs. settledIn runs only when all of them pass.
                if (!et_shop_phone.getText().toString().equals("") && !et_shop_phone.getText().toString().equals(getString(R.string.please_enter_the_store_phone))) {
                    if (TextUtils.isEmptys(phone) || phone == 0) {
                        ToastUtils.showToast(getString(R.string.binding_phone_can_not_null));
                    } else {
                        if (et_shop_name.getText().toString().equals("")) {
                            ToastUtils.showToast(getString(R.string.input_shop_name_please));
                        } else if (TextUtils.isEmptys(commodityCategoriesId)) {
                            ToastUtils.showToast(getString(R.string.Please_choose_shop_classification));
                        } else if (list_physicalLabelId_long == null || list_physicalLabelId_long.size() <= 0) {
                            ToastUtils.showToast(getString(R.string.Please_choose_shop_classification));
                        } else if (TextUtils.isEmpty(shopFeature)) {
                            ToastUtils.showToast(getString(R.string.Shop_labels_should_not_be_empty));
                        } else if (TextUtils.isEmpty(etPhoneCode.getText().toString())) {
                            ToastUtils.showToast("请输入推荐人手机号");
                        } else if (etPhoneCode.getText().toString().length() != 11) {
                            ToastUtils.showToast("请输入11位手机号邀请码");
                        } else if (longitude == null || latitude == null) {
                            ToastUtils.showToast(getString(R.string.Please_choose_the_store_address));
                        } else if (img_1s == null || img_1s.equals("")) {
                            ToastUtils.showToast(getString(R.string.Add_store_business_license_please));
                        } else if (img_2s == null || img_2s.equals("")) {
                            ToastUtils.showToast(getString(R.string.Add_shop_photo_please));
                        } else if (img_3s == null || img_3s.equals("")) {
                            ToastUtils.showToast(getString(R.string.Add_shop_interior_view_please));
                        } else {
                            settledIn();//提交信息，下一步
                        }
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.shop_phone_can_not_null));
                }
                break;
        }
    }

    /**
     * 申请入住
     */
    private void settledIn() {
        // The shop phone is parsed with Long.parseLong; text that is not a plain integer shows a
        // toast instead.
        long shopPhone;
        try {
            shopPhone = Long.parseLong(et_shop_phone.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showToast("手机号格式不正确");
            return;
        }
        // The discount is defaultDiscount when the field is blank and the parsed integer
        // otherwise, e.g. "85" sends 85; every other value comes from the static fields filled by
        // initData, onActivityResult and updateImg.
        new LoginService().doMerchantsCertification(userId, phone, shopPhone,
                et_shop_name.getText().toString(), commodityCategoriesId, fulei, regionCode, regionname, addressDetail2,
                longitude, latitude, TextUtils.isEmpty(editDiscount.getText().toString().trim()) ? defaultDiscount : Integer.parseInt(editDiscount.getText().toString().trim()), shopFeature
                , img_1s, img_2s, img_3s, realName, idNo, idZ, idF, shopweek, shoptime, shopNotice, mTag,etPhoneCode.getText().toString(),
                new RxSubscriber<ShopCertificationBean>(this) {
                    @Override
                    public void getNext(ShopCertificationBean bean) {
                        // The isFinishing check covers replies that arrive after the screen began
                        // closing: no new screen opens and no state is saved.
                        if (isFinishing()) {
                            return;
                        }
                        LogUtils.d("GJJ", "店铺申请++++++++++" + bean.getShopNo());
                        // The new shop id arrives as a string and is parsed to long, then stored
                        // in UserManager with the shop number before this screen closes.
                        startActivity(PayServiceFeeActivity.class);
                        UserManager.setshopId(Long.parseLong(bean.getShopId()));
                        UserManager.setShopNo(bean.getShopNo());
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // On failure the screen stays open with all entered values kept, so the
                        // user can submit again.
                        UserLoginManager.getInstance().errorMessageHandle(MerchantsCertificationActivity.this, message);
                    }
                });
    }

    //商家认证弹框
    private void ActionSheetDialog(int TYPE) {
        // Offers two items: position 0 captures with the camera into a new file, and position 1
        // picks from the gallery.
        final String[] stringItems = {getString(R.string.take_picture), getString(R.string.photo)};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A new file under the external "tyg" folder, named by the current milliseconds,
                // is made for each tap so captures do not overwrite each other; only the camera
                // branch uses it, and the folder is created when missing.
                File file = new File(Environment.getExternalStorageDirectory(), "/tyg/" + System.currentTimeMillis() + ".png");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // Compression and picker options are applied again before every pick.
                initCameraData();
                switch (position) {
                    //拍照
                    case 0: {
                        takePhoto.onPickFromCapture(imageUri);//拍照
                        dialog.dismiss();
                        break;
                    }
                    //相册
                    case 1: {
                        takePhoto.onPickFromGallery();//相册获取图片
                        dialog.dismiss();
                        break;
                    }
                }
                // This dismiss covers any other position, so the sheet always closes after a tap.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so camera and gallery returns reach takeSuccess; the
        // branches below react only to their own request codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHOP_class && resultCode == REQUEST_SHOP_class) {//我的分类
            // Old ids are cleared so a new category choice replaces the list rather than extending
            // it, and fulei is rebuilt starting from index 0.
            list_physicalLabelId_long.clear();
            commodityCategoriesId = data.getExtras().getLong("data_commodityCategoriesId");
            list_physicalLabelId = data.getExtras().getStringArrayList("data_physicalLabelId");
            for (int i = 0; i < list_physicalLabelId.size(); i++) {
                list_physicalLabelId_long.add(Long.parseLong(list_physicalLabelId.get(i).toString()));
                LogUtils.d("IMG", "获取风力" + list_physicalLabelId.get(i).toString());
                if (i == 0) {
                    fulei = list_physicalLabelId.get(i).toString();
                } else {
                    fulei = fulei + "_" + list_physicalLabelId.get(i).toString();
                }
            }
            tv_shop_classification.setText(data.getExtras().getString("data_classification"));//店铺分类
        } else if (requestCode == REQUEST_SHOP_MAP && resultCode == REQUEST_SHOP_MAP) {//商店地址
            tv_shop_address.setText(data.getExtras().getString("data_title"));
            // Removes every 省, 市, 县 and 区 character, e.g. "浙江省杭州市西湖区" becomes "浙江杭州西湖"; regionCode
            // arrives as a string and is parsed to long, so a non-numeric code throws.
            regionname = data.getExtras().getString("data_regionName").replaceAll("省|市|县|区", "");//区域
            addressDetail2 = data.getExtras().getString("data_addressDetail2");//详细地址
            // BigDecimal.valueOf uses the double's string form, e.g. 120.15 stays 120.15 instead
            // of its full binary expansion.
            longitude = BigDecimal.valueOf(data.getExtras().getDouble("data_longitude"));//经度
            latitude = BigDecimal.valueOf(data.getExtras().getDouble("data_latitude"));//纬度
            regionCode = Long.parseLong(data.getExtras().getString("regionCode"));//所属地区编码
            LogUtils.d("IMG", "获取的高德位置信息" + regionname + "-----" + regionCode + "--" + addressDetail2 + "---" + longitude + "---" + latitude);
        } else if (requestCode == REQUEST_SHOP_DISCOUNT && resultCode == ChangeActivity.RSCODE) {//商店标签
            // The label is stored in shopFeature and the row marked set only for a non-empty
            // result; an empty result keeps the previous value.
            if (data != null) {
                String label = data.getStringExtra("data");
                if (label != null && !TextUtils.isEmpty(label)) {
                    tv_shop_label.setText(getString(R.string.has_been_set));
                    shopFeature = data.getStringExtra("data");
                }
            }

        } else if (requestCode == REQUEST_SHOP_FEATURES && resultCode == ShopDescriptionActivity.RSCODE) {//商店说明
            // The "data" extra is dereferenced directly, so this branch expects the notice screen
            // always to return it; an empty notice leaves shopNotice unchanged.
            if (data != null && !data.getStringExtra("data").equals("")) {
                tv_shop_announcement.setText(getString(R.string.has_been_set));
                shopNotice = data.getStringExtra("data");
            }
        } else if (requestCode == REQUEST_SHOP_TIME && resultCode == ShopTimeActivity.RSCODE) {//商店营业时间
            if (data != null) {
                // Only the week part decides emptiness; when it is empty the row shows "not set"
                // while the earlier hours and week values stay.
                String shopTime = data.getStringExtra("data_shopweek");
                if (TextUtils.isEmpty(shopTime)) {
                    tv_shop_time.setText(getString(R.string.not_set));
                } else {
                    tv_shop_time.setText(getString(R.string.has_been_set));
                    shoptime = data.getStringExtra("data_shoptime");
                    shopweek = data.getStringExtra("data_shopweek");
                }
            }
        }
    }

    /**
     * takephoto实现
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Camera_Type picks the slot and ImageView for the compressed image; a value outside 0 to
        // 2 drops the result.
        switch (Camera_Type) {
            //营业执照
            case 0:
                updateImg(0, result.getImage().getCompressPath(), img_business_license);
                break;
            //门头图片
            case 1:
                updateImg(1, result.getImage().getCompressPath(), img_door_pic);
                break;
            //室内图片
            case 2:
                updateImg(2, result.getImage().getCompressPath(), img_img_internal_pic);
                break;
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick changes no state, so the user can simply tap the image again.
        ToastUtils.showToast("图片获取失败，请重新获取");
    }

    /**
     * Cancelling leaves everything as is; Camera_Type keeps the last slot until the next image tap
     * sets it.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * 上传图片，获取图片地址
     *
     * @param img_adress 图片地址
     */
    private void updateImg(Integer img_type, String img_adress, final ImageView imageView) {
        // The loading dialog stays up until the upload callback dismisses it, on both the success
        // and the error path.
        showLoadingDialog("");
        new UploadImgUtils().uploadImage(img_adress, this, new UploadImgUtils.IObtainUrlCallback() {
            @Override
            public void success(String imageUrl) {
                // The URL is stored for its slot even when empty, which replaces an earlier upload
                // for that slot and makes validation ask for it again.
                switch (img_type) {
                    //0:营业执照
                    case 0:
                        img_1s = imageUrl;
                        break;
                    //1:门头图片
                    case 1:
                        img_2s = imageUrl;
                        break;
                    //2:室内图片
                    case 2:
                        img_3s = imageUrl;
                        break;
                }
                // Only a non-empty URL hides the slot's add-picture prompt and shows the local
                // compressed file through CropTransformation, with the add-picture image as
                // placeholder and error fallback.
                if (!TextUtils.isEmpty(imageUrl)) {
                    switch (img_type) {
                        case 0:
                            ll_linearLayout1.setVisibility(View.GONE);
                            break;
                        case 1:
                            ll_add_gate_picture.setVisibility(View.GONE);
                            break;
                        case 2:
                            ll_add_inside_picture.setVisibility(View.GONE);
                            break;
                    }
                    Glide.with(getApplicationContext()).load(img_adress).placeholder(R.mipmap.img_addpicture)
                            .error(R.mipmap.img_addpicture).bitmapTransform(new CropTransformation(getApplicationContext())).into(imageView);
                }
                dismissLoadingDialog();
            }

            @Override
            public void error(String exception) {
                // The toast and the dialog dismissal run through runOnUiThread; the slot keeps
                // whatever URL it had before.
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
