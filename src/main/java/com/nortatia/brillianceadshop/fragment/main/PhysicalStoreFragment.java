/*
 * Shows a physical shop's home screen: on every resume and pull-to-refresh it fetches the shop
 * profile and the current lottery round and fills the bound views, and onClicks routes taps on its
 * tiles to other screens. The profile request stores its result in MyApplication.userInfoModels
 * and starts a statistics lookup. That answer comes back as a ShowMineInfoMsg on EventBus, where
 * selectShopStatisticsMsg switches voice playback and sets the push alias. Filling the lottery
 * panel can trigger a winning-result query, which runs only while MyApplication.isRequestPrize is
 * false. Network callbacks update views only while isActivityAvailable() holds.
 */
package com.nortatia.brillianceadshop.fragment.main;

import android.content.Context;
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.discountmanage.DiscountManagementActivity;
import com.nortatia.brillianceadshop.activity.home.fans.OwnerFansActivity;
import com.nortatia.brillianceadshop.activity.home.finance.FinanceManagerActivity;
import com.nortatia.brillianceadshop.activity.home.millionunited.MillionPeopleUnitedActivity;
import com.nortatia.brillianceadshop.activity.home.news.ShopMessageActivity;
import com.nortatia.brillianceadshop.activity.home.promotionshop.PromotionShopActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopManagementActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopQRCodeActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.VoiceSettingActivity;
import com.nortatia.brillianceadshop.api.service.MsgService;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.api.service.WzyxActiveService;
import com.nortatia.brillianceadshop.audio.VoiceUtils;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.BannceBean;
import com.nortatia.brillianceadshop.bean.WinningBean;
import com.nortatia.brillianceadshop.model.msg.ShowMineInfoMsg;
import com.nortatia.brillianceadshop.model.user.ShopCalculateModel;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.view.DraggableTextView;
import com.nortatia.brillianceadshop.view.dialog.ChooseIdentityDialog;
import com.nortatia.brillianceadshop.view.dialog.LotteryResultDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 实体店
 */
public class PhysicalStoreFragment extends BaseFrg {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    //切换身份
    @Bind(R.id.img_choose_identity)
    ImageView imgChooseIdentity;

    @Bind(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @Bind(R.id.tv_store_type)
    TextView tvStoreType;//门店类型
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_num)
    TextView tvShopNum;
    @Bind(R.id.tv_shop_banlance)
    TextView tvShopBanlance;
    @Bind(R.id.tv_shop_coupons)
    TextView tvShopCoupons;
    @Bind(R.id.tv_shop_integral)
    TextView tvShopIntegral;
    /**
     * Custom view whose isDrag() is read in onClicks so that dragging it doesn't open voice
     * settings.
     */
    @Bind(R.id.tv_shop_yuyin)
    DraggableTextView tvShopYuyin;
    @Bind(R.id.text_copy)
    TextView textCopy;
    @Bind(R.id.text_periods)
    TextView textPeriods;
    @Bind(R.id.text_differ)
    TextView textDiffer;
    @Bind(R.id.progress_bar)
    RoundCornerProgressBar progressBar;
    @Bind(R.id.view_lottery_number)
    View viewLotteryNumber;
    @Bind(R.id.text_lottery_number)
    TextView textLotteryNumber;
    @Bind(R.id.text_lottery_tip)
    TextView textLotteryTip;
    @Bind(R.id.text_tip_count)
    TextView textTipCount;
    /**
     * Container for the lottery block; initData hides it for login way 2.
     */
    @Bind(R.id.view_wzyx)
    View viewWzyx;

    /**
     * Shop number from the last successful profile load. It stays 0 until one arrives, and the
     * text_copy tap copies it to the clipboard.
     */
    private long shopNum;

    public static PhysicalStoreFragment newInstance() {
        return new PhysicalStoreFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_physical_store;
    }

