/*
 * Shows a PDF fetched from the url intent extra and offers a save prompt in the action bar. During
 * setup, initData asks for external-storage write permission. Once it is granted, either here or
 * in onRequestPermissionsResult, DownloadPdf streams the OkHttp response into a timestamp-named
 * file in the download folder of external storage. SeePdf then hands that file to the PDFView on
 * the main thread. A load callback sets mLoadComplete, which gates the save button, and the
 * handler field is created lazily and shared by the download callback and refreshPageView.
 */
package com.nortatia.brillianceadshop.activity.ball;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class WebSaveActivity extends BaseAct implements OnLoadCompleteListener {

    /**
     * Assigned by WebSaveActivity$$ViewBinder from the layout view with id pdfView.
     */
    @Bind(R.id.pdfView)
    PDFView pdfView;
    private String title;
    private String url;
    /**
     * Becomes true only from a load-complete callback. It stays false when permission is denied or
     * the download fails, so the save button keeps answering with the retry toast.
     */
    private boolean mLoadComplete = false;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together under request code 1, which
     * onRequestPermissionsResult matches against REQUEST_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };


    /**
     * Created on first use: the download callback binds it to the main looper, while
     * refreshPageView binds it to the calling thread's looper. onDestroy sets it back to null.
     */
    private Handler handler = null;
    /**
     * Re-runs the permission check when executed; onDestroy removes it from handler's queue and
     * drops the reference.
     */
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkPerMission();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected boolean initIntent() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // The title feeds the action bar and the url feeds the download request, so both must be
        // non-empty for this to return true.
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(url);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);//显示返回监听
        ActionBarWhite.setTitle(this, title);
        // The file is already written by DownloadPdf, so this handler only confirms with a dialog
        // once the PDF has finished loading.
        ActionBarWhite.setRightText(this, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadComplete) {
                    final NormalDialog dialog = new NormalDialog(WebSaveActivity.this);
                    dialog.isTitleShow(false)//
                            .bgColor(Color.parseColor("#FFFFFF"))//
                            .cornerRadius(5)//
                            .content("发票保存位置位于内部储存中的Download文件夹中，发票的保存格式如下：\n2010-10-10 20:15:10.pdf")
                            .contentGravity(Gravity.CENTER)//
                            .contentTextColor(ContextCompat.getColor(WebSaveActivity.this, R.color.red))//
                            .dividerColor(Color.parseColor("#E9E9E9"))//
                            .btnTextSize(14, 14)//
                            .contentTextSize(14)//
                            .widthScale(0.85f)//
                            .show();

                    // The left button only dismisses the dialog; the right one shows the
                    // completion toast, dismisses, and then finishes the activity.
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {//left btn click listener
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {//right btn click listener
                                @Override
                                public void onBtnClick() {
                                    ToastUtils.showToast("保存完成");
                                    dialog.dismiss();
                                    // A new Handler on the click thread delays finish() by 1000
                                    // ms, so the activity closes about one second after the toast
                                    // appears.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 1000);
                                }
                            }
                    );
                } else {
                    // Shown whenever mLoadComplete is false, whether the PDF is still loading or
                    // never arrived.
                    ToastUtils.showToast("稍后请重试！");
                }

            }

        });
        // Starts the permission check, and through it the download, as soon as the screen is set
        // up.
        checkPerMission();

    }


    /**
     * Downloads at once when write permission is already held; otherwise the download waits for
     * onRequestPermissionsResult.
     */
    private void checkPerMission() {
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            DownloadPdf();
        }
    }

    /**
     * Rechecks WRITE_EXTERNAL_STORAGE itself instead of reading grantResults. If the user denies,
     * nothing is downloaded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            DownloadPdf();
        }
    }

    private void DownloadPdf() {
        // Each call builds a new name from the current time in milliseconds passed through
        // DateUtils.formatDateTime, plus the .pdf suffix.
        long current = System.currentTimeMillis();
        String strCur = DateUtils.formatDateTime(current);

        String pdfName = Environment.getExternalStorageDirectory() + "/download";

        final File file = new File(pdfName, strCur + ".pdf");
        // An existing file with that name is shown directly, without a network request.
        if (file.exists())
            SeePdf(file);
        else {
            //先从网络上获取pdf文件，然后存在本地，再通过文件加载的方式加载pdf文件
            Request request = new Request.Builder().url(url).build();
            // A new OkHttpClient is built per download; enqueue runs the call off the main thread
            // and invokes the callback on an OkHttp worker thread.
            new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failure is only logged, so nothing is shown and mLoadComplete stays false.
                    LogUtils.d("ERROR_LOADING", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedSink sink = null;
                    //下面是保存pdf文件到SD卡中
                    try {
                        // createNewFile throws IOException when the download directory does not
                        // exist, and the catch below then prints it.
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // writeAll copies the whole body stream through the buffered sink into the
                        // file, and close flushes it before the PDF is opened.
                        Source source = response.body().source();
                        sink = Okio.buffer(Okio.sink(file));
                        sink.writeAll(source);
                        sink.close();
                        // The main-looper handler moves SeePdf onto the UI thread, since this
                        // callback runs on an OkHttp thread and PDFView is a view.
                        if (handler == null)
                            handler = new Handler(Looper.getMainLooper());

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                SeePdf(file);
                            }
                        });
                    } catch (Exception e) {
                        // Any failure while writing is printed, and the PDF is not shown.
                        e.printStackTrace();
                    } finally {
                        // The close in finally also covers the case where writeAll threw before
                        // the close inside the try.
                        if (sink != null) {
                            sink.close();
                        }
                    }
                }
            });
        }
    }


    /**
     * Loads the saved file into PDFView with annotation rendering on; exceptions thrown while
     * building the load are printed.
     */
    private void SeePdf(File file) {
        //通过文件加载Pdf文件
        try {
            pdfView.fromFile(file)
                    .enableAnnotationRendering(true)
                    .onDraw(new OnDrawListener() {
                        // Runs for each drawn layer and only makes sure handler exists.
                        @Override
                        public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                            refreshPageView();
                        }
                    })
                    .onLoad(new OnLoadCompleteListener() {
                        // Marks the document ready, so the save button opens its dialog instead of
                        // the retry toast.
                        @Override
                        public void loadComplete(int nbPages) {
                            mLoadComplete = true;
                        }
                    })
                    .load();
        } catch (Exception e) {

            e.printStackTrace();

        }
    }


    /**
     * Creates the handler only if none exists yet, using the looper of the calling thread.
     */
    private void refreshPageView() {
        if (handler == null)
            handler = new Handler();
    }

    /**
     * Also sets the ready flag when this activity itself is the registered load-complete listener.
     */
    @Override
    public void loadComplete(int nbPages) {
        mLoadComplete = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending checkRunnable from the handler and then drops both references.
        if (handler != null) {
            if (checkRunnable != null) {
                handler.removeCallbacks(checkRunnable);
                checkRunnable = null;
            }
            handler = null;
        }
    }
}
