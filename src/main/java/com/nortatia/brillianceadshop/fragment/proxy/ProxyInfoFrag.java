/*
 * Shows one region's agency statistics and drives its renewal. The region arrives as a serialized
 * bundle argument and is drawn by setValue, and EventFragData events can redraw it later. A tap on
 * the renewal row stores regionId and partnerId, loads the config for the agency level, keeps the
 * first entry and its yearly price, and opens a one-city dialog. A RenewMsg with a matching area
 * id then opens a PayDialog tagged "renewAgency" plus the region id. A MessagePassword carrying
 * that tag sends the hashed password to renewAgency, and on success ApplySuccessActivity opens.
 * The EventBus registration lasts from onCreate to onDestroy.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.apply.ApplySuccessActivity;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.AgencyConfigBean;
import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.model.msg.EventFragData;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.model.msg.RenewMsg;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.nortatia.brillianceadshop.view.dialog.ProxySelectCityDialogFragment;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProxyInfoFrag extends BaseFrg {

    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_dead_line)
    TextView tvDeadLine;
    @Bind(R.id.tv_month_amount)
    TextView tvMonthAmount;
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_clu_commission)
    TextView tvCluCommission;
    @Bind(R.id.tv_shop_count)
    TextView tvShopCount;

    /**
     * Region from the arguments, set in initData. onViewClicked reads it and it is never replaced,
     * so eventFragData keeps filtering against it.
     */
    private RegionStatBean mData;
    /**
     * Stays 0 until the first renewal tap, and both pay event handlers ignore messages while it is
     * 0.
     */
    private int regionId;
    private int partnerId;
    /**
     * First config for the agency level, set by requestRegionData. While it is null a successful
     * renewal opens no success screen.
     */
    private AgencyConfigBean mAcb;
    /**
     * Yearly price taken from the same config and sent as the renewal amount.
     */
    private double price;

    /**
     * Registering here keeps events flowing for the fragment's whole life, not just while its view
     * exists. The isRegistered check avoids the exception EventBus throws on a second register.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stores the region under the "data" key that initData reads back.
     */
    public static ProxyInfoFrag getInstance(RegionStatBean data) {
        ProxyInfoFrag proxyInfoFrag = new ProxyInfoFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        proxyInfoFrag.setArguments(bundle);
        return proxyInfoFrag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_proxy_info_frag;
    }


    /**
     * Without arguments, the views keep their layout defaults and mData stays null.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mData = (RegionStatBean) bundle.getSerializable("data");
            setValue(mData);
        }
    }


    /**
     * 数据设置
     *
     * @param data
     */
    private void setValue(RegionStatBean data) {
        // A null region leaves the views as they are.
        if (data == null) return;
        tvAddress.setText(data.getAgencyName() == null ? "" : data.getAgencyName());

        long time = data.getExpireTime();//到期时间yyyy/MM/dd

        // Expire time is treated as a timestamp; 0 or a negative value leaves the deadline blank.
        if (time > 0) {
            tvDeadLine.setText(DateUtils.formatDateTime(time, "yyyy/MM/dd"));
        } else {
            tvDeadLine.setText("");
        }

        //总业绩
        //推荐总佣金
        //月业绩
        //推荐商圈数
        tvTotalAmount.setText(data.getTotalOrderAmount() == null ? "0" : MathUtils.formatDoubleToInt(data.getTotalOrderAmount()));
        tvCluCommission.setText(MathUtils.formatDoubleToInt(data.getCommission()));
        // A missing month amount shows "0", like the total above. Amounts go through
        // MathUtils.formatDoubleToInt before display.
        tvMonthAmount.setText(data.getMonthOrderAmount() == null ? "0" : MathUtils.formatDoubleToInt(data.getMonthOrderAmount()));
        tvShopCount.setText(String.valueOf(data.getReferShop()));
    }

    /**
     * Drops an update only when both this fragment's region and the incoming one are known and
     * their region ids differ. If mData is null, any region is drawn, and a null payload reaches
     * setValue, which ignores it.
     */
    @Subscribe
    public void eventFragData(EventFragData msg) {
        if (msg == null) return;
        if (mData != null && msg.getData() != null && msg.getData().getRegionId() != mData.getRegionId()) return;

        setValue(msg.getData());
    }


    @Subscribe
    public void handlerMsg(RenewMsg msg) {
        if (msg == null) return;

        LogUtils.i("XXX", "regionId -> " + regionId);
        // Example: after a tap on region 42, a RenewMsg with area id 42 opens a PayDialog tagged
        // "renewAgency42". Other ids, and any message before a tap, are ignored.
        if (regionId != 0 && regionId == msg.getAreaId()) {
            PayDialog payDialog = new PayDialog(getActivity(), "renewAgency" + regionId);
            payDialog.show();
        }
    }

    @Subscribe
    public void handlerPayMsg(MessagePassword msg) {

        LogUtils.i("XXX",  "msg.getString() -> " + msg.getString());
        // The tag must equal the one built in handlerMsg, so a password entered in another
        // region's dialog does not renew this one. The password is sent as its MD5 digest over
        // UTF-8.
        if (regionId != 0 && (msg.getString().equals("renewAgency" + regionId))) {
            renewAgency(StrUtil.MD5Encode(msg.getPassword(), "utf-8"));
        }
    }

    /**
     * Relies on onViewClicked and requestRegionData having already set regionId, partnerId and
     * price.
     */
    private void renewAgency(String str) {
        new UserService().renewAgency(regionId, partnerId, str, price, 2, new RxSubscriber<AgencyConfigBean>(getActivity()) {
            @Override
            public void getNext(AgencyConfigBean result) {
                // The callback can arrive after the screen has gone, so both paths stop when the
                // activity is unavailable.
                if (!isActivityAvailable()){
                    return;
                }

                // The success screen gets the free items from mAcb, not from the returned result.
                if (mAcb != null) {
                    Intent intent = new Intent(getActivity(), ApplySuccessActivity.class);
                    intent.putExtra("tag", "renew");
                    mAcb.getFreeContentStr();
                    intent.putExtra("data", (Serializable) mAcb.getFrees());
                    startActivity(intent);
                }
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * mData must already be set, as initData does from the arguments. The ids are narrowed to int
     * and kept in fields, so the later event handlers and renewAgency work on the same region.
     */
    @OnClick(R.id.rl_renewal)
    public void onViewClicked() {
        int levelType = mData.getAgencyLevel();
        regionId = (int) mData.getRegionId();
        partnerId = (int) mData.getPartnerId();

        requestRegionData(levelType, regionId);
    }


    /**
     * Loads the agency config for the level and opens the renewal dialog for the region.
     */
    private void requestRegionData(int levelType, int regionId) {
        new UserService().selectTygAgencyConfig(levelType, new RxSubscriber<List<AgencyConfigBean>>(getActivity()) {
            @Override
            public void getNext(List<AgencyConfigBean> result) {
                //展示数据
                if (!isActivityAvailable()){
                    return;
                }

                // Only the first config is used; an empty list shows nothing.
                if (result == null || result.isEmpty()) {
                    return;
                }
                mAcb = result.get(0);

                // The dialog gets a one-entry city list holding only this region, with a matching
                // one-entry price array. For example, a yearly price of 980.0 gives mPrices =
                // {980.0}.
                List<CityBean> citys = new ArrayList<>();
                CityBean bean1 = new CityBean();
                bean1.setRegionId(regionId);

                citys.add(bean1);

                price = result.get(0).getYearPrice();
                double mPrices[] = {price};
                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity.
                FragmentManager fm = getChildFragmentManager();
                ProxySelectCityDialogFragment mDateDialogFragment = ProxySelectCityDialogFragment.newInstance(citys, mPrices, 1);


                mDateDialogFragment.show(fm, "fragment_bottom_dialog");
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()){
                    return;
                }
                // Failure messages go to the shared handler in UserLoginManager.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }


    /**
     * Matches the registration in onCreate, so the bus no longer holds this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Redraws the views without replacing mData, so filtering and the renewal tap still use the
     * region from the arguments.
     */
    public void setData(RegionStatBean data) {
        setValue(data);
    }
}
