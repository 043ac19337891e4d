/*
 * Hosts a WebView with a progress bar. Each lifecycle step and each click is reported to the
 * monitoring Callback before the superclass runs. onCreate applies the Colorful material theme
 * before setContentView, binds the two views with ButterKnife, then enables JavaScript and
 * installs the inner client. That client loads every link in the same WebView and shows the
 * progress bar from page start to page finish. The back key first steps back through WebView
 * history and only falls through to the default handling when there is no earlier page.
 */
package com.galveto.android.optima.view.activity.memberidcard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

public class MemberIdCardImgActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.dynatrace.android.callback.Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.activity_member_id_card_img);
        // Binding must come after setContentView; until it runs, webView and mProgressBar are null
        // and loadWebView would fail on them.
        ButterKnife.bind(this);
        loadWebView();
    }

    private void loadWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Callback here is the inner WebViewClient below, which shadows the monitoring class; that
        // is why the monitoring calls elsewhere in this activity use its full name.
        webView.setWebViewClient(new Callback());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while the page history
        // still has entries.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(v);
        com.dynatrace.android.callback.Callback.onClick_EXIT();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        com.dynatrace.android.callback.Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        com.dynatrace.android.callback.Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        com.dynatrace.android.callback.Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        com.dynatrace.android.callback.Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        com.dynatrace.android.callback.Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        com.dynatrace.android.callback.Callback.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        com.dynatrace.android.callback.Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        com.dynatrace.android.callback.Callback.onStop(this);
        super.onStop();
    }

    // Keeps navigation inside the WebView and toggles the progress bar while pages load.
    private class Callback extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown at each page start and hidden again in onPageFinished, so it stays visible for
            // the whole load.
            mProgressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView that the load was handled here; the explicit
            // loadUrl call is what actually starts it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hidden after the superclass call; a page that never finishes leaves the bar showing.
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
