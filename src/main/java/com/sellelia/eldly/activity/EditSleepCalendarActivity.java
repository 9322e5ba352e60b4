/*
 * Hosts an HTML page in a WebView for editing one day's sleep entry, and links that page to native
 * wheel pickers and a server upload. The page calls android_message with a JSON string. Code 9
 * opens a bottom time or duration dialog, and the chosen value goes back to the page through
 * window.listenFromNative with the same code, type and key. Code 3 carries the finished answers Q1
 * to Q7, which toSendDataHttp posts together with created_at, derived in initView from the date
 * passed in the intent. The wheel arrays are filled in initData, and both pickers read them.
 */
package com.sellelia.eldly.activity;

import android.app.Dialog;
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

import com.google.gson.JsonObject;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.EditSleepCalendaractivityBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.view.AgeWheelView;
import com.sellelia.eldly.view.WheelView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class EditSleepCalendarActivity extends BaseActivity<EditSleepCalendaractivityBinding> {
    private static final String TAG = "EditSleepCalendar";

    /**
     * Exit confirmation dialog, built once in initData; the back arrow shows it, its cancel button
     * only hides it, and its ok button closes the screen.
     */
    private Dialog okExitDialog;

    /**
     * Last code received from the page; it is a field, so a message without "code" is handled with
     * the code of the previous message.
     */
    private  int  code=-1;
    /**
     * type, key and value keep a copy of the last code 9 request; the pickers themselves use the
     * final locals captured in android_message.
     */
    private int  type=-1;
    private String date = "";
    /**
     * Date string sent to the server with every upload, built in initView from the intent's date.
     */
    private String created_at = "";

    private String  key;
    private String value="";


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearCache(true) removes the WebView's disk cache files as well as its in-memory cache.
        dataBindingUtil.webview.clearCache(true);
    }

    private void disMissOkExitDialog() {
        // Guarded by null and isShowing, so a second dismiss on a hidden dialog does nothing.
        if (okExitDialog != null && okExitDialog.isShowing()) {
            okExitDialog.dismiss();
        }
    }
    private void showOkExitDialog() {
        // Showing only when hidden means repeated taps on the back arrow open the dialog once.
        if (okExitDialog != null && !okExitDialog.isShowing()) {
            okExitDialog.show();
        }
    }

    @Override
    protected void initData() {
        okExitDialog = MyDialog.noCancelDialogNoFullScreen(EditSleepCalendarActivity.this,R.layout.editcalendar_okexit_dialog);
        okExitDialog.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disMissOkExitDialog();
            }
        });
        okExitDialog.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finish so it is not left attached to a window
                // that is being closed.
                disMissOkExitDialog();
                finish();
            }
        });
        dataBindingUtil.backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOkExitDialog();
            }
        });

        //设置Web视图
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
        // Exposes this activity to page scripts as the object "android"; only methods marked
        // @JavascriptInterface, here android_message, can be called from the page.
        dataBindingUtil.webview.addJavascriptInterface(this, "android");
        dataBindingUtil.webview.setWebChromeClient(webChromeClient);
        dataBindingUtil.webview.setWebViewClient(webViewClient);
        dataBindingUtil.webview.setClickable(true);
        dataBindingUtil.webview.setEnabled(false);
        webSettings = dataBindingUtil.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached page content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // Duration entries are minutes in steps of 5: i = 0 gives "5", i = 95 gives "480".
        for (int i = 0; i < 96; i++) {
            timesDuration[i] = "" + (i + 1) * 5;
        }

        // Hours "0" to "23" and minutes "0" to "59" are unpadded; selectTime adds a leading zero
        // when a value is picked.
        for (int i = 0; i < 24; i++) {
            hours[i] = "" + (i);
        }
        for (int i = 0; i < 60; i++) {
            minutes[i] = "" + (i);
        }
    }

    private WebSettings webSettings;
    /**
     * Logs page events only; shouldOverrideUrlLoading returns the superclass result, so the
     * WebView loads each URL itself.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String s) {
            Log.i(TAG, "onPageFinished: ");
        }

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            Log.i(TAG, "onPageStarted: ");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "kestrel拦截url:" + url);

            return super.shouldOverrideUrlLoading(view, url);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        // Confirms every JavaScript alert at once and returns true, so no alert dialog appears and
        // the page script continues straight away.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.i(TAG, "onJsAlert: ");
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
            Log.i(TAG, "" + "onProgressChanged: " + newProgress);

        }
    };

    //把数据发送到h5
    private void toH5Data(JSONObject  jsonObject){
        // Sends one JSON message into the page; it calls evaluateJavascript, which must run on the
        // UI thread, and both callers are dialog click handlers.
        Log.i(TAG, "android_message toH5Data: "+jsonObject.toString());
        String methodName = "window.listenFromNative";
        // The object's text is placed in the script as a literal and JSON.stringify turns it back
        // into a string, so the page receives JSON text: a message becomes
        // window.listenFromNative(JSON.stringify({"code":9,"data":{...}})).
        String code = methodName + "(" + "JSON.stringify(" + jsonObject + ")" + ")";
        // The script's return value is ignored; nothing waits for the page to handle the message.
        dataBindingUtil.webview.evaluateJavascript("javascript:" + code, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }



    /**
     * Called by page script on a WebView background thread, not the main thread, which is why each
     * branch posts its work with runOnUiThread. It always returns "". Bad JSON or missing fields
     * throw inside the try and are only printed, so the page gets no error back.
     */
    @JavascriptInterface
    public String android_message(String  message) {

        Log.i(TAG, "toSendDataHttp android_message: "+message);
        try {
            JSONObject obj = new JSONObject(message);
            if (obj.has("code")) {
                // Stored in the field, so it also decides the branch for later messages that omit
                // "code".
                code = obj.getInt("code");
            }
            if (obj.has("data")) {
                if (code==9){//发来的时间选择提醒

                    JSONObject data = obj.getJSONObject("data");

                   // getInt and getString throw JSONException if type, key or value is missing,
                   // which skips the picker entirely.
                   final int msgType=data.getInt("type");    //1选择时间，其他选择时长
                   final String msgKey=data.getString("key");
                   final String msgValue=data.getString("value");
                   type=msgType;
                   key=msgKey;
                   value=msgValue;

                    Log.i(TAG, "android_message: "+type+"__"+key+"__"+value);

                    // Dialogs must be created on the UI thread, so the picker is opened through
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Type 1 opens the hour and minute picker; any other type opens the
                            // duration picker.
                            if (msgType==1) {
                                selectTime(msgKey, msgValue);
                            }else {
                                selectTimeDuration(msgKey, msgValue);
                            }
                        }
                    });

                }else if (code==3){ //编辑完毕提交的睡眠日历数据
                    // All nine answers are required; a missing Q field, or a Q5a, Q6a or Q7 that
                    // is not a number, throws and nothing is uploaded.
                    JSONObject data = obj.getJSONObject("data");
                    final String bed_time=data.getString("Q1");   //入睡时间
                    final String asleep_time=data.getString("Q2");
                    final String wake_time = data.getString("Q3");
                    final String up_time = data.getString("Q4");  //早醒时间
                    final int  is_noon=data.getInt("Q5a");  //午休
                    final String noon_time=data.getString("Q5b"); //午休时长
                    final int  is_night=data.getInt("Q6a"); //夜间是否醒了
                    final String night_time=data.getString("Q6b");  //夜间清醒时长
                    final int  status=data.getInt("Q7");

                    // Posted to the UI thread so the upload is started from the main thread, as
                    // the pickers are.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "toSendDataHttp: "+bed_time+"**"+asleep_time+"**"+wake_time+"**"+up_time+"**"+is_noon
                            +"**"+noon_time+"**"+is_night+"**"+night_time+"**"+status+"**"+created_at);
                            toSendDataHttp(bed_time,asleep_time,wake_time,up_time,is_noon,""+noon_time,is_night,""+night_time,status);
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 提交数据
     */
    private void toSendDataHttp(String bed_time,String asleep_time,String wake_time,String up_time,int is_noon, String noon_time,int is_night, String night_time,int status ) {

        // A new service proxy is created from the shared Retrofit instance on every submit.
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);

        // The login token saved in shared preferences goes with each request.
        String token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());

        Log.i(TAG, "toSendDataHttp:noon_time-- "+noon_time);

        // The int answers are sent as strings, and created_at from initView is added as the final
        // field.
        Observable<JsonObject> observable = retrofitService.editCalendarDataToServer(token,bed_time,asleep_time,
                wake_time,up_time,is_noon+"",noon_time,is_night+"",night_time,status+"",created_at);
        // The request runs on the io scheduler and results arrive on the main thread, so finish
        // and the toast run on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "toSendDataHttp onSubscribe: "+d.toString());
                    }
                    @Override
                    public void onNext(JsonObject s) {
                        try {
                            JSONObject obj = new JSONObject(s.toString());
                            Log.i(TAG, "toSendDataHttp onNext: "+obj.toString());
                            // A reply without status or msg throws JSONException, which is only
                            // printed; the user sees no toast and the screen stays open.
                            int statusCode = obj.getInt("status");

                            String msg = obj.getString("msg");
                            // Status 1 means the server accepted the entry and the screen closes.
                            // Any other status shows the server's msg and keeps the page open so
                            // the user can retry. Network errors are shown as a toast.
                            if (statusCode == 1) {
                                finish();
                            } else {
                                MyToast.showModelToast(EditSleepCalendarActivity.this, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "toSendDataHttp onError: "+e.toString());
                        MyToast.showModelToast(EditSleepCalendarActivity.this, "提交失败，请重试");
                    }
                    @Override
                    public void onComplete() {
                        Log.i(TAG, "toSendDataHttp onComplete: ");
                    }
                });
    }


    private String[] hours = new String[24];
    private String[] minutes = new String[60];
    /**
     * The duration list: 96 entries of minutes, filled in initData.
     */
    private String[] timesDuration = new String[96];
    /**
     * Picker state for the duration dialog; both are reset each time the dialog opens and updated
     * as the wheel scrolls.
     */
    private int timeSelectIndex = 0;
    private String selectTimeDurationValue = "";

    //选择时长对话框
    private void selectTimeDuration(final String key, String value) {
        // If value matches no entry, the wheel starts at index 0. A value that is not a whole
        // number, such as "" for an unfilled field, matches nothing.
        if (!value.matches("\\d{1,9}")) {
            value = "0";
        }
        // Reset first so a selection from an earlier dialog does not carry over when value matches
        // no entry.
        timeSelectIndex=0;
        selectTimeDurationValue = timesDuration[0];
        for (int i = 0; i < timesDuration.length; i++) {
            Log.i(TAG, "android_message selectTime时长: "+timesDuration[i]+"___"+Integer.valueOf(value));
            // Comparison is numeric, so "030" matches "30"; value "30" stops at index 5 because
            // entry i holds (i + 1) * 5. The \d{1,9} check keeps Integer.valueOf within int range.
            if (Integer.valueOf(timesDuration[i]).equals(Integer.valueOf(value))){
                Log.i(TAG, "android_message selectTime: "+i);
                timeSelectIndex = i;
                selectTimeDurationValue = timesDuration[i];
                break;
            }
        }

        // A new dialog is built on every call and is not kept after it closes.
        final Dialog dialog=MyDialog.noCancelDialogNoFullScreen(EditSleepCalendarActivity.this,R.layout.dialog_time_duration);

        TextView  cacelText=dialog.findViewById(R.id.cacel_text);
        TextView sureText=dialog.findViewById(R.id.sure_text);
        cacelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm sends type 2 with the key the page asked about; if the wheel never
                // moved, the value is the preselected entry.
                dialog.dismiss();

                JSONObject jsonObject=new JSONObject();
                JSONObject datajson=new JSONObject();

                try {
                    jsonObject.put("code",9);

                    datajson.put("type",2);
                    datajson.put("key",key);
                    datajson.put("value",selectTimeDurationValue);

                    jsonObject.put("data",datajson);

                    toH5Data(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        AgeWheelView ageWheelView=  dialog.findViewById(R.id.wheelview_age);
        ageWheelView.setOffset(2);
        ageWheelView.setItems(Arrays.asList(timesDuration));
        ageWheelView.setSeletion(timeSelectIndex);
        ageWheelView.setOnWheelViewListener(new AgeWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);
                // Each scroll overwrites the value that confirm will send.
                selectTimeDurationValue=item;
            }
        });

        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom of the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * 时间选择
     */
    int  hourSelectIndex=0;
    /**
     * Two-digit hour and minute texts that confirm joins as "HH:MM"; the wheel listeners update
     * them as the wheels scroll.
     */
    private  String selectHourValue="";
    int  minuteSelectIndex=0;
    private  String selectMinuteValue="";


    private void selectTime(final String key, String time) {
        // time is expected to look like "H:M"; anything else starts the wheels at 00:00. For
        // example, "07:05" gives hour index 7 and minute index 5.
        String[] split = time.split(":");
        // The \d{1,9} check keeps Integer.valueOf from throwing or overflowing; extra parts are
        // ignored, so "07:05:30" uses only "07" and "05".
        if (split.length < 2 || !split[0].matches("\\d{1,9}") || !split[1].matches("\\d{1,9}")) {
            split = new String[]{"0", "0"};
        }

        hourSelectIndex=0;
        minuteSelectIndex=0;
        for (int i = 0; i < hours.length; i++) {
            // == compares two Integer objects by reference; it matches equal values here because
            // Integer.valueOf returns cached instances for -128 to 127, which covers 0 to 59.
            if (Integer.valueOf(hours[i])==Integer.valueOf(split[0])){
                Log.i(TAG, "android_message selectTime: "+i);
                hourSelectIndex=i;
                // Pads single digits, so hour 7 is stored as "07" and hour 12 stays "12".
                if (Integer.valueOf(hours[i])<10){
                    selectHourValue = "0"+hours[i];
                }else {
                    selectHourValue = hours[i];
                }
                break;
            }
        }

        for (int i = 0; i < minutes.length; i++) {
            if (Integer.valueOf(minutes[i])==Integer.valueOf(split[1])){
                Log.i(TAG, "android_message selectTime: "+i);
                minuteSelectIndex=i;
                if (Integer.valueOf(minutes[i])<10){
                    selectMinuteValue = "0"+minutes[i];
                }else {
                    selectMinuteValue = minutes[i];
                }
                break;
            }
        }

        Log.i(TAG, "android_message selectTime: "+split[0]+"__"+split[1]);
        Log.i(TAG, "android_message selectTime: "+Integer.valueOf(split[0])+"__"+Integer.valueOf(split[1]));
        // A fresh dialog is built for each request, with the hour and minute wheels placed at the
        // indexes found above.
        final Dialog dialog=MyDialog.noCancelDialogNoFullScreen(EditSleepCalendarActivity.this,R.layout.dialog_time);

        TextView  cacelText=dialog.findViewById(R.id.cacel_text);
        TextView sureText=dialog.findViewById(R.id.sure_text);
        cacelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                JSONObject jsonObject=new JSONObject();
                JSONObject datajson=new JSONObject();

                try {
                    jsonObject.put("code",9);

                    datajson.put("type",1);
                    datajson.put("key",key);
                    // Confirm sends type 1 and the padded time, so hour 7 with minute 5 reaches
                    // the page as "07:05".
                    datajson.put("value",selectHourValue+":"+selectMinuteValue);


                    jsonObject.put("data",datajson);

                    toH5Data(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        });

        WheelView wheelViewHour=dialog.findViewById(R.id.wheel_view_hour);
        wheelViewHour.setOffset(2);
        wheelViewHour.setItems(Arrays.asList(hours));
        wheelViewHour.setSeletion(hourSelectIndex);
        wheelViewHour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "selectedIndex:时 " + selectedIndex + ", item: " + item);

                // Each scroll pads the picked item again, keeping the two-digit format the page
                // receives.
                if (Integer.valueOf(item)<10){
                    selectHourValue = "0"+item;
                }else {
                    selectHourValue = item;
                }
            }
        });

        // The minute wheel works like the hour wheel: it starts at minuteSelectIndex and its
        // listener pads each pick.
        WheelView wheelViewMinute=dialog.findViewById(R.id.wheel_view_minite);
        wheelViewMinute.setOffset(2);
        wheelViewMinute.setItems(Arrays.asList(minutes));
        wheelViewMinute.setSeletion(minuteSelectIndex);
        wheelViewMinute.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "selectedIndex:分 " + selectedIndex + ", item: " + item);
                if (Integer.valueOf(item)<10){
                    selectMinuteValue = "0"+item;
                }else {
                    selectMinuteValue = item;
                }

            }
        });





        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * 把日历界面传过来的日期格式化
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The date shown in the header comes from the "select_date" extra set by the screen
            // that opens this one.
            date = getIntent().getStringExtra("select_date");
        }

        //进行格式时间转化

        dataBindingUtil.time.setText(""+date);
        // Builds the date sent to the server: each 年 and 月 becomes "-" and 日 is dropped.
        created_at = date.replace("年","-").replace("月","-").replace("日","");
        Log.i(TAG, "initdView: "+date+"__"+created_at);
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the back arrow, the date text and the WebView used above.
        return R.layout.edit_sleep_calendaractivity;
    }
}
