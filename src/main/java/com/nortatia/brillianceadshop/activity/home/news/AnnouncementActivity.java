/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens a notice's text in
 * WebDataActivity when it is tapped. refresh replaces the list and loadMore appends to it. Both
 * pass their results to setData, which advances mNextRequestPage and tells the adapter whether
 * more may follow. mRefreshGeneration ties each load-more to the refresh it followed, so pages
 * fetched before a newer refresh are not mixed into the new list.
 */
package com.nortatia.brillianceadshop.activity.home.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.ball.WebDataActivity;
import com.nortatia.brillianceadshop.adapter.AnnoAdapter;
import com.nortatia.brillianceadshop.api.service.AnnountService;
import com.nortatia.brillianceadshop.model.AnnoModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber2;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementActivity extends BaseAct {
    /**
     * Not bound by ButterKnife; initData looks it up with findViewById before initRefreshLayout
     * uses it.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.rv_list_anno)
    RecyclerView rv_list_anno;

    private static final int PAGE_SIZE = 5;//每页请求数目
    private AnnoAdapter annoAdapter;

    private List<AnnoModel> list_bankCardBean = new ArrayList<>();

    /**
     * After a refresh result arrives this is 2, the page the first load-more asks for.
     */
    private int mNextRequestPage = 1;//要请求的页数

    // Changes on every refresh, so load-more results from before the refresh are dropped.
    private int mRefreshGeneration = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anno;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.announcement));
        // This lookup and the adapter creation must stay before initRefreshLayout and refresh,
        // which use both fields.
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        rv_list_anno.setLayoutManager(new LinearLayoutManager(this));
        annoAdapter = new AnnoAdapter(R.layout.item_annou, list_bankCardBean);
        rv_list_anno.setAdapter(annoAdapter);
        initRefreshLayout();
        refresh();
        annoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv_list_anno);
        //条目点击事件
        rv_list_anno.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("GJJ", "公告列表" + annoAdapter.getData().get(position).getNoticeContent());
                Intent intent = new Intent();
                intent.putExtra("title", "公告");
                // If the notice has an image URL, an img tag for it goes in front of the notice
                // text, so WebDataActivity gets one HTML string. For example, URL u and text t
                // give <img src="u"/>t.
                if (!TextUtils.isEmptys(annoAdapter.getData().get(position).getImageUrl())) {
                    intent.putExtra("content", "<img src=\"" + annoAdapter.getData().get(position).getImageUrl() + "\"/>" + annoAdapter.getData().get(position).getNoticeContent());
                } else {
                    intent.putExtra("content", annoAdapter.getData().get(position).getNoticeContent());
                }
                intent.setClass(AnnouncementActivity.this, WebDataActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        //刷新动作监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        //重新加载时  pageNum从1开始
        mNextRequestPage = 1;
        // Raising the generation makes any load-more still in flight drop its answer. Load-more
        // also stays off until this page answers, so nothing is appended to the list being
        // replaced.
        mRefreshGeneration++;
        annoAdapter.setEnableLoadMore(false);
        new AnnountService().doFindNoticerByCriteria(2, mNextRequestPage, PAGE_SIZE,
                new RxSubscriber2<List<AnnoModel>>(this) {
                    @Override
                    public void getNext(List<AnnoModel> annoModel) {
                        if (isFinishing()) return;
                        setData(true, annoModel);
                        // Load-more is switched back on after both success and error, so paging is
                        // never left off after a refresh.
                        annoAdapter.setEnableLoadMore(true);
                        //请求结束
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void getError(String message) {
                        //请求错误
                        if (isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(AnnouncementActivity.this, message);
                        annoAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * 加载
     */
    private void loadMore() {
        // Captured now and checked when the answer arrives. For example, a load-more sent at
        // generation 1 that returns after a refresh has raised it to 2 is ignored, and so is its
        // error.
        final int generation = mRefreshGeneration;
        new AnnountService().doFindNoticerByCriteria(2, mNextRequestPage, PAGE_SIZE,
                new RxSubscriber2<List<AnnoModel>>(this) {
                    @Override
                    public void getNext(List<AnnoModel> annoModel) {
                        if (isFinishing() || generation != mRefreshGeneration) return;
                        setData(false, annoModel);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing() || generation != mRefreshGeneration) return;
                        // A failed page leaves mNextRequestPage unchanged, so the next load-more
                        // retries the same page.
                        annoAdapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(AnnouncementActivity.this, message);
                    }
                });
    }

    private void setData(boolean isRefresh, List data) {
        // Advanced on every result, even a short one. After the refresh returns page 1 this
        // becomes 2, and each appended page adds one more.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            annoAdapter.setNewData(data);
        } else {
            if (size > 0) {
                annoAdapter.addData(data);
            }
        }
        // With PAGE_SIZE 5, a page of 4 items ends paging. A page of exactly 5 keeps load-more
        // open, so a full last page is followed by one more request that returns fewer.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            annoAdapter.loadMoreEnd(isRefresh);

        } else {
            annoAdapter.loadMoreComplete();
        }
    }
}
