/*
 * Hosts two transfer pages in one frame and switches between them with a two-tab TabLayout instead
 * of a pager. initData builds the tabs and adds each fragment once under a fixed tag. It shows the
 * wallet page first, and the tab listener then swaps which of the two fragments is visible. Both
 * the first transaction and the listener read the two fragment fields.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.fragment.proxy.ProxyToVoucherFragment;
import com.nortatia.brillianceadshop.fragment.proxy.ProxyToWalletFragment;

/**
 * 代理商转账（身份 3 由 FinanceTransitActivity 进入，Bundle 里带可转数额 "MoneyNum"，两个页面各自从本页 Intent 读取）：
 * 转账至他人账户（ProxyToWalletFragment）和转至代金券（ProxyToVoucherFragment）两个标签。
 */
public class ProxyTransferActivity extends BaseAct {

    /**
     * The tags let initData find fragments the fragment manager has already restored, so a
     * recreated activity reuses them instead of adding a second copy into the same frame.
     */
    private static final String TAG_WALLET = "WALLET";
    private static final String TAG_VOUCHER = "VOUCHER";

    private Fragment mToWalletFragment;
    private Fragment mToVoucherFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.transfer));

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("转账至他人账户"));
        tabLayout.addTab(tabLayout.newTab().setText("转至代金券"));

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Lookup comes before add: after recreation both are found and only show/hide runs; on a
        // first start both are null and new fragments are created and tagged.
        mToWalletFragment = getSupportFragmentManager().findFragmentByTag(TAG_WALLET);
        mToVoucherFragment = getSupportFragmentManager().findFragmentByTag(TAG_VOUCHER);
        if (mToWalletFragment == null) {
            ft.add(R.id.frame_layout, mToWalletFragment = new ProxyToWalletFragment(), TAG_WALLET);
        }
        if (mToVoucherFragment == null) {
            ft.add(R.id.frame_layout, mToVoucherFragment = new ProxyToVoucherFragment(), TAG_VOUCHER);
        }
        // The wallet page is shown first to match the first tab, which TabLayout marks selected
        // when it is added to an empty layout.
        ft.show(mToWalletFragment).hide(mToVoucherFragment);
        ft.commit();

        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab does not call it; the initial state comes from the transaction above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Position 0 is the first tab added ("转账至他人账户"); with only two tabs, every other
                // position is the voucher tab.
                if (tab.getPosition() == 0) {
                    transaction.show(mToWalletFragment).hide(mToVoucherFragment);
                } else {
                    transaction.show(mToVoucherFragment).hide(mToWalletFragment);
                }
                transaction.commit();
            }

            // Unselect and reselect need no work, because the visible page changes only on
            // selection.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
