// Stand-in for pdfium-android's PdfDocument (its native code cannot load on the JVM): only the bookmark
// tree that the stand-in PDFView reads from the document outline.
package com.shockwave.pdfium;

import java.util.List;

public class PdfDocument {
    public static class Bookmark {
        private final List<Bookmark> children;

        public Bookmark(List<Bookmark> children) {
            this.children = children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }
}
