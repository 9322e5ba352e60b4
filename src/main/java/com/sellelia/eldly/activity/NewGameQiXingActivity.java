package com.sellelia.eldly.activity;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.ble.BleDataResponseUtil;
import com.sellelia.eldly.ble.BleRingOperator;
import com.sellelia.eldly.ble.OneCmdTimerTask;
import com.sellelia.eldly.ble.OverTimerTask;
import com.sellelia.eldly.ble.UiType;
import com.sellelia.eldly.databinding.NewGameQixingActivityBinding;
import com.sellelia.eldly.db.BasicData;
import com.sellelia.eldly.db.DBDataBean;
import com.sellelia.eldly.db.DbDataDao;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.view.GameType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Receives every BLE callback from BleRingOperator through the BleConnectDetail interface; the
 * callbacks that act check that the type is UiType.ZHINAOQIXING, so events for other UI types pass
 * through without effect here.
 */
public class NewGameQiXingActivity extends BaseActivity<NewGameQixingActivityBinding> implements BleRingOperator.BleConnectDetail {

    private static final String TAG = "NewGameQiXingActivity";
    /**
     * Assigned in initBluetooth and stays null on hardware without Bluetooth; the start button
     * returns early in that case, and several other paths read isEnabled() from it to decide
     * whether to show dialogs or reconnect.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Request code passed to startActivityForResult when the start button finds Bluetooth switched
     * off.
     */
    public static final int REQUEST_ENABLE_BT = 102;

    /**
     * Command retry timers shared with BleDataResponseUtil: oneCmdTimerTask is started with
     * command 1 after a connection, overTimerTask with command 13 to end a session and with 14
     * after a close-data timeout; almost every failure path stops both.
     */
    private OneCmdTimerTask oneCmdTimerTask;
    private OverTimerTask overTimerTask;

    /**
     * Every dialog except exitDialog is built once in initDialog; the show and dismiss helpers
     * check for null and for the current showing state, so calling them again when the dialog is
     * already in that state does nothing.
     */
    private Dialog failDialog;//连接失败的弹框
    private Dialog progressDialog;//连接进度条
    private Dialog overDialog;//游戏结束弹框
    private Dialog exitDialog;//退出游戏确认弹框
    private Dialog backDialog;//退出游戏的loading动画框
    private Dialog poweroffDialog;//关机弹框
    private Dialog bleSwitchOffDilog;//手机蓝牙开关被关闭的弹框
    private Dialog disConnectDialog;//蓝牙断开连接的弹框
    private Dialog noDaiDialog;//没有佩戴正确的弹框
    private Dialog gameLoadDialog;//游戏没有加载出来

    private WebSettings webSettings;
    private BleRingOperator bleRingOperator;
    /**
     * Set from the id field of a successful upload reply and passed to the report screen as a
     * string extra.
     */
    private int record_id;
    /**
     * Room-style data access object obtained in initData; its rows are deleted at start-up, after
     * any upload reply, when the user gives up a failed upload, and in onDestroy, so a query
     * covers the current session only.
     */
    private DbDataDao basicDataDao;
    /**
     * Replaced on the handler thread by the list carried in message 888.
     */
    private ArrayList<DBDataBean> dataBeanLists = new ArrayList<>();

    private MediaPlayer mediaPlayer;

    /**
     * Read from the game_name intent extra; only a match with GameType.ZhiNaoQiXing.name() sets
     * the page url, the data delay and the intro audio.
     */
    private String gameName = "";
    /**
     * Handler bound to ringDataHandlerThread's looper, created at the end of initView; frame
     * inserts and upload string building run on it instead of the main thread.
     */
    private RingDataHandler ringDataHandler;
    private HandlerThread ringDataHandlerThread = null;
    private String url = "";
    /**
     * Milliseconds between startGame and okSendData becoming true, so readings from the first
     * seconds of play are neither stored nor sent to the page.
     */
    private long TimerDelay = 3000;
    /**
     * Name the scan must match exactly; it also keys the latest-frame entry in
     * MyApplication.basicDataHashMap, the database query for upload and the sn field of the
     * request.
     */
    private String ringCode = "";
    /**
     * True from startGame until power-off, Bluetooth-off, a failed connection, a disconnect during
     * play or a confirmed exit clears it; back navigation asks for confirmation only while it is
     * true.
     */
    private boolean isGaming = false;
    /**
     * Set in onScanning when the ring is found; onScanFinished reads it to choose between the
     * failure path and simply resetting it for the next scan.
     */
    private boolean isScaned = false;

    private String token = "";

    /**
     * Upload accumulators filled on the handler thread when message 888 arrives, one
     * comma-separated value list per field; deleteStringBuildData empties all of them.
     */
    private StringBuilder linerrays = new StringBuilder();   //专注力
    private StringBuilder line_medrrays = new StringBuilder();    //放松度
    private StringBuilder amprrays = new StringBuilder();   //和谐度
    private StringBuilder deltarrays = new StringBuilder();
    private StringBuilder thetarrays = new StringBuilder();
    private StringBuilder low_alpharrays = new StringBuilder();
    private StringBuilder high_alpharrays = new StringBuilder();
    private StringBuilder low_betarrays = new StringBuilder();
    private StringBuilder high_betarrays = new StringBuilder();
    private StringBuilder intenserrays = new StringBuilder();  //情绪值

    /**
     * Hold the *_basic columns, which store the *_websocketdata values of each frame.
     */
    private StringBuilder delta_basicrrays = new StringBuilder();
    private StringBuilder theta_basicrrays = new StringBuilder();
    private StringBuilder low_alpha_basicrrays = new StringBuilder();
    private StringBuilder high_alpha_basicrrays = new StringBuilder();
    private StringBuilder low_beta_basicrrays = new StringBuilder();
    private StringBuilder high_beta_basicrrays = new StringBuilder();
    private StringBuilder low_gamma_basic_basicrrays = new StringBuilder();
    private StringBuilder middle_gamma_basicrrays = new StringBuilder();

    /**
     * Last code the page sent through android_message: 0 when loaded, 2 to play audio, 3 when the
     * game ends; -1 means nothing yet or state was reset. A message without a code key keeps the
     * previous value.
     */
    private int code = -1;
    /**
     * Last data string from the page; like code, it persists between messages until a new one
     * carries a data key.
     */
    private String data = "";

    /**
     * Game length taken from the page's code 3 message and sent as the time field of the upload.
     */
    private int duration = 0;
    /**
     * Set when the device reports power-off during play; onDisConnected needs it, together with
     * clickStart, to queue a reconnection, and clears it once it does.
     */
    private boolean isPowerOff = false;//判断是否已经关机了 默认没有关机

    /**
     * Becomes true only through okConnect after the command handshake, or when onConnectFail's
     * delayed check finds the link still up.
     */
    private boolean isConnectSuccess = false;//连接成功
    /**
     * Wear status from each big-data broadcast; 0 is treated as worn correctly, any other value as
     * not worn, and -1 marks a reset with no reading yet.
     */
    private int okDai = -1;//是否佩戴了

    /**
     * Set when the start button is tapped and cleared on power-off and confirmed exit;
     * onDisConnected uses it to pick between reconnecting and ignoring a peer disconnect.
     */
    private boolean clickStart = false;
    /**
     * Gate for storing frames and pushing attention to the page; only initTimer's delayed runnable
     * sets it, and every stop path clears it.
     */
    private boolean okSendData = false;


    //接收大数据的
    private BroadcastReceiver mBroadcastReceiver =new BroadcastReceiver() {
        // Registered in regisBroadCastRecerver and unregistered in onDestroy; with no handler
        // given at registration, onReceive runs on the main thread, so parseBigData may update
        // views directly.
        @Override
        public void onReceive(Context context, Intent intent) {
             parseBigData(intent);
        }
    };



    /**
     * The overrides add no behaviour; returning the default false from shouldOverrideUrlLoading
     * keeps links inside this WebView.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) { //开始
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {  //结束

        }
    };

    /**
     * Progress and title are only logged; alerts are handled in onJsAlert below.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {


        }

        @Override
        public void onReceivedTitle(WebView view, String title) { //标题
            super.onReceivedTitle(view, title);
            Log.i("ansen", "网页标题:" + title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming at once and returning true means no native alert dialog appears and the
            // page script continues without waiting for the user.
            result.confirm();
            return true;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.new_game_qixing_activity;
    }

    /**
     * Callbacks this screen has no use for are left empty because the listener interface declares
     * them.
     */
    @Override
    public void onStartConnect(int type) {

    }//开始连接

    @Override
    public void onLeScan(BleDevice bleDevice, int type) {

    }

    @Override
    public void onNotifyFailure(BleException exception, int type) {

    }

    @Override
    public void onNotifySuccess(BleDevice bleDevice, int type) {

    }

    @Override
    public void onScanStarted(boolean success, int type) {

    }

    @Override
    public void onSetMtuFail(BleDevice bleDevice, int type, BluetoothGatt gatt, int status) {

    }


