/*
 * Shows a web-based game report for one record in a WebView and lets the player go on to another
 * level or return home. initData reads the record id, level and timeout flag from the launching
 * Intent, loads the report page, and sets up the two buttons by level and timeout. The page calls
 * android_message through the JavaScript bridge, and a code of 0 hides the loading view. Both
 * buttons pass the outcome to a ReportPageDataListener before finishing.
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
import com.sellelia.eldly.databinding.SmartgameReportActivityBinding;
import com.sellelia.eldly.listeners.ReportPageDataListener;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import org.json.JSONObject;

import rx.functions.Action1;

public class SmartGameReportActivity extends BaseActivity<SmartgameReportActivityBinding> {
    private static final String TAG = "SmartGameReportActivity";

    private String record_id = "";
    private int level;
    private boolean isTimeout;
    private String token = "";
    private String url = "";
    /**
     * Last code received from the page. It is -1 until a message carries one, and it keeps its
     * value when a later message has no code key.
     */
    private int code = -1;
    private ReportPageDataListener reportPageDataListener;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the activity can only close through the two buttons, and each of
        // them notifies the listener first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        reportPageDataListener = new ReportPageDataListener(getApplicationContext());
        Intent intent = getIntent();
        if (intent != null) {
            record_id = intent.getStringExtra("record_id");
            level = intent.getIntExtra("level",0);
            isTimeout = intent.getBooleanExtra("isTimeout", false);
        }
        token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());

        // If the record_id extra was missing, getStringExtra gave null and the URL ends in the
        // text null.
        url = "https://report.example/#/app/health/game?id=" + record_id;
        Log.i(TAG, "newgame_url: " + url + "__" + record_id);
        dataBindingUtil.wvDoc.setDrawingCacheEnabled(true);
        dataBindingUtil.wvDoc.buildDrawingCache();
        // Exposes this activity to page scripts as the object android, so the page can call
        // android_message.
        dataBindingUtil.wvDoc.addJavascriptInterface(this, "android");
        WebSettings mWebSettings = dataBindingUtil.wvDoc.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        dataBindingUtil.wvDoc.requestFocusFromTouch();
        dataBindingUtil.wvDoc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                Log.i(TAG, "shouldOverrideUrlLoading: shouldOverrideUrlLoading");
                return true;
            }

            @Override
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
                // 这里表示网页已经开始渲染了，这个函数在onPageFinished之前调用
                Log.i(TAG, "onPageFinished: onPageCommitVisible");
            }
        });

        dataBindingUtil.wvDoc.loadUrl(url);

        dataBindingUtil.loadView.setVisibility(View.VISIBLE);


        // A timeout at any level shows both buttons, with nextLevel relabelled as restart. Without
        // a timeout, nextLevel reads next level below 10; at 10 or above it is hidden and only
        // backHome remains.
        if (level >= 10){
            if (isTimeout){
                dataBindingUtil.nextLevel.setVisibility(View.VISIBLE);
                dataBindingUtil.backHome.setVisibility(View.VISIBLE);
                dataBindingUtil.nextLevel.setText("重新开始");
            }else {
                dataBindingUtil.nextLevel.setVisibility(View.GONE);
                dataBindingUtil.backHome.setVisibility(View.VISIBLE);
            }
        }else {
            if (isTimeout){
                dataBindingUtil.nextLevel.setVisibility(View.VISIBLE);
                dataBindingUtil.backHome.setVisibility(View.VISIBLE);
                dataBindingUtil.nextLevel.setText("重新开始");
            }else {
                dataBindingUtil.nextLevel.setVisibility(View.VISIBLE);
                dataBindingUtil.backHome.setVisibility(View.VISIBLE);
                dataBindingUtil.nextLevel.setText("下一关");
            }
        }

        ToolUtil.throttleClick(dataBindingUtil.nextLevel, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A timeout replays the same level; otherwise the level goes up by one but is
                // capped at 10. So level 3 sends 4, a timed-out level 3 sends 3, and level 10
                // sends 10.
                if (!isTimeout){
                    if (level < 10)
                        level = level+1;
                }
                reportPageDataListener.toSendLevel(level);
                finish();
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.backHome, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tells the listener to go back with true, then closes; the other button instead
                // sends a level number.
                reportPageDataListener.toBack(true);
                finish();
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
    }

    private void checkSdkVersion() {
        // enableSlowWholeDocumentDraw only takes effect before any WebView is created, so it is
        // called from getLayoutId rather than after the WebView is configured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    /**
     * Page script calls this on a background bridge thread, not the UI thread, so hiding the
     * loader goes through runOnUiThread. Malformed JSON is caught and logged, and code keeps its
     * old value. It returns an empty string on every path. Example: {"code":0} hides the loader,
     * and a later {"msg":"x"} hides it again because code is still 0.
     */
    @JavascriptInterface
    public String android_message(String message) {
        Log.i(TAG, "android_message: " + message);
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.has("code")) {
                code = jsonObject.getInt("code");
            }
            if (code == 0) {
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
        checkSdkVersion();
        return R.layout.smartgame_report_activity;
    }

}
