/*
 * Lists the user's joined entries from WzyxActiveService.participatestate in a paged RecyclerView
 * and opens a dialog when a row's child view is tapped. initData wires the adapter and listeners
 * once, then a delayed refreshData loads page 0. Pull-to-refresh and taps on the no-data view also
 * call refreshData, while the adapter's load-more callback calls loadData for page mNextPage. Both
 * requests pass their rows to setData, which replaces or appends rows, toggles the no-data view
 * and advances mNextPage only after a full page. The click handler reads dataList by position to
 * build either a purchase dialog or a winning-number dialog.
 */
package com.nortatia.brillianceadshop.fragment.wzyx;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.MillionMyJoinDoingAdapter;
import com.nortatia.brillianceadshop.api.service.WzyxActiveService;
import com.nortatia.brillianceadshop.bean.MillionMyJoinBean;
import com.nortatia.brillianceadshop.bean.MillionPeopleUnitedBean;
import com.nortatia.brillianceadshop.bean.MillionWinningNumberBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.dialog.PartakeDialogFragment;
import com.nortatia.brillianceadshop.view.dialog.WinningNumberDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行中
 */
public class MillionMyJoinDoingFragment extends BaseFrg {

    /**
     * Takes no arguments; userType is read later from the host activity's intent in initData.
     */
    public static MillionMyJoinDoingFragment newInstance() {

        MillionMyJoinDoingFragment fragment = new MillionMyJoinDoingFragment();

        return fragment;
    }

    /**
     * Rows requested per page; a reply shorter than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    @Bind(R.id.fragment_million_my_join_doing_rv)
    RecyclerView fragmentMillionMyJoinDoingRv;
    @Bind(R.id.fragment_million_my_join_doing_no_data)
    RelativeLayout fragmentMillionMyJoinDoingNoData;
    @Bind(R.id.fragment_million_my_join_doing_refresh)
    SwipeRefreshLayout fragmentMillionMyJoinDoingRefresh;
    /**
     * Rows the click handler reads by adapter position; it starts as the list given to the adapter
     * and is replaced by each refreshed first page.
     */
    private List<MillionMyJoinBean> dataList = new ArrayList<>();
    private MillionMyJoinDoingAdapter adapter;
    /**
     * Reused for every winning-number dialog and cleared before each fill.
     */
    private ArrayList<MillionWinningNumberBean> numberList = new ArrayList<>();

