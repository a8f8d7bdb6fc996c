/*
 * Stand-in for ThinDownloadManager (com.thin.downloadmanager.ThinDownloadManager); not the real library.
 * Downloads each added request with okhttp on a pool of background threads into its destination file
 * and reports progress, completion or failure to its listener on the main thread. The priority is
 * kept but the pool runs requests in the order they were added.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ThinDownloadManager {

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_STARTED = 1 << 1;
    public static final int STATUS_CONNECTING = 1 << 2;
    public static final int STATUS_RUNNING = 1 << 3;
    public static final int STATUS_SUCCESSFUL = 1 << 4;
    public static final int STATUS_FAILED = 1 << 5;
    public static final int STATUS_NOT_FOUND = 1 << 6;

    public static final int ERROR_FILE_ERROR = 1001;
    public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;

    private static final AtomicInteger sNextId = new AtomicInteger(1);

    private final ExecutorService mExecutor;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<DownloadRequest> mRequests = new SparseArray<>();

    public ThinDownloadManager() {
        this(3);
    }

    public ThinDownloadManager(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize));
    }

    /** Queues the request and returns its id. */
    public int add(final DownloadRequest request) {
        final int id = sNextId.getAndIncrement();
        request.setDownloadId(id);
        synchronized (mRequests) {
            mRequests.put(id, request);
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        });
        return id;
    }

    /** The request's state, or STATUS_NOT_FOUND when no request has that id. */
    public int query(int downloadId) {
        synchronized (mRequests) {
            DownloadRequest request = mRequests.get(downloadId);
            // Finished requests stay in the map, so this answers STATUS_SUCCESSFUL or
            // STATUS_FAILED after the end; ThinDownloadManager drops finished requests and answers
            // STATUS_NOT_FOUND for them.
            return request == null ? STATUS_NOT_FOUND : request.mDownloadState;
        }
    }

    private void download(final DownloadRequest request) {
        // The state goes straight from STATUS_PENDING to STATUS_CONNECTING and STATUS_STARTED is
        // never set, unlike ThinDownloadManager, whose dispatcher sets STATUS_STARTED first.
        request.mDownloadState = STATUS_CONNECTING;
        File destination = new File(request.getDestinationURI().getPath());
        Response response = null;
        try {
            response = mClient.newCall(new Request.Builder().url(request.getUri().toString()).build()).execute();
            if (!response.isSuccessful()) {
                fail(request, ERROR_UNHANDLED_HTTP_CODE, "Unhandled HTTP response:" + response.code() + " message:" + response.message());
                return;
            }
            request.mDownloadState = STATUS_RUNNING;
            long total = response.body().contentLength();
            File parent = destination.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            InputStream in = response.body().byteStream();
            FileOutputStream out;
            try {
                out = new FileOutputStream(destination);
            } catch (IOException e) {
                fail(request, ERROR_FILE_ERROR, "Error in creating destination file: " + e.getMessage());
                return;
            }
            long done = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : -1;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        progress(request, total, done, progress);
                    }
                }
            } finally {
                out.close();
            }
            request.mDownloadState = STATUS_SUCCESSFUL;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (request.getDownloadListener() != null) {
                        request.getDownloadListener().onDownloadComplete(request.getDownloadId());
                    }
                }
            });
        } catch (IOException e) {
            // Any IOException fails the request at once; ThinDownloadManager first retries
            // timeouts through the request's retry policy.
            fail(request, ERROR_HTTP_DATA_ERROR, "IOException " + e.getMessage());
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private void progress(final DownloadRequest request, final long total, final long done, final int progress) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (request.getDownloadListener() != null) {
                    request.getDownloadListener().onProgress(request.getDownloadId(), total, done, progress);
                }
            }
        });
    }

    private void fail(final DownloadRequest request, final int errorCode, final String message) {
        request.mDownloadState = STATUS_FAILED;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (request.getDownloadListener() != null) {
                    request.getDownloadListener().onDownloadFailed(request.getDownloadId(), errorCode, message);
                }
            }
        });
    }
}
