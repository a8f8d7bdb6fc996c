/*
 * Immutable value object for one shared web page, set once in the constructor. iconRes is still
 * used when picUrl is set but fails to load, so it should name an image resource that decodes.
 */
package com.nortatia.brillianceadshop.share;

/**
 * 一条网页分享：链接、缩略图（picUrl 为空时用 iconRes 这张本地图）、标题和描述。
 */
public class ShareBean {
    private final String url;
    private final int iconRes;
    private final String title;
    private final String content;
    private final String picUrl;

    /**
     * title, content and picUrl are all Strings, so passing them in the wrong order still compiles
     * and silently shares the wrong text.
     */
    public ShareBean(String url, int iconRes, String title, String content, String picUrl) {
        this.url = url;
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
