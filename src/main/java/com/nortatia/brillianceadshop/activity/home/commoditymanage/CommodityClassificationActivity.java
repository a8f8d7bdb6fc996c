/*
 * Lets the user pick a first-level and a second-level goods category and returns both to the
 * caller. selectCategories loads first-level categories into the left list, preselects the first
 * one and loads its subcategories through selectSubCategories, which caches each reply and shows
 * it via addRight. Taps on the left list switch the subcategory pane, reusing a cached list when
 * it is non-empty; taps on the right list set the chosen subcategory. The fields typeId, typeName,
 * subCategoriesId and subCategoriesName hold the current choice that the confirm button sends
 * back.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.CommodityLeftAdapter;
import com.nortatia.brillianceadshop.adapter.CommodityRightAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.SelectCategoriesBean;
import com.nortatia.brillianceadshop.model.SubCategoriesModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品分类
 */
public class CommodityClassificationActivity extends BaseAct {
    @Bind(R.id.rv_classification_left)
    RecyclerView mRvLeft;
    @Bind(R.id.rv_classification_right)
    RecyclerView mRvRight;
    private List<SelectCategoriesBean> leftBeanList = new ArrayList<>();
    private List<SubCategoriesModel> rightBeanList = new ArrayList<>();
    private CommodityLeftAdapter classLeftAdapter;
    private CommodityRightAdapter rightAdapter;
    // 记录二级分类之前保存的切换左侧分类的数据资源
    private Map<Integer, List<SubCategoriesModel>> rightToLeftList;

