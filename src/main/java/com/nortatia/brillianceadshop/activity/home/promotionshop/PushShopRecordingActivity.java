/*
 * Shows a record screen with three tabs, each backed by its own PushShopRecordingFragment built
 * from a status key. initData builds the tabs and registers a selection listener, then initFl adds
 * all three fragments to one container and shows only the first. On later tab changes the listener
 * maps the tab position to a key in flag and calls changeFragment. changeFragment shows the
 * matching fragment and hides the other two in one transaction. The three fragment fields must be
 * set by initFl before changeFragment runs.
 */
package com.nortatia.brillianceadshop.activity.home.promotionshop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.fragment.PushShopRecordingFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

/**
 * <p>推店记录</p>
 */

public class PushShopRecordingActivity extends BaseAct {

    @Bind(R.id.promo_shop_tab)
    TabLayout promoShopTab;
    /**
     * Set by initFl, either restored from the fragment manager by tag or newly created;
     * changeFragment assumes all three are non-null.
     */
    private PushShopRecordingFragment reviewing;
    private PushShopRecordingFragment reviewsuccess;
    private PushShopRecordingFragment reviewfail;
    /**
     * Key of the last selected tab: one of the three fragment tags used in initFl.
     */
    private String flag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "入驻推店记录");
        // Tab order fixes the positions the listener reads: 0 is in review, 1 is review succeeded,
        // 2 is review failed.
        TabLayout.Tab tab = promoShopTab.newTab();
        tab.setText("审核中");
        promoShopTab.addTab(tab);
        tab = promoShopTab.newTab();
        tab.setText("审核成功");
        promoShopTab.addTab(tab);
        tab = promoShopTab.newTab();
        tab.setText("审核失败");
        promoShopTab.addTab(tab);
        // Attached after the tabs are added, so the first tab's automatic selection fires no
        // callback; initFl sets the matching starting view instead.
        promoShopTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    flag = "reviewsuccess";
                } else if (tab.getPosition() == 2) {
                    flag = "reviewfail";
                } else {
                    // Position 0, and any other position, falls back to the in-review fragment.
                    flag = "reviewing";
                }
                changeFragment(flag);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        initFl();
    }

    /**
     * 默认显示的为审核中
     */
    private void initFl() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Looking up by tag first reuses fragments the manager already holds, for example after
        // the activity is recreated, so a second copy is not added to the container.
        reviewing = (PushShopRecordingFragment) fm.findFragmentByTag("reviewing");
        if (reviewing == null) {
            reviewing = PushShopRecordingFragment.newInstance("reviewing");
            transaction.add(R.id.promo_shop_fl, reviewing, "reviewing");
        }
        reviewsuccess = (PushShopRecordingFragment) fm.findFragmentByTag("reviewsuccess");
        if (reviewsuccess == null) {
            reviewsuccess = PushShopRecordingFragment.newInstance("reviewsuccess");
            transaction.add(R.id.promo_shop_fl, reviewsuccess, "reviewsuccess");
        }
        reviewfail = (PushShopRecordingFragment) fm.findFragmentByTag("reviewfail");
        if (reviewfail == null) {
            reviewfail = PushShopRecordingFragment.newInstance("reviewfail");
            transaction.add(R.id.promo_shop_fl, reviewfail, "reviewfail");
        }
        // All three stay attached and only their visibility changes, so each fragment keeps its
        // state while hidden.
        transaction.show(reviewing).hide(reviewsuccess).hide(reviewfail);
        transaction.commit();
    }

    /**
     * 改变fragment切换
     *
     * @param flag 要显示的fragment标识
     */
    private void changeFragment(String flag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (flag.equals("reviewing")) {
            transaction.show(reviewing);
            transaction.hide(reviewsuccess);
            transaction.hide(reviewfail);
        } else if (flag.equals("reviewsuccess")) {
            transaction.hide(reviewing);
            transaction.show(reviewsuccess);
            transaction.hide(reviewfail);
        } else {
            transaction.hide(reviewing);
            transaction.hide(reviewsuccess);
            transaction.show(reviewfail);
        }
        transaction.commit();
    }

}
