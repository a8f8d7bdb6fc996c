package com.nortatia.brillianceadshop.share;

/**
 * 微信分享的去处
 */
public enum ShareType {
    /** 微信好友 */
    shareWechat,
    /** 朋友圈 */
    shareTimeLine
}