    /**
     * A value of 0 in typeId or subCategoriesId means nothing is chosen.
     */
    private int typeId;
    private String typeName;
    private int subCategoriesId;
    private String subCategoriesName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_classification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "商品分类");
        mRvLeft.setLayoutManager(new LinearLayoutManager(this));
        mRvRight.setLayoutManager(new LinearLayoutManager(this));
        selectCategories();
        // 标题栏右侧文本点击监听
        ActionBarWhite.setRightText(this, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either id is still 0, for example when the chosen first-level category has no
                // subcategories, finish runs without setResult and the caller gets the default
                // RESULT_CANCELED.
                if (typeId != 0 && subCategoriesId != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("subCategoriesId", subCategoriesId);
                    intent.putExtra("subCategoriesName", subCategoriesName);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    private void selectCategories() {
        OrderServer oS = new OrderServer();
        // Chosen identity 3 requests category type 4, and every other identity requests type 5.
        int classType = UserManager.getChooseIdentity().intValue() == 3 ? 4 : 5;
        oS.selectCategories(UserManager.getuserId(), classType, false, new RxSubscriber<List<SelectCategoriesBean>>(this) {
            @Override
            public void getNext(List<SelectCategoriesBean> categoriesBeans) {
                if (CommodityClassificationActivity.this.isFinishing()) {
                    return;
                }
                // A null or empty reply sets no selection and addLeft then shows nothing, leaving
                // typeId at 0 so confirm returns no result.
                leftBeanList = categoriesBeans;
                if (leftBeanList != null && leftBeanList.size() > 0) {
                    leftBeanList.get(0).setSelect(true);
                    typeId = leftBeanList.get(0).getCommodityCategoriesId();
                    typeName = leftBeanList.get(0).getCommodityCategoriesName();
                    selectSubCategories(typeId);
                }
                addLeft();
            }

            @Override
            public void getError(String e) {
                if (CommodityClassificationActivity.this.isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(CommodityClassificationActivity.this, e);
            }
        });
    }

    /**
     * @param goodsCategoriesid 一级分类的商品类别ID
     */
    @SuppressLint("UseSparseArrays")
    private void selectSubCategories(final int goodsCategoriesid) {
        OrderServer orderServer = new OrderServer();
        orderServer.selectSelfOperateCate(UserManager.getuserId(), String.valueOf(goodsCategoriesid), new RxSubscriber<List<SubCategoriesModel>>(this) {
            @Override
            public void getNext(final List<SubCategoriesModel> subCategoriesModels) {
                if (CommodityClassificationActivity.this.isFinishing()) {
                    return;
                }
                // 添加右侧分类列表
                rightBeanList = subCategoriesModels;
                // The reply becomes the right pane's list and is cached under the requested
                // first-level id. Lists are cached by reference, so select flags later set on the
                // right pane stay in the cache, and addRight restores that choice when the user
                // returns to the category.
                if (rightToLeftList == null) {
                    rightToLeftList = new HashMap<>();
                }
                // 按一级分类缓存二级分类
                rightToLeftList.put(goodsCategoriesid, rightBeanList);
                addRight();
            }

            @Override
            public void getError(String e) {
                if (CommodityClassificationActivity.this.isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(CommodityClassificationActivity.this, e);
            }
        });
    }

    private void addLeft() {
        if (leftBeanList == null || leftBeanList.size() <= 0) {
            return;
        }
        classLeftAdapter = new CommodityLeftAdapter(R.layout.shopclass_left_listview, leftBeanList);
        mRvLeft.setAdapter(classLeftAdapter);
        classLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击时所有分类清空选择，被点击的选中
                for (int i = 0; i < leftBeanList.size(); i++) {
                    // Selection is exclusive: only the tapped row ends up true, and the left
                    // adapter shows it after notifyDataSetChanged.
                    if (i == position) {
                        leftBeanList.get(i).setSelect(true);
                    } else {
                        leftBeanList.get(i).setSelect(false);
                    }
                }
                typeId = leftBeanList.get(position).getCommodityCategoriesId();
                typeName = leftBeanList.get(position).getCommodityCategoriesName();
                // 切换一级分类时清除之前的二级分类
                subCategoriesId = 0;
                // Clearing the subcategory means confirm can never return the previous category's
                // subcategory alongside the new category.
                subCategoriesName = null;
                // 获取正确的二级分类
                if (rightToLeftList != null && rightToLeftList.size() > 0) {
                    // 如果当前一级分类有对应的二级分类
                    rightBeanList = rightToLeftList.get(typeId);
                    // A cached list that is missing or empty triggers a new request; a non-empty
                    // one is shown at once with its earlier selection.
                    if (rightBeanList != null && rightBeanList.size() > 0) {
                        addRight();
                    } else {
                        // 如果当前一级分类没有对应的二级分类
                        selectSubCategories(typeId);
                    }
                } else {
                    selectSubCategories(typeId);
                }
                classLeftAdapter.notifyDataSetChanged();
            }
        });
    }

    private void addRight() {
        // 如果二级分类列表为空时，重新初始化
        if (rightBeanList == null) {
            // A null reply is replaced by an empty list so the adapter gets a non-null list; with
            // no rows, subCategoriesId stays 0.
            rightBeanList = new ArrayList<>();
        }
        if (rightBeanList.size() > 0) {
            // Keeps the last row flagged as selected and clears the rest, defaulting to row 0. For
            // example, flags on rows 1 and 3 leave only row 3 selected, and no flags select row 0.
            // The kept row also sets subCategoriesId and subCategoriesName.
            int pos = 0;
            for (int i = 0; i < rightBeanList.size(); i++) {
                if (rightBeanList.get(i).isSelect()) {
                    pos = i;
                }
                // 统一去掉选中
                rightBeanList.get(i).setSelect(false);
            }
            // 选中最后一个已选中的项，没有则选中第一个
            rightBeanList.get(pos).setSelect(true);
            subCategoriesId = rightBeanList.get(pos).getCommodityCategoriesId();
            subCategoriesName = rightBeanList.get(pos).getCommodityCategoriesName();
        }
        // A new adapter is built on every call, so the pane always shows the current
        // rightBeanList.
        rightAdapter = new CommodityRightAdapter(R.layout.shopclass_right_listview, rightBeanList);
        mRvRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same exclusive selection as the left pane, written into the list object that
                // rightToLeftList also holds for this category.
                for (int i = 0; i < rightBeanList.size(); i++) {
                    if (position == i) {
                        rightBeanList.get(i).setSelect(true);
                    } else {
                        rightBeanList.get(i).setSelect(false);
                    }
                }
                subCategoriesId = rightBeanList.get(position).getCommodityCategoriesId();
                subCategoriesName = rightBeanList.get(position).getCommodityCategoriesName();
                rightAdapter.notifyDataSetChanged();
            }
        });
    }
}
