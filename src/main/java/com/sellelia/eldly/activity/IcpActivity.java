/*
 * Shows a fixed ICP filing web page with a white, light-mode status bar and a loading view until
 * the page finishes. Everything is set up in initView; initData is empty.
 */
package com.sellelia.eldly.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.IcpActivityBinding;
import com.sellelia.eldly.tools.ToolUtil;

import rx.functions.Action1;

/**
 * Shows the ICP filing page in a WebView, like PrivacyActivity.
 */
public class IcpActivity extends BaseActivity<IcpActivityBinding> {
    private final static String TAG = "IcpActivity";
    /**
     * The single page this screen loads, once, in initView.
     */
    private String url = "https://www.company.example/html/icp.html";

    @Override
    protected int getLayoutId() {
        // Runs from BaseActivity.onCreate before the content view is set, and paints the status
        // bar white; initView then switches to dark status bar icons.
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.icp_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finish();
            }
        });
        // The loading view stays visible until onPageFinished hides it.
        dataBindingUtil.loadView.setVisibility(View.VISIBLE);
        WebSettings webSettings = dataBindingUtil.webview.getSettings();
        // Scripts run on the page, and zooming is turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // With a WebViewClient set, links open inside this WebView rather than in a browser, and
        // onPageFinished hides the loading view.
        dataBindingUtil.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dataBindingUtil.loadView.setVisibility(View.GONE);
            }
        });
        dataBindingUtil.webview.loadUrl(url);
    }

    @Override
    protected void initData() {
    }
}
