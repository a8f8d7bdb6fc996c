/*
 * Lets the user pick one category from a list loaded from the server and hands the choice back to
 * the calling screen. initData sets up the list and adapter, loads categories through
 * selectCategories, and reloads them on pull-to-refresh. Tapping a row makes it the only selected
 * row and records its name and id. The right action-bar text returns typeName and typeId with
 * RESULT_OK and closes the screen.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtCategoryAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.ptbean.PtCategoryBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：商品分类
 */
public class PtGoodsCategoriesActivity extends BaseAct {

    @Bind(R.id.ttv)
    TextView ttv;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;

    private PtCategoryAdapter ptCategoryAdapter;
    /**
     * Defaults to 1 until the list loads or an item is chosen.
     */
    private int typeId = 1;
    /**
     * The adapter starts with this empty list; selectCategories later replaces the reference, and
     * the click handler reads whichever list is current.
     */
    private List<PtCategoryBean> selectList = new ArrayList<>();
    /**
     * Stays empty until a load or a tap, so confirming early returns "" with typeId 1.
     */
    private String typeName = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_goods_categories;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "商品分类");
        // The result carries whatever is current when tapped, even while a load is still pending.
        ActionBarWhite.setRightText(this, "确定", view -> {
            Intent intent = new Intent();
            intent.putExtra("typeName", typeName);
            intent.putExtra("typeId", typeId);
            setResult(RESULT_OK, intent);
            finish();
        });

        recycleView.setLayoutManager(new LinearLayoutManager(this));

        ptCategoryAdapter = new PtCategoryAdapter(R.layout.item_supplier_select_categories, selectList);
        recycleView.setAdapter(ptCategoryAdapter);
        selectCategories();

        refresh.setOnRefreshListener(() -> selectCategories());
        ptCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every flag is cleared first so that at most one row is marked; tapping row 2 after
            // row 0 unmarks row 0.
            for (int i = 0; i < selectList.size(); i++) {
                selectList.get(i).setSelect(false);
            }
            selectList.get(position).setSelect(true);
            // The same list is resubmitted so the rows redraw with their new flags.
            ptCategoryAdapter.setNewData(selectList);
            typeName = selectList.get(position).getCategoryName();
            // The id arrives as text and must parse as an int; text that does not throws
            // NumberFormatException.
            typeId = Integer.parseInt(selectList.get(position).getCategoryId());

        });

    }

    /**
     * 查询分类
     */
    private void selectCategories() {

        new PtAllService().ptGoodsCategory(0, new RxSubscriber<List<PtCategoryBean>>(PtGoodsCategoriesActivity.this) {
            @Override
            public void getNext(List<PtCategoryBean> ptCategoryBeans) {
                // The response can arrive after the user has left, so UI work stops once the
                // activity is finishing.
                if (isFinishing()) {
                    return;
                }
                refresh.setRefreshing(false);
                // The response becomes the list that the click handler indexes into; a null or
                // empty response leaves the earlier typeName and typeId unchanged.
                selectList = ptCategoryBeans;
                ptCategoryAdapter.setNewData(selectList);
                if (selectList != null && !selectList.isEmpty()) {
                    // The first category becomes the default name and id, though no item is
                    // marked selected.
                    typeName = selectList.get(0).getCategoryName();
                    typeId = Integer.parseInt(selectList.get(0).getCategoryId());
                }
            }

            @Override
            public void getError(String errorMessage) {
                if (isFinishing()) {
                    return;
                }
                // The refresh spinner is stopped on failure too, so a failed pull does not keep
                // spinning.
                refresh.setRefreshing(false);
                // Error text goes to the shared handler in UserLoginManager rather than being
                // shown here.
                UserLoginManager.getInstance().errorMessageHandle(PtGoodsCategoriesActivity.this, errorMessage);
            }
        });
    }

}
