/*
 * Hosts a web questionnaire for a sleep assessment and links it to native pickers and the scoring
 * request. The page calls android_message through the JavaScript interface named android: code 9
 * opens an hour-and-minute or a duration wheel dialog, and code 3 hands the answers to
 * toSendDataHttp. A confirmed picker sends its choice back to the page through toH5Data as a code
 * 9 message carrying the same key. The picker arrays are filled in initData, so the dialogs depend
 * on it having run first. The type from the launching intent sets the title and is sent with the
 * answers.
 */
package com.sellelia.eldly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.DetailBean;
import com.sellelia.eldly.bean.ScoreBean;
import com.sellelia.eldly.databinding.EditPgMainActivityBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.view.AgeWheelView;
import com.sellelia.eldly.view.WheelView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PgMainActivity extends BaseActivity<EditPgMainActivityBinding> {

    private WebSettings webSettings;
    private final static String TAG = "PgMainActivity";
    /**
     * Assessment type from the intent extra "type", 0 when absent. It sets the title and is sent
     * as a string with the answer upload.
     */
    private int type = 0;
    private String value = "";
    /**
     * Last code read from a bridge message. It is kept between calls, so a message without "code"
     * is handled with the previous one; it is -1 until the first message arrives.
     */
    private int code = -1;
    /**
     * Key and value of the latest picker request, overwritten by each code 9 message.
     */
    private String key;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView cache, disk files included, when the screen is destroyed.
        dataBindingUtil.webview.clearCache(true);
    }

    private void disMissOkExitDialog() {
        if (okExitDialog != null && okExitDialog.isShowing()) {
            okExitDialog.dismiss();
        }
    }

    private void showOkExitDialog() {
        if (okExitDialog != null && !okExitDialog.isShowing()) {
            okExitDialog.show();
        }
    }

    /**
     * Exit confirmation built once in initData and reused. The show and dismiss helpers check its
     * state, so repeated taps neither show it twice nor dismiss a hidden dialog.
     */
    private Dialog okExitDialog;

    @Override
    protected void initData() {
        okExitDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pgmain_okexit_dialog);
        okExitDialog.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissOkExitDialog();
            }
        });
        okExitDialog.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissOkExitDialog();
                // The dialog is dismissed before finish so its window does not outlive the
                // activity.
                PgMainActivity.this.finish();
            }
        });

        dataBindingUtil.backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only opens the confirmation; the screen closes from the dialog's
                // ok button.
                showOkExitDialog();
            }
        });
        dataBindingUtil.webview.setWebViewClient(new WebViewClient() {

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
        // Types outside 1–4, including the default 0, leave the title as the layout sets it.
        if (type == 1) {
            dataBindingUtil.title.setText("睡眠质量评估");
        } else if (type == 2) {
            dataBindingUtil.title.setText("失眠指数评估");
        } else if (type == 3) {
            dataBindingUtil.title.setText("嗜睡指数评估");
        } else if (type == 4) {
            dataBindingUtil.title.setText("应激失眠反应评估");
        }


        // Exposes this activity's @JavascriptInterface methods to page script as window.android,
        // so the page calls android.android_message(...).
        dataBindingUtil.webview.addJavascriptInterface(this, "android");
        //定义 ChromeClient
        dataBindingUtil.webview.setWebChromeClient(webChromeClient);
        //定义 WebViewClient
        dataBindingUtil.webview.setWebViewClient(webViewClient);


        dataBindingUtil.webview.setClickable(true);
        dataBindingUtil.webview.setEnabled(false);

        webSettings = dataBindingUtil.webview.getSettings();
        //其他配置
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network each time instead of from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        dataBindingUtil.webview.requestFocus(View.FOCUS_DOWN);
        dataBindingUtil.webview.setEnabled(true);

        // Durations 5, 10, … 480: entry i holds (i + 1) × 5, so index 0 is 5 and index 95 is 480.
        for (int i = 0; i < 96; i++) {
            timesDuration[i] = "" + (i + 1) * 5;
        }
        // Hours 0–23 and minutes 0–59 are stored as unpadded strings; the pickers add the leading
        // zero when they build replies.
        for (int i = 0; i < 24; i++) {
            hours[i] = "" + i;
        }
        for (int i = 0; i < 60; i++) {
            minutes[i] = "" + i;
        }
    }


    /**
     * 与 JS 交互时用到的方法，在 JS 里直接调用的
     */

    @JavascriptInterface
    public String android_message(String result) {
        // Runs on the WebView's JavaScript bridge thread, not the UI thread, which is why the
        // dialog and network work are posted with runOnUiThread. Any JSON error, such as code 9
        // data without "type", is caught and printed, and the page gets "" either way.
        Log.i(TAG, "toSendDataHttp android_message: " + result);
        try {
            JSONObject resultStr = new JSONObject(result);
            if (resultStr.has("code")) {
                code = resultStr.getInt("code");
            }
            if (resultStr.has("data")) {
                // Code 9 asks for a native picker: data.type 1 means hours and minutes, any other
                // value a duration. The key names the page field and is echoed back in the reply.
                if (code == 9) {
                    JSONObject dataJson = resultStr.getJSONObject("data");
                    final int pick = dataJson.getInt("type");
                    key = dataJson.getString("key");
                    value = dataJson.getString("value");
                    final String pickKey = key;
                    final String pickValue = value;
                    Log.i(TAG, "android_message: " + pick + "__" + key + "__" + value);
                    // The Runnable uses copies of key and value taken when it is posted.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (pick == 1) {
                                selectTime(pickKey, pickValue);
                            } else {
                                selectTimeDuration(pickKey, pickValue);
                            }
                        }
                    });
                } else if (code == 3) {
                    //返回数据
                    final JSONObject dataJson = resultStr.getJSONObject("data");
                    // Code 3 carries the finished answers, and the upload is started on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toSendDataHttp(dataJson);
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replies to the page go through toH5Data, not through this return value.
        return "";
    }

    /**
     * Sends {"type": type as a string, "details": answers}. Status 1 opens the score screen with
     * the returned values and closes this page. Any other status shows the server's "msg", and
     * network errors are logged and shown as a toast.
     */
    private void toSendDataHttp(JSONObject dataJson) {
        // The answers object from the page is mapped onto DetailBean by Gson, which skips fields
        // whose names do not match that class.
        DetailBean collectBean = new Gson().fromJson(dataJson.toString(), DetailBean.class);
        Map<String, Object> hashMaps = new HashMap<>();
        hashMaps.put("type", "" + type);
        hashMaps.put("details", collectBean);
        Log.i(TAG, "toSendDataHttp: " + hashMaps.toString());
        RetrofitService service = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        // The login token from shared preferences goes with the request. The call runs on the io
        // scheduler and its results come back on the main thread, where the activity start and the
        // toasts below run.
        service.toSendH5BodyForPost(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()), hashMaps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "toSendDataHttp onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            JSONObject json1 = new JSONObject(jsonObject.toString());

                            Log.i(TAG, "toSendDataHttp onNext: " + json1.toString());
                            int status = json1.getInt("status");
                            String message = json1.getString("msg");
                            if (status == 1) {
                                // The same response is parsed a second time into ScoreBean to read
                                // the score, creation time, assessment content and statement.
                                ScoreBean scoreBean = new Gson().fromJson(jsonObject.toString(), ScoreBean.class);
                                Intent intent = new Intent(PgMainActivity.this, ScoreDetailActivity.class);
                                intent.putExtra("score", scoreBean.getData().getScore());
                                intent.putExtra("time", scoreBean.getData().getCreatedAt());
                                intent.putExtra("assess_content", scoreBean.getData().getAssessContent());
                                intent.putExtra("statement", scoreBean.getData().getStatement());
                                intent.putExtra("type", type);
                                intent.putExtra("need_request", true);
                                startActivity(intent);
                                // Finishing here means back from the score screen skips the
                                // questionnaire.
                                finish();
                            } else {
                                MyToast.showModelToast(PgMainActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "toSendDataHttp onError: " + e.toString());
                        MyToast.showModelToast(PgMainActivity.this, "网络错误，请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "toSendDataHttp onComplete: ");
                    }
                });
    }

    /**
     * Filled in initData; selectTimeDuration reads every entry and expects all of them to be set.
     */
    private String[] timesDuration = new String[96];
    private int timeSelectIndex = 0;
    /**
     * Shared by the wheel listener and the confirm button of the open duration dialog, and reset
     * on each selectTimeDuration call.
     */
    private String selectTimeDurationValue = "";

    /**
     * A value that is not a whole number, such as "" for an unfilled field, matches nothing. For
     * example, "30" matches index 5, since (5 + 1) × 5 = 30. With no match the wheel starts at
     * index 0, and the value sent on confirm is that first item until the wheel reports a
     * selection.
     */
    private void selectTimeDuration(final String key, String value) {
        // Nine digits always fit in an int, so the Integer.valueOf calls below cannot overflow. A
        // ten-digit or non-numeric value becomes "0", which matches no entry because the list
        // starts at 5.
        if (!value.matches("\\d{1,9}")) {
            value = "0";
        }
        timeSelectIndex = 0;
        selectTimeDurationValue = timesDuration[0];
        // Linear search over the 96 entries; the first equal value wins.
        for (int i = 0; i < timesDuration.length; i++) {
            Log.i(TAG, "android_message selectTime时长: " + timesDuration[i] + "___" + Integer.valueOf(value));
            if (Integer.valueOf(timesDuration[i]).intValue() == Integer.valueOf(value).intValue()) {
                Log.i(TAG, "android_message selectTime: " + i);
                timeSelectIndex = i;
                selectTimeDurationValue = timesDuration[i];
                break;
            }
        }
        // A new dialog is built for each request instead of being kept like the exit dialog.
        final Dialog dialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.dialog_time_duration);
        final TextView cacelText = dialog.findViewById(R.id.cacel_text);
        cacelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView sureText = dialog.findViewById(R.id.sure_text);
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply repeats code 9 with type 2 and the original key, which ties the chosen
                // value to the field that asked for it.
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    jsonObject.put("code", 9);
                    //type 1选择时间小时和分钟 2选择时间段
                    data.put("type", 2);
                    data.put("key", key);
                    data.put("value", selectTimeDurationValue);
                    jsonObject.put("data", data);
                    toH5Data(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        final AgeWheelView wheelViewAge = dialog.findViewById(R.id.wheelview_age);
        wheelViewAge.setOffset(2);
        wheelViewAge.setItems(Arrays.asList(timesDuration));
        wheelViewAge.setSeletion(timeSelectIndex);
        wheelViewAge.setOnWheelViewListener(new AgeWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);
                selectTimeDurationValue = item;
            }
        });

        // The window is full width, as tall as its content and pinned to the bottom of the screen;
        // the time picker below uses the same layout.
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }

    //选择时间
    int hourSelectIndex = 0;
    /**
     * hourSelectIndex and minuteSelectIndex position the wheels, and selectHourValue and
     * selectMinuteValue hold the two-digit parts sent on confirm.
     */
    private String[] hours = new String[24];
    private String selectHourValue = "";
    int minuteSelectIndex = 0;
    private String[] minutes = new String[60];
    private String selectMinuteValue = "";

    /**
     * value is expected to look like "H:M", e.g. "7:05"; anything else starts the wheels at 00:00.
     * The reply is always two-digit "HH:MM", so "7:5" comes back as "07:05" if the wheels are left
     * untouched.
     */
    private void selectTime(final String key, String value) {
        // With more than one colon, only the first two parts are used; for example "7:05:30" gives
        // hour 7 and minute 5.
        String[] split = value.split(":");
        // The nine-digit cap keeps Integer.valueOf within int range. Inputs such as "", "7" or
        // "a:b" fall back to hour 0 and minute 0.
        if (split.length < 2 || !split[0].matches("\\d{1,9}") || !split[1].matches("\\d{1,9}")) {
            split = new String[]{"0", "0"};
        }
        hourSelectIndex = 0;
        minuteSelectIndex = 0;
        for (int i = 0; i < hours.length; i++) {
            // Values are compared as numbers, so "07" and "7" both select index 7.
            if (Integer.valueOf(hours[i]) == Integer.valueOf(split[0])) {
                Log.i(TAG, "android_message selectTime: " + i);
                hourSelectIndex = i;
                // Single-digit hours get a leading zero, so 7 becomes "07" while 12 stays "12".
                if (Integer.valueOf(hours[i]) < 10) {
                    selectHourValue = "0" + hours[i];
                } else {
                    selectHourValue = hours[i];
                }
                break;
            }
        }
        for (int i = 0; i < minutes.length; i++) {
            if (Integer.valueOf(minutes[i]) == Integer.valueOf(split[1])) {
                Log.i(TAG, "android_message selectTime: " + i);
                minuteSelectIndex = i;
                if (Integer.valueOf(minutes[i]) < 10) {
                    selectMinuteValue = "0" + minutes[i];
                } else {
                    selectMinuteValue = minutes[i];
                }
                break;
            }
        }
        Log.i(TAG, "android_message selectTime: " + split[0] + "__" + split[1]);
        Log.i(TAG, "android_message selectTime: " + Integer.valueOf(split[0]) + "__" + Integer.valueOf(split[1]));
        final Dialog dialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.dialog_time);
        final TextView cacelText = dialog.findViewById(R.id.cacel_text);
        cacelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView sureText = dialog.findViewById(R.id.sure_text);
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    jsonObject.put("code", 9);
                    //type 1选择时间小时和分钟 2选择时间段
                    data.put("type", 1);
                    data.put("key", key);
                    // Joined as HH:MM. For example, if the hour wheel is moved to 9 and the minute
                    // is left at "05", the reply is "09:05".
                    data.put("value", selectHourValue + ":" + selectMinuteValue);
                    jsonObject.put("data", data);
                    toH5Data(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        WheelView wheelViewHour = dialog.findViewById(R.id.wheel_view_hour);
        wheelViewHour.setOffset(2);
        wheelViewHour.setItems(Arrays.asList(hours));
        wheelViewHour.setSeletion(hourSelectIndex);
        wheelViewHour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "selectedIndex:时 " + selectedIndex + ", item: " + item);
                // The wheel passes the unpadded item, so the padding is applied again here; the
                // minute listener below does the same.
                if (Integer.valueOf(item) < 10) {
                    selectHourValue = "0" + item;
                } else {

                    selectHourValue = item;
                }
            }
        });
        WheelView wheelViewMinute = dialog.findViewById(R.id.wheel_view_minite);
        wheelViewMinute.setOffset(2);
        wheelViewMinute.setItems(Arrays.asList(minutes));
        wheelViewMinute.setSeletion(minuteSelectIndex);
        wheelViewMinute.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "selectedIndex:分 " + selectedIndex + ", item: " + item);
                if (Integer.valueOf(item) < 10) {
                    selectMinuteValue = "0" + item;
                } else {

                    selectMinuteValue = item;
                }
            }
        });

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }

    private void toH5Data(JSONObject object) {
        Log.i(TAG, "android_message toH5Data: " + object.toString());
        // The JSON object's text is inserted as a JavaScript object literal and then stringified
        // for the page's window.listenFromNative. For example,
        // {"code":9,"data":{"type":2,"key":"k","value":"30"}} reaches the page as that JSON
        // string.
        String callH5Js = "javascript:" + "window.listenFromNative(JSON.stringify(" + object + "))";
        // Called only from dialog click handlers, so it already runs on the UI thread that
        // evaluateJavascript requires; the result callback does nothing.
        dataBindingUtil.webview.evaluateJavascript(callH5Js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * 与js交互时WebViewClient常用的方法
     */
    private WebViewClient webViewClient = new WebViewClient() {

        /**
         * 用于加载url
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns the default decision, so the WebView loads the url itself.
            Log.i(TAG, "jdoe拦截url:" + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * 开始时调用
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG, "onPageStarted: ");
        }

        /**
         * 页面加载完成时的回调
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            Log.i(TAG, "onPageFinished: ");
        }
    };

    /**
     * 与js交互时WebChromeClient用于辅助WebView处理Javascript的对话框,网站图标,网站标题等等
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.i(TAG, "onJsAlert: ");
            // Confirming at once and returning true means no alert dialog appears and the page's
            // alert() returns immediately; only the log line remains.
            result.confirm();
            return true;
        }

        //获取网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i(TAG, "网页标题:" + title);
        }

        //加载进度回调
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is only logged, and no progress indicator is updated.
            Log.i(TAG, "onProgressChanged: " + newProgress);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves 0, which matches none of the title cases in initData.
            type = intent.getIntExtra("type", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_pg_main_activity;
    }
}
