/*
 * Shows the service phone number and places a call after a confirm dialog. A tap goes to
 * callDialog, its "拨打" button goes to call, and call asks BaseActivity.onPermissions for
 * CALL_PHONE before dialing through ActivityUtils.callPhone. When the permission is refused, a
 * PermissionDialog offers to open the system settings.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.PermissionDialog;
import com.nortatia.brillianceadshop.R;

/**
 * 联系客服：显示客服电话，点击确认后拨打
 */
public class ContactUsActivity extends BaseAct {

    /**
     * 平台客服电话（发布前填入真实号码）
     */
    public static final String SERVICE_PHONE = "YOUR_SERVICE_PHONE";

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "联系客服");
        ((TextView) findViewById(R.id.tv_service_phone)).setText(SERVICE_PHONE);
        findViewById(R.id.view_service_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog();
            }
        });
    }

    private void callDialog() {
        // The dialog body is the number itself; the left button only dismisses, and the right one
        // dismisses and continues to call().
        final NormalDialog dialog = new NormalDialog(this, "取消", "拨打", SERVICE_PHONE);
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
                call();
            }
        });
    }

    private void call() {
        // Dialing happens only in success(); fail() does not ask again, it explains the permission
        // and leaves the user to grant it in settings.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(ContactUsActivity.this, SERVICE_PHONE);
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        // Settings.ACTION_APPLICATION_SETTINGS opens the system's application
                        // settings screen rather than this app's own detail page.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
                    }

                    // Cancelling the explanation dialog leaves the screen as it is, with no call
                    // placed.
                    @Override
                    public void cancel() {
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, "android.permission.CALL_PHONE");
    }
}
