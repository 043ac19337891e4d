// Stand-in for the android-pdf-viewer library's PDFView: the served build renders through pdfium's
// Android-only native code, which cannot load on the JVM. This one renders each page with Apache PDFBox
// into a Bitmap shown in an ImageView, one below another. Only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends LinearLayout {
    private static final String TAG = PDFView.class.getSimpleName();
    private final List<PdfDocument.Bookmark> tableOfContents = new ArrayList<>();

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(null, bytes);
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    private void show(Configurator config) {
        removeAllViews();
        tableOfContents.clear();
        try (PDDocument document = config.file != null ? PDDocument.load(config.file) : PDDocument.load(config.bytes)) {
            int pageCount = document.getNumberOfPages();
            PDFRenderer renderer = new PDFRenderer(document);
            // Pages before defaultPage are never rendered here, whereas the library keeps them and
            // only opens at the chosen page.
            for (int page = config.defaultPage; page < pageCount; page++) {
                BufferedImage image = renderer.renderImage(page, 1.5f);
                int width = image.getWidth();
                int height = image.getHeight();
                int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
                ImageView pageView = new ImageView(getContext());
                pageView.setAdjustViewBounds(true);
                pageView.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.bottomMargin = config.spacing;
                addView(pageView, params);
            }
            if (document.getDocumentCatalog().getDocumentOutline() != null) {
                tableOfContents.addAll(bookmarks(document.getDocumentCatalog().getDocumentOutline()));
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot open the PDF", e);
        }
    }

    private static List<PdfDocument.Bookmark> bookmarks(PDOutlineNode node) {
        List<PdfDocument.Bookmark> list = new ArrayList<>();
        for (PDOutlineItem item : node.children()) {
            list.add(new PdfDocument.Bookmark(bookmarks(item)));
        }
        return list;
    }

    public class Configurator {
        private final File file;
        private final byte[] bytes;
        private int defaultPage;
        private int spacing;

        private Configurator(File file, byte[] bytes) {
            this.file = file;
            this.bytes = bytes;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * Ignored, as are enableAntialiasing, enableAnnotationRendering and scrollHandle; the
         * library applies each of them.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            setOrientation(swipeHorizontal ? HORIZONTAL : VERTICAL);
            return this;
        }

        public Configurator enableAntialiasing(boolean enableAntialiasing) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /**
         * Renders every page synchronously on the calling thread, unlike the library, which
         * decodes in the background.
         */
        public void load() {
            show(this);
        }
    }
}
