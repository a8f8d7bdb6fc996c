/*
 * Shows the user's wholesale purchase cart grouped by shop, lets the user select shops or single
 * items, deletes the selected items and sends the selection on to order confirmation.
 * listSupplyCar loads the cart into datas and installs a fresh adapter. Every selection change
 * ends in updateSelect, which rebuilds param (selected SKUs and counts per shop), the price total,
 * the full-gift subtotal and the subtotal for appointShopId, then lets initFullGift choose which
 * gift-progress row to show. removeSupplyItem and orderConfirm both read param, so they see only
 * what the last updateSelect built. The cart is reloaded on every resume except the one coming
 * back from the full-gift screen, and again after a successful confirmation result.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.PurchaseAdapter;
import com.nortatia.brillianceadshop.api.body.OrderConfirmBody;
import com.nortatia.brillianceadshop.api.body.ShopCommodityDeleteParam;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.ListSupplyCarBean;
import com.nortatia.brillianceadshop.bean.OrderConfirmBean;
import com.nortatia.brillianceadshop.model.msg.EventSelect;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进货单列表
 */
public class PurchaseListActivity extends BaseAct {

    /**
     * Filled by PurchaseListActivity$$ViewBinder.bind from the ids named here, and set back to
     * null by its unbind.
     */
    @Bind(R.id.rv_list)
    RecyclerView mRv;
    @Bind(R.id.view_delete)
    View viewDelete;
    @Bind(R.id.view_empty)
    View viewEmpty;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    @Bind(R.id.image_select)
    ImageView imageSelect;
    @Bind(R.id.text_total)
    TextView textTotal;
    /**
     * Full-gift progress banner. viewFirst to viewFour are alternative rows inside it, and
     * initFullGift chooses which of them are visible.
     */
    @Bind(R.id.view_full_gift)
    View viewFullGift;
    @Bind(R.id.view_first)
    View viewFirst;
    @Bind(R.id.text_min_money)
    TextView textMinMoney;
    @Bind(R.id.view_second)
    View viewSecond;
    @Bind(R.id.text_second_tip)
    TextView textSecondTip;
    @Bind(R.id.view_three)
    View viewThree;
    @Bind(R.id.text_three_money)
    TextView textThreeMoney;
    @Bind(R.id.view_four)
    View viewFour;
    @Bind(R.id.text_four_count)
    TextView textFourCount;

    /**
     * True while the delete bar is shown. In that state initFullGift does not touch the banner's
     * own visibility.
     */
    private boolean isEdit = false;
    /**
     * Mirrors whether every shop flag in datas is set. updateSelect recomputes it, and the
     * select-all button flips it.
     */
    private boolean isAllSelect = false;
    /**
     * Set just before the full-gift screen opens, so that the next onResume skips the reload and
     * the user's current selection survives.
     */
    private boolean isLookFullGift = false;

    private PurchaseAdapter mAdapter;
    /**
     * Cart from the last non-empty response. The adapter is built on this same list, so flags set
     * on its beans show after notifyDataSetChanged.
     */
    private List<ListSupplyCarBean> datas;
    /**
     * Request entries built by updateSelect, one per shop that has at least one selected item,
     * each holding that shop's selected SKU ids and counts.
     */
    private List<OrderConfirmBody.SupplyShopOrderFormsBean> param;

