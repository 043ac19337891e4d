/*
 * Shows a payment page in a WebView after preparing it off the main thread. An AsyncTask fetches
 * the page at mURL with Jsoup and removes the header and top-bar elements by class name. It then
 * hands the changed HTML to the WebView, with the original URL as the base. A missing connection
 * or a failed fetch shows the network dialog instead.
 */
package com.galveto.android.optima.view.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.utilities.Utilities;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class PaymentWebviewFragment extends Fragment {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar;
    private String mURL = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_member_id_card_img, container, false);
        ButterKnife.bind(this, rootView);
        // The URL is reloaded from resources on every view creation, so a value set through
        // setmURL before this point is replaced.
        mURL = getString(R.string.payment_html);
        if(Utilities.isConnected(getContext())){
            new WebViewAsynTask().execute(mURL);
        }else {
            Utilities.networkDialog(getContext());
        }
        return rootView;
    }
    public void setmURL(String url) {
        this.mURL = url;
    }

    /**
     * The fetch and DOM edits run on a background thread; onPostExecute and loadWebView touch the
     * views on the main thread.
     */
    private class WebViewAsynTask extends AsyncTask<String, String, Document> {

        @Override
        protected Document doInBackground(String... url) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.detectAll().penaltyLog().build());
            Document doc = null;

            try {
                // A null or empty mURL skips the fetch, so doc stays null and the network dialog
                // path is taken.
                if (mURL != null && !mURL.isEmpty()) {
                    // Connect to the web site
                    doc = Jsoup.connect(mURL).get();

                    // Modify Dom of the web site
                    Elements elementsByClass = doc.getElementsByClass("guest-header");
                    // remove() detaches every element that matched the class, so all matches
                    // disappear from the HTML before it is rendered.
                    elementsByClass.remove();

                    elementsByClass = doc.getElementsByClass("top-bar");
                    elementsByClass.remove();

                    elementsByClass = doc.getElementsByClass("top-bar-section");
                    elementsByClass.remove();
                }
            } catch (IOException e) {
                // An I/O failure only logs, and the null result is handled in onPostExecute.
                Log.d("PaymentWebView", "Input/Output exception " + e.getMessage());
            }

            return doc;
        }

        @Override
        protected void onPostExecute(Document doc) {
            super.onPostExecute(doc);
            // On failure, the spinner is hidden and the dialog shown; loadWebView then does
            // nothing because it also checks for a null doc.
            if (doc == null) {
                mProgressBar.setVisibility(View.GONE);
                Utilities.networkDialog(getContext());
            }
            loadWebView(doc);
        }

        void loadWebView(Document doc) {
            if (mURL != null && doc != null) {
                // Using mURL as the base URL lets relative links and resources in the edited HTML
                // resolve against the original site.
                webView.loadDataWithBaseURL(mURL, doc.toString(), "text/html", "utf-8", "");
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                        webView.loadUrl(request.getUrl().toString());
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        getDatafromWebView();
                    }
                });
            }
        }
        void getDatafromWebView(){
            webView.evaluateJavascript("document.getElementById('ccNum').value", s -> {

            });

            webView.evaluateJavascript("document.getElementById('ccCVV').value", s -> {

            });
        }
    }

    /**
     * Builds the fragment with a "webview" argument of "-1". The page URL itself still comes from
     * resources in onCreateView.
     */
    public static Fragment getInstance() {
        PaymentWebviewFragment webViewFragment = new PaymentWebviewFragment();
        Bundle args = new Bundle();
        args.putString("webview", "-1");
        webViewFragment.setArguments(args);
        return webViewFragment;
    }
}
