/*
 * Wraps the FastBle BleManager singleton to scan for BLE peripherals, connect to them, subscribe
 * to notifications and write framed command bytes. Scan, connect and notify events go to one
 * registered BleConnectCallBack, along with the integer type the caller passed in; events that
 * arrive while no listener is set are only logged. Connected devices are kept in a static map
 * keyed by name. checkCharAndSetNotify looks a device up in that map, locates its service and its
 * write and notify characteristics, and stores their UUIDs in static fields that writeData and
 * disconnectAllRing read later. Outgoing commands are framed as a two-byte head, the payload and
 * an optional checksum, and frames longer than 20 bytes are split into several writes.
 */
package com.sellelia.eldly.ble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BleConnectTools {

    /**
     * 广播
     */
    public static final String RING_BIGDATA_ACTION_BROCAST = "RING_BIGDATA_ACTION_BROCAST";
    public static final String RING_DISCONNECT_ACTION = "RING_DISCONNECT_ACTION";

    /**
     * Static, so every construction overwrites it and all instances share the value.
     */
    private static Context context;
    /**
     * Single listener for all scan, connect and notify events. The anonymous callbacks read this
     * field when each event fires, so replacing it redirects events from operations that are
     * already running.
     */
    private BleConnectCallBack bleConnectCallBack;
    private static final String TAG = "BleConnectTools";

    /**
     * Lazily creates the shared instance with double-checked locking. The context argument matters
     * only on the first call and is ignored after that. The constructor is public, so other
     * instances can exist, and they share every static field declared here.
     */
    public static BleConnectTools getInstance(Context context) {
        if (bleConnectTools == null) {
            synchronized (BleRingOperator.class) {
                if (bleConnectTools == null) {
                    bleConnectTools = new BleConnectTools(context);
                }
            }
        }
        return bleConnectTools;
    }

    private static BleConnectTools bleConnectTools;

    /**
     * Assigning through this writes the static field, so creating any instance replaces the
     * context for all instances.
     */
    public BleConnectTools(Context context) {
        this.context = context;
    }


    /**
     * Must run before any scan, connect or write through BleManager. count is the number of
     * reconnect attempts, spaced 5000 apart. The remaining values set the connect timeout, the cap
     * of 14 simultaneous connections and the per-operation timeout.
     */
    public void initBle(Application application, int count) {
        BleManager.getInstance().init(application);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(count, 5000)
                .setConnectOverTime(20000)
                .setMaxConnectCount(14)
                .setOperateTimeout(5000);
    }


    public void setOnConnectCallBack(BleConnectCallBack bleConnectCallBack) {
        this.bleConnectCallBack = bleConnectCallBack;
    }


    /**
     * type is not interpreted here. It is passed back unchanged in every scan callback so the
     * listener can tell which request the results belong to.
     */
    public void setBleDeviceScan(final int type) {
        if (null == bleConnectCallBack) {
            Log.i(TAG, "BleConnectCallBack setBleDeviceScan: connectListener == null");
        } else {
            Log.i(TAG, "BleConnectCallBack setBleDeviceScan: 不为空");
        }
        // Uses whatever scan rules BleManager currently holds, because none are set in this
        // method.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.i(TAG, "BleConnectCallBack onScanStarted: ");
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                Log.i(TAG, "BleConnectCallBack onLeScan: ");
                if (bleConnectCallBack != null) {
                    Log.i(TAG, "BleConnectCallBack onLeScan 不为空: ");
                    bleConnectCallBack.onLeScan(bleDevice, type);
                } else {
                    Log.i(TAG, "BleConnectCallBack onLeScan 监听为空: ");
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                Log.i(TAG, "BleConnectCallBack onScanning: ");
                if (bleConnectCallBack != null) {
                    Log.i(TAG, "BleConnectCallBack onScanning: 不为空 ");
                    bleConnectCallBack.onScanning(result, type);
                } else {
                    Log.i(TAG, "BleConnectCallBack onScanning: connectListener为空");
                }

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.i(TAG, "BleConnectCallBack onScanFinished: ");
                if (bleConnectCallBack != null) {
                    Log.i(TAG, "BleConnectCallBack onScanFinished: 不为空");
                    bleConnectCallBack.onScanFinished(scanResultList, type);
                } else {
                    Log.i(TAG, "BleConnectCallBack onScanFinished: 为空");
                }
            }
        });

    }


    /**
     * Connect success is not reported immediately. It is held until an MTU request has finished,
     * so a listener that sees onConnectSuccess knows the MTU step is already done.
     */
    public void setBleDeviceConnect(final BleDevice bleDevice, final int type) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {

            @Override
            public void onStartConnect() {
                Log.i(TAG, "onStartConnect: ");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.i("BleConnectCallBack ", "onConnectFail: ");
                if (bleConnectCallBack != null) {
                    bleConnectCallBack.onConnectFail(bleDevice, type, exception);
                }

            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.i("BleConnectCallBack ", "onConnectSuccess: ");
                // First asks for an MTU of 240. If that fails, a second request for 224 follows,
                // and success is reported whichever way that second request ends.
                BleManager.getInstance().setMtu(bleDevice, 240, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        Log.i(TAG, "固件 OneCmdBleConnectCallBack setMtu: 设置失败");
                        // The fallback request for 224 is made only while a listener is set. If
                        // the listener is null when the first request fails, nothing further
                        // happens and no event is reported.
                        if (bleConnectCallBack != null) {
                            BleManager.getInstance().setMtu(bleDevice, 224, new BleMtuChangedCallback() {
                                @Override
                                public void onSetMTUFailure(BleException exception) {
                                    Log.i(TAG, "固件 OneCmdBleConnectCallBack setMtu: 设置失败");
                                    if (bleConnectCallBack != null) {
                                        bleConnectCallBack.onConnectSuccess(bleDevice, type, gatt, status);
                                    }
                                }

                                @Override
                                public void onMtuChanged(int mtu) {
                                    Log.i(TAG, "固件 OneCmdBleConnectCallBack setMtu: 设置成功 mtu值 " + mtu);
                                    if (bleConnectCallBack != null) {
                                        bleConnectCallBack.onConnectSuccess(bleDevice, type, gatt, status);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        Log.i(TAG, "固件 OneCmdBleConnectCallBack setMtu: 设置成功 mtu值 " + mtu);
                        if (bleConnectCallBack != null) {
                            bleConnectCallBack.onConnectSuccess(bleDevice, type, gatt, status);
                        }
                    }
                });

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (bleConnectCallBack != null) {
                    bleConnectCallBack.onDisConnected(isActiveDisConnected, type, bleDevice, gatt, status);
                }
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                Log.i(TAG, "BleConnectCallBack onConnectionStateChange: " + status + "__" + newState);
            }
        });

    }

    /**
     * Same flow as setBleDeviceConnect, but connects by address string and makes only one MTU
     * request. A failed MTU request is reported as a connection failure, carrying the MTU
     * exception.
     */
    public void setBleDeviceConnectByMac(String deviceAddress, final int type) {
        BleManager.getInstance().connect(deviceAddress, new BleGattCallback() {


            @Override
            public void onStartConnect() {
                Log.i(TAG, "onStartConnect: ");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.i("onClicddk", "onConnectFail: ");
                if (bleConnectCallBack != null) {
                    bleConnectCallBack.onConnectFail(bleDevice, type, exception);
                }


            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BleManager.getInstance().setMtu(bleDevice, 240, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        Log.i(TAG, "固件 OneCmdBleConnectCallBack setMtu: 设置失败");
                        if (bleConnectCallBack != null) {
                            bleConnectCallBack.onConnectFail(bleDevice, type, exception);
                        }
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        Log.i(TAG, "固件 OneCmdBleConnectCallBack setMtu: 设置成功 mtu值 " + mtu);
                        if (bleConnectCallBack != null) {
                            bleConnectCallBack.onConnectSuccess(bleDevice, type, gatt, status);
                        }
                    }
                });

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (bleConnectCallBack != null) {
                    bleConnectCallBack.onDisConnected(isActiveDisConnected, type, bleDevice, gatt, status);
                }
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                Log.i(TAG, "重新连接 onConnectionStateChange: " + status + "__" + newState);

            }
        });
    }


    /**
     * Subscribes to the given service and characteristic UUID strings. Each incoming packet is
     * handed to the listener with the same device and type.
     */
    public void setBleDeviceNotify(final BleDevice ring_Device, String serviceName, String serviceCharaNumber, final int type) {
        BleManager.getInstance().notify(ring_Device, serviceName, serviceCharaNumber, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                if (bleConnectCallBack != null) {
                    bleConnectCallBack.onNotifySuccess(ring_Device, type);
                }

            }

            // A failed subscription is only logged, so the listener never hears about it and must
            // not assume an onNotifySuccess will arrive.
            @Override
            public void onNotifyFailure(BleException exception) {
                Log.i("connecting", "Ringoperator onNotifyFailure: ");
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (bleConnectCallBack != null) {
                    // The hex dump is written only when a listener exists. Without one, the packet
                    // is dropped after the log line in the else branch.
                    Log.i(TAG, "onCharacteristicChanged:data- " + HexUtil.formatHexString(data));
                    bleConnectCallBack.onCharacteristicChanged(ring_Device, data, type);
                } else {
                    Log.i("connecting", "Ringoperator onCharacteristicChanged: notifyResponse==null");
                }
            }
        });

    }


    /**
     * Static and concurrent, so all instances and threads share one name-to-device table. Putting
     * an existing name replaces the earlier device.
     */
    public static ConcurrentHashMap<String, BleDevice> nameToDeviceMaps = new ConcurrentHashMap<String, BleDevice>();

    /**
     * 保存 Name 与 BleDevice 的对应关系
     */

    public void setConnectNameAndDevice(String name, BleDevice bleDevice) {
        // A null device or an empty or null name is ignored silently, so nothing ever maps to a
        // null value.
        if (bleDevice != null && !TextUtils.isEmpty(name)) {
            nameToDeviceMaps.put(name, bleDevice);
        }
    }

    /**
     * 用Name获取BleDevice
     */

    public BleDevice getConnectNameAndDevice(String name) {
        // Returns null both for an empty or null name and for a name that has no entry.
        if (TextUtils.isEmpty(name)) {
            return null;
        } else {
            return nameToDeviceMaps.get(name);
        }
    }

    public int getHashMapCount() {
        return nameToDeviceMaps.size();
    }


    /**
     * Empties the shared table for every instance. Devices are only forgotten here; their
     * connections are left as they are.
     */
    public void setConnectNameAndDeviceNull() {
        if (nameToDeviceMaps != null) {
            nameToDeviceMaps.clear();
        }
    }


    /**
     * Every method receives the type value given to the scan, connect or notify call that produced
     * the event.
     */
    public interface BleConnectCallBack {

        void onConnectSuccess(BleDevice bleDevice, int type, BluetoothGatt gatt, int status);

        void onConnectFail(BleDevice bleDevice, int type, BleException exception);

        void onDisConnected(boolean isActiveDisConnected, int type, BleDevice bleDevice, BluetoothGatt gatt, int status);

        void onScanning(BleDevice bleDevice, int type);

        void onLeScan(BleDevice bleDevice, int type);

        void onScanFinished(List<BleDevice> scanResultList, int type);

        void onNotifySuccess(BleDevice ring_Device, int type);


        void onCharacteristicChanged(BleDevice ring_Device, byte[] result, int type);
    }


    /**
     * 不能动 固件指令头
     */
    public static final byte[] HEAD = {(byte) 0xaa, (byte) 0xcc};

    /**
     * The underscored constants are fixed match targets for discovery. The non-underscored ones
     * hold the currently selected UUIDs: they start equal to the first set, the setters overwrite
     * them during checkCharAndSetNotify, and writeData, getServiceUUID and getNotifyUUID read them
     * back.
     */
    public static String Service_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static String ServiceUUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static String Notify_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static String NotifyUUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static String Write_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static String WriteUUID = "0000fff2-0000-1000-8000-00805f9b34fb";


    public static String Service_UUID1 = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    /**
     * Stays at its initial value until setNotifyUUID1 runs, which happens only when a
     * characteristic matching Notify_UUID2 is found.
     */
    public static String NotifyUUID1 = "";
    public static String Notify_UUID1 = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    public static String Notify_UUID2 = "6e400005-b5a3-f393-e0a9-e50e24dcca9e";

    public static String Write_UUID1 = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";

    /**
     * Static, so a later check on another device clears and replaces these for everyone.
     */
    private static BluetoothGattCharacteristic Notify_Char;
    private static BluetoothGattCharacteristic Write_Char;


    public static final byte[] GetMac_CMD = {0x03, 0x00, 0x00, 0x00, (byte) 0x86, 0x76};
    public static final byte[] Ring_CMD_PAUSE = {0x03, 0x00, 0x00, 0x00, 0x08, (byte) 0xF4};
    public static final byte[] OPEN_DATA_CMD = {0x03, 0x00, 0x00, 0x00, (byte) 0xFF, (byte) 0xFD};
    public static final byte[] Get_Toy_CMD = {0x03, 0x00, 0x00, 0x00, (byte) 0x8A, 0x72};
    public static final byte[] SWZHUANZHULI_CMD = {0x03, 0x00, 0x00, 0x00, 0x24, (byte) 0xd8};
    public static final byte[] SWMINXIANG_CMD = {0x03, 0x00, 0x00, 0x01, 0x24, (byte) 0xd7};

    public static final byte[] SW_CMD = {0x03, 0x00, 0x01, 0x02, 0x0a};
    public static final byte[] KL_CMD = {0x03, 0x00, 0x02, 0x02, 0x0a};

    public static final byte[] SC_CMD = {0x03, 0x00, 0x04, 0x02, 0x0a};
    public static final byte[] PP_CMD = {0x03, 0x00, 0x05, 0x02, 0x0a};
    public static final byte[] SUV_CMD = {0x03, 0x00, 0x06, 0x02, 0x0a};
    public static final byte[] UFO_CMD = {0x03, 0x00, 0x09, 0x02, 0x0a};
    public static final byte[] JM_CMD = {0x03, 0x00, 0x12, 0x02, 0x0a};
    public static final byte[] QM_JM_CMD = {0x03, 0x00, 0x13, 0x02, 0x0a};
    public static final byte[] ZQ_CMD = {0x03, 0x00, 0x14, 0x02, 0x0a};
    public static final byte[] WJ_CMD = {0x03, 0x00, 0x15, 0x02, 0x0a};
    public static final byte[] BM_CMD = {0x03, 0x00, 0x16, 0x02, 0x0a};
    public static final byte[] MED_CMD = {0x03, 0x00, (byte) 0x80, 0x02, 0x0a};
    public static final byte[] Concentration_CMD = {0x03, 0x00, (byte) 0x90, 0x02, 0x0a};
    public static final byte[] RECONNECT_TOY_CMD = {0x03, 0x00, 0x01, 0x14, (byte) 0xd0};


    public static final byte[] Ring_CMD = {0x03, 0x00, 0x00, 0x00, 0x07, (byte) 0xF5};
    public static final byte[] Ring_CMD_CLOSE_ALL_DATA = {0x03, 0x00, 0x00, 0x00, 0x0, (byte) 0xFC};
    public static final byte[] Ring_CMD_CLOSE = {0x03, 0x00, 0x00, 0x00, 0x09, (byte) 0xF3};
    public static final byte[] DISCONNECTRing_CMD = {0x03, 0x00, 0x00, 0x00, 0x31};
    public static final byte[] OPENLED_CMD_SWITCH_OPEN = {0x03, 0x00, 0x00, 0x01, (byte) 0xEC};
    public static final byte[] OPENLED_CMD_SWITCH_CLOSE = {0x03, 0x00, 0x00, 0x00, (byte) 0xEC};
    public static final byte[] OPEN_CMD_GYRO_OPEN = {0x03, 0x00, 0x00, 0x00, 0x34};
    public static final byte[] OPEN_CMD_GYRO_CLOSE = {0x03, 0x00, 0x00, 0x01, 0x34};
    //语音


    public static final byte[] OPENLED_AUDIO_SWITCH_OPEN = {0x03, 0x00, 0x00, 0x01, (byte) 0xEF};
    public static final byte[] OPENLED_AUDIO_SWITCH_CLOSE = {0x03, 0x00, 0x00, 0x00, (byte) 0xEF};


    /**
     * Builds HEAD plus the five command bytes plus one checksum byte, an 8-byte frame. That frame
     * goes out in a single write.
     */
    public void sendCmdDisConnect(BleDevice bleDevice) {
      sendCmdToMcuByRing(bleDevice, HEAD, DISCONNECTRing_CMD, true);
    }

    /**
     * Silently returns on a null device. The checksum covers only cmd and not the head. head must
     * hold at least two bytes.
     */
    public void sendCmdToMcuByRing(BleDevice bleDevice, byte[] head, byte[] cmd, boolean isHaschecksum) {
        if (null == bleDevice) {
            Log.i(TAG, "OneCmdTimerTask: bleDevice==空");
            return;
        }
        // The payload length is masked to a byte (0–255). With a null cmd it stays 0, so without a
        // checksum the frame is just the two head bytes.
        int dataLen = 0;
        if (null != cmd) {
            dataLen = (cmd.length) & 0xFF;
        }
        byte[] _BleCmdData;
        if (isHaschecksum) {
            _BleCmdData = new byte[2 + dataLen + 1];
        } else {
            _BleCmdData = new byte[2 + dataLen];
        }
        _BleCmdData[0] = head[0];
        _BleCmdData[1] = head[1];
        if (null != cmd) {
            System.arraycopy(cmd, 0, _BleCmdData, 2, dataLen);
        }
        if (isHaschecksum) {
            _BleCmdData[2 + dataLen] = cmdCheckSum(cmd);
        }
        // Frames up to 20 bytes are written in one call. Longer frames are written in 20-byte
        // chunks, with a shorter last chunk.
        if (_BleCmdData.length <= 20) {
            writeData(bleDevice, _BleCmdData);
        } else {
            int iCount = 0;
            // Rounds up the chunk count. A 45-byte frame gives 45/20=2, remainder 5, so 3 chunks
            // of 20, 20 and 5 bytes. A 40-byte frame gives exactly 2 chunks.
            if ((_BleCmdData.length) % 20 == 0) {
                iCount = (_BleCmdData.length) / 20;
            } else {
                iCount = (_BleCmdData.length) / 20 + 1;
            }

            for (int i = 0; i < iCount; i++) {
                if (i + 1 == iCount) {
                    byte[] data = new byte[_BleCmdData.length - 20 * i];
                    System.arraycopy(_BleCmdData, i * 20, data, 0, data.length);
                    writeData(bleDevice, data);
                } else {
                    byte[] data = new byte[20];
                    System.arraycopy(_BleCmdData, i * 20, data, 0, data.length);
                    writeData(bleDevice, data);
                    try {
                        // writeData only queues an asynchronous write. This pause blocks the
                        // calling thread for 20 ms after each non-final chunk to space the writes
                        // out, so avoid calling this method on the main thread for long frames.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * 计算校验码
     *
     * @param cmd 要校验的数据
     * @return 非（cmd 各字节之和）
     */
    public byte cmdCheckSum(byte[] cmd) {
        Log.i(TAG, "cmdCheckSum: " + HexUtil.formatHexString(cmd));
        // Sums the bytes as signed values. The result is the same as an unsigned sum once only the
        // low byte is kept, because the two differ by multiples of 256.
        int sum = 0;
        for (int i = 0; i < cmd.length; i++) {
            sum += cmd[i];
        }
        // Inverts the sum and keeps the low byte. For cmd {0x01, 0x02} the sum is 3, ~3 is
        // 0x...FC, and the checksum is 0xFC.
        byte b = (byte) (~sum & 0xFF);
        Log.i(TAG, "cmdCheckSum: " + (b & 0xFF));
        return b;
    }


    /**
     * 字节数组转十六进制
     *
     * @param bytes 需要转换的byte数组
     * @return HexString
     */
    public static String bytesToHex(byte[] bytes) {
        // An empty array gives an empty string. A null array throws when its length is read.
        StringBuffer md5str = new StringBuffer();
        //每个字节转成两位16进制后拼接
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Maps a signed byte into 0–255: byte 0xFF arrives as -1 and becomes 255, giving "ff".
            if (digital < 0) {
                digital += 256;
            }
            // Pads single-digit values so that each byte always takes two characters: 0x0A becomes
            // "0a" and not "a".
            if (digital < 16) {
                md5str.append(0);
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

    /**
     * Writes through FastBle using the currently selected ServiceUUID and WriteUUID. Run
     * checkCharAndSetNotify first on devices that use the second service, or the write goes to the
     * default UUIDs.
     */
    public void writeData(BleDevice bleDevice, byte[] oneCmdData) {
        Log.i(TAG, "TimerTask:发送的数据为： " + bytesToHex(oneCmdData));
        BleManager.getInstance().write(
                bleDevice,
                ServiceUUID,
                WriteUUID,
                oneCmdData,
                new BleWriteCallback() {

                    // Both outcomes are ignored, so callers get no confirmation or error for a
                    // write.
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // 发送数据到设备成功
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // 发送数据到设备失败
                    }
                });

    }

    /**
     * The argument is used as the key of nameToDeviceMaps, so it must match the name given to
     * setConnectNameAndDevice. Returns false when the device is unknown, has no GATT, or lacks
     * either the notify or the write characteristic.
     */
    public boolean checkCharAndSetNotify(String deviceAdress) {
        BleDevice bleDevice = getConnectNameAndDevice(deviceAdress);
        if (null == bleDevice) {
            Log.i(TAG, "checkChar: bleDevice==null");
            return false;
        }
        BluetoothGatt gatt = BleManager
                .getInstance()
                .getBluetoothGatt(bleDevice);
        if (null == gatt) {
            Log.i(TAG, "checkChar: gatt为空");
            return false;
        } else {
            Log.i(TAG, "checkChar: gatt不为空");
            if (gatt.getServices() == null) {
                Log.i(TAG, "checkChar: 服务为空");
                return false;
            }
            // Cleared first so that results from an earlier device cannot leak into this check.
            Notify_Char = null;
            Write_Char = null;
            // Takes the first service whose UUID matches either known service and stops there,
            // because of the break. The UUID setters change the shared fields even when this
            // method returns false.
            for (BluetoothGattService service : gatt.getServices()) {
                if (service.getUuid().toString().equals(Service_UUID)
                        || service.getUuid().toString().equals(Service_UUID1)) {
                    setServiceUUID(service.getUuid().toString());
                    for (BluetoothGattCharacteristic bluetoothGattCharacteristic : service
                            .getCharacteristics()) {
                        // Notify_UUID and Notify_UUID1 update NotifyUUID, while Notify_UUID2
                        // updates NotifyUUID1. Whichever of these characteristics comes last in
                        // the list ends up in Notify_Char.
                        if (bluetoothGattCharacteristic.getUuid().toString()
                                .equals(Notify_UUID) || bluetoothGattCharacteristic.getUuid().toString().equals(Notify_UUID1)) {
                            setNotifyUUID(bluetoothGattCharacteristic.getUuid().toString());
                            Notify_Char = bluetoothGattCharacteristic;
                        } else if (bluetoothGattCharacteristic
                                .getUuid().toString()
                                .equals(Notify_UUID2)) {
                            setNotifyUUID1(bluetoothGattCharacteristic.getUuid()
                                    .toString());
                            Notify_Char = bluetoothGattCharacteristic;
                        } else if (bluetoothGattCharacteristic
                                .getUuid()
                                .toString()
                                .equals(Write_UUID) || bluetoothGattCharacteristic
                                .getUuid()
                                .toString()
                                .equals(Write_UUID1)) {
                            setWriteUUID(bluetoothGattCharacteristic.getUuid().toString());
                            Write_Char = bluetoothGattCharacteristic;
                        }
                    }
                    break;
                }
            }
            // Notify_Char and Write_Char are static and are assigned only in this method. A true
            // result means both have been found on this device by this call.
            if (null == Notify_Char || null == Write_Char) {
                return false;
            } else {
                return true;
            }
        }
    }

    public String getServiceUUID() {
        return ServiceUUID;
    }

    /**
     * Writes the static field through this, so the new value applies to every instance and to
     * every later writeData and disconnectAllRing call.
     */
    public void setServiceUUID(String serviceUUID) {
        this.ServiceUUID = serviceUUID;
    }

    public String getNotifyUUID() {
        return NotifyUUID;
    }

    public void setNotifyUUID(String notifyUUID) {
        this.NotifyUUID = notifyUUID;
    }

    public void setNotifyUUID1(String notifyUUID1) {
        this.NotifyUUID1 = notifyUUID1;
    }

    public String getNotifyUUID1() {
        return this.NotifyUUID1;
    }

    public String getWriteUUID() {
        return WriteUUID;
    }

    public void setWriteUUID(String writeUUID) {
        Log.i(TAG, "setWriteUUsID: " + writeUUID);
        this.WriteUUID = writeUUID;
    }



    /**
     * 将指令封装为 byte 数组（指令头 + 数据 + 可选校验码）
     */
    public byte[] getOneCmdData(byte[] head, byte[] cmd, boolean isNeedCheck) {
        // Builds the same frame as sendCmdToMcuByRing but returns it without sending or splitting
        // it. For head {0xaa, 0xcc}, cmd {0x01, 0x02} and a checksum, the result is {0xaa, 0xcc,
        // 0x01, 0x02, 0xFC}.
        int dataLen = 0;
        if (cmd != null) {
            dataLen = cmd.length & 255;
        }
        byte[] _BleCmdData;
        if (isNeedCheck) {
            _BleCmdData = new byte[(2 + dataLen) + 1];
        } else {
            _BleCmdData = new byte[(2 + dataLen)];
        }
        _BleCmdData[0] = head[0];
        _BleCmdData[1] = head[1];
        if (cmd != null) {
            System.arraycopy(cmd, 0, _BleCmdData, 2, dataLen);
        }
        if (isNeedCheck) {
            _BleCmdData[2 + dataLen] = cmdCheckSum(cmd);
        }
        return _BleCmdData;
    }


    /**
     * Static and shared. writeDevice writes only while this holds a GATT, and logs and drops the
     * data while it is null.
     */
    public static BluetoothGatt mBluetoothGatt;

    /**
     * Sends tempCmd as given, with no head, no checksum and no 20-byte split. The device argument
     * only gates the call on being non-null; the write itself goes through mBluetoothGatt.
     */
    public void sendAllCmdToMcuByRing(BleDevice bleDevice, byte[] tempCmd) {
        if (null == bleDevice) {
            Log.i(TAG, "OneCmdTimerTask: device空");
            return;
        }
        writeDevice(bleDevice, tempCmd);
    }

    /*
     *
     * 写入单指令
     * */
    public void writeDevice(BleDevice device, byte[] data) {
        Log.i(TAG, "write_Device: " + bytesToHex(data));
        UUID service_uuid = null;
        UUID character_uuid = null;

        // Parses the currently selected UUIDs on every call. UUID.fromString throws
        // IllegalArgumentException if either string is not a valid UUID.
        service_uuid = UUID.fromString(ServiceUUID);
        character_uuid = UUID.fromString(WriteUUID);

        if (null != mBluetoothGatt) {
            Log.i(TAG, "OneCmdTimerTask:准备发送出去的数据： "
                    + BleConnectTools.bytesToHex(data));
            BluetoothGattService service = mBluetoothGatt
                    .getService(service_uuid);
            // If the service or characteristic is absent on that GATT, the method returns without
            // logging, so the data is dropped with no trace.
            if (null == service) {
                return;
            }
            BluetoothGattCharacteristic characteristic = getCharacteristic(service,
                    character_uuid);
            if (null == characteristic) {
                return;
            }

            characteristic.setValue(data);
            //默认（带响应）写入方式
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);

            // Bypasses BleManager and its write callbacks. The boolean result of
            // writeCharacteristic is not checked.
            mBluetoothGatt.writeCharacteristic(characteristic);
        } else {

            Log.i(TAG, "OneCmdTimerTask:准备发送出去的数据：" + "mBluetoothGatt=null ");
        }
    }

    //获取特征值
    public BluetoothGattCharacteristic getCharacteristic(
            BluetoothGattService service, UUID uuid) {
        // Returns null for a null service or when the service has no characteristic with that
        // UUID.
        BluetoothGattCharacteristic characteristic = null;
        if (service != null) {
            characteristic = service.getCharacteristic(uuid);
        }
        return characteristic;
    }

    /**
     * Stops the notification on the currently selected service and notify UUIDs, clears the
     * device's characteristic callbacks and disconnects it. It then disconnects every device and
     * destroys the BleManager state, so all connections are torn down, not only the one passed in.
     * A null device skips only the per-device steps.
     */
    public void disconnectAllRing(BleDevice bleDevice) {
        Log.i(TAG, "onDisConnected disconnectAllRing: 11");
        if (null != bleDevice) {
            closeNotify(bleDevice, getServiceUUID(), getNotifyUUID());
            BleManager.getInstance().clearCharacterCallback(bleDevice);
            if (BleManager.getInstance().isConnected(bleDevice)) {
                BleManager.getInstance().disconnect(bleDevice);
            }
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    /**
     * Stops notifications for the given service and characteristic UUID strings. disconnectAllRing
     * passes the current NotifyUUID here, so a subscription made on NotifyUUID1 is not stopped by
     * that call.
     */
    public void closeNotify(BleDevice bleDevice, String serviceName, String serviceCharaNumber) {
        Log.i("connecting", "closeNotify: ");
        BleManager.getInstance().stopNotify(bleDevice, serviceName, serviceCharaNumber);
    }

}
