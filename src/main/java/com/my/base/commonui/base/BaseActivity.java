/*
 * Shared base for screens. onCreate registers the page with ActivityManager and lets the subclass
 * adjust the status bar, optionally applying a white light bar. It then binds the layout with
 * ButterKnife and runs initIntent, initData and, if asked, requestData, in that order. onDestroy
 * undoes the registration and the binding. Subclasses also get class-based navigation helpers, one
 * lazily created loading dialog, a paging helper shared with BaseFragment, and permission requests
 * whose result comes back through onRequestPermissionsResult to a stored callback.
 */
package com.my.base.commonui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.utils.ActivityManager;
import com.my.base.commonui.utils.StatusBarUtil;
import com.my.base.commonui.utils.Utils;
import com.my.base.commonui.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 页面基类：状态栏、布局绑定、取参、初始化、首次请求，页面跳转，加载框，列表分页和权限申请
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request code that onRequestPermissionsResult uses to pick out results of onPermissions from
     * other permission requests.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 0x7F01;

    //为 true 时由基类设置白色状态栏；子类自己处理了状态栏时置为 false
    protected boolean isUse = true;

    //默认第一页，page从1开始
    protected int mDefaultPageNum = 1;
    //默认每页10个数据
    protected int mDefaultPageSize = 10;

    private LoadingDialog mLoadingDialog;
    private GrantedInterface mGrantedInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        // Runs before the isUse check, so a subclass can clear isUse here to keep the default
        // white bar from overriding its own.
        setTransparentStatusBar();
        if (isUse && Utils.isBuild60()) {
            getWindow().setStatusBarColor(Color.WHITE);
            StatusBarUtil.setLightStatusBar(this, true);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        //取不到必需的参数时关闭页面
        if (!initIntent()) {
            finish();
            // Returning here keeps initData and requestData from running on a page that is already
            // finishing.
            return;
        }
        initData(savedInstanceState);
        // requestData runs only after initData, so the views and fields set up there are ready for
        // it.
        if (setIsInitRequestData()) {
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the page.
        dismissLoadingDialog();
        ActivityManager.getInstance().removeActivity(this);
        ButterKnife.unbind(this);
    }

    /**
     * 布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件和数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 读取 Intent 参数，在 initData 之前调用；返回 false 时关闭页面
     */
    protected boolean initIntent() {
        return true;
    }

    /**
     * 是否在 initData 之后调用 requestData
     */
    public boolean setIsInitRequestData() {
        return false;
    }

    /**
     * 初始化网络请求
     */
    public void requestData() {
    }

    /**
     * 在设置布局之前调用，子类在这里修改状态栏
     */
    public void setTransparentStatusBar() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLoadingDialog(String msg) {
        // No dialog is created or shown once the page is finishing.
        if (isFinishing()) {
            return;
        }
        // One dialog is created on first use and reused for later messages.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.showLoadingDialog(msg);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 列表分页数据填充，第一页为 mDefaultPageNum
     *
     * @return 下一次要请求的页码
     */
    public int setListData(List data, BaseQuickAdapter adapter, int pageNum, SwipeRefreshLayout refreshLayout, View viewNull) {
        // Uses the page fields, by default first page 1 and page size 10.
        return fillListData(mDefaultPageNum, mDefaultPageSize, data, adapter, pageNum, refreshLayout, viewNull);
    }

    /**
     * @param firstPageNum 第一页的页码
     */
    public int setListData(List data, int firstPageNum, BaseQuickAdapter adapter, int pageNum, SwipeRefreshLayout refreshLayout) {
        // Passes no empty view, so an empty first page only turns off loading more.
        return fillListData(firstPageNum, mDefaultPageSize, data, adapter, pageNum, refreshLayout, null);
    }

    public int setListData(List data, int firstPageNum, BaseQuickAdapter adapter, int pageNum, SwipeRefreshLayout refreshLayout, View viewNull) {
        return fillListData(firstPageNum, mDefaultPageSize, data, adapter, pageNum, refreshLayout, viewNull);
    }

    /**
     * 第一页替换数据并处理空页面；之后的页追加数据；不足一页时结束加载更多，否则页码加一
     */
    @SuppressWarnings("unchecked")
    static int fillListData(int firstPageNum, int pageSize, List data, BaseQuickAdapter adapter, int pageNum,
                            SwipeRefreshLayout refreshLayout, View viewNull) {
        // With first page 1 and size 10: page 1 returning 10 items replaces the list, enables
        // loading more and returns 2. Page 2 returning 4 items appends them, ends loading more and
        // returns 2 unchanged. Page 1 returning nothing shows viewNull, clears the list, disables
        // loading more and returns 1.
        boolean isRefresh = pageNum == firstPageNum;
        if (data == null) {
            // A null result is treated as an empty page, so the list is cleared on refresh and
            // loading more stops.
            data = new ArrayList<>();
        }
        int size = data.size();
        if (isRefresh) {
            if (viewNull != null) {
                viewNull.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            }
            if (refreshLayout != null) {
                // Stops the pull-to-refresh indicator once the first page has arrived.
                refreshLayout.setRefreshing(false);
            }
            adapter.setNewData(data);
        } else if (size > 0) {
            adapter.addData(data);
        }
        // A short page means no more data. On the first page loading more is turned off; on later
        // pages loadMoreEnd marks the end.
        if (size < pageSize) {
            if (isRefresh) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            // Only a full page advances the page number; the returned value is the page to pass in
            // the next call.
            pageNum++;
        }
        return pageNum;
    }

    /**
     * 申请权限，全部允许时回调 success，否则回调 fail
     */
    public void onPermissions(GrantedInterface grantedInterface, Activity activity, String... permissions) {
        // Collects only the permissions not yet granted, so the system asks just for those. With
        // none given, or all already granted, success runs at once.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            grantedInterface.success();
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).mGrantedInterface = grantedInterface;
            // The callback is stored on the target activity because its onRequestPermissionsResult
            // receives the answer; a later request replaces a pending callback.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_CODE_PERMISSIONS);
        } else {
            // Without a BaseActivity to receive the result, missing permissions are not requested
            // and fail is reported instead.
            grantedInterface.fail();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores other request codes, and results with no pending callback.
        if (requestCode != REQUEST_CODE_PERMISSIONS || mGrantedInterface == null) {
            return;
        }
        GrantedInterface grantedInterface = mGrantedInterface;
        // The callback is cleared before it is called, so a new request made inside success or
        // fail keeps its own callback.
        mGrantedInterface = null;
        // An empty result array counts as denied; every entry must be granted for success.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            grantedInterface.success();
        } else {
            grantedInterface.fail();
        }
    }

    /**
     * 权限申请回调
     */
    public interface GrantedInterface {
        void success();

        void fail();
    }
}
