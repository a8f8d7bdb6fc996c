/*
 * Shows a paged list of fans for either users or a store, with pull-to-refresh, load-more and a
 * keyword search shown in a second list. initData reads the type argument, wires the main list and
 * triggers the first page. initFansData, loadMore and setData share mNextRequestPage for the main
 * list, while doSearch, loadMoreResult and setResultData share mNextPage and the phone/nickName
 * keys. Typing in editSearch schedules mRunnable on mHandler after a pause, and the cancel button
 * restores the main list.
 */
package com.nortatia.brillianceadshop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.fans.OwnerFansActivity;
import com.nortatia.brillianceadshop.adapter.FansAdapter;
import com.nortatia.brillianceadshop.api.service.FansService;
import com.nortatia.brillianceadshop.model.FansModel;
import com.nortatia.brillianceadshop.utils.KeyBoardUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.DrawableClickEditText;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FansAndPerFragment extends BaseFrg {
    /**
     * Page size sent with every request; a response with fewer items than this is taken as the
     * last page.
     */
    private static final int PAGE_SIZE = 10;
    @Bind(R.id.fans_and_per_rv)
    RecyclerView fansAndPerRv;
    @Bind(R.id.fans_and_per_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fans_and_per_trip)
    RelativeLayout fansAndPerTrip;
    @Bind(R.id.fans_and_per_ll)
    LinearLayout fansAndPerLl;
    @Bind(R.id.edit_search)
    DrawableClickEditText editSearch;
    @Bind(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @Bind(R.id.search_result_rv)
    RecyclerView searchResultRv;
    @Bind(R.id.tv_nothing_tip)
    TextView nothingTip;
    @Bind(R.id.iv_clear_key)
    ImageView imgClearKey;
    private FansAdapter resultAdapter;
    private FansAdapter fansAdapter;
    /**
     * Next page for the main list; reset to 1 on refresh and advanced by setData only when a full
     * page arrives.
     */
    private int mNextRequestPage = 1;
    /**
     * Next page for search results; reset to 1 by doSearch and advanced by setResultData after
     * every response, full or not.
     */
    private int mNextPage = 1;
    /**
     * Backing list for fansAdapter; after a refresh it refers to the list returned by the server,
     * and the copy handler reads names from it by adapter position.
     */
    private List<FansModel.FansVosBean> mList = new ArrayList<>();

    private int mType;// 0代表用户 1 代表门店

    /**
     * Stores the type in the arguments; initData maps "store" to store fans and any other value,
     * including null, to user fans.
     */
    public static FansAndPerFragment newInstance(String type) {
        FansAndPerFragment fragment = new FansAndPerFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fans_and_per;
    }

    @Override
    public void initData() {
        // getArguments() must be non-null here, so the fragment should be created through
        // newInstance.
        String typeStr = getArguments().getString("type");
        if (typeStr != null && typeStr.equals("store")) {
            mType = 1;
        } else {
            mType = 0;
        }
        fansAndPerRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fansAdapter = new FansAdapter(R.layout.item_fans, mList);
        fansAndPerRv.setAdapter(fansAdapter);
        if (mType == 0) {
            // For user fans the first load is deferred by 1000 ms on a new Handler on the current
            // thread; store fans load at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initFansData(mType);
                }
            }, 1000);
        } else {
            initFansData(mType);
        }
        // Pull-to-refresh and a tap on the empty-state view both reload from page 1 with the
        // current type.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initFansData(mType);
            }
        });
        fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, fansAndPerRv);


        fansAndPerTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFansData(mType);
            }
        });

        fansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text_copy:
                        // position indexes mList, so the copy relies on mList matching the
                        // adapter's rows; an empty name is not copied.
                        if (mList != null && mList.size() > 0) {
                            String content = mList.get(position).getName();
                            if (TextUtils.isEmptys(content)) return;
                            // Uses the older text ClipboardManager, hence the deprecation
                            // suppression; a null service skips copying without a message.
                            @SuppressWarnings("deprecation")
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            if (cm != null) {
                                cm.setText(content);
                                ToastUtils.showToast("复制成功");
                            }
                        }
                        break;
                }
            }
        });

        initEdit();
    }

    /**
     * 初始化粉丝列表
     */
    private void initFansData(int type) {
        // Resetting the page first makes the response replace the list rather than append,
        // whatever pages were loaded before.
        mNextRequestPage = 1;
        // Empty phone and nickName strings mean no search filter is applied.
        new FansService().dofans(UserManager.getuserId(), UserManager.getshopId(), PAGE_SIZE, mNextRequestPage, type, "", "", new RxSubscriber<FansModel>(getActivity()) {
            @Override
            public void getNext(FansModel fansModel) {
                // Returns early once the host is unavailable, so no view is touched after it is
                // gone.
                if (!isActivityAvailable()) return;
                if (fansModel != null) {
                    // Both totals are pushed to the host, so this fragment must be attached to an
                    // OwnerFansActivity or the cast fails.
                    int shopFansCount = fansModel.getShopFansCount();
                    int userFansCount = fansModel.getUserFansCount();
                    ((OwnerFansActivity) getActivity()).setCount(shopFansCount, userFansCount);
                    List<FansModel.FansVosBean> fansVos = fansModel.getFansVos();
                    if (fansVos != null && fansVos.size() > 0) {
                        mList.clear();
                        // mList now refers to the new server list rather than keeping the old
                        // object.
                        mList = fansVos;
                        setData(true, fansVos);
                        fansAndPerLl.setVisibility(View.VISIBLE);
                        fansAndPerTrip.setVisibility(View.GONE);
                    } else {
                        fansAndPerLl.setVisibility(View.GONE);
                        fansAndPerTrip.setVisibility(View.VISIBLE);
                    }
                    // Load-more is re-enabled after every refresh, since setData may have ended it
                    // on an earlier short page.
                    fansAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    fansAndPerLl.setVisibility(View.GONE);
                    fansAndPerTrip.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                fansAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * 加载更多
     */

    private void loadMore() {
        // Requests mNextRequestPage, which setData has already advanced past the last full page;
        // e.g. after one full page of 10 this asks for page 2.
        new FansService().dofans(UserManager.getuserId(), UserManager.getshopId(), PAGE_SIZE, mNextRequestPage, mType, "", "", new RxSubscriber<FansModel>(getContext()) {
            @Override
            public void getNext(FansModel fansModel) {
                if (!isActivityAvailable()) return;
                if (fansModel != null) {
                    List<FansModel.FansVosBean> fansVos = fansModel.getFansVos();
                    // A null fansVos is passed through and handled by setData the same way as an
                    // empty page.
                    setData(false, fansVos);
                }
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) return;
                // Marks the load as failed so the adapter leaves the loading state and can offer a
                // retry.
                fansAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(boolean isRefresh, List<FansModel.FansVosBean> fansModels) {
        // Shows the list and hides the empty-state view whenever at least one item arrives, for
        // both refresh and append.
        if (fansModels != null && fansModels.size() > 0) {
            fansAndPerLl.setVisibility(View.VISIBLE);
            fansAndPerTrip.setVisibility(View.GONE);

            if (isRefresh) {
                fansAdapter.setNewData(fansModels);
            } else {
                fansAdapter.addData(fansModels);
            }

            // Example: a load-more page of 10 completes and moves the next page from 2 to 3; a
            // page of 4 ends paging, and on a refresh the end footer is hidden.
            if (fansModels.size() < PAGE_SIZE) {
                //第一页如果不够一页就不显示没有更多数据布局
                fansAdapter.loadMoreEnd(isRefresh);
            } else {
                fansAdapter.loadMoreComplete();
                mNextRequestPage++;
            }
        } else {
            if (isRefresh) {
                //显示没有粉丝页面
                fansAndPerTrip.setVisibility(View.VISIBLE);
            } else {
                // An empty load-more page ends paging and shows the "no more data" footer.
                fansAdapter.loadMoreEnd(false);
            }
        }
    }

    /**
     * Search keys sent to the server; at most one is non-empty, chosen by whether the query is all
     * digits.
     */
    private String phone, nickName;

    /**
     * Wires the search box: the clear icon, the result list with its own adapter and load-more,
     * tap to enter search mode, a debounced search on typing and the same scheduling on the
     * keyboard search action.
     */
    private void initEdit() {
        // 清除搜索关键字
        imgClearKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editSearch.setText("");
                phone = "";
                nickName = "";
            }
        });
        searchResultRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultAdapter = new FansAdapter(R.layout.item_fans, new ArrayList<FansModel.FansVosBean>());
        searchResultRv.setAdapter(resultAdapter);

        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more for results is ignored while the box is empty, so no request goes out
                // with cleared keys.
                if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                    loadMoreResult();
                }
            }
        }, searchResultRv);


        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the box swaps the main list for the result list and shows the cancel and
                // clear controls; onViewClicked reverses these changes.
                editSearch.setCursorVisible(true);
                tvSearchCancel.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                searchResultRv.setVisibility(View.VISIBLE);
                imgClearKey.setVisibility(View.VISIBLE);
                KeyBoardUtils.openKeybord(editSearch, getActivity());
            }
        });
        editSearch.setCursorVisible(false);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: "13800" is all digits and sets phone, while "abc1" sets nickName; the
                // other key is cleared so only one filter is sent.
                String key = editSearch.getText().toString();
                if (!key.equals("")) {
                    if (isNumeric(key)) {
                        phone = key;
                        nickName = "";
                    } else {
                        nickName = key;
                        phone = "";
                    }
                    // Cancels any pending search and restarts the 2000 ms wait, so a search runs
                    // only after typing pauses for two seconds.
                    if (mRunnable != null) {
                        mHandler.removeCallbacks(mRunnable);
                    }
                    mHandler.postDelayed(mRunnable, 2000);
                } else {
                    // On an empty box the pending search is dropped and both keys are cleared, so
                    // no request for the old query goes out.
                    nothingTip.setVisibility(View.GONE);
                    phone = "";
                    nickName = "";
                    if (mRunnable != null) {
                        mHandler.removeCallbacks(mRunnable);
                    }
                    // The watcher is removed around setText so resetting the text does not call
                    // afterTextChanged again from inside itself.
                    editSearch.removeTextChangedListener(this);
                    editSearch.setText("");
                    editSearch.addTextChangedListener(this);
                }
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed; other actions return false so the default
                // handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!android.text.TextUtils.isEmpty(editSearch.getText().toString())) {
                        String key = editSearch.getText().toString();
                        if (!key.equals("")) {
                            if (isNumeric(key)) {
                                phone = key;
                                nickName = "";
                            } else {
                                nickName = key;
                                phone = "";
                            }
                            if (mRunnable != null) {
                                mHandler.removeCallbacks(mRunnable);
                            }
                            // The keyboard search action still waits the same 2000 ms and replaces
                            // any pending search.
                            mHandler.postDelayed(mRunnable, 2000);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Returns true when every character passes Character.isDigit, scanning from the end; an empty
     * string returns true because the loop never runs, but callers only pass non-empty keys.
     */
    private boolean isNumeric(String str) {
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * mHandler and mRunnable form the search debounce; onDestroy cancels the pending run and
     * clears both.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            doSearch();
        }
    };

    /**
     * 搜索
     */
    private void doSearch() {
        // A new search always starts from page 1 with the current phone and nickName keys and the
        // same type as the main list.
        mNextPage = 1;
        new FansService().dofans(UserManager.getuserId(), UserManager.getshopId(), PAGE_SIZE, mNextPage,mType, phone, nickName, new RxSubscriber<FansModel>(getActivity()) {
            @Override
            public void getNext(FansModel fansModels) {
                if (!isActivityAvailable()) return;
                // Only a non-empty result shows the list; otherwise the list is hidden and the
                // nothing-found tip is shown.
                if (fansModels != null && fansModels.getFansVos() != null && fansModels.getFansVos().size() > 0) {

                    nothingTip.setVisibility(View.GONE);
                    searchResultRv.setVisibility(View.VISIBLE);

                    setResultData(true, fansModels.getFansVos());

                } else {
                    searchResultRv.setVisibility(View.GONE);
                    nothingTip.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void getError(String message) {
                // This error handler checks the activity directly instead of isActivityAvailable
                // and returns if it is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }


    /**
     * 搜索加载更多
     */
    private void loadMoreResult() {
        // Continues the current search at mNextPage, which setResultData advanced after the
        // previous response.
        new FansService().dofans(UserManager.getuserId(), UserManager.getshopId(), PAGE_SIZE, mNextPage,mType, phone, nickName, new RxSubscriber<FansModel>(getActivity()) {
            @Override
            public void getNext(FansModel fansModels) {
                if (!isActivityAvailable()) return;
                setResultData(false, fansModels.getFansVos());
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }


    @OnClick(R.id.tv_search_cancel)
    public void onViewClicked() {
        // Clearing the text fires the watcher's empty branch, which also drops any pending search.
        editSearch.setText("");
        phone = "";
        nickName = "";
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        tvSearchCancel.setVisibility(View.GONE);
        searchResultRv.setVisibility(View.GONE);
        imgClearKey.setVisibility(View.GONE);
        nothingTip.setVisibility(View.GONE);
        editSearch.setCursorVisible(false);
        KeyBoardUtils.closeKeybord(editSearch, getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending callback keeps doSearch from running after the fragment is
        // destroyed.
        if (mHandler != null) {
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
                mRunnable = null;
            }
            mHandler = null;
        }
    }

    private void setResultData(boolean isRefresh, List<FansModel.FansVosBean> fansModels) {
        // The page advances on every response, even a short or empty one; e.g. after the first
        // response mNextPage is 2.
        mNextPage++;
        final int size = fansModels == null ? 0 : fansModels.size();
        if (isRefresh) {
            resultAdapter.setNewData(fansModels);
        } else {
            if (size > 0) {
                resultAdapter.addData(fansModels);
            }
        }
        // Fewer than 10 results ends paging for the search list; as in setData, a short first page
        // hides the end footer.
        if (size < PAGE_SIZE) {
            resultAdapter.loadMoreEnd(isRefresh);
        } else {
            resultAdapter.loadMoreComplete();
        }
    }
}
