/*
 * Binds each product row of a list where the user configures a promotion per product. The mode
 * comes from UserManager.getChooseIdentity(): 1 means a discount entry with a displayed discount
 * price, and any other value means a gift-coupon amount plus a participation count. Text watchers
 * on the row's edit fields write typed values straight back into the beans of mList, found by the
 * holder's current adapter position. When a product has no SKU list yet, the coupon watcher
 * fetches its SKUs through OrderServer and stores new SkuBean entries on that bean. Taps on spec
 * and delete go to the adapter's child click listener.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.bean.SelectCommodityBean;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ActiveGoodsAdapter extends BaseQuickAdapter<DistributionProductBean.TygCommodityManageExtListBean, BaseViewHolder> {
    /**
     * The same list handed to the base adapter. It is kept so the watchers and the SKU callback
     * can change the displayed beans in place.
     */
    private List<DistributionProductBean.TygCommodityManageExtListBean> mList;

    public ActiveGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<DistributionProductBean.TygCommodityManageExtListBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionProductBean.TygCommodityManageExtListBean item) {
        TextView textActiveName = helper.getView(R.id.text_active_name);
        TextView textCount = helper.getView(R.id.text_count);
        // Passed as the length argument to every DecimalInputTextWatcher in this row: 2 in
        // discount mode, 7 otherwise.
        int maxLength;
        if (UserManager.getChooseIdentity() == 1) {
            textActiveName.setText("折  扣");
            textCount.setText("折扣价");
            maxLength = 2;
        } else {
            textActiveName.setText("赠礼品券");
            textCount.setText("参与数量");
            maxLength = 7;
        }
        ImageView image = helper.getView(R.id.image);
        Glide.with(BaseApplication.mContext)
                .load(item.getCommodityPictureAdress())
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(image);
        helper.setText(R.id.text_goods_name, item.getCommodityName());

        // In discount mode the price line shows the bean's prepared price string in orange.
        // Otherwise it shows the wholesale price, as one value when minimum and maximum match and
        // as a range when they differ; for example, 10 and 15 appear as both values joined by " -
        // ".
        TextView textPrice = helper.getView(R.id.text_wholesale);
        if (UserManager.getChooseIdentity() == 1) {
            textPrice.setText(item.getPriceStr());
            textPrice.setTextColor(mContext.getResources().getColor(R.color.textview_FD8932));
        } else {
            textPrice.setTextColor(mContext.getResources().getColor(R.color.textview_666));
            double minWholesalePrice = item.getWholesalePrice();
            double maxWholesalePrice = item.getMaxWholesalePrice();
            if (minWholesalePrice == maxWholesalePrice) {
                textPrice.setText("批发价：" + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(minWholesalePrice));
            } else {
                textPrice.setText("批发价：" + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(minWholesalePrice) + " - " + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(maxWholesalePrice));
            }
        }

        TextView textRetail = helper.getView(R.id.text_retail);
        if (UserManager.getChooseIdentity() == 1) {
            textRetail.setVisibility(View.GONE);
        } else {
            textRetail.setVisibility(View.VISIBLE);
            double minCommodityPrice = item.getSingleCommodityPrice();
            double maxCommodityPrice = item.getMaxCommodityPrice();

            if (minCommodityPrice == maxCommodityPrice) {
                textRetail.setText("建议零售价：" + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(minCommodityPrice));
            } else {
                textRetail.setText("建议零售价：" + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(minCommodityPrice) + " - " + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(maxCommodityPrice));
            }
        }

        EditText editIntegral = helper.getView(R.id.edit_integral);
        EditText editCount = helper.getView(R.id.edit_count);
        // A stored value is shown as text. Without one, only a hint is set: "0折" in discount mode,
        // or a prompt to set the coupon amount.
        if (UserManager.getChooseIdentity() == 1) {
            String disStr = item.getDiscountStr();
            if (TextUtils.isEmpty(disStr)) {
                editIntegral.setHint("0折");
            } else {
                editIntegral.setText(disStr);
            }
        } else {
            String integralStr = item.getIntegralStr();
            if (!TextUtils.isEmptys(integralStr)) {
                editIntegral.setText(integralStr);
            } else {
                editIntegral.setHint("请设置赠礼品券");
            }
        }

        // Runs after each change to editIntegral. In coupon mode, a positive number is stored as
        // integral together with its formatted string, and empty or non-positive input resets them
        // to 0.0 and "". Text that fails to parse, such as an empty field reaching Double.valueOf
        // or decimal text reaching Integer.valueOf, throws NumberFormatException. The exception is
        // caught, and the remaining steps are skipped.
        DecimalInputTextWatcher.AfterText afterIntegral = new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String text) {
                try {
                    String integral = editIntegral.getText().toString();
                    if (UserManager.getChooseIdentity() != 1) {
                        if (!TextUtils.isEmptys(integral) && Double.valueOf(integral) > 0) {
                            mList.get(helper.getAdapterPosition()).setIntegral(Double.valueOf(integral));
                            mList.get(helper.getAdapterPosition()).setIntegralStr(MathUtils.formatDoubleToInt(Double.valueOf(integral)));
                        } else {
                            mList.get(helper.getAdapterPosition()).setIntegral(0.0);
                            mList.get(helper.getAdapterPosition()).setIntegralStr("");
                        }
                    }

                    List<DistributionProductBean.TygCommodityManageExtListBean.SkuBean> skuList = mList.get(helper.getAdapterPosition()).getSkus();
                    // The bean has no SKUs yet, so they are loaded with the typed amount. The
                    // current position is passed along so the reply lands on this row's bean.
                    if (skuList == null) {
                        initSupplyBox(mContext, item.getShopCommodityBasicInformationId(), Double.valueOf(integral), helper.getAdapterPosition());
                    } else {
                        for (int i = 0; i < skuList.size(); i++) {
                            // In discount mode every SKU gets the integer discount, or 0 when the
                            // field is cleared, and editCount shows the bean's existing discount
                            // price string. In coupon mode the amount is copied to every SKU's
                            // giveScore.
                            if (UserManager.getChooseIdentity() == 1) {
                                if (TextUtils.isEmpty(integral)) {
                                    editIntegral.setHint("0折");
                                    skuList.get(i).setSkuDiscount(0);
                                    editCount.setText("");
                                    editCount.setHint("0.00元");
                                } else {
                                    skuList.get(i).setSkuDiscount(Integer.valueOf(integral));
                                    editCount.setText(item.getDiscountPriceStr());
                                }
                            } else {
                                skuList.get(i).setGiveScore(Double.valueOf(integral));
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        editIntegral.addTextChangedListener(new DecimalInputTextWatcher(editIntegral, afterIntegral, maxLength));

        // In discount mode the second field only displays the discount price and cannot be edited.
        // In coupon mode it holds the participation count, and a count of zero or less is shown as
        // empty.
        if (UserManager.getChooseIdentity() == 1) {
            editCount.setEnabled(false);
            String discountPriceStr = item.getDiscountPriceStr();
            if (TextUtils.isEmpty(discountPriceStr)) {
                editCount.setHint("0.00元");
            } else {
                editCount.setText(discountPriceStr);
            }
        } else {
            editCount.setEnabled(true);
            editCount.setHint("请设置参与数量");
            int count = item.getCount();
            if (!TextUtils.isEmptys(count) && count > 0) {
                editCount.setText(String.valueOf(count));
            } else {
                editCount.setText("");
            }

            // Positive input is stored as an int count, and empty or non-positive input stores 0.
            // Text that Integer.valueOf rejects, such as "2.5", is caught, so the bean keeps its
            // previous count.
            DecimalInputTextWatcher.AfterText afterCount = new DecimalInputTextWatcher.AfterText() {
                @Override
                public void after(String text) {
                    try {
                        String count = editCount.getText().toString();
                        if (!TextUtils.isEmptys(count) && Double.valueOf(count) > 0) {
                            mList.get(helper.getAdapterPosition()).setCount(Integer.valueOf(count));
                        } else {
                            mList.get(helper.getAdapterPosition()).setCount(0);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            };
            editCount.addTextChangedListener(new DecimalInputTextWatcher(editCount, afterCount, maxLength));
        }

        helper.addOnClickListener(R.id.text_spec);
        helper.addOnClickListener(R.id.image_delete);
    }

    /**
     * Fetches the selectable SKUs of goodsId for the current user and builds one SkuBean per
     * returned SKU, each with the given integral as giveScore. The list then replaces the skus of
     * the bean at position. A null or empty reply, or an error, leaves skus unset, so the next
     * edit of the amount requests them again. The position is fixed when the request starts, not
     * when the reply arrives.
     */
    private void initSupplyBox(Context context, int goodsId, double integral,int position) {
        new OrderServer().initSupplyBox(UserManager.getuserId(), goodsId, new RxSubscriber<SelectCommodityBean>(context) {
            @Override
            public void getNext(SelectCommodityBean bean) {
                if (bean != null && bean.getTradeCarSKUVos() != null && bean.getTradeCarSKUVos().size() > 0) {
                    List<DistributionProductBean.TygCommodityManageExtListBean.SkuBean> skuList = new ArrayList<>();
                    for (int i = 0; i < bean.getTradeCarSKUVos().size(); i++) {
                        DistributionProductBean.TygCommodityManageExtListBean.SkuBean skuBean = new DistributionProductBean.TygCommodityManageExtListBean.SkuBean();
                        skuBean.setShopCommoditySkuId(bean.getTradeCarSKUVos().get(i).getShopCommoditySKUId());
                        skuBean.setGiveScore(integral);
                        skuList.add(skuBean);
                    }
                    mList.get(position).setSkus(skuList);
                }
            }

            @Override
            public void getError(String message) {
            }
        });
    }
}
