/*
 * Shows the agent's home screen: a commission total, a swipe-to-refresh layout and a pager with
 * one page per region statistic plus a final main page. Each resume or pull-to-refresh fires two
 * independent requests, one for the region list and one for the agency home data. Their callbacks
 * fill the views, copy the loaded models into static fields of MyApplication and post EventBus
 * messages. The pager is built once, from the first non-empty region list; later lists only update
 * the page currently shown. Taps open related activities, passing on the last loaded commission or
 * region list.
 */
package com.nortatia.brillianceadshop.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.change.ChooseIdentityActivity;
import com.nortatia.brillianceadshop.activity.home.news.ShopMessageActivity;
import com.nortatia.brillianceadshop.activity.home.finance.FinanceManagerActivity;
import com.nortatia.brillianceadshop.activity.proxyarea.ProxyAreaActivity;
import com.nortatia.brillianceadshop.activity.proxyarea.ProxyReviewListActivity;
import com.nortatia.brillianceadshop.activity.proxyarea.ProxyWithdrawActivity;
import com.nortatia.brillianceadshop.adapter.proxyadapter.ProxyVpAdapter;
import com.nortatia.brillianceadshop.api.service.MsgService;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.fragment.proxy.ProxyInfoFrag;
import com.nortatia.brillianceadshop.fragment.proxy.ProxyInfoFrag1;
import com.nortatia.brillianceadshop.fragment.proxy.ProxyInfoFrag2;
import com.nortatia.brillianceadshop.fragment.proxy.ProxyMainFrg;
import com.nortatia.brillianceadshop.model.msg.EventFragData;
import com.nortatia.brillianceadshop.model.msg.ShowMineInfoMsg;
import com.nortatia.brillianceadshop.model.user.ProxyModel;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 代理商页面
 */

