package com.nortatia.brillianceadshop.utils;

import android.app.Activity;

import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 权限工具
 */
public class PermissionsUtil {
    /**
     * Not held across calls; each call creates its own instance from the activity passed in.
     */
    private static RxPermissions rxPermissions;

    /**
     * @param grantedInterface 权限回调
     * @param activity         权限声明Activity
     * @param permissions      权限
     */
    public static void onPermissions(final GrantedInterface grantedInterface, Activity activity, String... permissions) {
        final RxPermissions rxPermissions = new RxPermissions(activity);
        // Exactly one of success or fail runs for each emitted result. A null grantedInterface
        // throws inside the subscriber.
        rxPermissions.request(permissions).subscribe(aBoolean -> {
            if (aBoolean) {
                grantedInterface.success();
            } else {
                grantedInterface.fail();
            }

        });
    }

    public interface GrantedInterface {
        void success();

        void fail();
    }
}
