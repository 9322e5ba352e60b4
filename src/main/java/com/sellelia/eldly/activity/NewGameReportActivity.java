/*
 * Shows a game report web page in a WebView, picking the page path from the game_type extra and
 * passing record_id as the id query value. The page talks back through the JavaScript bridge named
 * "android". When it sends a message with code 0, android_message hides the loading overlay that
 * initData made visible. The back key walks the WebView history before leaving the screen. The
 * share button forwards the same URL to the share screen.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.NewgameReportActivityBinding;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import org.json.JSONObject;

public class NewGameReportActivity extends BaseActivity<NewgameReportActivityBinding> {
    private static final String TAG = "NewGameReportActivity";
    private String record_id = "";
    private int gameType = 0;
    private String token = "";
    /**
     * Stays at its initial value unless game_type is 1, 2 or 3; it is both loaded here and passed
     * to the share screen.
     */
    private String url = "";

    /**
     * 设置返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first navigates within the page history; only when there is no history does the
        // screen handle it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && dataBindingUtil.wvDoc.canGoBack()) {
            dataBindingUtil.wvDoc.goBack();

            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            record_id = intent.getStringExtra("record_id");
            gameType = intent.getIntExtra("game_type", 0);
        }
        token = SharedPreferencesUtil .getLoginToken(MyApplication.getInstance());
        // Game type picks the report path: type 2 with record_id 42 loads the relax page with
        // id=42. A missing record_id extra becomes the text "null" in the URL.
        if (gameType == 1) {
            url = "https://r.report-host.example/#/app/health/focus?id=" + record_id;
        } else if (gameType == 2) {
            url = "https://r.report-host.example/#/app/health/relax?id=" + record_id;
        } else if (gameType == 3) {
            url = "https://r.report-host.example/#/app/health/game?id=" + record_id;
        }
        Log.i(TAG, "newgame_url: " + url + "__" + record_id);

        dataBindingUtil.wvDoc.setDrawingCacheEnabled(true);
        dataBindingUtil.wvDoc.buildDrawingCache();
        // Exposes this activity's @JavascriptInterface methods to page scripts as window.android.
        dataBindingUtil.wvDoc.addJavascriptInterface(this, "android");
        WebSettings webSettings = dataBindingUtil.wvDoc.getSettings();
        webSettings.setJavaScriptEnabled(true); //让WebView能够执行javaScript
        webSettings.setSupportZoom(true);
        dataBindingUtil.wvDoc.requestFocusFromTouch();//支持获取手势焦点，输入用户名、密码或其他
        dataBindingUtil.wvDoc.setWebViewClient(new WebViewClient() {
            @Override
            // 当点击链接时,不调用系统浏览器
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                Log.i(TAG, "onPageFinished: shouldOverrideUrlLoading");
                return true;
            }

            @Override
//            当点击链接时,不调用系统浏览器,h5页面
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i(TAG, "onPageFinished: shouldOverrideUrlLoading");
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted: ");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(TAG, "onPageFinished: 完成");
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                Log.i(TAG, "onPageFinished: onPageCommitVisible");
            }
        });
        dataBindingUtil.wvDoc.loadUrl(url);
        // The overlay stays up until the page reports code 0 through android_message.
        dataBindingUtil.loadView.setVisibility(View.VISIBLE);
        dataBindingUtil.backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataBindingUtil.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(NewGameReportActivity.this, NewGameShareActivity.class);
                intent1.putExtra("shareUrl",url);
                startActivity(intent1);
            }
        });

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
    }
    /**
     * The platform requires enableSlowWholeDocumentDraw before any WebView is created; with it,
     * drawing renders the whole page, not only the visible part.
     */
    private void checkSdkVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }
    /**
     * Kept across calls, so a message without a code key reuses the last received value.
     */
    private int code=-1;
    @JavascriptInterface
    public String android_message(String data) {
        Log.i(TAG, "android_message: "+data);
        try {
            JSONObject jsonObject=new JSONObject(data);
            if (jsonObject.has("code")){
                code=jsonObject.getInt("code");
            }
            if (code==0){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        dataBindingUtil.loadView.setVisibility(View.GONE);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    @Override
    protected int getLayoutId() {
        // Called here so the slow-draw switch is set alongside choosing the layout that holds the
        // WebView.
        checkSdkVersion();
        return R.layout.newgame_report_activity;
    }
}
