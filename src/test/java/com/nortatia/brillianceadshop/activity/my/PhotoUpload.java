package com.nortatia.brillianceadshop.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.widget.ListView;

import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.HttpConfig;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import com.nortatia.brillianceadshop.testing.ShownDialogs;

import static org.robolectric.Shadows.shadowOf;

/**
 * A photo as the user picks it from the gallery, and its upload as the app does it (an upload token
 * from the shop server's /easyToken, then the qiniu SDK's form upload): the qiniu upload host is a
 * second MockWebServer on this machine, and the public image address (HttpConfig.UPDATEIMG) points
 * there too, so nothing leaves the machine.
 */
public final class PhotoUpload {

    private final MockWebServer storage = new MockWebServer();
    private final AtomicInteger uploads = new AtomicInteger();
    private String savedImageBase;

    /** Answers the token request on {@code server} and stands the upload host up; each upload gets key img{n}.png. */
    public PhotoUpload start(TestServer server) throws IOException {
        // Only POSTs are form uploads; anything else gets 404 and is not counted, so count() and
        // the img{n} keys stay in step with the uploads.
        storage.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!"POST".equals(request.getMethod())) {
                    return new MockResponse().setResponseCode(404);
                }
                // The nth upload gets key img{n}.png, which is why url(n) can name it in advance:
                // the first picked photo is url(1), the second url(2).
                int n = uploads.incrementAndGet();
                return new MockResponse().setHeader("Content-Type", "application/json").setHeader("X-Reqid", "r" + n)
                        .setBody("{\"key\":\"img" + n + ".png\",\"hash\":\"h" + n + "\"}");
            }
        });
        storage.start();
        String policy = "{\"scope\":\"shop\",\"deadline\":4102444800}";
        // The token has the qiniu shape of access key, signature and URL-safe Base64 of the put
        // policy joined by colons; the SDK decodes the policy part, so it has to be real Base64
        // JSON.
        String token = "ak:sign:" + Base64.encodeToString(policy.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        server.ok("/easyToken", "\"" + token + "\"");
        // The SDK's record and report switches are turned off so it sends nothing besides the
        // uploads themselves.
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
        // The cached token is cleared so none from an earlier test is reused.
        BaseApplication.mEasyToken = "";
        // A fixed zone naming the local host and port, over plain HTTP, sends every form upload to
        // the storage server.
        BaseApplication.uploadManager = new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{storage.getHostName() + ":" + storage.getPort()}))
                .useHttps(false).build());
        // The image base is kept for shutdown() and pointed at the storage server, so url(n) and
        // the app's image addresses resolve on this machine.
        savedImageBase = HttpConfig.UPDATEIMG;
        HttpConfig.UPDATEIMG = storage.url("/").toString();
        return this;
    }

    /** The address an uploaded image number {@code n} (from 1) gets. */
    public String url(int n) {
        return HttpConfig.UPDATEIMG + "img" + n + ".png";
    }

    public int count() {
        return uploads.get();
    }

    public void shutdown() throws IOException {
        // Puts back what start() changed before the storage server stops.
        HttpConfig.UPDATEIMG = savedImageBase;
        BaseApplication.mEasyToken = "";
        storage.shutdown();
    }

    /**
     * Chooses "相册" in the photo sheet the screen has just shown, and answers the gallery it opens
     * with a fresh picture.
     */
    public static void pickFromGallery(Activity activity) throws IOException {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = ShownDialogs.find(sheet.getWindow().getDecorView(), ListView.class);
        // Position 1 in the sheet is 相册.
        items.performItemClick(null, 1, 1);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A nanoTime name makes each pick a new file, so two picks in one test never share a
        // picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer carries a file Uri, as a picked image would.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
