/*
 * Shows the marketing page as a tab strip backed by a ViewPager of fragments, with one page per
 * entry in tabTitle. Tabs and pager are linked both ways: pager swipes move the tab indicator, and
 * selecting a tab posts an event carrying its index and then switches the page. The tab strip
 * itself is set to GONE, so only the pager is visible.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.MyFragmentDiscountManagementAdapter;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.eventbus.Event;
import com.my.base.commonui.eventbus.EventBusUtils;

/**
 * Title: 营销推广活动
 */
public class DiscountManagementActivity extends BaseAct{

    @Bind(R.id.mViewPager1)
    ViewPager mViewPager1;
    @Bind(R.id.mTabLayout)
    TabLayout mTabLayout;

    private String[] tabTitle = {"整店折扣"};
    /**
     * Public and static, so one value is shared by every instance and can be read from other
     * classes without a reference to this activity; it starts at 90.
     */
    public static double discount = 90d;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dishes_management;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(DiscountManagementActivity.this);
        ActionBarWhite.setTitle(DiscountManagementActivity.this, "营销推广");
        mTabLayout.setVisibility(View.GONE);
        for (int i=0;i<tabTitle.length;i++){
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle[i]));
        }
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FD8932"));
        mTabLayout.setTabTextColors(Color.GRAY, Color.parseColor("#FD8932"));
        // The cast relies on the TabLayout's first child being the LinearLayout that holds the tab
        // views; dividers are drawn only between tabs, and the strip gets 15px of padding at the
        // top and bottom.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.shape_middle_line));
        linearLayout.setPadding(0, 15, 0, 15);
        mViewPager1.setAdapter(new MyFragmentDiscountManagementAdapter(getSupportFragmentManager(),tabTitle));
        mViewPager1.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The event's code is the tab index, for example 0 for the first tab, so listeners
                // can tell which page became active before the pager moves.
                Event<Integer> integerEvent=new Event<>();
                integerEvent.setCode(tab.getPosition());
                EventBusUtils.sendEvent(integerEvent);
                mViewPager1.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
