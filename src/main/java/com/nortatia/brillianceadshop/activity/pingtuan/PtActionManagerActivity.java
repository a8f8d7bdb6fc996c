/*
 * Manages lists shown in seven swipeable tabs, each a PtActionOrderFragment built with its index 0
 * to 6 and labelled by the matching title entry. initData sets up the action bar, whose right icon
 * opens PtOrderActivity, builds the pager through initOrder, and shows a guide overlay until the
 * "ptguide" flag has been stored in the "userModelConfig" preferences. Tapping the guide button
 * hides the overlay and stores that flag, so later launches skip it.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.OrderPurchaseFragmentAdapter;
import com.nortatia.brillianceadshop.fragment.ptfragment.PtActionOrderFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：拼团活动管理
 */
public class PtActionManagerActivity extends BaseAct {

    /**
     * Bound views are set by the generated binder once the layout exists, and are null before bind
     * and after unbind.
     */
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.vp_order_type)
    ViewPager mViewPager;
    @Bind(R.id.iv_right1_white)
    ImageView ivRight1White;
    @Bind(R.id.rl_guide)
    RelativeLayout rlGuide;

    private List<Fragment> mList = new ArrayList<>();
    /**
     * There are seven labels, one for each fragment that initOrder adds, in the same order, so
     * entry 2 labels the page built with index 2.
     */
    private String[] title = {"综合", "即将开始", "进行中", "活动已完成", "已过期", "已下架", "已删除"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_action_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "拼团管理");
        ActionBarWhite.setRightIv1(this, v -> startActivity(new Intent(PtActionManagerActivity.this, PtOrderActivity.class)));

        // Only the drawable is set here; the click handler was attached by setRightIv1 on the line
        // above.
        ivRight1White.setImageResource(R.drawable.orderimg);
        initOrder();

        SPUtils spUtils = new SPUtils("userModelConfig");
        // The default of false means the guide is shown until the button has been tapped once; the
        // cast expects a boolean stored under this key.
        boolean ptguide = (boolean) spUtils.get("ptguide", false);
        if (!ptguide) {
            rlGuide.setVisibility(View.VISIBLE);
        }
    }

    private void initOrder() {
        //初始化tab模式
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Clearing first keeps a second call from adding another seven fragments.
        if (mList != null) {
            mList.clear();
        }
        mList.add(PtActionOrderFragment.newInstance(0));
        mList.add(PtActionOrderFragment.newInstance(1));
        mList.add(PtActionOrderFragment.newInstance(2));
        mList.add(PtActionOrderFragment.newInstance(3));
        mList.add(PtActionOrderFragment.newInstance(4));
        mList.add(PtActionOrderFragment.newInstance(5));
        mList.add(PtActionOrderFragment.newInstance(6));
        OrderPurchaseFragmentAdapter mPagerAdapter = new OrderPurchaseFragmentAdapter(getSupportFragmentManager(), mList, title);
        // A limit equal to the page count (seven) keeps every fragment alive, so switching tabs
        // does not rebuild a page.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        //关联ViewPager，给tablayout中的标签设置监听
        mTab.setupWithViewPager(mViewPager);
        // Selecting a tab moves the pager to the same index; the other two callbacks do nothing.
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置对应Viewpager切换到对应item
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.setCurrentItem(0);
    }


    /**
     * Hides the overlay and saves the flag that initData reads on the next launch.
     */
    @OnClick(R.id.btn_guide)
    public void onViewClicked() {
        rlGuide.setVisibility(View.GONE);
        SPUtils spUtils = new SPUtils("userModelConfig");
        spUtils.put("ptguide", true);
    }
}
