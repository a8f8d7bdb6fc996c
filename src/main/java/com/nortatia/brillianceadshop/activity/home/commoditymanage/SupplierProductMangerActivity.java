/*
 * Shows a supplier's goods in three tabs: on sale, off shelf and sold out. A ViewPager pages the
 * tabs, and two category pickers sit above them. One picker is a single wholesale category list.
 * The other is a self-operated two-column picker whose right column is fetched per left category
 * and cached in leftToRightMap. initData registers on EventBus, builds the views and listeners,
 * then requests both category lists. Picking a category posts an EventIdMsg carrying the category
 * id, the current tab as its type and mType as its goods type. Each tab keeps its own picks in the
 * index, leftIndex and mRightId fields chosen by currentPage, and onTabSelected restores them into
 * the shared lists. EventIdCountMsg events update the counts shown in the tab titles, and
 * onDestroy unregisters.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.shopmanage.FreightSettingActivity;
import com.nortatia.brillianceadshop.adapter.SelfClassLeftAdapter;
import com.nortatia.brillianceadshop.adapter.SelfClassRightAdapter;
import com.nortatia.brillianceadshop.adapter.SupplierFragmentAdapter;
import com.nortatia.brillianceadshop.adapter.SupplierSelectCategoriesAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.SelectCategoriesBean;
import com.nortatia.brillianceadshop.model.SubCategoriesModel;
import com.nortatia.brillianceadshop.model.msg.EventIdCountMsg;
import com.nortatia.brillianceadshop.model.msg.EventIdMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供货商管理
 */
