/*
 * Base fragment that inflates its layout, binds views with ButterKnife and runs initData at most
 * once, the first time it is both created and shown to the user. onCreateView marks it prepared,
 * setUserVisibleHint records visibility, and lazyLoad checks both flags plus isFirst. It also
 * keeps one reusable loading dialog. setListData feeds a page of results into a BaseQuickAdapter
 * and returns the page number to request next.
 */
package com.my.base.commonui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BFragment extends Fragment{
    View view;
    //是否第一次加载
    private boolean isFirst = true;
    //标志位，标志已经初始化完成
    protected boolean isPrepared;
    //当前是否对用户可见
    protected boolean isVisible;

    protected Dialog mDialog;

    //默认第一页，page从1开始
    protected int mDefaultPageNum = 1;
    //默认每页10个数据
    protected int mDefaultPageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        // Set only after initView. If setUserVisibleHint(true) arrives before this point, lazyLoad
        // returns early. onCreateView does not call lazyLoad itself, so loading then waits for the
        // next visible hint.
        isPrepared = true;
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //如果 setUserVisibleHint()在 onCreateView()之前调用的话就不去加载
        if(isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 延迟加载Fragment内容，由 setUserVisibleHint()触发，只加载一次
     */
    protected void lazyLoad(){
        if(!isPrepared || !isFirst || !isVisible) {
            return;
        }
        //填充各控件的数据
        initData();
        isFirst = false;
    }

    /**
     * 不可见
     */
    protected void onInvisible() {
    }

    /**
     * 判断fragment所在的Activity是否可用
     */
    public boolean isActivityAvailable(){
        // True only when the fragment has an activity that is not finishing and the fragment is
        // added to it.
        return (getActivity() != null && !getActivity().isFinishing() && isAdded()) ? true : false;
    }

    public void showLoadingDialog() {
        if (isActivityAvailable()) {
            showLoadingDialog(null,false);
        }
    }

    protected void showLoadingDialog(String msg, boolean isCancelable) {
        // The dialog is built once and reused, so isCancelable only takes effect at creation.
        // Later calls with another value keep the first setting.
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.dialog_untran);
            mDialog.setContentView(R.layout.frame_loading_content_dialog);
            mDialog.setCanceledOnTouchOutside(isCancelable);
        }
        mDialog.show();
    }


    protected void dismissLoadingDialog() {
        //解决dialog出现中断  出现异常进行兼容
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            // Runs even if dismiss throws, so the next show always builds a fresh dialog with the
            // isCancelable value passed at that time.
            mDialog = null;
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();
    /**初始化控件**/
    protected abstract void initView();
    /**初始化获取数据**/
    protected abstract void initData();

    public int setListData(List data, BaseQuickAdapter adapter, int pageNum, SwipeRefreshLayout refreshLayout) {
        return setListData(data, adapter, pageNum, refreshLayout, null);
    }

    protected int setListData(List data, BaseQuickAdapter adapter, int pageNum, SwipeRefreshLayout refreshLayout, View viewNull) {
        // A page equal to mDefaultPageNum (1) counts as a refresh. It replaces the adapter data,
        // stops the spinner and toggles viewNull, so refreshLayout must not be null on that page.
        boolean isRefresh = pageNum == mDefaultPageNum;
        if (isRefresh){
            if (data != null && data.size() > 0) {
                if (viewNull != null){viewNull.setVisibility(View.GONE);}
            } else {
                if (viewNull != null){viewNull.setVisibility(View.VISIBLE);}
            }

            refreshLayout.setRefreshing(false);
        }
        // Null data is treated as an empty page.
        if (data == null) {
            data = new ArrayList<>();
        }
        int size = data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A page shorter than mDefaultPageSize is the last one. For example, page 1 with 4 items
        // disables load-more and returns 1, and page 3 with 4 items calls loadMoreEnd and returns
        // 3. A full page of 10 calls loadMoreComplete and returns pageNum + 1.
        if (size < mDefaultPageSize) {
            if (isRefresh) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreComplete();
            pageNum++;
        }
        return pageNum;
    }
}
