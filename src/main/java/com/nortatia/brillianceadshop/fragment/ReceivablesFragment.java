/*
 * Shows the shop's payment QR code with its name, number and logo, lets the user choose among
 * three background styles, and can capture the code area as a bitmap. initData applies the saved
 * style, fills the shop details from MyApplication.userInfoModels and encodes a shop-specific
 * address into a QR image. btnChange opens a style dialog seeded with the current style.
 * changeStyle, subscribed on EventBus between onCreate and onDestroy, applies each StyleMsg
 * posted, running on the main thread. getViewBp renders ll_linearLayout into a new bitmap for
 * callers that need an image of the code.
 */
package com.nortatia.brillianceadshop.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.msg.StyleMsg;
import com.nortatia.brillianceadshop.utils.ZxingUtils;
import com.nortatia.brillianceadshop.view.dialog.ChangeStyleDialogFragment;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.TextUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收款二维码
 */

public class ReceivablesFragment extends BaseFrg {
    @Bind(R.id.img_shop_logo)
    ImageView img_shop_logo;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.tv_shop_no)
    TextView tv_shop_no;
    @Bind(R.id.iv_ma)
    ImageView iv_ma;
    @Bind(R.id.ll_linearLayout)
    LinearLayout ll_linearLayout;//保存图片 需要截取的view
    @Bind(R.id.view_qrcode_background)
    View viewQrcodeBackground;//样式
    /**
     * Current style number, from 1 to 3. It is overwritten by the saved value in initData and by
     * each StyleMsg, and passed to the dialog.
     */
    private int styleType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.feagment_receivables;
    }

    @Override
    public void initData() {

        styleType = UserManager.getQrCodeStyle();
        updateStyle(styleType);
        // If the user info has not been loaded, the name, number and logo all keep their layout
        // defaults.
        if (MyApplication.userInfoModels != null) {
            if (!TextUtils.isEmpty(MyApplication.userInfoModels.getShopName())) {
                tv_shop_name.setText(MyApplication.userInfoModels.getShopName());
            }
            if (!TextUtils.isEmptys(MyApplication.userInfoModels.getShopNo())) {
                tv_shop_no.setText("店铺编号：" + MyApplication.userInfoModels.getShopNo());
            }
            if (!TextUtils.isEmptys(MyApplication.userInfoModels.getShopLogo())) {
                // The logo is cropped to a circle. The same head icon is shown while loading and
                // if loading fails.
                Glide.with(mContext).load(MyApplication.userInfoModels.getShopLogo()).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).bitmapTransform(new CropCircleTransformation(mContext)).into(img_shop_logo);
            }
        }

        // The QR code encodes the share address plus this shop's id and is generated at 600 by 600
        // pixels.
        iv_ma.setImageBitmap(ZxingUtils.createQRImage(HttpConfig.SHAREAPI + "user/checkWXOrAlipay?shopId=" + UserManager.getshopId(), 600, 600));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so the fragment receives StyleMsg events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so the bus stops holding this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_change_style})
    public void btnChange() {
        // The dialog starts from the style now shown. changeStyle applies whatever StyleMsg is
        // posted back.
        ChangeStyleDialogFragment changeStyleDialogFragment = ChangeStyleDialogFragment.newInstance(styleType);
        changeStyleDialogFragment.show(getChildFragmentManager(), "btnChange");
    }

    /**
     * Maps style 1, 2 and 3 to three background drawables. Any other number leaves the current
     * background as it is.
     */
    private void updateStyle(int type) {
        switch (type) {
            case 1:
                viewQrcodeBackground.setBackground(getResources().getDrawable(R.drawable.button1_or));
                break;
            case 2:
                viewQrcodeBackground.setBackground(getResources().getDrawable(R.drawable.button1_blue));
                break;
            case 3:
                viewQrcodeBackground.setBackground(getResources().getDrawable(R.drawable.button1_green));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStyle(StyleMsg msg) {
        // The new type is kept in styleType, so the next dialog opens on the style the user just
        // chose.
        styleType = msg.getType();
        updateStyle(styleType);
    }


    /**
     * Returns null if the layout is not bound, either before binding or after unbind. Otherwise it
     * turns on the view's drawing cache, measures and lays out the view, copies the cached image
     * into a bitmap, then turns the cache off and releases it.
     */
    public Bitmap getViewBp() {
        if (null == ll_linearLayout) {
            return null;
        }
        ll_linearLayout.setDrawingCacheEnabled(true);
        ll_linearLayout.buildDrawingCache();
        Bitmap bitmap;
        // On API 11 and later, the view is re-measured at exactly its current width and height and
        // laid out at its current position, so the capture matches what is on screen. Older
        // versions measure it unconstrained and lay it out at the origin.
        if (Build.VERSION.SDK_INT >= 11) {
            ll_linearLayout.measure(View.MeasureSpec.makeMeasureSpec(ll_linearLayout.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ll_linearLayout.getHeight(), View.MeasureSpec.EXACTLY));
            ll_linearLayout.layout((int) ll_linearLayout.getX(), (int) ll_linearLayout.getY(), (int) ll_linearLayout.getX() + ll_linearLayout.getMeasuredWidth(), (int) ll_linearLayout.getY() + ll_linearLayout.getMeasuredHeight());

        } else {
            ll_linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ll_linearLayout.layout(0, 0, ll_linearLayout.getMeasuredWidth(), ll_linearLayout.getMeasuredHeight());
        }

        // The bitmap covers the cache from its top-left corner to the measured width and height
        // set just above.
        bitmap = Bitmap.createBitmap(ll_linearLayout.getDrawingCache(), 0, 0, ll_linearLayout.getMeasuredWidth(), ll_linearLayout.getMeasuredHeight());


        ll_linearLayout.setDrawingCacheEnabled(false);
        ll_linearLayout.destroyDrawingCache();
        return bitmap;
    }

}
