/*
 * Hosts the transfer screen and picks its content from the integer FINANCE_TYPE extra, which
 * initIntent reads and initData branches on. Type 101 shows a two-tab bar that switches between a
 * transfer-to-others fragment and a transfer-to-wallet fragment. Both fragments stay added and are
 * toggled by show and hide. Type 107 shows only the wallet fragment, and every other value shows
 * only the others fragment, with the tab bar hidden in both cases. The tab fragments carry the
 * tags OTHERS and WALLET, and changeFragment relies on initView having set both fields first.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.fragment.finance.ToOthersFragment;
import com.nortatia.brillianceadshop.fragment.finance.ToWalletFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

/**
 * 转账页面
 */

public class TransferActivity extends BaseAct {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;

    private Fragment toOthersFragment;//转账至他人账户
    private Fragment toWalletFragment;//转账至店铺钱包

    private String[] tabTitle;

    /**
     * Stays 0 when the intent is null or lacks the extra, which leads to the others-only branch of
     * initData.
     */
    private int mFinanceType;

    @Override
    protected boolean initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mFinanceType = intent.getIntExtra("FINANCE_TYPE", 0);
        }
        return super.initIntent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.transfer));
        if (mFinanceType == 101) {
            mTabLayout.setVisibility(View.VISIBLE);
            tabTitle = new String[]{"转账至他人账户", "转账至店铺钱包"};
            initView();
        } else if (mFinanceType == 107) {
            mTabLayout.setVisibility(View.GONE);
            // Adds the fragment only on a fresh start; on recreation the fragment manager restores
            // the one already in frame_layout, so adding again would stack a second copy.
            if (savedInstanceState == null)
                getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, ToWalletFragment.newInstance(mFinanceType)).commit();
        } else {
            mTabLayout.setVisibility(View.GONE);
            if (savedInstanceState == null)
                getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, ToOthersFragment.newInstance(mFinanceType)).commit();
        }

    }

    private void initView() {
        for (String title : tabTitle) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Reuses fragments restored by tag after recreation and creates only the missing ones; the
        // assignment inside each add call keeps the field pointing at the added instance.
        toOthersFragment = fm.findFragmentByTag("OTHERS");
        toWalletFragment = fm.findFragmentByTag("WALLET");
        if (toOthersFragment == null)
            ft.add(R.id.frame_layout, toOthersFragment = ToOthersFragment.newInstance(mFinanceType),"OTHERS");
        if (toWalletFragment == null)
            ft.add(R.id.frame_layout, toWalletFragment = ToWalletFragment.newInstance(mFinanceType),"WALLET");
        // Starts with the others fragment visible, matching tab position 0.
        ft.show(toOthersFragment).hide(toWalletFragment);
        ft.commit();
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tag;
                // Position 0 maps to OTHERS and any other position, here only the second tab, maps
                // to WALLET, following the order of tabTitle.
                if (tab.getPosition() == 0) {
                    tag = "OTHERS";
                } else {
                    tag = "WALLET";
                }
                changeFragment(tag);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * Any tag other than OTHERS selects the wallet fragment. Both fragment fields must be
     * non-null, which only initView ensures, so this is valid only in the type-101 tab layout.
     */
    public void changeFragment(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (tag.equals("OTHERS")) {
            ft.show(toOthersFragment);
            ft.hide(toWalletFragment);
        } else {
            ft.show(toWalletFragment);
            ft.hide(toOthersFragment);
        }

        ft.commit();
    }
}
