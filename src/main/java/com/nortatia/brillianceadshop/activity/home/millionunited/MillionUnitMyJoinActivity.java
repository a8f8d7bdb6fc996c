/*
 * Shows three tabs over a ViewPager, with one page for each entry of title. initData first sets
 * the back button and title. It then styles the tab strip and gives the pager an adapter built
 * from the fragment manager and the titles. Last, it links tabs and pager so that moving either
 * one moves the other.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.MillionUnitMyJoinFMAdapter;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

public class MillionUnitMyJoinActivity extends BaseAct {
    @Bind(R.id.million_unit_my_join_tab)
    TabLayout millionUnitMyJoinTab;
    @Bind(R.id.million_unit_my_join_vp)
    ViewPager millionUnitMyJoinVp;

    /**
     * The whole array goes to the pager adapter in initData, in this order.
     */
    String[] title = {"已揭晓", "未揭晓", "进行中"};
    @Override
    public int getLayoutId() 
    {
        return R.layout.activity_million_unit_my_join;
    }

    @Override
    public void initData(Bundle savedInstanceState) 
    {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this,"我的参与");
        /* 设置平均填充，两边间距相同 */
        millionUnitMyJoinTab.setTabGravity(TabLayout.GRAVITY_FILL);
        // A TabLayout's first child is the LinearLayout strip that holds the tab views, so the
        // dividers and padding set here fall between and around the tabs themselves.
        LinearLayout linearLayout = (LinearLayout) millionUnitMyJoinTab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_middle_line));
        // setPadding takes raw pixels, so this is 15 px above and below the tabs, not scaled by
        // screen density.
        linearLayout.setPadding(0,15,0,15);

        /* 设置适配器 */
        MillionUnitMyJoinFMAdapter mSFAdapter = new MillionUnitMyJoinFMAdapter(getSupportFragmentManager(),title);
        millionUnitMyJoinVp.setAdapter(mSFAdapter);

        /* 绑定ViewPager */
        millionUnitMyJoinTab.setupWithViewPager(millionUnitMyJoinVp);

        /**
         * 设置监听
         */
        millionUnitMyJoinTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) 
            {
                // Moves the pager to the index of the selected tab, so tab positions and page
                // indexes must match one to one.
                millionUnitMyJoinVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) 
            {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) 
            {
            }
        });
    }
}