    /**
     * Login way 2 hides both the lottery block and the identity switcher, and any other value
     * shows them. The fragment registers itself as the refresh listener, so a pull calls
     * onRefresh.
     */
    @Override
    public void initData() {
        if (AppLoginManager.getLoginWay().intValue() == 2) {
            viewWzyx.setVisibility(View.GONE);
            imgChooseIdentity.setVisibility(View.GONE);
        } else {
            viewWzyx.setVisibility(View.VISIBLE);
            imgChooseIdentity.setVisibility(View.VISIBLE);
        }
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Fills the lottery panel from one round. The drawn number shows only when the draw is today
     * and winNum isn't -1; otherwise the tip text shows instead.
     */
    private void initWzyx(BannceBean bean) {
        int winNum = bean.getWinNum();

        if (bean.winIsToday() && winNum != -1) {
            textLotteryTip.setVisibility(View.GONE);
            viewLotteryNumber.setVisibility(View.VISIBLE);
            textLotteryNumber.setText(bean.getWinNumStr());
        } else {
            textLotteryTip.setVisibility(View.VISIBLE);
            viewLotteryNumber.setVisibility(View.GONE);
        }

        textPeriods.setText(bean.getPhase());

        // The participant count uses falseNum when it is nonzero, else trueNum. With needNum 100,
        // falseNum 0 and trueNum 37, per is 37 and 63 remain. With falseNum 120, per is 120 and
        // the remaining count is clamped to 0.
        int per = bean.getFalseNum() == 0 ? bean.getTrueNum() : bean.getFalseNum();
        int num = bean.getNeedNum() - per;
        if (num <= 0) {
            num = 0;
        }
        textDiffer.setText(getActivity().getString(R.string.long_way_from_winning) + num
                + getActivity().getString(R.string.person_time));

        // Max is set before progress, so progress is measured against this round's target rather
        // than the previous one.
        progressBar.setMax(bean.getNeedNum());
        progressBar.setProgress(per);

        // Queries winning results only while isRequestPrize is false; winning sets it after it
        // decides on a dialog, so later refreshes skip the query.
        if (!MyApplication.isRequestPrize) winning();

    }

    /**
     * Both requests rerun on every resume, so changes made on other screens show when the user
     * comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getShopInfo();
        bannce();
    }

    @Override
    public void onRefresh() {
        // Only getShopInfo's callbacks clear the refreshing spinner; the lottery request has no
        // effect on it.
        super.onRefresh();
        getShopInfo();
        bannce();
    }

    /**
     * One handler serves every clickable id. The generated binder wires each listed id to it, so a
     * new tile needs its id in this list and a case in the switch.
     */
    @OnClick({R.id.img_choose_identity, R.id.ll_shoukuanma, R.id.rl_shop_management, R.id.rl_financial_management,
            R.id.view_join, R.id.rl_shop_news, R.id.rl_evaluation, R.id.rl_fans, R.id.rl_push_shop, R.id.rl_shop_discount_manger, R.id.text_copy, R.id.tv_shop_yuyin})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.img_choose_identity:
                ChooseIdentityDialog dialog = new ChooseIdentityDialog(getActivity(), true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.ll_shoukuanma://收款码
                // Needs the profile stored by getShopInfo, so a tap before the first successful
                // load does nothing.
                if (MyApplication.userInfoModels == null) return;
                Intent qrCodeIntent = new Intent(getActivity(), ShopQRCodeActivity.class);
                qrCodeIntent.putExtra("QR_CODE_TYPE", 2);
                startActivity(qrCodeIntent);
                break;
            case R.id.rl_shop_management://门店管理
                startActivity(new Intent(getActivity(), ShopManagementActivity.class));
                break;
            case R.id.rl_financial_management://财务管理
                startActivity(new Intent(getActivity(), FinanceManagerActivity.class));
                break;
            case R.id.view_join://一键参与
                Intent intent = new Intent(getActivity(), MillionPeopleUnitedActivity.class);
                intent.putExtra("userType", 0);
                startActivity(intent);
                break;
            case R.id.rl_shop_news://门店消息
                startActivity(new Intent(getActivity(), ShopMessageActivity.class));
                break;
            case R.id.rl_evaluation://我的评价
                ToastUtils.showToast("暂未开放");
                break;
            case R.id.rl_fans://我的粉丝
                startActivity(new Intent(getActivity(), OwnerFansActivity.class));
                break;
            case R.id.rl_push_shop://推送门店
                startActivity(new Intent(getActivity(), PromotionShopActivity.class));
                break;
            case R.id.rl_shop_discount_manger://折扣管理
                startActivity(new Intent(getActivity(), DiscountManagementActivity.class));
                break;
            case R.id.text_copy://复制
                // Copies only after the profile has supplied a shop number and the clipboard
                // service is present; the number goes in as plain text.
                if (!TextUtils.isEmptys(shopNum)) {
                    //获取剪贴板管理器
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setText(String.valueOf(shopNum));
                        ToastUtils.showToast("复制成功");
                    }
                }
                break;
            case R.id.tv_shop_yuyin://语音设置，拖动时不响应
                if (!tvShopYuyin.isDrag()) {
                    startActivity(new Intent(getActivity(), VoiceSettingActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the shop profile. On success it stores the profile globally, saves the shop id and
     * phone in UserManager, starts the statistics lookup and then fills the header views.
     */
    private void getShopInfo() {
        UserService userService = new UserService();
        userService.initPhysicalShop(new RxSubscriber<UserInfoModel>(getActivity()) {
            @Override
            public void getNext(UserInfoModel userInfoModels) {
                LogUtils.d("GJJ", "首页刷新成功");
                // The result can arrive after the activity is gone; returning here keeps every
                // view and the spinner untouched.
                if (!isActivityAvailable())
                    return;

                swipeLayout.setRefreshing(false);

                // Stored before the statistics request below, because selectShopStatisticsMsg
                // reads MyApplication.userInfoModels when that answer arrives.
                MyApplication.userInfoModels = userInfoModels;
                UserManager.setshopId(userInfoModels.getShopId());

                UserManager.setPhone(userInfoModels.getShopPhone());
                MyApplication.userInfoModels.setSoundPushHour(userInfoModels.getSoundPushHour());
                MyApplication.userInfoModels.setSoundPushWeek(userInfoModels.getSoundPushWeek());
                // The TYPE_ENTITY tag is what selectShopStatisticsMsg filters on; messages of any
                // other type are ignored there.
                ShopCalculateModel.selectShopStatisticsMsg(PhysicalStoreFragment.this.mContext,
                        userInfoModels.getShopId(),
                        userInfoModels.getShopActive(),
                        userInfoModels.getUserLevel(),
                        "TYPE_ENTITY");

                // The logo is cropped to a circle, and icon_head shows while it loads and when
                // loading fails.
                Glide.with(getActivity()).load(userInfoModels.getShopLogo())
                        .placeholder(R.mipmap.icon_head)
                        .error(R.mipmap.icon_head)
                        .bitmapTransform(new CropCircleTransformation(getActivity()))
                        .into(imgShopLogo);
                // An empty name leaves the previous text in place rather than blanking it.
                if (!TextUtils.isEmpty(userInfoModels.getShopName())) {
                    tvShopName.setText(userInfoModels.getShopName());
                }
                // The copy button becomes visible only once a shop number is known, and the number
                // is kept in shopNum for that button.
                if (!TextUtils.isEmptys(userInfoModels.getShopNo())) {
                    shopNum = userInfoModels.getShopNo();
                    tvShopNum.setText("编号：" + shopNum);
                    textCopy.setVisibility(View.VISIBLE);
                }
                // Physical type "1" shows 共享店 and "0" shows 加盟店; any other value leaves the
                // label's visibility and text as they were.
                if (userInfoModels.getPhysicalType().equals("1")) {
                    tvStoreType.setVisibility(View.VISIBLE);
                    tvStoreType.setText("共享店");
                } else if (userInfoModels.getPhysicalType().equals("0")) {
                    tvStoreType.setVisibility(View.VISIBLE);
                    tvStoreType.setText("加盟店");
                }
                tvShopBanlance.setText(MathUtils.formatDoubleToInt(userInfoModels.getPayment()));
                tvShopCoupons.setText(MathUtils.formatDoubleToInt(userInfoModels.getConsumerTicket()));
                tvShopIntegral.setText(MathUtils.formatDoubleToInt(userInfoModels.getExchangeLimit()));
            }

            @Override
            public void getError(String message) {
                // Stops the spinner and passes the message to UserLoginManager's shared error
                // handling.
                if (!isActivityAvailable())
                    return;
                swipeLayout.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * EventBus calls this for each ShowMineInfoMsg between registration in onCreate and removal in
     * onDestroy. Failed messages and types other than TYPE_ENTITY are ignored; otherwise it
     * records the day's income and applies the shop's sound setting.
     */
    @Subscribe
    public void selectShopStatisticsMsg(ShowMineInfoMsg msg) {
        if (msg.isFail() || !msg.getType().equals("TYPE_ENTITY"))
            return;

        FinanceManager.setDayIncome(MyApplication.userInfoModels.getDayIncome());

        // Sound 1 turns voice playback on and sets the push alias; any other value only turns
        // playback off and leaves the alias unchanged.
        if (MyApplication.userInfoModels.getSound() == 1) {//打开语音
            VoiceUtils.with(getActivity().getApplicationContext()).SetIsPlay(true);
            // Login way 1 uses the phone-based alias name, and any other value uses the
            // shop-number alias name.
            if (AppLoginManager.getLoginWay().intValue() == 1) {
                JPushInterface.setAlias(getActivity().getApplicationContext(), 123456, UserManager.getPhoneLoginAliasName());
            } else {
                JPushInterface.setAlias(getActivity().getApplicationContext(), 123456, UserManager.getShopNoLoginAliasName());
            }
        } else {//关闭
            VoiceUtils.with(getActivity().getApplicationContext()).SetIsPlay(false);
        }
    }

    /**
     * Fetches the current lottery round and hands it to initWzyx; a null result or an error leaves
     * the panel as it was.
     */
    private void bannce() {
        WzyxActiveService wzyxActiveService = new WzyxActiveService();
        wzyxActiveService.bannce(new RxSubscriber<BannceBean>(getActivity()) {
            @Override
            public void getNext(BannceBean bean) {
                if (!isActivityAvailable())
                    return;

                if (bean == null) return;
                initWzyx(bean);
            }

            @Override
            public void getError(String message) {

            }
        });
    }

    /**
     * Shows a result dialog once per new draw. It finds the highest lotteryNum among the results
     * and stops if UserManager's stored number is already at least that; otherwise it stores the
     * new number first. For example, with stored 5 and results numbered 5 and 6, number is 6, so 6
     * is saved and a dialog may show; the next call returns early.
     */
    private void winning() {
        WzyxActiveService wzyxActiveService = new WzyxActiveService();
        wzyxActiveService.winning(0, new RxSubscriber<List<WinningBean>>(getActivity()) {
            @Override
            public void getNext(List<WinningBean> beans) {
                if (!isActivityAvailable())
                    return;

                if (beans == null || beans.size() <= 0) return;

                long number = 0;
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getLotteryNum() > number) {
                        number = beans.get(i).getLotteryNum();
                    }
                }

                long lottery = UserManager.getLottery();
                if (lottery >= number) return;
                UserManager.setLottery(number);

                // winState 0 or 1 sets isPrize, and the first entry with state 1 gets the winning
                // dialog at its index and ends the loop. With states [2, 0], isPrize is true but
                // no entry is 1, so no dialog shows at all.
                boolean isPrize = false;
                for (int i = 0; i < beans.size(); i++) {
                    if (!isPrize && (beans.get(i).getWinState() == 0 || beans.get(i).getWinState() == 1)) {
                        isPrize = true;
                    }
                    if (beans.get(i).getWinState() == 1) {
                        //中奖
                        String tag = "WinningPrize";
                        LotteryResultDialog resultDialog = new LotteryResultDialog(getActivity(), tag, beans, i);
                        resultDialog.show();
                        break;
                    }
                }

                // Reached only when no entry has state 0 or 1; the no-prize dialog then shows for
                // index 0.
                if (!isPrize) {
                    //没有中奖
                    String tag = "NoPrize";
                    LotteryResultDialog resultDialog = new LotteryResultDialog(getActivity(), tag, beans, 0);
                    resultDialog.show();
                }

                // Set only after a new draw was processed; an empty list or an already seen draw
                // returns earlier, leaving the flag false so the next refresh queries again.
                MyApplication.isRequestPrize = true;
            }

            @Override
            public void getError(String message) {

            }
        });
    }

    /**
     * Registers for the fragment's whole lifetime, not just while resumed, so statistics messages
     * are still handled when paused. The isRegistered check matters because EventBus throws when a
     * subscriber registers twice.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so the bus drops its reference to the fragment
        // when it is destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for the unread count of one note type for the chosen identity. A count above zero shows
     * in textTipCount, while zero or less hides the badge but keeps its space; an empty response
     * changes nothing.
     */
    private void getMsgNum(String noteType) {
        MsgService msgService = new MsgService();
        msgService.doMsgNum(noteType, UserManager.getChooseIdentity() + "", new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }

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
