package com.my.base.commonui.config;

/**
 *  网络地址连接
 */
public class HttpConfig {
    //接口地址
    public static String API = "https://203.0.113.10:8086/";

    //分享图片地址
    public static String SHAREAPI = "https://wx.shop.example/";
    //裁剪图片缩放地址
    public static String UPDATEIMG = "https://img.wx.shop.example/";

    //公告接口地址
    public static String ANNOUNCEMENTAPI = "https://notice.board.example:8888/";

    //二维码扫码地址
    public static String QR_CODE_LINK_API = "http://kong.wx.shop.example:8080/FenXiaoDian/html/Lingshou_index.html?shopid=";
}
