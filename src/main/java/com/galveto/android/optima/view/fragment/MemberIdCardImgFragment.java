/*
 * Shows a web page in a WebView by loading a bundled HTML template and filling in the link passed
 * as the "webview_link" argument. A nested WebViewClient shows the progress bar while each page
 * loads and keeps link navigation inside the same WebView. The fragment can also start an ID-card
 * request through RequestIdCardViewModel, whose results come back through the listener methods
 * here. The UiProgressListner callbacks show the bar and disable the activity's views, then hide
 * the bar and re-enable them. ButterKnife.bind has to run before loadWebView, because loadWebView
 * uses the bound webView and the Callback uses mProgressBar.
 */
package com.galveto.android.optima.view.fragment;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.memberidcard.RequestIdCardResponseModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.memberid_card.RequestIdCardViewModel;

import java.util.List;

/*
 * Shows the member ID card in a WebView.
 * */
public class MemberIdCardImgFragment extends Fragment implements RequestIdCardViewModel.RequestIdCardViewModelListener,
        UiProgressListner {

    /**
     * Set by ButterKnife.bind in onCreateView and null before that, so nothing may touch it until
     * onCreateView has bound the layout.
     */
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar;
    /**
     * Stays null when the fragment has no arguments or no "webview_link" key; the template is then
     * loaded without substitution.
     */
    String webURL;
    Bundle bundle;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_member_id_card_img, container, false);
        // Must come before loadWebView, which dereferences webView straight away.
        ButterKnife.bind(this, rootView);
        loadWebView();
        return rootView;
    }

    private void loadWebView() {
        // Null when the fragment comes from getInstance with no setArguments call.
        bundle = getArguments();
        if (bundle != null) {
            webURL = bundle.getString("webview_link");
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Installing the client here makes every page start and finish in this WebView toggle
        // mProgressBar through the Callback below.
        WebViewClient webViewClient = new Callback();
        webView.setWebViewClient(webViewClient);
        // Remote WebView debugging is turned on only for debuggable builds; getContext is null
        // once the fragment is detached.
        if (getContext() != null
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (getContext() != null) {
            // Each "$URL" in the template is replaced with the HTML-escaped link, so a link like
            // "a?x=1&y=2" goes in as "a?x=1&amp;y=2" and cannot break the markup.
            String html = Utilities.convertFileTOString(getContext(), "webview_html.html");
            // "$URL" is a literal placeholder in the HTML template
            String finalHTML = webURL != null ? html.replace("$URL", TextUtils.htmlEncode(webURL)) : html;
            // The template name serves as the base URL that relative references in the page
            // resolve against; no history URL is given.
            webView.loadDataWithBaseURL("webview_html.html", finalHTML, "text/html", "UTF-8", null);
        }
    }

    /**
     * Returns a fragment without arguments, so a caller must attach a bundle with "webview_link"
     * or the template loads unchanged.
     */
    public static MemberIdCardImgFragment getInstance() {
        return new MemberIdCardImgFragment();
    }

    /**
     * Creates a new view model on each call; the outcome arrives later through
     * requestIdViewIdCard* or requestSingleIdCardSuccess.
     */
    public void callRequestIdCardAPI(List<String> method, String memberId) {
        RequestIdCardViewModel requestIdCardViewModel = new RequestIdCardViewModel(this, getContext());
        requestIdCardViewModel.getRequestIdCardList(method, memberId);
    }

    @Override
    public void requestIdViewIdCardFailure(String message) {

    }

    @Override
    public void requestIdViewIdCardSuccess(RequestIdCardResponseModel requestIdCardResponseModel) {

    }

    @Override
    public void requestSingleIdCardSuccess(String message) {
        Utilities.showToast(getContext(), message);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The activity's views stay disabled until hideProgress calls Utilities.enableView.
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    /**
     * An inner, non-static class so that it can reach the fragment's mProgressBar.
     */
    public class Callback extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loads every link in this same WebView and returns true to tell WebView the host has
            // handled it, so no other app is opened.
            webView.loadUrl(url);
            Log.d("~~", "-shouldOverrideUrlLoading-" + url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Only delegates to the default WebViewClient, which cancels the load on an SSL error.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Pairs with onPageStarted so the bar hides once each page has finished.
            mProgressBar.setVisibility(View.GONE);
        }
    }

}
