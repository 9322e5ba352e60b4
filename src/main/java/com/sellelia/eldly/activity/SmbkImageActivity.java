/*
 * Shows one image URL with a title in a WebView that allows zoom and bypasses the cache. initView
 * reads imageUrl and title from the Intent and starts the load. It then attaches the logging
 * clients held in the two fields and adjusts the settings. onDestroy clears the WebView cache.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.SmbkimageActivityBinding;

public class SmbkImageActivity extends BaseActivity<SmbkimageActivityBinding> {
    private static final String TAG = "SmbkImageActivity";

    private WebSettings webSettings;
    private String imageUrl = "";
    private String title = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            imageUrl = intent.getStringExtra("imageUrl");
            title = intent.getStringExtra("title");
        }

        // Concatenating with an empty string turns a null title into the text null instead of
        // failing.
        dataBindingUtil.titleTextView.setText(title + "");

        dataBindingUtil.backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Log.i("TAG", "initViewd: "+title+"__"+imageUrl);
        dataBindingUtil.wvDoc.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        dataBindingUtil.wvDoc.loadUrl(imageUrl);
        // Both client fields are created by field initializers when the activity is constructed,
        // so they already exist when initView runs.
        dataBindingUtil.wvDoc.setWebChromeClient(webChromeClient);
        // Replaces the client set above; from here on, navigation callbacks go to the
        // webViewClient field.
        dataBindingUtil.wvDoc.setWebViewClient(webViewClient);
        dataBindingUtil.wvDoc.setClickable(true);
        dataBindingUtil.wvDoc.setEnabled(false);
        webSettings = dataBindingUtil.wvDoc.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends every load to the network, and onDestroy also wipes the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);   //支持缩放
        webSettings.setBuiltInZoomControls(true);

    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG, "onPageFinished: ");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG, "onPageStarted: ");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "jdoe拦截url:" + url);
            // The base implementation returns false, so each URL is logged and then loads inside
            // this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    /**
     * 监听事件
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.i(TAG, "onJsAlert: ");
            // Confirms each alert at once and returns true, so no dialog appears and the page
            // script continues as if OK was pressed.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i(TAG, "网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only logs the progress; nothing on screen reflects it.
            Log.i(TAG, "onProgressChanged: " + newProgress);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.smbkimage_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true removes the cached disk files as well as the in-memory cache.
        dataBindingUtil.wvDoc.clearCache(true);
    }

}
