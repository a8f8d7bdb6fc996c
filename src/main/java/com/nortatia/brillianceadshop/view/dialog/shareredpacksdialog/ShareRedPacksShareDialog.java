/*
 * Shows a bottom sheet where a shop shares a red-pack link to a WeChat chat or timeline, picks
 * another pack, or goes on to send a new one. The constructor reads the chosen CanShareBean and
 * builds the share link, title and text. onCreateView inflates and binds the layout, then either
 * shows the add-pack row when no pack exists or fills in the pack details through updateView.
 * setUiBeforShow wires the buttons. Between onCreate and dismissWithAnim the dialog is registered
 * on EventBus, and handlerMsg refreshes the shared fields and the link when a SelectRedPacksMsg
 * arrives.
 */
package com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.FlipEnter.FlipBottomEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.discountmanage.RedEnvelopePaySuccessActivity;
import com.nortatia.brillianceadshop.activity.home.profit.SendRedPacksActivity;
import com.nortatia.brillianceadshop.activity.home.profit.ShareRedPacksActivity;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.nortatia.brillianceadshop.model.msg.SelectRedPacksMsg;
import com.nortatia.brillianceadshop.share.HYWXShareFunc;
import com.nortatia.brillianceadshop.share.ShareBean;
import com.nortatia.brillianceadshop.share.ShareType;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description :拆红包分享弹框
 */

public class ShareRedPacksShareDialog extends BottomBaseDialog<ShareRedPacksShareDialog> {


    @Bind(R.id.dialog_share_red_packs_money_type)
    TextView dialogShareRedPacksMoneyType;
    @Bind(R.id.dialog_share_red_packs_money)
    TextView dialogShareRedPacksMoney;
    @Bind(R.id.dialog_share_red_packs_last_packs)
    TextView dialogShareRedPacksLastPacks;
    @Bind(R.id.dialog_share_red_packs_fans_count)
    TextView dialogShareRedPacksFansCount;
    @Bind(R.id.dialog_share_red_packs_more_packs)
    RelativeLayout dialogShareRedPacksMorePacks;
    @Bind(R.id.dialog_share_red_packs_wechat)
    LinearLayout dialogShareRedPacksWechat;
    @Bind(R.id.dialog_share_red_packs_wechat_friend)
    LinearLayout dialogShareRedPacksWechatFriend;
    @Bind(R.id.dialog_share_red_packs_cancel)
    TextView dialogShareRedPacksCancel;
    @Bind(R.id.dialog_share_red_packs_icon_ll)
    LinearLayout dialogShareRedPacksIconLl;
    @Bind(R.id.dialog_share_red_packs_money_type_add)
    LinearLayout dialogShareRedPacksMoneyTypeAdd;
    @Bind(R.id.dialog_share_red_packs_choice_pack)
    RelativeLayout dialogShareRedPacksChoicePack;

    /**
     * title, content and wxUrl are always set by the constructor. money, lastCount and payType
     * stay null when no pack exists, until a SelectRedPacksMsg supplies them.
     */
    private String title, content, wxUrl, money, lastCount, payType;
    private ShareProfitBean bean;
    /**
     * fansCount stays 0 without a pack. isHide is fixed in the constructor and only picks the
     * initial visibility in onCreateView.
     */
    private int fansCount;
    private boolean isHide;

    /**
     * Position of the shown pack in the list. handlerMsg overwrites it, and the pack chooser
     * receives it.
     */
    private int mIndex = 0;

    /**
     * Compared with "Appoint" in updateView. A null value or any other value keeps the pack
     * chooser.
     */
    private String mTag;

    private Activity activity;


