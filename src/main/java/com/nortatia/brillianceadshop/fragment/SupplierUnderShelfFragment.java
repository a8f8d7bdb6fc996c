/*
 * Lists a supplier's products of one product type page by page from ProductManageService, with
 * pull-to-refresh, load-more, a detail screen per item, and batch delete or put-on-shelf of
 * checked items. A category id and a goods type, set from the goodsType argument and from
 * EventIdMsg events, are the filters each reload sends; a reload always starts at page 1 and, on
 * success, posts the count built by countMsg. initData uses the bound views, so it must run after
 * view binding. Batch mode swaps the batch button for an action bar and turns on the adapter's
 * checked state.
 */
package com.nortatia.brillianceadshop.fragment;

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

public class SupplierUnderShelfFragment extends BaseFrg {

    /**
     * View fields filled by the generated ViewBinder and set back to null by its unbind.
     */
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
    private SupplierProductMangerAdapter adapter;
    /**
     * Status of the last clicked row, passed to the detail screen.
     */
    private String goodsStatus;
    /**
     * Default product type returned by productType() and sent with every list request.
     */
    private static String PRODUCTTYPE = "2";
    private int PAGE_SIZE = 10;
    /**
     * Page that the next load-more asks for. Each reload resets it to 1, and setData advances it
     * only after a full page.
     */
    private int mNextRequestPage = 1;
    /**
     * Rows currently shown. A non-empty reload replaces it with the response list, and item clicks
     * and cancelState read it by position.
     */
    List<DistributionProductBean.TygCommodityManageExtListBean> listBean = new ArrayList<>();
    /**
     * Goods type sent with each request. It starts as "3", and initData and typed EventIdMsg
     * events overwrite it.
     */
    private String type = "3";
    /**
     * Category id from the last matching EventIdMsg. A value of 0 is sent as an empty category
     * string; any other value is sent as its decimal text.
     */
    private long id;
    /**
     * Checked items collected by adapter.addSelectItem for the pending batch delete or
     * put-on-shelf; its size appears in the confirm text.
     */
    private ArrayList<DistributionProductBean.TygCommodityManageExtListBean> selectSize;

    /**
     * Sets no arguments, yet initData reads goodsType from getArguments(), so a Bundle has to be
     * supplied with setArguments before initData runs.
     */
    public static SupplierUnderShelfFragment newInstance() {
        SupplierUnderShelfFragment fragment = new SupplierUnderShelfFragment();
        return fragment;
    }

    /**
     * Product type of this tab (PRODUCTTYPE); a subclass serving another tab returns its own.
     */
    protected String productType() {
        return PRODUCTTYPE;
    }

    /**
     * EventIdMsg type whose category id this tab takes.
     */
    protected String eventType() {
        return "1";
    }

    /**
     * Count posted after each reload: index 1, the off-shelf count.
     */
    protected EventIdCountMsg countMsg(DistributionProductBean distributionProductBean) {
        return new EventIdCountMsg(1, distributionProductBean.getUnShelfCount());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the fragment receives events from
        // creation until destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_under_shelf;
    }

