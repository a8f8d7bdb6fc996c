/*
 * Binds a list, a refresh layout, a no-data view and bottom tool views from
 * fragment_pt_goods_manager. initData only logs, so nothing is fetched or shown by this class. All
 * four clickable views share onViewClicked.
 */
package com.nortatia.brillianceadshop.fragment.ptfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.my.base.commonui.base.BaseFrg;

public class PtGoodsManagerFragment extends BaseFrg {
    private static final String TAG = "PtGoodsManagerFragment";
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.tv_pt_goodsmanage_gl)
    TextView tvPtGoodsmanageGl;
    @Bind(R.id.ll_pt_goodsmanage_tool)
    LinearLayout llPtGoodsmanageTool;
    @Bind(R.id.bottom_ll)
    RelativeLayout bottomLl;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pt_goods_manager;
    }

    @Override
    public void initData() {
        Log.d(TAG, "初始化...");
    }



    /**
     * The listed ids are the four views whose clicks the binder routes here; the argument is the
     * clicked view, so its getId() identifies which one was pressed.
     */
    @OnClick({R.id.tv_pt_goodsmanage_gl, R.id.tv_pt_goodsmanage_delete, R.id.tv_pt_goodsmanage_todo, R.id.tv_pt_goodsmanage_cancel})
    public void onViewClicked(View view) {
        // no click actions are handled yet
    }
}
