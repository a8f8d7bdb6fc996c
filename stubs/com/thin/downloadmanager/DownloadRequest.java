/*
 * Stand-in for ThinDownloadManager (com.thin.downloadmanager.DownloadRequest); not the real library.
 * What to download (uri), where to write it (destination file uri) and whom to tell.
 */
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    private final Uri mUri;
    private Uri mDestinationURI;
    private Priority mPriority = Priority.NORMAL;
    private DownloadStatusListener mListener;
    private int mDownloadId;
    volatile int mDownloadState = ThinDownloadManager.STATUS_PENDING;

    public DownloadRequest(Uri uri) {
        if (uri == null) {
            throw new NullPointerException();
        }
        String scheme = uri.getScheme();
        if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
        mUri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationURI) {
        mDestinationURI = destinationURI;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        mPriority = priority;
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
        mListener = listener;
        return this;
    }

    public Uri getUri() {
        return mUri;
    }

    public Uri getDestinationURI() {
        return mDestinationURI;
    }

    public Priority getPriority() {
        return mPriority;
    }

    public DownloadStatusListener getDownloadListener() {
        return mListener;
    }

    public int getDownloadId() {
        return mDownloadId;
    }

    void setDownloadId(int downloadId) {
        mDownloadId = downloadId;
    }
}
