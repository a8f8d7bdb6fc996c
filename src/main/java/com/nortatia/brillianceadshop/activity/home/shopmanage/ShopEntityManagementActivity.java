package com.nortatia.brillianceadshop.activity.home.shopmanage;

/**
 * 门店管理（实体店首页的入口）：与店铺管理同一页面，身份 0 时显示"基本信息"的电话、行业、地址、标签和折扣各行。
 */
public class ShopEntityManagementActivity extends ShopManagementActivity {
}
