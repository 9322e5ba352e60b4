/*
 * Loads one course's music list into a RecyclerView and, when a row is tapped, connects a BLE
 * device before opening MedTrainActivity for that row. Course details come from a Retrofit call
 * made on an IO thread, and the list is filled on the main thread. A tap runs permission,
 * location, Bluetooth and network checks. If the device is already connected the tap goes straight
 * on; otherwise it starts a scan whose callbacks chain a name match, a delayed connect,
 * notification setup and a timed start command. The parsed-response listener, two command timer
 * tasks and the isConnected and okDai fields decide when training opens, while dialogs report
 * failure, power-off and Bluetooth switching.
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
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.adapter.MedRecyclerViewAdapter;
import com.sellelia.eldly.bean.CourseDetailBean;
import com.sellelia.eldly.ble.BleConnectTools;
import com.sellelia.eldly.ble.BleDataResponseListener;
import com.sellelia.eldly.ble.DetectResponseDataUtil;
import com.sellelia.eldly.ble.OverSendCmdTimerTask;
import com.sellelia.eldly.ble.StartSendCmdTimerTask;
import com.sellelia.eldly.ble.UiType;
import com.sellelia.eldly.databinding.ActivityMedListBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.CommonDialog;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

/**
 * BLE events arrive through BleConnectTools.BleConnectCallBack with a uiType naming the screen
 * that started the operation. Most handlers act only when it equals UiType.MEDTRAINLIST, so events
 * started by other screens pass through untouched.
 */
