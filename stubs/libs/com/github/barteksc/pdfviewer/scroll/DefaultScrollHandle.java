// Stand-in for the android-pdf-viewer library's DefaultScrollHandle (see PDFView): the pages of the
// stand-in PDFView scroll with their parent, so the handle draws nothing.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

public class DefaultScrollHandle extends View implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
