/*
 * Bottom sheet that shares a shop link through HYWXShareFunc with two ShareType targets, or opens
 * ShopQRCodeActivity. The constructors only store the link base, title, text, picture URL, icon
 * and a hide flag. onCreateView inflates and binds the layout and applies the flag. setUiBeforShow
 * then attaches the click handlers, which read the stored values when clicked. Each handler
 * dismisses the dialog once its action has started.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.FlipEnter.FlipBottomEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopQRCodeActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.share.HYWXShareFunc;
import com.nortatia.brillianceadshop.share.ShareBean;
import com.nortatia.brillianceadshop.share.ShareType;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;

import java.net.URLEncoder;

public class ShareBottomDialog extends BottomBaseDialog<ShareBottomDialog> {
    @Bind(R.id.ll_wechat)
    LinearLayout llWechat;
    @Bind(R.id.ll_share_wechat_friend)
    LinearLayout llShareWechatFriend;
    @Bind(R.id.ll_share_qr_code)
    LinearLayout llShareQrCode;
    private Activity activity;
    private String wxUrl;
    private String title;
    private String content;
    private String picUrl;
    /**
     * When true, onCreateView hides the QR-code row; otherwise onCreateView makes the row visible.
     */
    private boolean isHide;
    /**
     * 0 selects R.mipmap.app_shoplogo as the share icon; any other value is passed to ShareBean as
     * the icon resource.
     */
    private int shareIcon = 0;
    /**
     * Read once when the dialog is constructed and turned into a String by concatenation; only the
     * constructor that takes a shopid argument replaces it.
     */
    private String shopid = "" + UserManager.getshopId();

    /**
     * Fills the link base from HttpConfig and the title from the shop name in
     * MyApplication.userInfoModels. When userInfoModels is null it returns right after super,
     * leaving these fields and activity unset.
     */
    public ShareBottomDialog(Activity activity) {
        super(activity);
        if (MyApplication.userInfoModels == null) {
            return;
        }

        this.activity = activity;

        wxUrl = HttpConfig.QR_CODE_LINK_API;
        title = MyApplication.userInfoModels.getShopName() + "的共享店铺";
        content = "亲，我在共享商城开店啦，你想消费省钱么？你想分享赚钱么？关注我有红包哦！";
    }

    public ShareBottomDialog(Activity activity, String wxUrl, String title, String content) {
        super(activity);

        this.activity = activity;
        this.wxUrl = wxUrl;
        this.title = title;
        this.content = content;
    }

    public ShareBottomDialog(Activity activity, String wxUrl, String title, String content, String picUrl, boolean isHide) {
        super(activity);

        this.activity = activity;
        this.wxUrl = wxUrl;
        this.title = title;
        this.content = content;
        this.picUrl = picUrl;
        this.isHide = isHide;
    }

    public ShareBottomDialog(Activity activity, String wxUrl, String shopid, String title, String content, String picUrl, boolean isHide) {
        super(activity);

        this.activity = activity;
        this.wxUrl = wxUrl;
        this.title = title;
        this.content = content;
        this.picUrl = picUrl;
        this.isHide = isHide;
        this.shopid = shopid;
    }

    public ShareBottomDialog(Activity activity, String wxUrl, String title, String content, int shareIcon, boolean isHide) {
        super(activity);

        this.activity = activity;
        this.wxUrl = wxUrl;
        this.title = title;
        this.content = content;
        this.shareIcon = shareIcon;
        this.isHide = isHide;
    }

    /**
     * Same defaults as the one-argument constructor, plus the flag that hides the QR-code row;
     * isHide also stays false when userInfoModels is null.
     */
    public ShareBottomDialog(Activity activity, boolean isHide) {
        super(activity);
        if (MyApplication.userInfoModels == null) {
            return;
        }

        this.activity = activity;

        wxUrl = HttpConfig.QR_CODE_LINK_API;
        title = MyApplication.userInfoModels.getShopName() + "的共享店铺";
        content = "亲，我在共享商城开店啦，你想消费省钱么？你想分享赚钱么？关注我有红包哦！";

        this.isHide = isHide;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipBottomEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        ButterKnife.bind(this, inflate);

        if (this.isHide) {
            llShareQrCode.setVisibility(View.GONE);
        } else {
            llShareQrCode.setVisibility(View.VISIBLE);
        }
        return inflate;
    }

    /**
     * Relies on onCreateView having already bound llWechat, llShareWechatFriend and llShareQrCode.
     */
    @Override
    public void setUiBeforShow() {
        // The link is wxUrl followed directly by shopid, then showshopid and the URL-encoded title
        // as parameters; for shopid 42 and title "A B" the tail is 42&showshopid=42&titlename=A+B.
        llWechat.setOnClickListener(v -> {
            // The try is needed because URLEncoder.encode declares UnsupportedEncodingException.
            // Any exception is only printed, and because dismiss comes after the share call, the
            // dialog then stays open.
            try {
                if (shareIcon == 0) {
                    HYWXShareFunc.shareWX(ShareBottomDialog.this.activity, ShareType.shareWechat, new ShareBean(wxUrl + shopid + "&showshopid=" + shopid + "&titlename=" + URLEncoder.encode(title, "UTF-8"), R.mipmap.app_shoplogo, title, content, picUrl));
                } else {
                    HYWXShareFunc.shareWX(ShareBottomDialog.this.activity, ShareType.shareWechat, new ShareBean(wxUrl + shopid + "&showshopid=" + shopid + "&titlename=" + URLEncoder.encode(title, "UTF-8"), shareIcon, title, content, picUrl));
                }
                ShareBottomDialog.this.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Same link and icon choice as the row above, but shared with ShareType.shareTimeLine.
        llShareWechatFriend.setOnClickListener(v -> {
            try {
                if (shareIcon == 0) {
                    HYWXShareFunc.shareWX(ShareBottomDialog.this.activity, ShareType.shareTimeLine, new ShareBean(wxUrl + shopid + "&showshopid=" + shopid + "&titlename=" + URLEncoder.encode(title, "UTF-8"), R.mipmap.app_shoplogo, title, content, picUrl));
                } else {
                    HYWXShareFunc.shareWX(ShareBottomDialog.this.activity, ShareType.shareTimeLine, new ShareBean(wxUrl + shopid + "&showshopid=" + shopid + "&titlename=" + URLEncoder.encode(title, "UTF-8"), shareIcon, title, content, picUrl));
                }
                ShareBottomDialog.this.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        llShareQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always opens the QR-code screen with QR_CODE_TYPE 1, whatever link or shop id
                // the dialog holds.
                Intent intent = new Intent(getContext(), ShopQRCodeActivity.class);
                intent.putExtra("QR_CODE_TYPE", 1);

                getContext().startActivity(intent);

                ShareBottomDialog.this.dismiss();
            }
        });
    }

}
