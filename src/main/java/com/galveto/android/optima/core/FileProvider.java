/*
 * Content provider giving read-only access to PDF files stored directly in the app's files
 * directory. openFile and query both resolve the URI through getFile. getFile accepts only a last
 * path segment that ends in .pdf and names an existing file whose parent is getFilesDir(). query
 * reports that file's name and size, getType reports PDF, and insert, delete and update change
 * nothing.
 */
package com.galveto.android.optima.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Serves, read-only, the PDFs the app writes with openFileOutput, so that a PDF viewer can open
 * contentUri + file name. Callers add no URI grant, so the provider is exported; it only hands out
 * ".pdf" files lying directly in getFilesDir().
 */
public class FileProvider extends ContentProvider {

    /**
     * Callers append a file name, as in contentUri + "bill.pdf", to build the URI the viewer
     * opens.
     */
    public static final String contentUri = "content://com.galveto.android.optima.files/";

    private static final String MIME_PDF = "application/pdf";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        // The file is opened read-only whatever mode is requested. A name getFile rejects reaches
        // the caller as FileNotFoundException.
        return ParcelFileDescriptor.open(getFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        File file;
        try {
            file = getFile(uri);
        } catch (FileNotFoundException e) {
            // A URI that getFile rejects yields a null cursor instead of an exception.
            return null;
        }
        String[] columns = projection != null ? projection
                : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        // Requested columns other than name and size stay null, so a projection of {DISPLAY_NAME,
        // "_data"} gives the row {"a.pdf", null}.
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = file.length();
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return MIME_PDF;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

    private File getFile(Uri uri) throws FileNotFoundException {
        File dir = getContext().getFilesDir();
        String name = uri.getLastPathSegment();
        // The suffix match ignores case, so "Claim.PDF" passes.
        if (name == null || !name.toLowerCase(Locale.ROOT).endsWith(".pdf")) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        File file = new File(dir, name);
        // A decoded segment such as "../x.pdf" gives the parent dir/.., which File.equals does not
        // match with dir. isFile then rejects missing names and folders.
        if (!dir.equals(file.getParentFile()) || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return file;
    }
}
