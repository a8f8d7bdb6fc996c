/*
 * Shows the seller's group-buy goods in three tabs (on sale, off shelf, sold out) over a
 * ViewPager, with a category panel that the action bar's right text opens. On start it builds the
 * tabs and pager, requests the product count for each status to put into the tab titles, and loads
 * the categories into a RecyclerView with an extra "all" entry at the top. Picking a category
 * hides the panel, marks that row selected and posts an EventIdMsg on the default EventBus with
 * the category id and the current tab index. Counts are requested again on each tab selection.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtCategoryAdapter;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtViewpageAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtCategoryBean;
import com.nortatia.brillianceadshop.model.msg.EventIdMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼团商品
 */
public class PtGoodsManageActivity extends BaseAct implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    @Bind(R.id.supplier_tab)
    TabLayout mTab;
    @Bind(R.id.supplier_vp)
    ViewPager supplierVp;
    @Bind(R.id.supplier_pro_manger_grid_view)
    RecyclerView caProMangerListView;
    /**
     * Titles for tabs 0 to 2. updateTabView appends a count in parentheses to these, so their
     * order must match the order of the counts passed in getProductCount.
     */
    private String tabTitle[] = {"在售商品", "下架商品", "售罄商品"};
    private PtViewpageAdapter mSFAdapter;
    @Bind(R.id.supplier_pro_manger_view_null)
    View supplierProMangerViewNull;
    @Bind(R.id.supplier_pro_manger_categories)
    LinearLayout viewWholesaleCategories;
    private PtCategoryAdapter ptCategoryAdapter;
    private int categoryPosition;
    /**
     * Backs the category adapter. selectCategories replaces the reference with the server's list,
     * and the click handler indexes whichever list was assigned last.
     */
    private List<PtCategoryBean> selectList = new ArrayList<>();
    //默认展示第一个
    private int currentPage = 0;
    /**
     * Id of the picked category, kept as a string. "0" is the id given to the synthetic "all"
     * entry, and the value is parsed to a long when it is posted.
     */
    private String Categorieid = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_goods_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setRightText(this, "全部分类", this);
        ActionBarWhite.setTitle(this, "商品管理");
        // initView must come before initEvent, which attaches listeners to the adapter and tab
        // layout created there. selectCategories then fills the adapter when its response arrives.
        initView();
        initEvent();
        selectCategories();
    }

    private void initView() {
        mTab.setTabGravity(TabLayout.GRAVITY_FILL);
        // The first child of a TabLayout is the strip that holds the tab views, so dividers and
        // padding are applied to that strip directly.
        LinearLayout linearLayout = (LinearLayout) mTab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_middle_line));
        linearLayout.setPadding(0, 15, 0, 15);

        caProMangerListView.setLayoutManager(new LinearLayoutManager(this));
        ptCategoryAdapter = new PtCategoryAdapter(R.layout.item_supplier_select_categories, selectList);
        caProMangerListView.setAdapter(ptCategoryAdapter);

        mSFAdapter = new PtViewpageAdapter(getSupportFragmentManager(), tabTitle);
        supplierVp.setAdapter(mSFAdapter);
        // Makes the tab indicator follow swipes. The other direction, from tab taps to pages, is
        // handled in onTabSelected.
        supplierVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
        // With only three pages, a limit of 3 keeps every page's fragment alive when switching
        // tabs.
        supplierVp.setOffscreenPageLimit(3);
        supplierVp.setCurrentItem(currentPage);
        // Position -1 writes the plain titles into all three tabs before any count has arrived.
        updateTabView(-1, 0);
        getProductCount();
    }

    /**
     * Sets one tab (position 0 to 2) to its base title plus "(count)". With position -1 it resets
     * all three tabs to their plain titles. A tab that does not exist yet is created at that
     * index. For example, updateTabView(1, 4) gives tab 1 the text 下架商品(4), and updateTabView(-1,
     * 7) ignores the 7 and gives all three tabs their plain titles.
     */
    private void updateTabView(int position, int count) {
        if (position == -1) {
            count = -1;
        }
        TabLayout.Tab tabAt0 = mTab.getTabAt(0);
        if ((position == -1 || position == 0)) {
            if (tabAt0 != null) {
                if (count == -1) {
                    tabAt0.setText(tabTitle[0]);
                } else {
                    tabAt0.setText(tabTitle[0] + "(" + count + ")");
                }
            } else {
                if (count == -1) {
                    mTab.addTab(mTab.newTab().setText(tabTitle[0]), 0);
                } else {
                    mTab.addTab(mTab.newTab().setText(tabTitle[0] + "(" + count + ")"), 0);
                }
            }
        }
        if ((position == -1 || position == 1)) {
            TabLayout.Tab tabAt1 = mTab.getTabAt(1);
            if (tabAt1 != null) {
                if (count == -1) {
                    tabAt1.setText(tabTitle[1]);
                } else {
                    tabAt1.setText(tabTitle[1] + "(" + count + ")");
                }
            } else {
                if (count == -1) {
                    mTab.addTab(mTab.newTab().setText(tabTitle[1]), 1);
                } else {
                    mTab.addTab(mTab.newTab().setText(tabTitle[1] + "(" + count + ")"), 1);
                }
            }
        }

        if (position == -1 || position == 2) {
            TabLayout.Tab tabAt2 = mTab.getTabAt(2);
            if (tabAt2 != null) {
                if (count == -1) {
                    tabAt2.setText(tabTitle[2]);
                } else {
                    tabAt2.setText(tabTitle[2] + "(" + count + ")");
                }
            } else {
                if (count == -1) {
                    mTab.addTab(mTab.newTab().setText(tabTitle[2]), 2);
                } else {
                    mTab.addTab(mTab.newTab().setText(tabTitle[2] + "(" + count + ")"), 2);
                }
            }
        }
    }

    private void initEvent() {
        supplierProMangerViewNull.setOnClickListener(this);
        mTab.addOnTabSelectedListener(this);
        // Runs when a category row is tapped. The tapped position indexes selectList, so that list
        // must be the one the adapter is showing.
        ptCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewWholesaleCategories.setVisibility(View.GONE);
            categoryPosition = position;
            Categorieid = selectList.get(categoryPosition).getCategoryId();

            // Clears every selected flag before setting the tapped row's flag, so exactly one row
            // is shown as selected.
            for (int i = 0; i < selectList.size(); i++) {
                selectList.get(i).setSelect(false);
            }
            selectList.get(categoryPosition).setSelect(true);
            ptCategoryAdapter.setNewData(selectList);

            EventIdMsg eventIdMsg = new EventIdMsg();
            // parseLong throws NumberFormatException if a category id from the server is not
            // numeric.
            eventIdMsg.setId(Long.parseLong(Categorieid));
            // The current tab index is sent as a string in the type field, alongside the category
            // id.
            eventIdMsg.setType(String.valueOf(currentPage));
            EventBus.getDefault().post(eventIdMsg);
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Updating currentPage here means later category picks are posted with the index of the
        // tab now shown.
        currentPage = tab.getPosition();
        LogUtils.d("XXX", "当前界面 onTabSelected：" + currentPage);
        supplierVp.setCurrentItem(currentPage);

        //update tab
        getProductCount();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onClick(View v) {
        //快速点击判断
        if (!Utils.isFastClick()) return;
        // Taps rejected by Utils.isFastClick have already returned. Tapping the area behind the
        // panel only closes it, while the action-bar text toggles it open or closed.
        switch (v.getId()) {
            case R.id.supplier_pro_manger_view_null:
                if (viewWholesaleCategories.getVisibility() == View.VISIBLE) {
                    viewWholesaleCategories.setVisibility(View.GONE);
                }
                break;
            case R.id.txt_right_white:
                if (viewWholesaleCategories.getVisibility() == View.VISIBLE) {
                    viewWholesaleCategories.setVisibility(View.GONE);
                } else {
                    viewWholesaleCategories.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 选择分类
     */
    private void selectCategories() {
        PtAllService ptAllService = new PtAllService();
        // Requests the categories with the argument 0. The result arrives on the subscriber, where
        // isFinishing stops any view updates once the screen is closing.
        ptAllService.ptGoodsCategory(0, new RxSubscriber<List<PtCategoryBean>>(this) {
            @Override
            public void getNext(List<PtCategoryBean> ptCategoryBeans) {
                if (isFinishing()) return;
                // Replaces the list reference instead of copying into it, so from here on the
                // click handler works on the server's list.
                selectList = ptCategoryBeans;
                // A null or empty result leaves the adapter's data as it was. Otherwise a
                // synthetic "all" entry with id "0" is inserted at index 0, already selected.
                if (selectList != null && selectList.size() > 0) {
                    PtCategoryBean ptCategoryBean = new PtCategoryBean();
                    ptCategoryBean.setCategoryName("全部");
                    ptCategoryBean.setCategoryId("0");
                    ptCategoryBean.setSelect(true);
                    selectList.add(0, ptCategoryBean);
                    ptCategoryAdapter.setNewData(selectList);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(PtGoodsManageActivity.this, message);
            }
        });
    }

    private void getProductCount() {
        //获取商品数量
        PtAllService ptAllService = new PtAllService();
        // Counts are requested for the current shop id. getError is empty, so on failure the tab
        // titles stay as they were.
        ptAllService.ptGoodsListNum(UserManager.getshopId(), new RxSubscriber<DistributionProductBean>(PtGoodsManageActivity.this) {
            @Override
            public void getNext(DistributionProductBean distributionProductBean) {
                if (isFinishing()) return;

                int onShelfCount = distributionProductBean.getOnShelfCount();
                int sellOutCount = distributionProductBean.getSellOutCount();
                int unShelfCount = distributionProductBean.getUnShelfCount();
                // The response fields map to tabs as on-shelf to 0, un-shelf to 1 and sell-out to
                // 2, in line with tabTitle.
                updateTabView(0, onShelfCount);
                updateTabView(1, unShelfCount);
                updateTabView(2, sellOutCount);
            }

            @Override
            public void getError(String message) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
