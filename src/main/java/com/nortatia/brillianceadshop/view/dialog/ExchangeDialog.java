/*
 * Shows a full-screen dialog for exchanging a goods item against a balance. It loads the item's
 * SKUs through OrderServer, lets the user pick one SKU in a grid and a quantity in an AmountView,
 * and then opens ExchangeOrderConfirmActivity with the order. The request starts in onCreateView.
 * Its result reaches initView, which marks the first SKU as selected, fills in the price, stock
 * and selection text, and creates the single order-form bean held in upList. Grid taps and amount
 * changes update the selected SKU flag, finalCount and singleExperiencePrice, then call commitData
 * to copy them into that bean. The exchange button is enabled or disabled by comparing finalCount
 * times singleExperiencePrice with the balance FinanceManager reports for type 104.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.exchange.ExchangeOrderConfirmActivity;
import com.nortatia.brillianceadshop.adapter.exchangeadaper.ExchangeGoodSpecificationAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.SelectCommodityBean;
import com.nortatia.brillianceadshop.bean.SelectExchangeGoodsBean;
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeOrderConfirmBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UnitUtil;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.view.AmountView;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ExchangeDialog extends BaseDialog<ExchangeDialog> {

    @Bind(R.id.image_commodity_pic)
    ImageView imageCommodityPic;
    @Bind(R.id.text_exchange)
    TextView textExchange;
    @Bind(R.id.text_count_tip)
    TextView textCountTip;
    @Bind(R.id.text_select)
    TextView textSelect;
    @Bind(R.id.amount_view)
    AmountView amountView;
    @Bind(R.id.btn_text_exchange)
    TextView btnTextExchange;
    @Bind(R.id.grid_specification)
    GridView gridSpecification;
    @Bind(R.id.tv_not_enough)
    TextView notEnough;

    /**
     * Goods passed in by the caller. If it is null, no picture or SKUs load and the exchange
     * button opens nothing.
     */
    private SelectExchangeGoodsBean goodsBean;
    /**
     * SKUs returned by the server. The entry whose enabled flag is true is the current selection,
     * and commitData reads that flag to build the order line.
     */
    private List<SelectCommodityBean.TradeCarSKUVosBean> vosList;
    private int skuId;
    private ExchangeGoodSpecificationAdapter adapter;
    private String shopCommoditySKUName;
    /**
     * Order forms passed to the confirm screen. initView adds supplyShopOrderFormsBean here, and
     * later edits change that same object, so the confirm screen receives the latest SKU and
     * count.
     */
    private List<ExchangeOrderConfirmBean.SupplyShopOrderFormsBean> upList = new ArrayList<>();
    /**
     * Chosen quantity. It starts at 1 and is set to 0 when a picked SKU has no stock.
     */
    private int finalCount = 1;
    private ExchangeOrderConfirmBean.SupplyShopOrderFormsBean supplyShopOrderFormsBean;
    /**
     * Price of one unit of the selected SKU. It is multiplied by finalCount for the balance check.
     */
    private double singleExperiencePrice;

    public ExchangeDialog(Activity context, SelectExchangeGoodsBean goodsBean) {
        super(context);
        mContext = context;
        this.goodsBean = goodsBean;
    }

    @Override
    public View onCreateView() {
        // A scale of 1 in both directions makes the dialog fill the screen.
        widthScale(1f);
        heightScale(1f);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_exchange, null);
        // Binding has to happen before any bound field, such as imageCommodityPic or amountView,
        // is used below.
        ButterKnife.bind(this, dialogView);
        // The first picture is loaded only when the goods has at least one picture.
        if (goodsBean != null && goodsBean.getProductShowPictures() != null && !goodsBean.getProductShowPictures().isEmpty()) {
            String imgUrl = goodsBean.getProductShowPictures().get(0).getCommodityPictureAdress();
            Glide.with(BaseApplication.mContext)
                    .load(imgUrl)
                    .bitmapTransform(new RoundedCornersTransformation(mContext, 5, 1))
                    .into(imageCommodityPic);
        }
        if (goodsBean != null) {
            // The SKU request is asynchronous. Until initView runs, supplyShopOrderFormsBean is
            // null and commitData returns at once.
            initSupplyBox(goodsBean.getShopCommodityBasicInformationId());
        }
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Example: with a price of 30 and a balance of 80, an amount of 2 needs 60, which
                // enables the button. An amount of 3 needs 90, which disables the button and shows
                // notEnough. An amount of 0 disables the button and hides notEnough.
                finalCount = amount;
                commitData();
                if (finalCount > 0) {
                    if (FinanceManager.getMoneyNumByType(104) < finalCount * singleExperiencePrice) {
                        btnTextExchange.setEnabled(false);
                        notEnough.setVisibility(View.VISIBLE);
                    } else {
                        btnTextExchange.setEnabled(true);
                        notEnough.setVisibility(View.GONE);
                    }
                } else {
                    btnTextExchange.setEnabled(false);
                    notEnough.setVisibility(View.GONE);
                }
            }
        });
        return dialogView;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.btn_text_exchange, R.id.image_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_text_exchange:
                // The balance is checked again on click. If finalCount times the price exceeds it,
                // a toast is shown and no screen opens.
                if (FinanceManager.getMoneyNumByType(104) < finalCount * singleExperiencePrice) {
                    ToastUtils.showToast("礼品券不足！");
                    return;
                }
                Intent intent = new Intent(mContext, ExchangeOrderConfirmActivity.class);
                if (goodsBean != null) {
                    // The price and SKU name of the current selection are written onto goodsBean,
                    // which goes to the confirm screen as goodInfo next to confirmData.
                    goodsBean.setSingleExperiencePrice(singleExperiencePrice);
                    goodsBean.setGoodsName(shopCommoditySKUName);
                    // upList stays empty until initView has run, so a click before the SKUs arrive
                    // opens nothing and leaves the dialog showing.
                    if (upList != null && upList.size() > 0) {
                        ExchangeOrderConfirmBean confirmBean = new ExchangeOrderConfirmBean();
                        confirmBean.setUserId(UserManager.getuserId());
                        confirmBean.setSupplyShopOrderForms(upList);
                        intent.putExtra("confirmData", confirmBean);
                        intent.putExtra("goodInfo", goodsBean);
                        mContext.startActivity(intent);
                        dismiss();
                    }
                }
                break;
            case R.id.image_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the SKU data for goodsId and the current user. Success goes to initView, and
     * failure goes to the error handling in UserLoginManager.
     */
    private void initSupplyBox(int goodsId) {
        OrderServer orderServer = new OrderServer();
        orderServer.initSupplyBox(
                UserManager.getuserId(),
                goodsId,
                new RxSubscriber<SelectCommodityBean>(mContext) {

                    @Override
                    public void getNext(SelectCommodityBean bean) {
                        // mContext is the Activity given to the constructor, so the cast holds.
                        // Results that arrive while that activity is finishing are dropped, so
                        // views of a closing screen are not touched.
                        if (((Activity) mContext).isFinishing())
                            return;
                        if (bean != null) {
                            initView(bean);
                        }
                    }

                    @Override
                    public void getError(String message) {
                        if (((Activity) mContext).isFinishing())
                            return;
                        UserLoginManager.getInstance().errorMessageHandle((Activity) mContext, message);

                    }
                });
    }

    /**
     * 商品详情
     */
    private void initView(SelectCommodityBean bean) {
        vosList = bean.getTradeCarSKUVos();
        // When the list is null or empty nothing is set up: the grid gets no adapter and upList
        // stays empty.
        if (vosList != null && vosList.size() > 0) {
            // Marks the first SKU as selected and every other one as not selected, matching the
            // default values shown below.
            for (int i = 0; i < vosList.size(); i++) {
                if (i == 0) {
                    vosList.get(i).setEnabled(true);
                } else {
                    vosList.get(i).setEnabled(false);
                }
            }
            singleExperiencePrice = bean.getTradeCarSKUVos().get(0).getSingleExperiencePrice();
            textExchange.setText(MathUtils.formatDoubleToInt(singleExperiencePrice));
            int stockCount = bean.getTradeCarSKUVos().get(0).getStockCount();
            // Stock above 50 shows the plain stock text in gray. At 50 or below, the remaining
            // count is shown in red followed by the goods' retail unit from UnitUtil; for example,
            // 8 gives 仅剩8 plus that unit.
            if (stockCount > 50) {
                textCountTip.setTextColor(mContext.getResources().getColor(R.color.textview_666));
                textCountTip.setText("库存充足");
            } else {
                textCountTip.setTextColor(mContext.getResources().getColor(R.color.color_FF3323));
                textCountTip.setText("仅剩" + stockCount + UnitUtil.idToUnit(goodsBean.getRetailUnit()));
            }
            // With stock, the amount starts at 1 and the button follows the balance check for one
            // unit. With no stock, the amount is 0 and the button is disabled.
            if (stockCount > 0) {
                amountView.setAmount(1);
                if (FinanceManager.getMoneyNumByType(104) < singleExperiencePrice) {
                    btnTextExchange.setEnabled(false);
                    notEnough.setVisibility(View.VISIBLE);
                } else {
                    btnTextExchange.setEnabled(true);
                    notEnough.setVisibility(View.GONE);
                }
            } else {
                btnTextExchange.setEnabled(false);
                amountView.setAmount(0);
            }
            amountView.setRetailRate(bean.getRetailRate());
            amountView.setRetailMinVount(bean.getRetailMinVount());
            // The stock limit given to AmountView is set here from the first SKU only; selecting
            // another SKU does not reset it.
            amountView.setGoods_storage(stockCount);
            amountView.setFast(false);
            amountView.setCart(false);

            shopCommoditySKUName = bean.getTradeCarSKUVos().get(0).getShopCommoditySKUName();
            textSelect.setText("已选择：" + shopCommoditySKUName);
            // Builds the one order form for the goods' shop, with a single line for the first SKU
            // and a count of 1, and adds it to upList. commitData later edits this same object.
            supplyShopOrderFormsBean = new ExchangeOrderConfirmBean.SupplyShopOrderFormsBean();
            supplyShopOrderFormsBean.setShopId(goodsBean.getShopId());
            List<ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> list = new ArrayList<>();
            ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean supplyCarGoodsFormsBean = new ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean();
            supplyCarGoodsFormsBean.setGoodsSkuId(vosList.get(0).getShopCommoditySKUId());
            supplyCarGoodsFormsBean.setCount(1);
            list.add(supplyCarGoodsFormsBean);
            supplyShopOrderFormsBean.setSupplyCarGoodsForms(list);
            upList.add(supplyShopOrderFormsBean);

            // The adapter gets vosList itself, so changing the enabled flags and then calling
            // setList or notifyDataSetChanged redraws the selection.
            adapter = new ExchangeGoodSpecificationAdapter(mContext, vosList);
            gridSpecification.setAdapter(adapter);
            gridSpecification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap resets the quantity to 1, or to 0 if that SKU has no stock. It then
                    // updates the price, name and stock text, moves the enabled flag to position,
                    // and commits the change to the order bean.
                    shopCommoditySKUName = bean.getTradeCarSKUVos().get(position).getShopCommoditySKUName();
                    int stockCount = bean.getTradeCarSKUVos().get(position).getStockCount();
                    if (stockCount > 0) {
                        finalCount = 1;
                    } else {
                        finalCount = 0;
                    }
                    amountView.setAmount(finalCount);
                    singleExperiencePrice = bean.getTradeCarSKUVos().get(position).getSingleExperiencePrice();
                    textExchange.setText(MathUtils.formatDoubleToInt(singleExperiencePrice));
                    textSelect.setText("已选择：" + shopCommoditySKUName);
                    skuId = vosList.get(position).getShopCommoditySKUId();
                    for (int i = 0; i < vosList.size(); i++) {
                        if (position == i) {
                            vosList.get(i).setEnabled(true);
                        } else {
                            vosList.get(i).setEnabled(false);
                        }
                    }
                    adapter.setList(vosList);
                    if (stockCount > 50) {
                        textCountTip.setTextColor(mContext.getResources().getColor(R.color.textview_666));
                        textCountTip.setText("库存充足");
                    } else {
                        textCountTip.setTextColor(mContext.getResources().getColor(R.color.color_FF3323));
                        textCountTip.setText("仅剩" + stockCount + UnitUtil.idToUnit(goodsBean.getRetailUnit()));
                    }
                    commitData();
                }
            });
        }
    }

    /**
     * Rebuilds the order form's goods list from the enabled SKU with finalCount, then sets
     * finalCount on every goods line of each upList entry equal to the shared bean. If no SKU is
     * enabled, the previous list is kept.
     */
    private void commitData() {
        if (supplyShopOrderFormsBean == null)
            return;
        if (goodsBean != null) {
            supplyShopOrderFormsBean.setShopId(goodsBean.getShopId());
        }
        List<ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> list = new ArrayList<>();
        // Only an enabled SKU produces a line. Because initView and onItemClick each enable
        // exactly one SKU, the list ends up with one line.
        for (int j = 0; j < vosList.size(); j++) {
            ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean supplyCarGoodsFormsBean = new ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean();
            if (vosList.get(j).isEnabled()) {
                supplyCarGoodsFormsBean.setGoodsSkuId(vosList.get(j).getShopCommoditySKUId());
                supplyCarGoodsFormsBean.setCount(finalCount);
                list.add(supplyCarGoodsFormsBean);
                supplyShopOrderFormsBean.setSupplyCarGoodsForms(list);
            }
        }
        for (int i = 0; i < upList.size(); i++) {
            if (!supplyShopOrderFormsBean.equals(upList.get(i))) {
                upList.add(supplyShopOrderFormsBean);
            } else {
                int size = upList.get(i).getSupplyCarGoodsForms().size();
                for (int j = 0; j < size; j++) {
                    int count = upList.get(i).getSupplyCarGoodsForms().get(j).getCount();
                    if (count != finalCount) {
                        upList.get(i).getSupplyCarGoodsForms().get(j).setCount(finalCount);
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }
}
