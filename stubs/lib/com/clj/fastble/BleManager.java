// Stands in for FastBle's com.clj.fastble.BleManager (no registry serves FastBle): the calls the app makes,
// done over android.bluetooth (LE scan, GATT connect, service discovery, MTU, notify, write).
// Every callback reaches the caller on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final String TAG = "FastBle";
    private static final long SCAN_TIME_OUT = 10000;
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private final Map<String, Link> links = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private BluetoothAdapter adapter;
    private boolean enableLog;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int maxConnectCount = 7;
    private long operateTimeout = 5000;
    private Scan scan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    /** A connect attempt that fails is retried count times, interval ms apart. */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        maxConnectCount = count;
        return this;
    }

    /** Time allowed for an MTU request, a notify set-up or a write to be answered. */
    public BleManager setOperateTimeout(long time) {
        operateTimeout = time;
        return this;
    }

    private boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    private void log(String msg) {
        if (enableLog) {
            Log.i(TAG, msg);
        }
    }

    /** Scans for SCAN_TIME_OUT ms with no filter (the app sets no scan rule), or until cancelScan. */
    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scan != null) {
            callback.onScanStarted(false);
            return;
        }
        scan = new Scan(scanner, callback);
        callback.onScanStarted(true);
        handler.postDelayed(scan, SCAN_TIME_OUT);
        scanner.startScan(scan);
    }

    public void cancelScan() {
        if (scan != null) {
            scan.finish();
        }
    }

    private final class Scan extends ScanCallback implements Runnable {
        final BluetoothLeScanner scanner;
        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();

        Scan(BluetoothLeScanner scanner, BleScanCallback callback) {
            this.scanner = scanner;
            this.callback = callback;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handler.post(() -> {
                if (scan != this) {
                    return;
                }
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
                callback.onLeScan(device);
                for (BleDevice d : found) {
                    if (d.getMac().equals(device.getMac())) {
                        return;
                    }
                }
                found.add(device);
                log("scan found " + device.getName() + " " + device.getMac());
                callback.onScanning(device);
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.post(this::finish);
        }

        @Override
        public void run() {
            finish();
        }

        /** onScanFinished comes in a later main-thread turn, never inside cancelScan. */
        void finish() {
            if (scan != this) {
                return;
            }
            scan = null;
            handler.removeCallbacks(this);
            if (isBlueEnable()) {
                scanner.stopScan(this);
            }
            handler.post(() -> callback.onScanFinished(found));
        }
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return;
        }
        Link old = links.remove(bleDevice.getMac());
        if (old != null) {
            old.close();
        }
        // This stub fails the new connect once maxConnectCount links are open, whereas FastBle
        // makes room by dropping its least recently used connection.
        if (links.size() >= maxConnectCount) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Max connect count reached!"));
            return;
        }
        Link link = new Link(bleDevice, callback);
        links.put(bleDevice.getMac(), link);
        callback.onStartConnect();
        link.connectGatt();
    }

    public void connect(String mac, BleGattCallback callback) {
        connect(new BleDevice(adapter.getRemoteDevice(mac), 0), callback);
    }

    private Link connectedLink(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        return link != null && link.connected ? link : null;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return connectedLink(bleDevice) != null;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Link link = connectedLink(bleDevice);
        return link == null ? null : link.gatt;
    }

    /**
     * This stub makes no range check on mtu, whereas FastBle rejects values above 512 or below 23
     * with onSetMTUFailure before asking the device.
     */
    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Link link = connectedLink(bleDevice);
        if (link == null) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        link.begin("mtu", callback);
        if (!link.gatt.requestMtu(mtu)) {
            link.end("mtu");
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt requestMtu fail"));
        }
    }

    /** Enables notification on the characteristic and writes its client configuration descriptor. */
    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Link link = connectedLink(bleDevice);
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(serviceUuid, notifyUuid);
        if (c == null || (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        link.notifyCallbacks.put(c.getUuid(), callback);
        String key = "notify" + c.getUuid();
        link.begin(key, callback);
        BluetoothGattDescriptor ccc = c.getDescriptor(CCC);
        if (!link.gatt.setCharacteristicNotification(c, true) || ccc == null
                || !ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) || !link.gatt.writeDescriptor(ccc)) {
            link.end(key);
            link.notifyCallbacks.remove(c.getUuid());
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt setCharacteristicNotification fail"));
        }
    }

    /**
     * This stub returns nothing, whereas FastBle's stopNotify returns a boolean telling whether
     * notification could be turned off.
     */
    public void stopNotify(BleDevice bleDevice, String serviceUuid, String notifyUuid) {
        Link link = connectedLink(bleDevice);
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(serviceUuid, notifyUuid);
        if (c == null) {
            return;
        }
        link.notifyCallbacks.remove(c.getUuid());
        link.gatt.setCharacteristicNotification(c, false);
        BluetoothGattDescriptor ccc = c.getDescriptor(CCC);
        if (ccc != null && ccc.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
            link.gatt.writeDescriptor(ccc);
        }
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        Link link = connectedLink(bleDevice);
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(serviceUuid, writeUuid);
        // A null data array is not turned away here, whereas FastBle reports it through
        // onWriteFailure.
        if (c == null || (c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
            return;
        }
        String key = "write" + c.getUuid();
        link.begin(key, callback);
        // This stub sends all of data in one write and onWriteSuccess then reports (1, 1, data),
        // whereas FastBle by default splits data into 20-byte packets and reports each packet with
        // its index and the total.
        c.setValue(data);
        if (!link.gatt.writeCharacteristic(c)) {
            link.end(key);
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt writeCharacteristic fail"));
        }
    }

    /** The device's notify, write and MTU callbacks are dropped; the link stays up. */
    public void clearCharacterCallback(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        if (link != null) {
            link.notifyCallbacks.clear();
            for (Object callback : link.pending.values()) {
                handler.removeCallbacksAndMessages(callback);
            }
            link.pending.clear();
        }
    }

    /** The link goes down; onDisConnected(true, …) follows. */
    public void disconnect(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        if (link == null) {
            return;
        }
        link.activeDisconnect = true;
        if (link.connected) {
            link.gatt.disconnect();
        } else {
            links.remove(bleDevice.getMac());
            link.close();
        }
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) {
            disconnect(link.device);
        }
    }

    /**
     * Every link is closed at once; one that disconnect() was taking down still reports
     * onDisConnected(true, …), in a later main-thread turn.
     */
    public void destroy() {
        cancelScan();
        for (Link link : links.values()) {
            boolean disconnecting = link.connected && link.activeDisconnect;
            link.close();
            if (disconnecting) {
                handler.post(() -> link.callback.onDisConnected(true, link.device, link.gatt, BluetoothGatt.GATT_SUCCESS));
            }
        }
        links.clear();
    }

    private void fail(Object callback, BleException e) {
        if (callback instanceof BleMtuChangedCallback) {
            ((BleMtuChangedCallback) callback).onSetMTUFailure(e);
        } else if (callback instanceof BleNotifyCallback) {
            ((BleNotifyCallback) callback).onNotifyFailure(e);
        } else if (callback instanceof BleWriteCallback) {
            ((BleWriteCallback) callback).onWriteFailure(e);
        }
    }

    /** One device's GATT connection; its system callbacks are handed to the main thread. */
    private final class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Map<String, Object> pending = new HashMap<>();
        final Runnable connectTimeout = () -> failed(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        boolean closed;
        int retries;

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void connectGatt() {
            if (closed) {
                return;
            }
            BluetoothDevice d = device.getDevice();
            gatt = Build.VERSION.SDK_INT >= 23
                    ? d.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE)
                    : d.connectGatt(context, false, this);
            handler.postDelayed(connectTimeout, connectOverTime);
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String uuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
        }

        /** Waits operateTimeout ms for the answer to the operation named key. */
        void begin(String key, Object opCallback) {
            pending.put(key, opCallback);
            handler.postAtTime(() -> {
                if (pending.get(key) == opCallback) {
                    pending.remove(key);
                    fail(opCallback, new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
                }
            }, opCallback, SystemClock.uptimeMillis() + operateTimeout);
        }

        Object end(String key) {
            Object opCallback = pending.remove(key);
            if (opCallback != null) {
                handler.removeCallbacksAndMessages(opCallback);
            }
            return opCallback;
        }

        private boolean live(BluetoothGatt g) {
            return !closed && g == gatt;
        }

        void failed(BleException e) {
            handler.removeCallbacks(connectTimeout);
            BluetoothGatt old = gatt;
            gatt = null;
            old.disconnect();
            old.close();
            if (retries < reConnectCount) {
                retries++;
                log("reconnect " + device.getMac() + " #" + retries);
                handler.postDelayed(this::connectGatt, reConnectInterval);
            } else {
                closed = true;
                if (links.get(device.getMac()) == this) {
                    links.remove(device.getMac());
                }
                callback.onConnectFail(device, e);
            }
        }

        void close() {
            closed = true;
            connected = false;
            handler.removeCallbacks(connectTimeout);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (!live(g)) {
                    return;
                }
                callback.onConnectionStateChange(g, status, newState);
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!connected && !g.discoverServices()) {
                        failed(new BleException(BleException.ERROR_CODE_GATT, "discoverServices fail"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    if (connected) {
                        log("disconnected " + device.getMac() + " status " + status);
                        close();
                        links.remove(device.getMac());
                        callback.onDisConnected(activeDisconnect, device, g, status);
                    } else {
                        failed(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (!live(g) || connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failed(new BleException(BleException.ERROR_CODE_GATT, "discoverServices status " + status));
                    return;
                }
                handler.removeCallbacks(connectTimeout);
                connected = true;
                log("connected " + device.getMac());
                callback.onConnectSuccess(device, g, status);
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                Object cb = live(g) ? end("mtu") : null;
                if (cb == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    ((BleMtuChangedCallback) cb).onMtuChanged(mtu);
                } else {
                    fail(cb, new BleException(BleException.ERROR_CODE_GATT, "requestMtu status " + status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                Object cb = live(g) ? end("notify" + descriptor.getCharacteristic().getUuid()) : null;
                if (cb == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    ((BleNotifyCallback) cb).onNotifySuccess();
                } else {
                    notifyCallbacks.remove(descriptor.getCharacteristic().getUuid());
                    fail(cb, new BleException(BleException.ERROR_CODE_GATT, "writeDescriptor status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue();
            handler.post(() -> {
                Object cb = live(g) ? end("write" + c.getUuid()) : null;
                if (cb == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    ((BleWriteCallback) cb).onWriteSuccess(1, 1, value);
                } else {
                    fail(cb, new BleException(BleException.ERROR_CODE_GATT, "writeCharacteristic status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue() == null ? new byte[0] : c.getValue().clone();
            handler.post(() -> {
                BleNotifyCallback cb = live(g) ? notifyCallbacks.get(c.getUuid()) : null;
                if (cb != null) {
                    cb.onCharacteristicChanged(value);
                }
            });
        }
    }
}
