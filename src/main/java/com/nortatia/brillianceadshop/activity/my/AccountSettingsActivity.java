/*
 * Shows and edits the signed-in account's settings. initData fills the bound views from the shared
 * MyApplication.userInfoModels and shows or hides shop rows by the chosen identity. onClicks sends
 * taps to the avatar picker, the password screen, the shop-name editor or a sign-out confirmation.
 * A shop-name edit comes back through onActivityResult under request code 2730. A picked avatar
 * arrives in updateImg, which uploads it through commitData and draws it. Both paths write the new
 * value back into userInfoModels. Sign-out calls the server first and clears local login state
 * only when that call succeeds.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ChangeActivity;
import com.nortatia.brillianceadshop.api.service.LoginService;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.audio.VoiceUtils;
import com.nortatia.brillianceadshop.base.BaseTakePhotoAct;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 账号设置
 */
public class AccountSettingsActivity extends BaseTakePhotoAct {

    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.text_shop_phone)
    TextView textShopPhone;
    @Bind(R.id.text_shop_name)
    TextView textShopName;
    @Bind(R.id.text_shop_num)
    TextView textShopNum;
    @Bind(R.id.image_level)
    ImageView imageLevel;
    @Bind(R.id.image_member_level)
    ImageView imageMemberLevel;
    @Bind(R.id.view_head)
    View viewHead;
    @Bind(R.id.view_shop_name)
    View viewShopName;
    @Bind(R.id.view_shop_phone)
    View viewShopPhone;
    @Bind(R.id.view_shop_number)
    View viewShopNumber;
    @Bind(R.id.text_shop_phone_number)
    TextView textShopPhoneNumber;

    @Bind(R.id.text_member_level)
    TextView textMemberLevel;

    private TakePhoto takePhoto;

    private InvokeParam invokeParam;

    /**
     * Holds the last avatar URL passed to updateImg. commitData's success handler reads it, so it
     * must be set before the request is sent.
     */
    private String headImgUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the null check below, so photo picking is set up even when no user model is
        // loaded.
        getTakePhoto().onCreate(savedInstanceState);

        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.account_settings));

        UserInfoModel model = MyApplication.userInfoModels;
        // With no user model, only the action bar is set, and every bound view keeps its layout
        // default.
        if (model == null) {
            LogUtils.d("GJJ","数据为 null");
            return;
        }

        long userPhone = model.getPhone();
        // The phone is a long, so unlike shopPhone below, a value of 0 is shown as "0".
        textShopPhone.setText(String.valueOf(userPhone));

        // Identity 3 hides the avatar, shop name, shop phone and shop number rows. Identity 1
        // hides only the shop number and shows a level badge. Any other identity shows the shop
        // number. The member-level text after this block is set for every identity.
        if (UserManager.getChooseIdentity() == 3){
            viewHead.setVisibility(View.GONE);
            viewShopName.setVisibility(View.GONE);
            viewShopPhone.setVisibility(View.GONE);
            viewShopNumber.setVisibility(View.GONE);
        }else {
            if (UserManager.getChooseIdentity() == 1) {
                viewShopNumber.setVisibility(View.GONE);
                int shopLevel = model.getShopLevel();
                // Only levels 0 and 1 have badges. Any other level leaves imageLevel's background
                // as it is.
                if (shopLevel == 0) {
                    imageLevel.setBackground(getResources().getDrawable(R.drawable.icon_level_v0));
                } else if (shopLevel == 1) {
                    imageLevel.setBackground(getResources().getDrawable(R.drawable.icon_level_v1));
                }
            } else {
                viewShopNumber.setVisibility(View.VISIBLE);
                // "0" counts as no number, so the text keeps its default. For example, shopNo 0
                // leaves textShopNum unchanged, while 1024 shows "1024".
                String shopCode = String.valueOf(model.getShopNo());
                if (!TextUtils.isEmptys(shopCode) && !shopCode.equals("0")){
                    textShopNum.setText(shopCode);
                }
            }

            String shopLogo = model.getShopLogo();
            if (!TextUtils.isEmpty(shopLogo)) {
                // The placeholder shows while the image loads and the same icon shows if loading
                // fails. The circle crop makes the avatar round.
                Glide.with(this).load(shopLogo)
                        .placeholder(R.mipmap.icon_head)
                        .error(R.mipmap.icon_head)
                        .bitmapTransform(new CropCircleTransformation(this))
                        .into(imageHead);
            }

            String shopName = model.getShopName();
            if (!TextUtils.isEmptys(shopName)){
                textShopName.setText(shopName);
            }
            long shopPhone = model.getShopPhone();
            // A shop phone of 0 is treated as unset, and the row keeps its default text.
            if (shopPhone != 0){
                textShopPhoneNumber.setText(String.valueOf(shopPhone));
            }
        }

        int userLevel = model.getUserLevel();
        // Only level 0 gets the first label. Every other value gets the second, not just 1.
        if (userLevel == 0){
            textMemberLevel.setText("消费者");
        }else {
            textMemberLevel.setText("微商");
        }
    }


    @OnClick({R.id.view_head, R.id.btn_sign_out, R.id.view_change_password, R.id.view_shop_name, R.id.view_shop_lv})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.view_head://修改头像
                // Identities 2 and 3 get no effect from this tap. For any other identity, the
                // picked image comes back through updateImg.
                if (UserManager.getChooseIdentity() == 2 || UserManager.getChooseIdentity() == 3){
                }else{
                    showSelectWayDialog(imageHead);
                }
                break;
            case R.id.view_change_password://修改密码
                startActivity(new Intent(AccountSettingsActivity.this, ChangePasswordAct.class));
                break;
            case R.id.btn_sign_out://退出登录
                normalDialogCustomAttr();
                break;
            case R.id.view_shop_name://修改商铺名称
                // Identities 2 and 3 cannot edit the name. Others send the current name, a title
                // and the field key "shopName" to ChangeActivity. The new name returns in
                // onActivityResult under request code 2730.
                if (UserManager.getChooseIdentity() == 2 || UserManager.getChooseIdentity() == 3) {
                    ;
                } else {
                    Intent intent = new Intent(AccountSettingsActivity.this, ChangeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "店铺名称");
                    bundle.putString("content", textShopName.getText().toString());
                    bundle.putString("type_key", "shopName");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2730);
                }
                break;
        }
    }


    /**
     * 弹出退出登录信息
     */
    private void normalDialogCustomAttr() {
        final String contentStr = "确定退出登陆？";
        final NormalDialog dialog = new NormalDialog(this, null, null, contentStr);
        dialog.show();
        // Listeners are passed in button order. The first only closes the dialog. The second
        // starts sign-out and closes the dialog without waiting for the request.
        dialog.setOnBtnClickL(new OnBtnClickL() {// 取消按钮
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {// 确定按钮
                    @Override
                    public void onBtnClick() {
                        httpOut();
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * 退出登录
     */
    private void httpOut() {
        // Local state is cleared only in getNext. A failed request leaves the user signed in and
        // passes the error to errorMessageHandle.
        new LoginService().doOutLogin(UserManager.getshopId(),UserManager.getuserId(), new RxSubscriber<String>(this) {
            @Override
            public void getNext(String str) {
                // If the screen is already closing, the callback returns before touching any
                // state.
                if (isFinishing()) {
                    return;
                }
                // Removes the push alias, stops voice playback, marks the app logged out and
                // resets app data. It then returns RESULT_OK to the caller and closes.
                JPushInterface.deleteAlias(getApplicationContext(), 123456);
                VoiceUtils.with(getApplicationContext()).SetIsPlay(false);
                AppLoginManager.setIsLogin(false);
                MyApplication.exitLogin();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void getError(String err) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(AccountSettingsActivity.this, err);
            }
        });
    }

    private void commitData(Map<String,String> maps){

        // Sends the shop id, identity and user id as strings along with the changed fields in
        // maps. Each getter's result has toString called on it, so none may return null here.
        new UserService().doUpdateShopMsg(UserManager.getshopId().toString(), UserManager.getChooseIdentity().toString(), UserManager.getuserId().toString(),
                maps, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String str) {
                        if (isFinishing()) {
                            return;
                        }
                        // On success, the cached model takes headImgUrl as its logo. updateImg is
                        // the only caller, and it always sends the avatar, so the two match.
                        if (MyApplication.userInfoModels != null) {
                            MyApplication.userInfoModels.setShopLogo(headImgUrl);
                        }
                        ToastUtils.showToast("修改成功");
                    }

                    @Override
                    public void getError(String err) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(AccountSettingsActivity.this, err);
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the shop-name editor that come back with ChangeActivity.RSCODE are
        // applied.
        if (requestCode == 2730) {
            if (resultCode == ChangeActivity.RSCODE) {
                // The "" prefix turns a missing extra into the text "null" instead of passing null
                // to setText.
                textShopName.setText("" + data.getStringExtra("data"));
                if (MyApplication.userInfoModels != null) {
                    MyApplication.userInfoModels.setShopName(data.getStringExtra("data"));
                }
            }
        }
    }

    @Override
    protected void updateImg(String imgUrl, final ImageView photo) {
        // An empty URL is ignored, with no upload and no image change. Otherwise headImgUrl is set
        // before commitData so its success handler stores the same URL. The image is drawn at
        // once, without waiting for the server.
        if (!TextUtils.isEmpty(imgUrl)) {
            headImgUrl = imgUrl;
            Map<String,String> maps = new HashMap<>();
            maps.put("shopLogo", imgUrl);
            commitData(maps);
            // Loading with the application context means this request is not tied to the
            // activity's lifecycle.
            Glide.with(getApplicationContext())
                    .load(imgUrl)
                    .placeholder(R.drawable.icon_gary_head)
                    .error(R.drawable.icon_gary_head)
                    .bitmapTransform(new CropCircleTransformation(AccountSettingsActivity.this))
                    .into(photo);

        }
    }

}
