/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.PDFView); not the real library.
 * A scrolling view that renders the pages of a PDF file one under another with Android's own
 * PdfRenderer (API 21+), each scaled to the view's width. No zoom or paging.
 */
package com.github.barteksc.pdfviewer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;

public class PDFView extends ScrollView {

    private final LinearLayout pages;
    private OnDrawListener onDrawListener;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (onDrawListener != null && pages.getChildCount() > 0) {
            int page = 0;
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getChildAt(i).getBottom() > getScrollY()) {
                    page = i;
                    break;
                }
            }
            onDrawListener.onLayerDrawn(canvas, pages.getChildAt(page).getWidth(),
                    pages.getChildAt(page).getHeight(), page);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void load(Configurator config) {
        pages.removeAllViews();
        pageCount = 0;
        onDrawListener = config.onDrawListener;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.w("PDFView", "PDF rendering needs Android 5.0");
            return;
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        try {
            fd = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            pageCount = renderer.getPageCount();
        } catch (Exception e) {
            Log.e("PDFView", "cannot render " + config.file, e);
            return;
        } finally {
            try {
                if (renderer != null) {
                    renderer.close();
                }
                if (fd != null) {
                    fd.close();
                }
            } catch (Exception ignored) {
                // already closed
            }
        }
        if (config.onLoadCompleteListener != null) {
            config.onLoadCompleteListener.loadComplete(pageCount);
        }
    }

    public class Configurator {
        private final File file;
        private OnDrawListener onDrawListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        /** Kept for the call; PdfRenderer's display mode draws the page as it is. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            // The argument is ignored in this stub; in AndroidPdfViewer, passing true makes
            // annotations such as comments, colours and form fields render.
            return this;
        }

        public Configurator onDraw(OnDrawListener onDrawListener) {
            this.onDrawListener = onDrawListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
