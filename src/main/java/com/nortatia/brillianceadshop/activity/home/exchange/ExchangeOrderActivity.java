/*
 * Shows exchange orders as five tabbed pages of ExchangeOrderClassificationFragment. initData sets
 * the white action bar title and back button, then initExchangeOrder builds the pages. Each page
 * is created with a numeric code and the "exchange" tag, and tab order follows the order pages are
 * added to mList. The TabLayout is tied to the ViewPager, so swiping and tapping stay in step.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.OrderPurchaseFragmentAdapter;
import com.nortatia.brillianceadshop.fragment.exchange.ExchangeOrderClassificationFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换的订单
 */
public class ExchangeOrderActivity extends BaseAct {
    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.vp_order_type)
    ViewPager vpOrderType;


    /**
     * Page fragments handed to the pager adapter; the adapter's page order is this list's order.
     */
    private List<Fragment> mList=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this,"兑换订单");
        ActionBarWhite.showBack(this);
        initExchangeOrder();
    }

    private void initExchangeOrder() {
        // Clearing first means a repeated call rebuilds the five pages instead of appending five
        // more.
        if (mList!=null){
            mList.clear();
        }

        // 每个分类页对应一种订单类型
        mList.add(ExchangeOrderClassificationFragment.newInstance(1, "exchange"));
        // The numeric codes are passed as given; tab position and code are linked only by the
        // order of these calls.
        mList.add(ExchangeOrderClassificationFragment.newInstance(10, "exchange"));
        mList.add(ExchangeOrderClassificationFragment.newInstance(11,"exchange"));
        mList.add(ExchangeOrderClassificationFragment.newInstance(12,"exchange"));
        mList.add(ExchangeOrderClassificationFragment.newInstance(2,"exchange"));
        OrderPurchaseFragmentAdapter mPagerAdapter = new OrderPurchaseFragmentAdapter(getSupportFragmentManager(), mList);
        // The off-screen limit equals the page count, so all pages stay created and keep their
        // state while the user switches tabs.
        vpOrderType.setOffscreenPageLimit(mPagerAdapter.getCount());
        vpOrderType.setAdapter(mPagerAdapter);
        // setupWithViewPager builds one tab per adapter page, titled from the adapter, and keeps
        // the selected tab in line with pager swipes.
        tab.setupWithViewPager(vpOrderType);
        // Tapping a tab moves the pager to the same position, so taps as well as swipes change the
        // shown page.
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpOrderType.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
