/*
 * Hosts a WebView whose downloads go to the system DownloadManager, and a PDFView that shows the
 * file the last download was saved as. onCreateView binds the views, asks for storage write
 * permission, sets up the WebView and installs the download listener, which saves the guessed file
 * name in downloadedFileName. onResume registers onComplete once, and each download-complete
 * broadcast passes that stored name to displayPdf, so a download must have started here for a real
 * file to be named. createAndSaveFileFromBase64Url separately writes a data URL's payload to
 * Downloads and posts a notification that opens it.
 */
package com.galveto.android.optima.view.fragment;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.galveto.android.optima.R;
import com.galveto.android.optima.viewmodel.login.memberid_card.FaxMemberIdCardViewModel;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Shows plan documents in a WebView and a PDFView. WebView downloads go through the system
 * DownloadManager, and any completed download makes the PDFView open the last downloaded file from
 * the public Downloads folder. The ViewPager and fax callbacks have empty bodies.
 */
public class PlanDocPdfFragment extends Fragment implements ViewPager.OnPageChangeListener,
                                                            SoundPool.OnLoadCompleteListener, FaxMemberIdCardViewModel.FaxMemberIdCardViewModelListener {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.webview)
    WebView webView;
    String memberId;
    /**
     * Request code sent with the permission request; onRequestPermissionsResult reacts only to
     * this value.
     */
    private static final int STORAGE_PERMISSION_CODE = 23;
    String style = "";
    /**
     * Once set to true it stays true, so later onResume calls skip registration and onComplete is
     * registered at most once per instance.
     */
    private boolean receiverRegistered;
    /** The name the last WebView download is saved under in public Downloads. */
    private String downloadedFileName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_web_view, container, false);
        ButterKnife.bind(this, view);
        // Asked each time the view is created, before any download can start.
        requestStoragePermission();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // setInitialScale takes a percentage, so 100 starts pages at their natural size rather
        // than the WebView's own fit.
        webView.setInitialScale(100);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // A plain WebViewClient makes link navigation load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // Only non-data URLs reach the download manager; data URLs end here with no feedback.
            if (url.startsWith("data:")) {
                // data: URLs are not handed to the download manager
            } else {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimeType);
                // Copies this URL's WebView cookies so the download request carries the same
                // session the page had.
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription(getResources().getString(R.string.msg_downloading));
                // Derives the name from the Content-Disposition header, the URL and the MIME type;
                // for example ".../docs/plan.pdf" with no disposition and "application/pdf" gives
                // "plan.pdf".
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                // Only one name is kept, so a download started later replaces it before an earlier
                // download's completion broadcast arrives.
                downloadedFileName = fileName;
                request.setTitle(fileName);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Same folder and name that displayPdf later resolves, which is what links the
                // download to the viewer.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                // When the fragment is detached nothing is enqueued, though the name above has
                // already been recorded.
                if (getActivity() != null) {
                    DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                    dm.enqueue(request);
                    Toast.makeText(getContext(), R.string.msg_downloading, Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }

    private String storage = "ExternalStorage";

    /**
     * Expects a data URL such as "data:application/pdf;base64,<payload>": text between the first
     * "/" and the first ";" becomes the extension ("pdf"), text between the first ":" and the
     * first "/" the MIME family ("application"), and everything after the first "," the base64
     * payload. The file's path is returned even when writing failed.
     */
    public String createAndSaveFileFromBase64Url(String base64File) {
        File downloadDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // With no ";" in the input, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException before anything is written.
        String fileType = base64File.substring(base64File.indexOf("/") + 1, base64File.indexOf(";"));
        // The millisecond clock value keeps names apart between calls, for example giving
        // "<millis>.pdf".
        String fileName = System.currentTimeMillis() + "." + fileType;
        File dest = new File(downloadDir, fileName);
        // Holds createNewFile's result for the log line only; it stays false when the file already
        // existed.
        boolean mkdirs = false;
        try {
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            // FileOutputStream below creates or truncates the file anyway, so this call only feeds
            // the log.
            if (!dest.exists()) {
                mkdirs = dest.createNewFile();
            }
            String data = base64File.substring(base64File.indexOf(",") + 1);
            // Flag 0 is Base64.DEFAULT; malformed payloads throw IllegalArgumentException, which
            // the IOException handler does not catch.
            byte[] pdfAsBytes = Base64.decode(data, 0);
            try (FileOutputStream os = new FileOutputStream(dest)) {
                os.write(pdfAsBytes);
            }
            // The scan runs asynchronously and its callback only logs the scanned path and URI.
            MediaScannerConnection.scanFile(getContext(), new String[]{dest.toString()}, null,
                    (path, uri) -> {
                        Log.i(storage, "Scanned " + path + ":");
                        Log.i(storage, "-> uri=" + uri);
                    });
            String fileFormate = base64File.substring(base64File.indexOf(":") + 1, base64File.indexOf("/"));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(dest), fileFormate + "/*");
            PendingIntent pIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);
            // build notification
            Notification nBuilder = new NotificationCompat.Builder(getContext())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(getString(R.string.msg_file_downloaded))
                    .setContentTitle(fileName)
                    .setContentIntent(pIntent).build();
            // Auto-cancel removes the notification once the user taps it.
            nBuilder.flags |= Notification.FLAG_AUTO_CANCEL;
            if (getActivity() != null) {
                NotificationManager notificationManager = (NotificationManager) getActivity()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // The id is fixed, so each call replaces this method's previous notification
                // instead of adding another.
                notificationManager.notify(85851, nBuilder);
            }
        } catch (IOException e) {
            Log.w(storage, "Error writing " + dest, e);
            Toast.makeText(getContext(), R.string.error_downloading, Toast.LENGTH_LONG).show();
        }
        Log.d("PlanDocFragment", "File creation is : " + mkdirs);
        return dest.toString();
    }

    /**
     * Resolves the name against public Downloads, where the download listener saves files, and
     * opens it at page 0 with vertical swiping.
     */
    public void displayPdf(String filename) {
        File mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + filename);

        pdfView.fromFile(mFile)
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableAnnotationRendering(true)
                .load();
    }

    BroadcastReceiver onComplete = new BroadcastReceiver() {

        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // Intents without extras are ignored. The download id only appears in the toast. The
            // file shown is the one this screen's last download was saved as.
            if (intent.getExtras() != null && intent.getAction() != null &&
                    intent.getAction().equalsIgnoreCase(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Toast.makeText(getContext(), "Download completed--" + id, Toast.LENGTH_LONG).show();
                displayPdf(downloadedFileName);
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != onComplete && getActivity() != null) {
            getActivity().unregisterReceiver(onComplete);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens here, not in onCreateView, and the flag keeps repeated resumes from
        // registering the receiver twice.
        if (getActivity() != null && !receiverRegistered) {
            getActivity().registerReceiver(onComplete,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void faxMemberIdCardSuccess(ResponseBody responseBody) {

    }

    @Override
    public void faxMemberIdCardFailure(String responseModel) {

    }

    private void requestStoragePermission() {
        if (getActivity() != null) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }


    /**
     * Only request code 23 is handled; the first grant result decides, and an empty result array,
     * as for a cancelled request, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }
}
