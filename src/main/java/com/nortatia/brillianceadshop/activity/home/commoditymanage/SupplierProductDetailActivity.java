/*
 * Shows one supplier product's details and lets the user change its shelf state or open the
 * editor. initData reads the product id, a type code and two stock counts from the launching
 * Intent, picks which button row to show, and calls getSellingList. Its success callback stores
 * the bean through setValues, fills the views and the specification list, and only then installs
 * the switch listener. Toggling the switch calls upOrUnder, which finishes with RESULT_OK on
 * success or puts the switch back on failure. The click buttons do nothing until a detail bean has
 * loaded.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.wholesale.SelectCommodityActivity;
import com.nortatia.brillianceadshop.adapter.SupplierDetailSpecificationAdapter;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.bean.SupplyGoodsDetailBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 供货商品详情
 */
public class SupplierProductDetailActivity extends BaseAct {

    @Bind(R.id.supplier_detail_rv)
    RecyclerViewDisableOnTouch supplierDetailRv;
    @Bind(R.id.supplier_detail_selling)
    SwitchButton supplierDetailSelling;
    @Bind(R.id.supplier_detail_btn)
    TextView supplierDetailBtn;
    @Bind(R.id.supplier_detail_sv)
    ScrollView supplierDetailSv;
    @Bind(R.id.supplier_detail_image)
    ImageView supplierDetailImage;
    @Bind(R.id.supplier_detail_is_sold_out)
    TextView supplierDetailIsSold;
    @Bind(R.id.supplier_detail_name)
    TextView supplierDetailName;
    @Bind(R.id.supplier_detail_month_sell_count)
    TextView supplierDetailMonthSellCount;
    @Bind(R.id.supplier_detail_last_count)
    TextView supplierDetailLastCount;
    @Bind(R.id.supplier_detail_btn_edit)
    TextView supplierDetailBtnEdit;
    @Bind(R.id.text_classify)
    TextView textClassify;

    @Bind(R.id.supplier_detail_edit_btn)
    TextView detailEdit;
    @Bind(R.id.btn_ll)
    LinearLayout btnLl;

    /**
     * Product id from the "pId" extra, 0 when absent. It is sent as a string to both the detail
     * request and the shelf request.
     */
    private int pId;
    private String type;
    /**
     * Replaced by the loaded bean's SKU list, which is then handed to the adapter.
     */
    private List<SupplyGoodsDetailBean.SkuDetailtVosBean> detailtVos = new ArrayList<>();
    private SupplierDetailSpecificationAdapter adapter;
    /**
     * Holds pId as its single entry, built in initData, because the shelf request takes a list of
     * ids.
     */
    private List<String> idList;

