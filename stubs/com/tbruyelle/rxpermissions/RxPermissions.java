/*
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions.RxPermissions, RxJava 1); not the real
 * library. request() emits true when every permission is granted (ContextCompat.checkSelfPermission);
 * otherwise it asks Android for the missing ones through a headless fragment and emits whether all
 * were granted.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        // Before Android 6 a missing permission gives false here; RxPermissions treats every
        // permission as granted on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mActivity.isFinishing()) {
            return Observable.just(false);
        }
        FragmentManager fm = mActivity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        final PublishSubject<Boolean> subject = PublishSubject.create();
        // The system prompt starts at this call, not when the Observable is subscribed to as in
        // RxPermissions.
        fragment.request(missing.toArray(new String[missing.size()]), subject);
        return subject.take(1);
    }
}
