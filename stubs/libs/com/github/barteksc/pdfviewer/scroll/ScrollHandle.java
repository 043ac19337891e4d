// Stand-in for the android-pdf-viewer library's ScrollHandle (see PDFView): only the type this app uses.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
