/*
 * Shows a tabbed pager for one red-packet good received from the previous screen and lets the user
 * go on to send a red packet for it. initData reads the serialized bean under "data", styles the
 * tab strip, gives the pager a fragment adapter built from the three titles, and links the tabs to
 * the pager. The add button passes the same bean on to SendRedPacksActivity.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.redshareadapter.ActivityShareRedPacksFMAdapter;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

public class ShareRedPacksActivity extends BaseAct {


    @Bind(R.id.activity_share_red_packs_tab)
    TabLayout activityShareRedPacksTab;
    @Bind(R.id.activity_share_red_packs_vp)
    ViewPager activityShareRedPacksVp;

    private ActivityShareRedPacksFMAdapter mSFAdapter;
    /**
     * Tab titles in display order, passed as a whole to the fragment adapter.
     */
    private String[] title = new String[]{"可分享", "已领完", "已过期"};
    /**
     * This stays null if no intent extra was sent, and then the add button does nothing.
     */
    private ShareProfitBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_red_packs;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "分享红包");
        ActionBarWhite.showBack(this);

        Intent intent = getIntent();
        if(intent != null){
            bean = (ShareProfitBean)intent.getSerializableExtra("data");
        }

        activityShareRedPacksTab.setTabGravity(TabLayout.GRAVITY_FILL);
        // The same orange marks the selected indicator and the selected text, while unselected
        // text is gray.
        activityShareRedPacksTab.setSelectedTabIndicatorColor(Color.parseColor("#FD8932"));
        activityShareRedPacksTab.setTabTextColors(Color.GRAY, Color.parseColor("#FD8932"));
        //设置tablayout item分割线
        LinearLayout linearLayout = (LinearLayout) activityShareRedPacksTab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//设置分割线出现的位置
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_middle_line));//设置分割线的样式
        // setPadding takes pixels, so this gives 15px above and below the tab strip regardless of
        // screen density.
        linearLayout.setPadding(0, 15, 0, 15);
        mSFAdapter = new ActivityShareRedPacksFMAdapter(getSupportFragmentManager(), title);
        activityShareRedPacksVp.setAdapter(mSFAdapter);
        //将TabLayout和ViewPager关联起来。
        activityShareRedPacksTab.setupWithViewPager(activityShareRedPacksVp);
        activityShareRedPacksTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the chosen tab's index, keeping the two in step.
                activityShareRedPacksVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.activity_share_red_packs_add)
    public void onViewClicked() {
        // Without a bean there is nothing to send, so the click is ignored.
        if(bean != null){
            Intent intent = new Intent(this, SendRedPacksActivity.class);
            intent.putExtra("data",bean);
            startActivity(intent);
        }
    }
}
