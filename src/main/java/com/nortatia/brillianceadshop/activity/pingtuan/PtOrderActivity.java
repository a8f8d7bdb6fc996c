/*
 * Shows the seller's group-buy orders in five tabs, each a PtOrderFragment created with its own
 * status code, paged by a ViewPager linked to a TabLayout. On every resume it requests the order
 * counts for the current shop. It then rebuilds each tab's custom view through the adapter with
 * that count, so the counts refresh whenever the screen returns to the front.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.OrderPurchaseFragmentAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderNumBean;
import com.nortatia.brillianceadshop.fragment.ptfragment.PtOrderFragment;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团订单界面
 */
public class PtOrderActivity extends BaseAct {

    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.vp_order_type)
    ViewPager mViewPager;

    private List<Fragment> mList = new ArrayList<>();
    private OrderPurchaseFragmentAdapter mPagerAdapter;
    /**
     * Tab titles, in the same order as the fragments added in initOrder and the counts mapped in
     * ptOrderCount. All three must stay aligned.
     */
    private String[] title = new String[]{"待付款", "待发货", "待收货", "已完成", "已退款"};
    /**
     * Request parameters, created on first use and reused afterwards. sellerId is overwritten on
     * every call.
     */
    Map<String, String> map = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "拼团订单");
        initOrder();
    }

    /**
     * 初始化页面
     */
    private void initOrder() {
        // Clearing first keeps the list at exactly five fragments if initOrder runs again.
        if (mList != null) {
            mList.clear();
        }
        // The codes passed to newInstance follow tab order, so the fragment at index i sits under
        // title[i].
        mList.add(PtOrderFragment.newInstance(1));
        mList.add(PtOrderFragment.newInstance(10));
        mList.add(PtOrderFragment.newInstance(11));
        mList.add(PtOrderFragment.newInstance(8));
        mList.add(PtOrderFragment.newInstance(5));

        mPagerAdapter = new OrderPurchaseFragmentAdapter(getSupportFragmentManager(), mList, title);
        // Setting the limit to the page count keeps all five fragments alive while switching.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        mTab.setupWithViewPager(mViewPager);
        // Tapping a tab moves the pager to the matching page.
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on resume, the counts are requested again each time the screen comes
        // back to the front, not only at creation.
        ptOrderCount();
    }

    private void ptOrderCount() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("sellerId", String.valueOf(UserManager.getshopId()));
        PtAllService ptAllService = new PtAllService();
        ptAllService.ptOrderCount(map, new RxSubscriber<PtOrderNumBean>(this) {
            @Override
            public void getNext(PtOrderNumBean ptOrderNumBean) {
                if (isFinishing()) return;
                // The update is skipped if the response is null or if the tab layout or adapter
                // has not been set up.
                if (ptOrderNumBean != null && mTab != null && mPagerAdapter != null) {
                    for (int i = 0; i < mTab.getTabCount(); i++) {
                        TabLayout.Tab tab = mTab.getTabAt(i);
                        if (tab != null) {
                            // Each index picks one count field. For example, tab 2 shows
                            // getDeliverCount, and any tab past index 4 would keep 0.
                            int count = 0;
                            if (i == 0) {
                                //待付款
                                count = ptOrderNumBean.getWaitPayCount();
                            } else if (i == 1) {
                                //已支付- 待发货
                                count = ptOrderNumBean.getPaidCount();
                            } else if (i == 2) {
                                // 已支付- 待收货
                                count = ptOrderNumBean.getDeliverCount();
                            } else if (i == 3) {
                                //完成
                                count = ptOrderNumBean.getReceiveCount();
                            } else if (i == 4) {
                                //退款
                                count = ptOrderNumBean.getRefundedCount();
                            }

                            // Detaches the tab's current custom view from its parent before a new
                            // one is set. When a tab has no custom view yet, as on the first load,
                            // getCustomView returns null and the resulting exception is caught and
                            // printed.
                            try {
                                ViewParent parent = mTab.getTabAt(i).getCustomView().getParent();
                                if (parent != null) {
                                    ((ViewGroup) parent).removeView(mTab.getTabAt(i).getCustomView());
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // The adapter builds a new view for tab i that shows the count.
                            tab.setCustomView(mPagerAdapter.getTabView(PtOrderActivity.this, i, count));
                        }
                    }
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                // Failures go to the shared handler, and the tabs keep their previous views.
                UserLoginManager.getInstance().errorMessageHandle(PtOrderActivity.this, message);
            }
        });
    }
}