    /**
     * A failed connection first clears the connected and playing flags and the wear display, then
     * re-checks the link after a short delay, because BleManager may still report the device as
     * connected.
     */
    @Override
    public void onConnectFail(BleDevice bleDevice, int type, BleException exception) { //连接失败
        if (type == UiType.ZHINAOQIXING) {
            Log.i(TAG, "parseBigData: 消失连接进度条3");
            dismissProgressDialog();
            isConnectSuccess = false;
            isGaming = false;
            dataBindingUtil.ringParamRoot.setVisibility(View.GONE);
            updateRingUi(-1, false);


            // After 100 ms, a link that is up restores isConnectSuccess and isGaming without
            // showing the failure dialog; otherwise the failure dialog is shown.
            dataBindingUtil.webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    disMissNoOkDaiDialog();
                    if (BleManager.getInstance().isConnected(bleDevice)) {
                        Log.i(TAG, "OneCmdTimerTask showFailDialog:是连接的 ");
                        if (failDialog != null) {
                            failDialog.dismiss();
                        }
                        isConnectSuccess = true;
                        isGaming = true;
                    } else {
                        Log.i(TAG, "OneCmdTimerTask showFailDialog: 7070" + BleManager.getInstance().isConnected(bleDevice) + "__" + isGaming + "__" + isConnectSuccess);
                        showFailDialog(false, null);
                    }

                }
            }, 100);

            // The timers are stopped right away, before the delayed check runs, so no command
            // retries continue while the result is decided.
            if (oneCmdTimerTask != null) {
                oneCmdTimerTask.stop();
            }
            if (overTimerTask != null) {
                overTimerTask.stop();
            }
        }
    }



    /**
     * Ends a session: sends the disconnect command, drops the link 500 ms later so the command has
     * time to be written, and meanwhile starts the upload from stored rows without waiting for the
     * disconnect.
     */
    private void overGameHttp() {
        bleRingOperator.sendCmdDisConnect(bleRingOperator.getRing_Device(ringCode));
        dataBindingUtil.webview.postDelayed(new Runnable() {
            @Override
            public void run() {
                bleRingOperator.singDisConnectOneRing(bleRingOperator.getRing_Device(ringCode));
            }
        }, 500);

        sendDataTOHttp();

    }

    /**
     * Skipped while the activity is finishing, so no window operations run on a closing screen.
     */
    private void dissMissExitDialog() {
        if (!isFinishing()) {
            if (null != exitDialog && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
        }
    }

    /**
     * Closes the exit confirmation first so it does not stay on top of the result dialog.
     */
    private void showOverDialog() {
        dissMissExitDialog();

        if (null != overDialog && !overDialog.isShowing()) {
            overDialog.show();
        }

    }

    private void dismissOverDialog() {

        if (null != overDialog && overDialog.isShowing()) {
            overDialog.dismiss();
        }

    }

    /**
     * Pauses without releasing; a released or invalid player makes isPlaying throw
     * IllegalStateException, which the catch logs instead of crashing.
     */
    private void pausePlay() {
        try {
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            Log.i(TAG, "releasePlay: exception");
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the player but keeps the field, so later calls can reach a released
     * player; the surrounding try absorbs the resulting exception.
     */
    private void releasePlay() {
        try {
            if (null != mediaPlayer) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (Exception e) {
            Log.i(TAG, "releasePlay: exception");
            e.printStackTrace();
        }

    }

    /**
     * Releases any previous player, then creates one for the given raw resource and plays it once;
     * MediaPlayer.create returns null when the resource cannot be prepared.
     */
    private void initMediaPlayer(int voiceId) {

        try {
            if (null != mediaPlayer) {

                if (mediaPlayer.isPlaying()) {
                    Log.i(TAG, "initMediaPlayer: 222");
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }

            mediaPlayer = MediaPlayer.create(this.getApplicationContext(), voiceId);
            mediaPlayer.setLooping(false);
            if (null != mediaPlayer) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*
     * 更新头盔的
     * */
    private void updateRingUi(int okDai, boolean isConnect) {
        // Connected with okDai 0 shows the worn image and hides the warning; connected with any
        // other value shows the not-worn image and shows the warning only during play;
        // disconnected shows the not-worn image with the warning hidden. Example: updateRingUi(2,
        // true) during play makes wearImg visible.
        if (isConnect) {
            if (okDai == 0) {
                dataBindingUtil.detailWearView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ring_okdai_img));
                dataBindingUtil.wearImg.setVisibility(View.INVISIBLE);
            } else {
                dataBindingUtil.detailWearView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.no_okdai_img));
                if (isGaming) {
                    dataBindingUtil.wearImg.setVisibility(View.VISIBLE);
                } else {
                    dataBindingUtil.wearImg.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            dataBindingUtil.detailWearView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.no_okdai_img));
            dataBindingUtil.wearImg.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Builds the message for the page: a data of -1 means no data key, so (0, -1) sends {"code":0}
     * and (1, 57) sends {"code":1,"data":57}; a real value of -1 cannot be sent.
     */
    private void sendH5Code(int sendCode, int data) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", sendCode);
            if (data != -1) {
                jsonObject.put("data", data);
            }
            toH5Data(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析头盔的大数据
     *
     * @param intent
     */
    private void parseBigData(Intent intent) {
        // Each branch below handles one broadcast action from regisBroadCastRecerver; actions not
        // listed there do not arrive.
        final String action = intent.getAction();
        // Device power-off: stops both timers, then either ends the game or, when not playing,
        // tells the user and shows the start controls again.
        if("TRAINMAP_DEVICE_RING_POWER_CLOSE".equals(action)){

            String bleName = intent.getStringExtra("bleName");
            int type = intent.getIntExtra("type",0);

            if(overTimerTask != null){
                overTimerTask.stop();
            }
            if(oneCmdTimerTask != null){
                oneCmdTimerTask.stop();
            }
            Log.i(TAG, "OneCmdTimerTask 脑机关机响应广播: "+bleName+"__"+isGaming);
            // During play the page receives code 10 with data 0 and all session flags are reset;
            // isPowerOff is set, but clickStart is cleared too, so the reconnect branch in
            // onDisConnected, which needs both, waits for another tap of start.
            if(isGaming){
                showPowerOffDialog();

                sendH5Code(10,0);

                isGaming = false;
                okDai = -1;
                code = -1;

                isPowerOff = true;
                clickStart = false;

                //游戏上报
                okSendData = false;

            }else{
                // Not playing: only a toast and the start controls, with no dialog and no message
                // to the page.
                MyToast.showModelToast(NewGameQiXingActivity.this,"脑机已关机，请检查脑机是否已开启");
                dataBindingUtil.freeRoot.setVisibility(View.VISIBLE);
                dataBindingUtil.startGame.setVisibility(View.VISIBLE);
            }

            // Shared cleanup for both cases: hides the battery display, marks the link down and
            // closes progress, wear and exit dialogs.
            dataBindingUtil.powerRoot.setVisibility(View.GONE);
            isConnectSuccess = false;
            updateRingUi(-1, false);
            Log.i(TAG, "parseBigData: 消失连接进度条1");
            dismissProgressDialog();
            disMissNoOkDaiDialog();
            dissMissExitDialog();


        } else if("TRAINMAP_RING_POWER_ACTION_BROCAST".equals(action)){

            // Battery level: a missing extra reads as 0, and values above 100 leave the text
            // unchanged.
            String bleName = intent.getStringExtra("bleName");
            int type = intent.getIntExtra("type",0);
            int ringPower = intent.getIntExtra("ringPower",0);
            if(ringPower <= 100) {
                dataBindingUtil.powerText.setText(ringPower + "%");
            }
            // Picks one of the battery images by range. Example: 45 falls in 40 to 49 and selects
            // game_power6; 100 selects game_power1; 0 or anything above 100 matches no branch and
            // keeps the previous image.
            if(ringPower > 0 && ringPower < 20){
                dataBindingUtil.gamePower.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.game_power9));
            }else if(ringPower >= 20 && ringPower < 30){
                dataBindingUtil.gamePower.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.game_power8));
            }else if(ringPower >= 30 && ringPower < 40){
                dataBindingUtil.gamePower.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.game_power7));
            }else if(ringPower >= 40 && ringPower < 50){
                dataBindingUtil.gamePower.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.game_power6));
            }else if(ringPower >= 50 && ringPower < 70){
                dataBindingUtil.gamePower.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.game_power5));
            }else if(ringPower >= 70 && ringPower < 80){
                dataBindingUtil.gamePower.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.game_power4));
            }else if(ringPower >= 80 && ringPower < 90){
                dataBindingUtil.gamePower.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.game_power3));
            }else if(ringPower >= 90 && ringPower < 100) {
                dataBindingUtil.gamePower.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power2));
            }else if(ringPower == 100){
                dataBindingUtil.gamePower.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power1));
            }
        } else if("TRAINMAP_RING_BIGDATA_BROCAST".equals(action)){

            // One frame of readings from the device; every missing extra reads as 0.
            int type = intent.getIntExtra("type",0);
            int delta_websocketdata = intent.getIntExtra("delta_websocketdata",0);
            int theta_websocketdata = intent.getIntExtra("theta_websocketdata",0);
            int low_alpha_websocketdata = intent.getIntExtra("low_alpha_websocketdata",0);
            int high_alpha_websocketdata = intent.getIntExtra("high_alpha_websocketdata",0);
            int low_beta_websocketdata = intent.getIntExtra("low_beta_websocketdata",0);
            int high_beta_websocketdata = intent.getIntExtra("high_beta_websocketdata",0);
            int low_gamma_websocketdata = intent.getIntExtra("low_gamma_websocketdata",0);
            int middle_gamma_websocketdata = intent.getIntExtra("middle_gamma_websocketdata",0);
            // A frame without an okDai extra counts as worn, because the default is 0.
            okDai = intent.getIntExtra("okDai",0);
            Log.i(TAG, "parseBigData-okDai: "+okDai);

            int att = intent.getIntExtra("att",0);
            int med = intent.getIntExtra("med",0);
            int delta = intent.getIntExtra("delta",0);
            int theta = intent.getIntExtra("theta",0);
            int low_alpha = intent.getIntExtra("low_alpha",0);
            int high_alpha = intent.getIntExtra("high_alpha",0);
            int low_beta = intent.getIntExtra("low_beta",0);
            int high_beta = intent.getIntExtra("high_beta",0);
            int low_gamma = intent.getIntExtra("low_gamma",0);
            int middle_gamma = intent.getIntExtra("middle_gamma",0);
            int amp = intent.getIntExtra("amp",0);
            BleDevice bleDevice = intent.getParcelableExtra("bledevice");

            // When not worn, attention and relaxation are zeroed before the frame is cached,
            // stored or sent, so the page receives attention 0.
            if(okDai != 0){
                att = 0;
                med = 0;

            }

            // Every frame updates the wear display, even outside play.
            updateRingUi(okDai, true);

            BasicData basicData0 = new BasicData();
            basicData0.setBleDevice(bleDevice);
            basicData0.setDelta_websocketdata(delta_websocketdata);
            basicData0.setTheta_websocketdata(theta_websocketdata);
            basicData0.setLow_alpha_websocketdata(low_alpha_websocketdata);
            basicData0.setHigh_alpha_websocketdata(high_alpha_websocketdata);
            basicData0.setLow_beta_websocketdata(low_beta_websocketdata);
            basicData0.setHigh_beta_websocketdata(high_beta_websocketdata);
            basicData0.setLow_gamma_websocketdata(low_gamma_websocketdata);
            basicData0.setMiddle_gamma_websocketdata(middle_gamma_websocketdata);
            basicData0.setOkDai(okDai);
            basicData0.setAtt(att);
            basicData0.setMed(med);
            basicData0.setDelta(delta);
            basicData0.setTheta(theta);
            basicData0.setLow_alpha(low_alpha);
            basicData0.setHigh_alpha(high_alpha);
            basicData0.setLow_beta(low_beta);
            basicData0.setHigh_beta(high_beta);
            basicData0.setLow_gamma(low_gamma);
            basicData0.setMiddle_gamma(middle_gamma);
            basicData0.setAmp(amp);

            // Caches the newest frame per device name in an app-wide map; the start button
            // replaces the ringCode entry with an empty BasicData and onDestroy clears the map.
            MyApplication.basicDataHashMap.put(bleDevice.getName(),basicData0);

            //游戏上报
            if(isGaming && okSendData){
                //安定值公式：（100-放松度）乘（100-放松度）/100
                int intense = (100 - basicData0.getMed())*(100 - basicData0.getMed())/100;

                // The argument order matches handerSendData's parameters: the websocket values go
                // to the *_basic columns, att becomes line, med becomes line_med and the computed
                // value becomes anxietyValue.
                handerSendData(token,bleDevice.getName(),
                        basicData0.getDelta_websocketdata()+"",
                        basicData0.getTheta_websocketdata()+"",
                        basicData0.getLow_alpha_websocketdata()+"",
                                basicData0.getHigh_alpha_websocketdata()+"",
                        basicData0.getLow_beta_websocketdata()+"",
                        basicData0.getHigh_beta_websocketdata()+"",
                        basicData0.getLow_gamma_websocketdata()+"",
                        basicData0.getMiddle_gamma_websocketdata()+"",
                        basicData0.getTheta()+"",
                        basicData0.getHigh_beta()+"",
                        basicData0.getMed()+"",
                        basicData0.getAmp()+"",
                        basicData0.getHigh_alpha()+"",
                        basicData0.getAtt()+"",
                        basicData0.getLow_beta()+"",
                        basicData0.getDelta()+"",
                        basicData0.getLow_alpha()+"",
                        intense+"");

                // The receiver already runs on the main thread, so runOnUiThread executes this at
                // once; the page gets the attention value as code 1.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendH5Code(1,basicData0.getAtt());
                    }
                });

            }

        }else if("TRAINMAP_CLOSE_RING_RESPONSE_ACTION_BROCAST".equals(action)){
            // The device answered the close command, so no further retries are needed and both
            // timers stop.
            Log.i(TAG, "overTimerTask: 关闭脑控的响应");
            if(overTimerTask != null){
                overTimerTask.stop();
            }
            if(oneCmdTimerTask != null){
                oneCmdTimerTask.stop();
            }
        }else if("TRAINMAP_CLOSE_COTROL_FAIL_ACTION_BROCAST".equals(action)){
            // The close command went unanswered; retries are stopped rather than repeated.
            Log.i(TAG, "overTimerTask: 关闭脑控超时无应答");
            if(overTimerTask != null){
                overTimerTask.stop();
            }
            if(oneCmdTimerTask != null){
                oneCmdTimerTask.stop();
            }
        }else if("TRAINMAP_CLOSE_ALL_DATA_FAIL_ACTION_BROCAST".equals(action)){
            // Closing the data stream timed out: overTimerTask is restarted with command 14 for
            // the same ring, and the connect timer is stopped.
            Log.i(TAG, "overTimerTask: 关闭数据帧超时无应答");

            if(overTimerTask != null){
                overTimerTask.stop();
                overTimerTask.start(14,ringCode);
            }
            if(oneCmdTimerTask != null){
                oneCmdTimerTask.stop();
            }

        }else if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)){
            // Only STATE_TURNING_OFF triggers cleanup; the other states are just logged, and a
            // missing extra reads as 0, which matches no case.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_OFF:
                    Log.i(TAG, "蓝牙开关正在关闭: ");
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    Log.i(TAG, "蓝牙开关正在打开: ");
                    break;
                case BluetoothAdapter.STATE_ON:
                    Log.i(TAG, "蓝牙开关已打开: ");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    Log.i(TAG, "TimerTask 蓝牙开关已关闭: ");

                    if(overTimerTask != null){
                        overTimerTask.stop();
                    }
                    if(oneCmdTimerTask != null){
                        oneCmdTimerTask.stop();
                    }

                    // Same handling as a device power-off during play, except that isPowerOff and
                    // clickStart are left as they are.
                    if(isGaming){
                        showbleSwithoffDialog();

                        sendH5Code(10,0);

                        isGaming = false;
                        okDai = -1;
                        code = -1;

                        //游戏上报
                        okSendData = false;
                    }else{
                        MyToast.showModelToast(NewGameQiXingActivity.this,"手机蓝牙已关闭,请打开手机蓝牙");
                        dataBindingUtil.freeRoot.setVisibility(View.VISIBLE);
                        dataBindingUtil.startGame.setVisibility(View.VISIBLE);

                    }

                    // Shared cleanup when the switch turns off, whether or not a game was running.
                    isConnectSuccess = false;

                    dataBindingUtil.powerRoot.setVisibility(View.GONE);
                    updateRingUi(-1, false);
                    Log.i(TAG, "parseBigData: 消失连接进度条2");
                    dismissProgressDialog();
                    disMissNoOkDaiDialog();

                    dissMissExitDialog();
                    break;
            }

        } else if("TRAINMAP_TOY_YIDUIYI_CONNECT_FAIL_ACTION_BROCAST".equals(action)){

            // A connection failure reported by broadcast: both timers stop, and for this screen's
            // type the failure dialog appears and the same disconnect command and delayed link
            // drop as in overGameHttp are sent.
            if(overTimerTask != null){
                overTimerTask.stop();
            }
            if(oneCmdTimerTask != null){
                oneCmdTimerTask.stop();
            }

            int type = intent.getIntExtra("type",0);
            String bleName = intent.getStringExtra("bleName");

            if (type == UiType.ZHINAOQIXING) {
                Log.i(TAG, "showFailDialog: 8080:" + BleManager.getInstance().isConnected(bleRingOperator.getRing_Device(ringCode)) + "__" + isGaming + "__" + isConnectSuccess);
                showFailDialog(false, null);

                bleRingOperator.sendCmdDisConnect(bleRingOperator.getRing_Device(ringCode));
                dataBindingUtil.webview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bleRingOperator.singDisConnectOneRing(bleRingOperator.getRing_Device(ringCode));
                    }
                }, 500);


            }
        }

    }

    /**
     * Both helpers skip work while the activity is finishing and only change the dialog when its
     * showing state differs.
     */
    private void showbleSwithoffDialog() {
        if (!isFinishing()) {
            if (null != bleSwitchOffDilog && !bleSwitchOffDilog.isShowing()) {
                bleSwitchOffDilog.show();
            }
        }
    }

    private void disMissbleSwithoffDialog() {
        if (!isFinishing()) {
            if (null != bleSwitchOffDilog && bleSwitchOffDilog.isShowing()) {
                bleSwitchOffDilog.dismiss();
            }
        }
    }


    @Override
    public void onScanning(BleDevice bleDevice, int type) {//发现了设备

        // Unnamed devices are skipped, since matching is by name.
        if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getName())) {

            // Only an exact name match with a non-empty ringCode is accepted; the device is stored
            // in the operator's map, scanning stops, isScaned is set, and connect is called, which
            // delays the actual connection by 200 ms.
            if (!TextUtils.isEmpty(ringCode) && bleDevice.getName().equals(ringCode)) {
                if (type == UiType.ZHINAOQIXING) {
                    bleRingOperator.setRingDeviceHashMap(bleDevice.getName(), bleDevice);
                    BleManager.getInstance().cancelScan();
                    isScaned = true;
                    Log.i(TAG, "OneCmdTimerTask: 扫描到了__" + bleDevice.getName() + "type:" + type);
                    connect(bleDevice, type);
                }
            }

        }
    }

    /**
     * When no device matched, the progress dialog closes and 100 ms later the ring is checked in
     * the operator's map: a link that is already up goes straight to startGame, otherwise the
     * failure dialog appears. When a device matched, isScaned is only reset for the next scan.
     */
    @Override
    public void onScanFinished(List<BleDevice> scanResultList, int type) {//扫描结束
        if (type == UiType.ZHINAOQIXING) {
            if (!isScaned) {
                Log.i(TAG, "OneCmdTimerTask : 没有扫描到--type:" + type);
                Log.i(TAG, "parseBigData: 消失连接进度条5");
                dismissProgressDialog();
                dataBindingUtil.webview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        disMissNoOkDaiDialog();
                        if (null != bleRingOperator.getRing_Device(ringCode) && BleManager.getInstance().isConnected(bleRingOperator.getRing_Device(ringCode))) {
                            Log.i(TAG, "OneCmdTimerTask showFailDialog: 是连接的");
                            if (failDialog != null) {
                                failDialog.dismiss();
                            }
                            startGame();
                        } else {
                            Log.i(TAG, "OneCmdTimerTask showFailDialog: 5050" + BleManager.getInstance().isConnected(bleRingOperator.getRing_Device(ringCode)) + "__" + isGaming + "__" + isConnectSuccess);
                            showFailDialog(false, null);
                        }

                    }
                }, 100);

            } else {
                isScaned = false;
            }
        }
    }

    @Override
    public void sendLog(BleDevice bleDevice, byte[] data) {

    }

    /**
     * Creates the end timer if onDestroy or nothing else has created it, then starts command 13
     * for ringCode; it runs on back navigation when not playing, on confirmed exit and when the
     * page reports code 3.
     */
    private void sendOverCmd() {
        if(overTimerTask == null){
            overTimerTask = new OverTimerTask(MyApplication.getInstance());
        }

        overTimerTask.start(13,ringCode);
    }

    @Override
    public void onCharacteristicChanged(BleDevice bleDevice, byte[] data, int type) {//收到指令
        // Notifications are handled only while BleManager reports the device connected; the bytes
        // are turned into a hex string and passed with both timers to BleDataResponseUtil, which
        // reports results through okConnect.
        if (BleManager.getInstance().isConnected(bleDevice) && type == UiType.ZHINAOQIXING) {
            String hexData = HexUtil.formatHexString(data);
            BleDataResponseUtil.getInstance(MyApplication.getInstance()).detectResponseData(MyApplication.getInstance(), type,
                    bleDevice, hexData, oneCmdTimerTask, overTimerTask, new BleDataResponseUtil.BleCmdListener() {
                        @Override
                        public void okConnect(boolean isConnect, String value,int CmdType) {
                            Log.i(TAG, "OneCmdTimerTask 指令发送和响应成功: " + isConnect + "__：" + code + "__" + okDai);
                            // A false result is ignored; a true one records the connection and
                            // re-evaluates whether the game can start.
                            if (isConnect) {
                                isConnectSuccess = isConnect;
                                checkStartStatus();
                            }

                        }
                    });
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, int type, BluetoothGatt mGatt, int status) {
        // Requires checkChar to accept the device name, in addition to the type check.
        if (bleDevice != null && bleRingOperator.checkChar(bleDevice.getName()) && type == UiType.ZHINAOQIXING) {
            Log.i(TAG, "OneCmdTimerTask 连接成功: " + bleDevice.getName() + ":" + type);
            // Stored in a static field of BleRingOperator so other code using the operator can
            // reach this connection.
            BleRingOperator.mBluetoothGatt = mGatt;

            // setPreferredPhy needs API 26; below that the connection keeps its default priority
            // and PHY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 提高连接优先级并优先使用 2M PHY
                boolean status1 = mGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                mGatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK,BluetoothDevice.PHY_LE_2M_MASK,BluetoothDevice.PHY_OPTION_NO_PREFERRED);
                Log.i(TAG, "OneCmdTimerTask 设置速度: "+status1);
            }

            // Notifications are enabled first, and bleDeviceNotify adds a second one 300 ms later;
            // command 1 starts after 600 ms, once both requests have been issued.
            bleDeviceNotify(bleDevice.getName(), type);
            dataBindingUtil.webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "OneCmdTimerTask: 开始发送指令");
                    if (oneCmdTimerTask != null) {
                        oneCmdTimerTask.start(1, bleDevice.getName(), UiType.ZHINAOQIXING, null, null);
                    }
                }
            }, 600);
        }

    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, int type, BleDevice device, BluetoothGatt gatt, int status) {
        // Three cases: a passive disconnect after power-off while start was tapped reconnects; a
        // passive disconnect before start was tapped only resets okDai; everything else is treated
        // as losing the ring.
        if (type == UiType.ZHINAOQIXING) {
            Log.i(TAG, "onDisConnected: status:" + status);
            // Needs a passive disconnect with status GATT_SUCCESS or 8, Bluetooth on, isPowerOff
            // and clickStart; the device is queued for reconnection by MAC and isPowerOff is
            // cleared so this runs once per power-off.
            if (!isActiveDisConnected && (status == BluetoothGatt.GATT_SUCCESS || status == 8) && mBluetoothAdapter.isEnabled() && isPowerOff && clickStart) {
                Log.i(TAG,"TimerTask onDisConnected:  加入到重新连接队伍——————"+device.getName());

                bleRingOperator.setBleDeviceServiceAndConnectByMac(device.getMac(), UiType.ZHINAOQIXING);
                isPowerOff = false;

                // The disconnect dialog is shown only when the Bluetooth-off, power-off and result
                // dialogs all exist and none is showing, so it never stacks on them.
                if(null != bleSwitchOffDilog && !bleSwitchOffDilog.isShowing()) {
                    if (null != poweroffDialog && !poweroffDialog.isShowing()) {
                        if(null != overDialog && !overDialog.isShowing()){

                            Log.i(TAG, "对话框都没显示: nodialog");
                            showDisconnectDialog();
                        }
                    }
                }
            } else if (!isActiveDisConnected && (status == BluetoothGatt.GATT_SUCCESS || status == 8 || status == 0x13 /* GATT_CONN_TERMINATE_PEER_USER, hidden in the SDK */) && mBluetoothAdapter.isEnabled() && !clickStart){
                Log.i(TAG,"TimerTask onDisConnected:  不加入到重新连接队伍——————"+device.getName());


                okDai = -1;
            }else{

                // Any other disconnect, including every active one, hides the battery display and
                // marks the wear display disconnected; the progress dialog stays up after a
                // power-off so a reconnection can use it.
                dataBindingUtil.powerRoot.setVisibility(View.GONE);
                updateRingUi(-1, false);
                if (!isPowerOff) {
                    Log.i(TAG, "TimerTask: onDisConnected消失连接进度条4");
                    dismissProgressDialog();
                }
                Log.i(TAG, "TimerTask onDisConnected: 断开" + isActiveDisConnected + "__" + status + "__" + isConnectSuccess + "__" + isGaming);

                // Session flags are reset only when the link had completed the handshake and a
                // game was running.
                if (isConnectSuccess && isGaming) {
                    isGaming = false;
                    okDai = -1;
                    code = -1;
                    isConnectSuccess = false;

                    disMissNoOkDaiDialog();

                    //游戏上报

                    okSendData = false;
                }

                // Retries stop on every disconnect in this case.
                if (oneCmdTimerTask != null) {
                    oneCmdTimerTask.stop();
                }
                if (overTimerTask != null) {
                    overTimerTask.stop();
                }
            }
        }

    }


    /**
     * Stops the spinner animation in the loading layout before closing the dialog;
     * showBackLoadDialog starts it before showing.
     */
    private void dismissBackLoadDialog() {
        ImageView imageView = backDialog.findViewById(R.id.anim_image);
        MyDialog.cancelRotate(imageView);
        if (null != backDialog && backDialog.isShowing()) {
            Log.i(TAG, "dismissLoadDialog: 游戏加载");
            backDialog.dismiss();
        }
    }

    private void showBackLoadDialog() {
        ImageView imageView = backDialog.findViewById(R.id.anim_image);
        MyDialog.rotate(imageView);
        if (null != backDialog && !backDialog.isShowing()) {
            Log.i(TAG, "showLoadDialog: 游戏加载loading");
            backDialog.show();
        }
    }

    /*
     * 检查游戏开始的状态
     * */
    private void checkStartStatus() {
        // Combines three inputs that arrive in any order: the handshake result, the page code and
        // the wear status; each arrival calls this method again.
        Log.i(TAG, "android_message checkStartStatus: " + isConnectSuccess + "__" + code + "__" + okDai);
        // Connected, page has sent any code and device worn: all dialogs close and play starts.
        // Example: isConnectSuccess true, code 0, okDai 0 leads to startGame.
        if (isConnectSuccess && code != -1 && okDai == 0) {
            Log.i(TAG, "checkStartStatus: 1连接上 游戏加载出来了 佩戴正确了");

            Log.i(TAG, "parseBigData: 消失连接进度条6");
            dismissProgressDialog();
            dismissLoadDialog();
            if (null != failDialog) {
                failDialog.dismiss();
            }
            disMissNoOkDaiDialog();
            startGame();

        } else if ((isConnectSuccess && (code == 0 || code == 3) && okDai != 0)) {
            // Connected, page loaded or finished, device not worn or not yet reported (okDai -1):
            // the wear prompt is shown instead of starting.
            Log.i(TAG, "checkStartStatus: 4连接上 游戏加载出来了 没有佩戴正确");


            Log.i(TAG, "parseBigData: 消失连接进度条8");
            dismissProgressDialog();
            dismissLoadDialog();



            showNoOkdaiDialog();
        } else if (isConnectSuccess && code != 0) {
            Log.i(TAG, "checkStartStatus: 2连接上 游戏没有加载出来" + isConnectSuccess + "__" + code);

            Log.i(TAG, "parseBigData: 消失连接进度条7");
            dismissProgressDialog();
            if (null != failDialog) {
                failDialog.dismiss();
            }
            showLoadDialog();

        } else if (!isConnectSuccess && code == 0) {
            // The page loaded before the handshake finished; the loading dialog closes and
            // okConnect will call this again.
            Log.i(TAG, "checkStartStatus: 3未连接上 加载出来游戏");

            dismissLoadDialog();
        } else {
            // Remaining combinations, such as no connection and no page code, change nothing.
            Log.i(TAG, "checkStartStatus: 5其他的情况");
        }


    }

    private void startGame() {

        Log.i(TAG, "checkStartStatus startGame: 开始游戏");

        // Set before initTimer so the delayed runnable sees play in progress.
        isGaming = true;

        // Hides the start controls and shows the battery and reading panels for the duration of
        // play.
        dataBindingUtil.freeRoot.setVisibility(View.GONE);
        dataBindingUtil.startGame.setVisibility(View.GONE);
        if (null != failDialog && failDialog.isShowing()) {
            failDialog.dismiss();
        }

        // The frame gate opens TimerDelay later; until then readings update the wear display only.
        initTimer();

        dataBindingUtil.powerRoot.setVisibility(View.VISIBLE);
        dataBindingUtil.ringParamRoot.setVisibility(View.VISIBLE);
        disMissNoOkDaiDialog();


        //发送开始游戏的code
        sendH5Code(0, -1);

    }

    private void toH5Data(JSONObject jsonObject) {
        // JSONObject.toString yields a JavaScript object literal, which JSON.stringify turns back
        // into a string, so window.listenFromNative receives text such as {"code":1,"data":57};
        // the returned value is only logged.
        dataBindingUtil.webview.evaluateJavascript("javascript:window.listenFromNative(JSON.stringify(" + jsonObject + "))", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.i(TAG, "android_message onReceiveValue: " + value);
            }
        });

    }


    private void dismissLoadDialog() {
        // Stops the spinner before closing; showLoadDialog starts it before showing.
        ImageView imageView = gameLoadDialog.findViewById(R.id.anim_image);
        MyDialog.cancelRotate(imageView);
        if (null != gameLoadDialog && gameLoadDialog.isShowing()) {
            Log.i(TAG, "dismissLoadDialog: 游戏加载");
            gameLoadDialog.dismiss();
        }
    }

    private void showLoadDialog() {
        ImageView imageView = gameLoadDialog.findViewById(R.id.anim_image);
        MyDialog.rotate(imageView);
        if (null != gameLoadDialog && !gameLoadDialog.isShowing()) {
            Log.i(TAG, "showLoadDialog: 游戏加载loading");
            gameLoadDialog.show();
        }
    }


    private void bleDeviceNotify(String bleName, int type) {

        // Without a stored device for this name no notification is enabled.
        final BleDevice ring_Device = bleRingOperator.getRing_Device(bleName);

        if (null == ring_Device) {
            return;
        }

        final String serviceUUID = bleRingOperator.getServiceUUID();
        final String notifyUUID = bleRingOperator.getNotifyUUID();

        bleRingOperator.setBleDeviceNotify(ring_Device, serviceUUID, notifyUUID, type);

        // The second notification uses the same service, is requested 300 ms after the first
        // rather than back to back, and is skipped when no second UUID is configured.
        dataBindingUtil.webview.postDelayed(new Runnable() {
            @Override
            public void run() {

                String notifyUUID1 = bleRingOperator.getNotifyUUID1();
                if (!TextUtils.isEmpty(notifyUUID1)) {
                    bleRingOperator.setBleDeviceNotify(ring_Device, serviceUUID, notifyUUID1, type);
                } else {
                    Log.i(TAG, "OneCmdTimerTask bleDeviceNotify: 为空不打开通知");
                }
            }
        }, 300);

    }


    private void connect(final BleDevice mBleDevice, final int type) {

        // Posted through the WebView's handler, so the connection starts on the main thread 200 ms
        // after the scan match.
        dataBindingUtil.webview.postDelayed(new Runnable() {
            @Override
            public void run() {
                bleRingOperator.setBleDeviceServiceAndConnect(mBleDevice, type);

            }
        }, 200);



    }


    private void initDialog() {

        // Non-cancelable, so only the OK button leaves: it closes the result and disconnect
        // dialogs, stops the audio, opens the report screen with game type 1 and the record id,
        // and finishes this screen.
        overDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.qixing_over_dialog);
        View okButton = overDialog.findViewById(R.id.ok_sure);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOverDialog();
                disMissDisconnectDialog();

                releasePlay();
                Intent intent = new Intent(NewGameQiXingActivity.this, NewGameReportActivity.class);
                intent.putExtra("game_type", 1);
                intent.putExtra("record_id", record_id + "");
                startActivity(intent);
                finish();
            }
        });


        // Holds a rotating image; showLoadDialog and dismissLoadDialog start and stop its
        // animation.
        gameLoadDialog = MyDialog.showConnectDialog(this, R.layout.game_load_dialog, false);

        //弹框了点击确定应该发送code=10 data=1给头盔模式的h5页面
        bleSwitchOffDilog = MyDialog.showConnectDialog(this, R.layout.offbleswitch_dialog, false);
        // Confirming the Bluetooth-off notice sends code 10 with data 1 to the page.
        View okButton1 = bleSwitchOffDilog.findViewById(R.id.ok_sure);
        okButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                disMissbleSwithoffDialog();
                sendH5Code(10, 1);

            }
        });

        //弹框了点击确定应该发送code=10 data=1给头盔模式的h5页面
        disConnectDialog = MyDialog.showConnectDialog(this, R.layout.ring_disconnect_dialog, false);
        // Confirming the disconnect notice sends the same code 10 with data 1.
        View okButton12 = disConnectDialog.findViewById(R.id.ok_sure);
        okButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissDisconnectDialog();

                sendH5Code(10, 1);

            }
        });


        //弹框了点击确定应该发送code=10 data=1给头盔模式的h5页面
        poweroffDialog = MyDialog.showConnectDialog(this, R.layout.poweroff_dialog, false);
        // Confirming the power-off notice also sends code 10 with data 1.
        View okButton2 = poweroffDialog.findViewById(R.id.ok_sure);
        okButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissPowerOffDialog();
                sendH5Code(10, 1);

            }
        });
        // Loading, connect-progress and failure dialogs have no listeners here; showFailDialog
        // attaches the failure dialog's button each time it is called.
        backDialog = MyDialog.showConnectDialog(this, R.layout.back_load_dialog, false);
        progressDialog = MyDialog.showConnectDialog(this, R.layout.connect_dialog, false);
        failDialog = MyDialog.showFailDialog(this, R.layout.connect_fail_dialog, false);

        // Wear prompt: cancel only closes it, while OK re-checks after 300 ms.
        noDaiDialog = MyDialog.showConnectDialog(this, R.layout.nodai_dialog, false);
        TextView cancelButton = noDaiDialog.findViewById(R.id.cancelButton);
        TextView okButton3 = noDaiDialog.findViewById(R.id.okButton);
        //取消按钮点击事件
        cancelButton.setOnClickListener(v -> {
            disMissNoOkDaiDialog();
        });
        okButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissNoOkDaiDialog();

                Log.i(TAG, "noDaiDialog: " + isConnectSuccess + "__" + okDai);
                dataBindingUtil.webview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Worn starts play, still not worn shows the prompt again, and no
                        // connection leaves the screen after stopping audio.
                        if (isConnectSuccess && okDai == 0) {
                            startGame();
                        } else if (isConnectSuccess && okDai != 0) {
                            showNoOkdaiDialog();
                        } else if (!isConnectSuccess) {
                            releasePlay();
                            finish();
                        }

                    }
                }, 300);
            }
        });


    }

    private void showNoOkdaiDialog() {
        if (!isFinishing()) {
            if (null != noDaiDialog && !noDaiDialog.isShowing()) {
                noDaiDialog.show();
                // The failure dialog is closed whenever the wear prompt actually appears, so the
                // two are not shown together.
                if (null != failDialog) {
                    failDialog.dismiss();
                }
            }
        }
    }

    private void disMissNoOkDaiDialog() {
        if (!isFinishing()) {
            if (null != noDaiDialog && noDaiDialog.isShowing()) {
                noDaiDialog.dismiss();
            }
        }
    }


    /**
     * Power-off and disconnect helpers follow the same pattern: skip while finishing and only act
     * on a state change.
     */
    private void showPowerOffDialog() {
        if (!isFinishing()) {
            if (null != poweroffDialog && !poweroffDialog.isShowing()) {
                poweroffDialog.show();
            }
        }
    }

    private void disMissPowerOffDialog() {
        if (!isFinishing()) {
            if (null != poweroffDialog && poweroffDialog.isShowing()) {
                poweroffDialog.dismiss();
            }
        }
    }

    private void showDisconnectDialog() {
        if (!isFinishing()) {
            if (null != disConnectDialog && !disConnectDialog.isShowing()) {
                disConnectDialog.show();
            }
        }
    }

    private void disMissDisconnectDialog() {
        if (!isFinishing()) {
            if (null != disConnectDialog && disConnectDialog.isShowing()) {
                disConnectDialog.dismiss();
            }
        }
    }

    /*
     * 把一帧数据交给数据线程存库
     * */
    private void handerSendData(String db_token,
                                String sn,
                                String delta_websocketdata,
                                String theta_websocketdata,
                                String low_alpha_websocketdata,
                                String high_alpha_websocketdata,
                                String low_beta_websocketdata,
                                String high_beta_websocketdata,
                                String low_gamma_websocketdata,
                                String middle_gamma_websocketdata,
                                String theta,
                                String high_beta,
                                String line_med,
                                String amp,
                                String high_alpha,
                                String line,
                                String low_beta,
                                String delta,
                                String low_alpha,
                                String anxietyValue) {
        // Packs one frame as strings under what 666 and queues it for the handler thread, where
        // insertDataToDb writes it; parameters line, line_med and anxietyValue carry attention,
        // relaxation and the computed value.
        Message message = ringDataHandler.obtainMessage();
        message.what = 666;
        Bundle bundle = new Bundle();
        bundle.putString("db_token", db_token);
        bundle.putString("sn", sn);
        bundle.putString("delta_websocketdata", delta_websocketdata);
        bundle.putString("theta_websocketdata", theta_websocketdata);
        bundle.putString("low_alpha_websocketdata", low_alpha_websocketdata);
        bundle.putString("high_alpha_websocketdata", high_alpha_websocketdata);
        bundle.putString("low_beta_websocketdata", low_beta_websocketdata);
        bundle.putString("high_beta_websocketdata", high_beta_websocketdata);
        bundle.putString("low_gamma_websocketdata", low_gamma_websocketdata);
        bundle.putString("middle_gamma_websocketdata", middle_gamma_websocketdata);
        bundle.putString("theta", theta);
        bundle.putString("high_beta", high_beta);
        bundle.putString("line_med", line_med);
        bundle.putString("amp", amp);
        bundle.putString("high_alpha", high_alpha);
        bundle.putString("line", line);
        bundle.putString("low_beta", low_beta);
        bundle.putString("delta", delta);
        bundle.putString("low_alpha", low_alpha);
        bundle.putString("anxietyValue", anxietyValue);
        message.setData(bundle);
        Log.i(TAG, "RingDataHandler: 发送数据amp:" + amp + "__line:" + line + "__line_med:" + line_med);
        ringDataHandler.sendMessage(message);
    }

    /**
     * Runs on the RING_LOOPER thread; messages are handled one at a time in arrival order, so
     * inserts and the upload build never run concurrently with each other.
     */
    private class RingDataHandler extends Handler {
        private final WeakReference<Activity> mActivityWeak;

        public RingDataHandler(Looper looper, Activity activity) {
            super(looper);
            this.mActivityWeak = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Nothing is handled once the activity has been collected.
            if (mActivityWeak.get() != null) {
                switch (msg.what) {
                    case 666:
                        // Unpacks the keys written by handerSendData; a missing key yields null,
                        // which the + "" below turns into the text "null".
                        Bundle data = msg.getData();
                        String db_token = data.getString("db_token");
                        String sn = data.getString("sn");
                        String delta_websocketdata = data.getString("delta_websocketdata");
                        String theta_websocketdata = data.getString("theta_websocketdata");
                        String low_alpha_websocketdata = data.getString("low_alpha_websocketdata");
                        String high_alpha_websocketdata = data.getString("high_alpha_websocketdata");
                        String low_beta_websocketdata = data.getString("low_beta_websocketdata");
                        String high_beta_websocketdata = data.getString("high_beta_websocketdata");
                        String low_gamma_websocketdata = data.getString("low_gamma_websocketdata");
                        String middle_gamma_websocketdata = data.getString("middle_gamma_websocketdata");
                        String theta = data.getString("theta");
                        String high_beta = data.getString("high_beta");
                        String line_med = data.getString("line_med");
                        String amp = data.getString("amp");
                        String high_alpha = data.getString("high_alpha");
                        String line = data.getString("line");
                        String low_beta = data.getString("low_beta");
                        String delta = data.getString("delta");
                        String low_alpha = data.getString("low_alpha");
                        String anxietyValue = data.getString("anxietyValue");

                        Log.i(TAG, "RingDataHandler_接收数据: __sn:" + sn + "__amp:" + amp + "__line:" + line + "__line_med:" + line_med);

                        insertDataToDb(db_token,sn,
                                delta_websocketdata + "",
                                theta_websocketdata + "",
                                low_alpha_websocketdata + "",
                                high_alpha_websocketdata + "",
                                low_beta_websocketdata + "",
                                high_beta_websocketdata + "",
                                low_gamma_websocketdata + "",
                                middle_gamma_websocketdata + "",
                                theta + "",
                                high_beta + "",
                                line_med + "",
                                amp + "",
                                high_alpha + "",
                                line + "",
                                low_beta + "",
                                delta + "",
                                low_alpha + "",
                                anxietyValue + "");

                        break;

                    case 888:
                        /**
                         * 将数据库里的数据发出去
                         */
                        Bundle data1 = msg.getData();

                        // Builders are appended to, not reset, here. They are emptied only in
                        // initData, after a server response in onNext, when a failed upload is
                        // not retried, and in onDestroy.
                        if (dataBeanLists.size() > 0) {
                            dataBeanLists.clear();
                        }
                        // The list arrives from sendDataTOHttp, already read from the database on
                        // the main thread.
                        dataBeanLists = data1.getParcelableArrayList("basic_data_info_list");
                        Log.i(TAG, "RingDataHandler:接收到的dataBeanLists大小:" + dataBeanLists.size());
                        // No stored rows produce a single "0" in every field, so the request still
                        // carries a value for each.
                        if (dataBeanLists.size() == 0) {
                            linerrays.append("0");
                            line_medrrays.append("0");
                            amprrays.append("0");
                            deltarrays.append("0");
                            thetarrays.append("0");
                            low_alpharrays.append("0");
                            high_alpharrays.append("0");
                            low_betarrays.append("0");
                            high_betarrays.append("0");
                            intenserrays.append("0");
                            delta_basicrrays.append("0");
                            theta_basicrrays.append("0");
                            low_alpha_basicrrays.append("0");
                            high_alpha_basicrrays.append("0");
                            low_beta_basicrrays.append("0");
                            high_beta_basicrrays.append("0");
                            low_gamma_basic_basicrrays.append("0");
                            middle_gamma_basicrrays.append("0");
                        } else {
                            // Values are joined with commas and no trailing comma. Example: line
                            // values 120, 45 and 80 give "100,45,80" because line, line_med and
                            // amp are capped at 100; these three must hold integer strings since
                            // Integer.parseInt reads them.
                            for (int i = 0; i < dataBeanLists.size(); i++) {
                                if (i == dataBeanLists.size() - 1) {

                                    if (Integer.parseInt(dataBeanLists.get(i).line) > 100) {
                                        Log.i(TAG, "insertDataToDb:line大于100 ");
                                        linerrays.append("100");
                                    } else {
                                        Log.i(TAG, "insertDataToDb:line小于100 ");
                                        linerrays.append(dataBeanLists.get(i).line);
                                    }
                                    if (Integer.parseInt(dataBeanLists.get(i).line_med) > 100) {
                                        Log.i(TAG, "insertDataToDb:line_med大于100 ");
                                        line_medrrays.append("100");
                                    } else {
                                        Log.i(TAG, "insertDataToDb:line_med小于100 ");
                                        line_medrrays.append(dataBeanLists.get(i).line_med);
                                    }
                                    if (Integer.parseInt(dataBeanLists.get(i).amp) > 100) {
                                        Log.i(TAG, "insertDataToDb:amp大于100 ");
                                        amprrays.append("100");
                                    } else {
                                        Log.i(TAG, "insertDataToDb:amp小于100 ");
                                        amprrays.append(dataBeanLists.get(i).amp);
                                    }
                                    deltarrays.append(dataBeanLists.get(i).delta);

                                    thetarrays.append(dataBeanLists.get(i).theta);
                                    low_alpharrays.append(dataBeanLists.get(i).low_alpha);
                                    high_alpharrays.append(dataBeanLists.get(i).high_alpha);
                                    low_betarrays.append(dataBeanLists.get(i).low_beta);
                                    high_betarrays.append(dataBeanLists.get(i).high_beta);
                                    // Other fields are copied as stored, with no cap.
                                    intenserrays.append(dataBeanLists.get(i).intense);
                                    delta_basicrrays.append(dataBeanLists.get(i).delta_basic);
                                    theta_basicrrays.append(dataBeanLists.get(i).theta_basic);
                                    low_alpha_basicrrays.append(dataBeanLists.get(i).low_alpha_basic);
                                    high_alpha_basicrrays.append(dataBeanLists.get(i).high_alpha_basic);
                                    low_beta_basicrrays.append(dataBeanLists.get(i).low_beta_basic);
                                    high_beta_basicrrays.append(dataBeanLists.get(i).high_beta_basic);
                                    low_gamma_basic_basicrrays.append(dataBeanLists.get(i).low_gamma_basic);
                                    middle_gamma_basicrrays.append(dataBeanLists.get(i).middle_gamma_basic);

                                } else {
                                    if (Integer.parseInt(dataBeanLists.get(i).line) > 100) {
                                        Log.i(TAG, "insertDataToDb:line大于100 ");
                                        linerrays.append("100").append(",");
                                    } else {
                                        Log.i(TAG, "insertDataToDb:line小于100 ");
                                        linerrays.append(dataBeanLists.get(i).line).append(",");
                                    }
                                    if (Integer.parseInt(dataBeanLists.get(i).line_med) > 100) {
                                        Log.i(TAG, "insertDataToDb:line_med大于100 ");
                                        line_medrrays.append("100").append(",");
                                    } else {
                                        Log.i(TAG, "insertDataToDb:line_med小于100 ");
                                        line_medrrays.append(dataBeanLists.get(i).line_med).append(",");
                                    }
                                    if (Integer.parseInt(dataBeanLists.get(i).amp) > 100) {
                                        Log.i(TAG, "insertDataToDb:amp大于100 ");
                                        amprrays.append("100").append(",");
                                    } else {
                                        Log.i(TAG, "insertDataToDb:amp小于100 ");
                                        amprrays.append(dataBeanLists.get(i).amp).append(",");
                                    }
                                    deltarrays.append(dataBeanLists.get(i).delta).append(",");
                                    thetarrays.append(dataBeanLists.get(i).theta).append(",");
                                    low_alpharrays.append(dataBeanLists.get(i).low_alpha).append(",");
                                    high_alpharrays.append(dataBeanLists.get(i).high_alpha).append(",");
                                    low_betarrays.append(dataBeanLists.get(i).low_beta).append(",");
                                    high_betarrays.append(dataBeanLists.get(i).high_beta).append(",");
                                    intenserrays.append(dataBeanLists.get(i).intense).append(",");

                                    delta_basicrrays.append(dataBeanLists.get(i).delta_basic).append(",");
                                    theta_basicrrays.append(dataBeanLists.get(i).theta_basic).append(",");
                                    low_alpha_basicrrays.append(dataBeanLists.get(i).low_alpha_basic).append(",");
                                    high_alpha_basicrrays.append(dataBeanLists.get(i).high_alpha_basic).append(",");
                                    low_beta_basicrrays.append(dataBeanLists.get(i).low_beta_basic).append(",");
                                    high_beta_basicrrays.append(dataBeanLists.get(i).high_beta_basic).append(",");
                                    low_gamma_basic_basicrrays.append(dataBeanLists.get(i).low_gamma_basic).append(",");
                                    middle_gamma_basicrrays.append(dataBeanLists.get(i).middle_gamma_basic).append(",");
                                }

                            }
                        }

                        // The joined strings are uploaded from this thread; the Retrofit call
                        // moves the network work to the io scheduler and delivers results on the
                        // main thread.
                        overHttpData(linerrays.toString(), line_medrrays.toString(), amprrays.toString(),
                                deltarrays.toString(), thetarrays.toString(), low_alpharrays.toString(),
                                high_alpharrays.toString(), low_betarrays.toString(), high_betarrays.toString(),
                                intenserrays.toString(), delta_basicrrays.toString(), theta_basicrrays.toString(),
                                low_alpha_basicrrays.toString(), high_alpha_basicrrays.toString(),
                                low_beta_basicrrays.toString(), high_beta_basicrrays.toString(),
                                low_gamma_basic_basicrrays.toString(), middle_gamma_basicrrays.toString());

                        break;
                }
            }


        }
    }

    /**
     * 开始扫描连接设备的进度条
     * @param type
     */
    private void showProgressDialog(int type) {
        // Shows the connect progress, then closes it again at once if Bluetooth is off, so no
        // progress dialog waits on a scan that cannot run.
        if (null != progressDialog && !progressDialog.isShowing()) {
            Log.i(TAG, "OneCmdTimerTask: 进度条显示");
            progressDialog.show();
        }

        if (!mBluetoothAdapter.isEnabled()) {
            Log.i(TAG, "OneCmdTimerTask !mBluetoothAdapter.isEnabled() ");
            Log.i(TAG, "parseBigData: 消失连接进度条10");
            dismissProgressDialog();

        }

    }

    /**
     * Public because callers outside this class may close the progress dialog too; no-op when not
     * showing.
     */
    public void dismissProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            Log.i(TAG, "OneCmdTimerTask: 进度条消失");
            progressDialog.dismiss();
        }
    }


    /*
     * 注册广播接收器
     * */
    private void regisBroadCastRecerver() {
        // Custom actions from the BLE layer plus the system Bluetooth state change; all are
        // handled in parseBigData.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TRAINMAP_DEVICE_RING_POWER_CLOSE");
        intentFilter.addAction("TRAINMAP_RING_POWER_ACTION_BROCAST");
        intentFilter.addAction("TRAINMAP_RING_BIGDATA_BROCAST");
        intentFilter.addAction("TRAINMAP_CLOSE_RING_RESPONSE_ACTION_BROCAST");
        intentFilter.addAction("TRAINMAP_CLOSE_COTROL_FAIL_ACTION_BROCAST");
        intentFilter.addAction("TRAINMAP_CLOSE_ALL_DATA_FAIL_ACTION_BROCAST");
        intentFilter.addAction("TRAINMAP_TOY_YIDUIYI_CONNECT_FAIL_ACTION_BROCAST");

        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // On API 33 and later the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver,intentFilter);
        }
    }

    /**
     * 连接失败的弹框
     *
     * @param isStartConnectFail
     */
    private void showFailDialog(boolean isStartConnectFail, BleDevice bleDevice) {
        // Shown only while Bluetooth is on and the activity is not finishing; the button listener
        // is attached on every call whether or not the dialog was shown.
        if (!isFinishing()) {
            if (null != failDialog && !failDialog.isShowing() && mBluetoothAdapter.isEnabled()) {
                failDialog.show();
            }
        }

        failDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acknowledging the failure marks the session as not connected and not playing,
                // and closes the data gate.
                failDialog.dismiss();
                dataBindingUtil.powerRoot.setVisibility(View.GONE);
                isConnectSuccess = false;
                isGaming = false;

                okSendData = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    private void backDialog() {
        // A new exit dialog is created on each call and shown before its buttons are wired.
        exitDialog = MyDialog.nonCancelDialog(this, R.layout.exit_dialog);

        TextView noButton = exitDialog.findViewById(R.id.no_sure);
        TextView okButton = exitDialog.findViewById(R.id.ok_sure);

        exitDialog.show();

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();

                // Confirming during a connected game resets every session flag, sends code 10 with
                // data 0, starts the end command and sends code 10 with data 1 after 500 ms,
                // leaving the screen open; otherwise audio stops and the activity finishes.
                if (isConnectSuccess && isGaming) {
                    okSendData = false;
                    isConnectSuccess = false;
                    isGaming = false;
                    okDai = -1;
                    code = -1;
                    clickStart = false;

                    sendH5Code(10, 0);

                    sendOverCmd();

                    dataBindingUtil.backImg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendH5Code(10, 1);
                        }
                    }, 500);


                } else {
                    releasePlay();
                    finish();
                }


            }
        });

    }

    @Override
    protected void initData() {
        // Stores toy type 0, then sets up the shared BleRingOperator with mode 1 and registers
        // this activity for its callbacks before any scan can start.
        SharedPreferencesUtil.saveSelectToyType(MyApplication.getInstance(),0);
        bleRingOperator = BleRingOperator.getInstance(MyApplication.getInstance());
        bleRingOperator.initBle(MyApplication.getInstance(),1);
        bleRingOperator.setOnConnectDetailListener(this);

        //点击返回按钮
        ToolUtil.throttleClick(dataBindingUtil.backGame, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                if (isGaming) {
                    backDialog();

                } else {
                    okSendData = false;
                    sendOverCmd();
                    releasePlay();
                    finish();
                }
            }
        });


        ToolUtil.throttleClick(dataBindingUtil.detailTextRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {


                // Replays the intro audio from the start for this game.
                if (gameName.equals(GameType.ZhiNaoQiXing.name())) {
                    pausePlay();
                    initMediaPlayer(R.raw.qixing_sm);
                }

            }
        });

        ToolUtil.throttleClick(dataBindingUtil.startGame, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // No network means no start, because the session's data must be uploaded at the
                // end.
                if (!ToolUtil.isNetworkConnected(MyApplication.getInstance())) {
                    MyToast.showModelToast(NewGameQiXingActivity.this, "当前网络异常，请检查网络后再进行操作");
                    return;
                }
                pausePlay();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(NewGameQiXingActivity.this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i(TAG, "TimerTask: 初始化时：" + isConnectSuccess + "__" + code + "__" + okDai);

                // Clears the cached frame for this ring so stale readings are not reused.
                if (!TextUtils.isEmpty(ringCode)) {
                    MyApplication.basicDataHashMap.put(ringCode, new BasicData());
                }

                clickStart = true;

                // Decision for a tap: connected and loaded but not worn shows the wear prompt;
                // connected, loaded and worn starts; Bluetooth off asks the system to enable it;
                // anything else scans. Example: the first tap after opening with Bluetooth on
                // scans, because isConnectSuccess is still false.
                if (isConnectSuccess && code == 0 && okDai != 0) {
                    showNoOkdaiDialog();
                } else if (isConnectSuccess && code == 0 && okDai == 0) {
                    startGame();
                } else if (!mBluetoothAdapter.isEnabled()) {
                    Log.i(TAG, "bleswitch: 去打开蓝牙开关");
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_ENABLE_BT);

                } else {
                    clickToConnectRing();
                }
            }
        });


        // Both timers are created once here; sendOverCmd recreates overTimerTask only if it is
        // null.
        if(oneCmdTimerTask == null){
            oneCmdTimerTask = new OneCmdTimerTask(MyApplication.getInstance());
        }
        if(overTimerTask == null){
            overTimerTask = new OverTimerTask(MyApplication.getInstance());
        }


        token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());


        // Stored rows and builders from earlier sessions are removed so the upload covers only
        // this one.
        basicDataDao = MyApplication.getInstance().getDB().dbDataDao();
        basicDataDao.deleteAll();
        deleteStringBuildData();

    }

    private void initTimer() {

        // Removes any earlier pending runnable posted with the TAG token, so repeated startGame
        // calls do not stack timers.
        ringDataHandler.removeCallbacksAndMessages(TAG);
        // Example: startGame at uptime 10000 ms opens the gate at 13000 ms, but only if play is
        // still running at that moment.
        ringDataHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (isGaming) {
                    okSendData = true;
                }
            }
        }, TAG, SystemClock.uptimeMillis() + TimerDelay);
    }

    /**
     * 点击开始扫描设备
     */
    private void clickToConnectRing() {

        // Resets the scan result flag before scanning; the scan itself begins 200 ms later.
        isScaned = false;
        Log.i(TAG, "OneCmdTimerTask: 点击开始扫描__脑机编号:" + ringCode);
        dataBindingUtil.webview.postDelayed(new Runnable() {
            @Override
            public void run() {
                toConnectBleByPosition(UiType.ZHINAOQIXING, false);
            }
        }, 200);
    }

    /**
     * 扫描设备
     *
     * @param type
     * @param isManualDissConnect
     */
    private void toConnectBleByPosition(int type, boolean isManualDissConnect) {
        // Starts scanning for this type; results arrive in onScanning and onScanFinished, and the
        // progress dialog is skipped when the disconnect was manual.
        bleRingOperator.setBleDeviceScan(type);
        if (!isManualDissConnect) {
            //显示进度条
            showProgressDialog(type);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the back button: confirmation during play, otherwise end command, stop audio
            // and finish; returning true consumes the key so the default back handling does not
            // also run.
            if (isGaming) {
                backDialog();

            } else {
                okSendData = false;
                sendOverCmd();
                releasePlay();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: gameName selects the url and audio before the WebView loads, the dialogs
        // exist before any callback can show them, and the handler thread is started last, before
        // any frame can be forwarded.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        Intent intent = getIntent();
        if (null != intent) {
            gameName = intent.getStringExtra("game_name");
        }

        // Only this game sets a url and starts the intro audio; any other name leaves url empty.
        if (gameName.equals(GameType.ZhiNaoQiXing.name())) {
            url = "https://games.example/app_games/bike/";
            TimerDelay = 3000;
            initMediaPlayer(R.raw.qixing_sm);
        }


        initBluetooth();

        ringCode = SharedPreferencesUtil.getRingCode(MyApplication.getInstance());
        Log.i(TAG, "initView: url--" + url + "__" + ringCode);
        initDialog();
        initWebview(url);
        //注册广播
        regisBroadCastRecerver();

        /*
         * 处理存储大数据的线程
         * */
        ringDataHandlerThread = new HandlerThread("RING_LOOPER");
        // The thread is started before its looper is read for the handler; onDestroy quits it.
        ringDataHandlerThread.start();
        ringDataHandler = new RingDataHandler(ringDataHandlerThread.getLooper(), this);




    }


    /*
     * 将数据插入到数据库
     * */
    private void insertDataToDb(String db_token,
                                String sn,
                                String delta_websocketdata,
                                String theta_websocketdata,
                                String low_alpha_websocketdata,
                                String high_alpha_websocketdata,
                                String low_beta_websocketdata,
                                String high_beta_websocketdata,
                                String low_gamma_websocketdata,
                                String middle_gamma_websocketdata,
                                String theta,
                                String high_beta,
                                String line_med,
                                String amp,
                                String high_alpha,
                                String line,
                                String low_beta,
                                String delta,
                                String low_alpha,
                                String anxietyValue
    ) {


        // Maps one frame to a row: the websocket values go to the *_basic columns, anxietyValue to
        // intense, and the login token is stored with it; the three extend fields are left empty.
        DBDataBean dbDataBean = new DBDataBean();
        dbDataBean.sn = sn;
        dbDataBean.amp = amp;
        dbDataBean.delta = delta;
        dbDataBean.delta_basic = delta_websocketdata;

        dbDataBean.high_alpha = high_alpha;
        dbDataBean.high_alpha_basic = high_alpha_websocketdata;
        dbDataBean.high_beta = high_beta;
        dbDataBean.high_beta_basic = high_beta_websocketdata;

        dbDataBean.intense = anxietyValue;
        dbDataBean.line = line;
        dbDataBean.line_med = line_med;

        dbDataBean.low_alpha = low_alpha;
        dbDataBean.low_alpha_basic = low_alpha_websocketdata;

        dbDataBean.low_beta = low_beta;
        dbDataBean.low_beta_basic = low_beta_websocketdata;

        dbDataBean.low_gamma_basic = low_gamma_websocketdata;
        dbDataBean.middle_gamma_basic = middle_gamma_websocketdata;

        dbDataBean.theta = theta;
        dbDataBean.theta_basic = theta_websocketdata;
        dbDataBean.token = db_token;
        dbDataBean.extend1 = "";
        dbDataBean.extend2 = "";
        dbDataBean.extend3 = "";

        //储存到数据库
        Log.i(TAG, "RingDataHandler_handleMessage  插入到数据库: " + "和谐度：" + amp+"__专注力："+line+"__放松度："+line_med);
        // Called from the handler thread, so the insert does not block the main thread.
        basicDataDao.insertAll(dbDataBean);
    }

    /*
     **将数据
     * 上报到接口
     * */
    private void sendDataTOHttp() {
        /*
         * 查询得到数据并发送给线程
         * */
        ArrayList<DBDataBean> lists = new ArrayList<>();
        if (lists.size() > 0) {
            lists.clear();
        }
        // Reads every stored row for ringCode on the calling thread; the cast requires the DAO's
        // list to be an ArrayList, which putParcelableArrayList needs.
        lists = (ArrayList<DBDataBean>) basicDataDao.getBasicData(ringCode);

        Log.d(TAG, "RingDataHandler 查询并发送的列表大小: " + lists.size());

        // The rows travel to the handler thread as message 888, where they are joined and
        // uploaded.
        Message message = ringDataHandler.obtainMessage();
        message.what = 888;
        Bundle bundle = new Bundle();

        bundle.putParcelableArrayList("basic_data_info_list", lists);
        message.setData(bundle);
        ringDataHandler.sendMessage(message);
    }

    /*
     * 调用接口上传数据
     * */
    private void overHttpData(String line, String line_med, String amp, String delta,
                              String theta, String low_alpha, String high_alpha,
                              String low_beta, String high_beta,
                              String intense,String delta_basic,String theta_basic,String low_alpha_basic,
                              String high_alpha_basic,String low_beta_basic,
                              String high_beta_basic,String low_gamma_basic,String middle_gamma_basic) {

        // Request fields: the joined strings, the ring name as sn and the page-reported duration
        // as time; device_id, game_type, type and section_id are fixed values.
        Map<String, String> map = new HashMap<>();
        map.put("line", line);
        map.put("relax_line", line_med);
        map.put("amp", amp);
        map.put("delta", delta);
        map.put("theta", theta);
        map.put("low_alpha", low_alpha);
        map.put("high_alpha", high_alpha);
        map.put("low_beta", low_beta);
        map.put("high_beta", high_beta);

        map.put("delta_basic", delta_basic);
        map.put("theta_basic", theta_basic);
        map.put("low_alpha_basic", low_alpha_basic);
        map.put("high_alpha_basic", high_alpha_basic);
        map.put("low_beta_basic", low_beta_basic);
        map.put("high_beta_basic", high_beta_basic);
        map.put("low_gamma_basic", low_gamma_basic);
        map.put("middle_gamma_basic", middle_gamma_basic);

        map.put("sn", ringCode);
        map.put("time", duration + ""); //游戏时长
        map.put("device_id", "0");
        map.put("game_type", "5");
        map.put("type", "1");
        map.put("section_id", "0");
        Log.i(TAG, "overHttpData: " + map.toString());

        // Posts with the login token; the reply and any error are delivered on the main thread, so
        // the dialogs below can be shown directly.
        RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class)
                .toAddDataBodyForPost(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "overHttpData onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {

                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            Log.i(TAG, "overHttpData onNext: " + jsonObject.toString());
                            int status = jsonObject1.getInt("status");
                            String msg = jsonObject1.getString("msg");
                            // Status 1 stores the record id and shows the result dialog; any other
                            // status stops audio and leaves the screen.
                            if (status == 1) {
                                JSONObject data = jsonObject1.getJSONObject("data");
                                record_id = data.getInt("id");
                                Log.i(TAG, "overHttpData-record_id: " + record_id);
                                showOverDialog();
                            } else {
                                releasePlay();
                                finish();
                            }
                            // Rows and builders are cleared after any parsed reply, so a later
                            // upload starts empty; a reply that fails JSON parsing skips this
                            // clearing.
                            basicDataDao.deleteAll();
                            deleteStringBuildData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "overHttpData onError: " + e.toString());

                        // A new dialog appears on every failed attempt; retry resends the same
                        // joined strings without rebuilding them.
                        Dialog nonetworkDialog = MyDialog.nonCancelDialog(NewGameQiXingActivity.this, R.layout.nonetwork_dialog);
                        nonetworkDialog.show();
                        nonetworkDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                nonetworkDialog.dismiss();
                                overHttpData(line, line_med, amp, delta,
                                        theta, low_alpha, high_alpha,
                                        low_beta, high_beta,
                                        intense, delta_basic,
                                        theta_basic, low_alpha_basic,
                                        high_alpha_basic, low_beta_basic, high_beta_basic, low_gamma_basic, middle_gamma_basic);

                            }
                        });
                        nonetworkDialog.findViewById(R.id.no_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Giving up restores the start screen and intro audio, resets the
                                // session flags, discards stored data and tells the page with code
                                // 12.
                                nonetworkDialog.dismiss();
                                if (gameName.equals(GameType.ZhiNaoQiXing.name())) {
                                    initMediaPlayer(R.raw.qixing_sm);
                                }
                                dataBindingUtil.backRoot.setVisibility(View.VISIBLE);
                                dataBindingUtil.freeRoot.setVisibility(View.VISIBLE);
                                dataBindingUtil.startGame.setVisibility(View.VISIBLE);
                                dataBindingUtil.ringParamRoot.setVisibility(View.GONE);

                                isConnectSuccess = false;
                                isGaming = false;
                                okDai = -1;

                                okSendData = false;

                                basicDataDao.deleteAll();
                                deleteStringBuildData();

                                sendH5Code(12, -1);

                            }
                        });

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    private void initWebview(String url) {

        // The page is exposed to this activity as the JavaScript object android, through which it
        // calls android_message; touch is disabled on the WebView itself and the cache is bypassed
        // so each load fetches the page again.
        dataBindingUtil.webview.loadUrl(url);
        dataBindingUtil.webview.addJavascriptInterface(this, "android");
        dataBindingUtil.webview.setWebChromeClient(webChromeClient);
        dataBindingUtil.webview.setWebViewClient(webViewClient);
        dataBindingUtil.webview.setClickable(false);
        dataBindingUtil.webview.setEnabled(false);

        webSettings = dataBindingUtil.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//注意：需要开启JavaScript权限,这样，网页里面的JavaScript才能调用Android里面的代码
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
    }

    /*
     * 蓝牙的初始化
     * */
    private void initBluetooth() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        // From API 21 the default adapter is used; below that it comes from BluetoothManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //判断API版本
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); //获取蓝牙适配器
        } else {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * h5调用java的通信接口
     *
     * @param message
     * @return
     */
    @JavascriptInterface
    public String android_message(String message) {
        // The WebView calls this on a background thread, so checkStartStatus is posted to the UI
        // thread; overGameHttp uses View.postDelayed, which accepts calls from any thread. Any
        // exception is caught and the page always receives an empty string.
        Log.i(TAG, "initView android_message: " + message);

        try {

            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.has("code")) {
                code = jsonObject.getInt("code");
            }
            if (jsonObject.has("data")) {
                data = jsonObject.getString("data");
            }

            //加载完成
            if (code == 0) {
                Log.i(TAG, "android_message: 加载完成");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        checkStartStatus();
                    }
                });

            } else if (code == 2) {//播放音频
                Log.i(TAG, "android_message: 播放音频");
                // Audio requests are honoured only during play. Example: {"code":2,"data":"focus"}
                // plays the focus clip; an unknown data value plays nothing.
                if (!TextUtils.isEmpty(data) && isGaming) {
                    switch (data) {
                        case "focus":
                            initMediaPlayer(R.raw.focus);
                            break;
                        case "keep":
                            initMediaPlayer(R.raw.keep);
                            break;
                    }
                }
            } else if (code == 3) {
                // The end message must carry a data object; duration is optional and keeps its
                // last value when absent, then the end command and upload start.
                if (jsonObject.has("data")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    if (jsonObject1.has("duration")) {
                        duration = jsonObject1.getInt("duration");
                    }

                    sendOverCmd();

                    overGameHttp();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }


    /**
     * Empties all eighteen builders without replacing them, so the handler thread keeps appending
     * to the same objects.
     */
    private void deleteStringBuildData() {
        linerrays.delete(0, linerrays.length());   //专注力
        line_medrrays.delete(0, line_medrrays.length());    //放松度
        amprrays.delete(0, amprrays.length());   //和谐度
        deltarrays.delete(0, deltarrays.length());
        thetarrays.delete(0, thetarrays.length());
        low_alpharrays.delete(0, low_alpharrays.length());
        high_alpharrays.delete(0, high_alpharrays.length());
        low_betarrays.delete(0, low_betarrays.length());
        high_betarrays.delete(0, high_betarrays.length());
        intenserrays.delete(0, intenserrays.length());

        delta_basicrrays.delete(0, delta_basicrrays.length());
        theta_basicrrays.delete(0, theta_basicrrays.length());
        low_alpha_basicrrays.delete(0, low_alpha_basicrrays.length());
        high_alpha_basicrrays.delete(0, high_alpha_basicrrays.length());
        low_beta_basicrrays.delete(0, low_beta_basicrrays.length());
        high_beta_basicrrays.delete(0, high_beta_basicrrays.length());
        low_gamma_basic_basicrrays.delete(0, low_gamma_basic_basicrrays.length());
        middle_gamma_basicrrays.delete(0, middle_gamma_basicrrays.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disconnects the ring and clears the operator's stored devices before the timers are
        // stopped.
        bleRingOperator.disconnectAllRing(bleRingOperator.getRing_Device(ringCode));
        bleRingOperator.setAllDeviceNull();

        // Pending retry messages are removed and the fields nulled, so no retry runs after the
        // screen is gone.
        if (oneCmdTimerTask != null) {
            oneCmdTimerTask.stop();
            oneCmdTimerTask.removeCallbacksAndMessages(null);
            oneCmdTimerTask = null;
        }
        if (overTimerTask != null) {
            overTimerTask.stop();
            overTimerTask.removeCallbacksAndMessages(null);
            overTimerTask = null;
        }

        // The receiver field is set at construction and registered in initView, so it is
        // unregistered once here.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        basicDataDao.deleteAll();
        // Pending frame and upload messages are dropped before the thread quits, which ends its
        // looper.
        if (null != ringDataHandler) {
            ringDataHandler.removeCallbacksAndMessages(null);
        }
        if (null != ringDataHandlerThread) {
            ringDataHandlerThread.quit();
        }
        releasePlay();

        deleteStringBuildData();


        if (null != MyApplication.basicDataHashMap) {
            MyApplication.basicDataHashMap.clear();
        }


        // The WebView is removed from its parent and cleared before destroy, so it is no longer in
        // the view hierarchy when it is destroyed.
        ViewGroup parent = (ViewGroup) dataBindingUtil.webview.getParent();
        if (parent != null) {
            parent.removeView(dataBindingUtil.webview);
        }
        dataBindingUtil.webview.clearAnimation();
        dataBindingUtil.webview.clearHistory();
        dataBindingUtil.webview.clearFormData();
        dataBindingUtil.webview.removeAllViews();
        dataBindingUtil.webview.destroy();

    }
}
