package com.sellelia.eldly.ble;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * BleConnectTools under the names NewGameQiXingActivity and OneCmdTimerTask use. The UUIDs, commands,
 * GATT and device map are BleConnectTools' static ones, so both find the same devices.
 */
public class BleRingOperator extends BleConnectTools {

    private static BleRingOperator bleRingOperator;

    public static BleRingOperator getInstance(Context context) {
        if (bleRingOperator == null) {
            synchronized (BleConnectTools.class) {
                if (bleRingOperator == null) {
                    bleRingOperator = new BleRingOperator(context);
                }
            }
        }
        return bleRingOperator;
    }

    public BleRingOperator(Context context) {
        super(context);
    }

    public void setOnConnectDetailListener(BleConnectDetail bleConnectDetail) {
        setOnConnectCallBack(bleConnectDetail);
    }

    public BleDevice getRing_Device(String name) {
        return getConnectNameAndDevice(name);
    }

    public void setRingDeviceHashMap(String name, BleDevice bleDevice) {
        setConnectNameAndDevice(name, bleDevice);
    }

    public void setAllDeviceNull() {
        setConnectNameAndDeviceNull();
    }

    public boolean checkChar(String name) {
        return checkCharAndSetNotify(name);
    }

    public void setBleDeviceServiceAndConnect(BleDevice bleDevice, int type) {
        setBleDeviceConnect(bleDevice, type);
    }

    public void setBleDeviceServiceAndConnectByMac(String mac, int type) {
        setBleDeviceConnectByMac(mac, type);
    }

    /** Drops this one ring's link; onDisConnected follows with isActiveDisConnected true. */
    public void singDisConnectOneRing(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
    }

    /**
     * BleConnectCallBack plus five events NewGameQiXingActivity also implements; this class reports
     * only the BleConnectCallBack ones.
     */
    public interface BleConnectDetail extends BleConnectCallBack {

        void onStartConnect(int type);

        void onScanStarted(boolean success, int type);

        void onSetMtuFail(BleDevice bleDevice, int type, BluetoothGatt gatt, int status);

        void onNotifyFailure(BleException exception, int type);

        void sendLog(BleDevice bleDevice, byte[] data);
    }
}
