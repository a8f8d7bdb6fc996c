/*
 * Shows the shared prize draw page. On every resume or pull-to-refresh, active() loads phases,
 * winners, user balances and the draw state from the server. It then either counts down to the
 * next draw with a one-second main-thread runnable or shows the winning digits. Meanwhile, a loop
 * on a HandlerThread checks the GMT+08:00 hour every 30 seconds. During trading hours it starts a
 * worker thread that polls a composite-index quote every 2 seconds and posts the parsed index and
 * date to the labels on the UI thread. The shared flags isRun, isLottery, isNum, isRetRun and
 * timeDown coordinate these paths, and onPause, onStart, onStop and onDestroy start and stop them.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.discountmanage.DistributionDiscountMangeActivity;
import com.nortatia.brillianceadshop.adapter.MillionPeopleUnitedAdapter;
import com.nortatia.brillianceadshop.adapter.MillionPeopleUnitedMultipleAdapter;
import com.nortatia.brillianceadshop.adapter.TextNumAdapter;
import com.nortatia.brillianceadshop.api.service.WzyxActiveService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.MillionPeopleUnitedBean;
import com.nortatia.brillianceadshop.bean.TextNumBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.BetterRecyclerView;
import com.nortatia.brillianceadshop.view.MarqueeView;
import com.nortatia.brillianceadshop.view.SmartScrollView;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.nortatia.brillianceadshop.view.dialog.PartakeDialogFragment;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.BitmapUtils;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// 百万同享
public class MillionPeopleUnitedActivity extends BaseAct implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Hour-only formatter fixed to GMT+08:00. It is built on first use in isRetRun and reused by
     * every later check.
     */
    private SimpleDateFormat dff;
    private TextNumAdapter mTextNumAdapter;
    /**
     * Guards the quote-polling thread. getExponent sets it before starting the thread, and the
     * thread loops while it stays true. isRetRun, getExponent, showResponse1 and onStop clear it
     * to end the loop. While it is true, active() leaves the index labels to the poller.
     */
    private boolean isRun; // 是否正在爬虫
    /**
     * Set by prizeNumber and cleared by timeNumber. While it is true, isRetRun returns early, and
     * showResponse1 ends polling after its next label update.
     */
    private boolean isLottery;    // 数据是否开奖
    /**
     * Set when the winning digits are shown. It lets the next active() rebuild the countdown even
     * though timeDown is no longer -1, and timeNumber clears it again.
     */
    private boolean isNum;    // 开奖数字
    /**
     * Whole seconds left until the draw. timeNumber computes it from the target time, and each
     * mTimeRunnable tick takes one off.
     */
    private long mSurplusTime; // 剩余时间
    /**
     * Millisecond time of the last quote, as parsed by showResponse1. It stays 0 until then, which
     * keeps getExponent on the first endpoint; formatData2 reuses it as its date.
     */
    private long mSecuritiesTime;   // 从爬虫上得到的时间
    private int userType;
    /**
     * Keeps mBackgroundRunnable looping; onStart sets it and onStop clears it.
     */
    private boolean isRetRun;   // 定时爬虫
    /**
     * mThHandler posts to the HandlerThread created in initData, while mHandler posts to the main
     * thread and carries the countdown ticks.
     */
    private Handler mThHandler, mHandler = new Handler();
    /**
     * Index values from the second endpoint that showResponse2 will not display; initDiscardData
     * fills it.
     */
    private List<String> discardList;

    @Bind(R.id.image_background)
    ImageView imageBackground;
    @Bind(R.id.view_scroll)
    SmartScrollView mScroll;
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.text_lottery_time)
    TextView textLotteryTime;
    @Bind(R.id.text_lottery_number)
    TextView textLotteryNumber;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.view_prize)
    RecyclerView mRvPrize;
    @Bind(R.id.view_time)
    RecyclerView mRvTime;

    @Bind(R.id.view_lamp)
    CardView viewLamp;
    @Bind(R.id.view_active)
    CardView viewActive;

    @Bind(R.id.text_single_periods)
    TextView textSinglePeriods;
    @Bind(R.id.text_single_consume)
    TextView textSingleConsume;
    @Bind(R.id.text_single_bonus)
    TextView textSingleBonus;
    @Bind(R.id.progress_bar)
    RoundCornerProgressBar progressBar;
    @Bind(R.id.text_single_disparity)
    TextView textSingleDisparity;
    @Bind(R.id.text_single_condition)
    TextView textSingleCondition;
    @Bind(R.id.view_single)
    LinearLayout viewSingle;
    @Bind(R.id.btn_join)
    Button btnJoin;

    @Bind(R.id.view_double)
    View viewDouble;
    @Bind(R.id.recycler_view)
    BetterRecyclerView recyclerView;

    /**
     * Phase shown in the single layout. Only initSingle assigns it, and the join button returns
     * early while it is null.
     */
    private MillionPeopleUnitedBean.PhaseBean mBean;
    /**
     * Shared by initDouble and initMultiple and created once by whichever of them runs first.
     * Later loads only replace its data, so the first layout manager and adapter type stay in
     * place.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * User balances from the last successful active() response. They are copied into a phase
     * before it goes to PartakeDialogFragment, and isCanJoin checks against them.
     */
    private double coupon, exchange, discount;

    /**
     * onPause and an expired countdown set it back to -1, so the next active() restarts the
     * countdown from the server's next draw time.
     */
    private long timeDown = -1; // 毫秒数，为-1时重新设置倒计时
    /**
     * Mirrors whether the scroll view last reported its top. The carousel scroll listener restores
     * pull-to-refresh to this value once it goes idle.
     */
    private boolean mSlEnable = true;   // 滚动

    /**
     * Left false, initActivityList shows every phase in the vertical list. When true, the number
     * of phases chooses between the single card and the horizontal carousel.
     */
    private boolean isHorizontal = false;   // 是否横向展示
    private long userId;

    @Override
    public void setTransparentStatusBar() {
        // Adds the translucent status flag after the base setup, then clears the base class's
        // isUse flag.
        super.setTransparentStatusBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        isUse = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume also restarts the countdown, because onPause has set timeDown
        // back to -1.
        active();   // 刷新页面
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_million_people_united;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once here and reused by every active() request.
        userId = UserManager.getuserId();
        // 创建一个HandlerThread并启动它
        HandlerThread mHandlerThread = new HandlerThread("MyHandlerThread");
        // The thread has to be started before getLooper can give mThHandler a looper to post to.
        mHandlerThread.start();
        if (null == mThHandler) {
            mThHandler = new Handler(mHandlerThread.getLooper());
        }
        Intent intent = getIntent();
        if (intent != null) {
            // numTag 1 opens the participation screen straight away and forwards userType, leaving
            // this page underneath. userType defaults to -1 and is sent with every active()
            // request.
            int numTag = intent.getIntExtra("numTag", 0);
            userType = intent.getIntExtra("userType", -1);
            if (numTag == 1) {
                Intent intent1 = new Intent(MillionPeopleUnitedActivity.this, MillionUnitMyJoinActivity.class);
                intent1.putExtra("userType", userType);
                startActivity(intent1);
            }
        }

        imageBackground.setImageBitmap(BitmapUtils.compressImage(this, R.drawable.image_millions_people_background));

        swipeLayout.setOnRefreshListener(this);

        // Pull-to-refresh is enabled only when the scroll view reports its top and disabled at the
        // bottom. mSlEnable remembers that state for the carousel listener.
        mScroll.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                mSlEnable = false;
                swipeLayout.setEnabled(false);
            }

            @Override
            public void onScrolledToTop() {
                mSlEnable = true;
                swipeLayout.setEnabled(true);
            }
        });
        initDiscardData();
    }

    private void active() {
        // Every callback first returns if the activity is finishing, because the response can
        // arrive after it closes. A null bean returns before any view, including the refresh
        // spinner, is touched.
        new WzyxActiveService()
                .active(userId, userType, UserManager.getshopId(), new RxSubscriber<MillionPeopleUnitedBean>(this) {
                    @Override
                    public void getNext(MillionPeopleUnitedBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean == null) {
                            return;
                        }
                        // Balances are stored before the lists are built, because initDouble
                        // passes them to its adapter and initSingle checks isCanJoin with them.
                        coupon = bean.getMoney();
                        exchange = bean.getExchangeLimit();
                        discount = bean.getDiscountTicket();
                        swipeLayout.setRefreshing(false);
                        initActivityList(bean.getPhaseList());
                        initWinUsers(bean.getWinUserList());
                        // 大盘信息
                        String temp = DateUtils.formatDateTime(bean.getSecuritiesTime(), "MM-dd");
                        String prizeNum = bean.getWinNumStr();
                        boolean isToday = false;
                        LogUtils.i("XXX", "当前时间: " + DateUtils.formatDateTime(System.currentTimeMillis(), "MM-dd"));
                        // Today with a non-empty winning number shows the digits. Today without
                        // one, or any other day, shows the countdown. The countdown is rebuilt
                        // only when none is running (timeDown -1) or digits were shown before
                        // (isNum); otherwise the ticking runnable keeps its own count.
                        if (temp.equals(DateUtils.formatDateTime(System.currentTimeMillis(), "MM-dd"))) {
                            isToday = true;
                            // 判断是否有开奖号码
                            if (prizeNum == null || TextUtils.isEmpty(prizeNum)) {  // 当前没有开奖信息
                                if (timeDown == -1 || isNum) {
                                    timeDown = bean.getNextLotterNum();
                                    // timeDown is in milliseconds; dividing by 1000 gives seconds,
                                    // and timeNumber with false subtracts the current seconds. A
                                    // target 3,700 s ahead therefore leaves mSurplusTime at 3,700
                                    // for the ticks to count down.
                                    mSurplusTime = timeDown / 1000;
                                    timeNumber(mSurplusTime, false);
                                }
                            } else {    // 已开奖
                                prizeNumber(prizeNum);
                            }
                        } else {
                            if (timeDown == -1 || isNum) {
                                timeDown = bean.getNextLotterNum();
                                mSurplusTime = timeDown / 1000;
                                timeNumber(mSurplusTime, false);
                            }
                        }

                        // While the poller runs it owns these labels. Otherwise the server's date
                        // is shown, as the today text or as MM-dd split at the dash around the
                        // month and day strings, together with the server's index.
                        if (!isRun) {
                            if (isToday) {  // 今天
                                temp = getString(R.string.real_time_today);
                            } else {
                                String[] arr = temp.split("-");
                                temp = arr[0] + getString(R.string.month) + arr[1] + getString(R.string.sun);
                            }
                            textLotteryTime.setText(temp + getString(R.string.sse_composite_index));
                            String securities = bean.getTrueSecurities();
                            if (!TextUtils.isEmpty(securities)) {
                                textLotteryNumber.setText(MathUtils.formatDoubleUp(securities));
                            }
                        }
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // Stops the spinner and passes the message to UserLoginManager for
                        // handling.
                        swipeLayout.setRefreshing(false);
                        UserLoginManager.getInstance().errorMessageHandle(MillionPeopleUnitedActivity.this, message);
                    }
                });
    }

    /**
     * 中奖名单
     *
     * @param winUsers
     */
    private void initWinUsers(List<MillionPeopleUnitedBean.WinUser> winUsers) {
        // Adds one marquee line per winner with a non-empty phone, and skips winners without one.
        // If no line results, the lamp card keeps its previous visibility; only a null or empty
        // list hides it.
        if (winUsers != null && winUsers.size() > 0) {
            List<String> infos = null;
            for (int i = 0; i < winUsers.size(); i++) {
                MillionPeopleUnitedBean.WinUser user = winUsers.get(i);
                String phone = user.getPhone();
                if (phone != null && !TextUtils.isEmpty(phone)) {
                    try {
                        // Masks an 11-digit number, so 12345678901 becomes 123****8901. A shorter
                        // number makes substring throw, and the number is then used unmasked.
                        phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                    } catch (Exception e) {
                        e.printStackTrace();
                        phone = user.getPhone();
                    }
                    String winMoney = user.getWinMoney();
                    String bonusType = "奖金";
                    // Type 1 names coupons, type 2 the TDXP label and any other value the default
                    // bonus text. A missing amount leaves just the type name after the phone.
                    if (user.getWinMoneyType() == 1) {
                        bonusType = getString(R.string.coupons);
                    } else if (user.getWinMoneyType() == 2) {
                        bonusType = "TDXP";
                    }
                    String info;
                    if (!TextUtils.isEmpty(winMoney)) {
                        info = getString(R.string.congratulate) + phone + getString(R.string.obtain) + winMoney + bonusType;
                    } else {
                        info = getString(R.string.congratulate) + phone + getString(R.string.obtain) + bonusType;
                    }
                    if (infos == null) {
                        infos = new ArrayList<>();
                    }
                    infos.add(info);
                }
            }
            if (infos != null && infos.size() > 0) {
                viewLamp.setVisibility(View.VISIBLE);
                marqueeView.startWithList(infos);   // 开启循环
            }
        } else {
            viewLamp.setVisibility(View.GONE);
        }
    }

    /**
     * 活动列表
     *
     * @param phaseList
     */
    private void initActivityList(List<MillionPeopleUnitedBean.PhaseBean> phaseList) {
        // A null or empty list changes nothing on screen. setMargins takes pixels, so the 12s are
        // raw pixel offsets.
        if (phaseList != null && phaseList.size() > 0) {
            if (isHorizontal) {
                if (phaseList.size() <= 1) {
                    viewActive.setBackgroundColor(getResources().getColor(R.color.color_7447A6));
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewActive.getLayoutParams();
                    params.setMargins(12, 12, 12, 12);
                    viewActive.setLayoutParams(params);
                    initSingle(phaseList.get(0));
                } else {
                    viewActive.setBackgroundColor(getResources().getColor(R.color.transparent));
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewActive.getLayoutParams();
                    params.setMargins(0, 12, 0, 12);
                    viewActive.setLayoutParams(params);
                    initDouble(phaseList);
                }
            } else {
                viewActive.setBackgroundColor(getResources().getColor(R.color.transparent));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewActive.getLayoutParams();
                params.setMargins(12, 12, 12, 12);
                viewActive.setLayoutParams(params);
                initMultiple(phaseList);    // 展示所有活动

            }
        }
    }

    @OnClick({R.id.image_back, R.id.image_fenxiang, R.id.text_explain, R.id.btn_join, R.id.text_mine, R.id.text_past_period})
    public void onViewClicked(View view) {
        // Continues only when Utils.isFastClick returns true, a second guard on top of the
        // binder's debouncing.
        if (!Utils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.image_back:   // 返回
                finish();
                break;
            case R.id.image_fenxiang:   // 分享
                // Sharing does nothing until userInfoModels is loaded. An inactive account sees
                // the promotion dialog instead of the share choice.
                if (MyApplication.userInfoModels != null) {
                    if (MyApplication.userInfoModels.isUnActive()) {
                        showLimitedDialog();
                    } else {
                        normalDialog();
                    }
                }
                break;
            case R.id.text_explain: // 玩法说明
                startActivity(new Intent(this, MillionUnitPlayRuleActivity.class));
                break;
            case R.id.btn_join: // 立即参与
                // mBean exists only after initSingle; in the list layouts, joining goes through
                // the adapter's btn_confirm instead.
                if (mBean == null) {
                    return;
                }
                // Writing the current balances into the phase lets the dialog see the values from
                // the latest load.
                mBean.setConsume(coupon);
                mBean.setExchange(exchange);
                mBean.setDiscount(discount);
                PartakeDialogFragment dialogFragment = PartakeDialogFragment.newInstance("main", mBean, userType);
                dialogFragment.show(getSupportFragmentManager(), "single");
                break;
            case R.id.text_past_period: // 往期揭晓
                startActivity(new Intent(this, MillionRevealedPastActivity.class));
                break;
            case R.id.text_mine:    // 我的参与
                Intent intent = new Intent(this, MillionUnitMyJoinActivity.class);
                intent.putExtra("userType", userType);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the same data as onResume; both callbacks of active() stop the spinner.
        active();
    }

    /**
     * 开奖时间
     */
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {

            // Each run takes one second off. While the count is zero or more, it redraws the
            // digits and reposts itself a second later. Below zero it stops reposting, resets
            // timeDown and reloads, so active() starts a fresh countdown or shows the digits. For
            // example, a count of 1 is shown as 0 on the next run, and the run after that reaches
            // -1 and reloads.
            mSurplusTime = mSurplusTime - 1;
            if (mSurplusTime >= 0) {
                timeNumber(mSurplusTime, true);
            } else {
                timeDown = -1;
                active(); // 刷新接口
            }
            if (mSurplusTime >= 0) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 开奖号码
     */
    private void prizeNumber(String prize) {
        // Stops the countdown ticks and splits the winning string into one cell per character, so
        // 4 characters give 4 cells. It then swaps the time row for the prize row, and sets
        // isLottery so polling stops.
        if (!isNum) {
            isNum = true;
        }
        if (mHandler != null && mTimeRunnable != null) {
            mHandler.removeCallbacks(mTimeRunnable);
        }

        List<TextNumBean> list = new ArrayList<>();
        for (int i = 0; i < prize.length(); i++) {
            TextNumBean bean = new TextNumBean(prize.substring(i, i + 1));
            list.add(bean);
        }
        isLottery = true;
        textStatus.setText(getString(R.string.today_winner_number));
        if (mRvTime.getVisibility() == View.VISIBLE) {
            mRvTime.setVisibility(View.GONE);
        }
        if (mRvPrize.getVisibility() == View.GONE) {
            mRvPrize.setVisibility(View.VISIBLE);
        }
        // Every call installs a new horizontal layout manager and a new adapter on the prize row.
        mRvPrize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTextNumAdapter = new TextNumAdapter(R.layout.item_text_num, list, 0);
        mRvPrize.setAdapter(mTextNumAdapter);
    }

    /**
     * 初始化单人展示
     *
     * @param bean
     */
    private void initSingle(MillionPeopleUnitedBean.PhaseBean bean) {
        if (viewSingle.getVisibility() == View.GONE) {
            viewSingle.setVisibility(View.VISIBLE);
        }
        if (viewDouble.getVisibility() == View.VISIBLE) {
            viewDouble.setVisibility(View.GONE);
        }
        mBean = bean;
        String phase = bean.getPhase();
        if (phase != null && !TextUtils.isEmpty(phase)) {
            textSinglePeriods.setText(phase);
        }
        // 参与消耗
        String consumerTicketPrice = bean.getConsumerTicketPrice();
        String exchangeTicketPrice = bean.getExchangeLimitPrice();
        String discountTicketPrice = bean.getDiscountTicketPrice();
        // Type 1 is priced in coupons plus discount tickets, and other types in coupons or
        // exchange tickets. If both relevant prices are empty, the plain price in coupons is shown
        // instead; if that is empty as well, the text is left unchanged.
        if (bean.getType() == 1) {  // 红包+代金券
            if (TextUtils.isEmpty(consumerTicketPrice) && TextUtils.isEmpty(discountTicketPrice)) {
                String price = bean.getPrice();
                if (!TextUtils.isEmpty(price)) {
                    price = getString(R.string.each_consumption) + MathUtils.formatDoubleToInt(Double.valueOf(price)) + getString(R.string.coupons);
                    textSingleConsume.setText(price);
                }
            } else {
                String price = MathUtils.formatDoubleToInt(Double.valueOf(consumerTicketPrice)) + getString(R.string.coupons) + "+"
                        + MathUtils.formatDoubleToInt(Double.valueOf(discountTicketPrice)) + "代金券";
                price = getString(R.string.each_consumption) + "：" + price;
                textSingleConsume.setText(price);
            }
        } else {    // 红包或兑换券
            if (TextUtils.isEmpty(consumerTicketPrice) && TextUtils.isEmpty(exchangeTicketPrice)) {
                String price = bean.getPrice();
                if (!TextUtils.isEmpty(price)) {
                    price = getString(R.string.each_consumption) + MathUtils.formatDoubleToInt(Double.valueOf(price)) + getString(R.string.coupons);
                    textSingleConsume.setText(price);
                }
            } else {
                String price = MathUtils.formatDoubleToInt(Double.valueOf(consumerTicketPrice)) + getString(R.string.coupons) + "或"
                        + MathUtils.formatDoubleToInt(Double.valueOf(exchangeTicketPrice)) + getString(R.string.Exchange);
                price = getString(R.string.each_consumption) + "：" + price;
                textSingleConsume.setText(price);
            }
        }
        // 当前总奖池
        String bonus = bean.getBonus();
        if (bonus != null && !TextUtils.isEmpty(bonus)) {
            bonus = bonus + getString(R.string.bonus_pool);
            textSingleBonus.setText(bonus);
        }
        // 进度条
        progressBar.setMax(bean.getNeedNum());
        long num = bean.getFalseNum();
        if (num == 0) {
            num = bean.getTrueNum();
        }
        progressBar.setProgress(num);
        textSingleDisparity.setText(getString(R.string.full_attendance) + bean.getNeedNum() + getString(R.string.lottery) + "，当前" + num + "人次");
        // 参与条件
        if (bean.isBuyStop()) {  // 已停止参与
            textSingleCondition.setText(getString(R.string.participate_tip));
            btnJoin.setText(bean.getBtnStr());
            btnJoin.setEnabled(false);
        } else {
            int lastCount = bean.getLastCount();
            if (lastCount > 0 && bean.getNeedNum() > num) {    // 参与次数
                btnJoin.setText(getString(R.string.participate_in));
                if (mBean.isCanJoin(coupon, exchange, discount)) {  // 可参与
                    textSingleCondition.setText(getString(R.string.participate_tip));
                    btnJoin.setEnabled(true);
                } else {
                    if (mBean.getType() == 1) {
                        textSingleCondition.setText("当前红包或代金券不足，暂不能参与");
                    } else {
                        textSingleCondition.setText("当前红包与礼品券不足，暂不能参与");
                    }
                    btnJoin.setEnabled(false);
                }
            } else {    // 不可参与
                textSingleCondition.setText(getString(R.string.participate_tip));
                btnJoin.setText(getString(R.string.reached_the_upper_limit));
                btnJoin.setEnabled(false);
            }
        }
    }

    /**
     * 初始化两项展示
     */
    private void initDouble(List<MillionPeopleUnitedBean.PhaseBean> list) {
        // Only the first call builds the horizontal carousel, its scroll listener and its click
        // listener; later calls just replace the data. The adapter receives the balances held at
        // that first call.
        if (viewDouble.getVisibility() == View.GONE) {
            viewDouble.setVisibility(View.VISIBLE);
        }
        if (viewSingle.getVisibility() == View.VISIBLE) {
            viewSingle.setVisibility(View.GONE);
        }
        if (null == mAdapter) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new MillionPeopleUnitedAdapter(R.layout.item_million_people_united, list, this, coupon, exchange, discount);
            recyclerView.setAdapter(mAdapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Pull-to-refresh is off while the carousel is dragged or settling, so
                    // horizontal swipes do not start a refresh. When the carousel is idle, it
                    // returns to the scroll view's top state.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        swipeLayout.setEnabled(mSlEnable);
                    } else {
                        swipeLayout.setEnabled(false);
                    }
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only btn_confirm opens the join dialog. The clicked phase first gets the
                    // latest balances, as for btnJoin, and the dialog tag names the layout.
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (view.getId() == R.id.btn_confirm) {
                        List<MillionPeopleUnitedBean.PhaseBean> data = mAdapter.getData();
                        MillionPeopleUnitedBean.PhaseBean bean = data.get(position);
                        bean.setConsume(coupon);
                        bean.setExchange(exchange);
                        bean.setDiscount(discount);
                        PartakeDialogFragment dialogFragment = PartakeDialogFragment.newInstance("main", bean, userType);
                        dialogFragment.show(getSupportFragmentManager(), "double");
                    }
                }
            });
        } else {
            mAdapter.setNewData(list);
        }
    }

    /**
     * 初始化多项展示
     */
    private void initMultiple(List<MillionPeopleUnitedBean.PhaseBean> list) {
        // Uses the same viewDouble container and mAdapter field as initDouble, but lays the phases
        // out vertically.
        if (viewDouble.getVisibility() == View.GONE) {
            viewDouble.setVisibility(View.VISIBLE);
        }
        if (viewSingle.getVisibility() == View.VISIBLE) {
            viewSingle.setVisibility(View.GONE);
        }
        if (null == mAdapter) {
            // Vertical scrolling is switched off for this list so that the outer scroll view
            // handles page scrolling.
            recyclerView.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mAdapter = new MillionPeopleUnitedMultipleAdapter(R.layout.item_million_people_united_multiple, list);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (view.getId() == R.id.btn_confirm) {
                        List<MillionPeopleUnitedBean.PhaseBean> data = mAdapter.getData();
                        MillionPeopleUnitedBean.PhaseBean bean = data.get(position);
                        bean.setConsume(coupon);
                        bean.setExchange(exchange);
                        bean.setDiscount(discount);
                        PartakeDialogFragment dialogFragment = PartakeDialogFragment.newInstance("main", bean, userType);
                        dialogFragment.show(getSupportFragmentManager(), "multiple");
                    }
                }
            });
        } else {
            mAdapter.setNewData(list);
        }
    }

    // 倒计时
    private void timeNumber(long differTime, boolean isRefresh) {
        // With isRefresh false, differTime is a target time in seconds, and mSurplusTime becomes
        // its distance from now. With true, mSurplusTime already holds the remaining seconds and
        // differTime is not read. isNum and isLottery are cleared so that the countdown counts as
        // the current state.
        if (isNum) {  // 如果true，设置为false,否则不做处理
            isNum = false;
        }
        if (isFinishing()) {
            return;
        }
        isLottery = false;
        if (!isRefresh) {
            textStatus.setText(getString(R.string.countdown_of_prize_opening));
            mSurplusTime = differTime - System.currentTimeMillis() / 1000;
        }

        try {
            List<TextNumBean> list = new ArrayList<>();
            // The formatted string is read in two-character groups labelled with the day, time,
            // minute and second strings; any group after the fourth is also labelled second. For
            // example, 01020304 gives 01 day, 02, 03 minute and 04 second. An odd length makes the
            // last substring throw, and the groups built so far are kept.
            String time = DateUtils.formatLongToDHms(mSurplusTime);
            try {
                String mark = "";
                // 每两位一组：天、时、分、秒
                for (int i = 0; i < time.length(); i++, i++) {
                    TextNumBean bean = new TextNumBean();
                    String sub = time.substring(i, i + 2);
                    if (i == 0) {
                        mark = getString(R.string.day);
                    } else if (i == 2) {
                        mark = getString(R.string.time);
                    } else if (i == 4) {
                        mark = getString(R.string.minute);
                    } else {
                        mark = getString(R.string.second);
                    }
                    bean.setMark(mark);
                    bean.setNumber(sub);
                    list.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mRvPrize.getVisibility() == View.VISIBLE) {
                mRvPrize.setVisibility(View.GONE);
            }
            if (mRvTime.getVisibility() == View.GONE) {
                mRvTime.setVisibility(View.VISIBLE);
            }
            // A tick only swaps the digits. A fresh start rebuilds the adapter and, when time
            // remains, restarts the runnable once, with removeCallbacks preventing a second chain
            // of ticks.
            if (isRefresh && mTextNumAdapter != null) {
                mTextNumAdapter.setNewData(list);
            } else {
                mRvTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                mTextNumAdapter = new TextNumAdapter(R.layout.item_text_num, list, 1);
                mRvTime.setAdapter(mTextNumAdapter);

                mHandler.removeCallbacks(mTimeRunnable);
                if (mSurplusTime >= 0) {
                    mHandler.post(mTimeRunnable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticks and resets timeDown so the reload in onResume starts a fresh countdown
        // rather than continuing an old one.
        timeDown = -1;
        if (mHandler != null && mTimeRunnable != null) {
            mHandler.removeCallbacks(mTimeRunnable);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posts the 30-second loop to the HandlerThread; the loop occupies that thread until
        // onStop clears isRetRun.
        isRetRun = true;
        mThHandler.post(mBackgroundRunnable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing isRun ends the polling thread, and clearing isRetRun ends the 30-second loop,
        // each after its current sleep. removeCallbacks only drops a post that has not started
        // running yet.
        isRun = false;
        isRetRun = false;
        if (mBackgroundRunnable != null) {
            mThHandler.removeCallbacks(mBackgroundRunnable);
        }
    }

    //////////-------------------------------爬虫相关-----------------------------//////
    private Runnable mBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the HandlerThread and checks the trading window every 30 seconds while
            // isRetRun stays true; an interrupt only cuts one sleep short.
            while (isRetRun) {
                isRetRun();
                try {
                    Thread.sleep(30000);   // 30秒请求一次
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };
    /**
     * Counts polls that returned an earlier day's quote outside the 9 o'clock hour. Above 3,
     * getExponent refuses to run outside that hour; isRetRun resets it at hour 1.
     */
    private int mRunCount = 0;

    /**
     * 获取指数（上证综合指数）
     */
    private void getExponent(boolean isNine) {
        // At the 9 o'clock hour, or while mRunCount is 3 or less, a running poller is left alone
        // and a stopped one is started. Otherwise any poller is told to stop. For example,
        // mRunCount 4 stops polling at hour 10 but still allows it at hour 9.
        if (isNine || mRunCount <= 3) {
            if (isRun) {
                return;
            }
        } else {
            if (isRun) {
                isRun = false;
            }
            return;
        }
        // Setting the flag before starting the thread makes a second call return early instead of
        // starting another poller.
        isRun = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        // 地址(上证综合)
                        String url1 = "http://hq.sinajs.cn/list=sh000001";
                        String url2 = "http://quote.stock.hexun.com/stockdata/stock_quote.aspx?indexlist=000001_1";
                        // Until showResponse1 has set mSecuritiesTime, only the first endpoint is
                        // used, since the second parser takes its date from that field. After
                        // that, nextInt(100) picks either endpoint with even odds, as 50 of its
                        // 100 values are even.
                        if (mSecuritiesTime == 0) { // 获取不到时间，选择综合指数
                            url2 = url1;
                        } else {
                            // 随机获取两种指数
                            Random random = new Random();
                            int ran = random.nextInt(100);
                            if (ran % 2 == 0) {  // 随机值为偶数
                                url2 = url1;
                            }
                        }
                        LogUtils.d("XXX", "url : " + url2);
                        //1.创建OkHttpClient对象
                        OkHttpClient mOkHttpClient = new OkHttpClient();
                        //2.创建Request
                        Request request = new Request.Builder().url(url2).build();
                        //3.新建一个call对象
                        Call call = mOkHttpClient.newCall(request);
                        //4.同步执行请求
                        Response response = call.execute();
                        String responseData = response.body().string();
                        // The chosen URL decides the parser, because the two responses have
                        // different layouts.
                        if (url2.equals(url1)) {
                            showResponse1(responseData, isNine);
                        } else {
                            showResponse2(responseData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * 显示响应数据1
     *
     * @param responseData
     * @param isNine
     */
    private void showResponse1(final String responseData, final boolean isNine) {
        // Parsing and label updates happen on the UI thread. A null result from formatData1 leaves
        // the labels unchanged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] data = formatData1(responseData);
                    if (data == null || data.length <= 0) {
                        return;
                    }
                    if (MyApplication.isDebug) {
                        for (int i = 0; i < data.length; i++) {
                            if (i == 0) {
                                LogUtils.i("XXX", "securities: " + data[i]);
                            } else {
                                LogUtils.i("XXX", "time: " + data[i]);
                            }
                        }
                    }
                    // 判断是否在当天
                    boolean isToday = false;
                    // The parsed time is turned into seconds and then milliseconds, and stored for
                    // getExponent and formatData2.
                    mSecuritiesTime = DateUtils.dateTimeToTimeStamp(data[1]);
                    mSecuritiesTime = mSecuritiesTime * 1000;
                    String temp = DateUtils.formatDateTime(mSecuritiesTime, "MM-dd");
                    if (temp.equals(DateUtils.formatDateTime(System.currentTimeMillis(), "MM-dd"))) {
                        isToday = true;
                    }
                    if (isToday) {  // 今天
                        temp = getString(R.string.real_time_today);
                    } else {
                        String[] arr = temp.split("-");
                        temp = arr[0] + getString(R.string.month) + arr[1] + getString(R.string.sun);
                        // 非早上9点，累加
                        if (!isNine) {
                            mRunCount++;
                        }

                        // Starting from 0, the fourth stale poll outside 9 o'clock raises
                        // mRunCount to 4 and ends the loop.
                        if (mRunCount > 3) {
                            isRun = false;
                        }
                    }
                    textLotteryTime.setText(temp + getString(R.string.sse_composite_index));
                    String securities = data[0];
                    if (securities != null && !TextUtils.isEmpty(securities)) {
                        textLotteryNumber.setText(securities);
                    }
                    // Once the digits are known, a quote still updates the labels but ends
                    // polling.
                    if (isLottery) {
                        isRun = false;
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示响应数据2
     *
     * @param responseData
     */
    private void showResponse2(final String responseData) {
        // Updates the same labels as showResponse1 but leaves mSecuritiesTime and mRunCount alone.
        // A value in discardList stops after the date label is set, leaving the index label
        // unchanged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] data = formatData2(responseData);
                    if (data == null || data.length <= 0) {
                        return;
                    }
                    if (MyApplication.isDebug) {
                        for (int i = 0; i < data.length; i++) {
                            if (i == 0) {
                                LogUtils.i("XXX", "securities: " + data[i]);
                            } else {
                                LogUtils.i("XXX", "time: " + data[i]);
                            }
                        }
                    }
                    // 判断是否在当天
                    boolean isToday = false;
                    // data[1] is mSecuritiesTime as formatted by formatData2; it is parsed back to
                    // seconds and scaled to milliseconds here.
                    String temp = DateUtils.formatDateTime(DateUtils.dateTimeToTimeStamp(data[1]) * 1000, "MM-dd");
                    if (temp.equals(DateUtils.formatDateTime(System.currentTimeMillis(), "MM-dd"))) {
                        isToday = true;
                    }
                    if (isToday) {  // 今天
                        temp = getString(R.string.real_time_today);
                    } else {
                        String[] arr = temp.split("-");
                        temp = arr[0] + getString(R.string.month) + arr[1] + getString(R.string.sun);
                    }
                    textLotteryTime.setText(temp + getString(R.string.sse_composite_index));
                    String securities = data[0];
                    if (discardList != null && discardList.contains(securities)) {  // 废弃数值
                        return;
                    }
                    if (securities != null && !TextUtils.isEmpty(securities)) {
                        textLotteryNumber.setText(securities);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Handlers and runnables are nulled after removing callbacks, so callbacks cannot be
        // re-posted after destroy. The HandlerThread's looper is quit here as well.
        if (mHandler != null) {
            if (mTimeRunnable != null) {
                mHandler.removeCallbacks(mTimeRunnable);
                mTimeRunnable = null;
            }
            mHandler = null;
        }

        if (mThHandler != null) {
            if (mBackgroundRunnable != null) {
                mThHandler.removeCallbacks(mBackgroundRunnable);
                mBackgroundRunnable = null;
            }
            mThHandler.getLooper().quit();
            mThHandler = null;
        }
    }

    private void showLimitedDialog() {
        LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(this);
        // Touching outside the dialog closes it.
        diaLog.setCanceledOnTouchOutside(true);
        diaLog.show();
    }

    private void normalDialog() {
        String left = getString(R.string.continue_share);
        String right = getString(R.string.red_envelopes);
        String content = getString(R.string.wzyx_active_red_envelopes_share);
        // The dialog is shown before its listeners are set. The first listener opens the share
        // sheet, and the second opens discount management with tag fhb; each dismisses the dialog
        // first.
        final NormalDialog dialog = new NormalDialog(this, left, right, content);
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        new ShareBottomDialog(MillionPeopleUnitedActivity.this, HttpConfig.SHAREAPI + "FenXiaoDian/html/Wanzhongyixing/Huodong_index.html?shopid=", getString(R.string.universal_star), getString(R.string.wzyx_active_red_envelopes_share_content), R.drawable.image_share_wzyx, true).show();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Intent intent = new Intent(MillionPeopleUnitedActivity.this, DistributionDiscountMangeActivity.class);
                        intent.putExtra("tag", "fhb");
                        startActivity(intent);
                    }
                });
    }


    /**
     * 解析数据1
     *
     * @param responseData
     * @return
     */
    private String[] formatData1(String responseData) {
        // Takes the text after the first '=', removes ASCII and curly double quotes, turns
        // full-width commas into ASCII ones and splits on commas. Field 3 is the index, passed
        // through MathUtils.formatDoubleUp. The time joins the third- and second-last fields with
        // a space; if that is shorter than 18 characters, the pair one field earlier is used.
        // Empty input or any parse error returns null.
        if (responseData != null && !TextUtils.isEmpty(responseData)) {
            LogUtils.i("XXX", "responseData : " + responseData);
            try {
                String data = responseData.split("=")[1];
                if (data.contains("\"")) {
                    data = data.replaceAll("\"", "");
                }
                if (data.contains("”")) {
                    data = data.replaceAll("”", "");
                }
                if (data.contains("“")) {
                    data = data.replaceAll("“", "");
                }
                if (data.contains("，")) {
                    data = data.replaceAll("，", ",");
                }
                String[] temp = data.split(",");
                String exponent = temp[3];
                exponent = MathUtils.formatDoubleUp(exponent);
                String time = temp[temp.length - 3] + " " + temp[temp.length - 2];
                if (time.length() < 18) {
                    time = temp[temp.length - 4] + " " + temp[temp.length - 3];
                }
                return new String[]{exponent, time};
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            LogUtils.i("XXX", "responseData is null");
            return null;
        }
    }

    /**
     * 解析数据2
     *
     * @param responseData
     * @return
     */
    private String[] formatData2(String responseData) {
        // Normalizes full-width semicolons and commas, takes the second ';' segment, keeps the
        // part after its '=' and uses field 2 as the index. No time is read from this response, so
        // the date is mSecuritiesTime formatted. Empty input or any error returns null.
        if (responseData != null && !TextUtils.isEmpty(responseData)) {
            LogUtils.i("XXX", "responseData : " + responseData);
            try {
                if (responseData.contains("；")) {
                    responseData = responseData.replaceAll("；", ";");
                }
                String data = responseData.split(";")[1].split("=")[1];
                if (data.contains("，")) {
                    data = data.replaceAll("，", ",");
                }
                String[] temp = data.split(",");
                String exponent = temp[2];
                exponent = MathUtils.formatDoubleUp(exponent);
                String time = DateUtils.formatDateTime(mSecuritiesTime);
                return new String[]{exponent, time};
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            LogUtils.i("XXX", "responseData is null");
            return null;
        }
    }


    // 根据交易时段开关大盘抓取
    private void isRetRun() {
        // Fixing the formatter to GMT+08:00 makes the hour independent of the device's time zone.
        if (dff == null) {
            // 获取北京时间
            dff = new SimpleDateFormat("HH");
            dff.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        }
        String hh = dff.format(new Date());
        int h = Integer.valueOf(hh);
        // Hour 1 clears mRunCount for the new day. This runs before the isLottery return, so the
        // reset happens in either case.
        if (h == 1) {   // 凌晨重置
            mRunCount = 0;
        }
        LogUtils.d("XXX", "当前时间，小时：" + h);
        if (isLottery) {
            return;
        }

        // Polling may run at hours 9, 10, 11, 13, 14 and 15; before 9, at 12 and after 15 it is
        // stopped. Hour 9 passes true, which lets getExponent start even when mRunCount is above
        // 3.
        if (h < 9 || h == 12 || h > 15) { // 9点前，12点,15点后关闭，循环关闭

            if (isRun) {
                isRun = false;
            }
        } else { // 循环开启
            if (h == 9) {
                getExponent(true);
            } else {
                getExponent(false); // 开启大盘
            }
        }
    }

    /**
     * 初始化废弃数值
     */
    private void initDiscardData() {
        // Called from initData; the list is created once and given its single fixed value.
        if (discardList == null) {
            discardList = new ArrayList<>();
        }
        discardList.add("2960.18");
    }
}
