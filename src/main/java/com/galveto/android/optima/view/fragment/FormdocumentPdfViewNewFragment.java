/*
 * Downloads the PDF URL given in the "pdfurl" argument through the system DownloadManager into the
 * public Downloads folder as <titlename>.pdf, and renders it in the PDFView when a completion
 * broadcast with the same download id arrives. The receiver is registered on the activity in
 * onCreate and unregistered in onDestroy, so it lives as long as the fragment does. Storage write
 * permission must already be granted when the view is created; otherwise it is requested and this
 * instance downloads nothing.
 */
package com.galveto.android.optima.view.fragment;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.galveto.android.optima.R;

import java.io.File;

public class FormdocumentPdfViewNewFragment extends Fragment {

    // Constants
    public static final int EXTERNAL_STORAGE_PERMISSION_CODE = 28;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar;

    String mPdfUrl, mFileName;
    /**
     * Id returned by enqueue; it stays 0 if nothing was enqueued.
     */
    private long downloadID;

    private UpdateThreeDotsListender updateThreeDotsListender;

    public FormdocumentPdfViewNewFragment() {

    }

    public static FormdocumentPdfViewNewFragment getInstance() {
        return new FormdocumentPdfViewNewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists so that a completion broadcast is not missed; it is
        // unregistered in onDestroy.
        if (getActivity() != null)
            getActivity().registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pdf_view, container, false);
        ButterKnife.bind(this, v);

        Bundle mapsBundle = getArguments();
        // onAttach runs before this, so the listener is set when the host implements the
        // interface; the menu is shown at view creation and the result is only logged.
        Log.d("PdfFragment", " " + updateThreeDotsListender.showThreeDots());
        // Called here even when there are no arguments, so a missing permission is requested as
        // soon as the view opens.
        isPermissionAllowed();

        if (mapsBundle != null) {

            String name = mapsBundle.getString("titlename");
            mPdfUrl = mapsBundle.getString("pdfurl");
            // A missing title falls back to "sample", giving Downloads/sample.pdf.
            name = name == null ? "sample" : name;
            mFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + name + ".pdf";
            if (isPermissionAllowed()) {
                startDownloading();
            }
        }
        return v;
    }

    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadid = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Every completion broadcast hides the progress bar, including ones for other
            // downloads; only a matching id renders the file.
            mProgressBar.setVisibility(View.GONE);
            // A broadcast without the id extra yields -1, which never equals the default 0.
            if (downloadID == downloadid) {
                File file = new File(mFileName);
                pdfView.setVisibility(View.VISIBLE);
                // Without a context the same file renders without a scroll handle.
                if (context != null)
                    pdfView.fromFile(file)
                            .defaultPage(0)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableAntialiasing(true)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(context))
                            .spacing(10).load();
                else
                    pdfView.fromFile(file)
                            .defaultPage(0)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableAntialiasing(true)
                            .enableAnnotationRendering(true)
                            .spacing(10).load();
            }
        }
    };

    public interface UpdateThreeDotsListender {
        boolean showThreeDots();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Casts the attached activity rather than the passed context; a failed cast only logs
            // and leaves the listener null.
            updateThreeDotsListender = (UpdateThreeDotsListender) getActivity();
        } catch (ClassCastException e) {
            Log.d("PdfViewFragment", "Cannot cast activity to UpdateThreeDotsListener : " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null)
            getActivity().unregisterReceiver(onDownloadComplete);
    }

    public void startDownloading() {
        beginDownload();
    }

    /**
     * Returns true only when permission is already granted; otherwise it asks for it when an
     * activity is attached and returns false.
     */
    public boolean isPermissionAllowed() {
        if (getActivity() != null) {
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission
                    .WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission
                                .WRITE_EXTERNAL_STORAGE},
                        EXTERNAL_STORAGE_PERMISSION_CODE);
            }
        }
        return false;
    }

    private void beginDownload() {
        File file = new File(mFileName);
        // No notification, with empty title and description; metered and roaming networks are
        // allowed, and the file is written directly to mFileName.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mPdfUrl))
                .setTitle("")
                .setDescription("")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationUri(Uri.fromFile(file))
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);
        if (getActivity() != null) {
            DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            // Without a DownloadManager, downloadID stays unchanged and the receiver never renders
            // the file.
            if (manager != null)
                downloadID = manager.enqueue(request);
        }
    }
}
