/*
 * Builds the invoice screen: a ViewPager with one PyhsicalFragment per entry in TITLES, a
 * TabLayout bound to it, and an apply button that opens PyhsicalNewActivity.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.Utils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.fragment.PyhsicalFragment;

/**
 * 发票管理：按开票状态分三页（0 开票审核、1 开票成功、2 审核不通过，各为 PyhsicalFragment），
 * 底部"申请开票"进入 PyhsicalNewActivity。开票提交后由 InvoicingDialog / InvoicingFailDialog 回到这里。
 */
public class FinancialPhysiaclActivity extends BaseAct {

    /**
     * The array length sets the page count and the offscreen limit, and each index is the position
     * passed to PyhsicalFragment.newInstance, so the order of the titles must match that of the
     * statuses.
     */
    private static final String[] TITLES = {"开票审核", "开票成功", "审核不通过"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_financial_physiacl;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "发票管理");

        TabLayout tab = findViewById(R.id.tab);
        ViewPager vp = findViewById(R.id.vp_invoice);
        // The limit equals the page count, so all three pages are kept alive while swiping and
        // none is recreated.
        vp.setOffscreenPageLimit(TITLES.length);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter calls this only for a position that has no fragment yet, and the
                // position is the only state handed over.
                return PyhsicalFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        tab.setupWithViewPager(vp);

        findViewById(R.id.text_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(FinancialPhysiaclActivity.this, PyhsicalNewActivity.class));
            }
        });
    }
}
