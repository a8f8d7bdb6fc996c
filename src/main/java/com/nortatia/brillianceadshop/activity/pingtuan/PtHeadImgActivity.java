/*
 * Shows the users who joined a group-buy order as a five-column avatar grid. The order id comes
 * from the intent extra "id" and is passed to ptUserData on first load and on every
 * pull-to-refresh. Each response replaces the adapter's data and shows the empty panel when
 * nothing comes back.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.os.Bundle;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtHeadImgAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.ptbean.PtUserBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 团头像列表
 */
public class PtHeadImgActivity extends BaseAct {

    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    private List<PtUserBean> imgList = new ArrayList<>();
    private PtHeadImgAdapter ptHeadImgAdapter;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_head_img;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "拼团订单用户");
        // A missing extra gives null, which is passed on to the request unchanged.
        String id = getIntent().getStringExtra("id");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recycleView.setLayoutManager(gridLayoutManager);
        ptHeadImgAdapter = new PtHeadImgAdapter(R.layout.item_pt_headimg, imgList, 2);
        recycleView.setAdapter(ptHeadImgAdapter);

        refresh.setOnRefreshListener(() -> ptUserData(id));
        ptUserData(id);
    }

    private void ptUserData(String id) {
        PtAllService ptAllService = new PtAllService();
        // The arguments 1 and 10 are fixed, so every refresh sends exactly the same request as the
        // first load.
        ptAllService.ptUserData(1, 10, id, new RxSubscriber<List<PtUserBean>>(this) {
            @Override
            public void getNext(List<PtUserBean> ptUserBeans) {
                if (isFinishing()) return;
                // Replaces the whole list on each load.
                refresh.setRefreshing(false);
                // Both a null list and an empty list show the no-data panel.
                llNoData.setVisibility(ptUserBeans == null || ptUserBeans.isEmpty() ? View.VISIBLE : View.GONE);
                ptHeadImgAdapter.setNewData(ptUserBeans);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                // The spinner is stopped on failure as well; otherwise it would keep spinning
                // after a failed pull-to-refresh.
                refresh.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(PtHeadImgActivity.this, message);
            }
        });
    }
}
