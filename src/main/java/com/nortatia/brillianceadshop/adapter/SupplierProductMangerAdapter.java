/*
 * Binds product rows for a supplier's product management list and runs batch shelf-on, shelf-off
 * and delete requests on the rows the user has ticked. Each row's checkbox writes straight into
 * its bean's checked flag, addSelectItem later gathers the ticked beans, and the three actions
 * send their ids to ProductManageService. The type and current strings, set at construction or
 * through setType, together with the selection-mode flag from setChecked, decide which badges,
 * checkbox and share button a row shows. A successful request removes the sent beans from the
 * data, redraws the list, sets doSuccess to 0 and calls the optional UpdateView callback.
 */
package com.nortatia.brillianceadshop.adapter;

import android.app.Activity;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.SupplierProductMangerActivity;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplierProductMangerAdapter extends BaseQuickAdapter<DistributionProductBean.TygCommodityManageExtListBean, BaseViewHolder> {
    /**
     * Compared against "3" in convert, where it joins current in picking which status views a row
     * shows; it must be non-null because equals is called on it.
     */
    private String type;
    /**
     * Compared against "1" and "3" in convert; "1" is also the only value that allows the share
     * button, and it must be non-null for the same reason as type.
     */
    private String current;
    /**
     * Selection mode: when true, checkboxes show wherever the status rules allow and the share
     * button is hidden.
     */
    private boolean isChecked = false;

    ArrayList<Integer> list = new ArrayList<>();

    public SupplierProductMangerAdapter(@LayoutRes int layoutResId, @Nullable List<DistributionProductBean.TygCommodityManageExtListBean> data, String type
            , String current) {
        super(layoutResId, data);
        this.type = type;
        this.current = current;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DistributionProductBean.TygCommodityManageExtListBean item) {

        // Identity 3 gets the first label and, further down, the wholesale price; any other
        // identity gets the second label and the single experience price, so the label and the
        // shown price stay matched.
        TextView textTyj = helper.getView(R.id.text_tyj);
        if (UserManager.getChooseIdentity() == 3) {
            textTyj.setText("批发价\u00a5");
        } else {
            textTyj.setText("体验价\u00a5");
        }
        helper.setText(R.id.item_supplier_tv_name, item.getCommodityName());
        ImageView img = helper.getView(R.id.item_supplier_iv_pic);
        com.bumptech.glide.Glide.with(BaseApplication.mContext)
                .load(item.getCommodityPictureAdress())
                .placeholder(R.drawable.image_default) //占位图
                .error(R.drawable.image_default) //错误图
                .into(img);
        if (UserManager.getChooseIdentity() == 3) {
            try {
                // The formatted price is split at the decimal point into a whole part and a
                // fraction part, e.g. text "12.50" gives "12" and "50"; text with no point makes
                // the index 1 lookup throw, which is caught and printed, leaving the fraction
                // view's text as it was.
                String[] splitSp1 = MathUtils.formatDouble(item.getWholesalePrice()).split("\\.");
                helper.setText(R.id.item_supplier_tv_price_zs, splitSp1[0]);
                helper.setText(R.id.item_supplier_tv_price_xs, splitSp1[1]);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            try {
                String[] splitSp1 = MathUtils.formatDouble(item.getSingleExperiencePrice()).split("\\.");
                helper.setText(R.id.item_supplier_tv_price_zs, splitSp1[0]);
                helper.setText(R.id.item_supplier_tv_price_xs, splitSp1[1]);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Zero or negative total stock shows the fully sold out label; positive total stock with
        // zero or negative SKU stock shows the partly sold out label; only otherwise is the stock
        // count written, e.g. stock 5 with SKU stock 2 hides the label and shows "5".
        if (item.getStockCount() <= 0) {
            helper.setVisible(R.id.supplier_selling_text_null,true);
            helper.setText(R.id.supplier_selling_text_null,"全部售罄");

        } else if (item.getStockCount() > 0&& item.getSkuStockCount()<=0) {
            helper.setVisible(R.id.supplier_selling_text_null,true);
            helper.setText(R.id.supplier_selling_text_null,"部分售罄");
        }else{
            helper.setVisible(R.id.supplier_selling_text_null,false);
            helper.setText(R.id.item_supplier_tv_last, String.valueOf(item.getStockCount()));
        }

        // The listener is cleared before the checked state is set because a recycled view still
        // carries the listener of the item it showed before; setting the state first would write
        // it into that earlier item's bean.
        helper.setOnCheckedChangeListener(R.id.item_supplier_iv_checkbox, null);
        helper.setChecked(R.id.item_supplier_iv_checkbox, item.getChecked());
        if (item.getChecked()) {
            helper.setChecked(R.id.item_supplier_iv_checkbox, true);
        } else {
            helper.setChecked(R.id.item_supplier_iv_checkbox, false);
        }
        // From here on, ticking the box updates the bean directly, which is the flag addSelectItem
        // reads.
        helper.setOnCheckedChangeListener(R.id.item_supplier_iv_checkbox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                item.setChecked(checked);
            }
        });
        // The share dialog needs an Activity, so mContext is cast; the link carries the item's
        // basic information id and SKU id, and the text always uses the single experience price
        // regardless of identity.
        helper.setOnClickListener(R.id.item_supplier_img_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link ends with an empty shopid parameter.
                new ShareBottomDialog((Activity) mContext,
                        HttpConfig.SHAREAPI + "FenXiaoDian/html/Lingshou_shangpinxiangqing.html?shopCommodityBasicInformationId="
                                + item.getShopCommodityBasicInformationId() + "&skuid=" + item.getShopCommoditySKUId() + "&shopid=",
                        MyApplication.userInfoModels.getShopName() + "的共享店铺", item.getCommodityName() + "\n体验价" +
                        mContext.getString(R.string.rmb) + MathUtils.formatDouble(item.getSingleExperiencePrice())
                        , item.getCommodityPictureAdress(), true)
                        .show();
            }
        });
        // In selection mode the share button is hidden; otherwise it shows only when current is
        // "1" and the identity is not 3.
        if (isChecked) {
            helper.setVisible(R.id.item_supplier_img_share, false);
        } else {
            if (current.equals("1")) {
                ImageView image = helper.getView(R.id.item_supplier_img_share);
                if (com.my.base.commonui.config.UserManager.getChooseIdentity() == 3) {
                    image.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.VISIBLE);
                }
            } else {
                helper.setVisible(R.id.item_supplier_img_share, false);
            }
        }
        // When type is "3", or current is "1" or "3", both review badges are hidden and the
        // checkbox follows selection mode. Otherwise goodsStatus decides: "0" shows only the
        // checking badge, "1" behaves like the first case, any other value shows only the failure
        // badge, and null sets just the checkbox, leaving both badges as they were.
        if (type.equals("3")) {
            helper.setVisible(R.id.item_supplier_is_checking, false);
            helper.setVisible(R.id.item_supplier_check_fail, false);
            helper.setVisible(R.id.item_supplier_iv_checkbox, isChecked);
        } else {
            if (current.equals("1") || current.equals("3")) {
                helper.setVisible(R.id.item_supplier_is_checking, false);
                helper.setVisible(R.id.item_supplier_check_fail, false);
                helper.setVisible(R.id.item_supplier_iv_checkbox, isChecked);
            } else {
                String goodsStatus = item.getGoodsStatus();
                if (goodsStatus != null) {
                    if (goodsStatus.equals("0")) {
                        helper.setVisible(R.id.item_supplier_iv_checkbox, false);
                        helper.setVisible(R.id.item_supplier_is_checking, true);
                        helper.setVisible(R.id.item_supplier_check_fail, false);
                    } else if (goodsStatus.equals("1")) {
                        helper.setVisible(R.id.item_supplier_check_fail, false);
                        helper.setVisible(R.id.item_supplier_is_checking, false);
                        helper.setVisible(R.id.item_supplier_iv_checkbox, isChecked);
                    } else {
                        helper.setVisible(R.id.item_supplier_iv_checkbox, false);
                        helper.setVisible(R.id.item_supplier_is_checking, false);
                        helper.setVisible(R.id.item_supplier_check_fail, true);
                    }
                } else {
                    helper.setVisible(R.id.item_supplier_iv_checkbox, isChecked);
                }
            }
        }
    }

    /**
     * Replacing the type rebinds every row so the new status rules apply at once.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Turns selection mode on or off and rebinds every row to show or hide checkboxes and share
     * buttons; the beans' checked flags are left unchanged.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyDataSetChanged();
    }

    /**
     * Sends the ticked rows to be taken off the shelf; the request and its success handling are in
     * underProduct.
     */
    public void doUnderShelf(UpdateView updateView) {
        ArrayList<DistributionProductBean.TygCommodityManageExtListBean> up_item = addSelectItem();
        underProduct(up_item, updateView);
    }

    /**
     * Converts each selected bean's basic information id to a string and calls doUpUnderShelf with
     * flag "1"; upProduct makes the same call with "0". The subscriber is given mContext, and
     * errors go to errorMessageHandle, which needs mContext to be an Activity.
     */
    private void underProduct(ArrayList<DistributionProductBean.TygCommodityManageExtListBean> up_item, UpdateView updateView) {
        List<String> productIdList = new ArrayList<>();
        for (int i = 0; i < up_item.size(); i++) {
            productIdList.add(String.valueOf(up_item.get(i).getShopCommodityBasicInformationId()));
        }
        new ProductManageService().doUpUnderShelf(UserManager.getuserId(), productIdList, "1", new RxSubscriber<String>(mContext) {
            @Override
            public void getNext(String s) {
                try {
                    ToastUtils.showToast("下架商品成功");
                    // removeAll drops the beans that were sent, matched with equals, so rows
                    // ticked after the request started stay in the list.
                    mData.removeAll(up_item);
                    SupplierProductMangerAdapter.this.notifyDataSetChanged();
                    doSuccess = 0;
                    if (updateView != null)
                        updateView.onUpdate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(String message) {
                UserLoginManager.getInstance().errorMessageHandle((Activity) mContext, message);
            }
        });
    }

    /**
     * Starts at -1 and is set to 0 after any successful shelf or delete request; no code in this
     * class sets it back.
     */
    public int doSuccess = -1;

    /**
     * Deletes the ticked rows through doBatchProductDel with flag "1"; success and error handling
     * mirror underProduct.
     */
    public void doDel(UpdateView updateView) {
        ArrayList<DistributionProductBean.TygCommodityManageExtListBean> up_item = addSelectItem();
        delProduct(up_item, updateView);
    }

    private void delProduct(ArrayList<DistributionProductBean.TygCommodityManageExtListBean> up_item, UpdateView updateView) {
        List<String> productIdList = new ArrayList<>();
        for (int i = 0; i < up_item.size(); i++) {
            productIdList.add(String.valueOf(up_item.get(i).getShopCommodityBasicInformationId()));
        }
        new ProductManageService().doBatchProductDel(UserManager.getuserId(), productIdList, "1", new RxSubscriber<String>(mContext) {
            @Override
            public void getNext(String s) {
                try {
                    ToastUtils.showToast("删除商品成功");
                    mData.removeAll(up_item);
                    SupplierProductMangerAdapter.this.notifyDataSetChanged();
                    doSuccess = 0;
                    if (updateView != null)
                        updateView.onUpdate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(String message) {
                UserLoginManager.getInstance().errorMessageHandle((Activity) mContext, message);
            }
        });
    }

    public void doUpShelf(UpdateView updateView) {
        ArrayList<DistributionProductBean.TygCommodityManageExtListBean> up_item = addSelectItem();
        upProduct(up_item, updateView);
    }

    /**
     * Collects checked beans in list order; with nothing ticked it returns an empty list, and the
     * three callers pass that empty id list on as it is.
     */
    public ArrayList<DistributionProductBean.TygCommodityManageExtListBean> addSelectItem() {
        ArrayList<DistributionProductBean.TygCommodityManageExtListBean> up_item = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getChecked()) {
                up_item.add(mData.get(i));
            }
        }
        return up_item;
    }

    private void upProduct(ArrayList<DistributionProductBean.TygCommodityManageExtListBean> up_item, UpdateView updateView) {
        List<String> productIdList = new ArrayList<>();
        for (int i = 0; i < up_item.size(); i++) {
            productIdList.add(String.valueOf(up_item.get(i).getShopCommodityBasicInformationId()));
        }
        new ProductManageService().doUpUnderShelf(UserManager.getuserId(), productIdList, "0", new RxSubscriber<String>(mContext) {
            @Override
            public void getNext(String s) {
                try {
                    ToastUtils.showToast("上架商品成功");
                    mData.removeAll(up_item);
                    SupplierProductMangerAdapter.this.notifyDataSetChanged();
                    doSuccess = 0;
                    if (updateView != null)
                        updateView.onUpdate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(String message) {
                UserLoginManager.getInstance().errorMessageHandle((Activity) mContext, message);
            }
        });
    }

    /**
     * Callback the three actions run after a successful request, once the list has been redrawn;
     * passing null skips it.
     */
    public interface UpdateView {
        void onUpdate();
    }
}