public class MedTrainListActivity extends BaseActivity<ActivityMedListBinding>
        implements EasyPermissions.PermissionCallbacks, BleConnectTools.BleConnectCallBack,
        StartSendCmdTimerTask.StartSendCmdCallBack, OverSendCmdTimerTask.OverSendCmdCallBack {

    private static final String TAG = "MedTrainListActivity";
    private MedRecyclerViewAdapter medRecyclerViewAdapter;
    /**
     * Rows shown by the adapter. A tapped position indexes this list, so it must hold the same
     * entries the adapter was given.
     */
    private List<CourseDetailBean.DataDTO.MusicListDTO> medLists = new ArrayList<>();
    private BluetoothAdapter mBluetoothAdapter;
    private CommonDialog bleSwitchCommonDialog;
    private CommonDialog gpsDialog;
    private Dialog connectDialog;

    /**
     * The device name the scan looks for. It is empty until initData reads it from preferences,
     * and onScanning matches nothing while it is empty.
     */
    private String ringCode = "";
    /**
     * Set by onScanning on a name match and read by onScanFinished to tell a scan that found the
     * device from one that did not. It is reset there, so the next scan starts clear.
     */
    private boolean isScaned = false;

    //AI戴提示框；
    private Dialog okDaiDialog;
    /**
     * Wear state taken from the RING_BIGDATA_ACTION_BROCAST broadcast. Only 0 lets isOkDai open
     * training, so the starting value of -1 shows the prompt dialog until a broadcast sets 0.
     */
    private int okDai = -1;
    /**
     * Course to load, read from the launching intent in initView; it is 0 when the extra is
     * absent.
     */
    private int course_id = 0;

    //脑机关机提示框，;
    private Dialog poweroffDialog;

    //蓝牙开关提示
    private Dialog switchDialog;

    /**
     * Assigned in onResume. onDestroy and the fail dialog's button use it, so they rely on
     * onResume having run first.
     */
    private BleConnectTools bleConnectTools;
    //是否已经连接上了;
    private boolean isConnected = false;
    /**
     * These four session values are copied from the tapped row in initMedList and passed as extras
     * by isOkDai. Until a row is tapped they keep their defaults.
     */
    private String background_pic;
    private String music_url = "";
    private int music_time;
    private int section_id;
    /**
     * Created once in initData with this screen as listener. It is started 600 ms after a
     * successful connect. It is stopped on each failure, disconnect, power-off, Bluetooth
     * switch-off and on the start control response.
     */
    private StartSendCmdTimerTask startSendCmdTimerTask;
    private OverSendCmdTimerTask overSendCmdTimerTask;
    private Dialog failDialog;
    //跳转到训练页面后置为true，本页面不再处理脑机响应；
    public static volatile boolean isJumpTrained = false;

    /**
     * Fetches the course name, title, image and music list. The loading view shown here is hidden
     * in onError or onComplete, so both a failed and a finished request clear it.
     */
    private void getCourseDetail() {

        dataBindingUtil.loadView.setVisibility(View.VISIBLE);

        RetrofitService service = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);

        // Sends the saved login token and the course id. subscribeOn runs the request on an IO
        // thread and observeOn delivers results on the main thread, where views may be touched.
        service.getCourseDetailData(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()), course_id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        Log.i(TAG, "getCourseDetail onSubscribe: "+d.toString());

                    }

                    // Parses the body twice: with org.json to read the status, then with Gson into
                    // CourseDetailBean for the data itself.
                    @Override
                    public void onNext(JsonObject bean) {

                        Log.i(TAG, "getCourseDetail : "+bean.toString());

                        try {
                            JSONObject jsonObject = new JSONObject(bean.toString());
                            int status = jsonObject.getInt("status");
                            // org.json's getString throws JSONException when the key is absent. A
                            // body without msg therefore lands in the catch and leaves the list as
                            // it was, even with status 1.
                            jsonObject.getString("msg");

                            // Any status other than 1 leaves the name, title, image and list
                            // unchanged.
                            if (status == 1) {

                                // Gson maps the whole body. getData() is then used directly for
                                // the name, title, image and music list.
                                CourseDetailBean bean1 = new Gson().fromJson(bean.toString(), CourseDetailBean.class);

                                //处理数据；
                                dataBindingUtil.name.setText("" + bean1.getData().getName());
                                dataBindingUtil.title.setText("" + bean1.getData().getTitle());


                                // Glide is given the application context, so the image load
                                // follows the application's lifecycle rather than this screen's.
                                Glide.with(MyApplication.getInstance()).load(bean1.getData().getShowImg()).into(dataBindingUtil.image);

                                // The old list object is emptied before the field is pointed at
                                // the list from the response. From then on medLists is the same
                                // list handed to setData, so tapped positions index the rows on
                                // screen.
                                if (medLists.size() > 0) {
                                    medLists.clear();
                                }

                                medLists = bean1.getData().getMusicList();

                                medRecyclerViewAdapter.setData(medLists);


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Only hides the loading view; the list stays as it was and no message is
                    // shown.
                    @Override
                    public void onError(Throwable e) {

                        dataBindingUtil.loadView.setVisibility(View.GONE);

                    }

                    // Normal end of the single response; hides the loading view.
                    @Override
                    public void onComplete() {

                        dataBindingUtil.loadView.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * These three responses are only logged here and change no state.
     */
    @Override
    public void overCloseData(String value) {
        Log.i(TAG, "overCloseData: " + value);
    }

    @Override
    public void overCloseControl(String value) {
        Log.i(TAG, "overCloseControl: " + value);
    }

    @Override
    public void overPauseControl(String value) {
        Log.i(TAG, "overPauseControl: " + value);
    }

    //fastConnect命令失败接口回调；
    @Override
    public void fastConnectNoReponse(String value, int uiType) {
        Log.i(TAG, "fastConnectNoReponse:快速连接命令无响应 ：" + value + "__" + uiType);
        // A fast-connect command got no answer for this screen. Both timers stop so no further
        // commands go out, the connection is marked down, and the fail dialog replaces the connect
        // dialog.
        if (uiType == UiType.MEDTRAINLIST) {
            if (startSendCmdTimerTask != null) {
                startSendCmdTimerTask.stop();
            }
            if ( overSendCmdTimerTask != null){
                overSendCmdTimerTask.stop();
            }
            Log.i(TAG, "fastConnectNoReponse: 快速连接命令无响应");
            isConnected = false;
            showConnectFailDialog();
            dismissConnectDialog();
        }
    }

    //开启脑控命令失败接口回调；
    @Override
    public void startControlCmdNoReponse(String value, int uiType) {

        // The start control command got no answer for this screen. Both timers stop and the fail
        // dialog is shown.
        if (uiType == UiType.MEDTRAINLIST) {

            Log.i(TAG, "startControlCmdNoReponse:开启脑控命令无响应： " + value + "__" + uiType);
            if (startSendCmdTimerTask != null) {
                startSendCmdTimerTask.stop();
            }
            if ( overSendCmdTimerTask != null){
                overSendCmdTimerTask.stop();
            }
            showConnectFailDialog();
        }
    }

    /*** 连接失败*****/
    @Override
    public void onConnectFail(BleDevice bleDevice, int uiType, BleException exception) {

        // A failed connect closes the connect dialog and sends a disconnect for the device stored
        // under ringCode. The fail dialog is posted 100 ms later on the main thread through the
        // RecyclerView's handler.
        if (uiType == UiType.MEDTRAINLIST) {

            //连接失败要去断开脑机；
            Log.i(TAG, "OneCmdTimerTask onConnectFail: " + bleDevice.getName() + "__" + uiType);

            dismissConnectDialog();
            // getConnectNameAndDevice returns the device that onScanning stored under this name
            // with setConnectNameAndDevice.
            bleConnectTools.sendCmdDisConnect(bleConnectTools.getConnectNameAndDevice(ringCode));
            dataBindingUtil.medRecyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "OneCmdTimerTask showFailDialog: ");
                    showConnectFailDialog();
                }
            }, 100);

            // Cleared so that the next tap scans again instead of going to isOkDai.
            isConnected = false;
            //停止发送命令；
            if (startSendCmdTimerTask != null) {
                startSendCmdTimerTask.stop();
            }
            if ( overSendCmdTimerTask != null){
                overSendCmdTimerTask.stop();
            }

        }
    }

    /**
     * Needs no action here; command timing is driven from onConnectSuccess instead.
     */
    @Override
    public void onNotifySuccess(BleDevice bleDevice, int uiType) {

    }

    /**************
     * 连接的回调,BLE连接成功，服务有的，特征值也有的就算连接上了
     ***********/
    @Override
    public void onConnectSuccess(BleDevice bleDevice, int uiType, BluetoothGatt mBluetoothGatt, int status) {


        //同一个界面，多个地方进入，需要判断页面；
        if (bleDevice == null || !bleConnectTools.checkCharAndSetNotify(bleDevice.getName())) {
            // checkCharAndSetNotify runs before the screen check, so it is called for connects
            // made by any screen. A null device or a false result ends handling here.
            return;
        }


        // The rest applies only to connects this screen started.
        if (uiType == UiType.MEDTRAINLIST) {


            Log.i(TAG, "OneCmdTimerTask 连接成功: " + bleDevice.getName() + uiType);
            // Kept in a static field on BleConnectTools, so the live GATT connection can be
            // reached beyond this screen.
            BleConnectTools.mBluetoothGatt = mBluetoothGatt;
            // setPreferredPhy needs API 26 (Android O). Both the high connection priority request
            // and the LE 2M PHY request therefore sit behind this check, and older versions skip
            // them.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //设置连接速率为高速；
                boolean isOk = mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

                mBluetoothGatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK,
                        BluetoothDevice.PHY_OPTION_NO_PREFERRED);
                //设置速度；
                Log.i(TAG, "OneCmdTimerTask 设置速度: " + isOk);
            }

            //外层有判断，里面就不用再判断了；
            bleDeviceNotify(bleDevice.getName(), uiType);
            // Timing after connect: the first notification is requested at once, the second 300 ms
            // later in bleDeviceNotify, and the start command at 600 ms. Both notifications are
            // therefore requested before the first command goes out.
            dataBindingUtil.medRecyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "OneCmdTimerTask: 开始发送指令");
                    if (startSendCmdTimerTask != null) {
                        // Passes 1, the device name and this screen's type; the last two arguments
                        // are null here.
                        startSendCmdTimerTask.start(1, bleDevice.getName(), UiType.MEDTRAINLIST, null, null);
                    }
                }
            }, 600);

        }

    }


    @Override
    public void onDisConnected(boolean isActiveDisConnected, int uiType, BleDevice bleDevice, BluetoothGatt gatt, int status) {

        // Handles a disconnect on this screen. RING_DISCONNECT_ACTION is broadcast only when the
        // drop was not user-initiated, the status is 0 or 8, and Bluetooth is still on. In every
        // case the connection is marked down and both timers stop.
        if (uiType == UiType.MEDTRAINLIST) {
            Log.i(TAG, "OneCmdTimerTask onDisConnected: " + isActiveDisConnected + "__" + uiType);
            //isActiveDisConnected,是否是手动断开；

            if (!isActiveDisConnected && (status == 0 || status == 8) && mBluetoothAdapter.isEnabled()) {
                //蓝牙自动断开等处理；
                Log.i(TAG, "onDisConnected1: 断开111");
                // Sent through the application context, so receivers registered anywhere in the
                // app can get it.
                Intent intent111 = new Intent("RING_DISCONNECT_ACTION");
                MyApplication.getInstance().sendBroadcast(intent111);
            } else {
                Log.i(TAG, "onDisConnected1: 断开222");
            }
            // Cleared so that the next tap starts a fresh scan.
            isConnected = false;
            //停止发送命令；
            if (startSendCmdTimerTask != null) {
                startSendCmdTimerTask.stop();
            }
            if ( overSendCmdTimerTask != null){
                overSendCmdTimerTask.stop();
            }
        }
    }

    /**
     * Only logs; name matching happens in onScanning.
     */
    @Override
    public void onLeScan(BleDevice bleDevice, int uiType) {
        Log.i(TAG, "onLeScan: ");
    }


    //蓝牙扫描到的回调；
    @Override
    public void onScanning(BleDevice bleDevice, int uiType) {
        //扫描到目标设备后关闭扫描；
        if (bleDevice != null
                && !TextUtils.isEmpty(bleDevice.getName())
                && !TextUtils.isEmpty(ringCode)) {
            // Exact, case-sensitive match against ringCode; every other advertiser is ignored.
            if (bleDevice.getName().equals(ringCode)) {

                if (uiType == UiType.MEDTRAINLIST) {

                    // Stores the device under its name. Later lookups by ringCode, in
                    // bleDeviceNotify, onConnectFail and onScanFinished, then find it.
                    bleConnectTools.setConnectNameAndDevice(bleDevice.getName(), bleDevice);

                    // Scanning stops at the first match, and isScaned is set so a later
                    // onScanFinished for this scan counts as found.
                    BleManager.getInstance().cancelScan();
                    isScaned = true;
                    Log.i(TAG, "OneCmdTimerTask: 扫描到了__" + bleDevice.getName() + "信号值:" + bleDevice.getRssi() + "__" + isConnected);
                    Log.i(TAG, "OneCmdTimerTask: 扫描到了去连接");
                    // The connect itself starts 200 ms later, inside connect.
                    connect(bleDevice, uiType);
                }
            }
        }
    }


    //扫描完成；
    @Override
    public void onScanFinished(List<BleDevice> scanResultList, int uiType) {

        // The scan ended for this screen. Without a match the attempt ends as a failure; with one,
        // isScaned is reset and the connect already under way carries on.
        if (uiType == UiType.MEDTRAINLIST) {
            if (!isScaned) {
                Log.i(TAG, "OneCmdTimerTask : 没有扫描到--type:" + uiType);
                //没连接到蓝牙；
                isConnected = false;
                dismissConnectDialog();
                // Sends a disconnect for whatever is stored under ringCode, as onConnectFail does.
                bleConnectTools.sendCmdDisConnect(bleConnectTools.getConnectNameAndDevice(ringCode));
                // The fail dialog appears only while Bluetooth is on. When Bluetooth has been
                // switched off, the receiver's switch dialog is the one the user sees.
                if (mBluetoothAdapter.isEnabled()) {
                    dataBindingUtil.medRecyclerview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "OneCmdTimerTask showFailDialog: ");
                            showConnectFailDialog();

                        }
                    }, 100);
                }
            } else {
                // Reset here so the next scan starts from "not found".
                isScaned = false;
                Log.i(TAG, "OneCmdTimerTask : 扫描到--type:" + uiType + "__" +
                        BleManager.getInstance().isConnected(bleConnectTools.getConnectNameAndDevice(ringCode)));
            }
        }
    }

    /**
     * Handles only data from a device that BleManager reports connected, and only for this screen.
     */
    @Override
    public void onCharacteristicChanged(BleDevice bleDevice, byte[] data, int uiType) {
        //这里的是isConnected是BleDevice的isConnected；
        if (BleManager.getInstance().isConnected(bleDevice) && uiType == UiType.MEDTRAINLIST) {

            // Turns the bytes into a hex string, the form the response parser takes.
            String hexStr = HexUtil.formatHexString(data);

            Log.i(TAG, "onCharacteristicChanged: " + hexStr);
            // Both timer tasks go to the parser together with the data.
            DetectResponseDataUtil.getInstance(MyApplication.getInstance())
                    .detectResponseData(uiType, bleDevice, hexStr, startSendCmdTimerTask, overSendCmdTimerTask);

        }
    }


    //扫描到了，延迟去连接；
    private void connect(BleDevice mBleDevice, int uiType) {

        // Posted 200 ms after the scan match on the RecyclerView's handler, so the connect starts
        // on the main thread.
        dataBindingUtil.medRecyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "OneCmdTimerTask: 去连接:" + uiType);
                //设置设备连接
                bleConnectTools.setBleDeviceConnect(mBleDevice, uiType);
            }
        }, 200);
    }


    /**
     * Opens notifications on the stored device. The main notify UUID is requested at once, and a
     * second one 300 ms later when it is configured.
     */
    private void bleDeviceNotify(String name, int uiType) {

        BleDevice ringDevice = bleConnectTools.getConnectNameAndDevice(name);
        // With no device stored under the name, no notification is opened.
        if (ringDevice == null) {
            return;
        }
        String serviceUUID = bleConnectTools.getServiceUUID();
        //打开通知；
        String uuid_notify = bleConnectTools.getNotifyUUID();
        // Both notifications share the same service UUID; only the characteristic UUID differs.
        bleConnectTools.setBleDeviceNotify(ringDevice, serviceUUID, uuid_notify, uiType);

        //延迟打开第二个通知；
        dataBindingUtil.medRecyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Read when the delayed task runs; an empty value skips the second notification.
                String uuid_notify = bleConnectTools.getNotifyUUID1();
                if (!TextUtils.isEmpty(uuid_notify)) {
                    bleConnectTools.setBleDeviceNotify(ringDevice, serviceUUID, uuid_notify, uiType);
                } else {
                    Log.i(TAG, "OneCmdTimerTask bleDeviceNotify: 为空不打开通知");
                }
            }
        }, 300);
    }

    //脑机响应的解析回调；
    private BleDataResponseListener.DataParseListener dataParseListener = new BleDataResponseListener.DataParseListener() {

        // Each handler here acts only for this screen and only while isJumpTrained is false. Once
        // the training screen has been opened, this screen stops reacting to parsed responses.
        @Override
        public void openAllDataOkReponse(int uiType, String reponse) {

            if (uiType == UiType.MEDTRAINLIST && !isJumpTrained) {

                Log.i(TAG, "dataparse_openAllDataOkReponse: " + uiType + "__" + reponse);
            }
        }

        @Override
        public void closeControlOkReponse(int uiType, String reponse) {

            if (uiType == UiType.MEDTRAINLIST && !isJumpTrained) {

                Log.i(TAG, "dataparse_closeControlOkReponse: " + uiType + "__" + reponse);

            }
        }

        @Override
        public void toyDisconnectOkReponse(int uiType) {

            if (uiType == UiType.MEDTRAINLIST && !isJumpTrained) {

                Log.i(TAG, "dataparse_toyDisconnectOkReponse: " + uiType);
            }
        }

        @Override
        public void toyPowerOkReponse(int uiType, int power, String ble) {
            if (uiType == UiType.MEDTRAINLIST && !isJumpTrained) {

                Log.i(TAG, "dataparse_toyPowerOffOkReponse: " + uiType + "__" + power + "__" + ble);
            }
        }

        @Override
        public void ringPowerOkReponse(int uiType, int power, String ble) {
            if (uiType == UiType.MEDTRAINLIST && !isJumpTrained) {

                Log.i(TAG, "dataparse_ringPowerOffOkReponse: " + uiType + "__" + power + "__" + ble);
            }

        }

        // The start control command was acknowledged, and from this point the device counts as
        // connected.
        @Override
        public void openControlOkReponse(int uiType, String reponse, int courseCategory) {

            if (uiType == UiType.MEDTRAINLIST && !isJumpTrained) {

                Log.i(TAG, "dataparse_openControlReponse 开启脑控命令响应：" + uiType + "__" + courseCategory
                        + "__" + reponse);

                // The connect dialog and both timers are closed before isOkDai runs, so no command
                // is resent while it decides.
                dismissConnectDialog();

                if (startSendCmdTimerTask != null) {
                    startSendCmdTimerTask.stop();
                }
                if ( overSendCmdTimerTask != null){
                    overSendCmdTimerTask.stop();
                }

                // Set before isOkDai, which opens training only while this is true.
                isConnected = true;

                // Chooses between opening training and showing the wear prompt, depending on
                // okDai.
                isOkDai();

            }

        }

        // The device reported power-off. Timers stop, the connection is marked down, and only the
        // power-off dialog stays on screen.
        @Override
        public void ringPowerOff(int uiType, String ble) {

            if (uiType == UiType.MEDTRAINLIST && !isJumpTrained) {
                Log.i(TAG, "dataparse_ringPowerOff 脑机关机响应：" + uiType + "__" + ble);
                if (startSendCmdTimerTask != null) {
                    startSendCmdTimerTask.stop();
                }
                if ( overSendCmdTimerTask != null){
                    overSendCmdTimerTask.stop();
                }
                isConnected = false;
                showPowerOffDialog();
                dismissOkDaiDialog();
                dismissConnectDialog();
            }
        }
    };

    /**
     * Sets up the screen in this order: back button, list and adapter, dialogs, Bluetooth adapter,
     * then the course request, whose result arrives later. After that come the device name, the
     * response listener, the timer tasks and the receiver.
     */
    @Override
    protected void initData() {

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // throttleClick guards the back button against rapid repeat taps.
        ToolUtil.throttleClick(dataBindingUtil.backImg, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // The adapter must exist before getCourseDetail's result calls setData on it.
        initMedList();

        initDialog();

        initBluetooth();

        getCourseDetail();

        // Read after the course request starts; the scan only needs it once a row is tapped.
        ringCode = SharedPreferencesUtil.getRingCode(MyApplication.getInstance());

        // Registered here and removed in onDestroy.
        BleDataResponseListener.addDataParseListener(dataParseListener);

        // The null checks keep a single task of each kind per instance; each reports back through
        // this screen's callbacks.
        if ( startSendCmdTimerTask == null){
            startSendCmdTimerTask = new StartSendCmdTimerTask(MyApplication.getInstance());
            startSendCmdTimerTask.setStartSendCmdListener(this);
        }

        if (overSendCmdTimerTask == null) {
            overSendCmdTimerTask = new OverSendCmdTimerTask(MyApplication.getInstance());
            overSendCmdTimerTask.setOverSendCmdListener(this);
        }
        // Unregistered in onDestroy.
        regisBroadCastRecerver();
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

    /**
     * The connect callback is set again on every resume, so BLE events are delivered here whenever
     * this screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The instance comes from getInstance with the application context.
        bleConnectTools = BleConnectTools.getInstance(MyApplication.getInstance());
        bleConnectTools.setOnConnectCallBack(this);

    }

    //注册广播接收器，用于接收蓝牙开关信息；
    private void regisBroadCastRecerver() {

        // Listens for Bluetooth switch changes, and for the wear broadcast that updates okDai.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("RING_BIGDATA_ACTION_BROCAST");

        registerReceiver(mBroadcastReceiver, filter);

    }

    /**
     * Picks the Bluetooth adapter: the static default adapter from API 21 up, and
     * BluetoothManager's adapter below that.
     */
    private void initBluetooth() {

        final BluetoothManager bluetoothManager =
                (BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } else {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        // 检查设备上是否支持蓝牙
        if (mBluetoothAdapter == null) {
            // A device without Bluetooth only gets a toast here; the row click checks for null
            // again before scanning.
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds each non-cancelable dialog once. Most OK buttons only dismiss their own dialog; the
     * fail and wear dialogs do more.
     */
    private void initDialog() {
        connectDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.connect_dialog);

        poweroffDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.poweroff_dialog);

        poweroffDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPowerOffDialog();
            }
        });


        switchDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.offbleswitch_dialog);
        switchDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSwitchDialog();
            }
        });

        failDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.connect_fail_dialog);
        failDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissConnectFailDialog();
                // After a failure the device is disconnected and the stored device cleared, so the
                // next tap scans from scratch.
                bleConnectTools.disconnectAllRing(bleConnectTools.getConnectNameAndDevice(ringCode));
                bleConnectTools.setConnectNameAndDeviceNull();
            }
        });

        okDaiDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.nodai_dialog);
        okDaiDialog.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //AI未戴好；
                dismissOkDaiDialog();
            }
        });
        // OK means the user reports the device is worn. isOkDai runs again and still checks okDai,
        // so the prompt reappears unless a broadcast has set it to 0.
        okDaiDialog.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissOkDaiDialog();
                //画面跳转；
                isOkDai();
            }
        });
    }

    /**
     * Opens training only when okDai is 0 and the device is connected. Example: a broadcast sets
     * okDai to 0, then the start control response sets isConnected and calls here.
     * MedTrainActivity then starts with the tapped row's background, music url, time and id.
     */
    private void isOkDai(){

        if (okDai == 0) {

            // isJumpTrained is set before the activity starts, which turns off this screen's
            // response handlers.
            if (isConnected) {

                //页面跳转；；
                isJumpTrained = true;

                // Extras come from the fields the last row click filled.
                Intent intent = new Intent(MedTrainListActivity.this, MedTrainActivity.class);
                intent.putExtra("background_pic", background_pic);
                intent.putExtra("music_url", music_url);
                intent.putExtra("music_time", music_time);
                intent.putExtra("section_id", section_id);

                Log.i(TAG, "getCourseDetail parma: " + background_pic + "__" + music_url + "__" + music_time);

                startActivity(intent);

            } else {
                //当前未连接；
                dismissOkDaiDialog();
            }
        } else {
            //AI未戴好；
            showOkDaiDialog();
        }
    }

    /**
     * All the show and dismiss helpers below check null and isShowing, so a second show or a
     * dismiss of a closed dialog does nothing.
     */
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

    private void showOkDaiDialog() {

        if (okDaiDialog != null && !okDaiDialog.isShowing()) {
            okDaiDialog.show();
        }
    }

    private void dismissOkDaiDialog() {

        if (okDaiDialog != null && okDaiDialog.isShowing()) {
            okDaiDialog.dismiss();
        }
    }

    private void showConnectFailDialog() {

        if (failDialog != null && !failDialog.isShowing()) {
            failDialog.show();
        }
    }

    private void dismissConnectFailDialog() {

        if (failDialog != null && failDialog.isShowing()) {
            failDialog.dismiss();
        }
    }


    private void showConnectDialog() {

        if (connectDialog != null && !connectDialog.isShowing()) {
            connectDialog.show();
        }
    }

    private void dismissConnectDialog() {

        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
        }
    }

    /**
     * The row click runs its checks in order and stops at the first that fails: Bluetooth present,
     * permissions with location and Bluetooth switched on, the saved permission flag, then
     * network.
     */
    private void initMedList() {

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        dataBindingUtil.medRecyclerview.setLayoutManager(manager);

        medRecyclerViewAdapter = new MedRecyclerViewAdapter(this);

        medRecyclerViewAdapter.setOnItemClickListener(new MedRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void toClick(int position) {

                if (mBluetoothAdapter == null) {
                    Toast.makeText(MedTrainListActivity.this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
                    return;
                }
                //跳转；
                if (!toCheckBlePeimission(0)) {

                    Log.i(TAG, "toClick: 没权限");
                    return;
                }

                // toCheckBlePeimission saves this flag as true whenever it finds the permissions,
                // so after it returns true this check normally passes.
                if (!SharedPreferencesUtil.getBleOkPermission(MyApplication.getInstance())) {

                    Log.i(TAG, "toCheckPeimission onConnect: 没蓝牙权限");
                    return;
                }

                //网络；
                boolean networkConnected = ToolUtil.isNetworkConnected(MyApplication.getInstance());

                // With no network a toast is shown and no scan starts.
                if (!networkConnected) {

                    MyToast.showModelToast(MedTrainListActivity.this, getResources().getString(R.string.train_nonetwork));

                    return;
                }

                //保存设备类型；
                SharedPreferencesUtil.saveSelectToyType(getApplicationContext(), 10);

                // The position must come from the current medLists, the same list the adapter was
                // given.
                background_pic = medLists.get(position).getBackgroundPic();
                music_url = medLists.get(position).getMusicUrl();
                music_time = medLists.get(position).getTime();
                section_id = medLists.get(position).getId();

                // Already connected: skips scanning and goes straight to isOkDai.
                if (isConnected) {

                    Log.i(TAG, "toClick: 已连接");
                    isOkDai();
                } else {
                    //连接；
                    showConnectDialog();
                    Log.i(TAG, "toClick: 去连接");
                    // Results come back through onScanning and onScanFinished, tagged with this
                    // screen's type.
                    bleConnectTools.setBleDeviceScan(UiType.MEDTRAINLIST);
                }
            }
        });

        dataBindingUtil.medRecyclerview.setAdapter(medRecyclerViewAdapter);


    }

    /**
     * Shows a rationale panel for one kind of permission and returns whether use can go ahead.
     * Type 0 is Bluetooth, 4 is camera, and any other value is file access. Each branch requests
     * under its own code, 11113, 11114 or 11112, which onPermissionsGranted and
     * onPermissionsDenied switch on.
     */
    private boolean toCheckBlePeimission(int type) {

        if (type == 0) {
            dataBindingUtil.permisstionTitle.setText("蓝牙连接设备授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现设备连接功能，需要访问蓝牙扫描、连接和定位权限，您如果拒绝开启，将无法使用上述功能");

            // Android 12 (API 31) and up check ToolUtil.BLE_PERMISSIONS; older versions check
            // BLE_PERMISSIONS1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //android 12及以上；
                if (EasyPermissions.hasPermissions(this, ToolUtil.BLE_PERMISSIONS)) {

                    Log.i(TAG, "toCheckPeimission: >=31 有权限");

                    // Holding the permissions is not enough. The result comes from checkGpsIsOpen,
                    // which is false while location or Bluetooth is off and shows the matching
                    // dialog.
                    boolean openGps = checkGpsIsOpen();

                    dataBindingUtil.permissRoot.setVisibility(View.GONE);

                    //保存权限；
                    SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(), true);
                    return openGps;


                } else {

                    Log.i(TAG, "toCheckPeimission: >=31 没有权限");

                    dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);

                    // Returns false straight away. The outcome arrives later in
                    // onPermissionsGranted or onPermissionsDenied, and the row has to be tapped
                    // again.
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.camera_and_location_rationale),
                            11113, ToolUtil.BLE_PERMISSIONS);

                    return false;
                }
            } else {
                //判断权限；
                if (EasyPermissions.hasPermissions(this, ToolUtil.BLE_PERMISSIONS1)) {

                    Log.i(TAG, "toCheckPeimission: <31 有权限");

                    boolean openGps = checkGpsIsOpen();

                    dataBindingUtil.permissRoot.setVisibility(View.GONE);
                    //保存权限；
                    SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(), true);

                    return openGps;
                } else {

                    Log.i(TAG, "toCheckPeimission: <31 没有权限");

                    dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);

                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.camera_and_location_rationale),
                            11113, ToolUtil.BLE_PERMISSIONS1);

                    return false;
                }

            }
        } else if (type == 4) {

            // Camera branch. It only saves and requests camera permission; there is no location or
            // Bluetooth check.
            dataBindingUtil.permisstionTitle.setText("相机信息授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现设备扫码添加功能，需要访问您的相机扫码权限，您如果拒绝开启，将无法使用上述功能");

            //相机
            if (EasyPermissions.hasPermissions(this, ToolUtil.CAMERA_PERMISSIONS)) {

                Log.i(TAG, "toCheckPeimission: >=31 有权限");
                dataBindingUtil.permissRoot.setVisibility(View.GONE);

                //保存权限；
                SharedPreferencesUtil.saveCameraOkPermission(MyApplication.getInstance(), true);

                return true;

            } else {

                Log.i(TAG, "toCheckPeimission: >=31 没有权限");

                dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);

                EasyPermissions.requestPermissions(this, getResources().getString(R.string.camera_rationale),
                        11114, ToolUtil.CAMERA_PERMISSIONS);
                return false;
            }

        } else {

            //file权限；
            dataBindingUtil.permisstionTitle.setText("文件读写信息授权提醒");
            // File branch, taken for every type other than 0 and 4.
            dataBindingUtil.permissionDetail.setText("为了实现下载功能，需要访问您的文件读写权限，您如果拒绝开启，将无法使用上述功能");

            if (EasyPermissions.hasPermissions(this, ToolUtil.FILE_PERMISSIONS)) {

                Log.i(TAG, "toCheckPeimission: >=31 有权限");
                dataBindingUtil.permissRoot.setVisibility(View.GONE);

                //保存权限；
                SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), true);

                return true;

            } else {

                Log.i(TAG, "toCheckPeimission: >=31 没有权限");
                dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);

                EasyPermissions.requestPermissions(this, getResources().getString(R.string.and_file_rationale),
                        11112, ToolUtil.FILE_PERMISSIONS);
                return false;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_med_list;
    }


    /**
     * Makes the status bar translucent and reads course_id, which getCourseDetail sends with the
     * request.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        QMUIStatusBarHelper.translucent(this);
        Intent intent = getIntent();
        if (intent != null) {

            course_id = intent.getIntExtra("course_id", 0);
        }
    }


    /**
     * Returns true only when location is on and Bluetooth is enabled. With location off it shows
     * the location dialog; with location on but Bluetooth off it shows the switch dialog; both
     * cases return false.
     */
    public boolean checkGpsIsOpen() {

        boolean gpsOpen = ToolUtil.isOPenGps(MyApplication.getInstance());

        if (!gpsOpen) {
            dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
            // This local gpsDialog shadows the field of the same name. It refers to the same
            // CommonDialog, because showGpsDialog stores and returns it.
            Dialog gpsDialog = showGpsDialog();

            if (gpsDialog != null && !gpsDialog.isShowing()) {
                gpsDialog.show();
                // The rationale panel is hidden again once the location dialog is up.
                dataBindingUtil.permissRoot.setVisibility(View.GONE);
            }


            return false;
        } else {

            dataBindingUtil.permissRoot.setVisibility(View.GONE);

            // Uses mBluetoothAdapter directly; the row click has already checked it for null
            // before reaching here.
            if (!mBluetoothAdapter.isEnabled()) {
                Dialog bleSwitchDialog = showBleSwitchDialog();
                if (bleSwitchDialog != null && !bleSwitchDialog.isShowing()) {
                    bleSwitchDialog.show();
                }
                return false;
            }

            return true;
        }
    }

    /**
     * Disconnects the device and clears the stored device, then unregisters the response listener
     * and the receiver, undoing what initData and onScanning set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //在这里也关闭脑机；
        bleConnectTools.disconnectAllRing(bleConnectTools.getConnectNameAndDevice(ringCode));
        bleConnectTools.setConnectNameAndDeviceNull();

        BleDataResponseListener.removeDataParseListener(dataParseListener);

        if ( mBroadcastReceiver != null){

            unregisterReceiver(mBroadcastReceiver);
        }
    }


    //广播接收器，接收蓝牙信息；
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();
            // When Bluetooth is turning off, commands stop, the connection is marked down and the
            // wear and connect dialogs close. The switch dialog appears unless training was
            // already opened. Other states are only logged.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                //监听系统蓝牙开关动作，需要把相关的状态停掉；

                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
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
                        //停掉发送命令；
                        if (startSendCmdTimerTask != null) {
                            startSendCmdTimerTask.stop();
                        }
                        if ( overSendCmdTimerTask != null){
                            overSendCmdTimerTask.stop();
                        }
                        isConnected = false;
                        if (!isJumpTrained) {
                            showSwitchDialog();
                        }
                        dismissOkDaiDialog();
                        dismissConnectDialog();
                        break;
                    default:
                        break;
                }
            } else if ("RING_BIGDATA_ACTION_BROCAST".equals(action)) {
                // A missing extra reads as 0, which isOkDai treats as worn.
                okDai = intent.getIntExtra("okDai", 0);

            }
        }
    };


    /**
     * Reuses the existing dialog, re-applying text and listener on each call. Both buttons set the
     * field to null after dismissing, so the next call builds a new dialog.
     */
    private Dialog showBleSwitchDialog() {
        if (bleSwitchCommonDialog == null) {
            bleSwitchCommonDialog = new CommonDialog(this);
        }
        bleSwitchCommonDialog.setMessage(MyApplication.getInstance().getResources().getString(R.string.ble_title))
                .setNegtive(MyApplication.getInstance().getResources().getString(R.string.text_cancel))
                .setTitle(MyApplication.getInstance().getResources().getString(R.string.notifyTitle))
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                bleSwitchCommonDialog.dismiss();
                bleSwitchCommonDialog = null;

                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Opens the system prompt to turn Bluetooth on.
                startActivityForResult(intent, 102);

            }

            @Override
            public void onNegtiveClick() {

                bleSwitchCommonDialog.dismiss();
                bleSwitchCommonDialog = null;

            }
        });


        return bleSwitchCommonDialog;

    }

    /**
     * Same lazy pattern as showBleSwitchDialog, here for the location prompt.
     */
    private Dialog showGpsDialog() {

        if (gpsDialog == null) {
            gpsDialog = new CommonDialog(this);
        }
        gpsDialog.setMessage(MyApplication.getInstance().getResources().getString(R.string.gpsNotifyMsg))
                .setNegtive(MyApplication.getInstance().getResources().getString(R.string.text_cancel))
                .setTitle(MyApplication.getInstance().getResources().getString(R.string.notifyTitle))
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                gpsDialog.dismiss();
                gpsDialog = null;

                // Opens the system location settings.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 101);

            }

            @Override
            public void onNegtiveClick() {

                gpsDialog.dismiss();
                gpsDialog = null;
            }
        });

        return gpsDialog;
    }

    /**
     * Hides the rationale panel, then reacts by request code, using the same codes as
     * toCheckBlePeimission.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        dataBindingUtil.permissRoot.setVisibility(View.GONE);

        if (requestCode == 11113) {

            // May already show the Bluetooth switch dialog. The second show below is then skipped
            // by its isShowing check, because showBleSwitchDialog returns that same instance.
            checkGpsIsOpen();
            Log.i(TAG, "toCheckPeimission 申请权限: onPermissionsGranted");
            //保存权限；
            if (!SharedPreferencesUtil.getBleOkPermission(MyApplication.getInstance())) {
                // First grant: the flag is saved and the Bluetooth switch is left to
                // checkGpsIsOpen above.
                Log.i(TAG, "toCheckPeimission 申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(), true);
            } else {
                Log.i(TAG, "toCheckPeimission 申请权限: SharedPreferencesUtil.getOkPermission");
                // The flag was already saved, so the Bluetooth switch is checked here as well.
                if (!mBluetoothAdapter.isEnabled()) {
                    Dialog bleSwitchDialog = showBleSwitchDialog();
                    if (bleSwitchDialog != null && !bleSwitchDialog.isShowing()) {
                        bleSwitchDialog.show();
                    }
                }
            }
        } else if (requestCode == 11114) {

            Log.i(TAG, "toCheckPeimission 申请权限: onPermissionsGranted");
            //保存权限；
            if (!SharedPreferencesUtil.getCameraOkPermission(MyApplication.getInstance())) {
                Log.i(TAG, "toCheckPeimission 申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveCameraOkPermission(MyApplication.getInstance(), true);
            }


        } else if (requestCode == 11112) {

            Log.i(TAG, "toCheckPeimission 申请权限: onPermissionsGranted");
            //保存权限；
            if (!SharedPreferencesUtil.getFileOkPermission(MyApplication.getInstance())) {
                Log.i(TAG, "toCheckPeimission 申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), true);
            }


        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        Log.i(TAG, "toCheckPeimission onPermissionsDenied: ");
        dataBindingUtil.permissRoot.setVisibility(View.GONE);

        if (requestCode == 11113) {
            //保存权限；
            SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(), false);


            // True when a permission was denied with "don't ask again". A new request would then
            // show no prompt, so the app settings screen is offered instead.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

                new AppSettingsDialog.Builder(this)
                        .setTitle("权限提示")
                        .setRationale("请先确定打开蓝牙、定位等权限后再使用")
                        .build()
                        .show();
            }
        } else if (requestCode == 11114) {
            //保存权限；
            SharedPreferencesUtil.saveCameraOkPermission(MyApplication.getInstance(), false);

            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

                new AppSettingsDialog.Builder(this)
                        .setTitle("权限提示")
                        .setRationale("请先确定相机权限后再使用")
                        .build()
                        .show();
            }
        } else if (requestCode == 11112) {
            //保存权限；
            SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), false);

            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

                new AppSettingsDialog.Builder(this)
                        .setTitle("权限提示")
                        .setRationale("请先确定打开文件读写权限后再使用")
                        .build()
                        .show();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (String permission : permissions) {
            Log.i(TAG, "onRequestPermissionsResult: ");
        }
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this screen.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
