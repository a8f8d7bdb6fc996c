/*
 * Edits the specifications of a product in a list. Each row binds a CommoditySpecBean's retail
 * price, experience price, tb price, discount, stock count, spec name and spec picture into
 * editable fields, and every edit is written straight back into the matching bean in mList. Each
 * EditText gets a DecimalInputTextWatcher whose AfterText callback parses the text and stores it,
 * with empty or non-positive input stored as 0. The identity chosen in UserManager switches the
 * labels and hints and hides the tb price for identity 3, and the isPt flag hides more sections.
 * Taps on the spec picture and on the delete buttons go to BaseQuickAdapter's child-click
 * listener.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.CommoditySpecBean;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

public class CommoditySpecAdapter extends BaseQuickAdapter<CommoditySpecBean, BaseViewHolder> {
    private String mType;
    /**
     * The same list handed to the superclass, so writing through mList changes the beans the
     * adapter shows and later rebinds from.
     */
    private List<CommoditySpecBean> mList;
    /**
     * Upper bound on an accepted discount. The constructor replaces the default 95 with
     * MyApplication.mSkuDiscount's value when that is set, so the bound is read once per adapter.
     */
    private int maxDiscount = 95; //当前账号设置的折扣上限
    /**
     * convert calls equals on this value, so it must not be null. The value "pt" hides the tb,
     * discount, coupon and divider views in every row.
     */
    private String isPt = "";

    public CommoditySpecAdapter(@LayoutRes int layoutResId, List<CommoditySpecBean> datas, String type,String isPt) {
        super(layoutResId, datas);
        mList = datas;
        mType = type;
        this.isPt = isPt;

        if (MyApplication.mSkuDiscount != null) {
            maxDiscount = MyApplication.mSkuDiscount.getMaxDiscount();
        }
    }

    /**
     * Removes the watcher stored in the tag keyed by the view's own id, which is the one
     * setWatcher added on an earlier bind. A view with no stored watcher is left as it is.
     */
    private static void clearWatcher(EditText edit) {
        Object old = edit.getTag(edit.getId());
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Stores the watcher in a keyed tag before attaching it, so the next bind of this recycled
     * view can find it and remove it. R ids are valid keys for View.setTag(int, Object).
     */
    private static void setWatcher(EditText edit, TextWatcher watcher) {
        edit.setTag(edit.getId(), watcher);
        edit.addTextChangedListener(watcher);
    }

    /**
     * For each field, the old watcher is cleared before setText, so filling the field from the
     * bean does not run a watcher and write back into mList. The new watcher is attached only
     * after the text is set.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CommoditySpecBean item) {
        //零售价格
        final EditText editRetailPrice = helper.getView(R.id.edit_retail_price);
        clearWatcher(editRetailPrice);
        double retailPrice = item.getRetailPrice();
        // A non-positive price leaves the field empty, so the hint shows instead of 0.
        if (TextUtils.isEmptys(retailPrice) || retailPrice <= 0) {
            editRetailPrice.setText("");
        } else {
            editRetailPrice.setText(MathUtils.formatDoubleToInt(retailPrice));
        }
        // A new watcher is added on every bind, and the one from the previous bind is removed
        // first, so a recycled EditText carries only one watcher.
        DecimalInputTextWatcher.AfterText retailPriceWatcher = new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String s) {
                // The position is read from helper when the text changes, not when the row was
                // bound, so the value lands in the bean this row shows now. Typing 12.5 stores
                // 12.5; clearing the field or typing 0 stores 0.
                try {
                    String retailPrice = editRetailPrice.getText().toString();
                    if (TextUtils.isEmptys(retailPrice) || Double.valueOf(retailPrice) <= 0) {
                        mList.get(helper.getAdapterPosition()).setRetailPrice(0);
                    } else {
                        mList.get(helper.getAdapterPosition()).setRetailPrice(Double.valueOf(retailPrice));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        setWatcher(editRetailPrice, new DecimalInputTextWatcher(editRetailPrice, 7, 2, retailPriceWatcher));

        //代金券金额
        final TextView textDiscount = helper.getView(R.id.text_discount);
        // The coupon field is display only. It is filled from the bean here and again after each
        // change to the experience price or the discount.
        double cashCoupon = item.getCashCoupon();
        if (cashCoupon <= 0) {
            textDiscount.setText("");
        } else {
            textDiscount.setText(MathUtils.formatDoubleToInt(cashCoupon));
        }

        //体验价格
        final EditText editExperiencePrice = helper.getView(R.id.edit_experience_price);
        clearWatcher(editExperiencePrice);
        double experiencePrice = item.getExperiencePrice();
        if (TextUtils.isEmptys(experiencePrice) || experiencePrice <= 0) {
            editExperiencePrice.setText("");
        } else {
            editExperiencePrice.setText(MathUtils.formatDoubleToInt(experiencePrice));
        }
        // Set on every bind, so the field is editable whatever state the recycled view had before.
        editExperiencePrice.setEnabled(true);
        DecimalInputTextWatcher.AfterText experiencePriceWatcher = new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String s) {
                try {
                    String experiencePrice = editExperiencePrice.getText().toString();
                    if (TextUtils.isEmptys(experiencePrice) || Double.valueOf(experiencePrice) <= 0) {
                        mList.get(helper.getAdapterPosition()).setExperiencePrice(0);
                    } else {
                        mList.get(helper.getAdapterPosition()).setExperiencePrice(Double.valueOf(experiencePrice));
                    }

                    // The coupon is read back from the bound item after the new price is stored,
                    // so the label shows whatever the bean reports at that point.
                    double cashCoupon = item.getCashCoupon();
                    if (cashCoupon <= 0) {
                        textDiscount.setText("");
                    } else {
                        textDiscount.setText(MathUtils.formatDoubleToInt(cashCoupon));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        setWatcher(editExperiencePrice, new DecimalInputTextWatcher(editExperiencePrice, 7, 2, experiencePriceWatcher));

        //按身份设置价格标签
        View viewTb = helper.getView(R.id.view_tb);
        View lineTb = helper.getView(R.id.line_tb);
        TextView textLs = helper.getView(R.id.text_lingshou);
        TextView textPf = helper.getView(R.id.text_pf);
        // Identity 3 hides the tb price row and its divider and uses different labels and hints
        // for the two prices. Every other identity shows the tb row and binds its field.
        if (UserManager.getChooseIdentity() == 3) {
            viewTb.setVisibility(View.GONE);
            lineTb.setVisibility(View.GONE);
            textLs.setText("建议零售价");
            editRetailPrice.setHint("建议分销商零售价");

            textPf.setText("批发价");
            editExperiencePrice.setHint("用户实际购买批发价");
        } else {
            textLs.setText("零售价");
            editRetailPrice.setHint("请设置零售价");

            textPf.setText("体验价");
            editExperiencePrice.setHint("请设置体验价");

            viewTb.setVisibility(View.VISIBLE);
            lineTb.setVisibility(View.VISIBLE);

            final EditText editTbPrice = helper.getView(R.id.edit_tb_price);
            // Bound the same way as the other prices: the old watcher is cleared, the stored value
            // is filled in, and then a new watcher is attached.
            clearWatcher(editTbPrice);
            double tbPrice = item.getTbPrice();
            if (TextUtils.isEmptys(tbPrice) || tbPrice <= 0) {
                editTbPrice.setText("");
            } else {
                editTbPrice.setText(MathUtils.formatDoubleToInt(tbPrice));
            }

            DecimalInputTextWatcher.AfterText tbPriceWatcher = new DecimalInputTextWatcher.AfterText() {
                @Override
                public void after(String s) {
                    try {
                        String tbPrice = editTbPrice.getText().toString();
                        if (TextUtils.isEmptys(tbPrice) || Double.valueOf(tbPrice) <= 0) {
                            mList.get(helper.getAdapterPosition()).setTbPrice(0);
                        } else {
                            mList.get(helper.getAdapterPosition()).setTbPrice(Double.valueOf(tbPrice));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            };
            setWatcher(editTbPrice, new DecimalInputTextWatcher(editTbPrice, 7, 2, tbPriceWatcher));
        }

        //折扣
        final EditText editDiscount = helper.getView(R.id.edit_discount);
        clearWatcher(editDiscount);
        int skuDiscount = item.getSkuDiscount();
        // The discount is an int; formatDoubleToInt receives it widened to a double.
        if (TextUtils.isEmptys(skuDiscount) || skuDiscount <= 0) {
            editDiscount.setText("");
        } else {
            editDiscount.setText(MathUtils.formatDoubleToInt(skuDiscount));
        }
        DecimalInputTextWatcher.AfterText discountWatcher = new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String s) {
                try {
                    String discount = editDiscount.getText().toString();
                    if (!TextUtils.isEmptys(discount)) {
                        // The accepted range is 1 to maxDiscount. With the default 95, typing 80
                        // stores 80, while typing 99 cuts the text back to its first digit, 9, and
                        // a toast names the range. A single out-of-range digit such as 0 clears
                        // the field.
                        if (Integer.valueOf(discount) > 0 && Integer.valueOf(discount) <= maxDiscount) {
                            mList.get(helper.getAdapterPosition()).setSkuDiscount(Integer.valueOf(discount));

                            double cashCoupon = item.getCashCoupon();
                            if (cashCoupon <= 0) {
                                textDiscount.setText("");
                            } else {
                                textDiscount.setText(MathUtils.formatDoubleToInt(cashCoupon));
                            }
                        } else {
                            if (discount.length() > 1) {
                                // The watcher is still attached to this field, so setText runs it
                                // again with the shortened text.
                                editDiscount.setText(discount.substring(0, 1));
                                editDiscount.setSelection(editDiscount.getText().length());
                            } else {
                                editDiscount.setText("");
                            }
                            ToastUtils.showToast("请输入1-" + maxDiscount + "的整数");
                        }
                    } else {
                        // An empty field stores 0, which the next bind shows as an empty field
                        // again.
                        mList.get(helper.getAdapterPosition()).setSkuDiscount(0);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        setWatcher(editDiscount, new DecimalInputTextWatcher(editDiscount, discountWatcher, 2));

        //库存
        final EditText editStockCount = helper.getView(R.id.edit_stock_count);
        clearWatcher(editStockCount);
        int stockCount = item.getStockCount();
        if (TextUtils.isEmptys(stockCount) || stockCount <= 0) {
            editStockCount.setText("");
        } else {
            editStockCount.setText(String.valueOf(stockCount));
        }
        DecimalInputTextWatcher.AfterText stockCountWatcher = new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String s) {
                try {
                    String stockCount = editStockCount.getText().toString();
                    // An empty or non-positive stock count stores 0. Text that Integer cannot
                    // parse is caught, and the bean keeps its last count.
                    if (!TextUtils.isEmptys(stockCount) && Integer.valueOf(stockCount) > 0) {
                        mList.get(helper.getAdapterPosition()).setStockCount(Integer.valueOf(stockCount));
                    } else {
                        mList.get(helper.getAdapterPosition()).setStockCount(0);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        setWatcher(editStockCount, new DecimalInputTextWatcher(editStockCount, stockCountWatcher, 5));

        //规格名称
        final EditText editSpec = helper.getView(R.id.edit_spec);
        clearWatcher(editSpec);
        String spec = item.getSpecName();
        if (!TextUtils.isEmptys(spec)) {
            editSpec.setText(String.valueOf(spec));
        } else {
            editSpec.setText("");
        }
        DecimalInputTextWatcher.AfterText specWatcher = new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String s) {
                try {
                    String spec = editSpec.getText().toString();
                    // The spec name is stored exactly as typed, including an empty string. The
                    // broad catch also covers failures in the list access.
                    mList.get(helper.getAdapterPosition()).setSpecName(spec);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        setWatcher(editSpec, new DecimalInputTextWatcher(editSpec, specWatcher, 18));

        //规格图片
        helper.addOnClickListener(R.id.image_spec);
        ImageView imageSpec = helper.getView(R.id.image_spec);
        String picAddress = item.getUrlPath();
        if (TextUtils.isEmpty(picAddress)) {
            // A path from getUrlPath takes priority; the spec picture address stored in the bean
            // is used only when that path is empty.
            picAddress = item.getSpecPictureAddress();
        }
        //删除规格图片
        helper.addOnClickListener(R.id.image_delete_spec_pic);
        ImageView imageDeleteSpecPic = helper.getView(R.id.image_delete_spec_pic);
        // With an address, the picture loads and its delete button shows. Without one, the
        // add-picture drawable is set and the delete button hides, so a recycled row never shows
        // an earlier picture or its delete button.
        if (picAddress != null && !TextUtils.isEmpty(picAddress)) {
            imageDeleteSpecPic.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(picAddress)
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(imageSpec);
        } else {
            imageSpec.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.image_add_picture));
            imageDeleteSpecPic.setVisibility(View.GONE);
        }

        //删除规格
        helper.addOnClickListener(R.id.image_delete_spec);

        //拼团
        if(isPt.equals("pt")){
            helper.getView(R.id.view_tb).setVisibility(View.GONE);
            helper.getView(R.id.view_zk).setVisibility(View.GONE);
            helper.getView(R.id.view_djq).setVisibility(View.GONE);
            helper.getView(R.id.view1).setVisibility(View.GONE);
            helper.getView(R.id.view2).setVisibility(View.GONE);
            helper.getView(R.id.line_tb).setVisibility(View.GONE);
        }
    }
}
