/*
 * Hosts the store red-envelope page: a styled tab strip linked both ways to a fragment ViewPager,
 * with one page per tabTitle entry. When userInfoModels is non-null and isUnActive() is false, the
 * action bar gets a "红包记录" button whose click opens RedEnvelopeHistoryActivity through onClick.
 * Selecting a tab switches the page and shows that button only on the first tab.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.DistributionDiscountManagementAdapter;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.Utils;

public class DistributionDiscountMangeActivity extends BaseAct implements View.OnClickListener {

    @Bind(R.id.activity_distribution_discount_tab)
    TabLayout activityDistributionDiscountTab;
    @Bind(R.id.activity_distribution_discount_vp)
    ViewPager activityDistributionDiscountVp;

    private String[] tabTitle = {"店铺红包"};
    /**
     * Set only when the record button was added at start. It gates the button handling on tab
     * changes, so users who lacked the button never gain it.
     */
    private boolean isHide;

    @Override
    public int getLayoutId() {
        return R.layout.activity_distribution_discount_mange;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(DistributionDiscountMangeActivity.this, "营销推广");
        // A null userInfoModels leaves isHide false and the action bar without the record button.
        if (MyApplication.userInfoModels != null) {
            if (!MyApplication.userInfoModels.isUnActive()) {
                isHide = true;
                ActionBarWhite.setRightText(DistributionDiscountMangeActivity.this, "红包记录", this);
            }
        }
        for (int i = 0; i < tabTitle.length; i++) {
            activityDistributionDiscountTab.addTab(activityDistributionDiscountTab.newTab().setText(tabTitle[i]));
        }
        activityDistributionDiscountTab.setTabGravity(TabLayout.GRAVITY_FILL);
        activityDistributionDiscountTab.setSelectedTabIndicatorColor(Color.parseColor("#FD8932"));
        activityDistributionDiscountTab.setTabTextColors(Color.GRAY, Color.parseColor("#FD8932"));
        // The cast assumes the TabLayout's first child is the LinearLayout that holds the tab
        // views; dividers are drawn only between tabs, with 15px of padding at the top and bottom.
        LinearLayout linearLayout = (LinearLayout) activityDistributionDiscountTab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_middle_line));
        linearLayout.setPadding(0, 15, 0, 15);
        activityDistributionDiscountVp.setAdapter(new DistributionDiscountManagementAdapter(
                getSupportFragmentManager(),
                tabTitle));
        // Pager swipes update the tab indicator, and the tab listener below drives the pager, so
        // the two stay in step.
        activityDistributionDiscountVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activityDistributionDiscountTab));
        activityDistributionDiscountTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                activityDistributionDiscountVp.setCurrentItem(tab.getPosition());
                // Position 0 shows "红包记录" again with this activity as the click listener; any
                // other position calls setRightText with no text or listener.
                if (isHide) {
                    if (position == 0) {
                        ActionBarWhite.setRightText(DistributionDiscountMangeActivity.this, "红包记录",
                                DistributionDiscountMangeActivity.this);
                    } else {
                        ActionBarWhite.setRightText(DistributionDiscountMangeActivity.this);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped whenever Utils.isFastClick returns false; otherwise the history screen
        // opens.
        if (!Utils.isFastClick()) {
            return;
        }
        startActivity(new Intent(DistributionDiscountMangeActivity.this, RedEnvelopeHistoryActivity.class));
    }
}
