/*
 * Shows the privacy policy page from Constants.privacyPolicyUrl in a WebView under a toolbar with
 * a back button. initView sets up the toolbar, lets the WebView run JavaScript and load the page,
 * and ties a progress bar to loading progress. A nested WebViewClient subclass loads each
 * requested URL in the view it was called on.
 */
package com.lanlevio.languages.voicetyping;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

public class privacyActivity extends BaseActivity {

    @BindView(R.id.mToolBar)Toolbar mToolBar;
    @BindView(R.id.webView)WebView webView;
    @BindView(R.id.progressBar)ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = privacyActivity.this;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        //toolbar
        mToolBar.setNavigationIcon(R.drawable.ic_back);
        mToolBar.setNavigationOnClickListener(v -> {onBackPressed();});


        // With a WebViewClient set, links followed inside the page load in this WebView instead of
        // opening another app.
        webView.setWebViewClient(new WebViewClient());

        //webview
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webView.loadUrl(Constants.privacyPolicyUrl);
        // The progress bar is visible while the page loads and hidden once progress reaches 100.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Loads every requested URL in the same WebView and returns true, so the page change is
     * handled here.
     */
    private static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
