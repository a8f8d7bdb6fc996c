package com.nortatia.brillianceadshop.activity.proxyarea;

import com.nortatia.brillianceadshop.activity.home.finance.FinanceManagerActivity;

/**
 * 代理商的财务管理（代理首页的入口）：与财务管理同一页面，按当前身份（3）显示钱包，
 * 转账经 FinanceTransitActivity 进入 ProxyTransferActivity。
 */
public class FinancialProxyActivity extends FinanceManagerActivity {
}
