/*
 * Shop management screen that shows the shop's review status, phone, shop number and freight mode,
 * and opens a sub-screen from each row. initData starts two requests, freight settings and review
 * status, then fills the phone and number from the cached MyApplication.userInfoModels. Results
 * land in mData and the three freight fields. onViewClicked reads those to build the sub-screen
 * intents, and onActivityResult writes returned values back into the same fields and text views.
 * Each async callback returns early once the activity is finishing, so closed views are not
 * touched.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.FreightEvent;
import com.nortatia.brillianceadshop.bean.ShopLabelBean;
import com.nortatia.brillianceadshop.model.DisCheckModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ShopManageActivity extends BaseAct {

    @Bind(R.id.text_info_status)
    TextView textInfoStatus;
    @Bind(R.id.text_phone_status)
    TextView textPhoneStatus;
    @Bind(R.id.text_num_status)
    TextView textNumStatus;
    @Bind(R.id.text_freight_status)
    TextView textFreightStatus;
    @Bind(R.id.text_electronic_coupons)
    TextView tvCoupons;
    @Bind(R.id.view_electronic_coupons)
    LinearLayout viewCoupons;

    /*运费*/
    private double mEnoughAmount; //满足条件的金额
    private double mSingleSalePostage; //固定运费
    private int mMailType;
    /**
     * The request codes only need to differ from each other; onActivityResult uses them to tell
     * which sub-screen returned.
     */
    private final int REQUEST_CODE_FREIGHT = 2730;
    private final int REQUEST_CODE_EXAMINE = 3003;
    private final int REQUEST_CODE_COUPONS = 3276;
    /**
     * RSCODE2 is the request code for the phone editor. RSCODE is the result code that editor must
     * return for the new phone to be applied.
     */
    private final int RSCODE2 = 18;
    private final int RSCODE = 17;

    private static final String TAG = "ShopManageActivity";

    /**
     * Starts as an empty model so onViewClicked can read a status before the status request
     * answers. It is replaced by the server result on success.
     */
    private DisCheckModel mData = new DisCheckModel();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "店铺管理");
        getShopPostage();
        getDisCheckStatus();
        initView();
    }

    private void initView() {
        if (MyApplication.userInfoModels == null) {
            return;
        }
        long phone = MyApplication.userInfoModels.getShopPhone();
        // The phone is shown only when its decimal form has at least 11 digits. A stored 0 becomes
        // "0", length 1, so it is skipped and the layout's text stays.
        if (String.valueOf(phone).length() >= 11) {
            textPhoneStatus.setText(String.valueOf(phone));
        }

        //店铺号码，如果存在新店铺号码，则显示新店铺号码
        String shopNum = MyApplication.userInfoModels.getNewShopNo();
        if (TextUtils.isEmpty(shopNum)) {
            shopNum = String.valueOf(MyApplication.userInfoModels.getShopNo());
        }
        textNumStatus.setText(shopNum);
    }

    private void getDisCheckStatus() {
        DisCheckModel.getDisCheckStatus(this, new DisCheckModel.GetDisCheckStatusCallback() {
            @Override
            public void onSuccess(DisCheckModel result) {
                if (isFinishing()) {
                    return;
                }
                // A null result leaves the previous mData and the status text unchanged.
                if (result == null) {
                    return;
                }

                mData = result;
                textInfoStatus.setText(result.getStatusStr());

                // Only a beSearch value of exactly 1 shows the coupons row; any other value,
                // including 0, hides it.
                if (result.getBeSearch() == 1) {
                    viewCoupons.setVisibility(View.VISIBLE);
                } else {
                    viewCoupons.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ShopManageActivity.this, message);
            }
        });
    }


    @OnClick({R.id.view_shop_info, R.id.view_shop_phone, R.id.view_shop_label,
            R.id.view_shop_freight, R.id.view_shop_voice, R.id.view_electronic_coupons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_shop_info:
                // Status 0 or 2 opens ExamineStatusActivity with plain startActivity, so no result
                // comes back. Every other status opens BasicInfoActivity for a result, which is
                // handled under REQUEST_CODE_EXAMINE.
                if (mData.getStatus() == 2 || mData.getStatus() == 0) {
                    Intent intent = new Intent(this, ExamineStatusActivity.class);
                    intent.putExtra("EXAMINE_STATUS", mData);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, BasicInfoActivity.class);
                    // isNoEdit is set from isPerfect just before sending, so BasicInfoActivity
                    // receives the flag inside the same serialized model.
                    mData.isNoEdit = mData.isPerfect();
                    intent.putExtra("EXAMINE_STATUS", mData);
                    startActivityForResult(intent, REQUEST_CODE_EXAMINE);
                }

                break;
            case R.id.view_shop_phone:
                Bundle bundle = new Bundle();
                bundle.putString("title", "店铺电话");
                // The current phone is read from the text view. It is whatever initView or the
                // last edit put there, or the layout's default text.
                bundle.putString("content", textPhoneStatus.getText().toString());
                bundle.putString("type_key", "shopPhone");
                startActivityForResult(ChangeActivity.class, bundle, RSCODE2);
                break;
            case R.id.view_electronic_coupons:
                // Without cached user info the click does nothing, since both extras come from
                // that object.
                if (MyApplication.userInfoModels != null) {
                    int openInBuyTicketPay = MyApplication.userInfoModels.getOpenInBuyTicketPay();
                    double qrpayInBuyTicket = MyApplication.userInfoModels.getQrpayInBuyTicket();
                    Intent intent = new Intent(this, BuyerHgqPayActivity.class);
                    intent.putExtra("openInBuyTicketPay", openInBuyTicketPay);
                    intent.putExtra("qrpayInBuyTicket", qrpayInBuyTicket);
                    intent.putExtra("tag", "ShopManageActivity");
                    startActivityForResult(intent, REQUEST_CODE_COUPONS);
                }
                break;
            case R.id.view_shop_freight:

                // Passes the last loaded freight values. If getShopPostage has not answered yet,
                // they are still Java's default 0.
                Intent intent = new Intent(this, FreightSettingActivity.class);
                intent.putExtra("mailType", mMailType);
                intent.putExtra("money", mEnoughAmount);
                intent.putExtra("postAge", mSingleSalePostage);
                startActivityForResult(intent, REQUEST_CODE_FREIGHT);
                break;
            case R.id.view_shop_voice:
                startActivity(VoiceSettingActivity.class);
                break;
            case R.id.view_shop_label:
                // Labels are fetched on every click, and ShopLabelActivity opens only after the
                // request succeeds.
                getShopLabel();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FreightSettingActivity signals a saved setting with its own REQUEST_SHOP_POSTAGE as the
        // result code, not RESULT_OK. The returned event goes through setMail, just like the
        // initial load.
        if (requestCode == REQUEST_CODE_FREIGHT && resultCode == FreightSettingActivity.REQUEST_SHOP_POSTAGE) {
            if (data != null) {
                FreightEvent result = (FreightEvent) data.getSerializableExtra("saveEvent");
                setMail(result);
            }
        } else if (requestCode == REQUEST_CODE_EXAMINE && resultCode == Activity.RESULT_OK) {
            // After BasicInfoActivity returns OK, the status is updated locally rather than
            // fetched again. When checkStatus is 1 only beSearch drops to 0; otherwise checkStatus
            // resets to 0. The text is then recomputed from mData.
            if (mData.getCheckStatus() == 1) {
                mData.setBeSearch(0);
            } else {
                mData.setCheckStatus(0);
            }
            textInfoStatus.setText(mData.getStatusStr());
        } else if (requestCode == REQUEST_CODE_COUPONS && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing "data" extra yields -1, which falls into the else branch like any
                // value other than 1.
                int dataValue = data.getIntExtra("data", -1);
                if (dataValue == 1) {
                    tvCoupons.setText("不支持");
                } else {
                    tvCoupons.setText("支持");
                }
            }
        } else if (requestCode == RSCODE2 && resultCode == RSCODE) {
            // The returned phone is shown and also written back to the cached user info as a long.
            String phoneData = data.getStringExtra("data");
            textPhoneStatus.setText(phoneData);
            if (MyApplication.userInfoModels != null) {
                MyApplication.userInfoModels.setShopPhone(Long.parseLong(phoneData));
            }
        }
    }

    private void getShopPostage() {
        ProductManageService productManageService = new ProductManageService();
        productManageService.getShopPostage(UserManager.getshopId(), new RxSubscriber<FreightEvent>(this) {
            @Override
            public void getNext(FreightEvent result) {
                if (isFinishing()) {
                    return;
                }
                setMail(result);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ShopManageActivity.this, message);
            }
        });

    }

    private void getShopLabel() {
        new UserService().selectShopLabel(UserManager.getuserId().toString(), UserManager.getshopId().toString(),
                UserManager.getChooseIdentity().toString(), new RxSubscriber<List<ShopLabelBean>>(this) {
            @Override
            public void getNext(List<ShopLabelBean> labels) {
                if (isFinishing()) {
                    return;
                }
                Intent intent = new Intent(ShopManageActivity.this, ShopLabelActivity.class);
                // The list travels as a Serializable extra, and ShopLabelActivity reads it back
                // under the same "label" key.
                intent.putExtra("label", (Serializable) labels);
                startActivity(intent);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ShopManageActivity.this, message);
            }
        });
    }

    /*设置运费方式提示*/
    private void setMail(FreightEvent data) {
        // A null event leaves the previous freight values and text unchanged.
        if (data == null) {
            return;
        }
        // These three fields are the only freight state. They are read back when the freight row
        // is clicked.
        mEnoughAmount = data.getOrderAmount();
        mSingleSalePostage = data.getSingleSalePostage();
        mMailType = data.getMailType();
        textFreightStatus.setText(data.getMainTypeStr());
    }
}
