/*
 * Dialog that, depending on the type passed in, asks for real-name verification, for an app
 * update, or for both. onCreateView shows the rows for that type. onViewClicked then sends the
 * right button either to RealNameAuthenticationActivity or to doDownload. doDownload opens an
 * installed app store and, after a short delay, this app's details page there. isMobile_spExist
 * decides whether that store is present before anything is launched.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.my.RealNameAuthenticationActivity;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

/**
 * 实名认证或者更新app
 * 0：更新合二为一
 * 1：实名认证
 * 2：更新
 */

public class UpdateRealNameDialog extends BaseDialog<UpdateRealNameDialog> {
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.tv_and)
    TextView tvAnd;
    @Bind(R.id.tv_update)
    TextView tvUpdate;
    @Bind(R.id.tv_download_buyer)
    TextView tvRightBtn;
    @Bind(R.id.tv_down)
    TextView tvDown;


    /**
     * Set once in the constructor. 0, 1 and 2 select the rows shown in onCreateView; any other
     * value leaves the layout's own visibility untouched.
     */
    private int type;

    public UpdateRealNameDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.dialog_update_real_name, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(
                CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        // For example, type 2 shows only tvUpdate and relabels the right button, whose click then
        // downloads instead of opening verification. Type 0 also shows tvDown as a separate
        // download button.
        switch (type) {
            case 0:
                tvRealName.setVisibility(View.VISIBLE);
                tvAnd.setVisibility(View.VISIBLE);
                tvUpdate.setVisibility(View.VISIBLE);
                tvDown.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvRealName.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvUpdate.setVisibility(View.VISIBLE);
                tvRightBtn.setText("下载买家版app");
                break;
            default:
                break;
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_download_buyer, R.id.tv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_download_buyer:
                // Types 0 and 1 send this button to verification after
                // UserManager.setChooseIdentity(3); the dialog is not dismissed on this path.
                if (type == 1 || type == 0) {
                    UserManager.setChooseIdentity(3);
                    Intent intent = new Intent(mContext, RealNameAuthenticationActivity.class);
                    mContext.startActivity(intent);
                } else {
                    doDownload();
                }
                break;
            case R.id.tv_down:
                doDownload();
                break;
            default:
                break;
        }
    }


    /**
     * Launches the store app first. 1200 ms later it opens the details page through an explicit
     * store activity, and only then dismisses. The try covers the first launch and the scheduling;
     * the delayed runnable runs later, outside it.
     */
    private void doDownload() {
        if (isMobile_spExist()) {
            try {
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.android.qqdownloader");
                mContext.startActivity(intent);
                // new Handler() uses the calling thread's looper; clicks arrive on the main
                // thread, so the runnable runs there.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //在应用宝中打开本应用的详情页面
                        Uri content_url = Uri.parse("market://details?id=com.nortatia.brillianceadshop");
                        Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                        // Lets the start succeed even when mContext is not an Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
                        mContext.startActivity(intent);
                        dismiss();
                    }
                }, 1200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast("请安装应用宝");
        }

    }

    /**
     * Scans every installed package and compares names ignoring case, returning true on the first
     * match; an empty list gives false.
     */
    private boolean isMobile_spExist() {
        PackageManager manager = mContext.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equalsIgnoreCase("com.tencent.android.qqdownloader"))
                return true;
        }
        return false;
    }
}
