/*
 * Shows one agency region's statistics (name, expiry date, order totals, commission and referred
 * shop count) and drives its renewal. The region arrives as a RegionStatBean argument, and its
 * shown values can later be replaced by an EventFragData event. Renewal runs as a chain: a tap on
 * the renewal row fetches the price config and opens a city dialog, a RenewMsg for the same area
 * opens a PayDialog, and a MessagePassword carrying that dialog's tag submits the renewal with the
 * hashed password. The region, partner, price and config chosen in earlier steps sit in fields
 * that the later steps read.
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

public class ProxyInfoFrag2 extends BaseFrg {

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
     * mAcb and price come from the first config returned by requestRegionData. regionId and
     * partnerId are copied from mData on a renewal tap and stay 0 until then, which keeps both
     * payment handlers inert.
     */
    private AgencyConfigBean mAcb;
    private double price;
    private int regionId;
    private int partnerId;
    private RegionStatBean mData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onCreate harmless; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static ProxyInfoFrag2 getInstance(RegionStatBean data) {
        ProxyInfoFrag2 frag = new ProxyInfoFrag2();
        Bundle bundle = new Bundle();
        // Stored under the "data" key that initData reads back.
        bundle.putSerializable("data", data);
        frag.setArguments(bundle);
        return frag;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_proxy_info_frag;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mData = (RegionStatBean) bundle.getSerializable("data");
            setValue(mData);
        }
    }

    private void setValue(RegionStatBean data) {
        tvAddress.setText(data.getAgencyName() == null ? "" : data.getAgencyName());
        long time = data.getExpireTime();
        // An expiry of 0 or less shows an empty date instead of the epoch; a positive value is
        // printed as year/month/day separated by slashes.
        if (time > 0) {
            tvDeadLine.setText(DateUtils.formatDateTime(time, "yyyy/MM/dd"));
        } else {
            tvDeadLine.setText("");
        }
        double totalOrderAmount = data.getTotalOrderAmount().doubleValue();
        tvTotalAmount.setText(MathUtils.formatDoubleToInt(totalOrderAmount));
        tvCluCommission.setText(MathUtils.formatDoubleToInt(data.getCommission()));
        tvMonthAmount.setText(MathUtils.formatDoubleToInt(data.getMonthOrderAmount().doubleValue()));
        tvShopCount.setText(String.valueOf(data.getReferShop()));
    }

    @Subscribe
    public void handlerMsg(RenewMsg msg) {
        if (msg == null) return;
        LogUtils.i("XXX","regionId -> "+regionId);
        // Only a RenewMsg for the region picked by the last renewal tap opens payment. The dialog
        // tag embeds the region id, so region 42 gives "renewAgency42", and the matching password
        // message can be told apart from other regions' payments.
        if (regionId != 0 && regionId == msg.getAreaId()) {
            PayDialog payDialog = new PayDialog(getActivity(), "renewAgency"+regionId);
            payDialog.show();
        }

    }

    @Subscribe
    public void handlerPayMsg(MessagePassword msg) {
        LogUtils.i("XXX","msg.getString() -> "+msg.getString());
        // The tag must equal the one given to PayDialog in handlerMsg. The password is MD5-hashed
        // with UTF-8 encoding before renewAgency sees it.
        if (regionId != 0&& msg.getString().equals("renewAgency"+regionId)) {
            renewAgency(StrUtil.MD5Encode(msg.getPassword(), "utf-8"));
        }
    }

    private void renewAgency(String pwd) {
        // Sends the region, the partner, the hashed password and the yearly price saved by
        // requestRegionData, so this has to follow a config fetch from the same tap.
        new UserService().renewAgency(regionId, partnerId, pwd, price, 2, new RxSubscriber<AgencyConfigBean>(getActivity()) {
            @Override
            public void getNext(AgencyConfigBean result) {
                // A late reply after isActivityAvailable turns false touches no UI.
                if (!isActivityAvailable()) return;
                // The success screen gets tag "renew" and the fee list of the config chosen
                // earlier, not the returned bean. With no stored config, nothing opens.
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
                if (!isActivityAvailable()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    @OnClick(R.id.rl_renewal)
    public void onViewClicked() {
        // Ids are read from mData, the argument bean, which EventFragData updates never replace,
        // and are narrowed to int before being stored for the payment handlers.
        int levelType = mData.getAgencyLevel();
        regionId = (int) mData.getRegionId();
        partnerId = (int) mData.getPartnerId();
        requestRegionData(levelType, regionId);
    }

    /**
     * The final regionId parameter shadows the field, so the callback captures the value passed to
     * this call.
     */
    private void requestRegionData(int levelType, final int regionId) {
        new UserService().selectTygAgencyConfig(levelType, new RxSubscriber<List<AgencyConfigBean>>(getActivity()) {
            @Override
            public void getNext(final List<AgencyConfigBean> result) {
                if (!isActivityAvailable()) return;
                // A null or empty config list ends the flow silently, leaving mAcb and price as
                // any earlier tap set them.
                if (result == null || result.isEmpty()) return;
                mAcb = result.get(0);
                List<CityBean> citys = new ArrayList<>();
                CityBean bean1 = new CityBean();
                bean1.setRegionId(regionId);
                citys.add(bean1);
                // The city dialog receives one city that holds only this region id, and a
                // one-element price array with the first config's yearly price.
                price = result.get(0).getYearPrice();
                double[] mPrices = new double[]{price};
                FragmentManager fm = getChildFragmentManager();
                ProxySelectCityDialogFragment dialogFragment = ProxySelectCityDialogFragment.newInstance(citys, mPrices, 1);
                dialogFragment.show(fm, "fragment_bottom_dialog");
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void eventFragData(EventFragData msg){
        if (msg == null) return;
        RegionStatBean data = msg.getData();
        // An event for a different region is ignored. setValue changes only the displayed text, so
        // later renewals still use the argument ids.
        if (mData != null && data != null && data.getRegionId() != mData.getRegionId()) return;
        setValue(data);
    }

}
