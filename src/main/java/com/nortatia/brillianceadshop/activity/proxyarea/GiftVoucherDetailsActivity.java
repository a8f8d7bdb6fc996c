/*
 * Lists the gift-voucher items of one activity page by page, with a button that leads to
 * ProxyGiftTransActivity. initData reads the activity id and two amounts from the launching
 * Intent, sets up the adapter and sends the first request. Pull-to-refresh resets paging to page
 * 1, and the adapter's load-more callback requests the next page. Each reply passes through
 * getGiftShop's callbacks into setData, which replaces or appends rows and decides whether more
 * pages remain. mNextRequestPage and mRequestGeneration are shared by all of these callbacks.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.GiftVoucherShopAdapter;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.model.TicketDetailModel;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 赠礼品券详情
 */
public class GiftVoucherDetailsActivity extends BaseAct {

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;
    @Bind(R.id.recycler_view)
    RecyclerView mRv;

    private GiftVoucherShopAdapter mAdapter;

    /**
     * If an extra is missing, or the Intent is null, these stay at 0.
     */
    private int activityId;
    private double agentActive;
    private double agentExchangeLimit;
    private CheckAccount checkAccount;

    /**
     * Page numbers start at 1. The value is reset to 1 on refresh and advanced only after a full
     * page arrives.
     */
    private int mNextRequestPage = 1;
    /**
     * A reply with fewer rows than this marks the last page.
     */
    private int PAGE_SIZE = 10;
    /** Bumped on each pull-to-refresh; responses to requests sent before it are dropped. */
    private int mRequestGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_voucher_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "赠礼品券详情");

        Intent intent = getIntent();
        if (intent != null) {
            agentActive = intent.getDoubleExtra("agentActive", 0d);
            agentExchangeLimit = intent.getDoubleExtra("money", 0d);
            activityId = intent.getIntExtra("id", 0);
        }

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // agentActive must be read from the Intent before this line, because it is handed to the
        // adapter only here.
        mAdapter = new GiftVoucherShopAdapter(R.layout.item_gift_voucher_shop, new ArrayList<>(), agentActive);
        mRv.setAdapter(mAdapter);

        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Without this, an older reply still in flight, such as a load-more, would be
                // judged by mNextRequestPage, now 1, and would replace the list.
                ++mRequestGeneration;
                getGiftShop();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getGiftShop();
            }
        }, mRv);

        getGiftShop();
        // onClick relies on checkAccount, which is created here after the first request has
        // already been sent.
        checkAccount = new CheckAccount(0, this);
    }

    private void getGiftShop() {
        // The generation is captured when the request is sent and compared when the reply arrives.
        final int generation = mRequestGeneration;
        new ProductManageService().activityTicketDetail(activityId, PAGE_SIZE, mNextRequestPage, new RxSubscriber<List<TicketDetailModel>>(this) {
            @Override
            public void getNext(List<TicketDetailModel> quantityModels) {
                // A reply that arrives after the activity starts finishing touches no views.
                if (isFinishing()) return;
                if (generation != mRequestGeneration) return;
                mSl.setRefreshing(false);
                if (mNextRequestPage == 1) { //数据为空
                    if (quantityModels == null || quantityModels.size() <= 0) {
                        mAdapter.loadMoreEnd(true);
                        return;
                    }
                }
                // mNextRequestPage is read when the reply arrives, and a value of 1 means this
                // reply replaces the list instead of appending to it.
                setData(mNextRequestPage == 1, quantityModels);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) return;
                if (generation != mRequestGeneration) return;
                UserLoginManager.getInstance().errorMessageHandle(GiftVoucherDetailsActivity.this, msg);
                // Ends load-more with its footer hidden and stops the spinner. The page number is
                // not advanced.
                mAdapter.loadMoreEnd(true);
                mSl.setRefreshing(false);
            }
        });
    }

    private void setData(boolean isRefresh, List<TicketDetailModel> data) {
        // An empty later page also ends paging, for example page 3 returning no rows after two
        // full pages.
        if (data == null || data.size() <= 0) {
            mAdapter.loadMoreEnd(true);
            return;
        }
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        int size = data.size();
        // With PAGE_SIZE 10: page 1 returns 10 rows, so loading continues and the next request
        // asks for page 2. Page 2 returns 4 rows, which are appended; loadMoreEnd(false) shows the
        // end footer, and mNextRequestPage stays at 2. On a refresh, a short first page hides that
        // footer instead.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
            ++mNextRequestPage;
        }
    }

    @OnClick({ R.id.text_roll_in })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_roll_in:
                // Returns silently when CheckAccount reports the account as unavailable.
                if (!checkAccount.isAvailable()) {
                    return;
                }

                Intent rIntent = new Intent(this, ProxyGiftTransActivity.class);
                // Opens the transfer screen with type 1 and the limit that was read from the
                // "money" extra.
                rIntent.putExtra("type", 1);
                rIntent.putExtra("money", agentExchangeLimit);
                startActivity(rIntent);
                break;
        }
    }
}
