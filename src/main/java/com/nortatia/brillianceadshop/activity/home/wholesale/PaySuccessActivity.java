/*
 * Shows the result screen after a payment and decides what the user can do next. initData reads
 * the tag, money, tickets and payType extras that PayingActivity.paySuccess puts in its bundle.
 * The tag picks the amount text and the button labels, and payType picks the payment method label.
 * initFullGift then reads the shared MyApplication.fullGiveList to show the reward tier the
 * payment reached. onClicks routes each button by the tag stored in initData, and both back paths
 * return RESULT_OK, which PayingActivity's invoice flow waits for.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.exchange.ExchangeAreaActivity;
import com.nortatia.brillianceadshop.activity.login.ownercertification.ReviewingActivity;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.msg.PaySuccessToOrderMsg;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityManager;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseAct {
    /**
     * Shown or hidden by getPayRewards according to the coupon amount the server returns.
     */
    @Bind(R.id.view_obtain_coupon)
    View viewObtainCoupon;
    @Bind(R.id.text_obtain_coupon)
    TextView textObtainCoupon;//获得的优惠券抵扣金额


    @Bind(R.id.text_pay_type)
    TextView textPayType;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_money_title)
    TextView textMoneyTitle;
    @Bind(R.id.btn_purchase)
    Button btnPurchase;
    @Bind(R.id.btn_look_order)
    Button btnLookOrder;

    /**
     * Container for the full-gift rewards; hidden for invoice payments and when the first
     * configured tier is not reached.
     */
    @Bind(R.id.view_full_gift)
    View viewFullGift;

    /**
     * Each of the four reward slots stays hidden until initFullGift matches an entry of its giving
     * type: type 2 fills view1, type 4 view2, type 1 view3 and type 3 view4.
     */
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.text_num1)
    TextView textNum1;

    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.text_num2)
    TextView textNum2;

    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.text_num3)
    TextView textNum3;

    @Bind(R.id.view4)
    View view4;
    @Bind(R.id.text_num4)
    TextView textNum4;

    /**
     * Holds the tag extra that selects the flow; initData, initFullGift and onClicks all branch on
     * it, so it has to be set before either button is clicked.
     */
    private String tag = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The action-bar back does the same as onBackPressed: report RESULT_OK, then close.
        ActionBarWhite.showBack(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySuccessActivity.this.setResult(RESULT_OK);
                finish();
            }
        });
        ActionBarWhite.setTitle(this, getString(R.string.pay_success));

        // Parsing the money string below throws when that extra is missing or not a number; the
        // catch then skips the tag-specific setup and leaves the layout defaults in place.
        try {
            tag = getIntent().getExtras().getString("tag");
            //exchange 兑换区购买  tickets =》礼品券
            //invoice  缴纳发票税费
            //fee 缴纳认证费
            double money = Double.valueOf(getIntent().getExtras().getString("money"));
            // This plain-currency text applies to every tag; only the exchange branch replaces it.
            textMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(money));

            // Exchange orders show the gift-coupon count, plus the cash part when one was paid.
            // With tickets 200 and money 0 the text is the count and its label alone, while money
            // 30 appends a plus sign, the currency string and 30.
            if (tag != null && tag.equals("exchange")) {
                double tickets = getIntent().getExtras().getDouble("tickets");
                String ticket = MathUtils.formatDoubleToInt(tickets) + "礼品券";
                if (money > 0) {
                    ticket = ticket + "+" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(money);
                }
                textMoney.setText(ticket);


                btnLookOrder.setText("查看订单");
                btnPurchase.setVisibility(View.VISIBLE);
                btnPurchase.setText("继续兑换");

                btnLookOrder.setText(getString(R.string.back));
            } else if (tag != null && tag.equals("invoice")) {
                btnLookOrder.setText(getString(R.string.back));
            } else if (tag != null && tag.equals("order")) {
                btnPurchase.setVisibility(View.GONE);

            } else if (tag != null && tag.equals("fee")) {
                // Fee payments relabel the amount title and turn the look-order button into a next
                // step that leads to ReviewingActivity.
                textMoneyTitle.setText("支付金额");
                btnLookOrder.setText("下一步");
            } else {
                btnPurchase.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read outside the try, so the payment method label is still set when the money parse
        // above fails.
        String payType = getIntent().getExtras().getString("payType");

        if (payType != null) {//支付方式  //1是微信  2是支付宝 3是余额 5是红包 
            if (payType.equals("1")) {
                textPayType.setText(getString(R.string.wechat_pay));
            } else if (payType.equals("2")) {
                textPayType.setText(getString(R.string.ali_pay));
            } else if (payType.equals("3")) {
                textPayType.setText(getString(R.string.Wallet_pay));
            } else if (payType.equals("5")) {
                textPayType.setText("红包支付");
            }
        }

        //判断是否配置满赠活动
        initFullGift();

    }


    /**
     * Routes by view id first, then by tag; the final else of the look-order case takes the tags
     * other than the four named.
     */
    @OnClick({R.id.btn_look_order, R.id.btn_purchase})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_look_order:
                if (tag.equals("exchange")) {
                    Intent ckIntent = new Intent(this, ExchangeAreaActivity.class);
                    startActivity(ckIntent);
                    finish();
                } else if (tag.equals("invoice")) {
                    // For invoice payments PayingActivity started this screen for result;
                    // RESULT_OK makes it report 3003 to its own caller and close.
                    setResult(RESULT_OK);
                    finish();
                } else if (tag.equals("order")) {
                    finish();
                } else if (tag.equals("fee")) {
                    //下一步  进入审核中画面
                    Bundle bundle = new Bundle();
                    // ReviewingActivity receives the shop number from UserManager under the shopNo
                    // key.
                    bundle.putString("shopNo", UserManager.getShopNo());
                    startActivity(ReviewingActivity.class, bundle);
                    finish();
                } else {
                    // Default flow: announce the payment with PaySuccessToOrderMsg, then close the
                    // activities ActivityManager holds rather than only this one.
                    EventBus.getDefault().post(new PaySuccessToOrderMsg());
                    ActivityManager.getInstance().finishAllActivity();

                }
                break;
            case R.id.btn_purchase:
                //回到兑换区
                if (tag != null && tag.equals("exchange")) {
                    startActivity(new Intent(this, ExchangeAreaActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Returning RESULT_OK on hardware back matches the action-bar back, so a caller waiting for a
     * result sees the same outcome either way.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 满赠区域
     */
    private void initFullGift() {
        // Any exception here, for example a null entry in the list, is printed and leaves the
        // reward views as far as they got.
        try {

            if (tag != null && tag.equals("invoice")) {
                viewFullGift.setVisibility(View.GONE);
            } else {
                // With no configured gifts nothing is touched and viewFullGift keeps its layout
                // visibility.
                if (MyApplication.fullGiveList != null && MyApplication.fullGiveList.size() > 0) {
                    // The first entry's full-gift pay money serves as the amount paid that is
                    // matched against the tiers.
                    double fullPayMoney = MyApplication.fullGiveList.get(0).getFullGiftPayMoney();

                    // Only the first entry's threshold gates the section; if it is above the
                    // amount, the section is hidden and no slot is filled.
                    if (MyApplication.fullGiveList.get(0).getMinPayMoney() <= fullPayMoney) {
                        viewFullGift.setVisibility(View.VISIBLE);
                    } else {
                        viewFullGift.setVisibility(View.GONE);
                        return;
                    }

                    // 取出 满赠gift 集合中的  最低支付金额值 并去重
                    List<Double> minMoneys = new ArrayList<>();
                    // Collects distinct thresholds in list order; contains compares Double values
                    // with equals, so equal amounts collapse to one.
                    for (int i = 0; i < MyApplication.fullGiveList.size(); i++) {
                        if (minMoneys.size() <= 0) {
                            minMoneys.add(MyApplication.fullGiveList.get(i).getMinPayMoney());
                        } else {
                            if (!minMoneys.contains(MyApplication.fullGiveList.get(i).getMinPayMoney())) {
                                minMoneys.add(MyApplication.fullGiveList.get(i).getMinPayMoney());
                            }
                        }
                    }


                    // Snaps the amount down to the tier it reached, treating the thresholds as
                    // ascending in list order. Example: thresholds 100, 500, 1000 and 700 paid: at
                    // 100, 700 is not below the next value 500; at 500, 700 is below 1000, so 500
                    // is kept. If no step matches, the raw amount stays and only an exact
                    // threshold match shows below.
                    for (int i = 0; i < minMoneys.size(); i++) {
                        double minMoney = minMoneys.get(i);
                        if (fullPayMoney == minMoney) {
                            fullPayMoney = minMoney;
                            break;
                        }
                        if (fullPayMoney > minMoney) {
                            if (i == minMoneys.size() - 1) {
                                fullPayMoney = minMoney;
                                break;
                            }
                            if (fullPayMoney < minMoneys.get(i + 1)) {
                                fullPayMoney = minMoney;
                                break;
                            }
                        }


                    }


                    //设置数据
                    for (int i = 0; i < MyApplication.fullGiveList.size(); i++) {
                        // Every entry whose threshold equals the chosen tier fills its slot, so
                        // one tier can show several reward kinds at once.
                        if (MyApplication.fullGiveList.get(i).getMinPayMoney() == fullPayMoney) {
                            if (MyApplication.fullGiveList.get(i).getGivingType() == 1) {//服务期限
                                view3.setVisibility(View.VISIBLE);
                                textNum3.setText(MathUtils.formatDoubleToInt(MyApplication.fullGiveList.get(i).getGivingNumber()) + "个月\n服务期限");
                            }
                            else if (MyApplication.fullGiveList.get(i).getGivingType() == 2) {
                                view1.setVisibility(View.VISIBLE);
                                textNum1.setText(MathUtils.formatDoubleToInt(MyApplication.fullGiveList.get(i).getGivingNumber()));
                            }
                            else if (MyApplication.fullGiveList.get(i).getGivingType() == 3) {
                                view4.setVisibility(View.VISIBLE);
                                textNum4.setText(MathUtils.formatDoubleToInt(MyApplication.fullGiveList.get(i).getGivingNumber()));
                            }
                            else if (MyApplication.fullGiveList.get(i).getGivingType() == 4) {
                                view2.setVisibility(View.VISIBLE);
                                textNum2.setText(MathUtils.formatDoubleToInt(MyApplication.fullGiveList.get(i).getGivingNumber()));
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取支付后获得的优惠券
     */
    private void getPayRewards(String orderIds) {
        // Asks the order service for the coupon amount earned by the given order ids for the
        // current user.
        new OrderServer().getPayRewards(UserManager.getuserId(), orderIds, new RxSubscriber<String>(PaySuccessActivity.this) {
            @Override
            public void getNext(String result) {
                // The reply can arrive while the screen is closing; returning here avoids touching
                // views of a finishing activity.
                if (isFinishing()) {
                    return;
                }

                // An empty reply or an amount of zero or less hides the coupon row; otherwise the
                // amount is shown formatted.
                if (TextUtils.isEmpty(result) || Double.valueOf(result) <= 0) {
                    viewObtainCoupon.setVisibility(View.GONE);
                } else {
                    viewObtainCoupon.setVisibility(View.VISIBLE);

                    double coupon = Double.valueOf(result);
                    textObtainCoupon.setText(MathUtils.formatDoubleToInt(coupon));
                }

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PaySuccessActivity.this, message);
            }
        });
    }


}
