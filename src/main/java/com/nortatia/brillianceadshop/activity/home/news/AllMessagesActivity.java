/*
 * Lists one kind of message, chosen by the "flag" extra, and pages through it from the server.
 * initData picks the title, row layout and type number. Loads come from initData, a swipe,
 * onResume and the adapter's load-more callback, all through the same MsgService call.
 * getMsgListData and loadMore share pageNum and both hand their results to setData, which fills
 * the adapter and says whether more pages may follow.
 */
package com.nortatia.brillianceadshop.activity.home.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.AllMsgRvAdapter;
import com.nortatia.brillianceadshop.api.service.MsgService;
import com.nortatia.brillianceadshop.bean.MsgBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class AllMessagesActivity extends BaseAct {
    /**
     * Items asked for in each request; a result with fewer items than this is taken as the last
     * page.
     */
    private static final int PAGE_SIZE = 5;
    @Bind(R.id.all_messages_rv)
    RecyclerView allMessagesRv;
    @Bind(R.id.all_messages_srl)
    SwipeRefreshLayout allMessagesSrl;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    private AllMsgRvAdapter allMsgRvAdapter;
    private List<MsgBean> msgBeanList = new ArrayList<MsgBean>();
    /**
     * The page loadMore asks for next; getMsgListData resets it to 0 and setData moves it forward.
     */
    private int pageNum = 0;
    /**
     * The "sys" flag leaves this at 0, so requests for that screen go out with type 0.
     */
    private int typeNum = 0;     //消息类型 1 财务 2 订单 3 粉丝
    @Override
    public int getLayoutId() {
        return R.layout.activity_all_messages;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        String msgName = getIntent().getStringExtra("flag");
        allMessagesRv.setLayoutManager(new LinearLayoutManager(this));
        // Example: flag "order" gives type 2 and the item_all_msg_order row layout. Any flag other
        // than order, finance or sys falls through to the last branch, which uses type 3.
        if (msgName.equals("order")) {
            ActionBarWhite.setTitle(this,"订单消息");
            typeNum = 2;
            allMsgRvAdapter = new AllMsgRvAdapter(R.layout.item_all_msg_order, msgBeanList,msgName);
            getMsgListData(typeNum);
        } else if (msgName.equals("finance")) {
            ActionBarWhite.setTitle(this,"财务消息");
            typeNum = 1;
            allMsgRvAdapter = new AllMsgRvAdapter(R.layout.item_msg_financial_news, msgBeanList,msgName);
            getMsgListData(typeNum);
        } else if ("sys".equals(msgName)) {
            ActionBarWhite.setTitle(this,"系统消息");
            allMsgRvAdapter = new AllMsgRvAdapter(R.layout.item_all_msg_rv_sys, msgBeanList,msgName);
        } else {
            ActionBarWhite.setTitle(this,"粉丝消息");
            typeNum = 3;
            allMsgRvAdapter = new AllMsgRvAdapter(R.layout.item_all_msg_fs, msgBeanList,msgName);
            getMsgListData(typeNum);
        }
        allMsgRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (msgName.equals("finance"))
                    return;
            }
        });
        initRefreshLayout();
        allMessagesRv.setAdapter(allMsgRvAdapter);
        // This must come after the branch above, since it registers on the adapter that the branch
        // builds.
        allMsgRvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // typeNum is read when the callback fires, so it uses the value the branch above
                // set.
                loadMore(typeNum);
            }
        }, allMessagesRv);
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        allMessagesSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMsgListData(typeNum);
            }
        });
    }

    /**
     * 获取消息列表
     */
    private void getMsgListData(int index) {
        //重新加载时  pageNum从0开始
        pageNum = 0;
        new MsgService().doGetMsgList(index, UserManager.getChooseIdentity(), pageNum, PAGE_SIZE, UserManager.getuserId(), UserManager.getshopId(), new RxSubscriber<List<MsgBean>>(this) {
            @Override
            public void getNext(List<MsgBean> dataList) {
                if (isFinishing()) return;
                // The empty-state layout is toggled only on this first-page path; an empty later
                // page does not show it.
                if (dataList.size() == 0){
                    llNoData.setVisibility(View.VISIBLE);
                }else {
                    llNoData.setVisibility(View.GONE);
                }
                setData(true, dataList);
                //请求结束
                allMessagesSrl.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                //请求错误
                if (isFinishing()) return;
                allMessagesSrl.setRefreshing(false);
                allMsgRvAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(AllMessagesActivity.this, message);
            }
        });
    }

    /**
     * 加载
     */
    private void loadMore(int index) {
        // Asks for pageNum, which setData has already moved past the last page shown. On error
        // pageNum stays the same, so the next load-more asks for that page again.
        new MsgService().doGetMsgList(index,UserManager.getChooseIdentity(), pageNum, PAGE_SIZE, UserManager.getuserId(), UserManager.getshopId(), new RxSubscriber<List<MsgBean>>(this) {
            @Override
            public void getNext(List<MsgBean> dataList) {
                if (isFinishing()) return;
                setData(false, dataList);
                allMsgRvAdapter.setEnableLoadMore(true);
                allMessagesSrl.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                allMsgRvAdapter.setEnableLoadMore(true);
                allMessagesSrl.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(AllMessagesActivity.this, message);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(boolean isRefresh, List<MsgBean> data) {
        // The counter moves forward on every result, even an empty one, so a short page does not
        // lead to a retry of the same index. A first page always leaves it at 1: initData and
        // onResume both load page 0, and two increments would skip the second page.
        pageNum = isRefresh ? 1 : pageNum + 1;
        // A null list counts as size 0, so it ends paging the same way an empty list does.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            allMsgRvAdapter.setNewData(data);
        } else {
            if (size > 0) {
                allMsgRvAdapter.addData(data);
            }
        }
        // Example with PAGE_SIZE 5: a page of 3 items calls loadMoreEnd, passing true on a
        // refresh. A full page of 5 calls loadMoreComplete, so the next scroll can load more.
        if (size < PAGE_SIZE) {
            allMsgRvAdapter.loadMoreEnd(isRefresh);
        } else {
            allMsgRvAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen comes back, using the type set in initData.
        getMsgListData(typeNum);
    }
}