    /**
     * Toggles edit mode by swapping the action bar text between edit and finish and showing or
     * hiding the delete bar. The same listener is passed again each time the text is replaced.
     */
    private View.OnClickListener mEditClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With an empty cart there is nothing to delete, so edit mode cannot be entered.
            if (isNull) return;
            if (isEdit) {
                ActionBarWhite.setRightText(PurchaseListActivity.this, getString(R.string.edit), mEditClick);
                viewDelete.setVisibility(View.GONE);
            } else {
                ActionBarWhite.setRightText(PurchaseListActivity.this, getString(R.string.finish), mEditClick);
                viewDelete.setVisibility(View.VISIBLE);
            }
            // The flag flips after the UI swap, so the check below sees the new mode. Entering
            // edit hides the gift banner, and leaving edit shows it again only when gift tiers
            // exist.
            isEdit = !isEdit;
            if (isEdit) {
                if (viewFullGift.getVisibility() == View.VISIBLE) {
                    viewFullGift.setVisibility(View.GONE);
                }
            } else {
                if (MyApplication.fullGiveList != null && MyApplication.fullGiveList.size() > 0 &&
                        viewFullGift.getVisibility() == View.GONE) {
                    viewFullGift.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * True when the last cart load returned null or an empty list.
     */
    private boolean isNull;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_list;
    }

    /**
     * Registers with EventBus here, matched by the unregister in onDestroy. The cart itself is
     * loaded in onResume rather than here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.purchase_order));
        ActionBarWhite.setRightText(this, getString(R.string.edit), mEditClick);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from FullGiftActivity consumes the flag instead of reloading. Any other resume
        // fetches the cart again, which replaces datas and discards the current selection.
        if (!isLookFullGift) {
            listSupplyCar();
        } else {
            isLookFullGift = false;
        }
    }

    /**
     * On a non-empty result this replaces datas, builds a new layout manager and adapter, and runs
     * updateSelect so totals and param match the flags in the fresh data. An empty result only
     * shows the empty view and sets isNull. datas, the adapter and param keep their previous
     * contents.
     */
    private void listSupplyCar() {
        new OrderServer().listSupplyCar(UserManager.getuserId(),
                new RxSubscriber<List<ListSupplyCarBean>>(PurchaseListActivity.this) {
                    @Override
                    public void getNext(final List<ListSupplyCarBean> result) {
                        // The response can arrive after the activity has started finishing, and in
                        // that case no views are touched.
                        if (isFinishing()) return;
                        if (result != null && result.size() > 0) {
                            datas = result;
                            mRv.setLayoutManager(new LinearLayoutManager(PurchaseListActivity.this));
                            mRv.setAdapter(mAdapter = new PurchaseAdapter(R.layout.item_purchase, result, 1));
                            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Tapping a shop header flips the shop's flag and copies the
                                    // new value to every item in that shop. For example, a
                                    // selected shop with three items ends up with the shop and all
                                    // three items unselected.
                                    if (view.getId() == R.id.view_top) {
                                        boolean isSelect;
                                        if (datas.get(position).isSelect()) {
                                            isSelect = false;
                                        } else {
                                            isSelect = true;
                                        }
                                        datas.get(position).setSelect(isSelect);
                                        List<ListSupplyCarBean.CarListFormsBean> data =
                                                datas.get(position).getCarListForms();
                                        if (data != null && data.size() > 0) {
                                            for (int i = 0; i < data.size(); i++) {
                                                data.get(i).setSelect(isSelect);
                                            }
                                        }
                                        updateSelect();
                                    }
                                }
                            });
                            // Runs before any tap, so selection flags already present in the
                            // server data are reflected in the totals and param.
                            updateSelect();
                            viewEmpty.setVisibility(View.GONE);
                            isNull = false;
                        } else {
                            viewEmpty.setVisibility(View.VISIBLE);
                            isNull = true;
                        }
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(PurchaseListActivity.this, message);
                    }
                });
    }

    /**
     * Dispatches on the clicked id. text_collect and btn_purchase both just close the screen.
     */
    @OnClick({R.id.text_collect, R.id.view_all_select, R.id.text_confirm, R.id.text_delete, R.id.btn_purchase,
            R.id.text_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_collect:
                finish();
                break;
            case R.id.view_all_select:
                // The icon is chosen from the old value before the flip. updateSelect afterwards
                // recomputes the flag and icon from the data anyway.
                if (isAllSelect) {
                    imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                } else {
                    imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                }
                isAllSelect = !isAllSelect;
                // Each shop and each of its items gets the new flag. On an empty or never-loaded
                // cart only the icon changes and updateSelect is skipped.
                if (datas != null && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelect(isAllSelect);
                        List<ListSupplyCarBean.CarListFormsBean> data =
                                datas.get(i).getCarListForms();
                        if (data != null && data.size() > 0) {
                            for (int y = 0; y < data.size(); y++) {
                                ListSupplyCarBean.CarListFormsBean cBean = data.get(y);
                                cBean.setSelect(isAllSelect);
                            }
                        }
                    }
                    updateSelect();
                }
                break;
            case R.id.text_confirm:
                orderConfirm();
                break;
            case R.id.text_delete:
                removeSupplyItem();
                break;
            case R.id.btn_purchase:
                finish();
                break;
            case R.id.text_look:
                isLookFullGift = true;
                // Passes the fullGiftMoney computed by the last updateSelect together with the
                // shared tier list.
                FullGiftActivity.start(this, MyApplication.fullGiveList, fullGiftMoney, "wholesale");
                break;
        }
    }

    /**
     * 删除
     */
    private void removeSupplyItem() {
        // Builds one delete entry per selected SKU from param, each carrying its shop id. For
        // example, shop A with two selected SKUs and shop B with one give three entries. When
        // nothing is selected, only the tip is shown and no request is sent.
        if (param != null && param.size() > 0) {
            List<ShopCommodityDeleteParam> listParam = null;
            for (int i = 0; i < param.size(); i++) {
                int shopId = param.get(i).getShopId();
                List<OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> supplyCarGoodsForms =
                        param.get(i).getSupplyCarGoodsForms();
                if (supplyCarGoodsForms != null && supplyCarGoodsForms.size() > 0) {
                    for (int y = 0; y < supplyCarGoodsForms.size(); y++) {
                        ShopCommodityDeleteParam scdp = new ShopCommodityDeleteParam();
                        scdp.setShopId(shopId);
                        scdp.setShopCommoditySkuId(supplyCarGoodsForms.get(y).getGoodsSkuId());
                        if (listParam == null) {
                            listParam = new ArrayList<>();
                        }
                        listParam.add(scdp);
                    }
                }
            }

            if (listParam != null && listParam.size() > 0) {
                new OrderServer().removeSupplyItem(UserManager.getuserId(), listParam,
                        new RxSubscriber<String>(this) {
                            @Override
                            public void getNext(String result) {
                                if (isFinishing()) return;
                                ToastUtils.showToast(getString(R.string.delete_success));
                                // Clearing param matters because an empty reload does not call
                                // updateSelect. Without it, a second delete tap would resend SKUs
                                // that were already removed.
                                if (param != null) {
                                    param.clear();
                                }
                                listSupplyCar();
                            }

                            @Override
                            public void getError(String message) {
                                if (isFinishing()) return;
                                UserLoginManager.getInstance().errorMessageHandle(PurchaseListActivity.this, message);
                            }
                        });
            } else {
                ToastUtils.showToast(getString(R.string.delete_commodity_tip));
            }
        } else {
            ToastUtils.showToast(getString(R.string.delete_commodity_tip));
        }
    }

    /**
     * 确认订单
     */
    private void orderConfirm() {
        // Three checks come before the request: something is selected, param holds no more than 30
        // shops, and the appointed shop's minimum is met.
        if (param != null && param.size() > 0) {
            // param.size() counts shops, not items. Thirty-one shops with one item each show the
            // tip and send nothing.
            if (param.size() > 30) {
                ToastUtils.showToast(getString(R.string.order_settlement_tip));
                return;
            }
            // The minimum applies only when items from appointShopId are selected. With
            // appointMoney at 5000, a subtotal of 3200 opens the dialog, while 0 (none from that
            // shop) or 5000 passes.
            if (appointShopMoney > 0 && appointShopMoney < appointMoney) {
                String left = "我知道了";
                String right = "确定";
                String content = appointShop + "店铺的商品起批量不得低于" +
                        MathUtils.formatDoubleToInt(appointMoney) + "元，请凑足再下单";
                // Both buttons only dismiss the dialog. The order is not sent either way, and the
                // user must change the selection and confirm again.
                final NormalDialog normalDialog = new NormalDialog(this, left, right, content);
                normalDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                });
                normalDialog.show();
                return;
            }
            OrderConfirmBody body = new OrderConfirmBody();
            body.setUserId(UserManager.getuserId());
            body.setSupplyShopOrderForms(param);
            new OrderServer().orderConfirm(UserManager.getuserId(), body,
                    new RxSubscriber<OrderConfirmBean>(this) {
                        @Override
                        public void getNext(OrderConfirmBean orderConfirmBean) {
                            if (isFinishing()) return;

                            // Builds the item list handed to the next screen. A shop whose own
                            // flag is set is passed whole, with its full item list. Otherwise a
                            // new bean carries the shop id, logo, name and only the selected
                            // items, and shops with none selected are left out.
                            List<ListSupplyCarBean> cBeans = null;
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).isSelect()) {
                                    if (cBeans == null) {
                                        cBeans = new ArrayList<>();
                                    }
                                    cBeans.add(datas.get(i));
                                } else {
                                    List<ListSupplyCarBean.CarListFormsBean> data =
                                            datas.get(i).getCarListForms();
                                    List<ListSupplyCarBean.CarListFormsBean> carListForms = null;
                                    if (data != null && data.size() > 0) {
                                        for (int y = 0; y < data.size(); y++) {
                                            if (data.get(y).isSelect()) {
                                                if (carListForms == null) {
                                                    carListForms = new ArrayList<>();
                                                }
                                                carListForms.add(data.get(y));
                                            }
                                        }

                                        if (carListForms != null && carListForms.size() > 0) {
                                            ListSupplyCarBean bean = new ListSupplyCarBean();
                                            bean.setCarListForms(carListForms);
                                            bean.setShopId(datas.get(i).getShopId());
                                            bean.setShopLogo(datas.get(i).getShopLogo());
                                            bean.setShopName(datas.get(i).getShopName());
                                            if (cBeans == null) {
                                                cBeans = new ArrayList<>();
                                            }
                                            cBeans.add(bean);
                                        }
                                    }
                                }
                            }
                            // Writes the current full-gift subtotal into the first tier of the
                            // shared list, so the list carries it to the next screen.
                            if (MyApplication.fullGiveList != null && MyApplication.fullGiveList.size() > 0) {
                                MyApplication.fullGiveList.get(0).setFullGiftPayMoney(fullGiftMoney);
                            }
                            Intent intent = new Intent(PurchaseListActivity.this, OrderConfirmActivity.class);
                            intent.putExtra("orderData", orderConfirmBean);
                            intent.putExtra("commodityInfo", (Serializable) cBeans);
                            // onActivityResult checks for this request code, and only a RESULT_OK
                            // from that screen reloads the cart.
                            startActivityForResult(intent, 2730);
                        }

                        @Override
                        public void getError(String message) {
                            if (isFinishing()) return;
                            UserLoginManager.getInstance().errorMessageHandle(PurchaseListActivity.this, message);
                        }
                    });
        } else {
            ToastUtils.showToast(getString(R.string.select_commodity_please));
        }
    }

    /**
     * Subtotal of selected items from appointShopId, recomputed on every updateSelect.
     */
    private double appointShopMoney;
    //指定的店铺
    private int appointShopId = 132630;
    /**
     * Name of the appointed shop, set when one of its items is selected and used in the
     * minimum-order dialog text.
     */
    private String appointShop = "";
    //指定店铺起批量
    private double appointMoney = 5000d;
    /**
     * Subtotal of selected items whose full-give flag is 1. initFullGift and FullGiftActivity read
     * it.
     */
    private double fullGiftMoney = 0;
    /**
     * The single place that derives state from the selection flags in datas. If datas is null or
     * empty it returns at once, and param, totals and the icon keep their old values.
     */
    private void updateSelect() {
        if (datas != null && datas.size() > 0) {
            mAdapter.notifyDataSetChanged();
            mRv.setFocusableInTouchMode(false);

            // Only shop-level flags decide the select-all icon. Item flags are not checked here.
            boolean isAll = true;
            for (int i = 0; i < datas.size(); i++) {
                if (!datas.get(i).isSelect()) {
                    isAll = false;
                    break;
                }
            }
            isAllSelect = isAll;
            if (isAllSelect) {
                imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
            } else {
                imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
            }

            // The accumulators are reset on each call, so repeated calls do not add up twice.
            appointShopMoney = 0;
            fullGiftMoney = 0;
            double money = 0;
            if (param == null) {
                param = new ArrayList<>();
            } else {
                param.clear();
            }
            for (int i = 0; i < datas.size(); i++) {
                List<ListSupplyCarBean.CarListFormsBean> data =
                        datas.get(i).getCarListForms();
                if (data != null && data.size() > 0) {
                    List<OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> supplyCarGoodsForms =
                            null;
                    for (int y = 0; y < data.size(); y++) {
                        ListSupplyCarBean.CarListFormsBean cBean = data.get(y);
                        if (cBean.isSelect()) {
                            OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean scgfBean =
                                    new OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean();
                            scgfBean.setCount(cBean.getCount());
                            scgfBean.setGoodsSkuId(cBean.getShopCommoditySkuId());
                            if (supplyCarGoodsForms == null) {
                                supplyCarGoodsForms = new ArrayList<>();
                            }
                            supplyCarGoodsForms.add(scgfBean);
                            // For example, three units at a wholesale price of 12.5 add 37.5 here.
                            // The same amount is also added to fullGiftMoney if the item is
                            // full-give, and to appointShopMoney if its shop is appointShopId.
                            money = money + cBean.getCount() * cBean.getWholesalePrice();

                            if (cBean.getIsFullGive() == Integer.valueOf("1")) {
                                fullGiftMoney = fullGiftMoney+cBean.getCount()*cBean.getWholesalePrice();
                            }
                            if (datas.get(i).getShopId()==appointShopId){
                                appointShopMoney = appointShopMoney+cBean.getCount()*cBean.getWholesalePrice();
                                appointShop = datas.get(i).getShopName();
                            }
                        }
                    }

                    // A shop contributes an entry only if at least one of its items is selected,
                    // so param stays empty when nothing is picked.
                    if (supplyCarGoodsForms != null && supplyCarGoodsForms.size() > 0) {
                        OrderConfirmBody.SupplyShopOrderFormsBean ssofBean =
                                new OrderConfirmBody.SupplyShopOrderFormsBean();
                        ssofBean.setShopId(datas.get(i).getShopId());
                        ssofBean.setSupplyCarGoodsForms(supplyCarGoodsForms);
                        param.add(ssofBean);
                    }
                }
            }

            // The confirm button is enabled exactly when param has at least one shop.
            if (param != null && param.size() > 0) {
                textConfirm.setEnabled(true);
            } else {
                textConfirm.setEnabled(false);
            }

            textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(money));

            // When the chosen identity is 3, the banner and its rows are left as they were.
            if (UserManager.getChooseIdentity() != 3) {
                if (MyApplication.fullGiveList == null || MyApplication.fullGiveList.size() <= 0) {
                    viewFullGift.setVisibility(View.GONE);
                } else {
                    initFullGift(fullGiftMoney);
                }
            }
        }
    }

    /**
     * Shows the banner outside edit mode, then chooses the row set from the full-gift subtotal.
     * index is the first tier, in list order, whose minimum is above the subtotal.
     */
    private void initFullGift(double fullGiftMoney) {
        if (!isEdit) {
            if (MyApplication.fullGiveList == null || MyApplication.fullGiveList.size() <= 0) {
                viewFullGift.setVisibility(View.GONE);
                return;
            } else {
                viewFullGift.setVisibility(View.VISIBLE);
            }
        }

        // When no full-give item is selected, only the first row is shown, with the first tier's
        // minimum.
        if (fullGiftMoney <= 0) {
            viewFirst.setVisibility(View.VISIBLE);
            textMinMoney.setText(MathUtils.formatDoubleToInt(MyApplication.fullGiveList.get(0).getMinPayMoney()) + "元");
            viewSecond.setVisibility(View.GONE);
            viewThree.setVisibility(View.GONE);
            viewFour.setVisibility(View.GONE);
            return;
        }

        // With tiers 1000, 2000 and 2000, a subtotal of 600 gives index 0: only the third row
        // shows, with 400 left. A subtotal of 1500 gives index 1: the second row says 1000 was
        // reached for 1 gift, and the third row shows 500 left. A subtotal of 2500 gives -1: the
        // fourth row shows count 2.
        int index = -1;
        for (int i = 0; i < MyApplication.fullGiveList.size(); i++) {
            if (MyApplication.fullGiveList.get(i).getMinPayMoney() > fullGiftMoney) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            viewFirst.setVisibility(View.GONE);
            viewSecond.setVisibility(View.GONE);
            viewThree.setVisibility(View.GONE);
            viewFour.setVisibility(View.VISIBLE);

            //最后一个金额
            int size = MyApplication.fullGiveList.size() - 1;
            double minMoney = MyApplication.fullGiveList.get(size).getMinPayMoney();
            int count = 0;
            for (int i = 0; i < MyApplication.fullGiveList.size(); i++) {
                // Tiers are counted by exact double equality with the last tier's minimum.
                if (MyApplication.fullGiveList.get(i).getMinPayMoney() == minMoney) {
                    count++;
                }
            }
            textFourCount.setText(String.valueOf(count));
            return;
        }

        if (index == 0) {
            viewFirst.setVisibility(View.GONE);
            viewSecond.setVisibility(View.GONE);
            viewThree.setVisibility(View.VISIBLE);
            viewFour.setVisibility(View.GONE);
            double money = MyApplication.fullGiveList.get(index).getMinPayMoney() - fullGiftMoney;
            textThreeMoney.setText(MathUtils.formatDoubleToInt(money) + "元");
        } else {
            viewFirst.setVisibility(View.GONE);
            viewSecond.setVisibility(View.VISIBLE);
            viewThree.setVisibility(View.VISIBLE);
            viewFour.setVisibility(View.GONE);

            double fullMoney = MyApplication.fullGiveList.get(index - 1).getMinPayMoney();
            int count = 0;
            for (int i = 0; i < MyApplication.fullGiveList.size(); i++) {
                // Counts how many tiers share the minimum just reached, which is the number of
                // gifts shown in the second row.
                if (MyApplication.fullGiveList.get(i).getMinPayMoney() == fullMoney) {
                    count++;
                }
            }
            textSecondTip.setText("已满" + MathUtils.formatDoubleToInt(fullMoney) + "元获得满赠" +
                    count + "项");

            double money = MyApplication.fullGiveList.get(index).getMinPayMoney() - fullGiftMoney;
            textThreeMoney.setText(MathUtils.formatDoubleToInt(money) + "元");
        }
    }

    /**
     * Any EventSelect on the default bus recomputes the selection state on the main thread. The
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(EventSelect event) {
        updateSelect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from the confirm screen keeps the current cart and
        // selection without reloading.
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            listSupplyCar();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister runs only for a registered subscriber, so the pairing with initData's
        // register holds even if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
