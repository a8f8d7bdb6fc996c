/*
 * Shows one shop's group-buy goods as a paged, swipe-refreshable list for one page type taken from
 * the "page" argument: 0 on shelf and not sold out, 1 off shelf, 2 on shelf and sold out.
 * refreshData and getSellingList build each query from the shared currentPage, id (category) and
 * pageNum; swipe, category events and successful delete or shelf changes reset pageNum to 0 first,
 * while load-more keeps the pageNum returned by setListData. A manage mode lets the user tick
 * rows, and the tool buttons send the ticked product ids as JSON after a confirm dialog. EventBus
 * registration spans onCreate to onDestroy, so category events reach the fragment only in that
 * window.
 */
package com.nortatia.brillianceadshop.fragment.ptfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.pingtuan.PtGoodsDetailsActivity;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtGoodsListAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.ptbean.PtGoodsBean;
import com.nortatia.brillianceadshop.bean.ptbean.UserLevelMsg;
import com.nortatia.brillianceadshop.model.msg.EventIdMsg;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.google.gson.Gson;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment representing a list of Items.
 * <p/>
 */
public class PtSellingProductFragment extends BaseFrg {
    private static final String TAG = "在售商品fragmeng";

    @Bind(R.id.supplier_selling_rv)
    RecyclerView supplierSellingRv;
    @Bind(R.id.pt_tv_goodsmanager_manage)
    TextView ptTvGoodsmanagerManage;//管理
    @Bind(R.id.pt_ll_goodsmanager_tool)
    LinearLayout supplierSellingLl;
    @Bind(R.id.supplier_selling_refresh)
    SwipeRefreshLayout supplierSellingRefresh;
    @Bind(R.id.supplier_selling_trip)
    RelativeLayout supplierSellingTrip;
    @Bind(R.id.pt_tv_goodsmanager_cancel)
    TextView ptTvGoodsmanagerCancel;
    @Bind(R.id.pt_tv_goodsmanager_detele)
    TextView ptTvGoodsmanagerDetele;
    @Bind(R.id.pt_tv_goodsmanager_shelves)
    TextView ptTvGoodsmanagerShelves;
    private PtGoodsListAdapter adapter;
    private int PAGE_SIZE = 10;
    /**
     * Page index sent as pageNum, 0 being the first page. It is reset to 0 before a full reload
     * and replaced by setListData's return value after each successful load, so load-more asks for
     * whatever page that value names.
     */
    private int pageNum = 0;
    /**
     * Passed to the adapter as its starting data; each successful response is then assigned here.
     */
    List<PtGoodsBean> listBeans = new ArrayList<>();
    /**
     * Category filter; 0 means none. Set by the category picked in the host (hanlderEvent).
     */
    private long id = 0;
    /**
     * Page type from the "page" argument; it picks the query filters in getSellingList and is
     * matched against an event's type so only the fragment for that page reacts.
     */
    private int currentPage = 0;

    /**
     * Buffer that getSelectList clears and refills on every call.
     */
    private ArrayList<String> selectId = new ArrayList<>();

