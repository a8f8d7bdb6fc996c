/*
 * Shows one product's details and lets the user toggle its shelf state, delete it, edit it or pick
 * it for a wholesale selection. initData reads the product id, type, stock counts and review
 * status from the intent, shows one of two button sections, then calls getSellingList. When that
 * response arrives, detailBean is stored and setValues fills the views and attaches the shelf
 * switch listener. The switch, the delete dialog and the edit buttons all act on idList or
 * detailBean, so they depend on initData and the detail load having run first. A successful delete
 * or shelf change closes the screen with RESULT_OK, and a failed shelf change puts the switch back
 * to the loaded state.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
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
 * 商品下架
 */

public class SupplierUnderShelfDetailActivity extends BaseAct {


    /**
     * These fields are filled by the generated binder before initData uses them, and they are null
     * again after unbinding.
     */
    @Bind(R.id.supplier_under_detail_rv)
    RecyclerViewDisableOnTouch supplierDetailRv;
    @Bind(R.id.supplier_under_detail_selling)
    SwitchButton supplierDetailSelling;
    @Bind(R.id.supplier_wholesale_under_detail_ll)
    LinearLayout supplierWholesaleUnderDetailLl;
    @Bind(R.id.supplier_under_detail_sv)
    ScrollView supplierDetailSv;
    @Bind(R.id.supplier_under_detail_image)
    ImageView supplierUnderDetailImage;
    @Bind(R.id.supplier_under_detail_is_sold_out)
    TextView supplierUnderDetailIsSold;
    @Bind(R.id.supplier_under_detail_name)
    TextView supplierUnderDetailName;
    @Bind(R.id.supplier_under_detail_month_sell)
    TextView supplierUnderDetailMonthSell;
    @Bind(R.id.supplier_under_detail_last_count)
    TextView supplierUnderDetailLastCount;
    @Bind(R.id.supplier_under_detail_checking)
    RelativeLayout supplierUnderDetailChecking;
    @Bind(R.id.supplier_under_detail_check_fail_reason)
    TextView supplierUnderDetailCheckFailReason;
    @Bind(R.id.supplier_under_detail_check_fail_recheck)
    TextView supplierUnderDetailCheckFailRecheck;
    @Bind(R.id.supplier_under_detail_check_fail)
    RelativeLayout supplierUnderDetailCheckFail;
    @Bind(R.id.ll_edit)
    RelativeLayout llEdit;
    @Bind(R.id.supplier_under_detail_edit_btn)
    TextView underDetailEdit;
    @Bind(R.id.supplier_self_operate_under_detail_ll)
    LinearLayout supplierSelfOperateUnderDetailLl;
    @Bind(R.id.text_classify)
    TextView textClassify;

