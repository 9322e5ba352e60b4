/*
 * Shows either the user service agreement or the privacy policy in a WebView, chosen by the "type"
 * extra. Type 1 selects the agreement; every other value, including 0 when the extra is absent,
 * selects the privacy policy. A loading view covers the page until the WebView reports a finished
 * load, and links open inside the same WebView. The status bar is set to white with dark icons
 * when the layout id is requested.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.PrivacyActivityBinding;

public class PrivacyActivity extends BaseActivity<PrivacyActivityBinding> {
    private final static String TAG = "PrivacyActivity";
    /**
     * Both branches in initView replace this value before anything is loaded.
     */
    private String url = "https://www.company.example/html/agreement_smzm.html";
    private int type = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The fallback here is 0, not the field's initial 1, so a launch without the extra
            // shows the privacy policy.
            type = intent.getIntExtra("type", 0);
        }

        if (type == 1) {
            dataBindingUtil.title.setText("用户服务协议");
            url = "https://www.company.example//html/agreement_cnd_service.html";
        } else {
            dataBindingUtil.title.setText("隐私政策");
            url = "https://www.company.example//html/agreement_cnd_privacy.html";
        }

        dataBindingUtil.backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shown now and hidden in onPageFinished.
        dataBindingUtil.loadView.setVisibility(View.VISIBLE);
        dataBindingUtil.wvDoc.setDrawingCacheEnabled(true);
        dataBindingUtil.wvDoc.buildDrawingCache();

        // 设置支持javascript脚本
        WebSettings webSettings = dataBindingUtil.wvDoc.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Zoom is turned off entirely, on-screen controls included.
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        dataBindingUtil.wvDoc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this WebView instead of handing it to another app. On API 24
                // and later the framework calls the request overload below instead, which returns
                // false and also keeps the navigation here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can run for every page loaded, followed links included; each time
                // it hides the loading view.
                dataBindingUtil.loadView.setVisibility(View.GONE);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });


        dataBindingUtil.wvDoc.loadUrl(url);
    }

    private void injectJavaScript(WebView view) {
        // The script sets white backgrounds on body and html and makes every img full width with
        // automatic height. Wrapping it in an immediately called function keeps its variables out
        // of the page's globals.
        String injectedJavaScript = "   var images = document.getElementsByTagName('img');" +
                "   var body = document.getElementsByTagName('body');" +
                "   body[0].style.background = '#ffffff';" +
                "   var html = document.getElementsByTagName('html');" +
                "   html[0].style.background = '#ffffff';" +
                "   for (var i = 0; i < images.length; i++) {" +
                "       images[i].style.width = '100%';" +
                "       images[i].style.height = 'auto';" +
                "   }";
        String jsCode = "(function() {" + injectedJavaScript + "})();";
        view.evaluateJavascript(jsCode, null);
    }


    @Override
    protected int getLayoutId() {
        Window window = getWindow();
        // The status bar is set to white, and the light-status flag draws its icons dark so they
        // stay visible on the white bar.
        window.setStatusBarColor(Color.parseColor("#FFFFFF"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return R.layout.privacy_activity;
    }

    @Override
    protected void initData() {
    }

}