public class ProxyFragment extends BaseFrg {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.tv_shop_commission)
    TextView textShopCommission;
    @Bind(R.id.text_tip_count)
    TextView textTipCount;

    @Bind(R.id.proxy_vp)
    ViewPager mViewPager;
    @Bind(R.id.proxy_indicator)
    CirclePageIndicator mIndicator;

    /**
     * Last commission received from the home-page request; it stays 0.0 until a non-empty value
     * arrives, and it is what the withdraw screen receives.
     */
    private double commission;

    private List<Fragment> fragments;

    /**
     * Created together with fragments on the first non-empty region list; later calls treat a
     * non-null adapter as the sign that the pager must not be rebuilt.
     */
    private ProxyVpAdapter adapter;
    /**
     * Starts empty, so the review screen gets an empty list if it is opened before any region data
     * arrives; only non-empty responses replace it.
     */
    private List<RegionStatBean> agencyRegionStatVOS = new ArrayList<>();
    public static ProxyFragment newInstance() {
        return new ProxyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_proxy;
    }

    @Override
    public void initData() {
        // The fragment itself is the listener, so a pull gesture lands in onRefresh below.
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only the region-list callback stops the spinner, on success or on failure; the home-page
        // request never touches it.
        getRegionStat();
        initAgencyHomePage(UserManager.getshopId());
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新数据 区域列表

        getRegionStat();
        // Both requests run on every resume, including the first display, so data loads without
        // any pull gesture.
        initAgencyHomePage(UserManager.getshopId());
    }

    @OnClick({R.id.ll_shop_qiehuan, R.id.proxy_btn_withdraw, R.id.rl_financial_management,
            R.id.rl_shop_news,R.id.view_regional_statistics,R.id.view_shop_review})
    void onClicks(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_shop_qiehuan:
                startActivity(new Intent(getActivity(), ChooseIdentityActivity.class));
                break;
            case R.id.proxy_btn_withdraw:
                intent = new Intent(getActivity(), ProxyWithdrawActivity.class);
                // The value from the last successful home-page load, or 0.0 if none has arrived
                // yet.
                intent.putExtra("payment", commission);
                intent.putExtra("withdrawType", "commission");
                startActivity(intent);
                break;
            case R.id.rl_financial_management:
                startActivity(new Intent(getActivity(), FinanceManagerActivity.class));
                break;
            case R.id.rl_shop_news:
                startActivity(new Intent(getActivity(), ShopMessageActivity.class));
                break;//店铺的消息列表
            case R.id.view_regional_statistics:
                startActivity(new Intent(getActivity(),ProxyAreaActivity.class));
                break;
            case R.id.view_shop_review:
                Intent inte = new Intent(getActivity(),ProxyReviewListActivity.class);
                Bundle bundle = new Bundle();
                // The list is stored under "data" inside a Bundle that is itself stored under
                // "bund", so the receiving screen has to unpack both levels.
                bundle.putSerializable("data", (Serializable) agencyRegionStatVOS);
                inte.putExtra("bund",bundle);
                startActivity(inte);
                break;
        }
    }

    private void initAgencyHomePage(long shopId) {
        new UserService().initAgencyHomePage(shopId, UserManager.getuserId(), new RxSubscriber<ProxyModel>(getActivity()) {
            @Override
            public void getNext(ProxyModel proxyModel) {
                // Responses can arrive after the hosting activity is gone; returning here keeps
                // the callback away from detached views.
                if (!isActivityAvailable()) return;
                MyApplication.proxyModel = proxyModel;
                // The label and the field change only for a non-empty commission, so a missing
                // value leaves the previous figure in place.
                if (!TextUtils.isEmptys(proxyModel.getCommission())) {
                    commission = proxyModel.getCommission();
                    textShopCommission.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(proxyModel.getCommission()));
                }
                // The shared user model is created on demand and then overwritten field by field,
                // so any field not copied here keeps its earlier value.
                if (MyApplication.userInfoModels == null)
                    MyApplication.userInfoModels = new UserInfoModel();
                MyApplication.userInfoModels.setUserLevel(proxyModel.getUserLevel());
                MyApplication.userInfoModels.setAuthentication(proxyModel.getAuthentication());
                MyApplication.userInfoModels.setPhone(proxyModel.getPhone());
                MyApplication.userInfoModels.realName = proxyModel.getRealName();
                MyApplication.userInfoModels.idNo = proxyModel.getIdNo();
                MyApplication.userInfoModels.setShopLogo(proxyModel.getLogo());

                // Posted only after the shared models are updated, so subscribers reading
                // MyApplication see the new data; the error path posts the same tag with true
                // instead.
                EventBus.getDefault().post(new ShowMineInfoMsg(false, "PROXY"));
            }

            @Override
            public void getError(String string) {
                if (!isActivityAvailable()) return;
                // The shared handler deals with the error message, then the failure is broadcast
                // under the same "PROXY" tag.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), string);
                EventBus.getDefault().post(new ShowMineInfoMsg(true, "PROXY"));
            }
        });
    }

    //获取代理商信息列表数据
    private void getRegionStat() {
    new UserService().getUserRegionList(new RxSubscriber<List<RegionStatBean>>(getActivity()) {

      @Override
      public void getNext(List<RegionStatBean> list) {
        if (!isActivityAvailable()) return;
          swipeLayout.setRefreshing(false);
          // A null or empty list leaves agencyRegionStatVOS and the pager unchanged; the spinner
          // has already been stopped by this point.
          if(list==null || list.size()<=0){
              return;
          }
          agencyRegionStatVOS = list;
          initFragments(list);
      }

      @Override
      public void getError(String errorCode) {
        if (!isActivityAvailable()) return;
          swipeLayout.setRefreshing(false);
        UserLoginManager.getInstance().errorMessageHandle(getActivity(), errorCode);
      }
    });
  }

    private void initFragments(List<RegionStatBean> list) {
        if(fragments == null){
            fragments = new ArrayList<>();
        }
        FragmentManager fm = getChildFragmentManager();
        if(adapter==null){
            // At most three region pages are built, and entries past index 2 are ignored. The main
            // page is always appended last: for example, a two-entry list gives region pages at 0
            // and 1 and the main page at 2.
            if(list.size()==1){
                fragments.add(ProxyInfoFrag.getInstance(list.get(0)));
            }else if(list.size()==2){
                fragments.add(ProxyInfoFrag.getInstance(list.get(0)));
                fragments.add(ProxyInfoFrag1.getInstance(list.get(1)));
            }else{
                fragments.add(ProxyInfoFrag.getInstance(list.get(0)));
                fragments.add(ProxyInfoFrag1.getInstance(list.get(1)));
                fragments.add(ProxyInfoFrag2.getInstance(list.get(2)));
            }
            fragments.add(ProxyMainFrg.getInstance());

            adapter = new ProxyVpAdapter(fm, fragments);
            mViewPager.setAdapter(adapter);
            mIndicator.setViewPager(mViewPager);
        }else{
            // the last page is the main page and has no region data
            if(mViewPager.getCurrentItem()!=3 && mViewPager.getCurrentItem() < list.size()) {
                // With two regions the main page sits at index 2, so the size check is what skips
                // it; with three regions it sits at index 3, which both tests exclude. The page
                // count is never rebuilt when the list length changes, and only the entry for the
                // visible page is sent.
                EventFragData eventData = new EventFragData();
                eventData.setData(list.get(mViewPager.getCurrentItem()));
                EventBus.getDefault().post(eventData);
            }
        }
    }

    //消息列表未读数
   private void getMsgNum(String noteType) {
    new MsgService().doMsgNum(noteType,UserManager.getChooseIdentity()+"", new RxSubscriber<String>(getActivity()) {
      @Override
      public void getNext(String resultBean) {
        if (TextUtils.isEmpty(resultBean)) return;
        // A count above zero shows the badge with the raw text, for example "5". Zero or less
        // hides the badge but keeps its space, and an empty result leaves the badge as it was.
        if (Integer.parseInt(resultBean) > 0) {
            textTipCount.setVisibility(View.VISIBLE);
            textTipCount.setText(resultBean);
        } else {
            textTipCount.setVisibility(View.INVISIBLE);
        }
      }

      @Override
      public void getError(String errorCode) {
        // A failed count request goes to the shared error handler and leaves the badge untouched.
        UserLoginManager.getInstance().errorMessageHandle(getActivity(), errorCode);
      }
    });
  }

}