    /**
     * Zero-based page index sent with the next request; refreshData resets it, and only setData
     * increments it, after a full page.
     */
    private int mNextPage = 0;
    /**
     * Passed unchanged as the state argument of every participatestate request.
     */
    private int state = 2;
    //标识购物提交时的用户类型
    private int userType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_million_my_join_doing;
    }

    @Override
    public void initData() {
        // userType is read before the early return below, so it is refreshed on every initData
        // call; it is -1 when the extra is absent.
        Intent intent = getActivity().getIntent();
        if(intent!=null){
            userType = intent.getIntExtra("userType",-1);
        }
        //如果适配器不为空则直接返回
        if (adapter != null)
            return;

        // The runnable is posted to this thread's looper, so it runs only after the rest of
        // initData has created the adapter that the response callbacks use.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 100);

        fragmentMillionMyJoinDoingRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MillionMyJoinDoingAdapter(R.layout.item_million_my_join_doing, dataList);
        fragmentMillionMyJoinDoingRv.setAdapter(adapter);

        fragmentMillionMyJoinDoingRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        fragmentMillionMyJoinDoingNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        // The adapter calls loadData when the list nears its end; setData's loadMoreComplete or
        // loadMoreEnd then tells it whether to ask again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, fragmentMillionMyJoinDoingRv);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are dropped whenever Utils.isFastClick() returns false.
                if (!Utils.isFastClick()) return;

                //转订单
                if (view.getId() == R.id.item_million_my_join_doing_btn) {

                        // Copies the clicked row into a PhaseBean for PartakeDialogFragment; ids
                        // and phases become strings, and the four prices go through
                        // MathUtils.formatDoubleToInt.
                        int maxCount = dataList.get(position).getMaxCount();
                        int numNums = dataList.get(position).getNumNums();
                        double price = dataList.get(position).getPrice();
                        double cPrice = dataList.get(position).getConsumerTicketPrice();
                        double ePrice = dataList.get(position).getExchangeLimitPrice();
                        double dPrice = dataList.get(position).getDiscountTicketPrice();

                        int phaseId = dataList.get(position).getPhaseId();
                        int packageId =  dataList.get(position).getPackageId();
                        int falsePhase =  dataList.get(position).getFalsePhase();
                        int truePhase =  dataList.get(position).getTruePhase();
                        int trueNum =  dataList.get(position).getTrueNum();
                        int falseNum =  dataList.get(position).getFalseNum();
                        int needNum     =  dataList.get(position).getNeedNum();
                        double userMoney =  dataList.get(position).getUserMoney();
                        double exchangeLimit =  dataList.get(position).getExchangeLimit();
                        double discountTicket =  dataList.get(position).getDiscountTicket();

                        int phaseNum = dataList.get(position).getPhaseNum();
                        int tdxp     = dataList.get(position).getTdxp();
                        int miniBuyNumLength = dataList.get(position).getMiniBuyNumLength();
                        int miniBuyNum = dataList.get(position).getMiniBuyNum();
                        List<Integer> payTypes = dataList.get(position).getPayTypes();

                        MillionPeopleUnitedBean.PhaseBean bean = new MillionPeopleUnitedBean.PhaseBean();
                        bean.setPhaseId(String.valueOf(phaseId));
                        bean.setPackageId(String.valueOf(packageId));
                        bean.setTruePhase(String.valueOf(truePhase));
                        bean.setFalsePhase(String.valueOf(falsePhase));
                        bean.setNeedNum(needNum);
                        bean.setTrueNum(trueNum);
                        bean.setFalseNum(falseNum);
                        bean.setConsume(userMoney);
                        bean.setExchange(exchangeLimit);
                        bean.setDiscount(discountTicket);
                        bean.setPrice(MathUtils.formatDoubleToInt( price));
                        bean.setConsumerTicketPrice(MathUtils.formatDoubleToInt(cPrice));
                        bean.setExchangeLimitPrice(MathUtils.formatDoubleToInt(ePrice));
                        bean.setDiscountTicketPrice(MathUtils.formatDoubleToInt(dPrice));
                        // Remaining count is maxCount minus numNums, for example 100 and 37 give
                        // 63.
                        bean.setLastCount(maxCount - numNums);
                        bean.setPhaseNum(phaseNum);
                        bean.setTdxp(tdxp);
                        bean.setMiniBuyNumLength(miniBuyNumLength);
                        bean.setMiniBuyNum(miniBuyNum);
                        bean.setPayTypes(payTypes);


                        // The dialog is opened with the "other" label, the built bean and the
                        // userType read in initData.
                        PartakeDialogFragment dialogFragment = PartakeDialogFragment.newInstance("other", bean,userType);
                        dialogFragment.show(getActivity().getSupportFragmentManager(), "PartakeDialogFragment");

                //查看
                } else {
                        // Any child view other than the order button opens the number dialog.
                        List<Integer> numList = dataList.get(position).getNumList();
                        numberList.clear();
                        //设置数据
                        int size = numList.size();
                        // Pads the row's numList in place with -1 until its length is a multiple
                        // of 5; for example, 7 numbers get 3 placeholders to reach 10.
                        if (size % 5 != 0) {
                            do {
                                numList.add(-1);
                            } while (numList.size() % 5 != 0);
                        }
                        for (int i = 0; i < numList.size(); i++) {
                            MillionWinningNumberBean winningNumberBean = new MillionWinningNumberBean();
                            winningNumberBean.setZeroCount(dataList.get(position).getZeroCount());
                            // Placeholders show as a blank cell rather than -1.
                            if (numList.get(i) == -1) {
                                winningNumberBean.setWinningNumber(" ");
                            } else {
                                winningNumberBean.setWinningNumber(String.valueOf(numList.get(i)));
                            }
                            try {
                                // i / 5 % 2 alternates the flag by group of five, so indices 0 to
                                // 4 are true, 5 to 9 false and 10 to 14 true again.
                                if (i / 5 % 2 == 0) {
                                    winningNumberBean.setSingle(true);
                                } else {
                                    winningNumberBean.setSingle(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                winningNumberBean.setSingle(true);
                            }
                            numberList.add(winningNumberBean);
                        }

                        //打开查看中奖号码dialog
                        WinningNumberDialog dialog = new WinningNumberDialog(getActivity(), dataList.get(position).getWinNum(), numberList);
                        dialog.show();
                }
            }
        });
    }

    /**
     * 下拉刷新数据
     */
    private void refreshData() {
        // Every refresh restarts at page 0; setData moves mNextPage to 1 only if this first page
        // comes back full.
        mNextPage = 0;
        // Both the user id and the second argument come from UserManager.getshopId().
        long userId = UserManager.getshopId();

        new WzyxActiveService().participatestate(userId, UserManager.getshopId(), state,userType, String.valueOf(mNextPage), String.valueOf(PAGE_SIZE), new RxSubscriber<List<MillionMyJoinBean>>(getActivity()) {
            @Override
            public void getNext(List<MillionMyJoinBean> data) {
                if (!isActivityAvailable())
                    return;

                if (data != null) {
                    // dataList is pointed at the new page so that clicks index the same rows the
                    // adapter is given.
                    dataList = data;
                    setData(true, data);
                } else {
                    // A null reply skips setData, so the visibility of the no-data view stays as
                    // it was.
                    adapter.loadMoreEnd(true);
                }

                // Load-more is ended here only when no data came back; otherwise setData decides
                // whether paging continues.
                fragmentMillionMyJoinDoingRefresh.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable())
                    return;

                // On failure the spinner stops, the list area is hidden and the no-data view is
                // shown; tapping it retries through refreshData.
                adapter.loadMoreEnd(true);
                fragmentMillionMyJoinDoingRefresh.setRefreshing(false);
                fragmentMillionMyJoinDoingRefresh.setVisibility(View.GONE);
                fragmentMillionMyJoinDoingNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requests page mNextPage without changing it; since only setData advances the index, a failed
     * page is requested again with the same number.
     */
    private void loadData() {
        long userId = UserManager.getshopId();
        new WzyxActiveService().participatestate(userId, UserManager.getshopId(),state,userType, String.valueOf(mNextPage), String.valueOf(PAGE_SIZE), new RxSubscriber<List<MillionMyJoinBean>>(getActivity()) {
            @Override
            public void getNext(List<MillionMyJoinBean> data) {
                if (!isActivityAvailable())
                    return;

                // A null reply makes no loadMoreComplete or loadMoreEnd call, so the adapter's
                // load-more state is left as it is.
                if (data != null) {
                    setData(false, data);
                }
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable())
                    return;

                // Marks the load as failed instead of ending paging, so the same page can be
                // requested again.
                adapter.loadMoreFail();

            }
        });
    }

    /**
     * 分页加载数据
     */
    private void setData(boolean isRefresh, List<MillionMyJoinBean> data) {

        if (data != null && data.size() > 0) {
            fragmentMillionMyJoinDoingRefresh.setVisibility(View.VISIBLE);
            fragmentMillionMyJoinDoingNoData.setVisibility(View.GONE);

            // A refresh replaces the adapter's rows, while load-more appends to them.
            if (isRefresh) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            // For example, 4 rows after a refresh call loadMoreEnd(true), while 10 rows call
            // loadMoreComplete and move mNextPage from 0 to 1.
            if (data.size() < PAGE_SIZE) {

                adapter.loadMoreEnd(isRefresh);

            } else {
                adapter.loadMoreComplete();
                mNextPage++;
            }

        } else {
            // An empty refresh shows the no-data view. An empty load-more page ends paging.
            if (isRefresh) {
                // Clears the rows; the refresh layout's own visibility is not changed on this
                // path.
                adapter.setNewData(data);
                fragmentMillionMyJoinDoingNoData.setVisibility(View.VISIBLE);
            } else {
                adapter.loadMoreEnd(false);
            }
        }
    }
}