    /**
     * Null until the first successful detail load. Every click handler and the shelf error path
     * read it.
     */
    private SupplyGoodsDetailBean detailBean;
    // True while the switch is being set back after a failed shelf request.
    private boolean restoringShelfSwitch;
    /**
     * Both stock counts come from the launching Intent, not from the loaded bean, and default to
     * 0. When no count was passed, the sold-out label therefore shows "全部售罄".
     */
    private int stockCount;
    private int skuStockCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_product_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        pId = intent.getIntExtra("pId", 0);
        type = intent.getStringExtra("type");
        stockCount = intent.getIntExtra("stockCount",0);
        skuStockCount = intent.getIntExtra("skuStockCount",0);
        idList = new ArrayList<>();
        idList.add(String.valueOf(pId));
        //设置标题
        ActionBarWhite.setTitle(this, "商品详情");
        ActionBarWhite.showBack(this);
        // Type "3" hides the single edit button and shows the button row instead; any other value
        // does the reverse.
        if (type.equals("3")) {
            supplierDetailBtnEdit.setVisibility(View.GONE);
            btnLl.setVisibility(View.VISIBLE);
        }else {
            btnLl.setVisibility(View.GONE);
            supplierDetailBtnEdit.setVisibility(View.VISIBLE);
        }
        getSellingList();
    }



    @OnClick({
            R.id.supplier_detail_btn,
            R.id.supplier_detail_btn_edit,
            R.id.supplier_detail_edit_btn,
            R.id.supplier_detail_check_fail_recheck})
    public void onViewClicked(View view) {
        // Proceeds only when Utils.isFastClick() returns true. Otherwise the click is dropped, on
        // top of the listener's own debounce.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.supplier_detail_btn:
                //加入货单
                if (detailBean == null) {
                    return;
                }
                Intent intent = new Intent(this, SelectCommodityActivity.class);
                intent.putExtra("supplyGoodsDetail", detailBean);
                startActivity(intent);
                break;
            case R.id.supplier_detail_btn_edit:
                //编辑
                if (detailBean == null) {
                    return;
                }
                Intent supplyIntent = new Intent(this, AddCommodityActivity.class);
                supplyIntent.putExtra("type", "COMMODITY_INFO_TYPE_EDIT");
                supplyIntent.putExtra("data", detailBean);
                startActivity(supplyIntent);
                // Only this edit path closes the detail screen after opening the editor; the other
                // two edit buttons leave it on the back stack.
                finish();
                break;
            case R.id.supplier_detail_edit_btn:
                //编辑
                if (detailBean == null) {
                    return;
                }
                Intent waitAndChecking = new Intent(this, AddCommodityActivity.class);
                waitAndChecking.putExtra("type", "COMMODITY_INFO_TYPE_EDIT");
                waitAndChecking.putExtra("data", detailBean);
                startActivity(waitAndChecking);
                break;
            case R.id.supplier_detail_check_fail_recheck:
                //重新编辑  审核失败
                if (detailBean == null) {
                    return;
                }
                Intent checkFailGoIntent = new Intent(this, AddCommodityActivity.class);
                checkFailGoIntent.putExtra("type", "COMMODITY_INFO_TYPE_EDIT");
                checkFailGoIntent.putExtra("data", detailBean);
                startActivity(checkFailGoIntent);
                break;
            default:
                break;
        }
    }

    public void getSellingList() {
        ProductManageService productManageService = new ProductManageService();
        productManageService.doGetProductDetial(UserManager.getuserId(), String.valueOf(pId), new RxSubscriber<SupplyGoodsDetailBean>(this) {
            @Override
            public void getNext(SupplyGoodsDetailBean detailBean) {
                // The callback can arrive after the activity has begun finishing. Returning early
                // keeps it from touching views at that point.
                if (isFinishing()) {
                    return;
                }
                if (detailBean != null) {
                    // setValues runs first, so detailBean is set and the switch listener exists
                    // before the list is built.
                    setValues(detailBean);
                    String unit = detailBean.getUnitName();
                    detailtVos = detailBean.getSkuDetailtVos();
                    // A new layout manager and adapter are made on every successful load,
                    // replacing any previous ones rather than updating them.
                    supplierDetailRv.setLayoutManager(new LinearLayoutManager(SupplierProductDetailActivity.this));
                    adapter = new SupplierDetailSpecificationAdapter(R.layout.item_suppiler_detail_specification, detailtVos, type,unit);
                    supplierDetailRv.setAdapter(adapter);
                    // Resets the scroll view to the top after the list is filled.
                    supplierDetailSv.smoothScrollTo(0, 0);
                    // Falls back to the label "商品" when the bean has no category name.
                    if (TextUtils.isEmpty(detailBean.getCommodityCategoriesName())) {
                        textClassify.setText("商品");
                    } else {
                        textClassify.setText(detailBean.getCommodityCategoriesName());
                    }

                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // Error messages go to UserLoginManager's shared handler rather than to a plain
                // toast.
                UserLoginManager.getInstance().errorMessageHandle(SupplierProductDetailActivity.this, message);
            }
        });
    }

    //上下架
    public void upOrUnder(String isOnShelf) {
        // idList always holds one entry after initData, so this check only matters if upOrUnder
        // ran before initData.
        if (idList.size() <= 0) {
            return;
        }
        ProductManageService productManageService = new ProductManageService();
        productManageService.doUpUnderShelf(UserManager.getuserId(), idList, isOnShelf, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()){
                    return;
                }
                ToastUtils.showToast("修改成功");
                // RESULT_OK tells the launching screen that the shelf state changed before this
                // screen closes.
                setResult(RESULT_OK);
                SupplierProductDetailActivity.this.finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast(message);
                //获取原来的状态
                int isOnShelf = detailBean.getIsOnShelf();
                // The flag makes the switch listener ignore this programmatic change. Without it,
                // the restore would fire another shelf request for the opposite state.
                restoringShelfSwitch = true;
                if (isOnShelf==0){
                    supplierDetailSelling.setChecked(true);
                }else {
                    supplierDetailSelling.setChecked(false);
                }
                restoringShelfSwitch = false;
            }
        });
    }

    private void setValues(SupplyGoodsDetailBean detailBean) {
        this.detailBean = detailBean;
        supplierDetailName.setText(detailBean.getCommodityName());

        // An isOnShelf of 0 maps to the switch being on; any other value maps to off.
        if (detailBean.getIsOnShelf() == 0) {
            supplierDetailSelling.setChecked(true);
        } else {
            supplierDetailSelling.setChecked(false);
        }
        // Installed after the initial setChecked above, so setting the loaded state does not send
        // a shelf request.
        supplierDetailSelling.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (restoringShelfSwitch) {
                return;
            }
            // Checked sends "0" and unchecked sends "1", matching the isOnShelf mapping above.
            if (isChecked) {
                supplierDetailSelling.setChecked(true);
                upOrUnder("0");
            } else {
                supplierDetailSelling.setChecked(false);
                upOrUnder("1");
            }
        });

        // Example: stockCount 5 with skuStockCount 0 shows "部分售罄". stockCount 0 shows "全部售罄"
        // whatever skuStockCount is. When both counts are positive, the label is hidden.
        if (stockCount<=0){
            supplierDetailIsSold.setVisibility(View.VISIBLE);
            supplierDetailIsSold.setText("全部售罄");
        }else if (stockCount > 0 && skuStockCount <= 0){
            supplierDetailIsSold.setVisibility(View.VISIBLE);
            supplierDetailIsSold.setText("部分售罄");
        }else {
            supplierDetailIsSold.setVisibility(View.GONE);
        }
        // The remaining count shown here comes from the bean, unlike the Intent counts that drive
        // the sold-out label.
        supplierDetailLastCount.setText(String.valueOf(detailBean.getStockCount()));
        supplierDetailMonthSellCount.setText(String.valueOf(detailBean.getCommonditySaleMonth()));
        String specificationPictureAddress = detailBean.getCommodityPictureAdress();
        // Glide shows image_default while the picture loads and again if the load fails.
        Glide.with(this).load(specificationPictureAddress).placeholder(R.drawable.image_default)
                .error(R.drawable.image_default).into(supplierDetailImage);
    }
}
