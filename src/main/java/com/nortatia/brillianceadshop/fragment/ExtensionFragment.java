/*
 * Shows the current shop's promotion card. initData fills in the name, the number, a QR code and a
 * circular logo from the shared MyApplication.userInfoModels. The promote button opens either a
 * limited-promotion dialog or a share sheet. getViewBp renders the card container ll_linearLayout
 * into a Bitmap. initData does nothing while the user info is null.
 */
package com.nortatia.brillianceadshop.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.utils.ZxingUtils;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.TextUtils;

import java.net.URLEncoder;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ExtensionFragment extends BaseFrg {

    @Bind(R.id.img_shop_logo)
    ImageView img_shop_logo;//logo
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;//店铺名称
    @Bind(R.id.tv_shop_no)
    TextView tv_shop_no;//店铺编号
    @Bind(R.id.iv_ma)
    ImageView iv_ma;//二维码
    @Bind(R.id.ll_linearLayout)
    LinearLayout ll_linearLayout;//截屏区域
    @Override
    public int getLayoutId() {
        return R.layout.fragment_extension;
    }

    @Override
    public void initData() {
        // Without user info nothing is filled in, so the layout keeps its default content.
        if(MyApplication.userInfoModels ==null){
            return;
        }
        String shopName = MyApplication.userInfoModels.getShopName();
        // The QR code is built only when a shop name exists, since the name is also encoded into
        // the link title.
        if(!TextUtils.isEmpty(shopName)){
            tv_shop_name.setText(shopName);
            // Builds a 600x600 QR image of QR_CODE_LINK_API followed by the shop id, a showshopid
            // parameter repeating that id, and a titlename of the shop name plus a fixed suffix.
            // The title is URL-encoded as UTF-8 so non-ASCII names stay valid in the query. Any
            // exception is printed and leaves iv_ma unchanged.
            try {
                //生成二维码
                Bitmap bitmap = ZxingUtils.createQRImage(HttpConfig.QR_CODE_LINK_API + UserManager.getshopId() + "&showshopid=" + UserManager.getshopId() + "&titlename=" + URLEncoder.encode(shopName + "的共享店铺", "UTF-8"), 600, 600);
                iv_ma.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The shop number is shown with a fixed label prefix, and only when it is present.
        if(!TextUtils.isEmptys(MyApplication.userInfoModels.getShopNo()))
            tv_shop_no.setText("店铺编号：" +MyApplication.userInfoModels.getShopNo());

        if(!TextUtils.isEmptys(MyApplication.userInfoModels.getShopLogo())){
            // Loads the logo cropped to a circle and shows icon_head while loading and on failure.
            // Without a logo URL the view keeps its layout image.
            Glide.with(mContext)
                    .load(MyApplication.userInfoModels.getShopLogo())
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head)
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(img_shop_logo);
        }
    }
    @OnClick({R.id.btn_tuiguang})
    void onClicks(){
        // Unactivated accounts whose chosen identity is 1 get the limited-promotion dialog instead
        // of the share sheet.
        if(MyApplication.userInfoModels.isUnActive() && UserManager.getChooseIdentity() == 1){
            showLimitedDialog();
        }else{
            ShareBottomDialog bottomDialog = new ShareBottomDialog(getActivity(),true);
            bottomDialog.show();
        }
    }
    //限免dialog
    private void showLimitedDialog() {
        LimitedPromotionDiaLog freeShop = new LimitedPromotionDiaLog(mContext);
        // Tapping outside the dialog dismisses it.
        freeShop.setCanceledOnTouchOutside(true);
        freeShop.show();
    }

    /**
     * Renders ll_linearLayout into a Bitmap through its drawing cache, running a measure and
     * layout pass first so the cache matches the bitmap size. For example, a 1080x1600 container
     * yields a 1080x1600 bitmap.
     */
    public Bitmap getViewBp() {
        //设置是否可以进行绘图缓存
        ll_linearLayout.setDrawingCacheEnabled(true);
        //如果绘图缓存无法，强制构建绘图缓存
        ll_linearLayout.buildDrawingCache();
        //这个属性是你所截图的界面，大小不一定是手机屏幕一样大，也可以是你手机里面的某个layout
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // On API 11 and above, the container is re-measured at exactly its current width and
            // height and laid out at its current X/Y position, so the capture keeps its on-screen
            // size.
            ll_linearLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(ll_linearLayout.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(ll_linearLayout.getHeight(), View.MeasureSpec.EXACTLY));
            ll_linearLayout.layout((int) ll_linearLayout.getX(), (int) ll_linearLayout.getY(),
                    (int) ll_linearLayout.getX() + ll_linearLayout.getMeasuredWidth(),
                    (int) ll_linearLayout.getY() + ll_linearLayout.getMeasuredHeight());
        } else {
            // Older APIs measure with UNSPECIFIED, which gives the content's natural size, and lay
            // the container out at the origin.
            ll_linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ll_linearLayout.layout(0, 0, ll_linearLayout.getMeasuredWidth(), ll_linearLayout.getMeasuredHeight());
        }
        //把一个View转换成图片
        bitmap = Bitmap.createBitmap(ll_linearLayout.getDrawingCache(), 0, 0, ll_linearLayout.getMeasuredWidth(), ll_linearLayout.getMeasuredHeight());
        // The cache is turned back off and freed only after the bitmap has been cut from it.
        ll_linearLayout.setDrawingCacheEnabled(false);
        ll_linearLayout.destroyDrawingCache();
        return  bitmap;
    }

}
