/*
 * Shows order lists in three swipeable pages behind a tab strip. initData sets up the action bar
 * and reads the status extra. initBillOrder then wires the pager, adapter and tabs together and
 * uses that status as the index of the page to open.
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
import com.nortatia.brillianceadshop.fragment.order.OrderEntityClassificationFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：买单订单
 */
public class OrderEntityActivity extends BaseAct {
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.vp_order_type)
    ViewPager mViewPager;
    private List<Fragment> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_entity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "买单订单");
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("type", 0);
            int status = intent.getIntExtra("status", 0);
            // With no intent, the whole page setup is skipped and the pager is left without an
            // adapter.
            initBillOrder(status);
        }
    }

    private void initBillOrder(int status) {
        if (mList != null) {
            mList.clear();
        }
        // The pages are built with 1, 12 and 2, the same values OrderDetailsEntityActivity treats
        // as awaiting payment, successful and closed. The status extra is a position in this list,
        // so 0 opens the first page.
        mList.add(OrderEntityClassificationFragment.newInstance(1));
        mList.add(OrderEntityClassificationFragment.newInstance(12));
        mList.add(OrderEntityClassificationFragment.newInstance(2));
        OrderFragmentAdapter mPagerAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), mList, true);
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate the fragments.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        mTab.setupWithViewPager(mViewPager);
        // Selecting a tab moves the pager to the same position. This listener is set after
        // setupWithViewPager has linked the two.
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
        // This runs last, so the already linked tab strip follows the pager to the requested page.
        mViewPager.setCurrentItem(status);
    }
}
