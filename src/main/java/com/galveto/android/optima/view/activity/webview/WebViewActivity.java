/*
 * Shows a web page whose address and toolbar title come from the launching intent. The page is
 * shown inside a WebView with JavaScript and DOM storage on and file access off. MyWebClient keeps
 * the page hidden behind a progress bar from each page start until half a second after it
 * finishes. It also routes link taps: the support mailto link opens a mail chooser, non-web
 * schemes go to other apps, and the first PDF link is shown through an online viewer. The back
 * button walks the WebView history before closing the screen, and it re-arms the PDF handling.
 */
package com.galveto.android.optima.view.activity.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galveto.android.optima.R;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

public class WebViewActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private String strURL = "";
    private String strTitle = "";
    /**
     * Set once the first PDF link has been redirected. While it is true, shouldOverrideUrlLoading
     * returns false so the WebView loads links itself. Only onBackPressed clears it.
     */
    private boolean isPdfCalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.web_view);
        // strURL and strTitle keep their empty defaults when the intent carries no extras at all.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            strURL = bundle.getString("URL");
            strTitle = bundle.getString("FRAGMENT_TITLE");
        }
        webView = findViewById(R.id.webPrivacyAndLegalNotice);
        // Hidden here as well as in onPageStarted, and only onPageFinished makes it visible, so
        // the first load also starts behind the progress bar.
        webView.setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new MyWebClient());
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webView.setInitialScale(100);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.loadUrl(strURL);
        findViewById(R.id.img_toolbar_back).setOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.txt_toolbar_title)).setText(strTitle);

    }

    @Override
    public void onBackPressed() {
        // Clearing the flag lets the next PDF link be redirected to the viewer again after the
        // user goes back.
        isPdfCalled = false;
        if (webView != null && webView.canGoBack()) {

            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    public class MyWebClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // The platform default forwards main-frame errors to the older overload below, which
            // shows the toast; errors for subresources only reach this method.
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(WebViewActivity.this, description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The mailto prefix is stripped, so sendMail receives the bare address as the
            // recipient.
            if (!url.isEmpty() && url.contains("mailto:support@mail.example")) {
                sendMail((url.replace("mailto:", "")));
                return true;
            }
            // Non-web schemes such as tel: are handed to another app. If no app can handle one,
            // the exception is swallowed and the URL falls through to the PDF and load checks
            // below.
            if (!TextUtils.isEmpty(url) && !URLUtil.isNetworkUrl(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } catch (ActivityNotFoundException e) {
                    // no app handles this link; keep the previous behaviour
                }
            }
            if (!TextUtils.isEmpty(url) && url.contains(".pdf") && !isPdfCalled) {
                isPdfCalled = true;
                // PDFs are shown through the Google Docs viewer
                String pdf = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
                webView.loadUrl(pdf);
                return true;
            } else {
                // Before any PDF redirect, every remaining link is loaded explicitly into this
                // WebView. After one, false is returned and the WebView navigates on its own.
                if (!isPdfCalled) {
                    webView.loadUrl(url);
                    return true;
                }
            }
            return false;
        }

        public void sendMail(String email) {
            // ACTION_SEND with EXTRA_EMAIL pre-fills the recipient, and the chooser lets the user
            // pick the mail app.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // The no-argument Handler posts to the current thread's looper, so the swap runs on
            // the UI thread 500 ms after each finish callback.
            new Handler().postDelayed(() -> {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }, 500);
        }
    }

}
