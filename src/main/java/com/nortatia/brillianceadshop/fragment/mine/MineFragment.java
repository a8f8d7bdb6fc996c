/*
 * Shows the account page: a header with logo, name, number, expiry and verification and bank-card
 * states, plus a list of entries that open other screens. initData shows or hides sections by the
 * chosen identity and login way, and setData fills the header from a UserInfoModel on every resume
 * and on each ShowMineInfoMsg event. setData also stores shopNum, isActive and authentication,
 * which onClicks later reads for the copy, shop-service and bank-card entries. Switching shop
 * returns through onActivityResult, which reloads shop data through UserService, replaces the
 * shared MyApplication.userInfoModels and UserManager values, and posts an EventOrderRefresh.
 * EventBus registration spans onCreate to onDestroy.
 */
package com.nortatia.brillianceadshop.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.activation.OpenShopActivity;
import com.nortatia.brillianceadshop.activity.home.change.ChangeShopActivity;
import com.nortatia.brillianceadshop.activity.login.LoginActivity;
import com.nortatia.brillianceadshop.activity.my.AccountSettingsActivity;
import com.nortatia.brillianceadshop.activity.my.AddressManageActivity;
import com.nortatia.brillianceadshop.activity.my.BankCardActivity;
import com.nortatia.brillianceadshop.activity.my.ContactUsActivity;
import com.nortatia.brillianceadshop.activity.my.MimeAboutTygActivity;
import com.nortatia.brillianceadshop.activity.my.RealNameAuthenticationActivity;
import com.nortatia.brillianceadshop.activity.my.ServiceConnectActivity;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.msg.EventOrderRefresh;
import com.nortatia.brillianceadshop.model.msg.ShowMineInfoMsg;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.utils.ActivityJumpUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */
public class MineFragment extends BaseFrg {

    /**
     * Filled by the generated binder when the layout is bound and cleared by its unbind.
     */
    @Bind(R.id.view_shop)
    View viewShop;

    @Bind(R.id.view_switch_shop)
    View viewSwitchShop;

    @Bind(R.id.view_shop_service)
    View viewShopService;

    @Bind(R.id.view_extension)
    View viewExtension;

    @Bind(R.id.image_account)
    ImageView imageAccount;

    @Bind(R.id.text_account_name)
    TextView textAccountName;

    @Bind(R.id.text_account_num)
    TextView textAccountNum;

    @Bind(R.id.text_validity)
    TextView textValidity;

    @Bind(R.id.text_authentication_status)
    TextView textAuthenticationStatus;

    @Bind(R.id.text_bank_card_status)
    TextView textBankCardStatus;

    @Bind(R.id.view_address)
    View viewAddress;

    @Bind(R.id.text_copy)
    TextView textCopy;

    @Bind(R.id.view_ip)
    View viewIp;

    @Bind(R.id.view_white)
    View viewWhite;

    /**
     * Set only when setData shows a non-blank number; the copy entry does nothing while it is null
     * or blank.
     */
    private String shopNum;//店铺编号

    /**
     * True lets the shop-service entry open OpenShopActivity; false makes it show a toast instead.
     */
    private boolean isActive;//是否可以开通店铺

    /**
     * Request code for the account settings screen; a RESULT_OK reply sends the user back to
     * login.
     */
    public static final int REQUEST_CODE_SETTING = 0;//设置界面返回Code

