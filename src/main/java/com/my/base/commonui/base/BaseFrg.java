/*
 * Base fragment that returns true from setIsInitRequestData and leaves requestData and onRefresh
 * empty for subclasses to override.
 */
package com.my.base.commonui.base;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 主要配置
 */
public abstract class BaseFrg extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    /**
     * 初始化网络请求
     */
    @Override
    public void requestData() {
    }

    @Override
    public void onRefresh() {
    }
}
