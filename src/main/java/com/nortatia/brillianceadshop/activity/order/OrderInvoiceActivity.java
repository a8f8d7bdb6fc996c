/*
 * Shows two invoice order list pages behind a tab strip and always opens on the first page.
 * initData only sets up the action bar and builds the pages; it reads no intent extras.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.OrderInvoiceFragmentAdapter;
import com.nortatia.brillianceadshop.fragment.order.OrderInvoiceClassificationFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订单开票
 */
public class OrderInvoiceActivity extends BaseAct {
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.vp_order_type)
    ViewPager mViewPager;
    private List<Fragment> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_invoice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "订单开票");
        initPurchaseOrder();
    }

    private void initPurchaseOrder() {
        if (mList != null) {
            mList.clear();
        }
        // Each page's argument equals its position, so page 0 gets 0 and page 1 gets 1.
        mList.add(OrderInvoiceClassificationFragment.newInstance(0));
        mList.add(OrderInvoiceClassificationFragment.newInstance(1));
        OrderInvoiceFragmentAdapter mPagerAdapter = new OrderInvoiceFragmentAdapter(getSupportFragmentManager(), mList);
        // A limit equal to the page count keeps both pages in memory once they are created.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        mTab.setupWithViewPager(mViewPager);
        // Tapping a tab moves the pager to the matching page; reselecting a tab does nothing.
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
        // This runs after the tabs are linked, so the strip and pager both start on the first
        // page.
        mViewPager.setCurrentItem(0);
    }
}
