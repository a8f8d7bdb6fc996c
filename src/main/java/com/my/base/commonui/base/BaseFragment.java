/*
 * Base for fragments. onCreateView inflates getLayoutId and binds ButterKnife to the root view.
 * onViewCreated then runs initData and, if asked, requestData, and onDestroyView dismisses the
 * loading dialog and unbinds. Paging reuses BaseActivity.fillListData with this fragment's page
 * fields. Permission requests are handed to the host when it is a BaseActivity.
 */
package com.my.base.commonui.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.view.LoadingDialog;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Fragment 基类：每次创建视图时绑定控件并调用 initData，随后按需 requestData
 */
public abstract class BaseFragment extends Fragment {

    //所在的 Activity
    protected Context mContext;
    protected View mRootView;

    //默认第一页，page从1开始
    protected int mDefaultPageNum = 1;
    //默认每页10个数据
    protected int mDefaultPageSize = 10;

    private LoadingDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, so initData and requestData run again when the view is
        // rebuilt, for example when the fragment returns from the back stack.
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoadingDialog();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    /**
     * 初始化控件和数据，每次创建视图时调用
     */
    public abstract void initData();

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
     * 判断fragment所在的Activity是否可用
     */
    public boolean isActivityAvailable() {
        // getActivity is null once detached, so it is checked first to avoid calling isFinishing
        // on null.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    public void showLoadingDialog(String msg) {
        if (!isActivityAvailable()) {
            return;
        }
        if (mLoadingDialog == null) {
            // The dialog is built on the host activity and reused for later messages.
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.showLoadingDialog(msg);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 列表分页数据填充
     *
     * @param firstPageNum 第一页的页码
     * @return 下一次要请求的页码
     */
    public int setListData(int firstPageNum, List data, BaseQuickAdapter adapter, int pageNum, SwipeRefreshLayout refreshLayout, View viewNull) {
        // Uses this fragment's mDefaultPageSize, so a subclass that changes it affects only its
        // own paging.
        return BaseActivity.fillListData(firstPageNum, mDefaultPageSize, data, adapter, pageNum, refreshLayout, viewNull);
    }

    public int setListData(List data, BaseQuickAdapter adapter, int pageNum, SwipeRefreshLayout refreshLayout, View viewNull) {
        return BaseActivity.fillListData(mDefaultPageNum, mDefaultPageSize, data, adapter, pageNum, refreshLayout, viewNull);
    }

    /**
     * 申请权限，由所在的 BaseActivity 接收结果
     */
    public void onPermissions(BaseActivity.GrantedInterface grantedInterface, Activity activity, String... permissions) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onPermissions(grantedInterface, activity, permissions);
            return;
        }
        // Other hosts only get a check: the first missing permission, or a null activity, reports
        // fail without asking the user. An empty permission list reports success.
        for (String permission : permissions) {
            if (activity == null || ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                grantedInterface.fail();
                return;
            }
        }
        grantedInterface.success();
    }
}
