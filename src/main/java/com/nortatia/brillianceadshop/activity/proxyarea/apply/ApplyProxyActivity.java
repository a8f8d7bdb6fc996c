/*
 * Runs the proxy-application screen. It shows the province, city and district agency offers from a
 * config request and loads the region list from a second request. Tapping apply opens a
 * city-picker dialog, whose choice arrives over EventBus as a ProxyAreaMsg; that selects the
 * matching config and price and opens a PayDialog tagged "ProxyApply". The resulting
 * MessagePassword triggers the commit request, and success launches ApplySuccessActivity. The
 * EventBus subscriptions only work between the register call in onCreate and the unregister call
 * in onDestroy.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.AgencyConfigBean;
import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.model.msg.ProxyAreaMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.nortatia.brillianceadshop.view.dialog.ProxySelectCityDialogFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyProxyActivity extends BaseAct {

    @Bind(R.id.text_give_area)
    TextView textGiveArea;
    @Bind(R.id.text_price_area)
    TextView textPriceArea;
    @Bind(R.id.text_unit_area)
    TextView textUnitArea;
    @Bind(R.id.text_equity_area)
    TextView textEquityArea;
    @Bind(R.id.text_give_city)
    TextView textGiveCity;
    @Bind(R.id.text_price_city)
    TextView textPriceCity;
    @Bind(R.id.text_unit_city)
    TextView textUnitCity;
    @Bind(R.id.text_equity_city)
    TextView textEquityCity;
    @Bind(R.id.text_give_province)
    TextView textGiveProvince;
    @Bind(R.id.text_price_province)
    TextView textPriceProvince;
    @Bind(R.id.text_unit_province)
    TextView textUnitProvince;
    @Bind(R.id.text_equity_province)
    TextView textEquityProvince;

    private List<AgencyConfigBean> data;//代理配置数据
    /**
     * Region list for the city picker; it stays null until getAllRegions succeeds, and
     * showCityDialog refuses to open until then.
     */
    private List<CityBean> retList;
    /**
     * price and regionId are set in handlerMsg and read later in handlerPayMsg, so a payment
     * message sent before any area is chosen commits with their defaults.
     */
    private double price;
    private int regionId;
    /**
     * The config entry for the level last chosen in the picker; its free items are passed to the
     * success screen.
     */
    private AgencyConfigBean mAcb;
    /**
     * Yearly price per level: index 0 is levelType 1 (province), 1 is levelType 2 (city), 2 is any
     * other levelType (district). It stays null when the config request returns nothing.
     */
    private double[] mPrices;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_proxy_1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "运营代理申请");
        ActionBarWhite.showBack(this);
    }

    @Override
    public void requestData() {
        // The two requests run independently, so either can finish first; the dialog checks
        // retList and handlerMsg checks mPrices.
        getAllRegions();
        request();
    }

    private void request() {
        int condition = 0;
        new UserService().selectTygAgencyConfig(condition, new RxSubscriber<List<AgencyConfigBean>>(this) {
            @Override
            public void getNext(List<AgencyConfigBean> result) {
                // Callbacks can arrive after the activity is closing, so they return early rather
                // than touching views.
                if (isFinishing()) return;
                initView(result);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ApplyProxyActivity.this, message);
            }
        });
    }

    private void initView(List<AgencyConfigBean> result) {
        // On a null or empty list the method returns before allocating mPrices, so a later area
        // selection shows the config-failure toast.
        if (result == null || result.size() <= 0 ) return;

        data = result;

        mPrices = new double[3];

        for (int i = 0; i < result.size(); i++) {

            // Each entry fills its level's row. If two entries share a level, the later one
            // overwrites both the text and the price.
            if (result.get(i).getLevelType() == 1) {

                //省
                String give = result.get(i).getFreeContentStr();
                if (!TextUtils.isEmpty(give)) {
                    textGiveProvince.setText("赠" + give);
                }

                String[] prices = result.get(i).getYearPriceW();

                // getYearPriceW supplies the amount at index 0 and the unit at index 1, shown in
                // separate views.
                textPriceProvince.setText(prices[0]);
                textUnitProvince.setText(prices[1]);
                textEquityProvince.setText("权益：" + result.get(i).getEquity());
                mPrices[0] = result.get(i).getYearPrice();
            } else if (result.get(i).getLevelType() == 2) {

                //市
                String give = result.get(i).getFreeContentStr();
                if (!TextUtils.isEmpty(give)) {
                    textGiveCity.setText("赠" + give);
                }

                String[] prices = result.get(i).getYearPriceW();

                textPriceCity.setText(prices[0]);
                textUnitCity.setText(prices[1]);
                textEquityCity.setText("权益：" + result.get(i).getEquity());
                mPrices[1] = result.get(i).getYearPrice();
            } else {

                //区
                String give = result.get(i).getFreeContentStr();
                if (!TextUtils.isEmpty(give)) {
                    textGiveArea.setText("赠" + give);
                }

                String[] prices = result.get(i).getYearPriceW();

                textPriceArea.setText(prices[0]);
                textUnitArea.setText(prices[1]);
                textEquityArea.setText("权益：" + result.get(i).getEquity());
                mPrices[2] = result.get(i).getYearPrice();
            }
        }
    }

    @OnClick(R.id.text_apply)
    public void onViewClicked(View view) {
        showCityDialog();
    }
    private void showCityDialog() {
        if(retList == null || retList.size() <= 0) {
            ToastUtils.showToast("城市列表获取失败");
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        // mPrices may still be null here if the config request has not succeeded.
        ProxySelectCityDialogFragment categoryEditNameDialog = ProxySelectCityDialogFragment.newInstance(retList, mPrices, 0);
        categoryEditNameDialog.show(fm, "fragment_bottom_dialog");
    }

    /**
     * 获取所有的运营代理区域（省市区地址列表）
     */
    private void getAllRegions() {
        new UserService().getRegion(0L, new RxSubscriber<List<CityBean>>(this) {
            @Override
            public void getNext(List<CityBean> result) {
                if (isFinishing()) return;
                LogUtils.i("XXX", "result : " + result);
                retList = result;

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ApplyProxyActivity.this, message);
            }
        });
    }

    private void commitAgency(int areaId, String pwd, double price) {
        new UserService().commitAgency(areaId, pwd, price, 0, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) return;

                // The success screen opens only when a config entry was matched; otherwise a
                // successful commit leaves the user on this screen.
                if (mAcb != null) {
                    Intent intent = new Intent(ApplyProxyActivity.this,
                            ApplySuccessActivity.class);
                    mAcb.getFreeContentStr();
                    intent.putExtra("data", (Serializable) mAcb.getFrees());
                    // Request code 3549 must match the check in onActivityResult, which closes
                    // this screen once the success screen returns.
                    startActivityForResult(intent, 3549);
                }

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ApplyProxyActivity.this, message);
            }
        });
    }

    @Subscribe
    public void handlerMsg(ProxyAreaMsg msg) {

        if (msg == null) return;

        // Level 0 from the picker matches levelType 1. For example, level 1 selects the levelType
        // 2 entry and mPrices[1]. If nothing matches, mAcb keeps its previous value.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getLevelType() - 1 == msg.getLevel()) {
                    mAcb = data.get(i);
                    LogUtils.i("XXX", "data -> " + mAcb.toString());
                    break;
                }
            }
        }

        if (mPrices == null) {
            ToastUtils.showToast("代理配置获取失败");
            return;
        }

        // These are stored rather than sent now, because the password only arrives later through
        // handlerPayMsg.
        regionId = msg.getAreaId();
        price = mPrices[msg.getLevel()];
        // The "ProxyApply" tag comes back in MessagePassword and lets handlerPayMsg tell this
        // payment apart from others.
        PayDialog payDialog = new PayDialog(this, "ProxyApply");
        payDialog.show();
    }



    @Subscribe
    public void handlerPayMsg(MessagePassword msg) {
        if (msg.getString().equals("ProxyApply")) {
            // Only the MD5 hex of the UTF-8 password is sent, together with the area and price
            // stored by handlerMsg.
            commitAgency(regionId, StrUtil.MD5Encode(msg.getPassword(), "utf-8"), price);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either result finishes this screen; only RESULT_OK is passed on to the caller.
        if (requestCode == 3549) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister call pairs with the registration in onCreate; the isRegistered checks
        // keep both calls from being repeated.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
