/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener); not the real library.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
