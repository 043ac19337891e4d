/*
 * Shows a member ID card. The fragment builds an HTML page whose form posts hidden fields from its
 * arguments to a given URL as soon as it loads, shows it in a WebView, and saves any file the site
 * sends to the public Downloads folder through DownloadManager. A receiver registered in onResume
 * waits for download completion and then renders the saved PDF in the PDFView. The host activity
 * is cast in onAttach to TitleMemberName and UpdateThreeDotsListender, and both are called later.
 * The page is first loaded with a plain client; loadDataInWebview reloads it with MyClient and the
 * download listener when write permission is found granted, either in requestStoragePermission or
 * on a later onResume.
 */
package com.galveto.android.optima.view.fragment;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.memberid_card.FaxMemberIdCardViewModel;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

public class WebViewScreen extends Fragment implements ViewPager.OnPageChangeListener, SoundPool.OnLoadCompleteListener, FaxMemberIdCardViewModel.FaxMemberIdCardViewModelListener, UiProgressListner {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.member_id_progress)
    ProgressBar mProgressBar;
    /**
     * Set in onAttach from the context; displayPdf shows the menu dots once a PDF is on screen,
     * and MyClient hides them on the error page.
     */
    UpdateThreeDotsListender updateThreeDotsListender;
    private static final String ERROR_URL = "https://portal.example/ErrorPage.aspx";
    private static final int STORAGE_PERMISSION_CODE = 23;

    /**
     * Form values copied from the arguments in onCreateView and substituted into htmlData;
     * memberFileName is both the Downloads file name handed to DownloadManager and the name
     * displayPdf and showPdf look up.
     */
    String value = "", field = "", search = "", style = "",  getResults ="", licenseKey = "", url = "", htmlData,memberId,
    mId,memberFileName;
    private TitleMemberName mCallback;
    /**
     * Guards onResume so onComplete is registered once per fragment instance, however many times
     * the fragment resumes.
     */
    private boolean receiverRegistered;

    /**
     * Fires on any DownloadManager completion, not only this fragment's download, and then tries
     * to show memberFileName from Downloads; displayPdf loads the PDF only if that file exists.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // Both the extras and the action must be present before the action is compared.
            if (intent.getExtras() != null &&
                    intent.getAction() != null) {
                if (intent.getAction().equalsIgnoreCase(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    if (memberFileName != null) {
                        displayPdf(memberFileName);
                    }
                    displayPdf(memberFileName);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_web_view, container, false);
        ButterKnife.bind(this, view);
        // The bar stays up until displayPdf or the error page in MyClient hides it.
        showProgress();

        Bundle bundle = this.getArguments();

        if (bundle != null) {
            value = bundle.getString("value");
            field = bundle.getString("field");
            search = bundle.getString("search");
            style = bundle.getString("style");
            getResults = bundle.getString("getResults");
            licenseKey = bundle.getString("license_Key");
            url = bundle.getString("url");
            memberId = bundle.getString("memberId");
            mId = bundle.getString("mId");
            String memberName = bundle.getString("memberName");
            // For example, a memberName of X gives X_IDCard.pdf; a missing name gives
            // null_IDCard.pdf through string concatenation.
            memberFileName = memberName + "_IDCard.pdf";
            // mCallback is set in onAttach, which runs before onCreateView.
            mCallback.bringTitle(memberName);
            // Page that posts the hidden fields to the given url as soon as it loads
            htmlData = "<html>\n" + "<head>\n" + "   <title></title>\n" + "   <script type=\"text/javascript\">\n" + "  function submitForm(){\n" + "    document.getElementById(\"form\").submit();\n" + "  }\n" + "  </script>\n" + "</head>\n" + "<body style=\"margin: 0 0 0 0;\" onload=\"submitForm();\">\n" + "<form id=\"form\" runat=\"server\" method=\"post\" action=\"%s\">\n" + "   <div id=\"frmHiddenInputs\">\n" + "      <div id=\"HealthLogix\">\n" + "\n" + "         <input name=\"Value\" type=\"hidden\" value=\"%s\" />\n" + "         <input name=\"Field\" type=\"hidden\" value=\"%s\">\n" + "         <input name=\"Search\" type=\"hidden\" value=\"%s\">\n" + "         <input name=\"Style\" type=\"hidden\" value=\"%s\">\n" + "         <input name=\"GetResults\" type=\"hidden\" value=\"%s\">\n" + "         <br />\n" + "         <input name=\"License_Key\" type=\"hidden\" value=\"%s\" />\n" + "      </div>\n" + "   </div>\n" + "</form>\n" + "</body>\n" + "</html>";
            // Seven %s slots are filled in order: the form action, then Value, Field, Search,
            // Style, GetResults and License_Key; each is HTML-escaped so a quote inside a value
            // cannot end the attribute early.
            htmlData = String.format(htmlData, htmlAttr(url), htmlAttr(value), htmlAttr(field), htmlAttr(search),
                    htmlAttr(style), htmlAttr(getResults), htmlAttr(licenseKey));
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setInitialScale(100);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The onload script submits the form at once, so the WebView then navigates to the posted
        // URL with these fields as the request body.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        webView.setWebViewClient(new WebViewClient());

        // May call loadDataInWebview right away when permission is already held, which replaces
        // this first load.
        requestStoragePermission();

        return view;
    }

    /**
     * String.valueOf turns null into the text null, so a missing argument is posted as that word
     * instead of throwing.
     */
    private static String htmlAttr(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * Repeats the settings from onCreateView and reloads htmlData, but with MyClient and a
     * download listener, so the response to the posted form can be saved as a file.
     */
    public void loadDataInWebview() {
        showProgress();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setInitialScale(100);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        webView.setWebViewClient(new MyClient());

        // Each download is handed to DownloadManager with this page's cookies and user agent so
        // the server sees the same session; the file is stored in Downloads under memberFileName,
        // whatever name the server suggests.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {

            if (getActivity() == null)
                return;
            DownloadManager.Request request = new  DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);
            String cookies = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("cookie", cookies);
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading file...");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, memberFileName);

            if (getActivity() == null)
                return;
            DownloadManager dManager1 = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            dManager1.enqueue(request);


        });
    }

    /**
     * The path is Downloads plus the given name, e.g. Downloads/X_IDCard.pdf. The view is made
     * visible and the progress hidden even when the file is missing; then nothing is loaded into
     * it.
     */
    public void displayPdf(String mMemberNameMemberFileName) {
        hideProgress();
        updateThreeDotsListender.showThreeDots();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + mMemberNameMemberFileName);
        pdfView.setVisibility(View.VISIBLE);
        hideProgress();
        if (file.exists()) {

            pdfView
                    .fromFile(file)
                    .defaultPage(0).enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableAnnotationRendering(true)
                    .load();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onResume.
        if (getActivity() != null && onComplete != null)
            getActivity().unregisterReceiver(onComplete);

    }
    @Override
    public void onResume() {
        super.onResume();

        // Registered once, as onDestroy unregisters it once.
        if (onComplete != null && getActivity() != null && !receiverRegistered) {
            getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }

        // GlobalData.isPermissionGranted is static and shared app-wide, so after the first resume
        // that finds permission granted, later resumes of any WebViewScreen skip this reload.
        if (getActivity() != null && !GlobalData.isPermissionGranted && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (webView != null){
                loadDataInWebview();
            }
            GlobalData.isPermissionGranted = true;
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

    /**
     * Walks the PDF's table of contents when a SoundPool load completes.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * Recurses into each bookmark that has children, adding one dash to sep per level ("-", then
     * "--"); bookmarks without children are passed over.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    /**
     * Keeps all navigation inside this WebView by loading each requested URL itself and returning
     * true.
     */
    class MyClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Only the portal error page ends the spinner and hides the menu dots; other pages
            // leave the progress shown until a download completes and displayPdf runs.
            if (url.equalsIgnoreCase(ERROR_URL)) {
                hideProgress();
                webView.setVisibility(View.VISIBLE);
                updateThreeDotsListender.hideThreeDots();
            }
        }
    }

    @Override
    public void faxMemberIdCardSuccess(ResponseBody responseBody) {

    }

    @Override
    public void faxMemberIdCardFailure(String errorMessage) {

    }

    /**
     * Brings the bar above the WebView and PDF view, then disables the activity's view through
     * Utilities until hideProgress enables it again.
     */
    @Override
    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.bringToFront();
            mProgressBar.setVisibility(View.VISIBLE);
        }
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {

        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    /**
     * Implemented by the host activity to receive the member name for its title.
     */
    public interface TitleMemberName {

        public void bringTitle(String data);
    }

    /**
     * Opens the downloaded card in an external PDF viewer through a file Uri built from the same
     * Downloads path that displayPdf reads.
     */
    public void showPdf() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), memberFileName);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        startActivity(intent);
    }

    /**
     * Lets the host show or hide its overflow dots; the returned booleans are not read here.
     */
    public interface UpdateThreeDotsListender {

        public boolean hideThreeDots();

        public boolean showThreeDots();
    }

    /**
     * Three cases: when a rationale should be shown, permission is requested again; when it is
     * already granted, the page loads at once; otherwise it is requested. The outcome of a request
     * is acted on in onResume, which reloads when it then finds the permission granted.
     */
    private void requestStoragePermission() {


        if (getActivity() != null && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously your code will come to this block
            // requesting the permission
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
        else if (getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadDataInWebview();
        }
        else {
               ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }



    }

    @Override
    public void onAttach(@NonNull Context mContext) {
        super.onAttach(mContext);

        try {
            // The first cast uses the activity and the second the context passed in; a failed cast
            // is only logged and leaves that field null.
            mCallback = (TitleMemberName) getActivity();
        } catch (ClassCastException e) {
            Log.d("WebViewScreen", "Cannot cast context to UpdateThreeDotsListener");
        }
        try {
            updateThreeDotsListender = (UpdateThreeDotsListender) mContext;
        } catch (ClassCastException e) {
            Log.d("WebViewScreen", "Cannot cast context to UpdateThreeDotsListener");
        }
    }
}
