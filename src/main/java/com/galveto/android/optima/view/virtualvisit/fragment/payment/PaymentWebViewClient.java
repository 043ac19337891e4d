/*
 * Intercepts navigations from a payment web page and turns marker URLs into listener callbacks.
 * shouldOverrideUrlLoading checks each URL for the loadingcompletion:, tokenize:, status: and
 * error: markers and hands the whole URL to the matching listener method. Error URLs are also
 * logged under a category.
 */
package com.galveto.android.optima.view.virtualvisit.fragment.payment;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PaymentWebViewClient extends WebViewClient {

    private static final String INVALID_CREDIT_CARD_INFORMATION_ERROR = "Invalid credit card information";
    private static final String FILL_ALL_FIELDS_ERROR = "Please fill all the fields";
    private static final String INVALID_CREDIT_CARD_NUMBER_ERROR = "Invalid Card Number";
    private static final String INVALID_SECURITY_CODE_ERROR = "Invalid Security Code";
    private OnTokenizeListener mOnTokenizeListener;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Markers are matched with contains, so the first match in this order wins; for example, a
        // URL holding both tokenize: and error: is treated as a token.
        if (url.contains("loadingcompletion:")) {
            // none
        } else if (url.contains("tokenize:")) {
            if (mOnTokenizeListener != null) mOnTokenizeListener.onTokenize(url);
        } else if (url.contains("status:")) {
            if (mOnTokenizeListener != null) mOnTokenizeListener.onStatus(url);
        } else if (url.contains("error:")) {
            if (mOnTokenizeListener != null) mOnTokenizeListener.onError(url);
            parseErrorMessage(url);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Returning true stops the WebView from loading a marker URL, even when no listener has
        // been set; other URLs go to the default handling.
        return true;
    }

    private void parseErrorMessage(String message) {
        // Matching is case-sensitive: a URL containing "Invalid Card Number" logs the card-number
        // line, while unmatched text falls to the unknown branch.
        if (message.contains(INVALID_CREDIT_CARD_INFORMATION_ERROR)) {
            Log.e("PCI Error", "Invalid credit card information -> " + message);
        } else if (message.contains(FILL_ALL_FIELDS_ERROR)) {
            Log.e("PCI Error", "Fill all fiedls -> " + message);
        } else if (message.contains(INVALID_CREDIT_CARD_NUMBER_ERROR)) {
            Log.e("PCI Error", "invalid credit card number -> " + message);
        } else if (message.contains(INVALID_SECURITY_CODE_ERROR)) {
            Log.e("PCI Error", "invalid security number -> " + message);
        } else {
            Log.e("PCI Error", "an unknow error -> " + message);
        }
    }

    public void setOnTokenizeListener(OnTokenizeListener listener) {
        mOnTokenizeListener = listener;
    }

    public interface OnTokenizeListener {
        void onTokenize(String token);

        void onError(String error);

        void onStatus(String status);
    }
}
