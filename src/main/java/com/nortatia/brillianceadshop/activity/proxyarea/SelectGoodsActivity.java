/*
 * Lets the user pick goods across two tabs of SelectGoodsFragment pages, then hands the picked
 * list back to the caller. The starting list comes from the launching intent's "data" extra. Later
 * picks arrive as SelectGoodsMsg events on the EventBus, and each one replaces the list and
 * refreshes the count label and the confirm button. Confirming returns the current list under the
 * same "data" key with RESULT_OK and closes the screen. The activity registers with the bus in
 * onCreate and unregisters in onDestroy, so events reach it only while it exists.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.SelectGoodsFragmentAdapter;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.fragment.proxy.SelectGoodsFragment;
import com.nortatia.brillianceadshop.model.msg.SelectGoodsMsg;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectGoodsActivity extends BaseAct {


    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.vp_order_type)
    ViewPager mViewPager;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    private List<Fragment> mList = new ArrayList<>();
    private SelectGoodsFragmentAdapter mPagerAdapter;
    private List<DistributionProductBean.TygCommodityManageExtListBean> mResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids registering twice, since EventBus rejects a second
        // register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it writes to the two TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(SelectGoodsMsg msg) {
        if (msg == null) {
            return;
        }
        // Each message replaces mResult outright, even with null or an empty list, and confirm
        // then returns that value.
        mResult = msg.getGoodsList();
        // For example, three goods give "已选择3件商品" and enable confirm. An empty or null list blanks
        // the label and disables confirm.
        if (mResult != null && mResult.size() > 0) {
            textCount.setText("已选择" + mResult.size() + "件商品");
            textConfirm.setEnabled(true);
        } else {
            textCount.setText("");
            textConfirm.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);

        ActionBarWhite.setTitle(this, "选择商品");

        Intent intent = getIntent();
        if (intent != null) {
            // The extra is cast unchecked. If it is missing, mResult stays null. This starting
            // list does not update textCount or textConfirm; only a SelectGoodsMsg does that.
            mResult = (List<DistributionProductBean.TygCommodityManageExtListBean>) intent.getSerializableExtra("data");
        }
        initTab();
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        if (mList != null) {
            mList.clear();
        }
        // Identity 1 gets pages for types "3" then "2". Any other identity gets "4" then "5", and
        // tab order follows this order.
        if (UserManager.getChooseIdentity() == 1) {
            mList.add(SelectGoodsFragment.newInstance("3"));
            mList.add(SelectGoodsFragment.newInstance("2"));
        } else {
            mList.add(SelectGoodsFragment.newInstance("4"));
            mList.add(SelectGoodsFragment.newInstance("5"));
        }
        mPagerAdapter = new SelectGoodsFragmentAdapter(getSupportFragmentManager(), mList);
        // The offscreen limit equals the page count, two here, so both fragments stay alive while
        // the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        mTab.setupWithViewPager(mViewPager);
        // Selecting a tab moves the pager to the tab's position. Unselect and reselect do nothing.
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    @OnClick(R.id.text_confirm)
    public void onClick() {
        Intent intent = new Intent();
        // The list is cast to Serializable to fit the Intent. A null mResult is put as a null
        // extra.
        intent.putExtra("data", (Serializable) mResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    //选中商品列表
    public List<DistributionProductBean.TygCommodityManageExtListBean> getSelectList(){
        return mResult;
    }
}
