/*
 * Shows one of three tabbed order lists, chosen by the "type" extra of the launching intent:
 * purchase, shop or distribution orders. initData adds the back button, picks the title and runs
 * one init method. That method clears mList and fills it with five fragments of the matching kind.
 * It then wraps the list in a pager adapter, links the TabLayout to the ViewPager and opens the
 * page given by the "status" extra. The bound mTab and mViewPager views must exist before initData
 * is called.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.OrderFragmentAdapter;
import com.nortatia.brillianceadshop.adapter.OrderPurchaseFragmentAdapter;
import com.nortatia.brillianceadshop.fragment.order.OrderClassificationFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderPurchaseClassificationFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderShopClassificationFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class OrderShareActivity extends BaseAct {

    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.vp_order_type)
    ViewPager mViewPager;

    /**
     * Holds the current pages in tab order. Each init method clears and refills it, so it never
     * mixes fragments from two lists.
     */
    private List<Fragment> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "type" reads as 0 (purchase orders), and a missing "status" reads as 0
            // (first page).
            int type = intent.getIntExtra("type", 0);
            int index = intent.getIntExtra("status", 0);
            if (type == 0) {//进货订单
                ActionBarWhite.setTitle(this, "进货订单");
                initPurchaseOrder(index);
            } else if (type == 1) {// 参数 1  查询门店订单的
                ActionBarWhite.setTitle(this, "店铺订单");
                initShopOrder(index);
            } else {// 其他参数  查询分销订单
                ActionBarWhite.setTitle(this, "分销订单");
                initShareOrder(index);
            }
        }
    }

    private void initPurchaseOrder(int index){
        if (mList != null) {
            mList.clear();
        }
        // Tab i shows the fragment at list index i, so the order of these five adds is the tab
        // order. A status of 4 opens the page built with 2.
        mList.add(OrderPurchaseClassificationFragment.newInstance(1));
        mList.add(OrderPurchaseClassificationFragment.newInstance(10));
        mList.add(OrderPurchaseClassificationFragment.newInstance(11));
        mList.add(OrderPurchaseClassificationFragment.newInstance(12));
        mList.add(OrderPurchaseClassificationFragment.newInstance(2));

        OrderPurchaseFragmentAdapter mPagerAdapter = new OrderPurchaseFragmentAdapter(getSupportFragmentManager(), mList);
        // Setting the limit to the page count keeps all five pages in memory, so switching tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        // Called after setAdapter so the tabs come from the adapter's pages.
        mTab.setupWithViewPager(mViewPager);

        // Tapping a tab moves the pager to that tab's position. The other two callbacks are empty.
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
        // Applied after the adapter is set so the target page exists. ViewPager clamps a negative
        // index to 0 and an index of 5 or more to 4.
        mViewPager.setCurrentItem(index);
    }

    private void initShopOrder(int index){
        if (mList != null) {
            mList.clear();
        }

        // Uses the shop fragments in the same code order as the purchase list, and an
        // OrderFragmentAdapter in place of the purchase adapter.
        mList.add(OrderShopClassificationFragment.newInstance(1));
        mList.add(OrderShopClassificationFragment.newInstance(10));
        mList.add(OrderShopClassificationFragment.newInstance(11));
        mList.add(OrderShopClassificationFragment.newInstance(12));
        mList.add(OrderShopClassificationFragment.newInstance(2));

        // Same limit, tab linking and tap handling as initPurchaseOrder, applied to the shop
        // pages.
        OrderFragmentAdapter mPagerAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), mList, false);
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        mTab.setupWithViewPager(mViewPager);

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
        mViewPager.setCurrentItem(index);
    }

    /**
     * Builds the distribution list with OrderClassificationFragment pages. It uses the same five
     * codes and the same adapter flag as initShopOrder.
     */
    private void initShareOrder(int index){
        if (mList != null) {
            mList.clear();
        }

        // The positions follow the other lists, so a given status opens the same position in every
        // list type.
        mList.add(OrderClassificationFragment.newInstance(1));
        mList.add(OrderClassificationFragment.newInstance(10));
        mList.add(OrderClassificationFragment.newInstance(11));
        mList.add(OrderClassificationFragment.newInstance(12));
        mList.add(OrderClassificationFragment.newInstance(2));

        // Keeps all five pages alive and ties the tabs to them, as in the other init methods.
        OrderFragmentAdapter mPagerAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), mList, false);
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        mTab.setupWithViewPager(mViewPager);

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
        // The starting page comes from the "status" extra, clamped by ViewPager to the range 0 to
        // 4.
        mViewPager.setCurrentItem(index);
    }
}
