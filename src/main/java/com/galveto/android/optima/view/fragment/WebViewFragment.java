/*
 * Shows one of a fixed set of web pages inside a WebView. The argument key "webview" picks a URL,
 * two cookies are set for it (one from the stored user name and one with a member role), and an
 * AsyncTask fetches the page with Jsoup off the main thread. The fetched HTML is loaded into the
 * WebView with the URL as base. A WebViewClient then handles later navigation, hands mail, PDF and
 * non-web links to other apps, and reveals the view once loading finishes. mURL is shared state:
 * getmURL writes it, the task reads it, and followed links overwrite it.
 */
package com.galveto.android.optima.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WebViewFragment extends Fragment implements UiProgressListner {

    private static final String TAG = "WebViewFragment";

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar;

    /**
     * Assigned in onAttach from the host activity. It stays null if the activity does not
     * implement the interface, since the ClassCastException is only logged.
     */
    WebViewFragmentListener webViewFragmentListener;

    /**
     * Holds the last URL chosen by getmURL or by a followed link. It starts empty, so when no key
     * matches the task fetches nothing.
     */
    private String mURL = "";

    /**
     * The key "-1" matches no case in getmURL, so mURL stays "" and doInBackground returns null;
     * onPostExecute then just shows the empty WebView and hides progress.
     */
    public static WebViewFragment getInstance() {
        WebViewFragment webviewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webview", "-1");
        webviewFragment.setArguments(bundle);
        return webviewFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_member_id_card_img, container, false);
        ButterKnife.bind(this, view);
        String title;

        Bundle bundle = getArguments();

        // With absent or empty arguments nothing loads, but the inflated view is still returned.
        if (bundle != null && !bundle.isEmpty()) {
            String webType = bundle.getString("webview");
            title = bundle.getString("FRAGMENT_TITLE", "");
            if (title != null && !title.isEmpty())
                webViewFragmentListener.passTitle(title);

            boolean status = Utilities.isConnected(getContext());
            // When offline, only the network dialog appears; no progress is shown and no task
            // starts.
            if (status) {
                showProgress();
                try {
                    // Session cookies are removed before the two new cookies are set for the
                    // chosen URL, and flush writes the cookie store to storage.
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    cookieManager.removeSessionCookie();
                    String cookiemember = "OptimaPersonCookie=";

                    cookiemember = cookiemember + "FirstName=" + PrefUtils.getFromPrefs(getContext(), "userFirstName", "") + "&LastName= " + PrefUtils.getFromPrefs(getContext(), "userSecondName", "") + ";domain=.healthplan.example;path=/";

                    // getmURL also stores the URL in mURL, which is what doInBackground reads; the
                    // argument passed to execute is not used by the task.
                    cookieManager.setCookie(getmURL(webType), cookiemember);
                    String cookieMember = "OptimaRoleCookie=";
                    cookieMember = cookieMember + "Role=members;domain=.healthplan.example;path=/";
                    cookieManager.setCookie(getmURL(webType), cookieMember);
                    cookieManager.flush();

                    // The WebView stays invisible until the task returns null or the WebViewClient
                    // reports a finished load or an error.
                    webView.setVisibility(View.INVISIBLE);
                    WebViewAsynTask webTask = new WebViewAsynTask();
                    webTask.execute(getmURL(webType));
                } catch (Exception e) {
                    Log.d(TAG, "Exception " + e.getMessage());
                }
            } else {
                Utilities.networkDialog(getContext());
            }
        }
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            webViewFragmentListener = (WebViewFragmentListener) getActivity();
        } catch (ClassCastException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The same event name is sent on every stop, whichever page was shown.
        OptimaApplication.sendevent("externalLinkContactUs", null);

    }

    /**
     * Maps a string key to a URL, stores it in mURL and returns it. A key with no case leaves mURL
     * as it was, e.g. "-1" on a new fragment yields "". Keys "5" and "20" give the same URL.
     */
    private String getmURL(String param) {
        switch (param) {
            case "1": {//Privacy Statement
                mURL = "https://www.healthplan.example/company/policies/privacy-statement?app_source=android";
            }
            break;
            case "2": { //Wellness
                mURL = "https://www.healthplan.example/members/health-and-wellness?app_source=android";
            }
            break;
            case "3": { //Prescription home delivery
                mURL = "https://www.healthplan.example/members/manage-plans/prescription-home-delivery?app_source=android";
            }
            break;
            case "5": { //Terms Disclaimer
                mURL = "https://www.healthplan.example/company/policies/terms-of-use-and-disclaimer?app_source=android";
            }
            break;
            case "12": {
                //Contact Us
                mURL = "https://support-dev.helpdesk.example/app/contact_us/member/X64U4KKh8hw8i8R0PAWV6U6NHCCHu7ITcPQjYSZ/oPY=";
            }
            break;
            case "13": {
                mURL = "https://www.assistamerica.com/optima.aspx?app_source=android";
            }
            break;
            case "14": {
                mURL = "https://www.healthplan.example/v1/SSO/WellsFargoSSOUrl?app_source=android";
            }
            break;
            case "16": {
                mURL = "https://patient3.dev.provider.example/hpcitest.html?app_source=android";
            }
            break;
            case "20": { //Terms of use
                mURL = "https://www.healthplan.example/company/policies/terms-of-use-and-disclaimer?app_source=android";
            }
            break;
            case "24": { //HelpDesk
                mURL = "https://www.healthplan.example/vendor/mobile/need-help-with-the-mobile-app?app_source=android";
            }
            break;
            case "28": { //FAQ's
                mURL = "https://www.regionalplans.example/members/frequently-asked-questions?app_source=android";
            }
            break;

        }
        return mURL;
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            // bringToFront reorders the bar within its parent so it draws above its siblings, such
            // as the WebView.
            mProgressBar.bringToFront();
        }
        Utilities.disableView(getActivity());

    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        Utilities.enableView(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding on pause undoes showProgress through Utilities.enableView even if a fetch or page
        // load is still running.
        hideProgress();
    }

    /**
     * doInBackground returns null on an empty URL or an IOException; loadWebView then does
     * nothing, and onPostExecute hides the progress bar and shows the WebView.
     */
    public class WebViewAsynTask extends AsyncTask<String, String, Document> {
        @Override
        protected Document doInBackground(String... params) {
            Document document = null;

            try {
                if (mURL != null && !mURL.isEmpty()) {
                    document = Jsoup.connect(mURL).get();
                }
            } catch (IOException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }

            return document;
        }

        @Override
        protected void onPostExecute(Document result) {
            super.onPostExecute(result);
            // Only a null result is revealed here. For a document, the view stays hidden until the
            // WebViewClient set in loadWebView reports a finish or an error.
            if (result == null) {
                webView.setVisibility(View.VISIBLE);
                hideProgress();
            }
            loadWebView(result);
        }

        void loadWebView(Document doc) {
            if (mURL != null && doc != null) {
                // mURL is the base URL, so relative links and resources resolve against the page's
                // own address. doc.toString() is Jsoup's reserialized document, not the raw
                // response bytes.
                webView.loadDataWithBaseURL(mURL, doc.toString(), "text/html", "utf-8", "");
                // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they are stale and
                // uses the network only on a cache miss.
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setAllowFileAccess(false);
                webSettings.setGeolocationEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setDomStorageEnabled(true);
                // An initial scale of 1, with a wide viewport and overview mode, makes the page
                // open zoomed out to its layout width.
                webView.setInitialScale(1);
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

                // Captured once, so the error toast uses the context that was present when loading
                // began.
                final Context activity = getContext();
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedError(WebView view, int errorCode,
                                                String description, String failingUrl) {
                        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
                        webView.setVisibility(View.VISIBLE);
                        hideProgress();
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                        webView.setVisibility(View.VISIBLE);
                        hideProgress();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        // Mail and PDF links are handed to other apps and not loaded in the
                        // WebView.
                        if (url.contains("mailto:helpdesk@healthplan.example")) {
                            sendMail(url.replace("mailto:", ""));
                            return true;
                        } else if (url.contains(".pdf")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                        // Non-http(s) schemes go to another app first. If no app can take the
                        // link, control falls through and the WebView loads it itself.
                        if (!URLUtil.isNetworkUrl(url)) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            } catch (ActivityNotFoundException e) {
                                // no app handles this link; keep the previous behaviour
                            }
                        }
                        // mURL follows the link, and the view is hidden again until onPageFinished
                        // shows it.
                        mURL = url;
                        view.loadUrl(url);
                        webView.setVisibility(View.INVISIBLE);
                        return true;
                    }

                    void sendMail(String receiver) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // EXTRA_EMAIL takes a String array. The receiver is the link with
                        // "mailto:" removed, so any query part stays attached to it.
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiver});
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // new Handler() binds to the current thread's looper, here the main
                        // thread. The view is shown and progress hidden 500 ms after the finish
                        // callback.
                        new Handler().postDelayed(() -> {
                            hideProgress();
                            webView.setVisibility(View.VISIBLE);

                        }, 500);
                    }
                });
            }
        }
    }

    /**
     * Implemented by the host activity; passTitle receives the FRAGMENT_TITLE argument when it is
     * not empty.
     */
    public interface WebViewFragmentListener {
        void passTitle(String title);
    }
}
