/*
 * Shows one exchangeable product: a paged picture gallery, name, price range, sales count, shop
 * info, a stock-dependent exchange button, and a lower panel of detail pictures. initData reads
 * the "commodityId" extra and requests the product from OrderServer. The callback stores the
 * result in goodsBean and fills the gallery, the detail panel and the text views in that order. A
 * PullUpToLoadMore container switches between the upper and lower panels and tells the activity
 * which one is showing, so the activity can swap tip text and header colours. The exchange buttons
 * use goodsBean, so before the response arrives they do nothing.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.ImageFragmentAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.SelectExchangeGoodsBean;
import com.nortatia.brillianceadshop.fragment.ImageFragment;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.PullUpToLoadMore;
import com.nortatia.brillianceadshop.view.ResizableImageView;
import com.nortatia.brillianceadshop.view.dialog.ExchangeDialog;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StatusBarUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 兑换详情
 */
public class ExchangeDetailsActivity extends BaseAct {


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
    @Bind(R.id.text_shop_name)
    TextView textShopName;
    @Bind(R.id.text_exchange_price)
    TextView textExchangePrice;//兑换价格
    @Bind(R.id.text_volume)
    TextView textVolume;//销量
    @Bind(R.id.image_shop)
    ImageView imageShop;//商家头像
    @Bind(R.id.text_shop)
    TextView textShop;//商家名称
    @Bind(R.id.text_address)
    TextView textAddress;//商家地址
    @Bind(R.id.text_exchange)
    TextView textExchange;
    @Bind(R.id.view_present)
    LinearLayout viewPresent;
    @Bind(R.id.text_null)
    TextView textNull;
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.view_title)
    View viewTitle;


    /**
     * Pages for the top gallery, one ImageFragment per show picture, filled only by initImage.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Show-picture list from the response; initImage builds the pages from it and the page
     * listener reads its size for the counter.
     */
    private List<SelectExchangeGoodsBean.ProductShowPicturesBean> urls = new ArrayList<>();
    /**
     * Product id sent to the server; stays 0 when the intent has no "commodityId" extra.
     */
    private int goodsId;
    /**
     * Last product returned by the server; null until the first successful response, and onClick
     * checks for that before opening the dialog.
     */
    private SelectExchangeGoodsBean goodsBean;

    /**
     * When Utils.isBuild60() is true the status bar is made translucent, so content draws under
     * it, and is set to its light style; viewTop is shown in initData under the same condition.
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
        return R.layout.activity_exchange_details;
    }

    /**
     * Runs the request before the pull listener is attached, but the result arrives
     * asynchronously, so the views are filled later in getNext.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // viewTop takes the status bar's place only when the status bar was made translucent;
        // otherwise it is removed from layout.
        if (Utils.isBuild60()) {
            viewTop.setVisibility(View.VISIBLE);
        } else {
            viewTop.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getIntExtra("commodityId", 0);
        }
        selectSupplyGoodsDetail(goodsId);
        // isToUp true means the detail-picture panel is showing. The header then turns white with
        // a title and a "pull down" tip. False restores the transparent header, an empty title and
        // the "pull up" tip.
        mPm.setOnChangeView(new PullUpToLoadMore.OnChangeView() {
            @Override
            public void onChange(boolean isToUp) {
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

    /**
     * Both the exchange text and tv_watch_gg open the same ExchangeDialog for the loaded product.
     */
    @OnClick({R.id.image_back, R.id.text_exchange,R.id.tv_watch_gg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back://返回
                finish();
                break;
            case R.id.text_exchange://立即兑换
            case R.id.tv_watch_gg:
                if (goodsBean != null) {
                    ExchangeDialog dialog = new ExchangeDialog(ExchangeDetailsActivity.this, goodsBean);
                    dialog.show();
                }

                break;
        }
    }


    /**
     * Sends the logged-in user's id with the product id. Both callbacks return early when the
     * activity is finishing, so no view is touched after finish.
     */
    private void selectSupplyGoodsDetail(int goodsId) {
        OrderServer orderServer = new OrderServer();
        orderServer.selectExchangeGoodsDetail(UserManager.getuserId(), goodsId, new RxSubscriber<SelectExchangeGoodsBean>(this) {
            @Override
            public void getNext(SelectExchangeGoodsBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean != null) {
                    goodsBean = bean;
                    // urls is replaced before initImage runs, because initImage and the page
                    // counter both read this field rather than taking a parameter.
                    urls = bean.getProductShowPictures();
                    initImage();
                    initRv(bean.getProductDetailPictures());
                    initView(bean);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // Failures are not shown here; the message goes to UserLoginManager's shared
                // handler.
                UserLoginManager.getInstance().errorMessageHandle(ExchangeDetailsActivity.this, message);
            }
        });
    }

    /**
     * Each text field is set only when its value is non-empty, so a missing name or address leaves
     * the layout's default text in place.
     */
    private void initView(SelectExchangeGoodsBean bean) {

        if (bean == null) {
            return;
        }
        String name = bean.getCommodityName();
        if (!TextUtils.isEmpty(name)) {
            textShopName.setText(name);
        }

        double minExperiencePrice = bean.getMinExperiencePrice();
        double maxExperiencePrice = bean.getMaxExperiencePrice();
        // Equal bounds show one price. Otherwise both are joined with "-": for example a min of
        // 100 and a max of 150 show their two formatted values as "min-max".
        if (minExperiencePrice == maxExperiencePrice) {
            textExchangePrice.setText(MathUtils.formatDoubleToInt(minExperiencePrice));
        } else {
            textExchangePrice.setText(MathUtils.formatDoubleToInt(minExperiencePrice) + "-" + MathUtils.formatDoubleToInt(maxExperiencePrice));
        }

        int salesVolume = bean.getCommoditySaleCount();
        textVolume.setText("销量" + salesVolume);

        String shopLogo = bean.getShopLogo();
        Glide.with(BaseApplication.mContext).load(shopLogo).placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                .into(imageShop);

        String shopName = bean.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            textShop.setText(shopName);
        }

        String shopAddress = bean.getShopAddress();
        if (!TextUtils.isEmpty(shopAddress)) {
            textAddress.setText(shopAddress);
        }

        int count = bean.getStockCount();
        // Zero or negative stock disables the button and shows the sold-out text, so no dialog
        // opens from text_exchange. tv_watch_gg is not disabled and can still open it.
        if (count <= 0) {
            textExchange.setEnabled(false);
            textExchange.setText("兑光了");
        } else {
            textExchange.setEnabled(true);
            textExchange.setText("立即兑换");
        }

    }


    /**
     * A null or empty list shows textNull and adds nothing. Otherwise the pictures are appended to
     * viewPresent in list order, each full width with its height wrapping the loaded image.
     */
    private void initRv(List<SelectExchangeGoodsBean.ProductDetailPicturesBean> picturesList) {
        if (picturesList != null && picturesList.size() > 0) {
            textNull.setVisibility(View.GONE);

            // Spacer 140 pixels high (layout params take pixels) placed before the first picture
            // inside viewPresent.
            View viewEmpty = new View(ExchangeDetailsActivity.this);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140);
            viewEmpty.setLayoutParams(param);
            viewPresent.addView(viewEmpty);

            for (int i = 0; i < picturesList.size(); i++) {
                ResizableImageView image = new ResizableImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                image.setLayoutParams(params);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(BaseApplication.mContext)
                        .load(picturesList.get(i).getCommodityPictureAdress())
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .into(image);
                viewPresent.addView(image);
            }
        } else {
            textNull.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Adds one page per show picture, starts on the first page and keeps textCurrent as
     * "position/total". With no pictures the pager gets no adapter and the counter keeps its
     * layout text.
     */
    private void initImage() {
        if (urls != null && urls.size() > 0) {

            for (int i = 0; i < urls.size(); i++) {
                fragments.add(ImageFragment.newInstance(urls.get(i).getCommodityPictureAdress()));
            }
            ImageFragmentAdapter adapter = new ImageFragmentAdapter(getSupportFragmentManager(), fragments);
            mVp.setAdapter(adapter);
            mVp.setCurrentItem(0);
            // The counter is 1-based while pager positions start at 0, so the first page reads
            // "1/n".
            textCurrent.setText(1 + "/" + urls.size());
            mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // For example, with 3 pictures, selecting position 2 shows "3/3".
                    textCurrent.setText((i + 1) + "/" + urls.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }
}
