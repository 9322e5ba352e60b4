/*
 * Shows the notes and version of a firmware update and, on request, writes the downloaded package
 * to the bound ring. A press of the upgrade button first checks the Bluetooth permissions, asking
 * for them through EasyPermissions if needed. startUpgrade then makes sure the ring is connected,
 * scanning for it through the shared BleConnectTools if it is not, and reads the whole package
 * into memory. writePacket sends it in 20-byte pieces, each from the previous write's success
 * callback. finishUpgrade shows the result, reports it to FirewareSuccessListener and, on success,
 * sends the new version to the server.
 */
package com.sellelia.eldly.activity;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.ble.BleConnectTools;
import com.sellelia.eldly.ble.FireRingOperator;
import com.sellelia.eldly.databinding.FirmwareReadyActivityBinding;
import com.sellelia.eldly.listeners.FirewareSuccessListener;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rx.functions.Action1;

/**
 * Shows the firmware notes and version; the upgrade button writes the package FireRingOperator
 * downloaded to the bound ring (found and connected first if need be) in 20-byte packets, one
 * after another, and reports the result through FirewareSuccessListener.
 */
public class FirewareReadyActivity extends BaseActivity<FirmwareReadyActivityBinding>
        implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "FirewareReadyActivity";
    /**
     * Bytes per Bluetooth write; writePacket splits the package into pieces of this size.
     */
    private static final int PACKET_SIZE = 20;
    /**
     * Request code passed to EasyPermissions for the Bluetooth permission request.
     */
    private static final int REQUEST_BLE = 11113;
    /**
     * Update notes from the launching intent, shown under the version line.
     */
    private String content = "";
    /**
     * Set true only once the ring is connected and the package is read, and cleared in
     * finishUpgrade; while it is true the upgrade button does nothing.
     */
    private boolean upgrading = false;
    /**
     * The ring being written to, looked up again on every startUpgrade.
     */
    private BleDevice ringDevice;
    /**
     * The whole package, read once per upgrade and sliced by writePacket.
     */
    private byte[] firmware;

    @Override
    protected int getLayoutId() {
        return R.layout.firmware_ready_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        Intent intent = getIntent();
        if (intent != null) {
            content = intent.getStringExtra("content");
        }
        // With no update info loaded, the version shows as an empty string.
        String version = FireRingOperator.upgradeInfoDTO == null ? "" : FireRingOperator.upgradeInfoDTO.getVersion();
        dataBindingUtil.content.setText("新版本：" + version + "\n\n" + content);
    }

    @Override
    protected void initData() {
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finish();
            }
        });
        ToolUtil.throttleClick(dataBindingUtil.toUpgrade, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Ignores presses while packets are being written.
                if (upgrading) {
                    return;
                }
                if (EasyPermissions.hasPermissions(FirewareReadyActivity.this, blePermissions())) {
                    startUpgrade();
                } else {
                    // Explains the request on the screen's own panel while the system dialog is
                    // up; both permission callbacks hide it again.
                    dataBindingUtil.permisstionTitle.setText("蓝牙连接设备授权提醒");
                    dataBindingUtil.permissionDetail.setText("为了实现固件升级功能，需要访问蓝牙连接权限，您如果拒绝开启，将无法升级");
                    dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                    EasyPermissions.requestPermissions(FirewareReadyActivity.this,
                            getResources().getString(R.string.camera_and_location_rationale), REQUEST_BLE, blePermissions());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The connect callback is cleared on the shared instance once this screen is finishing,
        // so the destroyed screen is no longer called.
        if (isFinishing()) {
            BleConnectTools.getInstance(MyApplication.getInstance()).setOnConnectCallBack(null);
        }
    }

    private String[] blePermissions() {
        // Android 12 (API 31) and later use ToolUtil.BLE_PERMISSIONS; older systems use
        // BLE_PERMISSIONS1.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? ToolUtil.BLE_PERMISSIONS : ToolUtil.BLE_PERMISSIONS1;
    }

    /**
     * The package is the file FireRingOperator saved for upgradeInfoDTO's url; the ring is the
     * device stored under the bound ring code.
     */
    private void startUpgrade() {
        ringDevice = BleConnectTools.getInstance(MyApplication.getInstance())
                .getConnectNameAndDevice(SharedPreferencesUtil.getRingCode(MyApplication.getInstance()));
        // An unconnected ring goes through connectRing, whose success callback runs this method
        // again, so these checks repeat before any write.
        if (ringDevice == null || !BleManager.getInstance().isConnected(ringDevice)) {
            connectRing();
            return;
        }
        firmware = readFirmware();
        // A missing, empty or unreadable package stops here, before upgrading is set, so the
        // button can be pressed again.
        if (firmware == null || firmware.length == 0) {
            MyToast.showModelToast(this, "升级包未下载，请稍后重试");
            return;
        }
        upgrading = true;
        dataBindingUtil.progress.setText("升级中 0%");
        // Starts the write chain at packet 0; the next packet goes out only from the success
        // callback.
        writePacket(0);
    }

    /** Scans for the bound ring by its code, connects it and then starts the upgrade. */
    private void connectRing() {
        final String code = SharedPreferencesUtil.getRingCode(MyApplication.getInstance());
        final BleConnectTools tools = BleConnectTools.getInstance(MyApplication.getInstance());
        // The progress line doubles as the status line while connecting.
        dataBindingUtil.progress.setText("正在连接脑机");
        // Replaces the shared connect callback, so only this screen hears these events until
        // onPause clears it.
        tools.setOnConnectCallBack(new BleConnectTools.BleConnectCallBack() {
            @Override
            public void onScanning(BleDevice bleDevice, int type) {
                // Only a device whose advertised name equals the stored ring code is taken;
                // scanning stops, and connecting starts, at the first match.
                if (code.equals(bleDevice.getName())) {
                    // Stored before connecting, so the lookup in startUpgrade finds this device
                    // after onConnectSuccess.
                    tools.setConnectNameAndDevice(code, bleDevice);
                    BleManager.getInstance().cancelScan();
                    tools.setBleDeviceConnect(bleDevice, type);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList, int type) {
                // A scan that ended without storing a device under the code means the ring was not
                // found.
                if (tools.getConnectNameAndDevice(code) == null) {
                    dataBindingUtil.progress.setText("");
                    MyToast.showModelToast(FirewareReadyActivity.this, "未找到脑机，请打开脑机后重试");
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, int type, BluetoothGatt gatt, int status) {
                startUpgrade();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, int type, BleException exception) {
                dataBindingUtil.progress.setText("");
                MyToast.showModelToast(FirewareReadyActivity.this, "连接脑机失败，请重试");
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, int type, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }

            @Override
            public void onLeScan(BleDevice bleDevice, int type) {
            }

            @Override
            public void onNotifySuccess(BleDevice ring_Device, int type) {
            }

            @Override
            public void onCharacteristicChanged(BleDevice ring_Device, byte[] result, int type) {
            }
        });
        // Starts the scan that feeds onScanning and onScanFinished above.
        tools.setBleDeviceScan(0);
    }

    /**
     * Returns null when there is no update info or url, when the file is missing, or when reading
     * fails.
     */
    private byte[] readFirmware() {
        if (FireRingOperator.upgradeInfoDTO == null || FireRingOperator.upgradeInfoDTO.getUrl() == null) {
            return null;
        }
        File file = FireRingOperator.firmwareFile(this, FireRingOperator.upgradeInfoDTO.getUrl());
        if (!file.isFile()) {
            return null;
        }
        // The buffer is sized to the file's length, and readFully fills it completely or throws an
        // IOException, so a short read never yields a partial package.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            Log.i(TAG, "readFirmware: " + e);
            return null;
        }
    }

    /** Each packet is written after the previous one is confirmed. */
    private void writePacket(final int index) {
        // Ceiling division. For a 45-byte package, total = (45 + 19) / 20 = 3, and the packets
        // cover bytes 0–19, 20–39 and 40–44.
        final int total = (firmware.length + PACKET_SIZE - 1) / PACKET_SIZE;
        // The last packet is shorter when the length is not a multiple of 20; Math.min keeps the
        // end inside the array.
        byte[] packet = Arrays.copyOfRange(firmware, index * PACKET_SIZE, Math.min(firmware.length, (index + 1) * PACKET_SIZE));
        BleManager.getInstance().write(ringDevice, BleConnectTools.ServiceUUID, BleConnectTools.WriteUUID, packet,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int all, byte[] justWrite) {
                        int done = index + 1;
                        // Integer percent of packets done. After the first of 3 packets it shows 1
                        // * 100 / 3 = 33%, and after the last it shows 100%.
                        dataBindingUtil.progress.setText("升级中 " + done * 100 / total + "%");
                        if (done < total) {
                            // Each packet goes out only after the previous write succeeds, so
                            // writes never overlap.
                            writePacket(done);
                        } else {
                            finishUpgrade(true);
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.i(TAG, "onWriteFailure: " + exception);
                        // One failed write ends the upgrade; no packet is retried.
                        finishUpgrade(false);
                    }
                });
    }

    private void finishUpgrade(boolean success) {
        // Clears the busy flag first, so the button works again whatever the result.
        upgrading = false;
        dataBindingUtil.progress.setText(success ? "升级成功" : "升级失败，请重试");
        new FirewareSuccessListener(this).success(success);
        if (success) {
            // Tells the server the ring's new firmware version.
            RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class)
                    .firwUpgrade(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()),
                            SharedPreferencesUtil.getRingCode(MyApplication.getInstance()),
                            FireRingOperator.upgradeInfoDTO.getVersion())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(json -> Log.i(TAG, "firwUpgrade: " + json), e -> Log.i(TAG, "firwUpgrade: " + e));
        }
    }

    /**
     * Reached through onRequestPermissionsResult below, once EasyPermissions has sorted the
     * results.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        dataBindingUtil.permissRoot.setVisibility(View.GONE);
        // A partial grant also lands here; onPermissionsDenied reports the rest.
        if (EasyPermissions.hasPermissions(this, blePermissions())) {
            startUpgrade();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        dataBindingUtil.permissRoot.setVisibility(View.GONE);
        MyToast.showModelToast(this, "未获得蓝牙权限，无法升级");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
