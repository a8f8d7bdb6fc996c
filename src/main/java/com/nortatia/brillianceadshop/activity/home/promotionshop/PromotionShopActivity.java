/*
 * Hosts two DispatchAndPhysicalStoreFragment instances in one container and switches between them
 * with show and hide, instead of replace, so each keeps its own list state. On recreation both
 * fragments are looked up by tag before anything is added. The fragments report their totals back
 * through setAllCount, which writes them into the title and the tab labels.
 */
package com.nortatia.brillianceadshop.activity.home.promotionshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.fragment.DispatchAndPhysicalStoreFragment;

/**
 * 推广店铺：我推荐入驻的分销店和实体店两个列表（DispatchAndPhysicalStoreFragment "dispatch" / "physical"），
 * 列表刷新时通过 setAllCount 更新标题和标签上的数量；右上角进入推店记录。
 */
public class PromotionShopActivity extends BaseAct {

    /**
     * Tab 0 is the distribution list and tab 1 the physical-store list; both the tab listener and
     * setAllCount rely on this order.
     */
    private TabLayout mTab;
    private DispatchAndPhysicalStoreFragment mDispatch;
    private DispatchAndPhysicalStoreFragment mPhysical;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "推广店铺");
        ActionBarWhite.setRightText(this, "推店记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PromotionShopActivity.this, PushShopRecordingActivity.class));
            }
        });

        mTab = findViewById(R.id.promo_shop_tab);
        mTab.addTab(mTab.newTab().setText("分销店"));
        mTab.addTab(mTab.newTab().setText("实体店"));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the FragmentManager has already restored both fragments, so they are
        // found by tag; adding them again would stack duplicates in promo_shop_fl.
        mDispatch = (DispatchAndPhysicalStoreFragment) getSupportFragmentManager().findFragmentByTag("dispatch");
        mPhysical = (DispatchAndPhysicalStoreFragment) getSupportFragmentManager().findFragmentByTag("physical");
        if (mDispatch == null) {
            mDispatch = DispatchAndPhysicalStoreFragment.newInstance("dispatch");
            transaction.add(R.id.promo_shop_fl, mDispatch, "dispatch");
        }
        if (mPhysical == null) {
            mPhysical = DispatchAndPhysicalStoreFragment.newInstance("physical");
            transaction.add(R.id.promo_shop_fl, mPhysical, "physical");
        }
        // The listener is attached only after this point, so TabLayout's automatic selection of
        // the first added tab fires no callback; this line sets the matching visible state
        // directly.
        transaction.show(mDispatch).hide(mPhysical);
        transaction.commit();

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Any position other than 0 shows the physical-store list.
                if (tab.getPosition() == 0) {
                    ft.show(mDispatch).hide(mPhysical);
                } else {
                    ft.show(mPhysical).hide(mDispatch);
                }
                ft.commit();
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
     * 列表页取到推广数量后调用
     *
     * @param all      推广店铺总数
     * @param fx       分销店数
     * @param physical 实体店数
     */
    public void setAllCount(int all, int fx, int physical) {
        // Ignores a late call from a fragment whose request finishes after the screen has started
        // closing.
        if (isFinishing()) {
            return;
        }
        ActionBarWhite.setTitle(this, "推广店铺(" + all + ")");
        TabLayout.Tab tab0 = mTab.getTabAt(0);
        TabLayout.Tab tab1 = mTab.getTabAt(1);
        // getTabAt returns null for a missing index; both tabs exist once initData has run.
        if (tab0 != null) {
            tab0.setText("分销店(" + fx + ")");
        }
        if (tab1 != null) {
            tab1.setText("实体店(" + physical + ")");
        }
    }
}
