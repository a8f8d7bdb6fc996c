/*
 * Lets the user choose quantities for each SKU of one wholesale product and add them to the
 * purchase list. initData reads the product detail from the launching intent and asks OrderServer
 * for the SKU box; the reply fills the header and builds the SKU list adapter. The adapter's
 * count-change callback recomputes the totals and toggles confirm, and confirm sends each
 * qualifying SKU through addSupplyCar, whose success opens a dialog that either closes the screen
 * or opens PurchaseListActivity. supplyGoodsDetailBean, mAdapter and retailMinVount are shared by
 * these steps, and the last two stay unset until the server reply arrives.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.SelectCommodityAdapter;
import com.nortatia.brillianceadshop.api.body.ShopCommodityParam;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.SelectCommodityBean;
import com.nortatia.brillianceadshop.bean.SupplyGoodsDetailBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UnitUtil;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/*选择商品数量*/
public class SelectCommodityActivity extends BaseAct {
    @Bind(R.id.text_full_gift)
    TextView textFullGift;
    @Bind(R.id.image_shop)
    ImageView imageShop;
    @Bind(R.id.text_shop_title)
    TextView textShopTitle;
    @Bind(R.id.text_profit)
    TextView textProfit;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.text_all_count)
    TextView textAllCount;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.btn_confirm)
    TextView btnConfirm;
    @Bind(R.id.text_null)
    TextView textNull;
    /**
     * Created only when the reply has at least one SKU; confirm treats a null adapter as an empty
     * list.
     */
    private SelectCommodityAdapter mAdapter;
    /**
     * Holds -1 until initView copies the server's minimum into it; both the totals callback and
     * confirm compare each SKU count against this value.
     */
    private int retailMinVount = -1;
    /**
     * Product detail passed in by the caller; initView returns early without it.
     */
    private SupplyGoodsDetailBean supplyGoodsDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_commodity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // With no such extra nothing is requested, and the screen keeps its layout defaults.
            supplyGoodsDetailBean = (SupplyGoodsDetailBean) intent.getSerializableExtra("supplyGoodsDetail");
            if (supplyGoodsDetailBean != null) {
                int goodsId = supplyGoodsDetailBean.getGoodsId();
                // A goodsId of 0 counts as absent, and shopCommodityBasicInformationId is sent
                // instead.
                if (goodsId == 0) {
                    goodsId = supplyGoodsDetailBean.getShopCommodityBasicInformationId();
                }
                initSupplyBox(goodsId);
            }
        }
    }

    private void initSupplyBox(int goodsId) {
        new OrderServer().initSupplyBox(UserManager.getuserId(), goodsId, new RxSubscriber<SelectCommodityBean>(this) {
            @Override
            public void getNext(SelectCommodityBean bean) {
                // The reply can arrive after the user has left; returning here avoids touching the
                // views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                if (bean != null) {
                    initView(bean);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(SelectCommodityActivity.this, message);

            }
        });
    }

    private void initView(final SelectCommodityBean bean) {
        if (supplyGoodsDetailBean == null) return;
        // The first show picture takes precedence, with the detail's own picture address as the
        // fallback; both paths show the default image while loading and on failure.
        List<SupplyGoodsDetailBean.ProductShowPicturesBean> picturesList = supplyGoodsDetailBean.getProductShowPictures();
        if (picturesList != null && picturesList.size() > 0) {
            Glide.with(BaseApplication.mContext)
                    .load(picturesList.get(0).getCommodityPictureAdress())
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(imageShop);
        } else {
            Glide.with(BaseApplication.mContext)
                    .load(supplyGoodsDetailBean.getCommodityPictureAdress())
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(imageShop);
        }
        // An isOnShelf of 1 shows the off-shelf notice; any other value hides it.
        if (bean.getIsOnShelf() == 1) {
            textNull.setText(getString(R.string.Off_shelf));
            textNull.setVisibility(View.VISIBLE);
        } else {
            textNull.setVisibility(View.GONE);
        }
        String CommodityTitle = "";
        // Identity 3 always hides the full-gift label. Otherwise the label shows only when
        // activityType contains the character '1': "1,2" shows it, while "2" or an empty value
        // hides it.
        if (UserManager.getChooseIdentity().intValue() == 3) {
            textFullGift.setVisibility(View.GONE);
        } else {
            String activityType = supplyGoodsDetailBean.getActivityType();
            if (TextUtils.isEmptys(activityType) || !activityType.contains("1")) {
                textFullGift.setVisibility(View.GONE);
            } else {
                textFullGift.setVisibility(View.VISIBLE);
                // These blank characters go in front of the name only while the full-gift label is
                // visible.
                CommodityTitle = "           ";
            }
        }
        String commodityName = supplyGoodsDetailBean.getCommodityName();
        if (!TextUtils.isEmpty(commodityName)) {
            textShopTitle.setText(CommodityTitle + commodityName);
        }
        double minWholesalePrice = supplyGoodsDetailBean.getMinWholesalePrice();
        double maxWholesalePrice = supplyGoodsDetailBean.getMaxWholesalePrice();
        // A positive detail price wins over the SKU prices. For example, min 5 and max 5 show a
        // single "5", while min 5 and max 12 show "5-", the currency text, then "12".
        if (minWholesalePrice > 0 || maxWholesalePrice > 0) {
            if (minWholesalePrice == maxWholesalePrice) {
                textProfit.setText(getString(R.string.Wholesale_prices) + MathUtils.formatDoubleToInt(minWholesalePrice));
            } else {
                textProfit.setText(getString(R.string.Wholesale_prices)
                        + MathUtils.formatDoubleToInt(minWholesalePrice) + "-" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(maxWholesalePrice));
            }
        } else {
            // Otherwise the range comes from the SKUs' wholesale prices, with 0 meaning a bound is
            // not yet set, so the first SKU seeds both. For prices 8, 5 and 12, both bounds become
            // 8, then min drops to 5, then max rises to 12.
            List<SelectCommodityBean.TradeCarSKUVosBean> vosBeanList = bean.getTradeCarSKUVos();
            // With no SKUs and no detail prices, the price text is left as it was.
            if (vosBeanList != null && vosBeanList.size() > 0) {
                for (int i = 0; i < vosBeanList.size(); i++) {
                    if (minWholesalePrice == 0) {
                        minWholesalePrice = vosBeanList.get(i).getWholesalePrice();
                    }
                    if (maxWholesalePrice == 0) {
                        maxWholesalePrice = vosBeanList.get(i).getWholesalePrice();
                    }
                    if (minWholesalePrice > vosBeanList.get(i).getWholesalePrice()) {
                        minWholesalePrice = vosBeanList.get(i).getWholesalePrice();
                    }
                    if (maxWholesalePrice < vosBeanList.get(i).getWholesalePrice()) {
                        maxWholesalePrice = vosBeanList.get(i).getWholesalePrice();
                    }
                }
                if (minWholesalePrice == maxWholesalePrice) {
                    textProfit.setText(getString(R.string.Wholesale_prices) + MathUtils.formatDoubleToInt(minWholesalePrice));
                } else {
                    textProfit.setText(getString(R.string.Wholesale_prices)
                            + MathUtils.formatDoubleToInt(minWholesalePrice) + "-" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(maxWholesalePrice));
                }
            }
        }
        retailMinVount = bean.getRetailMinVount();
        textCount.setText(getString(R.string.Beginning_batch_per_specification) + retailMinVount);
        final List<SelectCommodityBean.TradeCarSKUVosBean> vosList = bean.getTradeCarSKUVos();
        if (vosList != null && vosList.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the unit, minimum and rate from the reply, and it owns each SKU's
            // count; the totals below read them back through getData.
            mAdapter = new SelectCommodityAdapter(R.layout.item_select_commodity, vosList, bean.getRetailUnit(), bean.getRetailMinVount(), bean.getRetailRate());
            recyclerView.setAdapter(mAdapter);
            mAdapter.setCountChange(new SelectCommodityAdapter.ICountChange() {
                @Override
                public void onCountChange() {
                    // Example: minimum 10, on-shelf counts 12 and 5 at price 2 give count 17 and
                    // money 34, and confirm is enabled because 12 meets the minimum. Counts of 5
                    // and 5 still show 10 but leave confirm disabled.
                    List<SelectCommodityBean.TradeCarSKUVosBean> list = mAdapter.getData();
                    int count = 0;
                    double money = 0;
                    boolean isSelect = false;
                    for (int i = 0; i < list.size(); i++) {
                        // SKUs whose isOnShelf is not 0, or whose count is 0, are left out of both
                        // the totals and the enable check.
                        if (list.get(i).getIsOnShelf() == 0 && list.get(i).getCount() > 0) {
                            // Any counted SKU that meets the minimum enables confirm.
                            if (list.get(i).getCount() >= retailMinVount) {
                                isSelect = true;
                            }
                            count = count + list.get(i).getCount();
                            money = money + (list.get(i).getCount() * list.get(i).getWholesalePrice());
                        }
                    }

                    if (isSelect) {
                        btnConfirm.setEnabled(true);
                    } else {
                        btnConfirm.setEnabled(false);
                    }
                    // idToUnit turns the reply's retail unit id into the unit text shown after the
                    // total count.
                    textAllCount.setText(getString(R.string.common) + count + UnitUtil.idToUnit(bean.getRetailUnit()) + "，");
                    textPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(money));
                }
            });
        }
    }

    /**
     * One handler serves three views and branches on the clicked view's id.
     */
    @OnClick({R.id.image_back, R.id.image_wholesale, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                List<ShopCommodityParam> listParam = null;
                // Before the reply builds the adapter, the list is empty, so confirm can only show
                // the tip.
                List<SelectCommodityBean.TradeCarSKUVosBean> list = mAdapter == null ? new ArrayList<SelectCommodityBean.TradeCarSKUVosBean>() : mAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    // Only on-shelf SKUs reaching retailMinVount are sent. With a minimum of 10
                    // and counts 12 and 5, only the SKU counted 12 goes out, with its id and
                    // count.
                    if (list.get(i).getIsOnShelf() == 0 && list.get(i).getCount() >= retailMinVount) {
                        ShopCommodityParam param = new ShopCommodityParam();
                        param.setCount(list.get(i).getCount());
                        param.setShopCommoditySkuId(list.get(i).getShopCommoditySKUId());
                        // The list is created only on the first match, so null here means nothing
                        // qualified and the toast is shown instead of a request.
                        if (listParam == null) {
                            listParam = new ArrayList<>();
                        }
                        listParam.add(param);
                    }
                }
                if (listParam == null || listParam.size() <= 0) {
                    ToastUtils.showToast(getString(R.string.No_Batch_quantity_tip));
                } else {
                    addSupplyCar(listParam);
                }
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.image_wholesale:
                // This opens the purchase list without finishing this screen, unlike the dialog's
                // second button.
                startActivity(new Intent(this, PurchaseListActivity.class));
                break;
        }
    }

    private void addSupplyCar(List<ShopCommodityParam> listParam) {
        // On success the confirmation dialog opens; errors go to the shared login-aware handler,
        // as in initSupplyBox.
        new OrderServer().addSupplyCar(UserManager.getuserId(), listParam, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) {
                    return;
                }
                tipDialog();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(SelectCommodityActivity.this, message);
            }
        });
    }

    /**
     * Shows a two-button dialog after a successful add. Both buttons dismiss the dialog and finish
     * this screen, and the second also opens PurchaseListActivity first.
     */
    private void tipDialog() {
        String content = getString(R.string.Successful_add_purchase_orders_tip);
        final NormalDialog dialog = new NormalDialog(SelectCommodityActivity.this, null, null, content);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                      // Finishing after dismissing returns the user to the screen
                                      // that opened this one.
                                      finish();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        startActivity(new Intent(SelectCommodityActivity.this, PurchaseListActivity.class));
                        finish();
                    }
                });
    }
}
