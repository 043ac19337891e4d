/*
 * Shows a forms-and-documents item that arrives as a sticky EventBus event: it sets the toolbar
 * title, installs cookies for the URL, then either loads the page in the WebView or downloads a
 * PDF on an AsyncTask into the public Downloads folder and renders it in the PDFView. EventBus
 * registration follows onStart/onStop, and onDestroy removes the sticky event. Links to a .pdf
 * inside the WebView are handed to FormdocumentPdfViewNewFragment after 500 ms, and MainActivity's
 * pdfCalled flag stops a second launch. The flags shared by the WebView callback, the delayed
 * visibility handler and the download task decide whether the three-dots menu is shown, hidden, or
 * the view navigates back.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CustomRuntimeException;
import com.galveto.android.optima.model.FormsAndDocumentMessageEvent;
import com.galveto.android.optima.utilities.PrefUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FormdocumentPdfViewFragment extends Fragment {

    // Constants
    public static final int EXTERNAL_STORAGE_PERMISSION_CODE = 27;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar;

    String mPdfUrl;
    /**
     * Set from the event, then replaced when a .pdf link is intercepted by the last path segment
     * including its leading slash (".../docs/form.pdf" gives "/form.pdf"); it also names the
     * downloaded file as Downloads/<title>.pdf.
     */
    private String title = "";
    String localUrl = "";
    /**
     * True while content goes through the WebView; only the top-level .pdf branch of loadWebView
     * sets it false, and onPostExecute renders the file only in that case.
     */
    boolean isPdfFileLoading;
    /**
     * Starts true and is set true again before each download; only an IOException during the
     * download sets it false.
     */
    boolean isLoadFailed = true;
    /**
     * Set true for every event and cleared only when an intercepted .pdf link has storage
     * permission.
     */
    boolean isInnerPdfLaodFailed;

    // 3 dots option listener
    private UpdateThreeDotsListender updateThreeDotsListender;
    private String tag = "FormDocumentPDFViewFragment";

    public FormdocumentPdfViewFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout holds both a WebView and a PDFView; the WebView stays invisible until
        // hadleWebViewVisible reveals it after a page finishes.
        View v = inflater.inflate(R.layout.activity_member_id_card_img, container, false);
        ButterKnife.bind(this, v);
        webView.setVisibility(View.INVISIBLE);
        // Defaults to true so a finished download does not render into the PDFView unless
        // loadWebView chose the PDF branch.
        isPdfFileLoading = true;
        return v;
    }

    public interface UpdateThreeDotsListender {
        boolean showThreeDots();

        boolean hideThreeDots();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the host does not implement the interface, only a log line is written and the
            // listener stays null, while later showThreeDots/hideThreeDots calls use it directly.
            updateThreeDotsListender = (UpdateThreeDotsListender) context;
        } catch (ClassCastException e) {
            Log.d(tag, "Cannot cast activity to UpdateThreeDotsListener : " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the sticky event stops a new instance from receiving this document again when
        // it registers.
        FormsAndDocumentMessageEvent message = EventBus.getDefault().getStickyEvent(FormsAndDocumentMessageEvent.class);
        if (message != null)
            EventBus.getDefault().removeStickyEvent(message);
    }

    /**
     * Because the event is sticky, it is delivered when onStart registers, even if it was posted
     * earlier; it runs on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDataFromEventBus(FormsAndDocumentMessageEvent event) {

        mPdfUrl = event.getUrl();
        title = event.getTitileName();
        isInnerPdfLaodFailed = true;

        if (getActivity() != null)
            ((MainActivity) getActivity()).setToolBarTitleForFormsAndDocument(title);

        try {

            final CookieManager cookieManager;
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies are cleared first so that only the two cookies set below go out with
            // this URL.
            cookieManager.removeSessionCookie();

            // Cookie value is a resource prefix, the stored first and last names, and a resource
            // suffix.
            String fNameCookieValue = getString(R.string.cookie_firstname)
                    + PrefUtils.getFromPrefs(getContext(), "userFirstName", "")
                    + "&LastName= " + PrefUtils.getFromPrefs(getContext(), "userSecondName", "")
                    + getString(R.string.webview_domain);

            cookieManager.setCookie(mPdfUrl, fNameCookieValue);
            String cookie2 = getString(R.string.cookie_two);
            cookieManager.setCookie(mPdfUrl, cookie2);
            // Flushing before loadWebView makes the cookies available to the request that follows.
            cookieManager.flush();

            loadWebView(mPdfUrl);

        } catch (InflateException e) {
            Log.d("exv", e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The title check comes first, so a "Contact Us" item always opens in the WebView even when
     * its URL contains ".pdf"; other .pdf URLs download only when permission is already granted,
     * and otherwise nothing is shown for this event.
     */
    private void loadWebView(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        if (title.equalsIgnoreCase("Contact Us")) {
            webView.setWebViewClient(new Callback());
            updateThreeDotsListender.hideThreeDots();
            webView.loadUrl(url);
            isPdfFileLoading = true;
        } else if (url.contains(".pdf")) {
            if (isPermissionAllowed()) {
                localUrl = url;
                isLoadFailed = true;
                // False lets onPostExecute render the downloaded file in the PDFView.
                isPdfFileLoading = false;
                startDownloading();
                updateThreeDotsListender.showThreeDots();
            }
        } else {
            webView.setWebViewClient(new Callback());
            isPdfFileLoading = true;
            updateThreeDotsListender.hideThreeDots();
            webView.loadUrl(url);
        }
    }

    public static Fragment getInstance() {
        Bundle arguments = new Bundle();
        arguments.putString("pdfurl", "");
        arguments.putString("pos", "0");
        arguments.putString("titlename", "title");
        Fragment fragment = new FormdocumentPdfViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * After 500 ms it runs script that removes the page element with role "toolbar", then shows
     * the WebView and decides on the menu: a failed download with no intercepted PDF goes back; an
     * intercepted PDF with a working download hides the menu; otherwise s decides, and a null s
     * leaves the menu unchanged.
     */
    private void hadleWebViewVisible(final String s) {

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            webView.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");
            mProgressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Example: a download that threw an IOException sets isLoadFailed false; with
            // isInnerPdfLaodFailed still true, this branch navigates back.
            if (isInnerPdfLaodFailed && !isLoadFailed) {
                onBackPressWebview();
            } else if (!isInnerPdfLaodFailed && !isLoadFailed) {
                updateThreeDotsListender.hideThreeDots();
            } else {
                if (s != null) {
                    if (s.contains(".pdf")) {
                        updateThreeDotsListender.showThreeDots();
                    } else {
                        updateThreeDotsListender.hideThreeDots();
                    }
                }
            }
        }, 500);
    }

    /**
     * Goes back in WebView history when possible and tells MainActivity it cannot go back further;
     * otherwise it tells MainActivity it can and passes the back press to the activity.
     */
    public void onBackPressWebview() {
        if (getActivity() != null) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                ((MainActivity) getActivity()).setWebviewCanGoBack(false);
            } else {
                ((MainActivity) getActivity()).setWebviewCanGoBack(true);
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Returns true only when write permission is already granted; otherwise it requests the
     * permission and returns false, so callers act again only on a later event.
     */
    public boolean isPermissionAllowed() {

        if (getActivity() != null
                && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission
                .WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{android.Manifest.permission
                        .WRITE_EXTERNAL_STORAGE},
                EXTERNAL_STORAGE_PERMISSION_CODE);
        return false;
    }

    public void startDownloading() {
        // Downloads the file on a background thread; localUrl must be set first.
        new DownloadFileFromURL().execute(localUrl);
    }

    private class Callback extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Progress stays visible and the WebView hidden until onPageFinished reveals it after
            // the 500 ms delay.
            mProgressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
            if (url.contains(".pdf") && getActivity() != null) {
                ((MainActivity) getActivity()).setPdfCalled(false);
            }
        }

        /**
         * Returning true keeps the WebView from navigating by itself; after 500 ms the URL either
         * opens FormdocumentPdfViewNewFragment for a .pdf or is loaded manually, and pdfCalled
         * makes later calls in that window do neither.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            if (getActivity() != null) {
                if (url.contains(".pdf")) {
                    title = url.substring(url.lastIndexOf("/"));
                    if (isPermissionAllowed()) {
                        localUrl = url;
                        isInnerPdfLaodFailed = false;
                    }
                }
                ((MainActivity) getActivity()).setPdfCalled(false);
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (getActivity() == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(url) && url.contains(".pdf")
                            && !((MainActivity) getActivity()).isPdfCalled()) {
                        ((MainActivity) getActivity()).setPdfCalled(true);
                        String pdfTitle = url.substring(url.lastIndexOf("/") + 1, url.length() - 4);
                        FormdocumentPdfViewNewFragment fragment = new FormdocumentPdfViewNewFragment();
                        Bundle arguments = new Bundle();
                        arguments.putString("pdfurl", url);
                        arguments.putString("titlename", pdfTitle);
                        fragment.setArguments(arguments);
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).doFragmentTransaction(fragment);
                        }
                    } else {
                        // A non-PDF URL is loaded only while no PDF fragment has been started.
                        if (!((MainActivity) getActivity()).isPdfCalled())
                            webView.loadUrl(url);
                    }
                }, 500);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hadleWebViewVisible(url);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * doInBackground always returns null, so onPostExecute gets null and rebuilds the file path
     * from title instead.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // One connection supplies the content length; the bytes are read through a second
                // stream from url.openStream().
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                // The connection goes to the external Callback.openConnection hook before
                // connect() is called.
                com.dynatrace.android.callback.Callback.openConnection(connection);
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();
                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);
                // Output stream to write file
                output = new FileOutputStream(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + title + ".pdf");
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // A cancelled task stops copying and keeps the partial file.
                    if (isCancelled())
                        break;
                    total += count;

                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }
            } catch (IOException e) {
                // Only an IOException is caught here; it sets the flag that hadleWebViewVisible
                // reads to choose back navigation.
                isLoadFailed = false;
                Log.e("Error: ", e.getMessage());
            } finally {
                // closing streams
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        Log.d(tag, "Input/Output Exception : " + e.getMessage());
                    }
                }

                // Flush and close are in separate try blocks so that a failed flush still closes
                // the file.
                if (output != null) {
                    try {
                        output.flush();
                    } catch (IOException e) {
                        Log.d(tag, "Input/Output Exception : " + e.getMessage());
                    }

                    try {
                        output.close();
                    } catch (IOException e) {
                        Log.d(tag, "Input/Output Exception : " + e.getMessage());
                    }
                }
            }
            return null;
        }

        /**
         * Hides the progress bar and shows the downloaded PDF
         **/
        @Override
        protected void onPostExecute(String fileUrl) {
            mProgressBar.setVisibility(View.GONE);
            // fileUrl is always null here, so hadleWebViewVisible changes the menu only when the
            // flags choose back navigation or hiding.
            hadleWebViewVisible(fileUrl);
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + title + ".pdf");
            if (!isPdfFileLoading) {
                if (getActivity() != null)
                    try {
                        pdfView.setVisibility(View.VISIBLE);
                        // Opens on the first page with vertical swiping, annotations and a scroll
                        // handle; the menu is shown only after load is started without an
                        // exception.
                        pdfView.fromFile(file)
                                .defaultPage(0)
                                .enableSwipe(true)
                                .swipeHorizontal(false)
                                .enableAnnotationRendering(true)
                                .scrollHandle(new DefaultScrollHandle(getActivity()))
                                .spacing(10)
                                .load();
                        updateThreeDotsListender.showThreeDots();
                    } catch (CustomRuntimeException e) {
                        Log.d(tag, "Exception : " + e.getMessage());
                    }
            }
        }
    }
}
