/*
 * Hosts the order tabs, a TabLayout tied to a ViewPager of five OrderClassificationFragment pages.
 * initData builds the pages, and rebuilds them only when the user's chosen identity differs from
 * the one recorded at the last build. Each onStart asks the server for order counts and redraws
 * every tab view, with counts placed only on the first three tabs. An EventBus subscription,
 * registered in onCreate and removed in onDestroy, lets other code switch the visible page by
 * index. Two header icons open the search and invoice screens.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.order.OrderInvoiceActivity;
import com.nortatia.brillianceadshop.activity.order.SearchOrderActivity;
import com.nortatia.brillianceadshop.adapter.OrderFragmentAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.OrderNumberBean;
import com.nortatia.brillianceadshop.model.msg.EventFragIndex;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFrg {

    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.vp_order_type)
    ViewPager mViewPager;
    @Bind(R.id.view_white)
    View viewWhite;

    /**
     * -1 means no pages have been built yet; otherwise it holds the identity the current page set
     * was built for.
     */
    private int identity = -1;
    private OrderFragmentAdapter mPagerAdapter;
    private List<Fragment> mList = new ArrayList<>();

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Counts are fetched again on every start, not once, so coming back to this screen redraws
        // the tab numbers.
        shopOrderNumber();

    }

    @Override
    public void initData() {
        // The white spacer stays visible only when Utils.isBuild60 reports true.
        if (!Utils.isBuild60()) {
            viewWhite.setVisibility(View.GONE);
        }
        // Example: on the first call identity is -1, so the pages are built and the identity is
        // stored; a later call with the same chosen identity only logs and keeps the existing
        // pages and adapter.
        if (identity != -1 && identity == UserManager.getChooseIdentity()) {
            LogUtils.d("GJJ", "身份没有发生变化");
        } else {
            if (mList != null) {
                mList.clear();
            }
            identity = UserManager.getChooseIdentity();
            // The tab order is fixed by these arguments, 1, 10, 11, 12 then 2, and shopOrderNumber
            // assumes positions 0 to 2 match the pay, deliver and receive counts, so reordering
            // here misplaces the numbers.
            mList.add(OrderClassificationFragment.newInstance(1));
            mList.add(OrderClassificationFragment.newInstance(10));
            mList.add(OrderClassificationFragment.newInstance(11));
            mList.add(OrderClassificationFragment.newInstance(12));

            mList.add(OrderClassificationFragment.newInstance(2));

            mPagerAdapter = new OrderFragmentAdapter(getChildFragmentManager(), mList, true);

            /**
             * 备注选项卡
             */
            mViewPager.setCurrentItem(0);
            // The limit equals the page count, so every page stays alive and swiping never
            // recreates a child fragment.
            mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
            mViewPager.setAdapter(mPagerAdapter);
            mTab.setupWithViewPager(mViewPager);

            // Selecting a tab moves the pager to the same position; unselecting and reselecting do
            // nothing.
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
        }


    }

    private void shopOrderNumber() {
        // The status filter is sent as one fixed comma-separated string.
        new OrderServer().shopOrderNumber(UserManager.getuserId(), UserManager.getshopId(), "1,3,6,7,8,9", new RxSubscriber<OrderNumberBean>(getActivity()) {
            @Override
            public void getNext(OrderNumberBean orderNumberBean) {
                // A response can arrive after the hosting activity is gone, and it is dropped
                // then.
                if (!isActivityAvailable()) {
                    return;
                }
                if (orderNumberBean != null) {
                    // These checks skip the redraw when the response comes before initData has
                    // built the adapter and tabs.
                    if (mTab != null && mPagerAdapter != null) {
                        for (int i = 0; i < mTab.getTabCount(); i++) {
                            int number = 0;
                            TabLayout.Tab tabAt = mTab.getTabAt(i);
                            if (tabAt != null) {
                                // Only positions 0 to 2 get counts; tabs 3 and 4 are redrawn with
                                // number 0.
                                if (i == 0) {
                                    number = orderNumberBean.getWaitPay();
                                } else if (i == 1) {
                                    number = orderNumberBean.getWaitDeliver();
                                } else if (i == 2) {
                                    number = orderNumberBean.getWaitReceive();
                                }

                                // A view can have only one parent, so the old custom view is
                                // detached first; when a tab has no custom view yet, the resulting
                                // exception is caught and printed, and the tab still gets its new
                                // view below.
                                try {
                                    ViewParent viewParent = mTab.getTabAt(i).getCustomView().getParent();
                                    if (viewParent != null) {
                                        ViewGroup viewGroup = (ViewGroup) viewParent;
                                        viewGroup.removeView(mTab.getTabAt(i).getCustomView());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The adapter builds the tab view for position i with its count.
                                tabAt.setCustomView(mPagerAdapter.getTabView(getActivity(), i, number));
                            }
                        }
                    }


                }
            }

            // Errors are ignored, leaving the tab views as they were.
            @Override
            public void getError(String mess) {

            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered for its whole lifetime, until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventFragIndex eventFragIndex) {
        // The event carries the page index as text, and Integer.valueOf throws
        // NumberFormatException on non-numeric text; example: "2" shows the third page.
        mViewPager.setCurrentItem(Integer.valueOf(eventFragIndex.getString()));
    }


    @OnClick({R.id.img_search, R.id.img_invoice_order})
    void onClicks(View view) {

        // A click is dropped when Utils.isFastClick returns false, on top of the binder's own
        // debouncing.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_search:
                startActivity(new Intent(getActivity(), SearchOrderActivity.class));
                break;
            case R.id.img_invoice_order:

                Intent intent = new Intent(getActivity(), OrderInvoiceActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