    /**
     * The page value selects the query filters and the tool bar set-up in initData; for example
     * newInstance(1) gives the off-shelf list with the delete button hidden.
     */
    public static PtSellingProductFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        PtSellingProductFragment fragment = new PtSellingProductFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pt_goodsmanager;
    }

    /**
     * Runs on the main thread, so it may touch views and start requests directly. Example: with
     * currentPage 2 only a message whose type is "2" is applied; any other type is ignored by this
     * instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hanlderEvent(EventIdMsg msg) {
        long id = msg.getId();
        String type = msg.getType();
        if (("" + currentPage).equals(type)) {
            // The filter stays for later refreshes and load-more; the filtered list starts at
            // the first page. An id of 0 means no category filter (refreshData sends no
            // categoryId then).
            this.id = id;
            pageNum = 0;
            refreshData();
        }
    }

    @Override
    public void initData() {
        // Without arguments currentPage stays 0, the on-sale list.
        if (getArguments() != null) {
            currentPage = getArguments().getInt("page");
        }
        // Only page 1 changes the tool bar: delete is hidden and the shelves button gets new text;
        // pages 0 and 2 keep the layout's defaults.
        switch (currentPage) {
            case 1:
                ptTvGoodsmanagerDetele.setVisibility(View.GONE);
                ptTvGoodsmanagerShelves.setText("上架商品");
                break;

        }

        // Once the adapter exists, the listeners and the first load below are skipped, so they are
        // set up once per instance; the page set-up above still runs on every call.
        if (adapter != null) return;
        supplierSellingRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PtGoodsListAdapter(R.layout.item_ptgoodsmanagerxml, listBeans);
        supplierSellingRv.setAdapter(adapter);
        // Only the share icon of a row reacts, and only when Utils.isFastClick() returns true; it
        // then fetches the user's level before sharing that row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_img_pt_deleteGoods_share) {
                if (!Utils.isFastClick()) {
                    return;
                }
                PtGoodsBean ptGoodsBean = (PtGoodsBean) adapter.getData().get(position);

                initUserData(ptGoodsBean);

            }
        });

        // Opens the goods details for the tapped row, passing its fields as extras; type is always
        // "2" and flog is the row's on-shelf value turned into a string.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<PtGoodsBean> data = adapter.getData();


            Intent it = new Intent(PtSellingProductFragment.this.getActivity(), PtGoodsDetailsActivity.class);
            it.putExtra("productId", data.get(position).getProductId());
            it.putExtra("productName", data.get(position).getProductName());
            it.putExtra("CategoryName", data.get(position).getCategoryName());
            it.putExtra("productImg", data.get(position).getProductPicture());
            it.putExtra("checkStatus", data.get(position).getCheckStatus());
            it.putExtra("kucun", data.get(position).getStockCount());
            it.putExtra("type", "2");
            it.putExtra("flog", data.get(position).getProductIsOnShelf() + "");
            startActivity(it);

        });

        // Pull-to-refresh restarts at page 0 with the current category.
        supplierSellingRefresh.setOnRefreshListener(() -> {
            pageNum = 0;
            refreshData();
        });
        // Load-more does not reset pageNum, so it requests the page number stored by the last
        // successful load.
        adapter.setOnLoadMoreListener(() -> refreshData(), supplierSellingRv);
        refreshData();
    }

    /**
     * Category id 0 becomes an empty cateId, which getSellingList leaves out of the query.
     */
    private void refreshData() {
        if (id == 0) {
            getSellingList("", currentPage);
        } else {
            getSellingList(String.valueOf(id), currentPage);
        }
    }

    /**
     * Builds the query from the page type, category and shared pageNum. Example: proType 2, cateId
     * "37", pageNum 0 sends pageNum "0", pageSize "10", the shop id, isOnShelf "1", categoryId
     * "37" and sellOut "1"; proType 1 sends isOnShelf "0" and no sellOut; a proType outside 0 to 2
     * sends an empty isOnShelf and no sellOut.
     */
    public void getSellingList(String cateId, int proType) {
        //1为仓库中商品  0为在售
        String onshelf = "";
        String sellOut = "";
        switch (proType) {
            case 0:
                onshelf = "1";
                sellOut = "0";
                break;
            case 1:
                onshelf = "0";
                break;
            case 2:
                onshelf = "1";
                sellOut = "1";
                break;

        }

        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", PAGE_SIZE + "");
        map.put("shopId", UserManager.getshopId() + "");
        map.put("isOnShelf", onshelf);

        if (!TextUtils.isEmpty(cateId)) {
            map.put("categoryId", cateId);
        }
        if (!TextUtils.isEmpty(sellOut)) {
            map.put("sellOut", sellOut);
        }
        new PtAllService().getGoodsDataManager(map, new RxSubscriber<List<PtGoodsBean>>(getContext()) {
            @Override
            public void getNext(List<PtGoodsBean> ptGoodsBeans) {
                // A response that arrives after the activity is gone or finishing is dropped, so
                // no view is touched then; each callback in this class starts with the same check.
                if (getActivity() == null || getActivity().isFinishing()) return;
                // After this assignment listBeans is the last page received, not every row the
                // adapter shows.
                listBeans = ptGoodsBeans;
                // setListData receives the page just fetched along with the adapter, the refresh
                // layout and supplierSellingTrip, and its result becomes the pageNum used by the
                // next load-more.
                pageNum = setListData(0, listBeans, adapter, pageNum, supplierSellingRefresh, supplierSellingTrip);

            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                // After the error is reported, load-more is re-enabled and the spinner stopped;
                // pageNum is left unchanged, so a later load-more asks for the same page again.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

                /*设置是否可以上拉刷新*/
                adapter.setEnableLoadMore(true);
                supplierSellingRefresh.setRefreshing(false);

            }
        });
    }

    /**
     * 删除确认对话框
     */
    private void normalDialogDelete() {

        // getSelectList rescans the adapter here and again on confirm, so the count shown and the
        // ids sent come from separate scans.
        final String content = "确定要删除这" + getSelectList().size() + "件商品吗？ \n 删除后如需上架，需重新添加商品";
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, content);
        dialog.show();
        // The first listener only dismisses; the second sends the selected ids as a JSON array of
        // strings, for example ["12","15"], then dismisses.
        dialog.setOnBtnClickL(
                dialog::dismiss,
                () -> {
                    // 删除
                    ptGoodsDelete(new Gson().toJson(getSelectList()));
                    dialog.dismiss();

                });
    }

    /**
     * 上架/下架确认对话框
     *
     * @param flag 0 表示下架  1标识上架
     */
    private void normalDialogStyleTwo(int flag) {
        String content;

        // Any flag other than 0 is handled as putting goods on shelf.
        if (flag == 0) {
            content = "确定要下架这" + getSelectList().size() + "件商品吗？";
        } else {
            content = "确定要上架这" + getSelectList().size() + "件商品吗？";
        }
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, content);
        dialog.show();
        dialog.setOnBtnClickL(
                dialog::dismiss,
                () -> {
                    // 下架

                    if (flag == 0) {
                        ptGoodsDownShelves(new Gson().toJson(getSelectList()));
                    } else {
                        //上架
                        ptGoodsPutAway(new Gson().toJson(getSelectList()));
                    }

                    dialog.dismiss();
                });
    }

    /**
     * 取消所有选择
     */
    private void cancelState() {
        // Clears every row's selection flag, then redraws the whole list so all ticks disappear.
        List<PtGoodsBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.pt_tv_goodsmanager_manage, R.id.pt_tv_goodsmanager_cancel, R.id.pt_tv_goodsmanager_detele, R.id.pt_tv_goodsmanager_shelves})
    public void onViewClicked(View view) {
        // All four buttons share this check, so a click is handled only when Utils.isFastClick()
        // returns true.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Manage and cancel swap the manage label for the tool bar and back; cancel also
            // clears all selections so they don't carry into the next manage session.
            case R.id.pt_tv_goodsmanager_manage:
                ptTvGoodsmanagerManage.setVisibility(View.GONE);
                supplierSellingLl.setVisibility(View.VISIBLE);
                break;
            case R.id.pt_tv_goodsmanager_cancel:
                ptTvGoodsmanagerManage.setVisibility(View.VISIBLE);
                supplierSellingLl.setVisibility(View.GONE);
                cancelState();
                break;
            case R.id.pt_tv_goodsmanager_detele:

                // Delete and shelf actions need at least one selected row; otherwise a toast is
                // shown and no dialog opens.
                if (getSelectList().size() == 0) {
                    ToastUtils.showToast("请先选择商品");
                    return;
                }

                normalDialogDelete();
                break;
            case R.id.pt_tv_goodsmanager_shelves:

                if (getSelectList().size() == 0) {
                    ToastUtils.showToast("请先选择商品");
                    return;
                }
                // Pages 0 and 2 list goods on shelf (on sale, sold out), so the shelf button takes
                // them off sale there; page 1 (off shelf) puts them on sale.
                if (currentPage != 1) {
                    normalDialogStyleTwo(0);
                } else {
                    normalDialogStyleTwo(1);
                }
                break;
        }
    }


    /**
     * 获取选择的集合
     */
    private ArrayList<String> getSelectList() {

        // Clearing first drops ids from an earlier call; the same list object is returned each
        // time, so a result held by a caller changes when this runs again.
        selectId.clear();

        // Scans every row the adapter holds, not only the last page received, and keeps the
        // selected rows' product ids in list order.
        List<PtGoodsBean> data = adapter.getData();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                selectId.add(data.get(i).getProductId());
            }
        }
        return selectId;
    }

    /**
     * 删除商品 productId
     */
    private void ptGoodsDelete(String deteleList) {
        // On success the list reloads from page 0 so deleted goods disappear; on error pageNum and
        // the list stay as they were.
        new PtAllService().ptGoodsDelete(deteleList, new RxSubscriber<String>(getContext()) {
            @Override
            public void getNext(String s) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                pageNum = 0;
                refreshData();

            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });

    }

    /**
     * 上架商品
     */
    private void ptGoodsPutAway(String productId) {
        // Same success path as delete: reload from page 0 with the current category.
        new PtAllService().ptGoodsPutAway(productId, new RxSubscriber<String>(getContext()) {
            @Override
            public void getNext(String s) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                pageNum = 0;
                refreshData();

            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });

    }

    /**
     * 下架商品
     */
    private void ptGoodsDownShelves(String productId) {
        new PtAllService().ptGoodsDownShelves(productId, new RxSubscriber<String>(getContext()) {
            @Override
            public void getNext(String s) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                // Reloads from the first page, with the current category, after goods are taken
                // off shelf.
                pageNum = 0;
                refreshData();
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });
    }


    /**
     * 微商身份分享
     */
    private void initUserData(PtGoodsBean ptGoodsBean) {
        // Fetches the current user's level; level 1 or above opens a share sheet built from the
        // row's activity name, product name, prices and picture, with the user's shop id passed
        // alongside the download link; lower levels only get a toast.
        new PtAllService().getUerLevelMsg(new RxSubscriber<UserLevelMsg>(getContext()) {
            @Override
            public void getNext(UserLevelMsg userbean) {

                if (getActivity() == null || getActivity().isFinishing()) return;
                if (userbean.getUserLevel() >= 1) {
                    // mContext is inherited from BaseFrg; both prices pass through
                    // MathUtils.formatDoubleUp and are joined into the text one line each after
                    // the product name.
                    new ShareBottomDialog(getActivity(), HttpConfig.SHAREAPI + "FenXiaoDian/html/Download.html?shopid=", userbean.getShopId(),
                            "尚天易购拼团" + ptGoodsBean.getActivityName(), ptGoodsBean.getProductName() + "\n零售价"
                            + mContext.getString(R.string.rmb) +
                            MathUtils.formatDoubleUp(ptGoodsBean.getSinglePrice()) + "\n" +
                            "拼团价" + mContext.getString(R.string.rmb) +
                            MathUtils.formatDoubleUp(ptGoodsBean.getGroupPrice()), ptGoodsBean.getProductPicture(), true).show();
                } else {
                    ToastUtils.showToast("您还不是微商");
                }


            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);


            }
        });
    }

}
