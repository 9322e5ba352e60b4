/*
 * Runs a ring-controlled cycling web game. It hosts the game page in a WebView and starts play
 * only when three flags agree: a BLE link to the ring whose advertised name equals the stored ring
 * code, a load report from the page, and a wear flag from a broadcast. The start button either
 * starts at once or begins a scan. A matching scan result cancels the scan and connects, a
 * successful connect enables notifications and then starts the command timer task, and the
 * open-control response marks the link as up. That response and the page's bridge call both lead
 * into checkStartStatus, which picks a dialog or calls startGame.
 */
package com.sellelia.eldly.activity;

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
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.ble.BleConnectTools;
import com.sellelia.eldly.ble.BleDataResponseListener;
import com.sellelia.eldly.ble.DetectResponseDataUtil;
import com.sellelia.eldly.ble.OverSendCmdTimerTask;
import com.sellelia.eldly.ble.StartSendCmdTimerTask;
import com.sellelia.eldly.ble.UiType;
import com.sellelia.eldly.databinding.QixingActivityBinding;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.view.GameType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 智脑骑行
 */
public class QiXingActivity extends BaseActivity<QixingActivityBinding> implements
        BleConnectTools.BleConnectCallBack, //蓝牙连接扫描回调
        StartSendCmdTimerTask.StartSendCmdCallBack, //开启发送指令回调
        OverSendCmdTimerTask.OverSendCmdCallBack //结束发送指令回调
{
    private static final String TAG = "QiXingActivity";

    //蓝牙适配器
    private BluetoothAdapter mBluetoothAdapter;
    //音效
    private MediaPlayer mediaPlayer;
    //蓝牙连接工具类
    private BleConnectTools bleConnectTools;
    /**
     * Created once in initData and handed to DetectResponseDataUtil with every notification, so
     * response handling can drive it; stopped when the link drops or a connect fails.
     */
    private StartSendCmdTimerTask startSendCmdTimerTask; //发送开启和心跳的定时任务
    /**
     * Created once in initData. Like the start task, it is passed into every notification parse
     * and stopped on disconnect or connect failure.
     */
    private OverSendCmdTimerTask overSendCmdTimerTask; //发送结束指令的定时任务
    //连接弹框
    private Dialog connectDialog;
    //需佩戴弹框
    private Dialog okDaiDialog;
    //连接失败弹框
    private Dialog failDialog;

    //蓝牙开关弹框
    private Dialog switchDialog;
    //戒指关机弹框
    private Dialog poweroffDialog;
    /**
     * Name of the paired ring, read from preferences in initView. Scan results are matched against
     * it by exact equality, and it keys the device lookups in BleConnectTools. While it is empty,
     * onScanning never matches, so a scan can only end through onScanFinished's not-found branch.
     */
    private String ringCode = "";
    private boolean isGaming = false;
    /**
     * Set when onScanning finds the ring and reset by the start button before each scan.
     * onScanFinished reads it to tell a scan that found the ring from one that found nothing,
     * which leads to the failure dialog.
     */
    private boolean isScaned = false; // 判断是否扫描到了到搜索结 果之前 只走一次回调方法
    //游戏加载
    private Dialog gameLoadDialog;
    private Dialog exitDialog;
    private WebSettings webSettings;
    /**
     * Value of the "game_name" intent extra, read in initView.
     */
    private String gameName = "";


    /**
     * Set to true only by the open-control response for this UI type, not by the GATT connect
     * itself. It is cleared by a disconnect, a connect failure or a scan that finds nothing.
     */
    private boolean isConnectSuccess = false;//是否连接成功
    /**
     * Wear state from the RING_BIGDATA_ACTION_BROCAST broadcast; 0 means worn and allows starting.
     * It starts at -1, so until a broadcast arrives, a connected and loaded session shows the wear
     * dialog instead of the game.
     */
    private int okDai = -1; // 是否有佩戴
    /**
     * Load state reported by the page through android_message; 0 means the game is ready. It is -1
     * until the first report and keeps its last value when later messages omit the key.
     */
    private int code = -1; //游戏是否加载完成

    /**
     * Page address chosen in initView and loaded once by initWebview.
     */
    private String url = "";
    private String data = "";//需要发送给h5的json数据


    /**
     * These timer-task callbacks are left empty. Progress toward starting comes from the data
     * parse listener and the page bridge instead.
     */
    @Override
    public void startControlCmdNoReponse(String connectName, int uiType) {

    }

    @Override
    public void overPauseControl(String uiType) {

    }

    @Override
    public void overCloseControl(String uiType) {

    }

    @Override
    public void overCloseData(String uiType) {

    }

    @Override
    public void fastConnectNoReponse(String connectName, int uiType) {

    }


    /**
     * Left empty. Notifications are enabled from onConnectSuccess through bleDeviceNotify, and
     * incoming bytes arrive in onCharacteristicChanged.
     */
    @Override
    public void onNotifySuccess(BleDevice bleDevice, int uiType) {

    }

    /**
     * Added to the static BleDataResponseListener registry in initData and removed in onDestroy.
     * Each callback first filters on UiType.ZHINAOQIXING. Only the open-control response changes
     * state here; the other callbacks just log.
     */
    private BleDataResponseListener.DataParseListener dataParseListener = new BleDataResponseListener.DataParseListener() {
        @Override
        public void openControlOkReponse(int uiType, String data, int code) {
            if (uiType == UiType.ZHINAOQIXING) {
                // The link counts as up only once the ring answers the open-control command. From
                // here, checkStartStatus picks the next step from the link, load and wear flags.
                isConnectSuccess = true;
                Log.i(TAG, "dataparse_openControlReponse 开启脑控命令响应：" + uiType + "__" + code + "__" + data);
                checkStartStatus();
            }

        }

        @Override
        public void ringPowerOff(int uiType, String data) {
            if (uiType == UiType.ZHINAOQIXING) {
                Log.i(TAG, "dataparse_ringPowerOff 脑机关机响应：" + uiType + "__" + data);
            }
        }

        @Override
        public void openAllDataOkReponse(int uiType, String data) {
            if (uiType == UiType.ZHINAOQIXING) {
                Log.i(TAG, "dataparse_openAllDataOkReponse: " + uiType + "__" + data);

            }

        }

        @Override
        public void closeControlOkReponse(int uiType, String data) {
            if (uiType == UiType.ZHINAOQIXING) {
                Log.i(TAG, "dataparse_closeControlOkReponse: " + uiType + "__" + data);

            }

        }

        @Override
        public void toyDisconnectOkReponse(int uiType) {
            if (uiType == UiType.ZHINAOQIXING) {
                Log.i(TAG, "dataparse_toyDisconnectOkReponse: " + uiType);

            }
        }

        @Override
        public void toyPowerOkReponse(int uiType, int code, String data) {
            if (uiType == UiType.ZHINAOQIXING) {
                Log.i(TAG, "dataparse_toyPowerOffOkReponse: " + uiType + "__" + code + "__" + data);

            }
        }

        @Override
        public void ringPowerOkReponse(int uiType, int code, String data) {
            if (uiType == UiType.ZHINAOQIXING) {
                Log.i(TAG, "dataparse_ringPowerOffOkReponse: " + uiType + "__" + code + "__" + data);

            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.qixing_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        // The tools come from getInstance with the application context. This screen registers
        // itself as the connect callback and clears that again in onPause once finishing.
        bleConnectTools = BleConnectTools.getInstance(MyApplication.getInstance());
        bleConnectTools.setOnConnectCallBack(this);
        ringCode = SharedPreferencesUtil.getRingCode(MyApplication.getInstance());
        initBluetooth();
        Intent intent = getIntent();
        if (intent != null) {
            gameName = intent.getStringExtra("game_name");
            Log.i(TAG, "initView: " + gameName);
        }

        // Only this game name sets the page address and plays the intro sound. For any other name,
        // url stays empty when initWebview loads it.
        if (gameName.equals(GameType.ZhiNaoQiXing.name())) {
            url = "https://games.example/app_games/bike/";
            initMediaPlayer(R.raw.qixing_sm);//音乐
        }
        initWebview(url); //加载webview


    }

    /**
     * 注册广播接收器 监听蓝牙开关状态
     */
    private void regisBroadCastRecerver() {
        // One receiver serves two actions: the system Bluetooth state change and the app's ring
        // data broadcast, which carries the wear flag. It is registered from initData and
        // unregistered in onDestroy.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//监听手机本身蓝牙开关变化广播
        mFilter.addAction("RING_BIGDATA_ACTION_BROCAST"); //监听戒指发送过来的大数据数据
        registerReceiver(mBroadcastReceiver, mFilter);
    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra reads as 0, which matches none of the adapter states below, so
                // nothing is logged.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    // These branches only log. The adapter state is read again from
                    // mBluetoothAdapter when the start button is pressed or when a scan end or
                    // disconnect is handled.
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
                        break;
                }

            } else if ("RING_BIGDATA_ACTION_BROCAST".equals(action)) {
                // A broadcast without the extra reads as 0, meaning worn. The value is only stored
                // here. It takes effect at the next start press, the next checkStartStatus call or
                // the wear dialog's confirm delay.
                okDai = intent.getIntExtra("okDai", 0);
            }
        }
    };

    @Override
    protected void initData() {
        // The dialogs must exist before the click handlers below can show them.
        initDialog();
        // Start button: checks run in order for network, Bluetooth support and Bluetooth enabled.
        // It then takes one of three paths based on the shared flags.
        ToolUtil.throttleClick(dataBindingUtil.startBtn, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (!ToolUtil.isNetworkConnected(MyApplication.getInstance())) {
                    MyToast.showModelToast(QiXingActivity.this, "当前网络异常，请检查网络后再进行操作");
                    return;
                }
                pausePlay(); //暂停音乐
                if (mBluetoothAdapter == null) {
                    Toast.makeText(QiXingActivity.this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!mBluetoothAdapter.isEnabled()) {
                    //跳转到蓝牙开关
                    Log.i(TAG, "bleswitch: 去打开蓝牙开关");
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Returns right after opening the system request, so the connect flow begins
                    // only on the next press of the start button.
                    startActivityForResult(enableBtIntent, 102);
                    return;
                }
                // Example: with the link up (true), the page loaded (code 0) and okDai still -1
                // because no wear broadcast arrived, the wear dialog opens instead of the game.
                if (isConnectSuccess && code == 0 && okDai != 0) {
                    showOkDaiDialog();
                } else if (isConnectSuccess && code == 0 && okDai == 0) {
                    startGame();//开始游戏
                } else {
                    // Not ready: isScaned is reset so onScanFinished can judge this new scan, the
                    // connecting dialog is shown, and a scan runs under this screen's UI type.
                    SharedPreferencesUtil.saveSelectToyType(getApplicationContext(), 0);
                    isScaned = false;
                    showConnectDialog();
                    bleConnectTools.setBleDeviceScan(UiType.ZHINAOQIXING);
                }
            }
        });

        // Removed again in onDestroy, alongside the device disconnect.
        BleDataResponseListener.addDataParseListener(dataParseListener);

        // The back button asks for confirmation through the exit dialog, whereas freeBackRoot
        // below closes the screen at once.
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                showExitDialog();
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.freeBackRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Stops and releases the player here; onDestroy also releases it for other exits.
                finish();
                releasePlay();
            }
        });

        // Replays the intro sound from the beginning, because initMediaPlayer releases any current
        // player and creates a new one.
        ToolUtil.throttleClick(dataBindingUtil.audioImg, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                pausePlay();
                initMediaPlayer(R.raw.qixing_sm);//音乐
            }
        });
        regisBroadCastRecerver();
        // The null checks keep a single task of each kind for this activity. Both tasks report
        // back through the callbacks this class implements.
        if (startSendCmdTimerTask == null) {
            startSendCmdTimerTask = new StartSendCmdTimerTask(MyApplication.getInstance());
            startSendCmdTimerTask.setStartSendCmdListener(this);
        }

        if (overSendCmdTimerTask == null) {
            overSendCmdTimerTask = new OverSendCmdTimerTask(MyApplication.getInstance());
            overSendCmdTimerTask.setOverSendCmdListener(this);
        }
    }


    /**
     * Builds every dialog once. The show and dismiss helpers check isShowing, so showing twice
     * leaves one dialog and dismissing a hidden one does nothing.
     */
    private void initDialog() {
        //蓝牙连接弹框
        connectDialog = MyDialog.noCancelDialogNoFullScreen(QiXingActivity.this, R.layout.connect_dialog);
        //戒指关机弹框
        poweroffDialog = MyDialog.noCancelDialogNoFullScreen(QiXingActivity.this, R.layout.poweroff_dialog);
        poweroffDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPowerOffDialog();
            }
        });
        //蓝牙开关弹框
        switchDialog = MyDialog.noCancelDialogNoFullScreen(QiXingActivity.this, R.layout.offbleswitch_dialog);
        switchDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSwitchDialog();
            }
        });

        //连接失败弹框
        failDialog = MyDialog.noCancelDialogNoFullScreen(QiXingActivity.this, R.layout.fail_dialog);
        failDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConnectFailDialog();
            }
        });

        //需佩戴弹框
        okDaiDialog = MyDialog.noCancelDialogNoFullScreen(QiXingActivity.this, R.layout.nodai_dialog);
        okDaiDialog.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOkDaiDialog();

            }
        });
        okDaiDialog.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOkDaiDialog();
                // Checks again after 300 ms, which gives a wear broadcast time to update okDai. If
                // connected and worn, the game starts. If connected but not worn, the dialog shows
                // again. With no link, the screen closes.
                dataBindingUtil.webview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isConnectSuccess && okDai == 0) {
                            startGame();
                        } else if (isConnectSuccess && okDai != 0) {
                            showOkDaiDialog();
                        } else if (!isConnectSuccess) {
                            finish();
                        }
                    }
                }, 300);

            }
        });
        //游戏加载弹框
        gameLoadDialog = MyDialog.showConnectDialog(QiXingActivity.this, R.layout.game_load_dialog, false);


        //点击退出弹框页面
        exitDialog = MyDialog.noCancelDialogNoFullScreen(QiXingActivity.this, R.layout.exit_dialog);
        // The confirm button closes the screen; the cancel button only dismisses the dialog.
        exitDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitDialog();
                finish();
            }
        });
        exitDialog.findViewById(R.id.no_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitDialog();
            }
        });
    }


    private void initBluetooth() {
        // Both branches get the device's adapter: the static default on Lollipop and later,
        // otherwise the BluetoothManager's. A null adapter means no Bluetooth, and the start
        // button then shows the same toast.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 获取蓝牙适配器
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } else {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        //检查手机硬件上是支持蓝牙4.0连接
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, int type, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // Disconnects started by the user and by the link are treated alike apart from the log.
        // The link flag is cleared and both command timer tasks stop, so the next start press
        // scans again.
        if (type == UiType.ZHINAOQIXING) {
            Log.i(TAG, "OneCmdTimerTask onDisConnected: " + isActiveDisConnected + "__" + type);
            if (!isActiveDisConnected && (status == BluetoothGatt.GATT_SUCCESS || status == 8)
                    && mBluetoothAdapter.isEnabled()) {
                Log.i(TAG, "onDisConnected1: 断开111");
            } else {
                Log.i(TAG, "onDisConnected1: 断开222");
            }
            isConnectSuccess = false;

            if (startSendCmdTimerTask != null) {
                startSendCmdTimerTask.stop();
            }

            if (overSendCmdTimerTask != null) {
                overSendCmdTimerTask.stop();
            }

        }
    }

    /**
     * The page calls this as android.android_message, on a WebView background thread, which is why
     * dialog work goes through runOnUiThread. It expects JSON such as {"code":0,"data":"…"}. A
     * missing key keeps the previous value, malformed JSON is only logged, and an empty string is
     * always returned.
     */
    @JavascriptInterface
    public String android_message(String data) {
        Log.i(TAG, "initView android_message: " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("code")) {
                code = jsonObject.getInt("code"); //游戏是否启动
            }
            if (jsonObject.has("data")) {
                this.data = jsonObject.getString("data");
            }

            // Any code other than 0 is only stored; only 0 runs the start check again.
            if (code == 0) {
                //游戏已经加载完成
                Log.i(TAG, "android_message: 加载完成");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checkStartStatus();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Hides the idle view, shows powerRoot and sends {"code":0} to the page through toH5Data.
     * Every caller first checks the link and wear flags, and the start button and checkStartStatus
     * also require code 0.
     */
    private void startGame() {
        Log.i(TAG, "checkStartStatus startGame: 开始游戏");
        isGaming = true;
        dataBindingUtil.freeRoot.setVisibility(View.GONE);
        dismissConnectFailDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            dataBindingUtil.powerRoot.setVisibility(View.VISIBLE);
            dismissOkDaiDialog();
            jsonObject.put("code", 0);
            toH5Data(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Branches are tried in order. Example: link up, code 0 and okDai 1 fail the first branch,
     * fail the second (code is 0), fail the third (link is up) and reach the fourth, which shows
     * the wear dialog. Link down with code -1 matches none, so the connecting dialog stays.
     */
    private void checkStartStatus() {
        if (isConnectSuccess && code == 0 && okDai == 0) {
            Log.i(TAG, "checkStartStatus: 1连接上 游戏加载出来了 佩戴正确了");
            Log.i(TAG, "parseBigData: 消失连接进度条6");

            dismissConnectDialog();
            dismissLoadDialog();
            dismissConnectFailDialog();
            dismissOkDaiDialog();
            //开始游戏
            startGame();

        } else if (isConnectSuccess && code != 0) {
            Log.i(TAG, "checkStartStatus: 2连接上 游戏没有加载出来" + isConnectSuccess + "__" + code);
            //连接上了，游戏没有加载出来
            Log.i(TAG, "parseBigData: 消失连接进度条7");

            dismissConnectDialog();
            dismissConnectFailDialog();
            showLoadDialog();
        } else if (!isConnectSuccess && code == 0) {
            Log.i(TAG, "checkStartStatus: 3未连接上 加载出来游戏");
            dismissLoadDialog(); //停留在蓝牙连接进度条弹框
        } else if (isConnectSuccess && code == 0 && okDai != 0) {
            Log.i(TAG, "checkStartStatus: 4连接上 游戏加载出来了 没有佩戴正确");
            Log.i(TAG, "parseBigData: 消失连接进度条8");
            dismissConnectDialog();
            dismissLoadDialog();
            showOkDaiDialog();
        } else {
            Log.i(TAG, "checkStartStatus: 5其他的情况");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The connect callback is cleared on the shared instance once this screen is finishing,
        // so the destroyed screen is no longer called.
        if (isFinishing()) {
            bleConnectTools.setOnConnectCallBack(null);
        }
    }

    @Override
    protected void onDestroy() {
        // The ring is looked up by ringCode before setConnectNameAndDeviceNull runs, so the
        // disconnect still finds the device it has to drop.
        super.onDestroy();
        bleConnectTools.disconnectAllRing(bleConnectTools.getConnectNameAndDevice(ringCode));
        bleConnectTools.setConnectNameAndDeviceNull();
        BleDataResponseListener.removeDataParseListener(dataParseListener);
        releasePlay();
        //注销广播
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * 暂停声音
     */
    private void pausePlay() {
        // Keeps the player allocated and mediaPlayer set, unlike releasePlay. Exceptions from
        // isPlaying on a player in a bad state are caught and logged.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "releasePlay: exception");
            e.printStackTrace();
        }
    }


    /**
     * 释放声音
     */
    private void releasePlay() {
        // Setting the field to null after release means pausePlay, initMediaPlayer and a second
        // releasePlay (back button, then onDestroy) all skip the released player.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            Log.i(TAG, "releasePlay: exception");
            e.printStackTrace();
        }
    }

    /**
     * 初始化音乐
     *
     * @param id 需要播放的音乐
     */
    private void initMediaPlayer(int id) {
        // Any previous player is stopped and released before the next is created, so two sounds
        // never overlap. The old reference is then replaced by the new player from create.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    Log.i(TAG, "initMediaPlayer: 222");
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(getApplicationContext(), id); //地址设置
            mediaPlayer.setLooping(false);//启用或禁用对音频文件循环播放的优势（false为不循环播放，true为循环播放）
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this activity under the JavaScript name "android", which is how the page reaches
     * android_message. JavaScript is enabled and caching is turned off. setClickable(false) and
     * setEnabled(false) block touches on the view itself.
     */
    private void initWebview(String url) {
        dataBindingUtil.webview.loadUrl(url);
        dataBindingUtil.webview.addJavascriptInterface(this, "android");
        dataBindingUtil.webview.setWebChromeClient(webChromeClient);
        dataBindingUtil.webview.setWebViewClient(webViewClient);
        dataBindingUtil.webview.setClickable(false);  //  webview禁止点击
        dataBindingUtil.webview.setEnabled(false);  //  webview禁止点击
        webSettings = dataBindingUtil.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js交互
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置允许网页WebView从网络加载数据。
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放

    }

    /**
     * Keeps the default navigation and does nothing when a page starts or finishes. Load
     * completion is learned from the page's own android_message call instead.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        // WebViewClient帮助WebView去处理一些页面控制和请求通知
        // 用于处理页面加载时控制,例如是否加载该页面的处理,超链接的打开方式.....
        // 处理各种通知和请求事件

        // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，则返回true，否则返回false
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //不需要接管，交给默认处理
            return super.shouldOverrideUrlLoading(view, url);
        }

        // 在开始加载网页时会回调
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };


    private WebChromeClient webChromeClient = new WebChromeClient() {
        // 进度改变
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // 拦截js的alert，不弹出对话框
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming the result and returning true closes any alert at once without showing a
            // dialog, so the page's script continues.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("ansen", "网页标题:" + title);
        }


    };

    /**
     * 显示退出
     */
    private void showExitDialog() {
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }

    }

    /**
     * 隐藏退出
     */
    private void dismissExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    //蓝牙开关弹框
    private void showSwitchDialog() {
        if (switchDialog != null && !switchDialog.isShowing()) {
            switchDialog.show();
        }
    }

    private void dismissSwitchDialog() {
        if (switchDialog != null && switchDialog.isShowing()) {
            switchDialog.dismiss();
        }
    }

    //戒指强制关机弹框
    private void showPowerOffDialog() {
        if (poweroffDialog != null && !poweroffDialog.isShowing()) {
            poweroffDialog.show();
        }
    }

    private void dismissPowerOffDialog() {
        if (poweroffDialog != null && poweroffDialog.isShowing()) {
            poweroffDialog.dismiss();
        }
    }

    /**
     * 显示需佩戴弹框
     */
    private void showOkDaiDialog() {
        if (okDaiDialog != null && !okDaiDialog.isShowing()) {
            okDaiDialog.show();
        }
    }

    /**
     * 隐藏需佩戴弹框
     */
    private void dismissOkDaiDialog() {
        if (okDaiDialog != null && okDaiDialog.isShowing()) {
            okDaiDialog.dismiss();
        }
    }


    /**
     * 显示连接失败弹框
     */
    private void showConnectFailDialog() {
        if (failDialog != null && !failDialog.isShowing()) {
            failDialog.show();
        }
    }

    /**
     * 隐藏连接失败弹框
     */
    private void dismissConnectFailDialog() {
        if (failDialog != null && failDialog.isShowing()) {
            failDialog.dismiss();
        }
    }


    /**
     * 显示蓝牙连接弹框
     */
    private void showConnectDialog() {
        if (connectDialog != null && !connectDialog.isShowing()) {
            connectDialog.show();
        }
    }

    /**
     * 隐藏蓝牙连接
     */
    private void dismissConnectDialog() {
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
        }
    }

    /**
     * Builds a call to the page's window.listenFromNative. JSONObject's text is inlined as a
     * JavaScript object literal, and JSON.stringify turns it back into a string, so {"code":0}
     * arrives as the text {"code":0}. evaluateJavascript runs on the UI thread, and its result is
     * ignored.
     */
    private void toH5Data(JSONObject jsonData) {
        dataBindingUtil.webview.evaluateJavascript("javascript:window.listenFromNative(JSON.stringify(" + jsonData + "))", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });

    }

    /**
     * Runs when a scan stops, including a stop caused by cancelScan in onScanning. If the ring was
     * seen, the flag is cleared and the pending connect goes on. Otherwise, the link is marked
     * down, the device under ringCode is told to disconnect and, if Bluetooth is still on, the
     * failure dialog appears after 100 ms.
     */
    @Override
    public void onScanFinished(List<BleDevice> scanResultList, int uiType) {
        //扫描结束 跟着开始连接
        if (uiType == UiType.ZHINAOQIXING) {
            if (!isScaned) {
                Log.i(TAG, "OneCmdTimerTask : 没有扫描到--type:" + uiType);
                isConnectSuccess = false;
                dismissConnectDialog();
                bleConnectTools.sendCmdDisConnect(bleConnectTools.getConnectNameAndDevice(ringCode));
                if (mBluetoothAdapter.isEnabled()) {
                    //延迟处理 因为停止扫描有关闭的扫描回调
                    dataBindingUtil.webview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "OneCmdTimerTask showFailDialog: ");
                            showConnectFailDialog();
                        }
                    }, 100);
                }
            } else {
                isScaned = false;
                Log.i(TAG, "OneCmdTimerTask : 扫描到--type:" + uiType + "__" + BleManager.getInstance().isConnected(bleConnectTools.getConnectNameAndDevice(ringCode)));
            }
        }
    }


    @Override
    public void onConnectFail(BleDevice bleDevice, int uiType, BleException exception) {
        if (uiType == UiType.ZHINAOQIXING) {
            // Hides the connecting dialog and sends a disconnect, then shows the failure dialog
            // after 100 ms. The link flag and both timer tasks are reset as in onDisConnected.
            Log.i(TAG, "OneCmdTimerTask onConnectFail: " + bleDevice.getName() + "__" + uiType);
            dismissConnectDialog();
            bleConnectTools.sendCmdDisConnect(bleConnectTools.getConnectNameAndDevice(ringCode));
            //延迟处理 因为停止连接有断开回调
            dataBindingUtil.webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "OneCmdTimerTask showFailDialog: ");
                    showConnectFailDialog();
                }
            }, 100);
            isConnectSuccess = false;

            if (startSendCmdTimerTask != null) {
                startSendCmdTimerTask.stop();
            }

            if (overSendCmdTimerTask != null) {
                overSendCmdTimerTask.stop();
            }
        }
    }


    @Override
    public void onScanning(BleDevice bleDevice, int uiType) {
        // Accepts only a device whose name exactly equals a non-empty ringCode, and only for this
        // screen's UI type. The device is stored under its name first, because bleDeviceNotify and
        // onConnectSuccess look it up by that name.
        if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getName())
                && !TextUtils.isEmpty(ringCode) && bleDevice.getName().equals(ringCode) &&
                uiType == UiType.ZHINAOQIXING) {
            ///找到对应的戒指 直接停止扫描
            bleConnectTools.setConnectNameAndDevice(bleDevice.getName(), bleDevice);
            BleManager.getInstance().cancelScan();
            isScaned = true;
            Log.i(TAG, "OneCmdTimerTask: 扫描到了__" + bleDevice.getName() + "信号值:" + bleDevice.getRssi() + "__" + isConnectSuccess);
            Log.i(TAG, "OneCmdTimerTask: 扫描到了去连接");
            // connect defers the connect attempt by 200 ms on the WebView's handler.
            connect(bleDevice, uiType);
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, int uiType, BluetoothGatt gatt, int status) {
        // Continues only when checkCharAndSetNotify returns true for the device name and the UI
        // type matches. Otherwise nothing follows, and isConnectSuccess stays false.
        if (bleDevice != null && bleConnectTools.checkCharAndSetNotify(bleDevice.getName()) &&
                uiType == UiType.ZHINAOQIXING) {
            Log.i(TAG, "OneCmdTimerTask 连接成功: " + bleDevice.getName() + uiType);
            BleConnectTools.mBluetoothGatt = gatt;
            // setPreferredPhy needs API 26, so the high connection priority and the 2M PHY are
            // requested only from Android O on. The priority request's result is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 设置速度
                boolean b = gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
                Log.i(TAG, "OneCmdTimerTask 设置速度: " + b);
            }
            //设置了通知才跟着发送其它的数据
            bleDeviceNotify(bleDevice.getName(), uiType);
            // Timing chain: the first notification is set now, the second after 300 ms inside
            // bleDeviceNotify, and the start/heartbeat task after 600 ms. Both notify requests are
            // therefore issued before commands go out.
            dataBindingUtil.webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "OneCmdTimerTask: 开始发送指令");
                    if (startSendCmdTimerTask != null) {
                        startSendCmdTimerTask.start(1, bleDevice.getName(), UiType.ZHINAOQIXING, null, null);
                    }

                }
            }, 600);
        }
    }

    private void connect(final BleDevice device, int type) {
        dataBindingUtil.webview.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "OneCmdTimerTask: 去连接:" + type);
                bleConnectTools.setBleDeviceConnect(device, type);
            }
        }, 200);

    }


    /**
     * Looks the device up by name and returns quietly if BleConnectTools holds none. The second
     * notify UUID is optional; when getNotifyUUID1 is empty, only one notification is set, and the
     * 300 ms gap separates the two setup requests.
     */
    private void bleDeviceNotify(final String bleName, final int type) {
        final BleDevice connectBleDevice = bleConnectTools.getConnectNameAndDevice(bleName);
        if (connectBleDevice == null) {
            return;
        }
        final String serviceUUID = bleConnectTools.getServiceUUID();
        final String notifyUUID = bleConnectTools.getNotifyUUID();
        //设置通知
        bleConnectTools.setBleDeviceNotify(connectBleDevice, serviceUUID, notifyUUID, type);
        dataBindingUtil.webview.postDelayed(new Runnable() {
            @Override
            public void run() {
                String notifyUUID1 = bleConnectTools.getNotifyUUID1();
                if (!TextUtils.isEmpty(notifyUUID1)) {
                    bleConnectTools.setBleDeviceNotify(connectBleDevice, serviceUUID, notifyUUID1, type);
                } else {
                    Log.i(TAG, "OneCmdTimerTask bleDeviceNotify: 为空不打开通知");
                }
            }
        }, 300);
    }


    @Override
    public void onLeScan(BleDevice bleDevice, int uiType) {

    }

    @Override
    public void onCharacteristicChanged(BleDevice bleDevice, byte[] bytes, int uiType) {
        // 连接成功之后打开指令通道 接收数据
        if (BleManager.getInstance().isConnected(bleDevice) && uiType == UiType.ZHINAOQIXING) {
            String hexStr = HexUtil.formatHexString(bytes);
            Log.i(TAG, "onCharacteristicChanged: " + hexStr);
            DetectResponseDataUtil.getInstance(MyApplication.getInstance())
                    .detectResponseData(uiType, bleDevice, hexStr,
                            startSendCmdTimerTask, overSendCmdTimerTask
                    );
        }
    }

    /**
     * Stops the spinner animation on anim_image and then dismisses the dialog; showLoadDialog
     * below starts the animation before showing.
     */
    private void dismissLoadDialog() {
        MyDialog.cancelRotate(gameLoadDialog.findViewById(R.id.anim_image));
        if (gameLoadDialog != null && gameLoadDialog.isShowing()) {
            Log.i(TAG, "dismissLoadDialog: 游戏加载");
            gameLoadDialog.dismiss();
        }
    }

    private void showLoadDialog() {
        MyDialog.rotate(gameLoadDialog.findViewById(R.id.anim_image));
        if (gameLoadDialog != null && !gameLoadDialog.isShowing()) {
            Log.i(TAG, "showLoadDialog: 游戏加载loading");
            gameLoadDialog.show();

        }
    }
}