    /**
     * An event with no type reloads with the stored id and goods type. A typed event always
     * replaces the goods type, but the id is taken and the list reloaded only when the event's
     * type equals eventType(). For example, a type of "2" changes the goods type silently, and the
     * next reload uses the new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hanlderEvent(EventIdMsg eventBusMsg) {
        String type = eventBusMsg.getType();
        if (type == null) {
            if (id == 0) {
                getUnderShelfList("", this.type);
            } else {
                getUnderShelfList(String.valueOf(id), this.type);
            }
        } else {
            this.type = eventBusMsg.getGoodsType();
            if (type.equals(eventType())) {
                id = eventBusMsg.getId();
                LogUtils.d("XXX", "id : " + id);
                if (id == 0) {
                    getUnderShelfList("", this.type);
                } else {
                    getUnderShelfList(String.valueOf(id), this.type);
                }
            }

        }
    }

    @Override
    public void initData() {
        // Setup runs once per fragment instance; later calls return at once because the adapter
        // already exists.
        if (adapter != null) {
            return;
        }
        supplierUnderShelfRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the goods type held at this moment; each successful reload later
        // passes the current one through setType.
        adapter = new SupplierProductMangerAdapter(R.layout.item_supplier_selling_product, listBean, type, productType());
        supplierUnderShelfRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local id is the product id sent as pId and shadows the category id field.
                int id = listBean.get(position).getShopCommodityBasicInformationId();
                goodsStatus = listBean.get(position).getGoodsStatus();
                Intent intent = new Intent(getActivity(), SupplierUnderShelfDetailActivity.class);
                intent.putExtra("goodsStatus", goodsStatus);
                intent.putExtra("goodsStatusReason", listBean.get(position).getGoodsStatusReason());
                intent.putExtra("pId", id);
                intent.putExtra("type", type);
                intent.putExtra("stockCount", listBean.get(position).getStockCount());
                intent.putExtra("skuStockCount", listBean.get(position).getSkuStockCount());
                // The result comes back to onActivityResult, which reloads on RESULT_OK.
                startActivityForResult(intent, 3276);
            }
        });

        // Pull-to-refresh reloads page 1 with the current filters. As in every reload here, an id
        // of 0 maps to an empty category string.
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
        // Load-more requests mNextRequestPage with the same filters and appends the rows through
        // setData(false, ...).
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (id == 0) {
                    loadMore("", type);
                } else {
                    loadMore(String.valueOf(id), type);
                }
            }
        }, supplierUnderShelfRv);
        // Only "3" keeps goods type 3. Any other value, including a missing key, becomes "2", and
        // then the first page loads.
        type = getArguments().getString("goodsType");
        if (type != null && type.equals("3")) {
            type = "3";
            if (id == 0) {
                getUnderShelfList("", type);
            } else {
                getUnderShelfList(String.valueOf(id), type);
            }
        } else {
            type = "2";
            if (id == 0) {
                getUnderShelfList("", type);
            } else {
                getUnderShelfList(String.valueOf(id), type);
            }
        }
    }

    /**
     * Acts only when Utils.isFastClick() returns true. Batch enters selection mode only when rows
     * exist. Cancel leaves selection mode and clears every checked flag. Delete and put-on-shelf
     * need at least one checked item (otherwise a toast is shown), then ask for confirmation.
     * Tapping the empty-state view reloads.
     */
    @OnClick({R.id.supplier_under_shelf_batch, R.id.supplier_under_shelf_cancel, R.id.supplier_under_shelf_del, R.id.supplier_under_shelf_trip, R.id.supplier_under_shelf_up_shelf})
    public void onViewClicked(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.supplier_under_shelf_batch:
                if (listBean.size() > 0) {
                    supplierUnderShelfBatch.setVisibility(View.GONE);
                    supplierUnderShelfLl.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.setChecked(true);
                    }
                } else {
                    return;
                }
                break;
            case R.id.supplier_under_shelf_cancel:
                // INVISIBLE keeps the action bar's space in the layout; the post-action reset in
                // the dialogs uses GONE instead.
                supplierUnderShelfLl.setVisibility(View.INVISIBLE);
                supplierUnderShelfBatch.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setChecked(false);
                }
                cancelState();
                break;
            case R.id.supplier_under_shelf_del:
                if (adapter != null) {
                    // selectSize must be filled before the dialog opens, because the dialog text
                    // reads its size.
                    selectSize = adapter.addSelectItem();
                    if (selectSize.size() <= 0) {
                        ToastUtils.showToast("请选择商品");
                        return;
                    }
                    normalDialogDelete();
                } else {
                    return;
                }
                break;
            case R.id.supplier_under_shelf_trip:
                if (id == 0) {
                    getUnderShelfList("", type);
                } else {
                    getUnderShelfList(String.valueOf(id), type);
                }
                break;
            case R.id.supplier_under_shelf_up_shelf:
                if (adapter != null) {
                    selectSize = adapter.addSelectItem();
                    if (selectSize.size() <= 0) {
                        ToastUtils.showToast("请选择商品");
                        return;
                    }
                    normalDialogStyleTwo();
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * Reloads from page 1. The response replaces the list and posts the off-shelf count as
     * EventIdCountMsg(1, ...) so other screens can update their counters.
     */
    public void getUnderShelfList(String category, final String goodsType) {
        // Resetting before the request makes the response page 1, so a full first page moves the
        // next load-more to page 2.
        mNextRequestPage = 1;
        final ProductManageService productManageService = new ProductManageService();
        productManageService.doGetProductList(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, productType(), category, goodsType, new RxSubscriber<DistributionProductBean>(getActivity()) {
            @Override
            public void getNext(DistributionProductBean distributionProductBean) {
                // When isActivityAvailable() is false, the callback returns before touching any
                // view or the adapter.
                if (!isActivityAvailable()) {
                    return;
                }
                if (distributionProductBean == null) {
                    return;
                }
                // A non-empty page replaces listBean with the response list and shows it. An empty
                // page clears the rows, shows the empty-state view and restores the batch button.
                if (distributionProductBean.getTygCommodityManageExtList().size() > 0) {
                    listBean.clear();
                    listBean = distributionProductBean.getTygCommodityManageExtList();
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
                // Runs for both empty and non-empty results: load-more is re-enabled, the spinner
                // stops, and the count from countMsg is posted.
                adapter.setEnableLoadMore(true);
                supplierUnderShelfRefresh.setRefreshing(false);
                EventIdCountMsg msg = countMsg(distributionProductBean);
                EventBus.getDefault().post(msg);
                if (adapter != null) {
                    // type here is the fragment field, not the goodsType parameter, so the adapter
                    // follows the latest goods type.
                    adapter.setType(type);
                }

            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                // On failure the message goes to UserLoginManager and the spinner stops, while the
                // rows already shown stay.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                adapter.setEnableLoadMore(true);
                supplierUnderShelfRefresh.setRefreshing(false);

            }
        });
    }

    /**
     * Requests mNextRequestPage without resetting it. The page advances only in setData after a
     * full page, so after a failure the next load-more asks for the same page again.
     */
    private void loadMore(String category, String goodsType) {
        final ProductManageService productManageService = new ProductManageService();
        productManageService.doGetProductList(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, productType(), category, goodsType, new RxSubscriber<DistributionProductBean>(getActivity()) {
            @Override
            public void getNext(DistributionProductBean distributionProductBean) {
                if (!isActivityAvailable()) {
                    return;
                }
                setData(false, distributionProductBean.getTygCommodityManageExtList());
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                adapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * Shows or appends one page and settles paging. A null list counts as size 0, and on refresh
     * it shows the empty-state view and returns before touching the adapter. Example with
     * PAGE_SIZE 10: a refresh of 10 rows calls loadMoreComplete and moves to page 2, and a later
     * page of 4 rows calls loadMoreEnd and leaves the page at 2.
     */
    private void setData(boolean isRefresh, List<DistributionProductBean.TygCommodityManageExtListBean> tygCommodityManageExtList) {
        int size = tygCommodityManageExtList == null ? 0 : tygCommodityManageExtList.size();
        if (isRefresh && (tygCommodityManageExtList == null || tygCommodityManageExtList.size() <= 0)) {
            supplierUnderShelfRefresh.setVisibility(View.GONE);
            supplierUnderShelfRv.setVisibility(View.GONE);
            supplierUnderShelfTrip.setVisibility(View.VISIBLE);
            return;
        }
        if (isRefresh) {
            supplierUnderShelfRefresh.setVisibility(View.VISIBLE);
            supplierUnderShelfRv.setVisibility(View.VISIBLE);
            supplierUnderShelfTrip.setVisibility(View.GONE);
            adapter.setNewData(tygCommodityManageExtList);
        } else {
            adapter.addData(tygCommodityManageExtList);
        }
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
            mNextRequestPage++;
        }

    }

    /**
     * The text carries the count of selected items. Confirm starts adapter.doDel and dismisses the
     * dialog straight away. The callback acts only when adapter.doSuccess is 0: it resets batch
     * mode, reloads and calls postHandler on the host, which must be a
     * SupplierProductMangerActivity or the cast throws.
     */
    private void normalDialogDelete() {
        String s = "确定要删除这" + selectSize.size() + "件商品吗？" + " \n 删除后如需上架，需重新添加商品";
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, s);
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
                                if (adapter.doSuccess == 0) {
                                    supplierUnderShelfBatch.setVisibility(View.VISIBLE);
                                    supplierUnderShelfLl.setVisibility(View.GONE);
                                    adapter.setChecked(false);
                                    cancelState();
                                    if (id == 0) {
                                        getUnderShelfList("", type);
                                    } else {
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
     * Same flow as normalDialogDelete, but with adapter.doUpShelf. Afterwards it also sets list or
     * empty-state visibility from listBean as it stands when the callback runs.
     */
    private void normalDialogStyleTwo() {
        String s = "确定要上架这" + selectSize.size() + "件商品吗？";
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, s);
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
                                if (adapter.doSuccess == 0) {
                                    supplierUnderShelfBatch.setVisibility(View.VISIBLE);
                                    supplierUnderShelfLl.setVisibility(View.GONE);
                                    adapter.setChecked(false);
                                    cancelState();
                                    if (id == 0) {
                                        getUnderShelfList("", type);
                                    } else {
                                        getUnderShelfList(String.valueOf(id), type);
                                    }
                                    ((SupplierProductMangerActivity) getActivity()).postHandler();
                                    if (listBean != null && listBean.size() > 0) {
                                        supplierUnderShelfRefresh.setVisibility(View.VISIBLE);
                                        supplierUnderShelfRv.setVisibility(View.VISIBLE);
                                        supplierUnderShelfTrip.setVisibility(View.GONE);
                                    } else {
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
     * Clears the checked flag on every row of listBean, then redraws all rows so no check mark
     * remains.
     */
    private void cancelState() {
        for (int i = 0; i < listBean.size(); i++) {
            listBean.get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Any RESULT_OK, whatever the request code, reloads with the current filters and notifies the
     * host activity through postHandler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (id == 0) {
                getUnderShelfList("", type);
            } else {
                getUnderShelfList(String.valueOf(id), type);
            }
            ((SupplierProductMangerActivity) getActivity()).postHandler();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
