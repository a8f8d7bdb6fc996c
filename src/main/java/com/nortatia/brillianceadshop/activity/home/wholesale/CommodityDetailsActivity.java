/*
 * Shows one wholesale goods item, fetched by the id passed in the starting Intent, and lets the
 * user add it to an order, open the purchase list, view full-amount gift rules or call the shop.
 * initData reads goodsId, starts the asynchronous request and registers the pull listener. When
 * the response arrives, getNext stores the bean and fills, in turn, the image pager, the detail
 * picture column and the text fields. businessPhone and supplyGoodsDetailBean link that response
 * to the click handlers, so taps made before it arrives find an empty phone or a null bean.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.ImageFragmentAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.SupplyGoodsDetailBean;
import com.nortatia.brillianceadshop.fragment.ImageFragment;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UnitUtil;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.PullUpToLoadMore;
import com.nortatia.brillianceadshop.view.ResizableImageView;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.PermissionDialog;
import com.my.base.commonui.utils.StatusBarUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommodityDetailsActivity extends BaseAct {
    @Bind(R.id.vp_image)
    ViewPager mVp;
    @Bind(R.id.text_current)
    TextView textCurrent;
    @Bind(R.id.pull_more)
    PullUpToLoadMore mPm;
    @Bind(R.id.image_tip_icon)
    ImageView imageTipIcon;
    @Bind(R.id.text_boom_tip)
    TextView textBoomTip;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_join_order)
    TextView textJoinOrder;
    @Bind(R.id.text_shop_name)
    TextView textShopName;
    @Bind(R.id.text_wholesale_price)
    TextView textWholesalePrice;
    @Bind(R.id.text_wholesale_count)
    TextView textWholesaleCount;
    @Bind(R.id.text_profit)
    TextView textProfit;
    @Bind(R.id.text_volume)
    TextView textVolume;
    @Bind(R.id.image_shop)
    ImageView imageShop;
    @Bind(R.id.text_shop)
    TextView textShop;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_open_time)
    TextView textOpenTime;
    @Bind(R.id.text_all_count)
    TextView textAllCount;
    @Bind(R.id.text_admiring)
    TextView textAdmiring;
    @Bind(R.id.view_present)
    LinearLayout viewPresent;
    @Bind(R.id.text_null)
    TextView textNull;
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.view_title)
    View viewTitle;
    @Bind(R.id.view_mail)
    View viewMail;
    @Bind(R.id.text_mail_type)
    TextView textMailType;
    @Bind(R.id.view_active)
    View viewActive;
    @Bind(R.id.text_give_score)
    TextView textGiveScore;
    @Bind(R.id.view_full_gift)
    View viewFullGift;
    @Bind(R.id.text_full)
    TextView textFull;
    @Bind(R.id.view_gift_count)
    View viewGiftCount;
    @Bind(R.id.text_count)
    TextView textCount;

    /**
     * Empty until a response supplies the shop phone; onClick checks it to choose between the call
     * dialog and a failure toast.
     */
    private String businessPhone = "";
    /**
     * Holds one ImageFragment per show picture, in the same order as urls; initImage appends to
     * it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced by the response's show-picture list; its size is the denominator of the page
     * counter.
     */
    private List<SupplyGoodsDetailBean.ProductShowPicturesBean> urls = new ArrayList<>();
    /**
     * Zero when the Intent lacks the goodsId extra, and that zero is still sent in the request.
     */
    private int goodsId;
    /**
     * Null until getNext runs; the join button forwards it to SelectCommodityActivity.
     */
    private SupplyGoodsDetailBean supplyGoodsDetailBean;

    /**
     * Under the same Utils.isBuild60 check that shows viewTop in initData, the status bar is made
     * translucent and set to light mode through StatusBarUtil, and the inherited isUse flag is set
     * to false.
     */
    @Override
    public void setTransparentStatusBar() {
        super.setTransparentStatusBar();
        if (Utils.isBuild60()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarUtil.setLightStatusBar(this, true);
            isUse = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // viewTop is shown only under the same check that made the status bar translucent, keeping
        // the two in step.
        if (Utils.isBuild60()) {
            viewTop.setVisibility(View.VISIBLE);
        } else {
            viewTop.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getIntExtra("goodsId", 0);
        }
        // The request is asynchronous, so the views are still empty when the pull listener below
        // is registered; getNext applies the results later.
        selectSupplyGoodsDetail(goodsId);
        mPm.setOnChangeView(new PullUpToLoadMore.OnChangeView() {
            @Override
            public void onChange(boolean isToUp) {
                // isToUp true means the page has switched to the picture-detail half: the hint
                // flips to the down arrow, a title appears and the header turns white. False
                // restores the up arrow, clears the title and makes the header transparent again.
                if (isToUp) {
                    imageTipIcon.setImageDrawable(getResources().getDrawable(R.drawable.cc_down));
                    textBoomTip.setText("下拉返回商品详情");
                    textTitle.setText("图文详情");
                    viewTop.setBackgroundColor(getResources().getColor(R.color.white));
                    viewTitle.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    imageTipIcon.setImageDrawable(getResources().getDrawable(R.drawable.cc_up));
                    textBoomTip.setText("上拉显示图文详情");
                    textTitle.setText("");
                    viewTop.setBackgroundColor(getResources().getColor(R.color.transparent));
                    viewTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
    }

    private void selectSupplyGoodsDetail(int goodsId) {
        new OrderServer().selectSupplyGoodsDetail(UserManager.getuserId(), goodsId, new RxSubscriber<SupplyGoodsDetailBean>(this) {

            @Override
            public void getNext(SupplyGoodsDetailBean bean) {
                // The response can arrive after the user has left; returning here stops it from
                // filling the views of a finishing activity.
                if (isFinishing())
                    return;
                // A null bean leaves every view in its initial state, and businessPhone stays
                // empty.
                if (bean != null) {
                    supplyGoodsDetailBean = bean;
                    urls = bean.getProductShowPictures();
                    // initImage must follow the assignment to urls because it reads the field, not
                    // a parameter; initRv and initView take their data from the bean directly.
                    initImage();
                    initRv(bean.getProductDetailPictures());
                    initView(bean);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(CommodityDetailsActivity.this, message);
            }
        });
    }

    private void initRv(List<SupplyGoodsDetailBean.ProductDetailPicturesBean> picturesList) {
        // A null or empty detail list leaves viewPresent untouched and shows textNull instead.
        if (picturesList != null && picturesList.size() > 0) {
            textNull.setVisibility(View.GONE);

            // A 140-pixel blank view goes first, so the first detail picture starts below that
            // gap; LayoutParams sizes are raw pixels, not dp.
            View viewEmpty = new View(this);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 140);
            viewEmpty.setLayoutParams(param);
            viewPresent.addView(viewEmpty);

            for (int i = 0; i < picturesList.size(); i++) {
                // Each picture gets its own full-width image view, added in list order, so three
                // addresses produce the spacer followed by three images; Glide shows image_default
                // while loading and on failure.
                ResizableImageView image = new ResizableImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                image.setLayoutParams(params);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(BaseApplication.mContext)
                        .load(picturesList.get(i).getCommodityPictureAdress()).placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .into(image);
                viewPresent.addView(image);
            }
        } else
            textNull.setVisibility(View.VISIBLE);
    }

    private void initView(SupplyGoodsDetailBean bean) {
        if (bean == null)
            return;
        // A mail type of 0 hides the delivery row. Any other value shows it, and the label is
        // replaced only when the returned text is non-empty, so an empty label keeps the layout's
        // text.
        if (bean.getMailType() == 0) {
            //自提
            viewMail.setVisibility(View.GONE);
        } else {
            viewMail.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmptys(bean.getMailTypeStr()))
                textMailType.setText(bean.getMailTypeStr());
        }

        // Identity 3 never sees the full-gift row, whatever activityType holds.
        if (UserManager.getChooseIdentity() == 3) {
            viewFullGift.setVisibility(View.GONE);
        } else {
            String activityType = bean.getActivityType();
            // activityType is tested with contains, so a value such as "1,3" turns on both this
            // row and the gift-voucher row below, while "3" alone shows only the latter.
            if (!TextUtils.isEmptys(activityType) && activityType.contains("1")) {
                //满额活动
                viewFullGift.setVisibility(View.VISIBLE);
                // The threshold shown is the min pay money of the first entry in the
                // application-wide fullGiveList; with a null or empty list the row is visible but
                // textFull keeps its layout text.
                if (MyApplication.fullGiveList != null && MyApplication.fullGiveList.size() > 0) {
                    double minMoney = MyApplication.fullGiveList.get(0).getMinPayMoney();
                    textFull.setText(MathUtils.formatDoubleToInt(minMoney));
                }
            } else
                viewFullGift.setVisibility(View.GONE);
        }
        String activityType = bean.getActivityType();
        if (!TextUtils.isEmptys(activityType) && activityType.contains("3")) {
            //赠送礼品券
            viewActive.setVisibility(View.VISIBLE);
            // giveScore goes through formatDoubleToInt inside the label, while the give count is
            // written as a plain integer.
            textGiveScore.setText("赠送" + MathUtils.formatDoubleToInt(bean.getGiveScore()) + "礼品券");
            viewGiftCount.setVisibility(View.VISIBLE);
            textCount.setText(String.valueOf(bean.getGiveCount()));
        } else {
            viewActive.setVisibility(View.GONE);
            viewGiftCount.setVisibility(View.GONE);
        }
        String name = bean.getCommodityName();
        if (!TextUtils.isEmpty(name))
            textShopName.setText(name);
        //实习经营价
        double minExperiencePrice = bean.getMinCommodityPrice();
        double maxExperiencePrice = bean.getMaxCommodityPrice();
        // Exact double equality picks the format. Min 10.0 and max 10.0 give a single
        // currency-prefixed value, while min 10.0 and max 25.0 give two currency-prefixed values
        // joined by a dash. The wholesale price below follows the same rule.
        if (minExperiencePrice == maxExperiencePrice) {
            textProfit.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(minExperiencePrice));
        } else {
            textProfit.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(minExperiencePrice) + "-" + getString(R.string.rmb)
                    + MathUtils.formatDoubleToInt(maxExperiencePrice));
        }
        //商品批发价
        double minWholesalePrice = bean.getMinWholesalePrice();
        double maxWholesalePrice = bean.getMaxWholesalePrice();
        if (minWholesalePrice == maxWholesalePrice) {
            textWholesalePrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(minWholesalePrice));
        } else {
            textWholesalePrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(minWholesalePrice) + "-" + getString(R.string.rmb)
                    + MathUtils.formatDoubleToInt(maxWholesalePrice));
        }
        int retailUnit = bean.getRetailUnit();
        int retailMinVount = bean.getRetailMinVount();
        // The minimum batch count is followed by the unit name that UnitUtil maps from the retail
        // unit id.
        String count = "每规格起批量：" + retailMinVount + UnitUtil.idToUnit(retailUnit);
        textWholesaleCount.setText(count);
        //销量
        int commoditySaleCount = bean.getCommoditySaleCount();
        textVolume.setText("销量" + commoditySaleCount);
        //商家图片
        String shopLogo = bean.getShopLogo();
        // The shop logo is cropped to a circle and falls back to img_default_head while loading or
        // when the load fails.
        Glide.with(BaseApplication.mContext).load(shopLogo).placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                .into(imageShop);
        String shopName = bean.getShopName();
        if (!TextUtils.isEmpty(shopName))
            textShop.setText(shopName);
        String shopAddress = bean.getShopAddress();
        if (!TextUtils.isEmpty(shopAddress))
            textAddress.setText(shopAddress);
        //商家开业时间
        try {
            // Any exception while reading or formatting the creation time is printed and skipped,
            // leaving textOpenTime unchanged and letting the rest of initView run.
            long shopCreateTime = bean.getShopCreateTime();
            textOpenTime.setText(DateUtils.formatDateTime(shopCreateTime, "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        int shopGoodsNum = bean.getShopGoodsNum();
        textAllCount.setText("" + shopGoodsNum);
        textAdmiring.setText("99.99%");
        try {
            // String.valueOf turns the phone value into text for the dialog and the dialer; if it
            // fails, businessPhone keeps its previous value.
            businessPhone = String.valueOf(bean.getShopPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int stockCount = bean.getStockCount();
        // With zero or negative stock the join button is disabled, so taps on it never reach
        // onClick and SelectCommodityActivity is not opened.
        textJoinOrder.setEnabled(stockCount > 0);
    }


    /**
     * One handler serves the five ids wired in the generated binder; the view id picks the action.
     */
    @OnClick({R.id.image_back, R.id.view_order_list, R.id.text_contact, R.id.text_join_order, R.id.view_full_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.view_order_list:
                startActivity(new Intent(this, PurchaseListActivity.class));
                break;
            case R.id.text_contact:
                // businessPhone stays empty until initView sets it, so a tap before the response
                // arrives only shows the failure toast.
                if (!TextUtils.isEmpty(businessPhone))
                    contactCustomerBusiness();
                else
                    ToastUtils.showToast("获取商家电话失败");
                break;
            case R.id.text_join_order:
                Intent intent = new Intent(this, SelectCommodityActivity.class);
                // supplyGoodsDetailBean is still null if the response has not arrived or came back
                // null.
                intent.putExtra("supplyGoodsDetail", supplyGoodsDetailBean);
                startActivity(intent);
                break;
            case R.id.view_full_gift:
                FullGiftActivity.start(this, MyApplication.fullGiveList, -1.0, "wholesale");
                break;
        }
    }

    private void initImage() {
        // Nothing is built when the response has no show pictures, so the pager gets no adapter
        // and textCurrent keeps its layout text.
        if (urls != null && urls.size() > 0) {
            for (int i = 0; i < urls.size(); i++) {
                fragments.add(ImageFragment.newInstance(urls.get(i).getCommodityPictureAdress()));
            }
            ImageFragmentAdapter adapter = new ImageFragmentAdapter(getSupportFragmentManager(), fragments);
            mVp.setAdapter(adapter);
            mVp.setCurrentItem(0);
            textCurrent.setText("1" + "/" + urls.size());
            mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based and the expression is evaluated left to right, so the
                    // integer sum comes first: with five pictures, selecting position 2 shows 3/5.
                    textCurrent.setText(position + 1 + "/" + urls.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void contactCustomerBusiness() {
        // The phone number is the dialog's content text. The first listener only dismisses the
        // dialog; the second dismisses it and then starts the permission request.
        final NormalDialog dialog = new NormalDialog(this, null, null, businessPhone);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                applyPermission();
            }
        });
    }

    private void applyPermission() {
        // onPermissions from the base class requests CALL_PHONE; the call is placed only on
        // success, using the number taken from the response.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(CommodityDetailsActivity.this, businessPhone);
            }

            @Override
            public void fail() {
                // On refusal, a dialog explains the need for the permission. Its set choice opens
                // the system application settings screen, and its cancel choice closes this whole
                // activity, not just the dialog.
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(
                        new PermissionDialog.OnPermissionResultListener() {
                            @Override
                            public void set() {
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS);
                                startActivity(intent);
                            }

                            @Override
                            public void cancel() {
                                finish();
                            }
                        });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, Manifest.permission.CALL_PHONE);
    }
}
