/*
 * Drives the shop's distribution home screen: it loads the shop record, the lottery activity and
 * the shop's check status, and fills the header, balances, lottery progress and statistics from
 * them. onResume and the pull-to-refresh handler start these requests. getShopInfo stores the shop
 * record in MyApplication.userInfoModels and requests statistics with the TYPE_SHARE type that
 * selectShopStatisticsMsg accepts. disMsgIsFull caches the check result in mData and
 * MyApplication.isPerfect. The click handler reads these shared values to decide whether an entry
 * opens its screen or shows a limited-promotion dialog instead.
 */
package com.nortatia.brillianceadshop.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.activation.OpenShopActivity;
import com.nortatia.brillianceadshop.activity.home.change.ChooseIdentityActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.AddCommodityActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.SupplierProductMangerActivity;
import com.nortatia.brillianceadshop.activity.home.exchange.ExchangeAreaActivity;
import com.nortatia.brillianceadshop.activity.home.fans.OwnerFansActivity;
import com.nortatia.brillianceadshop.activity.home.finance.FinanceManagerActivity;
import com.nortatia.brillianceadshop.activity.home.millionunited.MillionPeopleUnitedActivity;
import com.nortatia.brillianceadshop.activity.home.news.ShopMessageActivity;
import com.nortatia.brillianceadshop.activity.home.promotionshop.PromotionShopActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.BasicInfoActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ExamineStatusActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopManageActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopQRCodeActivity;
import com.nortatia.brillianceadshop.activity.home.smhx.ScanWriteOffActivity;
import com.nortatia.brillianceadshop.activity.home.wholesale.HatchFirmActivity;
import com.nortatia.brillianceadshop.activity.order.RobOrderActivity;
import com.nortatia.brillianceadshop.api.service.MsgService;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.api.service.WzyxActiveService;
import com.nortatia.brillianceadshop.audio.VoiceUtils;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.BannceBean;
import com.nortatia.brillianceadshop.bean.WinningBean;
import com.nortatia.brillianceadshop.model.DisCheckModel;
import com.nortatia.brillianceadshop.model.msg.DisFullMsg;
import com.nortatia.brillianceadshop.model.msg.ShowMineInfoMsg;
import com.nortatia.brillianceadshop.model.user.ShopCalculateModel;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.view.DraggableTextView;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.nortatia.brillianceadshop.view.dialog.LotteryResultDialog;
import com.nortatia.brillianceadshop.view.dialog.SelectLiveFragment;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分销首页
 */
public class DistributionFragment extends BaseFrg {

