/*
 * Hosts three pages in a ViewPager kept in step with a RadioGroup of tabs: paging checks the
 * matching tab, and checking a tab jumps to its page without animation. The identity chosen in
 * UserManager is remembered when the page is built and compared on every onResume. When it has
 * changed, the adapter is notified and the first tab is selected. fun lets other code jump to the
 * order tab.
 */
package com.nortatia.brillianceadshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.MyViewPagerAdapter;

/**
 * 首页：三页（身份首页、订单、我的），页面由 MyViewPagerAdapter 按所选身份给出。
 */
public class MainActivity extends BaseAct {

    /**
     * Tab ids in page order; page index i corresponds to TABS[i] in both listeners.
     */
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_order, R.id.main_tab_mine};

    private ViewPager viewPager;
    private RadioGroup tabs;
    private MyViewPagerAdapter adapter;
    private Integer identity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.main_view_pager);
        tabs = findViewById(R.id.main_tabs);
        identity = UserManager.getChooseIdentity();
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), TABS.length);
        // A limit of length minus one keeps all three pages alive once they are created.
        viewPager.setOffscreenPageLimit(TABS.length - 1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the tab triggers the tab listener below, which sets the same page
                // again.
                tabs.check(TABS[position]);
            }
        });
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only a checked id found in TABS moves the pager; any other id is ignored.
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        viewPager.setCurrentItem(i, false);
                    }
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when this existing activity is
        // brought back.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 切换身份后重建各页
        if (!UserManager.getChooseIdentity().equals(identity)) {
            identity = UserManager.getChooseIdentity();
            adapter.notifyDataSetChanged();
            tabs.check(TABS[0]);
        }
    }

    /**
     * 转到订单页
     */
    public void fun() {
        tabs.check(TABS[1]);
    }
}