    /**
     * Replaced outright by the response's SKU list on each load, not appended to.
     */
    private List<SupplyGoodsDetailBean.SkuDetailtVosBean> detailtVos = new ArrayList<>();
    private SupplierDetailSpecificationAdapter adapter;
    /**
     * One-element list holding pId as a string, built in initData. Both the delete request and the
     * shelf request send it.
     */
    private List<String> idList;
    //商品ID
    private int pId;
    //商品类型
    private String type;
    //库存数
    private int stockCount;
    //规格库存
    private int skuStockCount;
    //审核状态
    private String goodsStatus;
    /**
     * Stays null until the detail request succeeds. The edit and recheck paths return early while
     * it is null.
     */
    private SupplyGoodsDetailBean detailBean;
    /**
     * Read from the intent only when goodsStatus is "2"; otherwise it stays null.
     */
    private String goodsStatusReason;
    // True while the switch is being set back after a failed shelf request.
    private boolean restoringShelfSwitch;


    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_under_shelf_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Any missing integer extra defaults to 0, so a missing stockCount shows the sold-out-all
        // badge.
        pId = intent.getIntExtra("pId", 0);
        type = intent.getStringExtra("type");
        stockCount = intent.getIntExtra("stockCount", 0);
        skuStockCount = intent.getIntExtra("skuStockCount", 0);
        goodsStatus = intent.getStringExtra("goodsStatus");
        // With any status other than "2", the fail reason text is left as the layout defines it.
        if (null != goodsStatus) {
            if (goodsStatus.equals("2")) {
                goodsStatusReason = intent.getStringExtra("goodsStatusReason");
            }
        }
        idList = new ArrayList<>();
        idList.add(String.valueOf(pId));
        ActionBarWhite.setTitle(this, "商品详情");
        ActionBarWhite.showBack(SupplierUnderShelfDetailActivity.this);
        // The "type" extra is required, because equals is called on it directly. Type "3" shows
        // the section bound to supplierWholesaleUnderDetailLl and hides the self-operate section;
        // any other value does the reverse.
        if (type.equals("3")) {
            supplierWholesaleUnderDetailLl.setVisibility(View.VISIBLE);
            supplierSelfOperateUnderDetailLl.setVisibility(View.GONE);
        } else {
            supplierWholesaleUnderDetailLl.setVisibility(View.GONE);
            supplierSelfOperateUnderDetailLl.setVisibility(View.VISIBLE);
        }
        getSellingList();
    }

    @OnClick({R.id.supplier_under_detail_edit_btn, R.id.supplier_under_detail_check_fail_recheck,
            R.id.supplier_under_detail_del_btn, R.id.supplier_under_detail_add_btn, R.id.supplier_self_operate_under_detail_del_btn,
            R.id.supplier_self_operate_under_detail_add_btn})
    public void onViewClicked(View view) {
        // Continues only when Utils.isFastClick() returns true; otherwise the click is dropped.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.supplier_under_detail_edit_btn:
                if (detailBean == null) {
                    return;
                }
                Intent edIntent = new Intent(this, AddCommodityActivity.class);
                edIntent.putExtra("type", "COMMODITY_INFO_TYPE_EDIT");
                edIntent.putExtra("data", detailBean);
                startActivity(edIntent);
                break;
            // Both delete buttons open the same confirmation dialog. The actual request runs only
            // from its confirm button.
            case R.id.supplier_under_detail_del_btn:
                normalDialogDalete();
                break;
            case R.id.supplier_self_operate_under_detail_del_btn:
                normalDialogDalete();
                break;
            case R.id.supplier_self_operate_under_detail_add_btn:
                if (detailBean == null) {
                    return;
                }
                Intent editIntent = new Intent(this, AddCommodityActivity.class);
                editIntent.putExtra("type", "COMMODITY_INFO_TYPE_EDIT");
                editIntent.putExtra("data", detailBean);
                startActivity(editIntent);
                break;
            case R.id.supplier_under_detail_add_btn:
                // Unlike the edit paths, this case has no null check, so it forwards whatever
                // detailBean holds when clicked.
                Intent intent = new Intent(this, SelectCommodityActivity.class);
                intent.putExtra("supplyGoodsDetail", detailBean);
                startActivity(intent);
                break;
            // Recheck opens the same edit screen as the edit buttons but also finishes this
            // activity.
            case R.id.supplier_under_detail_check_fail_recheck:
                if (detailBean == null) {
                    return;
                }
                Intent reEditIntent = new Intent(this, AddCommodityActivity.class);
                reEditIntent.putExtra("type", "COMMODITY_INFO_TYPE_EDIT");
                reEditIntent.putExtra("data", detailBean);
                startActivity(reEditIntent);
                finish();
                break;
        }
    }

    /**
     * 商品详情
     */
    public void getSellingList() {
        // Requests the product by the current user id and pId. Every result is ignored once the
        // activity is finishing, so views are not touched during teardown.
        new ProductManageService().doGetProductDetial(UserManager.getuserId(), String.valueOf(pId), new RxSubscriber<SupplyGoodsDetailBean>(this) {
            @Override
            public void getNext(SupplyGoodsDetailBean detailBean) {
                if (isFinishing()) {
                    return;
                }
                if (detailBean != null) {
                    SupplierUnderShelfDetailActivity.this.detailBean = detailBean;
                    setValues(detailBean);

                    String unit = detailBean.getUnitName();
                    // The adapter is rebuilt around the new SKU list, with the type and unit name
                    // it needs to render rows.
                    detailtVos = detailBean.getSkuDetailtVos();
                    supplierDetailRv.setLayoutManager(new LinearLayoutManager(SupplierUnderShelfDetailActivity.this));
                    adapter = new SupplierDetailSpecificationAdapter(R.layout.item_suppiler_detail_specification, detailtVos, type, unit);
                    supplierDetailRv.setAdapter(adapter);
                    // Scrolls back to the top after the list is filled.
                    supplierDetailSv.smoothScrollTo(0, 0);
                    setValues(detailBean);
                    // Falls back to the label "商品" when the category name is empty.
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
                UserLoginManager.getInstance().errorMessageHandle(SupplierUnderShelfDetailActivity.this, message);
            }
        });
    }

    /**
     * The sold-out badge uses the stock counts from the intent, not from detailBean. For example,
     * stockCount 0 gives "全部售罄"; stockCount 5 with skuStockCount 0 gives "部分售罄"; stockCount 5 with
     * skuStockCount 3 hides the badge.
     */
    private void setValues(final SupplyGoodsDetailBean detailBean) {
        if (stockCount <= 0) {
            supplierUnderDetailIsSold.setVisibility(View.VISIBLE);
            supplierUnderDetailIsSold.setText("全部售罄");
        } else {
            if (stockCount > 0 && skuStockCount <= 0) {
                supplierUnderDetailIsSold.setVisibility(View.VISIBLE);
                supplierUnderDetailIsSold.setText("部分售罄");
            } else {
                supplierUnderDetailIsSold.setVisibility(View.GONE);
            }
        }

        // Type "3" hides every review panel. Other types choose by goodsStatus: "0" shows the
        // pending panel and hides the scroll view, "2" shows the failure panel, and anything else
        // shows only the scroll view. A null status leaves all of them as laid out.
        if (type.equals("3")) {
            supplierUnderDetailChecking.setVisibility(View.GONE);
            supplierUnderDetailCheckFailRecheck.setVisibility(View.GONE);
            supplierUnderDetailCheckFail.setVisibility(View.GONE);
        } else {
            if (goodsStatus != null) {
                if (goodsStatus.equals("0")) { //待审核
                    supplierUnderDetailChecking.setVisibility(View.VISIBLE);
                    supplierUnderDetailCheckFail.setVisibility(View.GONE);
                    supplierDetailSv.setVisibility(View.GONE);
                } else if (goodsStatus.equals("2")) {//审核未通过
                    supplierUnderDetailChecking.setVisibility(View.GONE);
                    supplierUnderDetailCheckFail.setVisibility(View.VISIBLE);
                    supplierDetailSv.setVisibility(View.GONE);
                    if (goodsStatusReason != null) {
                        supplierUnderDetailCheckFailReason.setText(goodsStatusReason);
                    }

                } else {
                    supplierUnderDetailChecking.setVisibility(View.GONE);
                    supplierUnderDetailCheckFail.setVisibility(View.GONE);
                    supplierDetailSv.setVisibility(View.VISIBLE);
                }
            }
        }

        supplierUnderDetailName.setText(detailBean.getCommodityName());
        String specificationPictureAdress = detailBean.getCommodityPictureAdress();
        Glide.with(this).load(specificationPictureAdress).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(supplierUnderDetailImage);

        // An isOnShelf of 0 shows as checked, matching the "0" that the listener sends when the
        // switch is checked. The state is set here before this call attaches its listener.
        int isOnShelf = detailBean.getIsOnShelf();
        if (isOnShelf == 0) {
            supplierDetailSelling.setChecked(true);
        } else {
            supplierDetailSelling.setChecked(false);
        }

        // Each user toggle sends one shelf request: "0" when checked, "1" when unchecked.
        supplierDetailSelling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made while upOrUnder's error path is restoring the switch, so a
                // restore does not send a second request.
                if (restoringShelfSwitch) {
                    return;
                }
                if (isChecked) {
                    supplierDetailSelling.setChecked(true);
                    upOrUnder("0");
                } else {
                    supplierDetailSelling.setChecked(false);
                    upOrUnder("1");
                }
            }
        });

        // The stock and monthly sales text come from detailBean, unlike the badge above.
        supplierUnderDetailLastCount.setText(String.valueOf(detailBean.getStockCount()));
        supplierUnderDetailMonthSell.setText(String.valueOf(detailBean.getCommonditySaleMonth()));
    }


    /**
     * 删除商品
     */
    private void normalDialogDalete() {
        String content = "确定要删除这件商品吗？";
        // Null title and button texts are passed, leaving NormalDialog's own defaults in place.
        final NormalDialog dialog = new NormalDialog(this, null, null, content);
        dialog.show();
        // The first button only dismisses the dialog; the second sends the delete request, then
        // dismisses.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {

                delTheProduct();
                dialog.dismiss();
            }
        });
    }

    private void delTheProduct() {
        // Deletes every id in idList, which here is only pId.
        new ProductManageService().doBatchProductDel(UserManager.getuserId(), idList, "1", new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                try {
                    ToastUtils.showToast("删除商品成功");
                    // Sets the result before the delayed finish, so the launching activity
                    // receives RESULT_OK.
                    setResult(RESULT_OK);
                    Handler handler = new Handler();
                    // Closes the screen 2000 ms after the success toast.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(String message) {
                // Errors go both to the shared error handler and to a toast.
                UserLoginManager.getInstance().errorMessageHandle(SupplierUnderShelfDetailActivity.this, message);
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 商品上下架
     */
    public void upOrUnder(String isOnShelf) {
        // On success, shows a toast and closes the screen with RESULT_OK instead of refreshing it.
        new ProductManageService().doUpUnderShelf(UserManager.getuserId(), idList, isOnShelf, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }

                ToastUtils.showToast("修改成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast(message);
                // Puts the switch back to the last loaded shelf state. For example, if isOnShelf
                // was 0 and the user unchecked the switch, a failure checks it again.
                int isOnShelf = detailBean.getIsOnShelf();
                // The flag is raised only around these setChecked calls, so the listener ignores
                // exactly this restore.
                restoringShelfSwitch = true;
                if (isOnShelf == 0) {
                    supplierDetailSelling.setChecked(true);
                } else {
                    supplierDetailSelling.setChecked(false);
                }
                restoringShelfSwitch = false;
            }
        });
    }
}
