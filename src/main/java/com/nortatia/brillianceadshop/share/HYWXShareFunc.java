/*
 * Shares a web page link to a WeChat chat or to moments. shareWX registers the app id and stops
 * with a toast if WeChat is missing, then picks a thumbnail. With no picUrl it decodes the local
 * icon on the calling thread; otherwise a worker thread loads the picture through Glide and falls
 * back to the icon. send builds the webpage message, scales and JPEG-encodes the thumbnail, and
 * posts the request.
 */
package com.nortatia.brillianceadshop.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.utils.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 把网页链接分享到微信好友或朋友圈。
 */
public class HYWXShareFunc {

    /** 缩略图的边长（微信要求缩略图不超过 32K） */
    private static final int THUMB_SIZE = 120;

    public static void shareWX(Activity activity, final ShareType type, final ShareBean bean) {
        final Context context = activity.getApplicationContext();
        // The third argument turns on signature checking in the SDK.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.APP_ID, true);
        api.registerApp(Constant.APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还没有安装微信");
            return;
        }
        if (TextUtils.isEmpty(bean.getPicUrl())) {
            send(api, type, bean, BitmapFactory.decodeResource(context.getResources(), bean.getIconRes()));
            return;
        }
        // 网络图片在子线程里取，取不到时用本地图
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = null;
                try {
                    // Glide's get() blocks until the bitmap is ready, which is why this runs off
                    // the main thread. Any load failure leaves thumb null.
                    thumb = Glide.with(context).load(bean.getPicUrl()).asBitmap()
                            .into(THUMB_SIZE, THUMB_SIZE).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (thumb == null) {
                    thumb = BitmapFactory.decodeResource(context.getResources(), bean.getIconRes());
                }
                // In this branch send and sendReq run on the worker thread, unlike the no-picUrl
                // branch, where they run on the caller's thread.
                send(api, type, bean, thumb);
            }
        }).start();
    }

    private static void send(IWXAPI api, ShareType type, ShareBean bean, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = bean.getUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = bean.getTitle();
        message.description = bean.getContent();
        if (thumb != null) {
            // Example: a 400x300 picture is stretched to 120x120 without keeping its aspect ratio,
            // then encoded as JPEG at quality 85. If the icon also fails to decode, the message
            // goes out with no thumbnail.
            message.thumbData = toJpeg(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes each transaction string distinct, so a response can be
        // matched to its request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only shareTimeLine posts to moments; any other value, including null, goes to a chat.
        req.scene = type == ShareType.shareTimeLine
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
