/*
 * Shows a web page or generated HTML in a WebView, driven by a sticky NormalWebViewSSOEvent rather
 * than by fragment arguments. onStart registers the fragment with EventBus, and getURLData
 * receives the event and stores it. loadWebView then reads the event's fromWebView code, passes
 * the title to the host activity, and lets validateCondition choose the link, auth ticket or form
 * data for that code. normalWebview configures the WebView, may set an auth cookie through
 * validateWellnessCondition, and loads a URL or HTML. A WebViewClient installed there handles
 * links, PDFs and progress, and onStop sends an event name chosen from whereFromFragment.
 */
package com.galveto.android.optima.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.utilities.Utilities;

import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must implement NormalWebViewFragmentListener, which onAttach checks. Link
 * handling also casts it to MainActivity.
 */
public class NormalWebViewFragment extends CoreFragment implements UiProgressListner {

    /**
     * Assigned by NormalWebViewFragment_ViewBinding when onCreateView calls ButterKnife.bind, so
     * it is null before onCreateView.
     */
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Set in onAttach; loadWebView calls it whenever the event has a non-empty title.
     */
    NormalWebViewFragmentListener normalWebViewFragmentListener;

    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar;

    Bundle bundle = null;
    /**
     * Filled by validateCondition: member ID and email for codes "12" and "31", auth ticket for
     * "15" and "19".
     */
    String fromEmailId, fromMemberID, encryptAuthTicket;

    private static final String INPUT_TYPE = "text/html";

    /**
     * webViewLink holds a URL or, for codes "12", "31", "18" and "77", an HTML string. It keeps
     * its previous value when an event's code matches no branch.
     */
    String webViewLink, fromWhere, fromTitle;

    /**
     * Lets onCreateView replay the stored event into a newly created view after the event was
     * already delivered.
     */
    private boolean isEventReceived = false;
    NormalWebViewSSOEvent mNormalWebViewSSOEvent;

    /**
     * Read by onStop. Set from the event title for most codes and from the code itself for "77",
     * which therefore reaches onStop's final branch.
     */
    private String whereFromFragment;
    /**
     * Counts onPageStarted calls across all loads; only logged.
     */
    private int pageStartCount = 0;

    public interface NormalWebViewFragmentListener {
        void passDataFromNormalWebView(String string);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only validateCondition's "9" branch reads this, as "webview_link". Instances from
        // getInstance store no such key, so that lookup yields null.
        bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_member_id_card_img, container, false);
        // Binds webView and mProgressBar; everything below and every later load relies on them.
        ButterKnife.bind(this, rootView);
        // Clears cookies from earlier sessions before any page loads, so auth cookies set by
        // validateWellnessCondition go into an emptied store.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        webView.setVisibility(View.VISIBLE);

