/*
 * Lists the user's regions and lets one be renewed after paying. getRegionStat loads the region
 * list, shows its size in the title and binds it to the RecyclerView. A child click on a row
 * stores that row's partner and region ids and calls requestRegionData. That method fetches the
 * agency config for the row's level, keeps the first entry and its yearly price, and opens a city
 * selection dialog. Renewal continues through EventBus: a RenewMsg opens a PayDialog tagged
 * "renewAgency", and a MessagePassword with that tag calls renewAgency. On success, renewAgency
 * opens ApplySuccessActivity and closes this screen.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.apply.ApplySuccessActivity;
import com.nortatia.brillianceadshop.adapter.ProxyAreaAdapter;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.AgencyConfigBean;
import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.model.msg.RenewMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.nortatia.brillianceadshop.view.dialog.ProxySelectCityDialogFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 区域统计
 */
public class ProxyAreaActivity extends BaseAct {

    @Bind(R.id.rv_list)
    RecyclerView mRv;

    /**
     * These four fields are filled by a row click and by requestRegionData, then read later by
     * renewAgency, so a renewal uses the last row clicked.
     */
    private AgencyConfigBean mAcb;
    private int regionId;
    private int partnerId;
    private double price;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy
        // mirrors the check before unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proxy_area;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "区域统计");
        ActionBarWhite.showBack(this);
        getRegionStat();
    }

    private void getRegionStat() {
        new UserService().getUserRegionList(new RxSubscriber<List<RegionStatBean>>(this) {
            @Override
            public void getNext(List<RegionStatBean> s) {
                if (isFinishing()) {
                    return;
                }
                // A null or empty list leaves the title unchanged and sets no adapter. Example:
                // three regions give the title "区域统计（3）".
                if (s != null && s.size() > 0){
                    ActionBarWhite.setTitle(ProxyAreaActivity.this,
                            "区域统计（" + s.size() + "）");
                    mRv.setLayoutManager(new LinearLayoutManager(ProxyAreaActivity.this));
                    ProxyAreaAdapter mAdapter = new ProxyAreaAdapter(R.layout.item_proxy_area, s);
                    mRv.setAdapter(mAdapter);
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            int levelType = mAdapter.getData().get(position).getAgencyLevel();
                            // The ids are kept in fields rather than passed along, because
                            // renewAgency runs later from an event and needs them.
                            partnerId = (int) mAdapter.getData().get(position).getPartnerId();
                            regionId = (int) mAdapter.getData().get(position).getRegionId();
                            requestRegionData(levelType, regionId);
                        }
                    });
                }

            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ProxyAreaActivity.this, msg);
            }
        });
    }

    private void requestRegionData(int levelType, int regionId) {
        new UserService().selectTygAgencyConfig(levelType, new RxSubscriber<List<AgencyConfigBean>>(this) {
            @Override
            public void getNext(List<AgencyConfigBean> agencyConfigBeanList) {
                // A null or empty config list ends the flow with no message; only the first entry
                // is used.
                if (isFinishing() || agencyConfigBeanList == null || agencyConfigBeanList.isEmpty()) {
                    return;
                }
                mAcb = agencyConfigBeanList.get(0);
                // The dialog receives a one-element city list holding only the clicked region and
                // a one-element price array holding its yearly price.
                List<CityBean> citys = new ArrayList<>();
                CityBean bean = new CityBean();
                bean.setRegionId(regionId);
                citys.add(bean);
                price = agencyConfigBeanList.get(0).getYearPrice();
                double[] prices = {price};
                FragmentManager fm = getSupportFragmentManager();
                ProxySelectCityDialogFragment editNameDialogFragment =
                        ProxySelectCityDialogFragment.newInstance(citys, prices, 1);
                editNameDialogFragment.show(fm, "fragment_bottom_dialog");
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ProxyAreaActivity.this, msg);
            }
        });
    }

    @Subscribe
    public void handlerMsg(RenewMsg msg) {
        // Null messages are ignored; otherwise the PayDialog's "renewAgency" tag ties the entered
        // password back to handlerPayMsg.
        if (msg == null) {
            return;
        }
        PayDialog dialog = new PayDialog(ProxyAreaActivity.this, "renewAgency");
        dialog.show();
    }

    @Subscribe
    public void handlerPayMsg(MessagePassword msg) {
        // Only the "renewAgency" tag is acted on, so password events carrying other tags, such as
        // "commitOpinion", are ignored here.
        if (msg.getString().equals("renewAgency")) {
            renewAgency(StrUtil.MD5Encode(msg.getPassword(), "utf-8"));
        }
    }

    /**
     * Sends the stored region and partner ids, the hashed password, the stored price and the fixed
     * value 2. The success screen opens only when mAcb is set. It receives mAcb's frees list as a
     * Serializable "data" extra and "renew" as "tag", and then this activity finishes.
     */
    private void renewAgency(String pwd) {
        new UserService().renewAgency(regionId, partnerId, pwd, price, 2, new RxSubscriber<AgencyConfigBean>(this) {
            @Override
            public void getNext(AgencyConfigBean s) {
                if (isFinishing()) {
                    return;
                }
                if (mAcb != null) {
                    Intent intent = new Intent(ProxyAreaActivity.this, ApplySuccessActivity.class);
                    mAcb.getFreeContentStr();
                    intent.putExtra("data", (Serializable) mAcb.getFrees());
                    intent.putExtra("tag", "renew");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ProxyAreaActivity.this, msg);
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
}
