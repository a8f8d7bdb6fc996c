/*
 * Shows a paged list of a supplier's on-sale products with pull-to-refresh, load-more and a batch
 * mode for taking products off the shelf, deleting them or setting SKU discounts. Data comes from
 * ProductManageService.doGetProductList: getSellingList fetches the first page and loadMore
 * fetches the next ones, and both hand the results to setData and the
 * SupplierProductMangerAdapter. The category field `id` and the goods-type string `type` choose
 * what each request fetches. EventBus messages trigger reloads (EventIdMsg) and discount updates
 * (BatchSetMsg), and each first-page result posts EventIdCountMsg with the on-sale count. Batch
 * buttons store the adapter's selected items in selectSize, which the confirmation dialogs and the
 * discount handler read afterwards.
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
import com.nortatia.brillianceadshop.activity.home.commoditymanage.SupplierProductDetailActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.SupplierProductMangerActivity;
import com.nortatia.brillianceadshop.adapter.SupplierProductMangerAdapter;
import com.nortatia.brillianceadshop.api.body.SkuDiscountBody;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.model.msg.BatchSetMsg;
import com.nortatia.brillianceadshop.model.msg.EventIdCountMsg;
import com.nortatia.brillianceadshop.model.msg.EventIdMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.proxydialog.GiveIntegralDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplierSellingProductFragment extends BaseFrg {
    @Bind(R.id.supplier_selling_rv)
    RecyclerView supplierSellingRv;
    @Bind(R.id.supplier_selling_ll)
    LinearLayout supplierSellingLl;
    @Bind(R.id.supplier_selling_refresh)
    SwipeRefreshLayout supplierSellingRefresh;
    @Bind(R.id.supplier_selling_self_operate_ll)
    LinearLayout supplierSellingSelfOperateLl;
    @Bind(R.id.supplier_selling_batch)
    TextView supplierSellingBatch;
    @Bind(R.id.supplier_selling_trip)
    RelativeLayout supplierSellingTrip;
    /**
     * Items requested per page; setData compares each returned page's size with it to decide
     * whether further pages exist.
     */
    private int PAGE_SIZE = 10;
    /**
     * Page number sent with each request, starting at 1. getSellingList resets it to 1 and setData
     * adds one after every full page. Example: page 1 returns 10 items, so it becomes 2 and the
     * next loadMore asks for page 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Items currently shown. A non-empty first-page result replaces this reference with the
     * server's list before setData hands it to the adapter. Item clicks, batch mode and
     * cancelState all read it.
     */
    List<DistributionProductBean.TygCommodityManageExtListBean> listBeans = new ArrayList<>();
    private SupplierProductMangerAdapter adapter;
    /**
     * Status of the item most recently clicked, forwarded to the detail screen.
     */
    private String goodsStatus;
    /**
     * Product type value sent on every list request and given to the adapter at construction.
     */
    private static String PRODUCTTYPE = "1";
    private static final String TAG = "SupplierSellingProductF";
    /**
     * Category filter. 0 means no category and is sent as an empty string; any other value is sent
     * as its decimal text. Only an EventIdMsg whose type is "0" changes it.
     */
    private long id = 0;
    /**
     * Goods type sent with requests. onViewClicked uses it to pick the batch bar: "3" shows
     * supplierSellingLl and any other value shows the self-operate bar.
     */
    private String type = "3";
    /**
     * Snapshot of the items that were selected when the last batch button passed its selection
     * check; the dialogs use its size in their messages, and handlerMsg and updateDiscount iterate
     * it.
     */
    private ArrayList<DistributionProductBean.TygCommodityManageExtListBean> selectSize;

    /**
     * Returns a fragment with no arguments. initData reads a "goodsType" string from
     * getArguments(), so a Bundle has to be attached before that runs.
     */
    public static SupplierSellingProductFragment newInstance() {
        SupplierSellingProductFragment fragment = new SupplierSellingProductFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment with EventBus so it receives EventIdMsg and BatchSetMsg;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Balances the EventBus registration done in onCreate, so events stop arriving once the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return  R.layout.fragment_supplier_selling;
    }

    /**
     * A message with a null type reloads the first page with the current id and type. Otherwise
     * the field type always takes the message's goods type, and only a message type of "0" also
     * takes its id and reloads. Example: type "1" with goods type "2" stores "2" but fetches
     * nothing until a later reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hanlderEvent(EventIdMsg msg){
        // This local shadows the field, which is why the field is written as this.type below.
        String type = msg.getType();
        if (type == null){
            if (id == 0){
                getSellingList("",this.type);
            }else {
                getSellingList(String.valueOf(id),this.type);
            }
        }else {
            this.type = msg.getGoodsType();
            if (type.equals("0")){
                id = msg.getId();
                if (id == 0){
                    getSellingList("",this.type);
                }else {
                    getSellingList(String.valueOf(id),this.type);
                }
            }
        }
    }

    /**
     * Builds the list only once: when an adapter already exists the method returns at once, so the
     * listeners and the first request are set up only on the first call.
     */
    @Override
    public void initData() {

        if (adapter != null){
            return;
        }
        supplierSellingRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the type field as it stands before the "goodsType" argument is read
        // below. Every successful first-page load later passes the current type to the adapter
        // through setType.
        adapter = new SupplierProductMangerAdapter(R.layout.item_supplier_selling_product,listBeans,type,PRODUCTTYPE);
        supplierSellingRv.setAdapter(adapter);
        // Opens the detail screen with the tapped item's id, status, status reason, stock counts
        // and the current type. Request code 2730 is matched in onActivityResult to reload when
        // the screen returns RESULT_OK.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), SupplierProductDetailActivity.class);
                goodsStatus = listBeans.get(position).getGoodsStatus();
                intent.putExtra("pId",listBeans.get(position).getShopCommodityBasicInformationId());
                intent.putExtra("goodsStatus",goodsStatus);
                intent.putExtra("goodsStatusReason",listBeans.get(position).getGoodsStatusReason());
                intent.putExtra("type",type);
                intent.putExtra("stockCount",listBeans.get(position).getStockCount());
                intent.putExtra("skuStockCount",listBeans.get(position).getSkuStockCount());
                startActivityForResult(intent,2730);
            }
        });

        // Uses whatever id and type are current when the user scrolls, and continues from
        // mNextRequestPage.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (id == 0){
                    loadMore("",type);
                }else {
                    loadMore(String.valueOf(id),type);
                }
            }
        }, supplierSellingRv);

        // Pull-to-refresh goes back to page 1 through getSellingList, which stops the spinner in
        // both of its callbacks.
        supplierSellingRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (id == 0){
                    getSellingList("",type);
                }else {
                    getSellingList(String.valueOf(id),type);
                }
            }
        });

        // Only an argument exactly equal to "3" keeps type "3"; any other value, including null,
        // becomes "2". The first page is then requested with that type.
        type = getArguments().getString("goodsType");
        if (type != null && type.equals("3")){
            type = "3";
            if (id == 0){
                getSellingList("","3");
            }else {
                getSellingList(String.valueOf(id),"3");
            }
        }else {
            type = "2";
            if (id == 0){
                getSellingList("","2");
            }else {
                getSellingList(String.valueOf(id),"2");
            }
        }
    }

    @OnClick({R.id.supplier_selling_self_operate_cancel, R.id.supplier_selling_under_shelf, R.id.supplier_selling_cancel, R.id.supplier_selling_self_operate_del, R.id.supplier_selling_self_operate_under_shelf, R.id.supplier_selling_batch
            , R.id.text_self_set_discount,R.id.text_wholesale_set_discount,R.id.supplier_selling_trip})
    public void onViewClicked(View view) {
        // The click goes on only when Utils.isFastClick() returns true; otherwise it is dropped
        // before the switch.
        if (!Utils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            // Batch mode starts only when there is at least one item. It hides the batch button,
            // shows the bar that matches type and turns on the adapter's checkboxes.
            case R.id.supplier_selling_batch:
                if (listBeans.size() > 0){
                    supplierSellingBatch.setVisibility(View.GONE);
                    if (type.equals("3")){
                        supplierSellingLl.setVisibility(View.VISIBLE);
                        supplierSellingSelfOperateLl.setVisibility(View.GONE);
                    }else {
                        supplierSellingLl.setVisibility(View.GONE);
                        supplierSellingSelfOperateLl.setVisibility(View.VISIBLE);
                    }
                    if (adapter != null)
                        adapter.setChecked(true);
                }
                break;
            // Both cancel buttons end batch mode the same way: they restore the batch button, hide
            // both bars, turn off checkboxes and clear every item's checked flag through
            // cancelState.
            case R.id.supplier_selling_cancel:
                supplierSellingBatch.setVisibility(View.VISIBLE);
                supplierSellingSelfOperateLl.setVisibility(View.GONE);
                supplierSellingLl.setVisibility(View.GONE);
                if (adapter != null)
                    adapter.setChecked(false);
                cancelState();
                break;
            // Takes the adapter's current selection. With nothing selected it shows a toast and
            // returns without a dialog; otherwise it asks for confirmation before taking the items
            // off the shelf.
            case R.id.supplier_selling_under_shelf:
                if (adapter != null){
                    selectSize = adapter.addSelectItem();
                    if (selectSize.size() <= 0){
                        ToastUtils.showToast("请选择商品");
                        return;
                    }
                    normalDialogStyleTwo();
                }
                break;
            case R.id.supplier_selling_self_operate_cancel:
                supplierSellingBatch.setVisibility(View.VISIBLE);
                supplierSellingSelfOperateLl.setVisibility(View.GONE);
                supplierSellingLl.setVisibility(View.GONE);
                if (adapter != null)
                    adapter.setChecked(false);
                cancelState();
                break;
            // Same selection check as above, followed by the delete confirmation.
            case R.id.supplier_selling_self_operate_del:
                if (adapter != null){
                    selectSize = adapter.addSelectItem();
                    if (selectSize.size() <= 0){
                        ToastUtils.showToast("请选择商品");
                        return;
                    }
                    normalDialogDelete();
                }
                break;
            // Both discount buttons share this branch. After the selection check they open
            // GiveIntegralDialog; handlerMsg later applies a BatchSetMsg discount to the
            // selectSize stored here.
            case R.id.text_wholesale_set_discount:
            case R.id.text_self_set_discount:
                if (adapter != null){
                    selectSize = adapter.addSelectItem();
                    if (selectSize.size() <= 0){
                        ToastUtils.showToast("请选择商品");
                        return;
                    }
                    GiveIntegralDialog iDialog = new GiveIntegralDialog(getActivity(),3);
                    iDialog.show();
                }
                break;
            // The self-operate off-shelf button reuses the same confirmation as
            // supplier_selling_under_shelf.
            case R.id.supplier_selling_self_operate_under_shelf:
                if (adapter != null){
                    selectSize = adapter.addSelectItem();
                    if (selectSize.size() <= 0){
                        ToastUtils.showToast("请选择商品");
                        return;
                    }
                    normalDialogStyleTwo();
                }
                break;

            // Tapping the empty-state view retries the first page with the current filter.
            case R.id.supplier_selling_trip:
                if (id == 0){
                    getSellingList("",type);
                }else {
                    getSellingList(String.valueOf(id),type);
                }
                break;
        }
    }

    /**
     * Resets paging to page 1 and requests it with the user and shop ids from UserManager,
     * PAGE_SIZE, PRODUCTTYPE, the category string and the given type. Events, refresh, dialogs and
     * activity results all call it.
     */
    public void getSellingList(String shopCommodityCategoryId, String type){
        mNextRequestPage = 1;
        new ProductManageService().doGetProductList(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, PRODUCTTYPE, shopCommodityCategoryId, type, new RxSubscriber<DistributionProductBean> (getActivity()){
            @Override
            public void getNext(DistributionProductBean distributionProductBean) {
                // When isActivityAvailable() is false the callback returns before any view or
                // adapter is touched.
                if (!isActivityAvailable()) {
                    return;
                }

                if (distributionProductBean != null) {
                    // Posts the on-sale count together with the postage value; a second
                    // EventIdCountMsg without postage is posted further down for the same result.
                    double postAgeMoney = distributionProductBean.getSingsalePostage();
                    EventIdCountMsg eventIdCountMsg = new EventIdCountMsg(0, distributionProductBean.getOnSaleCount(), postAgeMoney);
                    EventBus.getDefault().post(eventIdCountMsg);
                    // A non-empty list becomes listBeans and is shown through setData(true). An
                    // empty or missing list clears the items, shows the empty-state view and
                    // resets batch mode, so no batch bar stays visible with nothing to select.
                    if (distributionProductBean.getTygCommodityManageExtList() != null && distributionProductBean.getTygCommodityManageExtList().size() > 0){
                        listBeans.clear();
                        listBeans = distributionProductBean.getTygCommodityManageExtList();
                        setData(true, listBeans);
                        supplierSellingRefresh.setVisibility(View.VISIBLE);
                        supplierSellingRv.setVisibility(View.VISIBLE);
                        supplierSellingTrip.setVisibility(View.GONE);
                    }else {
                        listBeans.clear();
                        supplierSellingRefresh.setVisibility(View.GONE);
                        supplierSellingRv.setVisibility(View.GONE);
                        supplierSellingTrip.setVisibility(View.VISIBLE);
                        supplierSellingBatch.setVisibility(View.VISIBLE);
                        supplierSellingSelfOperateLl.setVisibility(View.GONE);
                        supplierSellingLl.setVisibility(View.GONE);
                    }
                    // Whatever the branch above did, the adapter redraws, load-more is turned back
                    // on and the refresh spinner stops.
                    adapter.notifyDataSetChanged();

                    adapter.setEnableLoadMore(true);
                    supplierSellingRefresh.setRefreshing(false);
                    EventIdCountMsg msg = new EventIdCountMsg(0, distributionProductBean.getOnSaleCount());
                    EventBus.getDefault().post(msg);
                    // Passes the fragment's type field, not the parameter, so the adapter follows
                    // the field.
                    if (adapter != null)
                        adapter.setType(SupplierSellingProductFragment.this.type);
                }
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }

                // On failure the error text goes to UserLoginManager, and load-more and the
                // spinner are reset so the user can try again.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                adapter.setEnableLoadMore(true);
                supplierSellingRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Unlike getSellingList this keeps mNextRequestPage as it is, so it fetches the page after the
     * last full one. Results are appended through setData(false).
     */
    private void loadMore(String shopCommodityCategoryId, String type){
        new ProductManageService().doGetProductList(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, PRODUCTTYPE, shopCommodityCategoryId, type, new RxSubscriber<DistributionProductBean> (getActivity()) {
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
                // Marks the load-more footer as failed so the adapter can offer a retry of the
                // same page number.
                adapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * Handles both first-page and appended results. A null list counts as size 0. A first page
     * with no items shows the empty-state view and returns before any paging call.
     */
    private void setData(boolean isRefresh, @Nullable List<DistributionProductBean.TygCommodityManageExtListBean> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh && (data == null || data.size() <= 0)){
//            服务端返回暂无数据
            supplierSellingRefresh.setVisibility(View.GONE);
            supplierSellingRv.setVisibility(View.GONE);
            supplierSellingTrip.setVisibility(View.VISIBLE);
            return;
        }
        // A refresh replaces the adapter's data; a load-more appends to it.
        if (isRefresh) {
            supplierSellingRefresh.setVisibility(View.VISIBLE);
            supplierSellingRv.setVisibility(View.VISIBLE);
            supplierSellingTrip.setVisibility(View.GONE);
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

        // Example with PAGE_SIZE 10: page 1 returns 10, so loadMoreComplete runs and the page
        // becomes 2. Page 2 then returns 4, so loadMoreEnd(false) runs and the page number stays
        // 2.
        if (size < PAGE_SIZE){
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        }else {
            adapter.loadMoreComplete();
            mNextRequestPage ++;
        }
    }

    /**
     * Asks to confirm deleting selectSize.size() products. The first button only closes the
     * dialog. The second starts adapter.doDel and closes the dialog at once, without waiting for
     * its callback.
     */
    private void normalDialogDelete(){
        String content = "确定要删除这"+selectSize.size() + "件商品吗？ \n 删除后如需上架，需重新添加商品";
        final NormalDialog dialog = new NormalDialog(getActivity(), null,null, content);
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() { //delete
                    @Override
                    public void onBtnClick() {
                        adapter.doDel(new SupplierProductMangerAdapter.UpdateView() {
                            @Override
                            public void onUpdate() {
                                // Only when adapter.doSuccess equals 0 does the callback leave
                                // batch mode, reload the first page and call postHandler. The cast
                                // needs the host to be a SupplierProductMangerActivity.
                                if (adapter.doSuccess == 0){
                                    supplierSellingBatch.setVisibility(View.VISIBLE);
                                    supplierSellingSelfOperateLl.setVisibility(View.GONE);
                                    supplierSellingLl.setVisibility(View.GONE);
                                    adapter.setChecked(false);
                                    cancelState();

                                    if (id == 0){
                                        getSellingList("",type);
                                    }else {
                                        getSellingList(String.valueOf(id),type);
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
     * Asks to confirm taking selectSize.size() products off the shelf, following the same pattern
     * as normalDialogDelete but calling adapter.doUnderShelf.
     */
    private void normalDialogStyleTwo(){
        String content = "确定要下架这"+selectSize.size() + "件商品吗？";
        final NormalDialog dialog = new NormalDialog(getActivity(), null,null, content);
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() { //确定-下架
                    @Override
                    public void onBtnClick() {
                        adapter.doUnderShelf(new SupplierProductMangerAdapter.UpdateView() {
                            @Override
                            public void onUpdate() {
                                // Same reset, reload and host notification as after a delete when
                                // adapter.doSuccess equals 0.
                                if (adapter.doSuccess == 0){
                                    supplierSellingBatch.setVisibility(View.VISIBLE);
                                    supplierSellingLl.setVisibility(View.GONE);
                                    supplierSellingSelfOperateLl.setVisibility(View.GONE);
                                    adapter.setChecked(false);
                                    cancelState();

                                    if (id == 0){
                                        getSellingList("",type);
                                    }else {
                                        getSellingList(String.valueOf(id),type);
                                    }
                                    ((SupplierProductMangerActivity) getActivity()).postHandler();
                                    // Sets visibility from listBeans as it is when this line runs;
                                    // getSellingList's callback sets it again once its result
                                    // arrives.
                                    if (listBeans != null && listBeans.size() > 0){
                                        supplierSellingRefresh.setVisibility(View.VISIBLE);
                                        supplierSellingRv.setVisibility(View.VISIBLE);
                                        supplierSellingTrip.setVisibility(View.GONE);
                                    }else {
                                        supplierSellingRefresh.setVisibility(View.GONE);
                                        supplierSellingRv.setVisibility(View.GONE);
                                        supplierSellingTrip.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                        dialog.dismiss();
                    }
                });


    }


    /**
     * Clears the checked flag on every item in listBeans and redraws, so the next batch session
     * starts with no selection.
     */
    private void cancelState(){
        for (int i = 0; i < listBeans.size(); i++) {
            listBeans.get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's request code 2730 with RESULT_OK triggers a reload and the
        // host's postHandler.
        if (requestCode == 2730 && resultCode == Activity.RESULT_OK){
            if (id == 0){
                getSellingList("",type);
            }else {
                getSellingList(String.valueOf(id),type);
            }
            ((SupplierProductMangerActivity) getActivity()).postHandler();
        }
    }

    /**
     * 批量设置-确定
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(BatchSetMsg msg){
        // Returns for a null message or when no selection has been stored. Otherwise it writes the
        // message's discount into every SKU of each selected product, skipping products without
        // SKUs, and then sends the update.
        if (msg == null)
            return;
        if (selectSize != null && selectSize.size() > 0){
            /** 收到通知-开始处理设置后的商品集合 **/
            if (adapter != null){
                for (int i = 0; i < selectSize.size(); i++) {
                    List<DistributionProductBean.TygCommodityManageExtListBean.SkuBean> skus = selectSize.get(i).getSkus();
                    if (skus != null && skus.size() > 0){
                        for (int j = 0; j < skus.size(); j++) {
                            skus.get(j).setSkuDiscount(msg.getDiscount());
                        }
                    }
                }
                updateDiscount();
            }
        }
    }

    /**
     * 更新商品折扣
     */
    private void updateDiscount(){

        List<SkuDiscountBody.RequestData> list = new ArrayList<>();
        for (int i = 0; i < selectSize.size(); i++) {
            SkuDiscountBody.RequestData requestData = new SkuDiscountBody.RequestData();
            requestData.setCommodityId(selectSize.get(i).getShopCommodityBasicInformationId());

            List<DistributionProductBean.TygCommodityManageExtListBean.SkuBean> skuBeans = selectSize.get(i).getSkus();
            if (skuBeans == null || skuBeans.size() <= 0){
                ToastUtils.showToast("商品参数错误,请重新选择商品");
                return;
            }
            // Created when the first SKU is added; because products without SKUs return above, it
            // is never null when it is set on requestData.
            List<SkuDiscountBody.RequestData.SkuDisFormsData> disFormsDataList = null;
            for (int j = 0; j < skuBeans.size(); j++) {
                SkuDiscountBody.RequestData.SkuDisFormsData skuDisFormsData = new SkuDiscountBody.RequestData.SkuDisFormsData();
                skuDisFormsData.setSkuDiscount(skuBeans.get(j).getSkuDiscount());
                skuDisFormsData.setSkuId(skuBeans.get(j).getShopCommoditySkuId());

                if (disFormsDataList == null){
                    disFormsDataList = new ArrayList<>();
                }
                disFormsDataList.add(skuDisFormsData);
            }

            requestData.setSkuDisForms(disFormsDataList);

            list.add(requestData);

        }
        SkuDiscountBody body = new SkuDiscountBody();
        body.setRequests(list);

        // Sends all requests in one body. Success shows a toast, and failure goes through
        // UserLoginManager's error handling.
        new ProductManageService().setSkuDiscount(body, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                // getActivity() may be null once the fragment is detached, and then the
                // callback returns as well.
                if (getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                ToastUtils.showToast("设置成功");
            }

            @Override
            public void getError(String message) {
                // Same detached or finishing check as in getNext, so no toast or error dialog is
                // shown for a screen that is gone.
                if (getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });

    }
}