public class SupplierProductMangerActivity extends BaseAct implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Request code for FreightSettingActivity. onActivityResult also expects this same value back
     * as the result code.
     */
    public static final int REQUEST_SHOP_POSTAGE = 10016;//快递费用

    @Bind(R.id.supplier_tab)
    TabLayout mTab;
    @Bind(R.id.supplier_vp)
    ViewPager supplierVp;
    @Bind(R.id.supplier_pro_shipping_setting_trip)//是否显示顶部文字
            LinearLayout viewTripTip;
    @Bind(R.id.supplier_pro_goods_type_ll_wholesale)//批发商品
            TextView textWholesale;
    @Bind(R.id.supplier_pro_goods_type_ll_self_operated)//自营商品
            TextView textSelf;
    @Bind(R.id.supplier_pro_manger_grid_view)
    ListView mPfListView;//类目Lv
    @Bind(R.id.supplier_pro_manger_categories)
    View viewWholesaleCategories;//批发商品 分类ListView的父布局

    @Bind(R.id.supplier_rv_classification_left)
    RecyclerView mRvSelfLeft;
    @Bind(R.id.supplier_rv_classification_right)
    RecyclerView mRvSelfRight;
    @Bind(R.id.supplier_self_operate_cate_ll)
    View viewSelfCategories;
    @Bind(R.id.supplier_self_operate_cate_ll_rv)
    LinearLayout linearSelf;

    /**
     * Base tab titles. Array index 0 to 2 matches the tab position, and updateTabView appends
     * "(count)" to these.
     */
    private String[] tabTitle = {"在售商品", "下架商品", "售罄商品"};
    /**
     * Goods type sent with every EventIdMsg. "2" or "5" selects the self-operated picker and
     * anything else the wholesale one. onClick only ever sets "2" or "3".
     */
    private String mType = "2";
    private SupplierFragmentAdapter mSFAdapter;
    /**
     * Position of the selected tab, 0 to 2. Every per-tab field below is read and written through
     * it.
     */
    private int currentPage = 0;
    /**
     * Last wholesale category id chosen. It starts at 0, the id of the 全部 row inserted in
     * selectCategories.
     */
    private int categoryId;

    /**
     * 批发商品
     */
    private SupplierSelectCategoriesAdapter mWholesaleAdapter;
    /**
     * Wholesale categories with a synthetic 全部 row at position 0. index0, index1 and index2 are
     * positions in this list, one per tab, and 0 means that row.
     */
    private List<SelectCategoriesBean> selectList = new ArrayList<>();
    private int index0 = 0, index1 = 0, index2 = 0;

    /**
     * 自营商品
     */
    private SelfClassLeftAdapter selfClassLeftAdapter;
    private SelfClassRightAdapter selfClassRightAdapter;
    /**
     * Top-level self-operated categories, with a 全部分类 row of id 0 put first. leftIndex0..2 are
     * positions in this list.
     */
    private List<SelectCategoriesBean> selectLeftList = new ArrayList<>();
    /**
     * Right-column list currently shown. It is the same list object that is cached in
     * leftToRightMap for its left id, so select flags set on it also change the cached entry.
     */
    private List<SubCategoriesModel> selectRightList = new ArrayList<>();
    /**
     * Right-column lists cached by left category id. Key 0 belongs to the left 全部分类 row, whose
     * list is built locally in updateData rather than fetched.
     */
    private Map<Long, List<SubCategoriesModel>> leftToRightMap = new HashMap<>();
    /**
     * Id of the left row last chosen. A click in the right column stores the shown list back under
     * this key.
     */
    private long mLeftId;
    /**
     * mRightId0..2 hold, per tab, the id of the chosen right row. For a 全部分类 row, whose own id is
     * 0, its parent left id is stored instead, so "all of left category 12" is stored as 12.
     */
    private int mRightId0;
    private int mRightId1;
    private int mRightId2;
    private int leftIndex0 = 0, leftIndex1 = 0, leftIndex2 = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_product_manger;
    }

    /**
     * 更新Tab数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(EventIdCountMsg msg) {
        // EventBus delivers this on the main thread, so the tab views can be changed directly.
        // index names the tab, and count is the number shown in brackets.
        int index = msg.getIndex();
        int count = msg.getCount();
        updateTabView(index, count);
    }

    /**
     * index -1 forces count to -1 and resets all three tabs to bare titles. Index 0, 1 or 2
     * touches only that tab, and any other index changes nothing. Example: index 1 with count 7
     * makes tab 1 read 下架商品(7).
     */
    private void updateTabView(int index, int count) {
        if (index == -1) {
            count = -1;
        }
        TabLayout.Tab tabAt0 = mTab.getTabAt(0);
        if (index == -1 || index == 0) {
            if (tabAt0 != null) {
                if (count == -1) {
                    tabAt0.setText(tabTitle[0]);
                } else {
                    tabAt0.setText(tabTitle[0] + "(" + count + ")");
                }
            } else {
                // A missing tab is created at its own position. This is how the bar gets its tabs
                // again after updateView calls removeAllTabs.
                if (count == -1) {
                    mTab.addTab(mTab.newTab().setText(tabTitle[0]), 0);
                } else {
                    mTab.addTab(mTab.newTab().setText(tabTitle[0] + "(" + count + ")"), 0);
                }
            }
        }
        if (index == -1 || index == 1) {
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
        if (index == -1 || index == 2) {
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

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setRightText(this, "全部分类", this);
        // Paired with the unregister call in onDestroy. The activity both receives EventIdCountMsg
        // and posts EventIdMsg through the default bus.
        EventBus.getDefault().register(this);
        // The shipping tip is shown only when the loaded user's single-sale postage is 0. With no
        // user info loaded, it keeps its layout visibility.
        if (MyApplication.userInfoModels != null) {
            if (MyApplication.userInfoModels.getSingleSalePostage() == 0) {//配送费用
                viewTripTip.setVisibility(View.VISIBLE);
            } else {
                viewTripTip.setVisibility(View.GONE);
            }
        }
        // Views and the pager come first and listeners second. The two category requests go last,
        // and their callbacks fill the pickers later.
        initView();
        initEvent();
        selectCategories();
        selectSelfOperateCategories();
    }

    private void initView() {
        // The screen starts in self-operated mode, which matches the initial mType of "2".
        textSelf.setSelected(true);
        mTab.setTabGravity(TabLayout.GRAVITY_FILL);
        // Casts the TabLayout's first child to LinearLayout, as the strip holding the tab views.
        // Dividers and vertical padding then appear between and around the tabs.
        LinearLayout linearLayout = (LinearLayout) mTab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_middle_line));
        linearLayout.setPadding(0, 15, 0, 15);

        //分类左
        mRvSelfLeft.setLayoutManager(new LinearLayoutManager(this));
        //分类右
        mRvSelfRight.setLayoutManager(new LinearLayoutManager(this));

        // The pager adapter gets the titles and the current goods type. updateView later changes
        // that type through setGoodsType.
        mSFAdapter = new SupplierFragmentAdapter(getSupportFragmentManager(), tabTitle, mType);
        supplierVp.setAdapter(mSFAdapter);
        supplierVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
        // With three pages and a limit of 3, all pages stay created while the user switches tabs.
        supplierVp.setOffscreenPageLimit(3);

        supplierVp.setCurrentItem(currentPage);
        // Creates the three tabs with bare titles, or resets them if they already exist.
        updateTabView(-1, 0);

        int height = getWindowManager().getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParams = linearSelf.getLayoutParams();
        // The self-operated picker panel is sized to half the display height.
        layoutParams.height = height / 2;
        linearSelf.setLayoutParams(layoutParams);
    }

    private void initEvent() {
        // onClick handles the two shipping-tip buttons, the two mode switches and the areas
        // outside each picker panel. The action-bar text registered in initData falls to onClick's
        // final else branch.
        findViewById(R.id.supplier_pro_shipping_setting_cancel).setOnClickListener(this);
        findViewById(R.id.supplier_pro_shipping_setting_go).setOnClickListener(this);
        textSelf.setOnClickListener(this);
        textWholesale.setOnClickListener(this);
        findViewById(R.id.supplier_pro_manger_view_null).setOnClickListener(this);
        findViewById(R.id.supplier_self_operate_cate_ll_kong).setOnClickListener(this);
        mTab.addOnTabSelectedListener(this);
    }

    /**
     * 批发商品分类
     */
    private void selectCategories() {
        int goodsType;
        // Identity 3 requests goods type 4, and any other identity requests 5. The self-operated
        // request uses the same rule.
        if (UserManager.getChooseIdentity() == 3) {
            goodsType = 4;
        } else {
            goodsType = 5;
        }
        new OrderServer().selectCategories(UserManager.getuserId(), goodsType, false, new RxSubscriber<List<SelectCategoriesBean>>(this) {
            @Override
            public void getNext(final List<SelectCategoriesBean> beanList) {
                // The response may arrive while the activity is finishing, and the views are then
                // left untouched.
                if (isFinishing()) {
                    return;
                }
                selectList = beanList;
                if (selectList != null && selectList.size() > 0) {
                    SelectCategoriesBean selectCategoriesBean = new SelectCategoriesBean();
                    selectCategoriesBean.setCommodityCategoriesName("全部");
                    selectCategoriesBean.setCommodityCategoriesId(0);
                    // A 全部 row with id 0 is inserted at position 0 and selected. List positions
                    // are therefore one higher than in the server response.
                    selectList.add(0, selectCategoriesBean);
                    selectList.get(0).setSelect(true);
                    categoryId = selectList.get(0).getCommodityCategoriesId();
                    mWholesaleAdapter = new SupplierSelectCategoriesAdapter(SupplierProductMangerActivity.this, selectList);
                    mPfListView.setAdapter(mWholesaleAdapter);
                    mPfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Any tap closes the panel, including a tap on the current choice.
                            viewWholesaleCategories.setVisibility(View.GONE);
                            if (currentPage == 0) {
                                // Tapping the row already chosen for the current tab posts
                                // nothing.
                                if (index0 != -1 && index0 == position) {
                                    return;
                                }
                                index0 = position;
                            } else if (currentPage == 1) {
                                if (index1 != -1 && index1 == position) {
                                    return;
                                }
                                index1 = position;
                            } else {
                                if (index2 != -1 && index2 == position) {
                                    return;
                                }
                                index2 = position;
                            }
                            // beanList is the same object as selectList, so position already
                            // counts the inserted row. Tapping 全部 sends id 0.
                            categoryId = beanList.get(position).getCommodityCategoriesId();
                            EventIdMsg eventIdMsg = new EventIdMsg();
                            eventIdMsg.setId(categoryId);
                            // The type carries the tab position as text, "0" to "2", so the
                            // message can be matched to one page.
                            eventIdMsg.setType(String.valueOf(currentPage));
                            eventIdMsg.setGoodsType(mType);
                            EventBus.getDefault().post(eventIdMsg);
                            // Only the tapped row keeps its select flag, and the adapter
                            // highlights rows by that flag.
                            for (int i = 0; i < beanList.size(); i++) {
                                if (position == i) {
                                    beanList.get(i).setSelect(true);
                                } else {
                                    beanList.get(i).setSelect(false);
                                }
                            }
                            mWholesaleAdapter.setList(beanList);
                        }
                    });
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(SupplierProductMangerActivity.this, message);
            }
        });
    }

    /**
     * 发送空的通知 更新数据
     */
    public void postHandler() {
        // No id, type or goods type is set before posting, so subscribers get the message's
        // default values.
        EventIdMsg eventIdMsg = new EventIdMsg();
        EventBus.getDefault().post(eventIdMsg);
    }


    /**
     * 自营商品
     */
    private void selectSelfOperateCategories() {
        int goodsType;
        if (UserManager.getChooseIdentity() == 3) {
            goodsType = 4;
        } else {
            goodsType = 5;
        }
        // Same request and goods-type rule as the wholesale list, but the result feeds the left
        // column of the self-operated picker.
        new OrderServer().selectCategories(UserManager.getuserId(), goodsType, false, new RxSubscriber<List<SelectCategoriesBean>>(this) {
            @Override
            public void getNext(final List<SelectCategoriesBean> beanList) {
                if (isFinishing()) {
                    return;
                }
                selectLeftList = beanList;
                if (selectLeftList != null && selectLeftList.size() > 0) {
                    SelectCategoriesBean selectCategoriesBean = new SelectCategoriesBean();
                    selectCategoriesBean.setCommodityCategoriesName("全部分类");
                    selectCategoriesBean.setCommodityCategoriesId(0);
                    selectLeftList.add(0, selectCategoriesBean);
                    selectLeftList.get(0).setSelect(true);
                    // The inserted 全部分类 row has id 0, so mLeftId starts at 0.
                    mLeftId = selectLeftList.get(0).getCommodityCategoriesId();
                    selfClassLeftAdapter = new SelfClassLeftAdapter(R.layout.item_supplier_select_left_categories, selectLeftList);
                    mRvSelfLeft.setAdapter(selfClassLeftAdapter);
                    selfClassLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (currentPage == 0) {
                                // A repeat tap on the current tab's left row returns early and
                                // leaves the right column as it is.
                                if (leftIndex0 != -1 && leftIndex0 == position) {
                                    return;
                                }
                                leftIndex0 = position;
                            } else if (currentPage == 1) {
                                if (leftIndex1 != -1 && leftIndex1 == position) {
                                    return;
                                }
                                leftIndex1 = position;
                            } else {
                                if (leftIndex2 != -1 && leftIndex2 == position) {
                                    return;
                                }
                                leftIndex2 = position;
                            }
                            // Switches the right column to this left id before the left highlight
                            // is redrawn. addRight either fetches that column or reuses its cached
                            // copy.
                            mLeftId = selectLeftList.get(position).getCommodityCategoriesId();
                            addRight(mLeftId);
                            for (int i = 0; i < selectLeftList.size(); i++) {
                                if (position == i) {
                                    selectLeftList.get(i).setSelect(true);
                                } else {
                                    selectLeftList.get(i).setSelect(false);
                                }
                            }
                            selfClassLeftAdapter.setNewData(selectLeftList);
                        }
                    });
                    // Shows the right column for the initial 全部分类 row. Id 0 makes no request and
                    // builds the local single-row list.
                    addRight(mLeftId);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(SupplierProductMangerActivity.this, message);
            }
        });
    }

    private void addRight(final long id) {
        // The cache is consulted only once it has entries. A non-zero id with a cached, non-empty
        // list goes straight to updateData. Every other case goes to selectSelfOperateCate, which
        // passes id 0 straight to updateData. Example: the first tap on left id 12 fetches its
        // list, and a later tap on 12 reuses the cache.
        boolean isSend = true;
        if (leftToRightMap != null && leftToRightMap.size() > 0) {
            // selectRightList is replaced from the cache even when a fetch follows. It becomes
            // null when the id has no entry.
            selectRightList = leftToRightMap.get(id);
            if (id != 0) {
                if (selectRightList == null || selectRightList.size() <= 0) {
                    isSend = true;
                } else {
                    isSend = false;
                }
            }
        }
        if (isSend) {
            selectSelfOperateCate(id);
        } else {
            updateData(id);
        }
    }

    /**
     * 分类右
     */
    private void selectSelfOperateCate(final long id) {
        // Id 0 is the local 全部分类 left row, so no subcategories are requested for it.
        if (id == 0) {
            updateData(id);
            return;
        }
        new OrderServer().selectSelfOperateCate(UserManager.getuserId(), String.valueOf(id), new RxSubscriber<List<SubCategoriesModel>>(this) {
            @Override
            public void getNext(List<SubCategoriesModel> subCategoriesModels) {
                if (isFinishing()) {
                    return;
                }
                selectRightList = subCategoriesModels;
                SubCategoriesModel subCategoriesModel = new SubCategoriesModel();
                subCategoriesModel.setCommodityCategoriesName("全部分类");
                subCategoriesModel.setCommodityCategoriesId(0);
                // A 全部分类 row with id 0 and this left id as its parent is put first. Picking it
                // selects the whole left category through the parent-id fallback. A null response
                // becomes just this one row.
                subCategoriesModel.setParentId(id);
                if (selectRightList == null) {
                    selectRightList = new ArrayList<>();
                }
                selectRightList.add(0, subCategoriesModel);
                // Caching the list under the left id lets later addRight calls for it skip the
                // request.
                leftToRightMap.put(id, selectRightList);
                updateData(id);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(SupplierProductMangerActivity.this, message);
            }
        });
    }

    /**
     * Puts selectRightList into the right column. For id 0 with an empty list, it builds one
     * selected 全部分类 row with parent 0, records 0 as the current tab's right id and caches the row
     * under key 0. The first call creates the adapter and its click handler. Later calls re-mark
     * the row matching the current tab's remembered right id and hand the list to the adapter.
     */
    private void updateData(long id) {
        if (id == 0) {
            if (selectRightList == null || selectRightList.size() <= 0) {
                SubCategoriesModel subCategoriesModel = new SubCategoriesModel();
                subCategoriesModel.setCommodityCategoriesName("全部分类");
                subCategoriesModel.setCommodityCategoriesId(0);
                subCategoriesModel.setParentId(id);
                subCategoriesModel.setSelect(true);
                selectRightList.add(0, subCategoriesModel);
                // For the row built above, both id and parent are 0, so rId ends as 0.
                int rId = selectRightList.get(0).getCommodityCategoriesId();
                if (rId == 0) {
                    rId = (int) selectRightList.get(0).getParentId();
                }
                if (currentPage == 0) {
                    mRightId0 = rId;
                } else if (currentPage == 1) {
                    mRightId1 = rId;
                } else if (currentPage == 2) {
                    mRightId2 = rId;
                }
                leftToRightMap.put(id, selectRightList);
            }
        }
        // The adapter is created only once. Its listener reads the selectRightList field at click
        // time, so it acts on whichever list was shown last.
        if (selfClassRightAdapter == null) {
            selfClassRightAdapter = new SelfClassRightAdapter(R.layout.item_supplier_select_right_categories, selectRightList);
            mRvSelfRight.setAdapter(selfClassRightAdapter);
            selfClassRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The id used for comparing and posting is the row's own category id. For a
                    // 全部分类 row with id 0, it is the parent left id instead. Example: the 全部分类 row
                    // under left 12 yields 12.
                    int tempId = selectRightList.get(position).getCommodityCategoriesId();
                    if (tempId == 0) {
                        tempId = (int) selectRightList.get(position).getParentId();
                    }

                    // Picking the id already remembered for the current tab does nothing, and the
                    // panel stays open.
                    if (currentPage == 0) {
                        if (tempId == mRightId0) {
                            return;
                        }
                    } else if (currentPage == 1) {
                        if (tempId == mRightId1) {
                            return;
                        }
                    } else {
                        if (tempId == mRightId2) {
                            return;
                        }
                    }

                    // Clears the flags in every cached list first, so at most one right row across
                    // all left categories stays marked.
                    if (leftToRightMap != null && leftToRightMap.size() > 0) {
                        for (Map.Entry<Long, List<SubCategoriesModel>> entry : leftToRightMap.entrySet()) {
                            List<SubCategoriesModel> value = leftToRightMap.get(entry.getKey());
                            if (value != null && value.size() > 0) {
                                for (int i = 0; i < value.size(); i++) {
                                    value.get(i).setSelect(false);
                                }
                            }
                        }
                    }
                    for (int i = 0; i < selectRightList.size(); i++) {
                        selectRightList.get(i).setSelect(false);
                    }
                    selectRightList.get(position).setSelect(true);
                    if (leftToRightMap == null) {
                        leftToRightMap = new HashMap<>();
                    }
                    // Stores the shown list back under the current left id, which keeps the cache
                    // in step with the flags just set.
                    leftToRightMap.put(mLeftId, selectRightList);
                    // The panel closes only when a different right row is picked.
                    viewSelfCategories.setVisibility(View.GONE);
                    int rId = selectRightList.get(position).getCommodityCategoriesId();
                    if (rId == 0) {
                        rId = (int) selectRightList.get(position).getParentId();
                    }
                    if (currentPage == 0) {
                        mRightId0 = rId;
                    } else if (currentPage == 1) {
                        mRightId1 = rId;
                    } else if (currentPage == 2) {
                        mRightId2 = rId;
                    }

                    // Posted like the wholesale message: the right id, the tab position as type,
                    // and the current goods type.
                    EventIdMsg eventIdMsg = new EventIdMsg();
                    eventIdMsg.setId(rId);
                    eventIdMsg.setType(String.valueOf(currentPage));
                    eventIdMsg.setGoodsType(mType);
                    EventBus.getDefault().post(eventIdMsg);
                    for (int i = 0; i < selectRightList.size(); i++) {
                        if (position == i) {
                            selectRightList.get(i).setSelect(true);
                        } else {
                            selectRightList.get(i).setSelect(false);
                        }
                    }
                    selfClassRightAdapter.setNewData(selectRightList);
                }
            });
        } else {
            if (selectRightList == null) {
                selectRightList = new ArrayList<>();
            }
            // Marks only the row whose id, or parent id for 全部分类, equals the current tab's
            // remembered right id. Example: tab 0 remembers 12 while left 15's list with 15, 31
            // and 32 is shown, so no row is marked.
            if (selectRightList.size() > 0) {
                int rightId;
                if (currentPage == 0) {
                    rightId = mRightId0;
                } else if (currentPage == 1) {
                    rightId = mRightId1;
                } else {
                    rightId = mRightId2;
                }

                if (leftToRightMap != null && leftToRightMap.size() > 0) {
                    for (Map.Entry<Long, List<SubCategoriesModel>> entry : leftToRightMap.entrySet()) {
                        List<SubCategoriesModel> value = leftToRightMap.get(entry.getKey());
                        if (value != null && value.size() > 0) {
                            for (int i = 0; i < value.size(); i++) {
                                value.get(i).setSelect(false);
                            }
                        }
                    }
                }

                for (int i = 0; i < selectRightList.size(); i++) {
                    int tempId = selectRightList.get(i).getCommodityCategoriesId();
                    if (tempId == 0) {
                        tempId = (int) selectRightList.get(i).getParentId();
                    }
                    if (tempId == rightId) {
                        selectRightList.get(i).setSelect(true);
                    } else {
                        selectRightList.get(i).setSelect(false);
                    }
                }
            }
            selfClassRightAdapter.setNewData(selectRightList);
        }
    }

    /**
     * 更新 在售 下架  售罄  标题/分类
     */
    private void updateView() {
        // Switches between self-operated and wholesale modes after onClick has set mType. It
        // returns early when the button for the new mode is already selected, so repeated taps do
        // nothing. Otherwise it flips the buttons, closes the other mode's picker and rebuilds the
        // tabs. It then gives the pager adapter the new goods type and posts one message per tab
        // with that tab's remembered category.
        LogUtils.d("XXX", "当前界面 updateView：" + currentPage);
        if (mType.equals("2") || mType.equals("5")) {
            if (textSelf.isSelected()) {
                return;
            }
            textWholesale.setSelected(false);
            textSelf.setSelected(true);
            viewWholesaleCategories.setVisibility(View.GONE);
        } else {
            if (textWholesale.isSelected()) {
                return;
            }
            textWholesale.setSelected(true);
            textSelf.setSelected(false);
            viewSelfCategories.setVisibility(View.GONE);
        }
        // After removal, updateTabView(-1, 0) below re-adds the three tabs with bare titles.
        mTab.removeAllTabs();
        if (mSFAdapter == null) {
            supplierVp.setAdapter(new SupplierFragmentAdapter(getSupportFragmentManager(), tabTitle, mType));
            supplierVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
        } else {
            mSFAdapter.setGoodsType(mType);
        }
        updateTabView(-1, 0);
        // One message instance is posted three times, with its type and id changed between posts.
        EventIdMsg eventIdMsg = new EventIdMsg();
        eventIdMsg.setGoodsType(mType);
        if (mType.equals("2") || mType.equals("5")) {
            // Self-operated pages get each tab's remembered right id, which is 0 until a right row
            // has been picked.
            eventIdMsg.setType("0");
            eventIdMsg.setId(mRightId0);
            EventBus.getDefault().post(eventIdMsg);
            eventIdMsg.setType("1");
            eventIdMsg.setId(mRightId1);
            EventBus.getDefault().post(eventIdMsg);
            eventIdMsg.setType("2");
            eventIdMsg.setId(mRightId2);
            EventBus.getDefault().post(eventIdMsg);
        } else {
            // Before the wholesale list has loaded, no page messages are posted.
            if (selectList == null || selectList.size() <= 0) {
                return;
            }
            // Wholesale ids come from each tab's saved position. Position 0 is the 全部 row and
            // gives id 0.
            int rId = selectList.get(index0).getCommodityCategoriesId();
            eventIdMsg.setType("0");
            eventIdMsg.setId(rId);
            EventBus.getDefault().post(eventIdMsg);

            rId = selectList.get(index1).getCommodityCategoriesId();
            eventIdMsg.setType("1");
            eventIdMsg.setId(rId);
            EventBus.getDefault().post(eventIdMsg);

            rId = selectList.get(index2).getCommodityCategoriesId();
            eventIdMsg.setType("2");
            eventIdMsg.setId(rId);
            EventBus.getDefault().post(eventIdMsg);
        }
    }

    @Override
    public void onClick(View v) {
        // The tap is handled only when Utils.isFastClick returns true and is ignored otherwise.
        if (!Utils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.supplier_pro_manger_view_null) {// 全部分类布局外
            if (viewWholesaleCategories.getVisibility() == View.VISIBLE) {
                viewWholesaleCategories.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.supplier_self_operate_cate_ll_kong) {// 自营商品 全部分类点击ll
            if (viewSelfCategories.getVisibility() == View.VISIBLE) {
                viewSelfCategories.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.supplier_pro_shipping_setting_cancel) {// 关闭顶部文字提示
            viewTripTip.setVisibility(View.GONE);
        } else if (v.getId() == R.id.supplier_pro_shipping_setting_go) {//跳转配送设置
            Intent postAgeIntent = new Intent(SupplierProductMangerActivity.this, FreightSettingActivity.class);
            // Opens the freight settings with a postage of 0.0. The outcome is handled in
            // onActivityResult under REQUEST_SHOP_POSTAGE.
            postAgeIntent.putExtra("postAge", 0.0);
            startActivityForResult(postAgeIntent, REQUEST_SHOP_POSTAGE);
        } else if (v.getId() == R.id.supplier_pro_goods_type_ll_self_operated) {//自营
            // mType must be set before updateView, which reads it to choose the mode and the
            // messages to post.
            mType = "2";
            updateView();
        } else if (v.getId() == R.id.supplier_pro_goods_type_ll_wholesale) {//批发
            mType = "3";
            updateView();
        } else {//全部分类
            if (mType.equals("2") || mType.equals("5")) {//自营
                if (viewSelfCategories.getVisibility() == View.VISIBLE) {
                    viewSelfCategories.setVisibility(View.GONE);
                } else {
                    viewSelfCategories.setVisibility(View.VISIBLE);
                }
            } else {//批发
                if (viewWholesaleCategories.getVisibility() == View.VISIBLE) {
                    viewWholesaleCategories.setVisibility(View.GONE);
                } else {
                    viewWholesaleCategories.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tip stays hidden only when the settings screen returns the saved freight setting.
        if (requestCode == REQUEST_SHOP_POSTAGE && resultCode == REQUEST_SHOP_POSTAGE && data != null) {
            if (data.getSerializableExtra("saveEvent") == null) {
                viewTripTip.setVisibility(View.VISIBLE);
            } else {
                viewTripTip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // currentPage is set first because every per-tab field below is read through it. The
        // wholesale branch re-marks this tab's saved row. The self-operated branch restores the
        // left row from leftIndex and the right list from the cache under that left row's id. It
        // then marks the right row whose id, or parent id, equals the tab's remembered right id.
        // Example: leftIndex1 2 with mRightId1 31 shows left row 2's cached list with 31 marked.
        currentPage = tab.getPosition();
        LogUtils.d("XXX", "当前界面 onTabSelected：" + currentPage);
        supplierVp.setCurrentItem(currentPage);
        // This branch tests "3" and "4" for wholesale, while updateView tests "2" and "5" for
        // self-operated. For the values onClick sets, "2" and "3", both checks pick the same mode.
        if (mType.equals("3") || mType.equals("4")) {//批发，显示分类ListView
            if (mWholesaleAdapter == null || selectList == null || selectList.size() <= 0) {
                return;
            }
            int index;
            if (currentPage == 0) {
                index = index0;
            } else if (currentPage == 1) {
                index = index1;
            } else {
                index = index2;
            }
            for (int i = 0; i < selectList.size(); i++) {
                if (index == i) {
                    selectList.get(i).setSelect(true);
                } else {
                    selectList.get(i).setSelect(false);
                }
            }
            mWholesaleAdapter.setList(selectList);
        } else {//自营，显示左右两个RV
            // Nothing is restored until the category requests have filled the lists and created
            // both adapters.
            if (selfClassLeftAdapter == null
                    || selectLeftList == null
                    || selectLeftList.size() <= 0) {
                return;
            }
            if (selfClassRightAdapter == null) {
                return;
            }
            int leftIndex;
            int rightId;
            if (currentPage == 0) {
                leftIndex = leftIndex0;
                rightId = mRightId0;
            } else if (currentPage == 1) {
                leftIndex = leftIndex1;
                rightId = mRightId1;
            } else {
                leftIndex = leftIndex2;
                rightId = mRightId2;
            }
            for (int i = 0; i < selectLeftList.size(); i++) {
                if (leftIndex == i) {
                    selectLeftList.get(i).setSelect(true);
                } else {
                    selectLeftList.get(i).setSelect(false);
                }
            }
            // Clears every cached list's flags so that only rows of the list about to be shown can
            // end up marked.
            if (leftToRightMap != null && leftToRightMap.size() > 0) {
                for (Map.Entry<Long, List<SubCategoriesModel>> entry : leftToRightMap.entrySet()) {
                    List<SubCategoriesModel> value = leftToRightMap.get(entry.getKey());
                    if (value != null && value.size() > 0) {
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setSelect(false);
                        }
                    }
                }
            }
            int id = selectLeftList.get(leftIndex).getCommodityCategoriesId();
            mLeftId = id;
            // The id is widened to long to match the map's key type. A left row never opened has
            // no cache entry and shows an empty right column.
            selectRightList = leftToRightMap.get((long) id);
            if (selectRightList == null) {
                selectRightList = new ArrayList<>();
            }
            for (int i = 0; i < selectRightList.size(); i++) {
                int tempId = selectRightList.get(i).getCommodityCategoriesId();
                if (tempId == 0) {
                    tempId = (int) selectRightList.get(i).getParentId();
                }
                if (tempId == rightId) {
                    selectRightList.get(i).setSelect(true);
                } else {
                    selectRightList.get(i).setSelect(false);
                }
            }
            selfClassLeftAdapter.setNewData(selectLeftList);
            selfClassRightAdapter.setNewData(selectRightList);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBackPressed() {
        // Back closes an open picker panel first. The activity's normal back handling runs only
        // when both panels are hidden.
        if (viewWholesaleCategories.getVisibility() == View.VISIBLE) { // 批发商品全部分类
            viewWholesaleCategories.setVisibility(View.GONE);
            return;
        }
        if (viewSelfCategories.getVisibility() == View.VISIBLE) { // 自营商品全部分类
            viewSelfCategories.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the bus stops delivering count events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