    /**
     * Copied from the model in setData and passed to BankCardActivity; it stays 0 until setData
     * has run with data.
     */
    private int authentication;//是不是实名认证  0:否 1:是

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // viewWhite is removed unless Utils.isBuild60 reports true.
        if (!Utils.isBuild60()) viewWhite.setVisibility(View.GONE);
        int identity = UserManager.getChooseIdentity();
        if (identity == 0) {
            if (AppLoginManager.getLoginWay()==2){
                viewShop.setVisibility(View.GONE);
                viewSwitchShop.setVisibility(View.GONE);
                viewShopService.setVisibility(View.GONE);
                viewAddress.setVisibility(View.GONE);

                viewExtension.setVisibility(View.GONE);
            }else {
                viewShop.setVisibility(View.VISIBLE);
                viewSwitchShop.setVisibility(View.VISIBLE);
                viewShopService.setVisibility(View.GONE);
                viewAddress.setVisibility(View.GONE);

                viewExtension.setVisibility(View.GONE);
            }

        } else if (identity == 1) {
            viewShop.setVisibility(View.VISIBLE);
            viewSwitchShop.setVisibility(View.GONE);
            viewShopService.setVisibility(View.VISIBLE);
            viewExtension.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.VISIBLE);
        } else if (identity == 2 || identity == 3) {
            viewShop.setVisibility(View.GONE);
            viewExtension.setVisibility(View.GONE);
            viewAddress.setVisibility(View.GONE);
        }
        // The server-address entry only appears in debug builds.
        if (MyApplication.isDebug) {
            viewIp.setVisibility(View.VISIBLE);
        } else {
            viewIp.setVisibility(View.GONE);
        }
    }

    /**
     * Every caller passes MyApplication.userInfoModels or an object assigned to it just before, so
     * reading the global further down sees the same model. A null model logs and returns, leaving
     * every view as it was.
     */
    private void setData(UserInfoModel data) {
        if (data == null) {
            LogUtils.d("GJJ", "数据为 null");
            return;
        }
        String url = data.getShopLogo();
        // With a blank logo URL nothing is loaded and the previous image stays; otherwise Glide
        // crops the logo to a circle, using the head icon as placeholder and on error.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getActivity()).load(url).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).bitmapTransform(new CropCircleTransformation(getActivity())).into(imageAccount);
        }
        // Identity 3 skips the shop name here; its phone branch below may write into the same name
        // view.
        if (UserManager.getChooseIdentity() != 3) {

            String shopName = data.getShopName();
            if (!TextUtils.isEmptys(shopName)) {
                textAccountName.setText(shopName);
            } else {
                // A blank shop name only changes the label when the shop is not yet activated;
                // otherwise the old text stays.
                if (data.isUnActive()){
                    textAccountName.setText("未开通微店");
                }
            }
        }

        // Made visible first so that only the identity 3 branch, which shows the phone as the
        // name, hides the number row again.
        textAccountNum.setVisibility(View.VISIBLE);
        if (UserManager.getChooseIdentity() == 1){
            // Identity 1 shows newShopNo, identity 3 shows the phone, and every other identity
            // shows the numeric shopNo.
            String newShopNo = data.getNewShopNo();//编号
            if (!TextUtils.isEmptys(newShopNo)) {
                shopNum = data.getNewShopNo();
                textCopy.setVisibility(View.VISIBLE);
                newShopNo = "编号：" + newShopNo;
                textAccountNum.setText(newShopNo);
            }
        }
        else if (UserManager.getChooseIdentity() == 3) {
            // A phone value of 0 becomes "0" and counts as absent, leaving the name and the number
            // row unchanged.
            String phone = String.valueOf(data.getPhone());//手机号
            textCopy.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(phone)&&!phone.equals("0")) {
                textAccountName.setText(phone);
                textAccountNum.setVisibility(View.GONE);
            }
        }

        else {
            String shopNo = String.valueOf(data.getShopNo());//编号
            // A shop number of 0 gives "0" and is skipped, so shopNum and the copy button keep
            // their earlier state.
            if (!TextUtils.isEmptys(shopNo)&&!shopNo.equals("0")) {
                shopNum = String.valueOf(data.getShopNo());
                textCopy.setVisibility(View.VISIBLE);
                shopNo = "编号：" + shopNo;
                textAccountNum.setText(shopNo);
            }
        }


        // getEndTime is checked for null because assigning it to a long unboxes it; a positive
        // time is shown as a date followed by the expiry word.
        if (data.getEndTime() != null) {

            long endTime = data.getEndTime();
            if (endTime > 0) {
                textValidity.setText(TextUtils.getStandardyear(endTime) + "到期");
            }
        }
        // shopActive 0 gives true; shopActive 1 with vipIsEnd 1 gives true; shopActive 1 with
        // vipIsEnd 0 and a non-null end time gives false. Any other combination keeps the previous
        // value, which starts as false.
        if (MyApplication.userInfoModels.getShopActive() == 0 ) {

            isActive = true;

        } else if (MyApplication.userInfoModels.getShopActive() == 1) {
            if (MyApplication.userInfoModels.getVipIsEnd() == 0) {

                if(MyApplication.userInfoModels.getEndTime()!= null)

                    isActive = false;

            } else if (MyApplication.userInfoModels.getVipIsEnd() == 1) {

                isActive = true;

            }
        }
        authentication = data.getAuthentication();//是否实名认证 0：不通过 1：通过
        // Any value other than 1 shows the unverified label.
        if (authentication == 1) {
            textAuthenticationStatus.setText("已实名");
        } else {
            textAuthenticationStatus.setText("未实名");
        }

        // Identity 3 skips the bank-card label; otherwise a count of 0 or less, for example 0,
        // shows it as unbound.
        if (UserManager.getChooseIdentity() != 3){
            int bankCount = data.getUserBankCount();//已绑定的银行卡数量
            if (bankCount <= 0) {
                textBankCardStatus.setText("未绑定");
            } else {
                textBankCardStatus.setText("已绑定");
            }

        }


    }

    /**
     * Runs on every resume, so changes made in screens opened from here appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData(MyApplication.userInfoModels);
    }

    /**
     * EventBus calls this on the thread that posted the message, by its default mode, and it
     * writes to views.
     */
    @Subscribe
    public void handlerShowInfo(ShowMineInfoMsg msg) {
        setData(MyApplication.userInfoModels);
    }

    @OnClick({R.id.view_switch_shop, R.id.view_shop_service, R.id.view_extension, R.id.view_address, R.id.view_account, R.id.view_authentication, R.id.view_withdraw_bank_card, R.id.text_copy, R.id.view_contact_customer_service,R.id.view_about_tyg,R.id.view_ip,R.id.view_user_guide})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.text_copy:
                if (!TextUtils.isEmptys(shopNum)) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    if (cm != null) {
                        // Puts the captured shop number on the clipboard as plain text and
                        // confirms with a toast.
                        cm.setText(shopNum);
                        ToastUtils.showToast("复制成功");
                    }
                }
                break;
            case R.id.view_switch_shop:
                // 2730 is the request code that onActivityResult matches to reload the chosen
                // shop.
                startActivityForResult(new Intent(getActivity(), ChangeShopActivity.class), 2730);

                break;
            case R.id.view_about_tyg:
                startActivity(new Intent(getActivity(),MimeAboutTygActivity.class));
            break;
            case R.id.view_shop_service:
                // When isActive is false the handler returns after the toast and opens nothing.
                if (!isActive) {
                    ToastUtils.showToast("店铺已经激活");
                    return;
                }
                startActivity(new Intent(getActivity(), OpenShopActivity.class));
                break;
            case R.id.view_extension:
                // With no model nothing happens; an unactivated shop under identity 1 gets the
                // promotion dialog, and every other case gets the share sheet.
                if (MyApplication.userInfoModels != null) {
                    if (MyApplication.userInfoModels.isUnActive() &&
                            UserManager.getChooseIdentity() == 1) {
                        showLimitedDialog();
                    } else {
                        ShareBottomDialog dialog = new ShareBottomDialog(getActivity());
                        dialog.show();
                    }
                }
                break;
            case R.id.view_address:
                Intent intent = new Intent(getActivity(), AddressManageActivity.class);
                intent.putExtra("gotoType","Mine");
                startActivity(intent);
                break;
            case R.id.view_account:
                // Started for a result so that onActivityResult can restart at login when settings
                // returns RESULT_OK.
                startActivityForResult(new Intent(getActivity(), AccountSettingsActivity.class), REQUEST_CODE_SETTING);
                break;
            case R.id.view_authentication:
                Intent rzIntent = new Intent(getActivity(), RealNameAuthenticationActivity.class);
                startActivity(rzIntent);
                break;
            case R.id.view_contact_customer_service:
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
            case R.id.view_ip:
                startActivity(new Intent(getActivity(),ServiceConnectActivity.class));
                break;
            case R.id.view_user_guide:
                // Identities 1 and 0 each get their own guide page; every other identity,
                // including 2 and 3, gets a third.
                if (UserManager.getChooseIdentity() == 1) {
                    ActivityJumpUtils.gotoWebActivity(getActivity(), "用户指南", "http://shop.example/cultivate/usermanual/html/app_gxdz/index.html");
                }else if(UserManager.getChooseIdentity() == 0){
                    ActivityJumpUtils.gotoWebActivity(getActivity(), "用户指南", "http://shop.example/cultivate/usermanual/html/app_stdz/index.html");
                }else {
                    ActivityJumpUtils.gotoWebActivity(getActivity(), "用户指南", "http://shop.example/cultivate/usermanual/html/app_gys/index.html");
                }

                break;

            case R.id.view_withdraw_bank_card:
                Intent yhkIntent = new Intent(getActivity(), BankCardActivity.class);
                // Passes the value from the most recent setData, so this is 0 if no model has been
                // shown yet.
                yhkIntent.putExtra("RealNameAuthenticationStatues", authentication);
                startActivity(yhkIntent);
                break;
        }
    }

    private void showLimitedDialog() {
        LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(getActivity());
        // The dialog can be dismissed by tapping outside it.
        diaLog.setCanceledOnTouchOutside(true);
        diaLog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTING && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else if(requestCode == 2730 && resultCode == Activity.RESULT_OK) {
            long shopId = data.getLongExtra("shopId", 0);
            UserManager.setshopId(shopId);
            getShopInfo();
        }
    }

    /**
     * Shows a loading dialog that each callback dismisses, unless the activity is no longer
     * available, in which case the callback returns at once.
     */
    private void getShopInfo() {
        showLoadingDialog("");
        new UserService().initPhysicalShop(new RxSubscriber<UserInfoModel>(getActivity()) {

            @Override
            public void getNext(final UserInfoModel data) {
                if (!MineFragment.this.isActivityAvailable()) return;
                MineFragment.this.dismissLoadingDialog();
                EventOrderRefresh event = new EventOrderRefresh();
                // Carries the id stored in onActivityResult; the response's own shopId replaces it
                // only afterwards.
                event.setString(String.valueOf(UserManager.getshopId()));
                EventBus.getDefault().post(event);
                // Assigned before setData, so the global reads inside setData see this response.
                MyApplication.userInfoModels = data;
                UserManager.setshopId(data.getShopId());
                UserManager.setPhone(data.getPhone());
                MineFragment.this.setData(data);
            }

            @Override
            public void getError(String msg) {
                if (!MineFragment.this.isActivityAvailable()) return;
                MineFragment.this.dismissLoadingDialog();
                // The error text is handed to UserLoginManager together with the activity.
                UserLoginManager.getInstance().errorMessageHandle(MineFragment.this.getActivity(), msg);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds this fragment or delivers events to it after
        // destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
