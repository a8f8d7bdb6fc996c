/*
 * Shows one of two tabbed order lists, chosen by the "type" extra of the launching intent:
 * purchase orders or shop orders. initData adds the back button, sets the title and calls one init
 * method. That method fills mList with five fragments and hands the list to a pager adapter. It
 * then links the TabLayout to the ViewPager and opens the page named by the "status" extra. Both
 * init methods need mTab and mViewPager already bound from activity_order_share before initData
 * runs.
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
import com.nortatia.brillianceadshop.fragment.order.OrderPurchaseClassificationFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderShopClassificationFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class OrderProxyActivity extends BaseAct {

    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.vp_order_type)
    ViewPager mViewPager;

    /**
     * Holds the pager's pages in tab order. Each init method clears it first, so it holds only the
     * fragments added by the latest call.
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
            // Missing extras default to 0, so an intent with neither extra opens the purchase list
            // on its first page. A type other than 0 or 1 leaves the title unset and the pager
            // without an adapter.
            int type = intent.getIntExtra("type", 0);
            int index = intent.getIntExtra("status", 0);
            if (type == 0) {//进货订单
                ActionBarWhite.setTitle(this, "进货订单");
                initPurchaseOrder(index);
            } else if (type == 1) {// 门店订单
                ActionBarWhite.setTitle(this, "店铺订单");
                initShopOrder(index);
            }
        }

    }

    private void initPurchaseOrder(int index){
        if (mList != null) {
            mList.clear();
        }
        // The list position becomes the tab position, so a status of 3 opens the fourth page, the
        // one built with 12.
        mList.add(OrderPurchaseClassificationFragment.newInstance(1));
        mList.add(OrderPurchaseClassificationFragment.newInstance(10));
        mList.add(OrderPurchaseClassificationFragment.newInstance(11));
        mList.add(OrderPurchaseClassificationFragment.newInstance(12));
        mList.add(OrderPurchaseClassificationFragment.newInstance(2));

        OrderPurchaseFragmentAdapter mPagerAdapter = new OrderPurchaseFragmentAdapter(getSupportFragmentManager(), mList);
        // The limit equals the page count, so the pager keeps every page alive while the user
        // swipes instead of rebuilding it.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        // Runs after setAdapter so the tabs are created from the filled adapter.
        mTab.setupWithViewPager(mViewPager);

        // Moves the pager to the position of the tapped tab. Unselect and reselect do nothing.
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
        // Selected last, once the pages exist. ViewPager clamps an index outside 0 to 4 to the
        // nearest valid page.
        mViewPager.setCurrentItem(index);
    }

    private void initShopOrder(int index){
        if (mList != null) {
            mList.clear();
        }

        // Uses the same five codes in the same order as the purchase list, but with shop fragments
        // in an OrderFragmentAdapter. The rest of the setup matches initPurchaseOrder.
        mList.add(OrderShopClassificationFragment.newInstance(1));
        mList.add(OrderShopClassificationFragment.newInstance(10));
        mList.add(OrderShopClassificationFragment.newInstance(11));
        mList.add(OrderShopClassificationFragment.newInstance(12));
        mList.add(OrderShopClassificationFragment.newInstance(2));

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
}