    /**
     * The generated ViewBinder fills these fields, which is why they have no access modifier, and
     * its unbind sets them back to null. They are only usable between those two calls.
     */
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.view_update_bld)
    View viewUpdateBld;
    @Bind(R.id.text_edit_info)
    TextView textEditInfo;
    @Bind(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_fuwu)
    TextView tvShopFuwu;//服务到期
    @Bind(R.id.tv_shop_xufei)
    TextView tvShopXf;//续费
    @Bind(R.id.tv_shop_jihuo)
    TextView tvShopKt;//开通
    @Bind(R.id.tv_shop_qianbao)
    TextView tvShopQianbao;
    @Bind(R.id.tv_shop_banlance)
    TextView tvShopBanlance;
    @Bind(R.id.tv_shop_coupons)
    TextView tvShopCoupons;
    @Bind(R.id.tv_shop_yuyin)
    DraggableTextView tvShopYuyin;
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
    @Bind(R.id.text_fans)
    TextView textFans;
    @Bind(R.id.text_push_shop)
    TextView textPushShop;
    @Bind(R.id.text_tip_count)
    TextView textTipCount;

    /**
     * Holds the last non-empty shop name that getShopInfo received. An empty name from the server
     * leaves both this field and tvShopName unchanged.
     */
    private String shopName;
    /**
     * Holds the last check-status result from disMsgIsFull. It is null until the first successful
     * answer and stays as it was when a request fails. Its getBeSearch value decides whether
     * onResume and onRefresh ask again, and onClicks passes it as the EXAMINE_STATUS extra.
     */
    private DisCheckModel mData;

    /**
     * Takes no arguments, so every instance starts with the same empty state and loads everything
     * in onResume.
     */
    public static DistributionFragment newInstance() {
        DistributionFragment fragment = new DistributionFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_distri;
    }

    @Override
    public void initData() {

        // Passing this makes onRefresh below the pull-to-refresh handler. The spinner is stopped
        // only in getShopInfo's callbacks, not by bannce or disMsgIsFull.
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * 初始化
     */
    private void initWzyx(BannceBean bean) {

        int winNum = bean.getWinNum();
        // The drawn number is shown only when the draw falls on today and getWinNum is not -1. In
        // every other case the tip replaces the number view.
        if (bean.winIsToday() && winNum != -1) {
            //开奖时间在今天
            textLotteryTip.setVisibility(View.GONE);
            viewLotteryNumber.setVisibility(View.VISIBLE);
            textLotteryNumber.setText(bean.getWinNumStr());
        } else {
            //不是今天
            textLotteryTip.setVisibility(View.VISIBLE);
            viewLotteryNumber.setVisibility(View.GONE);
        }

        //期数
        textPeriods.setText(bean.getPhase());

        //距离中奖     我的排 , 如果为0，则显示实际排位。
        int person = bean.getFalseNum();
        // A non-zero falseNum takes precedence over trueNum. Example: needNum 100, falseNum 0 and
        // trueNum 40 give person 40, so textDiffer shows 60 and the bar sits at 40 of 100.
        if (person == 0) {
            person = bean.getTrueNum();
        }
        int num = bean.getNeedNum() - person;
        // Clamps the remaining count so that a position past needNum shows 0 rather than a
        // negative number. For example, needNum 100 and person 120 give -20, which is shown as 0.
        if (num <= 0) {
            num = 0;
        }
        textDiffer.setText(getActivity().getString(R.string.long_way_from_winning) + num + getActivity().getString(R.string.person_time));

        //进度
        progressBar.setMax(bean.getNeedNum());
        progressBar.setProgress(person);

        // isRequestPrize becomes true only after winning() has handled a new draw. Until then,
        // every successful bannce() result, on each resume or refresh, requests the winning list
        // again.
        if (!MyApplication.isRequestPrize) {
            //获取中奖信息
            winning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getShopInfo();
        bannce();
        if (mData == null) {
            disMsgIsFull();
        } else {
            if (mData.getBeSearch() != 1) {
                disMsgIsFull();
            }
        }
    }

    @OnClick({R.id.rl_product_manger, R.id.image_qrcode, R.id.rl_add_commodity, R.id.rl_wholesale,
            R.id.rl_shop_live, R.id.rl_fans, R.id.rl_shop_management, R.id.rl_financial_management,
            R.id.rl_exchange, R.id.rl_shop_news, R.id.image_index_smxh, R.id.ll_shop_tuiguang, R.id.tv_shop_xufei
            , R.id.tv_shop_jihuo, R.id.view_join, R.id.ll_shop_qiehuan, R.id.img_shop_logo, R.id.rl_push_shop
            , R.id.tv_shop_yuyin, R.id.view_update_bld, R.id.text_edit_info})
    public void onClicks(View view) {
        // Any click for which Utils.isFastClick() returns false is dropped before dispatch, on top
        // of the ViewBinder's own debouncing.
        if (!Utils.isFastClick()) {
            return;
        }
        // Several cases share these intent locals, but each case assigns them fresh before use, so
        // nothing carries over between clicks.
        Intent intent1;
        Intent intent2;
        Intent intent;

        switch (view.getId()) {
            case R.id.image_index_smxh:
                //扫码核销 未开通时弹出提示
                if (MyApplication.userInfoModels != null) {
                    if (MyApplication.userInfoModels.isUnActive()) {
                        showLimitedDialog();
                        return;
                    }
                    startActivity(new Intent(getActivity(), ScanWriteOffActivity.class));
                }
                break;
            // Unlike the other gated entries, this one builds its dialog inline, without
            // setCanceledOnTouchOutside(true).
            case R.id.image_qrcode:
                if (MyApplication.userInfoModels != null) {
                    if (MyApplication.userInfoModels.isUnActive()) {
                        LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(getActivity());
                        diaLog.show();
                        return;
                    }
                    intent1 = new Intent(getActivity(), ShopQRCodeActivity.class);
                    // Until disMsgIsFull has answered, mData is null and the shop counts as not yet searchable.
                    if (mData == null || mData.getBeSearch() != 1) {

                        intent1.putExtra("QR_CODE_TYPE", 1);
                    }
                    startActivity(intent1);
                }
                break;
            // A tap on the logo falls through to the shop-management case and opens the same
            // screen.
            case R.id.img_shop_logo:
            case R.id.rl_shop_management://店铺管理
                startActivity(new Intent(getActivity(), ShopManageActivity.class));
                break;
            case R.id.ll_shop_qiehuan://身份切换
                startActivity(new Intent(getActivity(), ChooseIdentityActivity.class));
                break;
            case R.id.ll_shop_tuiguang://店铺推广
                //弹框
                if (MyApplication.userInfoModels != null) {
                    if (MyApplication.userInfoModels.isUnActive()) {
                        showLimitedDialog();
                        return;
                    }
                    normalDialog();
                }
                break;
            case R.id.rl_add_commodity://添加商品
                if (MyApplication.userInfoModels != null) {
                    if (MyApplication.userInfoModels.isUnActive()) {
                        showLimitedDialog();
                        return;
                    }
                    intent = new Intent(getActivity(), AddCommodityActivity.class);
                    intent.putExtra("type", "COMMODITY_INFO_TYPE_ADD");
                    startActivity(intent);
                }
                break;
            case R.id.rl_exchange://兑换区
                startActivity(new Intent(getActivity(), ExchangeAreaActivity.class));
                break;
            case R.id.rl_fans://我的粉丝
                startActivity(new Intent(getActivity(), OwnerFansActivity.class));
                break;
            case R.id.rl_financial_management://财务管理
                startActivity(new Intent(getActivity(), FinanceManagerActivity.class));
                break;
            case R.id.rl_product_manger://商品管理
                if (MyApplication.userInfoModels != null) {
                    if (MyApplication.userInfoModels.isUnActive()) {
                        showLimitedDialog();

                        return;
                    }
                    intent2 = new Intent(getActivity(), SupplierProductMangerActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.rl_shop_news://店铺动态
                startActivity(new Intent(getActivity(), ShopMessageActivity.class));
                break;
            case R.id.rl_wholesale://我要批发
                if (MyApplication.userInfoModels != null) {
                    if (MyApplication.userInfoModels.isUnActive()) {
                        showLimitedDialog();
                        return;
                    }
                    if (!MyApplication.isPerfect) {
                        // For an unfinished profile the dialog is built with 3 and the cached
                        // mData, instead of the one-argument form used for inactive shops.
                        LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(getActivity(), 3, mData);
                        diaLog.show();
                        return;
                    }
                    startActivity(new Intent(getActivity(), HatchFirmActivity.class));
                }
                break;
            case R.id.rl_shop_live://店铺直播
                // Live streaming is offered through a dialog fragment added under the tag live,
                // not through a new activity.
                SelectLiveFragment fragment = SelectLiveFragment.newInstance();
                fragment.show(getFragmentManager(), "live");
                break;
            case R.id.rl_push_shop://推广店铺
                startActivity(new Intent(getActivity(), PromotionShopActivity.class));
                break;
            case R.id.view_join://合币联盟
                intent = new Intent(getActivity(), MillionPeopleUnitedActivity.class);
                intent.putExtra("userType", 1);
                startActivity(intent);
                break;
            // The renew and open buttons both start OpenShopActivity; only the tag extra, renewal
            // or open, differs.
            case R.id.tv_shop_xufei://续费
                intent1 = new Intent(getActivity(), OpenShopActivity.class);
                intent1.putExtra("tag", "renewal");
                startActivity(intent1);
                break;
            case R.id.tv_shop_jihuo://开通店铺
                intent2 = new Intent(getActivity(), OpenShopActivity.class);
                intent2.putExtra("tag", "open");
                startActivity(intent2);
                break;

            case R.id.tv_shop_yuyin:
                // While isDrag() reports true the click is ignored, so only a tap that is not a
                // drag can open RobOrderActivity.
                if (!tvShopYuyin.isDrag()) {
                    // Here a null userInfoModels returns before any check, which matches the
                    // silent no-op of the other gated entries.
                    if (MyApplication.userInfoModels == null) {
                        return;
                    }
                    if (MyApplication.userInfoModels.isUnActive()) {
                        showLimitedDialog();
                        return;
                    }
                    if (!MyApplication.isPerfect) {
                        LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(getActivity(), 3, mData);
                        diaLog.show();
                        return;
                    }
                    startActivity(new Intent(getActivity(), RobOrderActivity.class));
                }    //语音接单

                break;
            case R.id.view_update_bld:
                // mData stays null until disMsgIsFull first succeeds, so taps on this view before
                // then do nothing.
                if (mData == null) {
                    return;
                }
                // beSearch 0 or 2 opens ExamineStatusActivity. Any other value first clears
                // isNoEdit on the cached mData itself and then puts it in the intent, so the
                // fragment's own copy is changed as well.
                if (mData.getBeSearch() == 2 || mData.getBeSearch() == 0) {
                    Intent intent3 = new Intent(mContext, ExamineStatusActivity.class);
                    intent3.putExtra("EXAMINE_STATUS", mData);
                    startActivity(intent3);
                } else {
                    Intent intent3 = new Intent(mContext, BasicInfoActivity.class);
                    mData.isNoEdit = false;
                    intent3.putExtra("EXAMINE_STATUS", mData);
                    startActivity(intent3);
                }
                break;
            case R.id.text_edit_info:
                if (mData == null) {
                    return;
                }
                // Routes the same way as view_update_bld but is keyed on getCheckStatus instead of
                // getBeSearch. Status 0 or 2 goes to ExamineStatusActivity, and anything else,
                // including -1, goes to BasicInfoActivity with isNoEdit cleared.
                if (mData.getCheckStatus() == 2 || mData.getCheckStatus() == 0) {
                    Intent intent3 = new Intent(mContext, ExamineStatusActivity.class);
                    intent3.putExtra("EXAMINE_STATUS", mData);
                    startActivity(intent3);
                } else {
                    Intent intent3 = new Intent(mContext, BasicInfoActivity.class);
                    mData.isNoEdit = false;
                    intent3.putExtra("EXAMINE_STATUS", mData);
                    startActivity(intent3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the gated click cases. Unlike the inline dialog for the QR code, this one can be
     * dismissed by touching outside it.
     */
    private void showLimitedDialog() {
        LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(getActivity());
        diaLog.setCanceledOnTouchOutside(true);
        diaLog.show();
    }


    /**
     * 初始化物理门店信息
     */
    private void getShopInfo() {
        // Loads the shop record and publishes it as MyApplication.userInfoModels, with its shop id
        // and phone copied into UserManager. It then asks for statistics with the TYPE_SHARE type.
        // selectShopStatisticsMsg reads the global record when it handles that type, so the record
        // is stored first.
        UserService userService = new UserService();
        userService.initPhysicalShop(new RxSubscriber<UserInfoModel>(getActivity()) {
            @Override
            public void getNext(UserInfoModel userInfoModels) {
                // The response arrives asynchronously, so the isActivityAvailable check comes
                // before any view is touched. When it fails, the refresh spinner is left as it is.
                if (!isActivityAvailable()) {
                    return;
                }
                // Stopping the spinner here and in getError is what ends a pull-to-refresh,
                // because onRefresh starts this request first.
                swipeLayout.setRefreshing(false);
                LogUtils.d("GJJ", "首页刷新成功");
                //初始化物理门店信息
                MyApplication.userInfoModels = userInfoModels;
                //设置店铺ID
                UserManager.setshopId(userInfoModels.getShopId());
                //设置登录唯一标识
                UserManager.setPhone(userInfoModels.getShopPhone());
                MyApplication.userInfoModels.setSoundPushHour(userInfoModels.getSoundPushHour());
                MyApplication.userInfoModels.setSoundPushWeek(userInfoModels.getSoundPushWeek());
                //获取统计信息
                ShopCalculateModel.selectShopStatisticsMsg(mContext, userInfoModels.getShopId()
                        , userInfoModels.getShopActive(), userInfoModels.getUserLevel(), "TYPE_SHARE");
                //首页布局的显示
                if (!TextUtils.isEmptys(userInfoModels.getPayment())) {
                    tvShopQianbao.setText(MathUtils.formatDoubleToInt(userInfoModels.getPayment()));
                }

                if (!TextUtils.isEmptys(userInfoModels.getExchangeLimit())) {
                    tvShopBanlance.setText(MathUtils.formatDoubleToInt(userInfoModels.getExchangeLimit()));
                }
                if (!TextUtils.isEmptys(userInfoModels.getConsumerTicket())) {
                    tvShopCoupons.setText(MathUtils.formatDoubleToInt(userInfoModels.getConsumerTicket()));
                }

                if (!TextUtils.isEmptys(userInfoModels.getShopName())) {
                    shopName = userInfoModels.getShopName();
                    tvShopName.setText(shopName);
                }
                // The logo is loaded through Glide and cropped to a circle. icon_head is shown
                // both while loading and on failure, and an empty logo URL skips the load
                // entirely.
                if (!TextUtils.isEmptys(userInfoModels.getShopLogo())) {
                    Glide.with(getActivity()).load(userInfoModels.getShopLogo())
                            .placeholder(R.mipmap.icon_head)
                            .error(R.mipmap.icon_head)
                            .bitmapTransform(new CropCircleTransformation(getActivity()))
                            .into(imgShopLogo);
                }
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                // Errors also stop the spinner, then hand the message to UserLoginManager for
                // handling.
                swipeLayout.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    //    type:
    //    TYPE_SHARE:代表分销首页
    @Subscribe
    public void selectShopStatisticsMsg(ShowMineInfoMsg msg) {
        if (!msg.isFail()) {
            if (msg.getType().equals("TYPE_SHARE")) {
                // 设置开通状态  是否过期状态
                if (MyApplication.userInfoModels.getShopActive() == 0) {
                    tvShopXf.setVisibility(View.GONE);
                    tvShopKt.setVisibility(View.VISIBLE);
                    tvShopFuwu.setText("畅享六大权益");
                } else if (MyApplication.userInfoModels.getShopActive() == 1) {
                    tvShopXf.setVisibility(View.VISIBLE);
                    tvShopKt.setVisibility(View.GONE);
                    if (MyApplication.userInfoModels.getVipIsEnd() == 0) {
                        // When the end time is null, the previous service text stays in place.
                        if (MyApplication.userInfoModels.getEndTime() != null) {
                            tvShopFuwu.setText(TextUtils.getStandardyear(MyApplication.userInfoModels.getEndTime()) + getActivity().getString(R.string.expire));
                        }

                    } else if (MyApplication.userInfoModels.getVipIsEnd() == 1) {
                        tvShopFuwu.setText("已到期");
                        tvShopXf.setVisibility(View.GONE);
                        tvShopKt.setVisibility(View.VISIBLE);
                    }
                }
                FinanceManager.setDayIncome(MyApplication.userInfoModels.getDayIncome());
                //统计数据
                textFans.setText("粉丝(" + MyApplication.userInfoModels.getFansCount() + ")");
                textPushShop.setText("推店(" + MyApplication.userInfoModels.getReferShop() + ")");
                // sound 1 turns voice playback on and sets the JPush alias by login way: 1 uses
                // the phone alias and anything else the shop-number alias. Any other sound value
                // turns playback off without touching the alias.
                if (MyApplication.userInfoModels.getSound() == 1) {//开启播放
                    VoiceUtils.with(getActivity().getApplicationContext()).SetIsPlay(true);
                    if (AppLoginManager.getLoginWay().intValue() == 1) {//1手机号登录，2门店号登录
                        JPushInterface.setAlias(getActivity().getApplicationContext(), 123456, UserManager.getPhoneLoginAliasName());
                    } else {
                        JPushInterface.setAlias(getActivity().getApplicationContext(), 123456, UserManager.getShopNoLoginAliasName());
                    }
                } else {//关闭播放
                    VoiceUtils.with(getActivity().getApplicationContext()).SetIsPlay(false);
                }

            }
        }
    }

    /**
     * Fetches the shop's check status and caches it in mData and MyApplication.isPerfect. It then
     * switches the header between the shop identity (logo and name) and the edit-info prompt.
     * onFail is empty, so a failed request leaves mData, isPerfect and the header unchanged.
     */
    private void disMsgIsFull() {
        DisCheckModel.getDisCheckStatus(mContext, new DisCheckModel.GetDisCheckStatusCallback() {
            @Override
            public void onSuccess(DisCheckModel result) {
                if (!isActivityAvailable()) {
                    return;
                }
                MyApplication.isPerfect = result.isPerfect();
                DistributionFragment.this.mData = result;
                // With complete information the identity is shown, and the update banner appears
                // only while beSearch is not 1.
                if (result.isPerfect()) {//信息已完善
                    textEditInfo.setVisibility(View.GONE);
                    imgShopLogo.setVisibility(View.VISIBLE);
                    tvShopName.setVisibility(View.VISIBLE);
                    if (result.getBeSearch() != 1) {
                        viewUpdateBld.setVisibility(View.VISIBLE);
                    } else {
                        viewUpdateBld.setVisibility(View.GONE);
                    }

                } else {

                    // checkStatus 2 and 0 get a failure or pending label with a left icon, and -1
                    // gets an edit label with a right icon. Any other value keeps the previous
                    // text and icon, but the prompt is still made visible.
                    if (result.getCheckStatus() == 2 || result.getCheckStatus() == 0) {
                        if (result.getCheckStatus() == 2) {
                            textEditInfo.setText("信息审核失败");
                        } else {
                            textEditInfo.setText("信息审核中");
                        }
                        textEditInfo.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_white_gth), null, null, null);
                    } else if (result.getCheckStatus() == -1) {
                        textEditInfo.setText("待完善信息");
                        textEditInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_white_bj), null);
                    }
                    textEditInfo.setVisibility(View.VISIBLE);
                    imgShopLogo.setVisibility(View.GONE);
                    tvShopName.setVisibility(View.GONE);
                    viewUpdateBld.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    /**
     * 获取活动信息
     */
    private void bannce() {
        WzyxActiveService wzyxActiveService = new WzyxActiveService();
        // A null bean is ignored and errors are ignored, so the lottery views keep their last
        // state.
        wzyxActiveService.bannce(new RxSubscriber<BannceBean>(getActivity()) {
            @Override
            public void getNext(BannceBean bannceBean) {
                if (!isActivityAvailable()) {
                    return;
                }
                if (bannceBean == null) {
                    return;
                }
                initWzyx(bannceBean);
            }

            @Override
            public void getError(String message) {
            }
        });
    }

    /**
     * 获取中奖信息
     */
    private void winning() {
        WzyxActiveService wzyxActiveService = new WzyxActiveService();
        // Fetches the winning list. It shows at most one result dialog, and only when the list
        // holds a draw newer than the one stored in UserManager.
        wzyxActiveService.winning(1, new RxSubscriber<List<WinningBean>>(getActivity()) {
            @Override
            public void getNext(List<WinningBean> winningBeans) {
                if (!isActivityAvailable()) {
                    return;
                }
                if (winningBeans == null || winningBeans.size() <= 0) {
                    return;
                }
                // Finds the largest lotteryNum in the list. For example, entries 12, 15 and 14
                // give 15.
                long temp = Long.valueOf(0);
                for (int i = 0; i < winningBeans.size(); i++) {
                    if (winningBeans.get(i).getLotteryNum() > temp) {
                        temp = winningBeans.get(i).getLotteryNum();
                    }
                }
                //最新开奖期数
                long lottery = UserManager.getLottery();
                // If the stored draw is already 15 or later, nothing is shown and isRequestPrize
                // stays false. The next bannce() result therefore requests the list again.
                if (lottery >= temp) {
                    return;
                }
                //设置开奖期数
                UserManager.setLottery(temp);

                boolean isPrize = false;
                // isPrize turns true at the first entry with winState 0 or 1, and the loop stops
                // at the first winState 1 to show that entry. Example: states 2,0,2 set isPrize
                // without any 1, so no dialog appears at all. States 2,2 leave isPrize false and
                // show NoPrize for entry 0. States 0,1 show WinningPrize for index 1.
                for (int i = 0; i < winningBeans.size(); i++) {

                    if (!isPrize) {
                        if (winningBeans.get(i).getWinState() == 0
                                || winningBeans.get(i).getWinState() == 1) {
                            isPrize = true;
                        }
                    }

                    if (winningBeans.get(i).getWinState() == 1) {

                        String tag = "WinningPrize";
                        LotteryResultDialog resultDialog = new LotteryResultDialog(getActivity(), tag, winningBeans, i);
                        resultDialog.show();
                        break;
                    }
                }

                if (!isPrize) {
                    String tag = "NoPrize";
                    LotteryResultDialog resultDialog = new LotteryResultDialog(getActivity(), tag, winningBeans, 0);
                    resultDialog.show();
                }
                // This is set only after a new draw has been handled. While it stays true,
                // initWzyx no longer calls winning().
                MyApplication.isRequestPrize = true;
            }

            @Override
            public void getError(String message) {
            }
        });
    }

    private void normalDialog() {
        ShareBottomDialog dialog = new ShareBottomDialog(getActivity());
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void handlerFullMsg(DisFullMsg msg) {
        disMsgIsFull();
    }

    @Override
    public void onRefresh() {
        getShopInfo();
        bannce();
        if (mData == null) {
            disMsgIsFull();
        } else {
            if (mData.getBeSearch() != 1) {
                disMsgIsFull();
            }
        }
    }


    /**
     * 获取通知数量
     */
    private void getMsgNum(String noteType) {
        MsgService msgService = new MsgService();
        msgService.doMsgNum(noteType, UserManager.getChooseIdentity() + "", new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String generalResponse) {
                if (TextUtils.isEmpty(generalResponse)) return;

                if (Integer.parseInt(generalResponse) > 0) {
                    textTipCount.setVisibility(View.VISIBLE);
                    textTipCount.setText(generalResponse);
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
