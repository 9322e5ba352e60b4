/*
 * Drives a settings screen: it fetches ring firmware and app update information, runs the
 * permission, location and Bluetooth checks an app download needs, and handles account actions
 * such as log out, account deletion, cache clearing and opening other screens. Both network
 * requests start from initData and report back on the main thread, where they set the flags and
 * fields that the click handlers later read. When an update is offered, firmware is downloaded on
 * a background executor, and a Handler message then stores the firmware details and shows a
 * marker. Permission requests go through EasyPermissions, whose callbacks hide the explanation
 * banner and record the outcome in SharedPreferences.
 */
package com.sellelia.eldly.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.king.app.dialog.AppDialog;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.http.OkHttpManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.UpdateBean;
import com.sellelia.eldly.bean.UpgradeInfoBean;
import com.sellelia.eldly.ble.FireRingOperator;
import com.sellelia.eldly.databinding.SetActivityBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.AppExecutors;
import com.sellelia.eldly.tools.CommonDialog;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.view.OutLoginlListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

/**
 * The activity also acts as the EasyPermissions callback target, so onRequestPermissionsResult
 * must keep forwarding results for onPermissionsGranted and onPermissionsDenied to run.
 */
public class SetActivity extends BaseActivity<SetActivityBinding> implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "SetActivity";
    /**
     * Set true only when the firmware response reports is_upgrade equal to 1; the firmware click
     * handler reads it together with upgradeInfoDTO.
     */
    private boolean isFireWareUpgrade = false;
    /**
     * Starts true and becomes false only after a firmware response whose status is not 1. A tap
     * before any response arrives therefore skips the "add device" message.
     */
    private boolean haveRing = true;
    /**
     * Set by the firmware request's onError and never cleared, so the firmware click shows the
     * network message for the rest of this screen's life.
     */
    private boolean fireWareInfoError = false;
    /**
     * Upgrade flag from the app update response; 1 shows the red marker and makes the update row
     * open the update dialog.
     */
    private int upgrade = 0;
    /**
     * Set when the app update request fails; the update row checks it only after finding that
     * upgrade is not 1.
     */
    private boolean appUpdateError = false;
    /**
     * Update mode from the server; 1 hides the cancel button in the update dialog, and any other
     * value keeps it.
     */
    private int status = 0;
    private String size;
    private String remarks;
    private String version;
    /**
     * Starts as an empty string, so the dialog's OK button returns early until a successful
     * response supplies a download link.
     */
    private String link="";
    private OutLoginlListener outLoginlListener;
    private BluetoothAdapter mBluetoothAdapter;
    private CommonDialog gpsDialog,bleSwitchDialog;
    private AppUpdater mAppUpdater;
    /**
     * Firmware details, set only when the download thread posts message 900. The firmware row will
     * not open the details screen while this is null.
     */
    private UpgradeInfoBean.DataDTO upgradeInfoDTO;

    @Override
    protected int getLayoutId() {
        // Layout that the base class binds to dataBindingUtil.
        return R.layout.set_activity;
    }


    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * thread's looper. This lets the background download thread touch views by posting a message
     * here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 900 is the code that firmUpgradeStatus's background runnable sends after
            // downloadFileAndWriteFile returns. Other codes are ignored.
            if (msg.what == 900) {
                Log.i(TAG, "固件 getRingUpgradeInfo handleMessage: 来了");
                // The firmware marker appears only after the download call has finished, not as
                // soon as the server reports an upgrade.
                dataBindingUtil.firewareCicre.setVisibility(View.VISIBLE);
                // The message object carries the DataDTO that firmUpgradeStatus received; storing
                // it here is what later lets the firmware row open the details screen.
                upgradeInfoDTO = (UpgradeInfoBean.DataDTO) msg.obj;
            }
        }
    };

    private void initBluetooth() {
        // 初始化 Bluetooth adapter, 通过蓝牙管理器得到一个参考蓝牙适配器(API必须在以上android4.3或以上和版本)
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // On API 21 and higher the adapter comes from BluetoothAdapter.getDefaultAdapter(); on
        // older versions it comes from the system BluetoothManager.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }else{
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }

        // 检查设备上是否支持蓝牙
        if (mBluetoothAdapter == null) {
            // A toast is the only response to a null adapter; mBluetoothAdapter stays null.
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The explanation banner that toCheckBlePeimission showed while the system request was
        // open is hidden once the result arrives, for any request code.
        dataBindingUtil.permissRoot.setVisibility(View.GONE);
        // 11113 is the request code that toCheckBlePeimission uses for the Bluetooth and location
        // group.
        if (requestCode == 11113){
            // Checks location first. If location is on, this call may already show the Bluetooth
            // dialog.
            checkGpsIsOpen();
            Log.i(TAG, "toCheckPeimission 申请权限: onPermissionsGranted");
            // The first grant only records the flag. The Bluetooth check in the else branch runs
            // only when the flag was already true.
            if (!SharedPreferencesUtil.getBleOkPermission(MyApplication.getInstance())){
                Log.i(TAG, "toCheckPeimission 申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(), true);
            }else {
                Log.i(TAG, "toCheckPeimission 申请权限: SharedPreferencesUtil.getOkPermission");
                if (!mBluetoothAdapter.isEnabled()){
                    Dialog dialog = showBleSwitchDialog();
                    // showBleSwitchDialog returns the cached instance, so when checkGpsIsOpen has
                    // just shown it, the isShowing test stops a second show.
                    if (dialog!=null&&!dialog.isShowing()){
                        dialog.show();
                    }
                }
            }
        }else if (requestCode == 11114){
            Log.i(TAG, "toCheckPeimission 申请权限: onPermissionsGranted");
            if (!SharedPreferencesUtil.getCameraOkPermission(MyApplication.getInstance())){
                Log.i(TAG, "toCheckPeimission 申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveCameraOkPermission(MyApplication.getInstance(), true);
            }
        }else if (requestCode == 11112){
            Log.i(TAG, "toCheckPeimission 申请权限: onPermissionsGranted");
            if (!SharedPreferencesUtil.getFileOkPermission(MyApplication.getInstance())){
                Log.i(TAG, "toCheckPeimission 申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), true);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i(TAG, "toCheckPeimission onPermissionsDenied: ");
        // The banner is hidden on denial as well, so it never stays on screen after the system
        // dialog closes.
        dataBindingUtil.permissRoot.setVisibility(View.GONE);
        if (requestCode == 11113){//蓝牙 定位
            // The stored flag is set to false, which makes the update dialog's OK button return
            // early until a later grant sets it true again.
            SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(), false);
            //这个方法主要是用来判断是不是一定要让用户在设置中对希望申请的某些敏感权限和申请理由做出一定的提示
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限提示")//给提示操作框标题名称
                        .setRationale("请先确定打开蓝牙、定位等权限后再使用")//同EasyPermissions.request RequestPermission第五个参数一样，给提示信息内容
                        .build()
                        .show();
            }
        }else if (requestCode == 11114){//相机
            SharedPreferencesUtil.saveCameraOkPermission(MyApplication.getInstance(), false);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限提示")//给提示操作框标题名称
                        .setRationale("请先确定相机权限后再使用")//同EasyPermissions.request RequestPermission第五个参数一样，给提示信息内容
                        .build()
                        .show();
            }
        }else if (requestCode == 11112){//文件读写
            SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), false);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限提示")//给提示操作框标题名称
                        .setRationale("请先确定打开文件读写权限后再使用")//同EasyPermissions.request RequestPermission第五个参数一样，给提示信息内容
                        .build()
                        .show();
            }
        }
    }
    /**
     * 实现EasyPermissions 新添方法 第二步
     * */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The framework callback is forwarded to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied with the same request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Writes one log line for each permission; only the loop count depends on the permissions
        // array.
        for (String permission : permissions) {
            Log.i(TAG, "onRequestPermissionsResult: ");
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);

    }

    /**
     * 获取固件版本号 写道子线程
     */
    private void getRingUpgradeInfo() {
        //创建一个接口
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        // The saved login token is the only request argument. After log out it is an empty string,
        // and the server decides the result.
        String token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        Log.i(TAG, "getRingUpgradeInfo");
        //发送网络请求
        retrofitService.getFireWareInfo(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "getRingUpgradeInfo onSubscribe: "+d.toString());
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        try {
                            // The Gson JsonObject is converted to org.json to read status. A
                            // missing status or msg throws JSONException, which is only printed,
                            // so haveRing keeps its value and no flag changes.
                            JSONObject _jsonObj = new JSONObject(value.toString());
                            Log.i(TAG, "getRingUpgradeInfo: "+_jsonObj.toString());
                            //检查是否关联成功
                            int status=_jsonObj.getInt("status");
                            // The value is not used, but getString still throws when msg is
                            // missing, so a response without msg is treated as a parse failure.
                            _jsonObj.getString("msg");
                            if(status==1){
                                com.google.gson.Gson json=new com.google.gson.Gson();
                                UpgradeInfoBean upgradeInfoBean=json.fromJson(value.toString(),UpgradeInfoBean.class);
                                // The parsed data is also stored in a static field of
                                // FireRingOperator, where other code can reach it beyond this
                                // activity.
                                FireRingOperator.upgradeInfoDTO=upgradeInfoBean.getData();
                                //控制页面
                                firmUpgradeStatus(FireRingOperator.upgradeInfoDTO);
                                haveRing=true;
                            }
                            else{
                                // Any status other than 1 means no ring is linked; the firmware
                                // row then shows the "add device" message before checking anything
                                // else.
                                haveRing=false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getRingUpgradeInfo onError: ", e);
                        fireWareInfoError = true;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler!=null){
            // Passing null removes every message and callback queued on this handler when the
            // activity is destroyed, including a pending 900 message.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void firmUpgradeStatus(UpgradeInfoBean.DataDTO upgradeInfoDTO) {
        Log.i(TAG, "getRingUpgradeInfo: ");
        // Only is_upgrade equal to 1 starts a download. Any other value clears isFireWareUpgrade,
        // so the firmware row reports the latest version.
        if (upgradeInfoDTO.getIs_upgrade()==1){
            //有升级内容
            isFireWareUpgrade=true;
            // 固件、手环升级包下载+写入硬件
            Log.i(TAG, "固件 getRingUpgradeInfo handleMessage: 准备");
            // The download and write run on the network executor, off the main thread. The message
            // is sent only after downloadFileAndWriteFile returns.
            AppExecutors.networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    FireRingOperator.downloadFileAndWriteFile(SetActivity.this, upgradeInfoDTO.getUrl());
                    // Message.obtain reuses a pooled message. The DataDTO travels as msg.obj and
                    // the handler's 900 branch reads it.
                    Message msg = Message.obtain();
                    msg.what = 900;
                    msg.obj = upgradeInfoDTO;
                    handler.sendMessage(msg);
                }
            });
        }else{
            //无升级内容
            isFireWareUpgrade=false;
        }
    }
    /**
     * 获取app更新是否需要升级升级信息
     */
    private void getAppUpdateHttp() {
        //创建一个接口
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        String token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        // The installed version name goes with the token and the constant 1, so the server can
        // compare it and report whether to upgrade.
        String appVersion= ToolUtil.getAppVersionName(MyApplication.getInstance());
        //发送网络请求
        retrofitService.getAppUpdate(token,1,appVersion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "getAppUpdateHttp onSubscribe: "+d.toString());
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        Log.i(TAG, "getAppUpdateHttp : "+value.toString());
                        try {
                            JSONObject _jsonObj = new JSONObject(value.toString());
                            //检查是否关联成功
                            int resultStatus=_jsonObj.getInt("status");
                            _jsonObj.getString("msg");
                            if(resultStatus==1){
                                Gson json=new Gson();
                                UpdateBean updateBean=json.fromJson(value.toString(), UpdateBean.class);
                                upgrade = updateBean.getData().getUpgrade();
                                status = updateBean.getData().getStatus();
                                size = updateBean.getData().getSize();
                                remarks = updateBean.getData().getRemarks();
                                version = updateBean.getData().getVersion();
                                link = updateBean.getData().getLink();
                                // The observer already runs on the main thread; the marker is
                                // updated inside runOnUiThread all the same.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: upgrade 1 shows viewCicre; 0 or any other value
                                        // hides it.
                                        if (upgrade == 1) {
                                            dataBindingUtil.viewCicre.setVisibility(View.VISIBLE);
                                        } else {
                                            dataBindingUtil.viewCicre.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getAppUpdateHttp onError: ", e);
                        appUpdateError = true;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 升级弹框
     */
    private void updateAppDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        TextView versionText = view.findViewById(R.id.version);
        // Example: version "1.2.0" is shown as "(V1.2.0)". If the dialog opens before a response,
        // version is null and the text reads "(Vnull)".
        versionText.setText("(V"+version+")");
        TextView remarksText = view.findViewById(R.id.tvContent);
        remarksText.setText(remarks);
        TextView cancelButton = view.findViewById(R.id.cancelButton);
        TextView okButton = view.findViewById(R.id.okButton);
        // With status 1 the cancel button is hidden, so the OK button is the only way to close the
        // dialog from its own views.
        if (status == 1) {//强制 没有取消按钮
            cancelButton.setVisibility(View.GONE);
        } else { //有取消按钮
            cancelButton.setVisibility(View.VISIBLE);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppDialog.INSTANCE.dismissDialog();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null link stops here, before any permission request.
                if (TextUtils.isEmpty(link)){
                    return;
                }
                // Argument 2 falls into toCheckBlePeimission's file read/write branch. Without the
                // permission it starts request 11112 and returns false, so the user has to tap OK
                // again after granting.
                if (!toCheckBlePeimission(2)){
                    //文件读写权限
                    return;
                }
                // The saved file permission flag is checked as well, so the download starts only
                // after a grant has been recorded as true.
                if (!SharedPreferencesUtil.getFileOkPermission(MyApplication.getInstance())){
                    return;
                }
                // The updater downloads from link under a fixed file name; the version code passed
                // is always 1.
                mAppUpdater = new AppUpdater.Builder()
                        .setUrl(link)
                        .setVersionCode(1)
                        .setFilename("chaonaodian_update.apk")
                        .setVibrate(true)
                        .build(SetActivity.this);
                mAppUpdater.setHttpManager(OkHttpManager.getInstance()).start();
                // The dialog closes as soon as the download has been started.
                AppDialog.INSTANCE.dismissDialog();
            }
        });
        AppDialog.INSTANCE.showDialog(SetActivity.this, view, false);
    }

    /**
     * Status 0 covers Bluetooth with location, 4 covers the camera, and any other value covers
     * file read/write. It returns true only when the group is granted; for status 0 the location
     * and Bluetooth switches must also be on.
     */
    private boolean toCheckBlePeimission(int status){//0 蓝牙 4 相机 其他文件读写
        if (status==0){
            // Fills the banner text first, so the banner shown while the request is pending
            // explains this permission group.
            dataBindingUtil.permisstionTitle.setText("蓝牙连接设备授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现设备连接功能，需要访问蓝牙扫描、连接和定位权限，您如果拒绝开启，将无法使用上述功能");
            // On Android 12 (API 31) and later the check uses BLE_PERMISSIONS; earlier versions
            // use BLE_PERMISSIONS1. Both branches use request code 11113.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (EasyPermissions.hasPermissions(SetActivity.this, ToolUtil.BLE_PERMISSIONS)) {
                    Log.i(TAG, "toCheckPeimission: >=31 有权限");
                    boolean gpsIsok=checkGpsIsOpen();
                    dataBindingUtil.permissRoot.setVisibility(View.GONE);
                    SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(), true);
                    // With permissions granted, the result comes from checkGpsIsOpen. It can still
                    // be false because location or Bluetooth is switched off.
                    return gpsIsok;
                } else {
                    Log.i(TAG, "toCheckPeimission: >=31 没有权限");
                    dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                    EasyPermissions.requestPermissions(SetActivity.this, getResources().getString(R.string.camera_and_location_rationale),
                            11113, ToolUtil.BLE_PERMISSIONS);
                    // False means the request is still open. The outcome arrives later in
                    // onPermissionsGranted or onPermissionsDenied, which also hide the banner.
                    return false;
                }
            }else{
                if (EasyPermissions.hasPermissions(SetActivity.this, ToolUtil.BLE_PERMISSIONS1)) {
                    Log.i(TAG, "toCheckPeimission: <31 有权限");
                    boolean gpsIsok=checkGpsIsOpen();
                    dataBindingUtil.permissRoot.setVisibility(View.GONE);
                    SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(), true);
                    return gpsIsok;
                } else {
                    Log.i(TAG, "toCheckPeimission: <31 没有权限");
                    dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                    EasyPermissions.requestPermissions(SetActivity.this, getResources().getString(R.string.camera_and_location_rationale),
                            11113, ToolUtil.BLE_PERMISSIONS1);
                    return false;
                }
            }
        } else if (status == 4){
            dataBindingUtil.permisstionTitle.setText("相机信息授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现设备扫码添加功能，需要访问您的相机扫码权限，您如果拒绝开启，将无法使用上述功能");
            // The camera branch does not depend on the API level; its request uses code 11114 and
            // camera_rationale.
            if (EasyPermissions.hasPermissions(SetActivity.this, ToolUtil.CAMERA_PERMISSIONS)) {
                Log.i(TAG, "toCheckPeimission: >=31 有权限");
                dataBindingUtil.permissRoot.setVisibility(View.GONE);
                SharedPreferencesUtil.saveCameraOkPermission(MyApplication.getInstance(), true);
                return true;
            } else {
                Log.i(TAG, "toCheckPeimission: >=31 没有权限");
                dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                EasyPermissions.requestPermissions(SetActivity.this, getResources().getString(R.string.camera_rationale),
                        11114, ToolUtil.CAMERA_PERMISSIONS);
                return false;
            }
        }else{
            dataBindingUtil.permisstionTitle.setText("文件读写信息授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现下载功能，需要访问您的文件读写权限，您如果拒绝开启，将无法使用上述功能");
            // The file branch uses code 11112 and and_file_rationale, matching the codes handled
            // in both permission callbacks.
            if (EasyPermissions.hasPermissions(SetActivity.this, ToolUtil.FILE_PERMISSIONS)) {
                Log.i(TAG, "toCheckPeimission: >=31 有权限");
                dataBindingUtil.permissRoot.setVisibility(View.GONE);
                SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), true);
                return true;
            } else {
                Log.i(TAG, "toCheckPeimission: >=31 没有权限");
                dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                EasyPermissions.requestPermissions(SetActivity.this, getResources().getString(R.string.and_file_rationale),
                        11112, ToolUtil.FILE_PERMISSIONS);
                return false;
            }
        }
    }

    private Dialog showGpsDialog() {
        // The dialog is created lazily and set up again on every call. Both buttons null the
        // field, so the next call builds a new dialog.
        if (gpsDialog==null){
            gpsDialog = new CommonDialog(SetActivity.this);
        }
        gpsDialog.setMessage(MyApplication.getInstance().getResources().getString(R.string.gpsNotifyMsg))
                .setNegtive(MyApplication.getInstance().getResources().getString(R.string.text_cancel))
                .setTitle(MyApplication.getInstance().getResources().getString(R.string.notifyTitle))
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        gpsDialog.dismiss();
                        gpsDialog = null;
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Opens the system location settings with request code 101.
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

    public boolean checkGpsIsOpen(){
        // Location is checked before Bluetooth. While location is off the method returns false
        // without looking at the Bluetooth adapter, so a second call is needed to reach the
        // Bluetooth prompt.
        if (!ToolUtil.isOPenGps(MyApplication.getInstance())){//没有打开gps
            // The banner appears while the location dialog is built and is hidden again once the
            // dialog is shown.
            dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
            Dialog dialog = showGpsDialog();
            if (dialog!=null&&!dialog.isShowing()){
                dialog.show();
                dataBindingUtil.permissRoot.setVisibility(View.GONE);
            }
            return false;
        }else{//已经打开GPs
            dataBindingUtil.permissRoot.setVisibility(View.GONE);
            // This relies on initData having run initBluetooth first, so mBluetoothAdapter has
            // already been assigned.
            if (!mBluetoothAdapter.isEnabled()){
                Dialog dialog = showBleSwitchDialog();
                if (dialog!=null&&!dialog.isShowing()){
                    dialog.show();
                }
                return false;
            }else {
                // True only when location is on and the Bluetooth adapter is enabled.
                return true;
            }
        }
    }

    /**
     * Works the same way as showGpsDialog: one cached dialog, set up again on each call, with the
     * field nulled when either button closes it.
     */
    private Dialog showBleSwitchDialog() {
        if (bleSwitchDialog==null){
            bleSwitchDialog = new CommonDialog(SetActivity.this);
        }
        bleSwitchDialog.setMessage(MyApplication.getInstance().getResources().getString(R.string.ble_title))
                .setNegtive(MyApplication.getInstance().getResources().getString(R.string.text_cancel))
                .setTitle(MyApplication.getInstance().getResources().getString(R.string.notifyTitle))
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        bleSwitchDialog.dismiss();
                        bleSwitchDialog = null;
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // Asks the system to enable Bluetooth with request code 102.
                        startActivityForResult(intent, 102);
                    }

                    @Override
                    public void onNegtiveClick() {
                        bleSwitchDialog.dismiss();
                        bleSwitchDialog = null;
                    }
                });
        return bleSwitchDialog;
    }

    @Override
    protected void initData() {
        // initData sets light status bar mode; initView makes the status bar translucent.
        QMUIStatusBarHelper.setStatusBarLightMode(this); //设置状态栏文字颜色及svg为黑色，icon根据需求替换为深色系

        //掉线监听
        outLoginlListener = new OutLoginlListener(getApplicationContext());

        //获取手环固件升级信息
        getRingUpgradeInfo();
        //获取app更新升级信息
        getAppUpdateHttp();

        // The adapter is set synchronously here, before any click handler or permission callback
        // can reach checkGpsIsOpen.
        initBluetooth();

        ToolUtil.throttleClick(dataBindingUtil.deleteuserRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Account deletion uses its own dialog layout, but its confirm button runs the
                // same local logout steps as the log out button below.
                Dialog dialog = MyDialog.noCancelDialogNoFullScreen(SetActivity.this, R.layout.dialog_canceluser);
                TextView cancelButton = dialog.findViewById(R.id.cancelButton);
                TextView okButton = dialog.findViewById(R.id.okButton);
                dialog.show();
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The first-login flag is set to true and the phone and token are cleared
                        // to empty strings before the logout listener is told and the login screen
                        // opens.
                        SharedPreferencesUtil.saveFirstLoginBool(getApplicationContext(), true);
                        SharedPreferencesUtil.savePhone(getApplicationContext(), "");
                        SharedPreferencesUtil.saveLoginToken(getApplicationContext(), "");
                        outLoginlListener.toOutlogin(true);
                        //跳到登陆界面
                        Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // finish() takes this screen off the back stack, so the Back button from
                        // the login screen does not return here.
                        finish();
                    }
                });
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.updateRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The order matters: a pending upgrade wins; a failed request is reported only
                // when no upgrade is known; otherwise the app is reported as current.
                if (upgrade == 1) {
                    updateAppDialog();
                } else if (appUpdateError) {
                    MyToast.showModelToast1(SetActivity.this, "获取版本信息失败，请检查网络");
                } else {
                    MyToast.showModelToast1(SetActivity.this, "当前已是最新版本");
                }
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.firmwareRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Checked in order: no linked ring, a firmware request error, then whether the
                // downloaded details exist. All three are needed before the details screen opens.
                if (!haveRing){
                    MyToast.showModelToast(SetActivity.this, "请添加脑机");
                }else if (fireWareInfoError){
                    MyToast.showModelToast(SetActivity.this, "获取固件信息失败，请检查网络");
                }else{
                    // Details open only when the server reported an upgrade, the background
                    // download has delivered message 900, and the content text is not empty.
                    // Otherwise the firmware is reported as current.
                    if (isFireWareUpgrade&&upgradeInfoDTO!=null&&!TextUtils.isEmpty(upgradeInfoDTO.getContent())){
                        Intent intent = new Intent(SetActivity.this, FirewareReadyActivity.class);
                        intent.putExtra("content", upgradeInfoDTO.getContent());
                        startActivity(intent);
                    }else{
                        MyToast.showModelToast(SetActivity.this ,"当前固件版本已为最新");
                    }
                }
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.backImg, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.cleancacheRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Shows the in-progress message at once and the success message 2000 ms later; no
                // other step happens between them.
                MyDialog.showClearCacheToast(SetActivity.this, getResources().getString(R.string.clear_cacheing), true);
                dataBindingUtil.cleancacheRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // postDelayed on a view already runs on the main thread; the inner
                        // runOnUiThread only wraps the second message.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyDialog.showClearCacheToast(SetActivity.this, getResources().getString(R.string.clear_cache_success), false);         }
                        });
                    }
                }, 2000);
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.icpRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The ICP screen opens only when ToolUtil reports a network connection; otherwise
                // a toast asks the user to check the network.
                if (!ToolUtil.isNetworkConnected(getApplicationContext())){
                    MyToast.showModelToast(SetActivity.this, "请检查网络");
                }else{
                    Intent intent = new Intent(SetActivity.this, IcpActivity.class);
                    startActivity(intent);
                }
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.outLogin, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Dialog dialog = MyDialog.noCancelDialogNoFullScreen(SetActivity.this, R.layout.dialog_outlogin);
                TextView cancelButton = dialog.findViewById(R.id.cancelButton);
                TextView okButton = dialog.findViewById(R.id.okButton);
                dialog.show();
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Same local logout as account deletion: the first-login flag is set,
                        // phone and token are cleared, then the login screen is opened and this
                        // activity is finished.
                        SharedPreferencesUtil.saveFirstLoginBool(getApplicationContext(), true);
                        SharedPreferencesUtil.savePhone(getApplicationContext(), "");
                        SharedPreferencesUtil.saveLoginToken(getApplicationContext(), "");
                        outLoginlListener.toOutlogin(true);
                        //跳到登陆界面
                        Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
        // The label is built from ToolUtil.getVersionCode, while getAppUpdateHttp sends
        // ToolUtil.getAppVersionName to the server.
        dataBindingUtil.versionText.setText("V "+ToolUtil.getVersionCode(SetActivity.this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs before initData, which later sets light status bar mode on top of the translucent
        // bar.
        QMUIStatusBarHelper.translucent(this);
    }
}
