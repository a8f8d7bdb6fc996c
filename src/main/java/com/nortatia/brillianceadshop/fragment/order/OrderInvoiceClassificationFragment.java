/*
 * Shows one paged list of invoice orders, for a type passed in the fragment's arguments, with
 * pull-to-refresh, load-more paging and an empty view. refresh goes back to page 1 and replaces
 * the rows, and loadMore fetches mNextRequestPage and appends to them. Both pass their result to
 * setData, where a full page advances the page counter and a short or empty page ends paging.
 * Tapping a row opens order details, and the row buttons open the issuing, logistics or editing
 * screens. An IssueInvoiceMsg on the EventBus, or a successful return from the edit screen,
 * triggers a refresh.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.order.LogisticsInfoActivity;
import com.nortatia.brillianceadshop.activity.order.OpenInvoiceActivity;
import com.nortatia.brillianceadshop.activity.order.OrderDetailsActivity;
import com.nortatia.brillianceadshop.adapter.OrderInvoiceAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.model.msg.IssueInvoiceMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderInvoiceClassificationFragment extends BaseFrg {

    /**
     * Rows per request; a response shorter than this marks the last page.
     */
    private static final int PAGE_SIZE = 10;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;
    @Bind(R.id.rv_list_order)
    RecyclerView mRv;
    @Bind(R.id.view_empty)
    View viewEmpty;
    @Bind(R.id.view_shop_extension)
    View viewShopExtension;
    @Bind(R.id.text_tip)
    TextView textTip;

    private OrderInvoiceAdapter mAdapter;
    private List<InvoiceOrderBean> mList = new ArrayList<>();

    /**
     * Invoice list type sent with every request; it is 0 until initData reads the "type" argument.
     */
    private int mType = 0;
    /**
     * 1-based number of the next page to request; refresh resets it, and it grows only after a
     * full page arrives.
     */
    private int mNextRequestPage = 1;

    /**
     * The id is stored under "type", which initData reads back; fragment arguments are kept when
     * the fragment is recreated.
     */
    public static OrderInvoiceClassificationFragment newInstance(int id) {
        LogUtils.d("XXX", "newInstance : "+id);
        OrderInvoiceClassificationFragment fragment = new OrderInvoiceClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_classification;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is skipped when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerIssueInvoice(IssueInvoiceMsg issueInvoiceMsg) {

        // Type 1 lists wait 500 ms before reloading, the same delay used on first load; other
        // types reload at once.
        if (mType == 1) {
            // The Handler binds to the calling thread's looper, which is the main thread here
            // because the subscription uses ThreadMode.MAIN.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            },500);
        } else {
            refresh();
        }
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            LogUtils.d("XXX", "getArguments : "+mType);
        }
        textTip.setText("暂无需要开票的订单");

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter = new OrderInvoiceAdapter(R.layout.item_order_invoice, mList));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data, which refresh replaces through
                // setNewData.
                InvoiceOrderBean invoiceBean = mAdapter.getData().get(position);

                int orderId = invoiceBean.getOrderId();
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("tag", "invoice");
                intent.putExtra("orderId", orderId);
                startActivity(intent);

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                 @Override
                                                 public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                     // The clicked row's bean is passed whole to each
                                                     // target screen under "data".
                                                     InvoiceOrderBean mInvoiceOrderBean = (InvoiceOrderBean) adapter.getData().get(position);

                                                     switch (view.getId()) {
                                                         case R.id.btn_invoicing: // 开票
                                                             Intent kpIntent = new Intent(getActivity(), OpenInvoiceActivity.class);
                                                             kpIntent.putExtra("data", mInvoiceOrderBean);
                                                             startActivity(kpIntent);
                                                             break;
                                                         case R.id.btn_logistics: // 物流
                                                             Intent wlIntent = new Intent(getActivity(), LogisticsInfoActivity.class);
                                                             wlIntent.putExtra("type", 4);
                                                             wlIntent.putExtra("data", mInvoiceOrderBean);
                                                             startActivity(wlIntent);
                                                             break;
                                                         // Only the edit screen is started for a result;
                                                         // request code 3549 lets onActivityResult refresh
                                                         // the list when it returns RESULT_OK.
                                                         case R.id.btn_update: // 修改
                                                             Intent xgIntent = new Intent(getActivity(), OpenInvoiceActivity.class);
                                                             xgIntent.putExtra("data", mInvoiceOrderBean);
                                                             xgIntent.putExtra("tag", "update");
                                                             startActivityForResult(xgIntent, 3549);
                                                             break;
                                                     }
                                                 }
                                             }
        );

        // First load, using the same 500 ms delay for type 1 as the event handler.
        if (mType == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            },500);
        } else {
            refresh();
        }

        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Load-more is tied to mRv so the adapter can tell when scrolling reaches the end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        // Tapping the empty view retries the first page.
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

    }

    private void refresh() {

        // Page 1 is requested, and setData(true) then replaces every row.
        mNextRequestPage = 1;
        new OrderServer().queryInvoiceList(UserManager.getuserId(), UserManager.getshopId(),
                mType, mNextRequestPage,
                PAGE_SIZE, new RxSubscriber<List<InvoiceOrderBean>>(getActivity()) {
                    @Override
                    public void getNext(List<InvoiceOrderBean> models) {

                        if (!isActivityAvailable()) {
                            return;
                        }
                        setData(true, models);
                        // Paging is enabled again and the spinner stopped on both success and
                        // error, so the next pull or scroll can start a request.
                        mAdapter.setEnableLoadMore(true);
                        mSl.setRefreshing(false);
                    }

                    @Override
                    public void getError(String mess) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        // Error text goes to UserLoginManager for display or login handling; the
                        // old rows stay.
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), mess);
                        mAdapter.setEnableLoadMore(true);
                        mSl.setRefreshing(false);
                    }
                });
    }


    private void loadMore() {
        new OrderServer().queryInvoiceList(UserManager.getuserId(), UserManager.getshopId(),
                mType, mNextRequestPage, PAGE_SIZE, new RxSubscriber<List<InvoiceOrderBean>>(getActivity()) {
                    @Override
                    public void getNext(List<InvoiceOrderBean> models) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        // No spinner to stop here, since load-more never shows the pull spinner.
                        setData(false, models);

                    }

                    @Override
                    public void getError(String mess) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        // loadMoreFail lets the user retry, and mNextRequestPage is unchanged, so
                        // the same page is requested again.
                        mAdapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), mess);
                    }

                });

    }

    /**
     * Example with PAGE_SIZE 10: a refresh returning 10 rows shows them and moves mNextRequestPage
     * from 1 to 2; a load-more then returning 4 rows appends them and calls loadMoreEnd(false),
     * which ends paging with the end footer shown, and the counter stays 2.
     */
    private void setData(boolean isRefresh, List data) {
        if (data != null && data.size() > 0) {
            viewEmpty.setVisibility(View.GONE);
            if (isRefresh) {
                mAdapter.setNewData(data);

            } else {
                mAdapter.addData(data);
            }
            if (data.size() < PAGE_SIZE) {
                // isRefresh is passed as the flag that hides the end footer: a short first page
                // ends paging with no footer, while a short later page shows it.
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
                mNextRequestPage++;
            }
        } else {
            // An empty or null refresh clears old rows and shows the empty view; an
            // empty load-more just ends paging.
            if (isRefresh) {
                mAdapter.setNewData(new ArrayList<InvoiceOrderBean>());
                viewEmpty.setVisibility(View.VISIBLE);
                viewShopExtension.setVisibility(View.GONE);
            } else {
                // An empty or null load-more ends paging with the end footer hidden, and no rows
                // are added.
                mAdapter.loadMoreEnd(true);
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 3549 matches the request code used by the row's edit button.
        if (requestCode == 3549 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }
}
