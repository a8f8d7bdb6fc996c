/*
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions.RxPermissionsFragment); not the real
 * library. A headless fragment that asks for permissions and passes the answer to the waiting subject.
 */
package com.tbruyelle.rxpermissions;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import rx.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_BASE = 42;

    private final SparseArray<PublishSubject<Boolean>> mSubjects = new SparseArray<>();
    private int mNextRequest;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    void request(String[] permissions, PublishSubject<Boolean> subject) {
        // Each pending call gets its own code from 42 to 141, where RxPermissions uses 42 for
        // every request and tracks its subjects by permission.
        int requestCode = REQUEST_BASE + (mNextRequest++ % 100);
        mSubjects.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PublishSubject<Boolean> subject = mSubjects.get(requestCode);
        if (subject == null) {
            return;
        }
        mSubjects.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        subject.onNext(granted);
        subject.onCompleted();
    }
}
