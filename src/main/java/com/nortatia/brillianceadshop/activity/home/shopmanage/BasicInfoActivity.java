/*
 * Edits a shop's basic details (cover photo, logo, name, address and an optional business license)
 * and submits them for review. initData reads a DisCheckModel from the intent, and initView fills
 * the views from it, hiding every edit control when the model is marked not editable. User edits
 * flow back into mData. Images arrive through updateImg, which uses mIndex to pick the field; name
 * and address arrive through onActivityResult from ChangeActivity and ActivationActivity.
 * commitCheckApply checks the collected fields and posts them through UserService. On success it
 * opens ExamineStatusActivity with the updated model and closes this screen.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.activation.ActivationActivity;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.BaseTakePhotoAct;
import com.nortatia.brillianceadshop.model.DisCheckModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class BasicInfoActivity extends BaseTakePhotoAct {

    @Bind(R.id.image_shop_pic)
    ImageView imageShopPic;
    @Bind(R.id.image_shop_logo)
    ImageView imageShopLogo;
    @Bind(R.id.text_shop_name)
    TextView textShopName;
    @Bind(R.id.text_shop_address)
    TextView textShopAddress;
    @Bind(R.id.image_shop_business)
    ImageView imageShopBusiness;
    @Bind(R.id.text_shop_business_tip)
    TextView textShopBusinessTip;
    @Bind(R.id.image_right_pic)
    ImageView imageRightPic;
    @Bind(R.id.image_right_logo)
    ImageView imageRightLogo;
    @Bind(R.id.image_right_name)
    ImageView imageRightName;
    @Bind(R.id.image_right_address)
    ImageView imageRightAddress;
    @Bind(R.id.image_right_business)
    ImageView imageRightBusiness;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.view_shop_business)
    View viewShopBusiness;
    @Bind(R.id.text_examine_tip)
    TextView textExamineTip;

    /**
     * Slot numbers that updateImg compares with mIndex; onViewClicked stores the literals 0, 1 and
     * 2, which must stay in step with these.
     */
    private final int INDEX_PIC = 0;
    private final int INDEX_LOGO = 1;
    private final int INDEX_BUSINESS = 2;
    private int mIndex;
    /**
     * Request codes that onActivityResult uses to tell the address result from the name result;
     * they only need to differ from each other.
     */
    private final int REQUEST_CODE_SHOP_NAME = 2730;
    private final int REQUEST_CODE_ADDRESS = 3276;
    /**
     * Set only by initView from the model; once true, onViewClicked ignores every click, the
     * confirm button included.
     */
    private boolean isNoEdit;//是否不可编辑
    /**
     * Working copy of the shop data. It stays null if the intent carried no extra, and is then
     * created on the first edit by updateImg or onActivityResult.
     */
    private DisCheckModel mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "基本信息");
        ActionBarWhite.showBack(this);
        // Null when the caller passed no extra; initView then returns and leaves the layout as
        // inflated.
        mData = (DisCheckModel) getIntent().getSerializableExtra("EXAMINE_STATUS");
        initView();
    }

    /**
     * 这是界面上个需要设置的值
     * 1、商铺封面照
     * 2、商铺logo
     * 3、商铺名称
     * 4、商铺地址
     * 5、商铺执照（可选）
     */
    private void initView() {
        if (mData == null) {
            return;
        }
        // Read-only mode hides the arrows, the confirm button and the review tip, and keeps the
        // license row visible only when there is a license to view.
        if (mData.isNoEdit) {
            isNoEdit = true;
            imageRightPic.setVisibility(View.GONE);
            imageRightLogo.setVisibility(View.GONE);
            imageRightName.setVisibility(View.GONE);
            imageRightAddress.setVisibility(View.GONE);
            imageRightBusiness.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
            textExamineTip.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mData.businessLicense)) {
                viewShopBusiness.setVisibility(View.GONE);
            } else {
                viewShopBusiness.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(mData.shopPicture)) {
            Glide.with(mContext).load(mData.shopPicture).into(imageShopPic);
        }
        if (!TextUtils.isEmpty(mData.shopLogo)) {
            Glide.with(mContext).load(mData.shopLogo).into(imageShopLogo);
        }
        if (!TextUtils.isEmpty(mData.shopName)) {
            textShopName.setText(mData.shopName);
        }
        // Both address parts are required; if either is empty the row shows a red prompt instead,
        // the same test commitCheckApply uses before submitting.
        if (TextUtils.isEmpty(mData.addressDetail1) || TextUtils.isEmpty(mData.addressDetail2)) {
            textShopAddress.setText("待完善");
            textShopAddress.setTextColor(getResources().getColor(R.color.textview_FF3323));
        } else {
            // Parts are joined without a separator, e.g. region "A" and detail "B" display as
            // "AB".
            textShopAddress.setText(mData.addressDetail1 + mData.addressDetail2);
            textShopAddress.setTextColor(getResources().getColor(R.color.textview_666));
        }

        if (!TextUtils.isEmpty(mData.businessLicense)) {
            Glide.with(mContext).load(mData.businessLicense).error(R.drawable.image_default).into(imageShopBusiness);
            imageShopBusiness.setVisibility(View.VISIBLE);
            textShopBusinessTip.setVisibility(View.GONE);
        } else {
            imageShopBusiness.setVisibility(View.GONE);
            textShopBusinessTip.setVisibility(View.VISIBLE);
            // Check status 1 makes the license required, the same condition commitCheckApply
            // enforces; any other status marks it optional.
            if (mData.getCheckStatus() == 1) {
                textShopBusinessTip.setText("必填，审核成功后不可更改");
            } else {
                textShopBusinessTip.setText("选填，填完后自动升级为连锁店");
            }
        }
    }

    @Override
    protected void updateImg(String img, ImageView imageView) {
        if (mData == null) {
            mData = new DisCheckModel();
        }
        if (mIndex == INDEX_PIC) {
            mData.shopPicture = img;
        } else if (mIndex == INDEX_LOGO) {
            mData.shopLogo = img;
        } else if (mIndex == INDEX_BUSINESS) {
            mData.businessLicense = img;
            // The license image is hidden when no license exists, so a newly chosen one must be
            // revealed and the hint hidden.
            imageView.setVisibility(View.VISIBLE);
            textShopBusinessTip.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(img).into(imageView);
    }

    @OnClick({R.id.view_shop_name, R.id.view_shop_address, R.id.view_shop_business, R.id.view_shop_logo, R.id.view_shop_pic, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both guards return before any dialog or screen is opened, so a click they reject has no
        // effect at all.
        if (!Utils.isFastClick()) {
            return;
        }
        if (isNoEdit) {
            return;
        }
        switch (view.getId()) {
            case R.id.view_shop_pic:
                // The literals here and below equal INDEX_PIC, INDEX_LOGO and INDEX_BUSINESS
                // respectively.
                mIndex = 0;
                showSelectWayDialog(imageShopPic);
                break;
            case R.id.view_shop_logo:
                mIndex = 1;
                showSelectWayDialog(imageShopLogo);
                break;
            case R.id.view_shop_address:
                Intent intent = new Intent(this, ActivationActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                break;
            case R.id.view_shop_name:
                Intent intent1 = new Intent(this, ChangeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "店铺名称");
                // The currently displayed name goes out as content, together with a title and
                // type_key. The edited name comes back in onActivityResult under
                // REQUEST_CODE_SHOP_NAME.
                bundle.putString("content", textShopName.getText().toString());
                bundle.putString("type_key", "notSubmitted");
                intent1.putExtras(bundle);
                startActivityForResult(intent1, REQUEST_CODE_SHOP_NAME);
                break;
            case R.id.view_shop_business:
                mIndex = 2;
                showSelectWayDialog(imageShopBusiness);
                break;
            case R.id.btn_confirm:
                commitCheckApply();
                break;
        }
    }

    /**
     * 提交审核
     */
    private void commitCheckApply() {
        // Checks run in screen order and stop at the first missing field, so each attempt shows at
        // most one toast. The license is checked only when the check status is 1.
        if (mData == null) {
            ToastUtils.showToast("请完整填写店铺信息之后提交审核");
            return;
        }
        if (TextUtils.isEmpty(mData.shopPicture)) {
            ToastUtils.showToast("请上传店铺封面照");
            return;
        }
        if (TextUtils.isEmpty(mData.shopLogo)) {
            ToastUtils.showToast("请上传店铺logo");
            return;
        }
        if (TextUtils.isEmpty(mData.shopName)) {
            ToastUtils.showToast("请设置店铺名称");
            return;
        }
        if (TextUtils.isEmpty(mData.addressDetail1) || TextUtils.isEmpty(mData.addressDetail2)) {
            ToastUtils.showToast("请完善店铺地址");
            return;
        }
        if (mData.getCheckStatus() == 1 && TextUtils.isEmpty(mData.businessLicense)) {
            ToastUtils.showToast("请上传店铺营业执照");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("shopPicture", mData.shopPicture);
        param.put("shopLogo", mData.shopLogo);
        param.put("shopName", mData.shopName);
        param.put("regionName", mData.addressDetail1);
        param.put("regionCode", mData.regionId);
        param.put("addressDetail2", mData.addressDetail2);
        // Coordinates are sent as text via String.valueOf, e.g. 113.5 becomes "113.5".
        param.put("longitude", String.valueOf(mData.longitude));
        param.put("latitude", String.valueOf(mData.latitude));
        // May be empty when the license is optional.
        param.put("businessLicense", mData.businessLicense);
        UserService service = new UserService();
        service.commitCheckApply(param, new RxSubscriber<String>(mContext) {
            @Override
            public void getNext(String s) {
                // The response may arrive after the screen has started finishing; this guard keeps
                // it from opening screens or reporting errors then.
                if (isFinishing()) {
                    return;
                }
                // For status 1 only beSearch is reset to 0; for any other status the check status
                // itself becomes 0 before the model is handed on.
                if (mData.getCheckStatus() == 1) {
                    mData.setBeSearch(0);
                } else {
                    mData.setCheckStatus(0);
                }

                Intent intent = new Intent(BasicInfoActivity.this.mContext, ExamineStatusActivity.class);
                intent.putExtra("EXAMINE_STATUS", mData);
                startActivity(intent);
                // The caller receives RESULT_OK, and finish removes this screen from behind the
                // newly started status screen.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(BasicInfoActivity.this, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, and results that are not RESULT_OK, are ignored.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            if (mData == null) {
                mData = new DisCheckModel();
            }
            // The address text is stored and shown before the coordinates are parsed, so a bad
            // coordinate still leaves the address updated, with the old coordinates kept.
            mData.addressDetail1 = data.getStringExtra("region");
            mData.regionId = data.getStringExtra("regionCode");
            mData.addressDetail2 = data.getStringExtra("addressDetail2");
            textShopAddress.setText(mData.addressDetail1 + mData.addressDetail2);
            textShopAddress.setTextColor(getResources().getColor(R.color.textview_666));
            try {
                // A value that is not a number throws NumberFormatException, caught below; if
                // longitude fails, latitude is not parsed.
                mData.longitude = Double.valueOf(data.getStringExtra("longitude"));
                mData.latitude = Double.valueOf(data.getStringExtra("latitude"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_SHOP_NAME && resultCode == ChangeActivity.RSCODE) {
            if (mData == null) {
                mData = new DisCheckModel();
            }
            mData.shopName = data.getStringExtra("data");
            textShopName.setText(mData.shopName);
        }
    }
}
