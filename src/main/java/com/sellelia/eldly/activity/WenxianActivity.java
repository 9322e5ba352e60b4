/*
 * Shows a reference paper in a WebView, titled from the screening type in the launching intent and
 * loaded from its url extra. A loading view covers the page until onPageFinished. The page opens
 * fitted to the screen width and can be zoomed by pinching.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.WxActivityBinding;
import com.sellelia.eldly.tools.ToolUtil;

import rx.functions.Action1;

/**
 * Shows the reference paper of screening type 0 to 7 (ShuaiChaActivity's wxUrl) in a WebView.
 */
public class WenxianActivity extends BaseActivity<WxActivityBinding> {
    private final static String TAG = "WenxianActivity";
    /** Index equals the type, in the order of HealthAssessFragment's cards. */
    private final static String[] TITLES = new String[]{"认知障碍筛查", "神经衰弱自评", "抑郁筛查", "老年抑郁筛查",
            "焦虑障碍筛查", "老年焦虑筛查", "睡眠质量评估", "失眠评估"};
    /**
     * Replaced by the intent's url extra in initView.
     */
    private String url = "";
    private int type = 0;

    @Override
    protected int getLayoutId() {
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.wx_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type extra reads as 0, so the first title is used.
            url = intent.getStringExtra("url");
            type = intent.getIntExtra("type", 0);
        }
        // A type outside 0 to 7 keeps the layout's title.
        if (type >= 0 && type < TITLES.length) {
            dataBindingUtil.titleTextView.setText(TITLES[type] + "参考文献");
        }
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finish();
            }
        });
        dataBindingUtil.loadView.setVisibility(View.VISIBLE);
        WebSettings webSettings = dataBindingUtil.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The wide viewport and overview mode open the page zoomed out to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pinch zoom is allowed, without the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // onPageFinished hides the loading view shown above; page links stay inside this WebView.
        dataBindingUtil.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dataBindingUtil.loadView.setVisibility(View.GONE);
            }
        });
        dataBindingUtil.webview.loadUrl(url + "");
    }

    /**
     * All setup happens in initView.
     */
    @Override
    protected void initData() {
    }
}