    /**
     * redAllPacksList may be null or empty. Otherwise index must lie inside it, or get throws
     * IndexOutOfBoundsException. bean must not be null, because its ids and shop name are read in
     * every case.
     */
    public ShareRedPacksShareDialog(Activity context, ShareProfitBean bean, List<CanShareBean> redAllPacksList, int index, String tag) {
        super(context);
        activity = context;
        this.bean = bean;
        mIndex = index;


        String token = "";
        //有可分享红包的情况下获取token
        if (redAllPacksList != null && redAllPacksList.size() > 0) {
            isHide = false;

            CanShareBean canShareBean = redAllPacksList.get(mIndex);

            //分享的token值
            token = canShareBean.getToken();

            //拆红包原始金额
            money = MathUtils.formatDouble(canShareBean.getSingleMoney());

            //剩余领取数
            int shareCount = canShareBean.getShareCount();
            int getCount = canShareBean.getGetCount();

            // For example, shareCount 10 and getCount 3 give lastCount "7".
            int lastPack = shareCount - getCount;
            lastCount = String.valueOf(lastPack);


            //收款方式
            payType = String.valueOf(canShareBean.getPayType());

            //可拆粉丝数
            fansCount = canShareBean.getFansCount();
        } else {
            //没有可分享红包的情况下隐藏
            isHide = true;
        }

        // The link keeps the same fields either way, and the token is appended last only when one
        // exists. handlerMsg swaps the token when another pack is selected later.
        if (!TextUtils.isEmpty(token)) {
            //微信分享链接（url）
            wxUrl = HttpConfig.SHAREAPI + "FenXiaoDian/html/Lingshou_shangpinxiangqing.html" + "?shopid=" + UserManager.getshopId() + "&shopCommodityBasicInformationId=" + bean.getShopCommodityBasicInformationId() + "&skuid=" + bean.getShopCommoditySKUId() + "&goodid=" + bean.getShopCommodityBasicInformationId() + "&token=" + token;

        } else {
            //微信分享链接（url）
            wxUrl = HttpConfig.SHAREAPI + "FenXiaoDian/html/Lingshou_shangpinxiangqing.html" + "?shopid=" + UserManager.getshopId() + "&shopCommodityBasicInformationId=" + bean.getShopCommodityBasicInformationId() + "&skuid=" + bean.getShopCommoditySKUId() + "&goodid=" + bean.getShopCommodityBasicInformationId();
        }

        // Fixed texts used by both share buttons. Only wxUrl changes after construction.
        title = "拆红包（" + bean.getShopName() + "的店铺分享）";
        content = "我发了一个红包给你，快快打开吧！购物时直抵现金哦~";


        mTag = tag;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This pairs with the unregister in dismissWithAnim, and handlerMsg can only be called
        // while the dialog is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void dismissWithAnim() {
        super.dismissWithAnim();

        //注销eventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it writes to views. It updates the amount, remaining count,
     * pay type and fans count from the selected pack, and puts its token into the share link.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(SelectRedPacksMsg msg) {
        // mIndex changes even when the message carries no bean. In that case the chooser gets the
        // new index while the shown values stay as they were.
        mIndex = msg.getIndex();

        CanShareBean bean = msg.getBean();

        if (bean != null) {

            //拆红包原始金额
            money = MathUtils.formatDouble(bean.getSingleMoney());

            //剩余领取数
            int shareCount = bean.getShareCount();
            int getCount = bean.getGetCount();

            int lastPack = shareCount - getCount;
            lastCount = String.valueOf(lastPack);


            //收款方式
            payType = String.valueOf(bean.getPayType());

            //可拆粉丝数
            fansCount = bean.getFansCount();

            if (!TextUtils.isEmpty(bean.getToken())) {
                // replaceFirst removes everything from the first "&token=" to the end, then the
                // new token is appended. For example, "...&goodid=5&token=abc" becomes
                // "...&goodid=5&token=xyz". A link without a token simply gets one appended, and
                // an empty new token leaves the old one in place.
                wxUrl = wxUrl.replaceFirst("&token=.*$", "") + "&token=" + bean.getToken();
            }

            // updateView only sets texts, so a dialog opened without packs keeps the add-pack row
            // visible and the pack details hidden.
            updateView();


        }
    }


    @Override
    public View onCreateView() {
        // Passing null to dismissAnim sets no dismiss animation.
        showAnim(new FlipBottomEnter());
        dismissAnim(null);

        View inflate = View.inflate(mContext, R.layout.share_red_packs_dialog_share, null);

        // Binding must come before updateView, which writes to the bound fields.
        ButterKnife.bind(this, inflate);

        // With no pack to share, the add-pack row replaces the pack details, and no texts are
        // filled.
        if (isHide) {
            dialogShareRedPacksIconLl.setVisibility(View.GONE);
            dialogShareRedPacksMoneyTypeAdd.setVisibility(View.VISIBLE);
        } else {
            dialogShareRedPacksIconLl.setVisibility(View.VISIBLE);
            dialogShareRedPacksMoneyTypeAdd.setVisibility(View.GONE);

            updateView();
        }

        return inflate;
    }


    private void updateView() {


        // Checking for empty first keeps a null mTag away from equals. The "Appoint" case hides
        // and disables the pack chooser, whichever activity opened the dialog.
        if (!TextUtils.isEmpty(mTag) && mTag.equals("Appoint")) {
            dialogShareRedPacksMorePacks.setVisibility(View.GONE);
            dialogShareRedPacksChoicePack.setEnabled(false);
        }

        //可拆粉丝数
        dialogShareRedPacksFansCount.setText("选定粉丝" + fansCount + "个");

        //收款方式
        if (payType != null) {
            // payType holds the digits of the pack's pay type. Values 1 to 5 each pick a label,
            // and any other value leaves the label unchanged.
            if (payType.equals("1")) {
                //微信
                dialogShareRedPacksMoneyType.setText("微信：");
            } else if (payType.equals("2")) {
                //支付宝
                dialogShareRedPacksMoneyType.setText("支付宝：");
            } else if (payType.equals("3")) {
                //钱包
                dialogShareRedPacksMoneyType.setText("钱包：");
            } else if (payType.equals("4")) {
                //佣金
                dialogShareRedPacksMoneyType.setText("佣金：");
            } else if (payType.equals("5")) {
                //红包
                dialogShareRedPacksMoneyType.setText("红包：");
            }
        }

        // money is set only when a pack exists, so without one both the amount and the
        // remaining-count texts keep their layout values.
        if (!TextUtils.isEmpty(money)) {
            dialogShareRedPacksMoney.setText(money);

            //剩余领取数
            dialogShareRedPacksLastPacks.setText("剩余可领" + lastCount + "个");
        }

    }


    @Override
    public void setUiBeforShow() {

        //微信分享
        dialogShareRedPacksWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A handler goes on only when Utils.isFastClick() returns true, otherwise the
                // click is ignored. Each button below uses the same check.
                if (!Utils.isFastClick()) {
                    return;
                }
                // wxUrl is read at click time, so a token swapped in by handlerMsg is included in
                // the share.
                HYWXShareFunc.shareWX(
                        activity,
                        ShareType.shareWechat,
                        new ShareBean(wxUrl,
                                R.mipmap.app_shoplogo,
                                title,
                                content,
                                ""));

                dismiss();
            }
        });


        //朋友圈
        dialogShareRedPacksWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                // Same content as the chat share; only ShareType.shareTimeLine differs.
                HYWXShareFunc.shareWX(
                        activity,
                        ShareType.shareTimeLine,
                        new ShareBean(wxUrl,
                                R.mipmap.app_shoplogo,
                                title,
                                content,
                                ""));

                dismiss();
            }
        });


        //选择红包
        if (activity instanceof RedEnvelopePaySuccessActivity || activity instanceof ShareRedPacksActivity) {
            //如果是从支付成功页面，还有从分享页面打开的情况下，就隐藏选择红包
            dialogShareRedPacksMorePacks.setVisibility(View.GONE);
            // In these cases no click listener is attached, and disabling the view also stops it
            // from reacting to touches.
            dialogShareRedPacksChoicePack.setEnabled(false);
        } else {
            //选择红包
            dialogShareRedPacksChoicePack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isFastClick()) {
                        return;
                    }


                    //选择红包弹框
                    ShareSelectRedPacksDialog dialog = new ShareSelectRedPacksDialog(activity, bean, mIndex);

                    dialog.show();

                }
            });


        }

        //发红包
        dialogShareRedPacksMoneyTypeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Utils.isFastClick()) {
                    return;
                }
                // The dialog is dismissed before the activity starts. bean goes along under the
                // "data" extra.
                dismiss();

                Intent intent = new Intent(activity, SendRedPacksActivity.class);

                intent.putExtra("data", bean);

                activity.startActivity(intent);
            }
        });

        //取消
        dialogShareRedPacksCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                // Cancel only closes the sheet and keeps no state.
                dismiss();
            }
        });

    }

}
