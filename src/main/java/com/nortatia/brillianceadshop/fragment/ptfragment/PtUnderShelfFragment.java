/*
 * Shows a paged list of a shop's off-shelf products with pull-to-refresh, load-more, a batch mode
 * for deleting or shelving checked items, and an empty-state view that reloads on tap. Every full
 * reload goes through getUnderShelfList, which resets paging to page 1, while loadMore fetches the
 * next page. Both hand their results to setData, which feeds the adapter and advances the page
 * counter. The category id and goods type are shared state, set from arguments, EventBus messages
 * and the detail screen, and every reload reads them. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.nortatia.brillianceadshop.fragment.ptfragment;

import android.app.Activity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.SupplierProductMangerActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.SupplierUnderShelfDetailActivity;
import com.nortatia.brillianceadshop.adapter.SupplierProductMangerAdapter;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.model.msg.EventIdCountMsg;
import com.nortatia.brillianceadshop.model.msg.EventIdMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PtUnderShelfFragment extends BaseFrg {

    @Bind(R.id.supplier_under_shelf_rv)
    RecyclerView supplierUnderShelfRv;
    @Bind(R.id.supplier_under_shelf_batch)
    TextView supplierUnderShelfBatch;
    @Bind(R.id.supplier_under_shelf_ll)
    LinearLayout supplierUnderShelfLl;
    @Bind(R.id.supplier_under_shelf_refresh)
    SwipeRefreshLayout supplierUnderShelfRefresh;
    @Bind(R.id.supplier_under_shelf_trip)
    RelativeLayout supplierUnderShelfTrip;

    /**
     * Page size sent with each request and the threshold setData uses to decide whether more pages
     * exist; mNextRequestPage is the 1-based page the next loadMore asks for.
     */
    private int PAGE_SIZE = 10;
    private int mNextRequestPage = 1;
    private SupplierProductMangerAdapter adapter;
    /**
     * Constant sent as the product-type argument of every list request and passed to the adapter;
     * it is separate from the mutable type field.
     */
    private static String PRODUCTTYPE = "2";
    /**
     * Items backing the current first page. Item clicks, the batch-mode check and cancelState all
     * read it, and a non-empty first-page response replaces it with the response list.
     */
    List<DistributionProductBean.TygCommodityManageExtListBean> listBean = new ArrayList<>();

    public static PtUnderShelfFragment newInstance() {
        return new PtUnderShelfFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_under_shelf;
    }

    /**
     * Category filter: 0 means none and is sent as an empty category id, and any other value is
     * sent as its decimal string. type is the goods type passed with each request; it starts as
     * "3" and initData overwrites it from the arguments.
     */
    private long id;
    private String type = "3";

    /**
     * Handles EventIdMsg on the main thread. A non-null message type always copies the goods type
     * into type, but only type "1" also stores the id and reloads; any other non-null type changes
     * type without reloading. A null message type reloads with the id and type already held, so id
     * 0 gives getUnderShelfList("", type).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hanlderEvent(EventIdMsg idMsg) {
        String mtype = idMsg.getType();
        if (mtype != null) {
            type = idMsg.getGoodsType();
            if (mtype.equals("1")) {
                id = idMsg.getId();
                LogUtils.d("XXX", "id : " + id);
                if (id == 0) {
                    getUnderShelfList("", type);
                } else {
                    getUnderShelfList(String.valueOf(id), type);
                }
            }
        } else {
            if (id == 0) {
                getUnderShelfList("", type);
            } else {
                getUnderShelfList(String.valueOf(id), type);
            }
        }
    }

    /**
     * Setup runs only once: a later call finds the adapter already built and returns. The adapter
     * is built with the field's initial type and is given the current type again after each
     * first-page load.
     */
    @Override
    public void initData() {
        if (adapter != null) {
            return;
        }
        supplierUnderShelfRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SupplierProductMangerAdapter(R.layout.item_supplier_selling_product,listBean,type, PRODUCTTYPE);
        supplierUnderShelfRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the detail screen for the tapped row with its status, reason, id, goods
                // type and stock counts. A RESULT_OK reply comes back through onActivityResult,
                // which reloads.
                int id = listBean.get(position).getShopCommodityBasicInformationId();
                goodsStatus = listBean.get(position).getGoodsStatus();
                Intent intent = new Intent(getActivity(), SupplierUnderShelfDetailActivity.class);
                intent.putExtra("goodsStatus",goodsStatus);
                intent.putExtra("goodsStatusReason", listBean.get(position).getGoodsStatusReason());
                intent.putExtra("pId",id);
                //商品类型传递
                intent.putExtra("type",type);
                intent.putExtra("stockCount",listBean.get(position).getStockCount());
                intent.putExtra("skuStockCount",listBean.get(position).getSkuStockCount());
                startActivityForResult(intent,3276);
            }
        });
        supplierUnderShelfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (id == 0) {
                    getUnderShelfList("", type);
                } else {
                    getUnderShelfList(String.valueOf(id), type);
                }
            }
        });
        // Load-more keeps the category and type of the last full load and starts from the page
        // setData advanced to.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (id==0) {
                    loadMore("", type);
                } else {
                    loadMore(String.valueOf(id), type);
                }
            }
        }, supplierUnderShelfRv);

        // Needs an arguments Bundle, because getArguments() is dereferenced; newInstance sets
        // none, so the caller must add one. Any goodsType other than "3", null included, falls
        // back to "2", and the first page is then requested with that value.
        type = getArguments().getString("goodsType");
        if (type!=null && type.equals("3")){
            type = "3";
            if (id == 0) {
                getUnderShelfList("", "3");
            }else {
                getUnderShelfList(String.valueOf(id), "3");
            }
        }else {
            type = "2";
            if (id == 0) {
                getUnderShelfList("", "2");
            }else {
                getUnderShelfList(String.valueOf(id), "2");
            }
        }

    }

    /**
     * goodsStatus holds the status of the last tapped row. selectSize holds the items checked when
     * delete or put-on-shelf was pressed and supplies the count shown in the confirmation dialogs.
     */
    private String goodsStatus;
    private ArrayList<DistributionProductBean.TygCommodityManageExtListBean> selectSize;

    @OnClick({R.id.supplier_under_shelf_batch, R.id.supplier_under_shelf_cancel, R.id.supplier_under_shelf_del, R.id.supplier_under_shelf_trip, R.id.supplier_under_shelf_up_shelf})
    public void onViewClicked(View view) {
        // Returns early unless Utils.isFastClick() reports true; this check sits on top of the
        // per-view debouncing the binder already applies.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.supplier_under_shelf_batch:
                // Batch mode opens only when the list has items; it swaps the batch button for the
                // action bar and turns on the adapter's check boxes.
                if (listBean.size() > 0) {
                    supplierUnderShelfBatch.setVisibility(View.GONE);
                    supplierUnderShelfLl.setVisibility(View.VISIBLE);
                    if (adapter!=null){
                        adapter.setChecked(true);
                    }
                } else {
                    return;
                }
                break;
            case R.id.supplier_under_shelf_cancel:
                // INVISIBLE keeps the action bar's space in the layout, unlike the GONE used after
                // a successful delete or put-on-shelf; cancelState then unchecks every item.
                supplierUnderShelfLl.setVisibility(View.INVISIBLE);
                supplierUnderShelfBatch.setVisibility(View.VISIBLE);
                if (adapter!=null){
                    adapter.setChecked(false);
                }
                cancelState();
                break;
            case R.id.supplier_under_shelf_del:
                if (adapter!=null){
                    // Collects the checked items from the adapter; with none checked, a toast is
                    // shown and no dialog opens.
                    selectSize = adapter.addSelectItem();
                    if (selectSize.size() <= 0) {
                        ToastUtils.showToast("请选择商品");
                        return;
                    }
                    normalDialogDelete();
                }

                break;

            // The empty-state view doubles as a retry: tapping it reloads the first page.
            case R.id.supplier_under_shelf_trip:
                if (id==0){
                    getUnderShelfList("", type);
                }else {
                    getUnderShelfList(String.valueOf(id), type);
                }

                break;
            case R.id.supplier_under_shelf_up_shelf:
                if (adapter!=null){
                    selectSize = adapter.addSelectItem();
                    if (selectSize.size() <= 0) {
                        ToastUtils.showToast("请选择商品");
                        return;
                    }
                    normalDialogStyleTwo();
                }

                break;
        }
    }


    /**
     * Reloads from page 1 for the given category id and goods type. A non-empty result replaces
     * listBean and goes through setData, while an empty one clears the list, shows the empty-state
     * view and leaves batch mode. Both branches re-enable load-more and stop the refresh spinner.
     */
    public void getUnderShelfList(String cateId, String proType) {
        mNextRequestPage = 1;
        new ProductManageService().doGetProductList(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, PRODUCTTYPE, cateId, proType, new RxSubscriber<DistributionProductBean>(getActivity()) {
            @Override
            public void getNext(DistributionProductBean bean) {
                // Responses that arrive while isActivityAvailable() is false are dropped before
                // any view is touched.
                if (!isActivityAvailable()) return;
                if (bean == null) return;

                if (bean.getTygCommodityManageExtList().size() > 0) {
                    listBean.clear();
                    listBean = bean.getTygCommodityManageExtList();
                    setData(true, listBean);
                    supplierUnderShelfRefresh.setVisibility(View.VISIBLE);
                    supplierUnderShelfRv.setVisibility(View.VISIBLE);
                    supplierUnderShelfTrip.setVisibility(View.GONE);
                } else {
                    listBean.clear();
                    supplierUnderShelfRefresh.setVisibility(View.GONE);
                    supplierUnderShelfRv.setVisibility(View.GONE);
                    supplierUnderShelfTrip.setVisibility(View.VISIBLE);
                    supplierUnderShelfLl.setVisibility(View.INVISIBLE);
                    supplierUnderShelfBatch.setVisibility(View.VISIBLE);
                }
                adapter.setEnableLoadMore(true);
                supplierUnderShelfRefresh.setRefreshing(false);
                // Posts the off-shelf count from every first-page response, empty or not, tagged 1,
                // so subscribers see the count refresh together with this list.
                EventIdCountMsg countMsg = new EventIdCountMsg(1, bean.getUnShelfCount());
                EventBus.getDefault().post(countMsg);

                if (adapter!=null){
                    adapter.setType(type);
                }

            }

            // On failure the error text goes to UserLoginManager, and load-more and the spinner
            // are reset so the user can pull to refresh again.
            @Override
            public void getError(String msg) {
                if (!isActivityAvailable()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), msg);
                adapter.setEnableLoadMore(true);
                supplierUnderShelfRefresh.setRefreshing(false);

            }
        });
    }

    /**
     * Fetches page mNextRequestPage without resetting it and appends the result through
     * setData(false, ...).
     */
    private void loadMore(String cateId, String proType) {
        new ProductManageService().doGetProductList(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, PRODUCTTYPE, cateId, proType, new RxSubscriber<DistributionProductBean>(getActivity()) {
            @Override
            public void getNext(DistributionProductBean bean) {
                if (!isActivityAvailable()) return;
                setData(false, bean.getTygCommodityManageExtList());

            }

            @Override
            public void getError(String msg) {
                if (!isActivityAvailable()) return;
                // Puts the load-more footer into its failed state; the page counter is unchanged,
                // so a retry asks for the same page.
                adapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), msg);
            }
        });
    }


    /**
     * A refresh with no items shows the empty-state view and returns before paging is touched.
     * Otherwise a refresh replaces the adapter data and a load-more appends to it, and the size
     * decides paging. With PAGE_SIZE 10, a page of 10 calls loadMoreComplete and moves
     * mNextRequestPage from 1 to 2, while a page of 4 calls loadMoreEnd and leaves the counter
     * unchanged.
     */
    private void setData(boolean isRefresh, List<DistributionProductBean.TygCommodityManageExtListBean> newData) {
        int size = newData == null ? 0 : newData.size();
        if (isRefresh && (newData == null || newData.size() <= 0)) {
            supplierUnderShelfRefresh.setVisibility(View.GONE);
            supplierUnderShelfRv.setVisibility(View.GONE);
            supplierUnderShelfTrip.setVisibility(View.VISIBLE);
            return;
        } else if (isRefresh) {
            supplierUnderShelfRefresh.setVisibility(View.VISIBLE);
            supplierUnderShelfRv.setVisibility(View.VISIBLE);
            supplierUnderShelfTrip.setVisibility(View.GONE);
            adapter.setNewData(newData);
        } else {
            adapter.addData(newData);
        }

        if (size < PAGE_SIZE) {
            // The argument is isRefresh, so a short first page hides the end-of-list footer while
            // a short later page shows it.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
            mNextRequestPage++;
        }
    }

    /**
     * The first button only dismisses the dialog. The second starts adapter.doDel and dismisses at
     * once, without waiting for the callback. When the callback sees doSuccess 0, it leaves batch
     * mode, unchecks the items, reloads the first page and calls postHandler on the host, which
     * must be a SupplierProductMangerActivity for the cast to hold.
     */
    private void normalDialogDelete() {
        String content = "确定要删除这" + selectSize.size() + "件商品吗？" + " \n " + "删除后如需上架，需重新添加商品";
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, content);
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        adapter.doDel(new SupplierProductMangerAdapter.UpdateView() {
                            @Override
                            public void onUpdate() {
                                if (adapter.doSuccess==0){
                                    supplierUnderShelfBatch.setVisibility(View.VISIBLE);
                                    supplierUnderShelfLl.setVisibility(View.GONE);
                                    cancelState();
                                    if (id==0){
                                        getUnderShelfList("", type);
                                    }else {
                                        getUnderShelfList(String.valueOf(id), type);
                                    }
                                    ((SupplierProductMangerActivity) getActivity()).postHandler();
                                }

                            }
                        });

                        dialog.dismiss();
                    }
                });
    }

    /**
     * Follows the same flow as normalDialogDelete but runs adapter.doUpShelf, and on doSuccess 0
     * it also turns off the adapter's check boxes before reloading.
     */
    private void normalDialogStyleTwo() {
        String content = "确定要上架这" + selectSize.size() + "件商品吗？";
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, content);
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        adapter.doUpShelf(new SupplierProductMangerAdapter.UpdateView() {
                            @Override
                            public void onUpdate() {
                                if (adapter.doSuccess==0){
                                    supplierUnderShelfBatch.setVisibility(View.VISIBLE);
                                    supplierUnderShelfLl.setVisibility(View.GONE);
                                    adapter.setChecked(false);
                                    cancelState();
                                    if (id==0){
                                        getUnderShelfList("", type);
                                    }else {
                                        getUnderShelfList(String.valueOf(id), type);
                                    }
                                    ((SupplierProductMangerActivity) getActivity()).postHandler();
                                    // Sets visibility from listBean as it stands when this
                                    // callback runs; the reload's getNext sets visibility again
                                    // when its response arrives.
                                    if (listBean!=null&&listBean.size()>0){
                                        supplierUnderShelfRefresh.setVisibility(View.VISIBLE);
                                        supplierUnderShelfRv.setVisibility(View.VISIBLE);
                                        supplierUnderShelfTrip.setVisibility(View.GONE);

                                    }else {
                                        supplierUnderShelfRefresh.setVisibility(View.GONE);
                                        supplierUnderShelfRv.setVisibility(View.GONE);
                                        supplierUnderShelfTrip.setVisibility(View.VISIBLE);
                                    }

                                }

                            }
                        });

                        dialog.dismiss();
                    }
                });
    }

    /**
     * Unchecks every item in listBean and redraws the whole adapter so the check boxes show the
     * change.
     */
    private void cancelState() {
        for (int i = 0; i < listBean.size(); i++) {
            listBean.get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code returning RESULT_OK triggers a first-page reload and postHandler on the
        // host, not only the detail screen's 3276.
        if (resultCode == Activity.RESULT_OK) {
            if (id == 0) {
                getUnderShelfList("", type);
            } else {
                getUnderShelfList(String.valueOf(id), type);
            }
            ((SupplierProductMangerActivity) getActivity()).postHandler();
        }
    }

    /**
     * Unregisters from EventBus to match the registration in onCreate, so no message reaches the
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