        // On first creation the event arrives later, through onStart's registration. So this
        // branch runs when the view is rebuilt, for example from the back stack, and reloads the
        // stored event into the new WebView.
        if (isEventReceived) {
            loadWebView(mNormalWebViewSSOEvent);
        }
        return rootView;
    }

    /**
     * Sticky subscription: registering in onStart delivers the latest posted event at once, on the
     * main thread, so the WebView calls it triggers run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getURLData(NormalWebViewSSOEvent normalWebViewSSOEvent) {
        this.mNormalWebViewSSOEvent = normalWebViewSSOEvent;
        isEventReceived = true;
        loadWebView(normalWebViewSSOEvent);
    }


    /**
     * A null event is ignored. Otherwise getFromWebView must be non-null, because equalsIgnoreCase
     * is called on it here and in validateCondition.
     */
    private void loadWebView(NormalWebViewSSOEvent normalWebViewSSOEvent) {

        if (normalWebViewSSOEvent != null) {

            fromWhere = normalWebViewSSOEvent.getFromWebView();
            fromTitle = normalWebViewSSOEvent.getTitle();
            if (fromTitle != null && !fromTitle.isEmpty()) {
                normalWebViewFragmentListener.passDataFromNormalWebView(fromTitle);
            }

            // For code "6", validateCondition calls normalWebview itself, and the call below runs
            // it again with the same link.
            validateCondition(normalWebViewSSOEvent);

            // "18" and "77" already load their HTML content in validateCondition
            if (!fromWhere.equalsIgnoreCase("18") && !fromWhere.equalsIgnoreCase("77"))
                normalWebview(webViewLink);
        }
    }

    /**
     * Checks fromWhere case-insensitively; the first match wins. Codes "18" and "77" load HTML at
     * once with their own client, skipping normalWebview's settings. The other branches only
     * prepare fields for normalWebview.
     */
    private void validateCondition(NormalWebViewSSOEvent normalWebViewSSOEvent) {

        if (fromWhere.equalsIgnoreCase("6")) {
            webViewLink = normalWebViewSSOEvent.getFromWebViewLink();
            whereFromFragment = normalWebViewSSOEvent.getTitle();
            normalWebview(webViewLink);
        } else if (fromWhere.equalsIgnoreCase("7") || fromWhere.equalsIgnoreCase("Urgent Care Search")
                || fromWhere.equalsIgnoreCase("8") || fromWhere.equalsIgnoreCase("17")
                || fromWhere.equalsIgnoreCase("10") || fromWhere.equalsIgnoreCase("14")) {
            webViewLink = normalWebViewSSOEvent.getFromWebViewLink();
            whereFromFragment = normalWebViewSSOEvent.getTitle();
        } else if (fromWhere.equalsIgnoreCase("9")) {
            // Null when the arguments lack this key.
            webViewLink = bundle.getString("webview_link");
        } else if (fromWhere.equalsIgnoreCase("15")) {
            encryptAuthTicket = normalWebViewSSOEvent.getEncryptAuthToken();
            webViewLink = normalWebViewSSOEvent.getFromWebViewLink();
            whereFromFragment = normalWebViewSSOEvent.getTitle();
        } else if (fromWhere.equalsIgnoreCase("13")) {
            webViewLink = normalWebViewSSOEvent.getFromWebViewLink();
        } else if (fromWhere.equalsIgnoreCase("18")) {
            // The progress bar stays up until this client's onPageFinished hides it.
            showProgress();
            whereFromFragment = normalWebViewSSOEvent.getTitle();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hideProgress();
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            webViewLink = normalWebViewSSOEvent.getFromWebViewLink();
            // A null base URL with loadDataWithBaseURL makes the link string be rendered as HTML
            // markup, not fetched as a URL.
            webView.loadDataWithBaseURL(null, webViewLink, INPUT_TYPE, "UTF-8", null);
        } else if (fromWhere.equalsIgnoreCase("19")) {
            encryptAuthTicket = normalWebViewSSOEvent.getEncryptAuthToken();
            webViewLink = normalWebViewSSOEvent.getFromWebViewLink();
        } else if (fromWhere.equalsIgnoreCase("77")) {
            whereFromFragment = normalWebViewSSOEvent.getFromWebView();
            webViewLink = normalWebViewSSOEvent.getFromWebViewLink();
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, webViewLink, INPUT_TYPE, "UTF-8", null);
        } else if (fromWhere.equalsIgnoreCase("12") || fromWhere.equalsIgnoreCase("31")) {
            fromEmailId = normalWebViewSSOEvent.getEmailID();
            fromMemberID = normalWebViewSSOEvent.getMemberID();
            webViewLink = normalWebViewSSOEvent.getFromWebViewLink();
            // Replaces the URL with a self-posting form page whose action is that URL, so
            // normalWebview loads HTML for these codes.
            webViewLink = formatHTMLData(webViewLink, fromMemberID, fromEmailId);
        } else if (fromWhere.equalsIgnoreCase("MD_LIVE")) {
            webViewLink = normalWebViewSSOEvent.getFromWebViewLink();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here, not in onStop, so the subscription survives stop/start cycles
        // and onStart's guard prevents double registration.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Removing the sticky event keeps a later instance from receiving this screen's stale
        // event when it registers.
        NormalWebViewSSOEvent normalWebViewSSOEvent = EventBus.getDefault().getStickyEvent(NormalWebViewSSOEvent.class);
        if (normalWebViewSSOEvent != null)
            EventBus.getDefault().removeStickyEvent(normalWebViewSSOEvent);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Comparisons ignore case. A null or unmatched whereFromFragment reaches the last branch,
        // which sends "cancelUrgentCareSearch".
        if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("Doctor Search"))
            OptimaApplication.sendevent("cancelDoctorSearch", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("Hospital, Facility & Other Services"))
            OptimaApplication.sendevent("cancelLinkHospitalSearch", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("Behavioral Health Search"))
            OptimaApplication.sendevent("cancelLinkBehavioralHealthPractioner", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("Pharmacy Search"))
            OptimaApplication.sendevent("cancelLinkPharmacySearch", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("Urgent Care Search"))
            OptimaApplication.sendevent("cancelUrgentCareSearch", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("Pay Monthly Premium"))
            OptimaApplication.sendevent("cancelPayMonthlyPremium", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("Calculate Treatment Costs"))
            OptimaApplication.sendevent("cancelCalculateTreatmantCosts", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("PersonalHealthRecord"))
            OptimaApplication.sendevent("externalLinkPersonalHealthRecord", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("PersonalHealthAssessment"))
            OptimaApplication.sendevent("cancelPersonalHealthAssessment", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("WellnessTools"))
            OptimaApplication.sendevent("externalLinkWellnessTools", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("Manage HRA"))
            OptimaApplication.sendevent("cancelManageOrRenewPolicy", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("Manage HSA"))
            OptimaApplication.sendevent("cancelManageHealthSavingsAccount", null);
        else if (whereFromFragment != null && whereFromFragment.equalsIgnoreCase("LiveChat"))
            OptimaApplication.sendevent("externalLinkLiveChat", null);
        else
            OptimaApplication.sendevent("cancelUrgentCareSearch", null);
    }

    /**
     * Builds a page whose onload submits a hidden POST form, sending memberid and email to the
     * link. For example, member ID A&B is written into the value as A&amp;B. A null argument is
     * formatted as the text "null".
     */
    private String formatHTMLData(String webViewLink, String fromMemberID, String fromEmailId) {
        String html = "<html>\n" +
                "    <head>\n" +
                "        <title></title>\n" +
                "        <script type=\"text/javascript\">\n" +
                "            function submitForm(){\n" +
                "                document.getElementById(\"submitForm\").submit();\n" +
                "            }\n" +
                "        </script>\n" +
                "    </head>\n" +
                "    <body style=\"margin: 0 0 0 0;\" onload=\"submitForm();\">\n" +
                "        <form action=\"%s\" method=\"post\" id=\"submitForm\">\n" +
                "            <input type=\"hidden\" name=\"memberid\" value=\"%s\">\n" +
                "                <input type=\"hidden\" name=\"email\" value=\"%s\">\n" +
                "                    <input type=\"hidden\" value=\"Submit\">\n" +
                "        </form>\n" +
                "    </body>\n" +
                "</html>";
        // Values are escaped so they cannot break out of the attribute quotes
        String htmlDocument = String.format(html,
                webViewLink == null ? null : TextUtils.htmlEncode(webViewLink),
                fromMemberID == null ? null : TextUtils.htmlEncode(fromMemberID),
                fromEmailId == null ? null : TextUtils.htmlEncode(fromEmailId));

        return htmlDocument;
    }

    private void normalWebview(String webViewLink) {
        // The safe-browsing setter exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        // A malformed link, including the HTML strings for "12" and "31", is only logged. No
        // cookie is set, but loading continues with the raw string.
        URL url = null;
        try {
            url = new URL(webViewLink);
        } catch (MalformedURLException e) {
            Log.d("NormalWebView", "Url is not proper : "+e.getMessage());
        }
        if (url != null) {
            // Sets the cookie before the load so the first request already carries it.
            validateWellnessCondition(url);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setAllowFileAccess(false);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        webView.setInitialScale(100);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // Captured for the error toast inside the client.
        final Context activity = NormalWebViewFragment.this.getContext();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
                hideProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                hideProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Without an activity nothing is loaded, and the method still returns true.
                if(getActivity()!=null) {

                    // Any URL containing ".pdf", even in its query, is opened through an embedded
                    // document viewer with the URL encoded as a parameter. MainActivity's
                    // pdfCalled flag limits this to one redirect, and nothing here resets it.
                    if (url!=null && !TextUtils.isEmpty(url) && url.contains(".pdf")) {
                        if (!((MainActivity) getActivity()).isPdfCalled()) {
                            ((MainActivity) getActivity()).setPdfCalled(true);
                            String pdfUrl = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
                            webView.loadUrl(pdfUrl);
                        }
                    } else if (!URLUtil.isNetworkUrl(url)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // no app handles this link; keep the previous behaviour
                            webView.loadUrl(url);
                        }
                    } else {
                        // While pdfCalled is true, ordinary network links are not loaded.
                        if (!((MainActivity) getActivity()).isPdfCalled()) {
                            webView.loadUrl(url);
                        }
                    }
                }

                // Always true, so the WebView never navigates on its own; only the explicit
                // loadUrl calls above move it.
                return true;                                                     // then it is not handled by default action
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageStartCount++;
                Log.d("times",String.valueOf(pageStartCount));
                showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
            }
        });

        // For these codes the form-page client replaces the one just installed, so its PDF, scheme
        // and error rules do not apply.
        if (fromWhere.equalsIgnoreCase("12") || fromWhere.equalsIgnoreCase("31")) {

            webView.setWebViewClient(new ContactUsWebClient());
            webView.loadDataWithBaseURL(null, webViewLink, "text/html", "UTF-8", null);

        } else {
            webView.loadUrl(webViewLink);
        }

    }

    private void validateWellnessCondition(URL url) {
        if (fromWhere.equalsIgnoreCase("15")) {

            String host = url.getProtocol() + "://" + url.getHost();

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(host, "value=" + encryptAuthTicket + "; path=/; domain=.healthplan.example;");
            // Flushes so the cookie is stored before loadUrl runs.
            cookieManager.flush();
        } else if (fromWhere.equalsIgnoreCase("19") && encryptAuthTicket != null) {

            String host = url.getProtocol() + "://" + url.getHost();

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(host, "value=" + encryptAuthTicket + "; path=/; domain=.healthplan.example; Expires=Tue, 19 Jan 2038 03:14:07 GMT;");
            cookieManager.flush();
        }
    }


    /**
     * Puts "webview" = "-1" in the arguments and no "webview_link".
     */
    public static Fragment getInstance() {

        NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
        Bundle args = new Bundle();
        args.putString("webview", "-1");
        normalWebViewFragment.setArguments(args);

        return normalWebViewFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, the cast fails and is rethrown with a
        // message naming the activity.
        try {
            normalWebViewFragmentListener = (NormalWebViewFragment.NormalWebViewFragmentListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + "must implement NormalWebViewFragmentListener");
        }
    }

    /**
     * Used for codes "12" and "31". On each page start it hides the WebView and calls
     * Utilities.disableView while the self-submitting form and its POST result load. On each page
     * finish it restores both.
     */
    public class ContactUsWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.bringToFront();
            Utilities.disableView(getActivity());
            webView.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgressBar.setVisibility(View.GONE);
            Utilities.enableView(getActivity());
            webView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.bringToFront();
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {

        // The visibility check makes repeated calls harmless: enableView runs once per shown
        // progress bar.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
            Utilities.enableView(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps a pause during a load from leaving the progress bar up and the view disabled.
        hideProgress();
    }
}
