/*
 * Shows a supplier's shop dashboard. On every resume and every pull-to-refresh, `getShopInfo` asks
 * `UserService` for shop info. It stores the result in `MyApplication.userInfoModels` and
 * `UserManager`, fills in the name, number, balance and logo, and asks `ShopCalculateModel` for
 * statistics tagged "TYPE_SUPPLIER". Those statistics come back as a `ShowMineInfoMsg` on
 * EventBus. The subscriber then reads the order counts, income and sound flag from the shared
 * `MyApplication.userInfoModels` that `getShopInfo` stored, not from the event. Clicks all go
 * through `onClicks`, which opens screens, shows placeholder toasts, copies the shop number, or
 * posts an `EventFragIndex`. The EventBus subscription lasts from `onCreate` to `onDestroy`.
 */
package com.nortatia.brillianceadshop.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.activity.home.change.ChooseIdentityActivity;
import com.nortatia.brillianceadshop.activity.home.finance.FinanceManagerActivity;
import com.nortatia.brillianceadshop.activity.home.news.ShopMessageActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopManagementActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.VoiceSettingActivity;
import com.nortatia.brillianceadshop.api.service.MsgService;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.audio.VoiceUtils;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.msg.EventFragIndex;
import com.nortatia.brillianceadshop.model.msg.ShowMineInfoMsg;
import com.nortatia.brillianceadshop.model.user.ShopCalculateModel;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.view.DraggableTextView;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SupplierFragment extends BaseFrg {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_num)
    TextView tvShopNum;
    @Bind(R.id.tv_shop_banlance)
    TextView tvShopBanlance;
    @Bind(R.id.tv_daifahuo)
    TextView tvDaifahuo;
    @Bind(R.id.tv_yifahuo)
    TextView tvYifahuo;
    @Bind(R.id.text_copy)
    TextView textCopy;
    @Bind(R.id.text_tip_count)
    TextView textTipCount;
    /**
     * This field's type is `DraggableTextView` rather than `TextView` so that `onClicks` can ask
     * `isDrag` and tell a drag from a tap.
     */
    @Bind(R.id.tv_shop_yuyin)
    DraggableTextView tvShopYuyin;
    /**
     * Holds the last shop number received and stays 0 until a response carries one. The
     * `text_copy` click copies this value.
     */
    private long shopNum;

    public static SupplierFragment newInstance() {
        return new SupplierFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier;
    }

    @Override
    public void initData() {

        // The fragment itself is the refresh listener, so a pull gesture ends in `onRefresh`,
        // which reloads the shop info.
        swipeLayout.setOnRefreshListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the dashboard is fetched again after returning from any
        // screen this fragment opens.
        getShopInfo();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getShopInfo();
    }

    @OnClick({R.id.ll_shop_qiehuan, R.id.rl_shop_management, R.id.rl_financial_management, R.id.rl_shop_news, R.id.rl_fans, R.id.text_copy, R.id.rl_shop_manager, R.id.view_dfh, R.id.view_yfh, R.id.tv_shop_yuyin, R.id.rl_add_pt_goods, R.id.rl_pt_manager})
    void onClicks(View view) {
        switch (view.getId()) {
            // These three cases fall through to the same "not open yet" toast.
            case R.id.rl_shop_manager:// 商户管理
            case R.id.rl_add_pt_goods:// 添加拼团商品
            case R.id.rl_pt_manager:// 拼团管理
                ToastUtils.showToast("暂未开放");
                break;
            case R.id.ll_shop_qiehuan:// 切换身份
                startActivity(new Intent(getActivity(), ChooseIdentityActivity.class));
                break;
            case R.id.tv_shop_yuyin:// 语音播报
                // A drag of the floating view also ends with a click event. Checking `isDrag`
                // means moving the button does not open voice settings.
                if (!tvShopYuyin.isDrag()) {
                    startActivity(new Intent(getActivity(), VoiceSettingActivity.class));
                }
                break;
            case R.id.rl_shop_management:// 店铺管理
                startActivity(new Intent(getActivity(), ShopManagementActivity.class));
                break;
            case R.id.rl_financial_management:// 财务管理
                startActivity(new Intent(getActivity(), FinanceManagerActivity.class));
                break;
            case R.id.rl_shop_news:// 消息管理
                startActivity(new Intent(getActivity(), ShopMessageActivity.class));
                break;
            case R.id.rl_fans:
                ToastUtils.showToast(getString(R.string.Not_yet_open));
                break;
            case R.id.view_dfh:// 店铺首页待发货
                // The hosting activity must be a `MainActivity`, because the cast is unchecked.
                // `fun()` runs before the event is posted.
                MainActivity mainActivity1 = (MainActivity) getActivity();
                mainActivity1.fun();
                EventFragIndex eventFragIndex = new EventFragIndex();
                // The string tells EventBus receivers of `EventFragIndex` which tab to show: "1"
                // for the to-be-shipped view here, "2" for shipped below.
                eventFragIndex.setString("1");
                EventBus.getDefault().post(eventFragIndex);
                break;
            case R.id.view_yfh:// 店铺首页已发货
                MainActivity mainActivity2 = (MainActivity) getActivity();
                mainActivity2.fun();
                EventFragIndex eventFragIndex1 = new EventFragIndex();
                eventFragIndex1.setString("2");
                EventBus.getDefault().post(eventFragIndex1);
                break;
            case R.id.text_copy:// 复制店铺号
                if (!TextUtils.isEmptys(shopNum)) {
                    // `getSystemService` may return null. The copy and its success toast happen
                    // only when a clipboard manager was returned.
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        // The long is written as decimal text, so a `shopNum` of 1024 puts "1024"
                        // on the clipboard.
                        cm.setText(String.valueOf(shopNum));
                        ToastUtils.showToast(getString(R.string.copy_success));
                    }
                }

                break;

        }
    }

    /**
     * 获取店铺信息
     */
    private void getShopInfo() {
        // Both callbacks run for the same request. Only `getNext` changes shared state, while
        // `getError` just stops the spinner and hands the message on.
        new UserService().initPhysicalShop(new RxSubscriber<UserInfoModel>(getActivity()) {
            @Override
            public void getNext(UserInfoModel userInfoModels) {
                // If `isActivityAvailable` is false, the callback stops before touching views or
                // shared state. The refresh spinner is not reset in that case.
                if (!isActivityAvailable()) return;
                swipeLayout.setRefreshing(false);

                // The whole shared model is replaced. The EventBus handler later reads its counts,
                // income and sound flag from this object.
                MyApplication.userInfoModels = userInfoModels;
                UserManager.setshopId(userInfoModels.getShopId());
                UserManager.setPhone(userInfoModels.getShopPhone());
                MyApplication.userInfoModels.setSoundPushHour(userInfoModels.getSoundPushHour());
                MyApplication.userInfoModels.setSoundPushWeek(userInfoModels.getSoundPushWeek());

                // The type string passed here must match the "TYPE_SUPPLIER" check in
                // `selectShopStatisticsMsg`, or the answer is ignored.
                ShopCalculateModel.selectShopStatisticsMsg(SupplierFragment.this.mContext, userInfoModels.getShopId(), userInfoModels.getShopActive(), userInfoModels.getUserLevel(), "TYPE_SUPPLIER");
                // Each field is updated only when the response has a value, so a missing value
                // leaves the previous text on screen.
                if (!TextUtils.isEmptys(userInfoModels.getShopName())) {
                    String shopname = userInfoModels.getShopName();
                    tvShopName.setText(shopname);
                }
                if (!TextUtils.isEmptys(userInfoModels.getShopNo())) {
                    shopNum = userInfoModels.getShopNo();
                    tvShopNum.setText(getString(R.string.numbers) + shopNum);
                    // The copy button becomes visible only once a shop number has been shown.
                    // `shopNum` then holds the value it would copy.
                    textCopy.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmptys(userInfoModels.getPayment())) {
                    double payment = userInfoModels.getPayment();
                    // The balance is shown as the `rmb` string followed by whatever
                    // `MathUtils.formatDoubleToInt` makes of the payment.
                    tvShopBanlance.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(payment));
                }

                // A missing or failed logo falls back to `icon_head`, and every loaded image is
                // cropped to a circle.
                Glide.with(getActivity())
                        .load(userInfoModels.getShopLogo())
                        .placeholder(R.mipmap.icon_head)
                        .error(R.mipmap.icon_head)
                        .bitmapTransform(new CropCircleTransformation(getActivity()))
                        .into(imgShopLogo);

            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) return;
                swipeLayout.setRefreshing(false);

                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });
    }

    @Subscribe
    public void selectShopStatisticsMsg(ShowMineInfoMsg event) {
        // Failed results and results for other types are dropped, so only this fragment's
        // "TYPE_SUPPLIER" request updates these views.
        if (event.isFail()) {
            return;
        }
        if (!event.getType().equals("TYPE_SUPPLIER")) {
            return;
        }

        tvDaifahuo.setText(String.valueOf(MyApplication.userInfoModels.getShopSendCount()));// 待发货
        tvYifahuo.setText(String.valueOf(MyApplication.userInfoModels.getShopReceiveCount()));// 已发货

        // Today's expected income is handed to `FinanceManager` here, not shown on this screen.
        FinanceManager.setDayIncome(MyApplication.userInfoModels.getDayIncome()); //当日预计收益

        // A sound value of 1 turns voice playback on and sets a JPush alias. Any other value only
        // turns playback off.
        if (MyApplication.userInfoModels.getSound() == 1) {
            VoiceUtils.with(getActivity().getApplicationContext()).SetIsPlay(true);
            //开启语音,进行推送
            if (AppLoginManager.getLoginWay().toString().equals("1")) {
                JPushInterface.setAlias(getActivity().getApplicationContext(), 123456, UserManager.getPhoneLoginAliasName());
            } else {
                JPushInterface.setAlias(getActivity().getApplicationContext(), 123456, UserManager.getShopNoLoginAliasName());
            }
        } else {//关闭语音
            VoiceUtils.with(getActivity().getApplicationContext()).SetIsPlay(false);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The `isRegistered` guard keeps this from registering twice, which EventBus rejects by
        // throwing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in `onDestroy` stops EventBus from calling `selectShopStatisticsMsg` on a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    //获取未读消息数
    private void getMsgNum(String noteType) {
        // The chosen identity is sent as text by appending it to an empty string.
        new MsgService().doMsgNum(noteType, UserManager.getChooseIdentity() + "", new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                // An empty reply leaves the badge exactly as it was.
                if (TextUtils.isEmpty(s)) return;
                // A positive count shows the badge with that number. Zero hides it with
                // `INVISIBLE`, which keeps its space in the layout.
                if (Integer.parseInt(s) > 0) {
                    textTipCount.setVisibility(View.VISIBLE);
                    textTipCount.setText(s);
                } else {
                    textTipCount.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void getError(String message) {

                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });
    }

}
