/*
 * Supplies the number of nodes and the LogisticsData list behind them.
 */
package com.nortatia.brillianceadshop.view.nodeprogress;

import java.util.List;

public interface NodeProgressAdapter {
    /**
     * 节点数量
     */
    public int getCount();
    /**
     * 展示数据
     */
    public List<LogisticsData> getData();
}
