/*
 * Collects the owner's identity data and hands it on to the next onboarding step. Photos are
 * picked through showSelectWayDialog from BaseTakePhotoAct. The overridden updateImg receives a
 * URL and an ImageView and stores the URL in idZ or idF, depending on which of the two views it
 * gets. getCode starts a countdown on the code button and requests an SMS code. commit checks
 * every field in order, submits them through LoginService.ownerCertification and, on success,
 * passes the returned user id and the entered values to MerchantsCertificationActivity before
 * finishing.
 */
package com.nortatia.brillianceadshop.activity.login.ownercertification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.LoginService;
import com.nortatia.brillianceadshop.base.BaseTakePhotoAct;
import com.nortatia.brillianceadshop.model.ShopModel;
import com.nortatia.brillianceadshop.utils.TimeCount;
import com.nortatia.brillianceadshop.utils.UserLoginManager;

import java.util.List;


/**
 * 入驻第一步：店主认证（手机号、短信验证码、真实姓名、身份证号、身份证正反面照片），
 * 提交成功后进入商家申请页 MerchantsCertificationActivity
 */
public class OwnerCertificationActivity extends BaseTakePhotoAct implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private EditText etRealName;
    private EditText etIdNo;
    private TextView tvGetCode;
    private ImageView imgIdZ;
    private ImageView imgIdF;
    /**
     * 身份证正反面上传后的地址
     */
    private String idZ = "", idF = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner_certification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.apply_enter));
        etPhone = findViewById(R.id.et_owner_phone);
        etCode = findViewById(R.id.et_owner_code);
        etRealName = findViewById(R.id.et_owner_real_name);
        etIdNo = findViewById(R.id.et_owner_id_no);
        tvGetCode = findViewById(R.id.tv_owner_get_code);
        imgIdZ = findViewById(R.id.img_owner_id_z);
        imgIdF = findViewById(R.id.img_owner_id_f);
        tvGetCode.setOnClickListener(this);
        imgIdZ.setOnClickListener(this);
        imgIdF.setOnClickListener(this);
        findViewById(R.id.btn_owner_next_step).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_owner_get_code:
                getCode();
                break;
            case R.id.img_owner_id_z:
                showSelectWayDialog(imgIdZ);
                break;
            case R.id.img_owner_id_f:
                showSelectWayDialog(imgIdF);
                break;
            case R.id.btn_owner_next_step:
                commit();
                break;
        }
    }

    private void getCode() {
        final String phone = etPhone.getText().toString().trim();
        // Rejects empty input or input shorter than 11 characters; commit applies the stricter
        // check of exactly 11.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtils.showToast(getString(R.string.input_phone_number_please));
            etPhone.requestFocus();
            return;
        }
        // The countdown of 60 000 ms with 1 000 ms ticks starts before the request is sent and
        // runs whatever the result.
        new TimeCount(60000, 1000, tvGetCode).start();
        // The second argument is a value that StrUtil.MD5Encode derives from the phone number
        // joined with a fixed string in UTF-8.
        new LoginService().doVerifyCoad(phone, StrUtil.MD5Encode(phone + "VERIFY_SALT_PLACEHOLDER", "utf-8"),
                new RxSubscriber<List<String>>(this) {
                    @Override
                    public void getNext(List<String> strings) {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showToast("验证码获取成功");
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(OwnerCertificationActivity.this, message);
                    }
                });
    }

    @Override
    protected void updateImg(String imgUrl, ImageView imageView) {
        // An empty URL leaves both the stored values and the picture as they were.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // A reference comparison against the two fields decides which side was uploaded; any other
        // view only gets the picture.
        if (imageView == imgIdZ) {
            idZ = imgUrl;
        } else if (imageView == imgIdF) {
            idF = imgUrl;
        }
        // Loading with the application context ties Glide's request to the application rather than
        // to this activity.
        Glide.with(getApplicationContext()).load(imgUrl).placeholder(R.mipmap.img_addpicture)
                .error(R.mipmap.img_addpicture).into(imageView);
    }

    private void commit() {
        final String phone = etPhone.getText().toString().trim();
        final String code = etCode.getText().toString().trim();
        final String realName = etRealName.getText().toString().trim();
        final String idNo = etIdNo.getText().toString().trim();
        // The checks run in order and stop at the first failure, so the user fixes one field at a
        // time.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast(getString(R.string.input_phone_number_please));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showToast("请输入真实姓名");
            return;
        }
        // Only the length is checked here: 15 or 18 characters pass whatever they contain.
        if (idNo.length() != 15 && idNo.length() != 18) {
            ToastUtils.showToast("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(idZ)) {
            ToastUtils.showToast("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(idF)) {
            ToastUtils.showToast("请上传身份证反面照片");
            return;
        }
        final long phoneNum;
        // Eleven characters can still be non-numeric, so parsing is the last check before the
        // phone number is sent as a long.
        try {
            phoneNum = Long.parseLong(phone);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(getString(R.string.input_phone_number_please));
            return;
        }
        new LoginService().ownerCertification(phoneNum, code, realName, idNo, idZ, idF,
                new RxSubscriber<ShopModel>(this) {
                    @Override
                    public void getNext(ShopModel shopModel) {
                        if (isFinishing()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // A null response passes a userId of 0 to the next step.
                        bundle.putLong("userId", shopModel == null ? 0 : shopModel.getUserId());
                        bundle.putLong("phone", phoneNum);
                        bundle.putString("realName", realName);
                        bundle.putString("idNo", idNo);
                        bundle.putString("idZ", idZ);
                        bundle.putString("idF", idF);
                        // The tag "ruzhu" is passed along for MerchantsCertificationActivity to
                        // read.
                        bundle.putString("tag", "ruzhu");
                        Intent intent = new Intent(OwnerCertificationActivity.this, MerchantsCertificationActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Finishing removes this step from the back stack once its data has been
                        // handed on.
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(OwnerCertificationActivity.this, message);
                    }
                });
    }
}
