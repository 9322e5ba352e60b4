package com.sellelia.eldly.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.sellelia.eldly.host.RingStandIn;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ring link as the screens drive it: scan by code, connect, notify, command timers, parsed frames. */
@RunWith(RobolectricTestRunner.class)
public class RingLinkTest {

    private static final String RING = "AI00A1";
    private static final int CONNECT = 0x0a;
    private static final int CONTROL_ON = 0x07;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> broadcasts = new ArrayList<>();
    private final List<String> noAnswer = new ArrayList<>();
    private RingStandIn ring;

    @Before
    public void setUp() {
        ring = RingStandIn.inRange(RING, "C0:11:22:33:44:55").power(64)
                .wave(0, 72, 35, 1000, 2000, 3000, 4000, 5000, 6000, 7000, 70000);
    }

    @After
    public void tearDown() {
        BleConnectTools.getInstance(app).disconnectAllRing(BleConnectTools.getInstance(app).getConnectNameAndDevice(RING));
        BleConnectTools.getInstance(app).setConnectNameAndDeviceNull();
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void listen(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private Intent last(String action) {
        Intent found = null;
        for (Intent intent : broadcasts) {
            if (action.equals(intent.getAction())) {
                found = intent;
            }
        }
        return found;
    }

    /** MedTrainListActivity's part (stack B): BleConnectTools, StartSendCmdTimerTask, DetectResponseDataUtil. */
    private StartSendCmdTimerTask connectLikeMedTrainList() {
        SharedPreferencesUtil.saveSelectToyType(app, 10);
        BleConnectTools tools = BleConnectTools.getInstance(app);
        tools.initBle(app, 1);
        StartSendCmdTimerTask startTask = new StartSendCmdTimerTask(app);
        OverSendCmdTimerTask overTask = new OverSendCmdTimerTask(app);
        startTask.setStartSendCmdListener(new StartSendCmdTimerTask.StartSendCmdCallBack() {
            @Override
            public void fastConnectNoReponse(String bleName, int type) {
                noAnswer.add("connect " + bleName + " " + type);
                startTask.stop();
            }

            @Override
            public void startControlCmdNoReponse(String bleName, int type) {
                noAnswer.add("control " + bleName + " " + type);
                startTask.stop();
            }
        });
        tools.setOnConnectCallBack(new ScreenPart() {
            @Override
            public void onScanning(BleDevice bleDevice, int type) {
                if (RING.equals(bleDevice.getName())) {
                    tools.setConnectNameAndDevice(bleDevice.getName(), bleDevice);
                    BleManager.getInstance().cancelScan();
                    tools.setBleDeviceConnect(bleDevice, type);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, int type, BluetoothGatt gatt, int status) {
                assertTrue(tools.checkCharAndSetNotify(bleDevice.getName()));
                BleConnectTools.mBluetoothGatt = gatt;
                tools.setBleDeviceNotify(bleDevice, tools.getServiceUUID(), tools.getNotifyUUID(), type);
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> startTask.start(1, bleDevice.getName(), UiType.MEDTRAINLIST, null, null), 600);
            }

            @Override
            public void onCharacteristicChanged(BleDevice bleDevice, byte[] data, int type) {
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    DetectResponseDataUtil.getInstance(app).detectResponseData(type, bleDevice,
                            HexUtil.formatHexString(data), startTask, overTask);
                }
            }
        });
        tools.setBleDeviceScan(UiType.MEDTRAINLIST);
        return startTask;
    }

    @Test
    public void ringFoundByCodeAnswersTheConnectCommandAndStreamsItsValues() {
        listen(BleConnectTools.RING_BIGDATA_ACTION_BROCAST);
        List<String> controlOn = new ArrayList<>();
        BleDataResponseListener.DataParseListener parsed = new ParsedPart() {
            @Override
            public void openControlOkReponse(int type, String bleName, int power) {
                controlOn.add(bleName + " " + type + " " + power);
            }
        };
        BleDataResponseListener.addDataParseListener(parsed);
        try {
            connectLikeMedTrainList();
            idle(2);
            assertTrue(ring.connected());
            assertEquals(1, ring.heard(CONNECT));
            assertEquals(1, ring.heard(CONTROL_ON));
            assertEquals(List.of(RING + " " + UiType.MEDTRAINLIST + " 64"), controlOn);

            idle(10);
            assertEquals("acknowledged commands are not resent", 1, ring.heard(CONNECT));
            assertEquals(1, ring.heard(CONTROL_ON));
            assertTrue(noAnswer.isEmpty());
            Intent data = last(BleConnectTools.RING_BIGDATA_ACTION_BROCAST);
            assertEquals(72, data.getIntExtra("att", -1));
            assertEquals(35, data.getIntExtra("med", -1));
            assertEquals(0, data.getIntExtra("okDai", -1));
            assertEquals(70000, data.getIntExtra("middle_gamma_websocketdata", -1));
            assertEquals(UiType.MEDTRAINLIST, data.getIntExtra("type", -1));
        } finally {
            BleDataResponseListener.removeDataParseListener(parsed);
        }
    }

    @Test
    public void ringThatNeverAnswersIsReportedOnceAfterTheRetries() {
        ring.silent();
        connectLikeMedTrainList();
        idle(10);
        assertTrue(noAnswer.isEmpty());
        idle(2);
        assertEquals(List.of("connect " + RING + " " + UiType.MEDTRAINLIST), noAnswer);
        assertEquals(7, ring.heard(CONNECT));
        idle(20);
        assertEquals(1, noAnswer.size());
        assertEquals(7, ring.heard(CONNECT));
    }

    @Test
    public void stackAGetsTheSameFramesAsTrainMapBroadcasts() {
        listen("TRAINMAP_RING_BIGDATA_BROCAST", "TRAINMAP_RING_POWER_ACTION_BROCAST",
                "TRAINMAP_CLOSE_RING_RESPONSE_ACTION_BROCAST", "TRAINMAP_CLOSE_ALL_DATA_FAIL_ACTION_BROCAST",
                "TRAINMAP_CLOSE_COTROL_FAIL_ACTION_BROCAST", "TRAINMAP_TOY_YIDUIYI_CONNECT_FAIL_ACTION_BROCAST",
                BleConnectTools.RING_BIGDATA_ACTION_BROCAST);
        SharedPreferencesUtil.saveSelectToyType(app, 0);
        BleRingOperator operator = BleRingOperator.getInstance(app);
        operator.initBle(app, 1);
        OneCmdTimerTask oneCmd = new OneCmdTimerTask(app);
        OverTimerTask over = new OverTimerTask(app);
        List<Integer> okConnect = new ArrayList<>();
        operator.setOnConnectDetailListener(new ScreenPart() {
            @Override
            public void onScanning(BleDevice bleDevice, int type) {
                if (RING.equals(bleDevice.getName())) {
                    operator.setRingDeviceHashMap(bleDevice.getName(), bleDevice);
                    BleManager.getInstance().cancelScan();
                    operator.setBleDeviceServiceAndConnect(bleDevice, type);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, int type, BluetoothGatt gatt, int status) {
                assertTrue(operator.checkChar(bleDevice.getName()));
                BleRingOperator.mBluetoothGatt = gatt;
                operator.setBleDeviceNotify(operator.getRing_Device(RING), operator.getServiceUUID(), operator.getNotifyUUID(), type);
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> oneCmd.start(1, bleDevice.getName(), UiType.ZHINAOQIXING, null, null), 600);
            }

            @Override
            public void onCharacteristicChanged(BleDevice bleDevice, byte[] data, int type) {
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleDataResponseUtil.getInstance(app).detectResponseData(app, type, bleDevice,
                            HexUtil.formatHexString(data), oneCmd, over,
                            (isConnect, value, cmdType) -> okConnect.add(cmdType));
                }
            }
        });
        operator.setBleDeviceScan(UiType.ZHINAOQIXING);
        idle(3);

        assertEquals(List.of(2), okConnect);
        assertEquals(1, ring.heard(CONNECT));
        assertEquals(64, last("TRAINMAP_RING_POWER_ACTION_BROCAST").getIntExtra("ringPower", -1));
        Intent data = last("TRAINMAP_RING_BIGDATA_BROCAST");
        assertEquals(72, data.getIntExtra("att", -1));
        assertEquals(35, data.getIntExtra("med", -1));
        assertEquals(UiType.ZHINAOQIXING, data.getIntExtra("type", -1));
        assertEquals(RING, ((BleDevice) data.getParcelableExtra("bledevice")).getName());

        over.start(13, RING);
        idle(3);
        assertEquals(1, ring.heard(0x00));
        assertEquals(1, ring.heard(0x09));
        Intent closed = last("TRAINMAP_CLOSE_RING_RESPONSE_ACTION_BROCAST");
        assertEquals(RING, closed.getStringExtra("bleName"));
        int frames = broadcasts.size();
        idle(5);
        assertEquals("no data after closing, and no failure", frames, broadcasts.size());
        assertEquals(null, last(BleConnectTools.RING_BIGDATA_ACTION_BROCAST));
        operator.singDisConnectOneRing(operator.getRing_Device(RING));
        idle(1);
        assertFalse(ring.connected());
    }

    /** The BLE callbacks a screen implements; each test fills in the ones its screen acts on. */
    private static class ScreenPart implements BleRingOperator.BleConnectDetail {
        @Override public void onConnectSuccess(BleDevice bleDevice, int type, BluetoothGatt gatt, int status) { }
        @Override public void onConnectFail(BleDevice bleDevice, int type, BleException exception) { }
        @Override public void onDisConnected(boolean active, int type, BleDevice bleDevice, BluetoothGatt gatt, int status) { }
        @Override public void onScanning(BleDevice bleDevice, int type) { }
        @Override public void onLeScan(BleDevice bleDevice, int type) { }
        @Override public void onScanFinished(List<BleDevice> scanResultList, int type) { }
        @Override public void onNotifySuccess(BleDevice bleDevice, int type) { }
        @Override public void onCharacteristicChanged(BleDevice bleDevice, byte[] data, int type) { }
        @Override public void onStartConnect(int type) { }
        @Override public void onScanStarted(boolean success, int type) { }
        @Override public void onSetMtuFail(BleDevice bleDevice, int type, BluetoothGatt gatt, int status) { }
        @Override public void onNotifyFailure(BleException exception, int type) { }
        @Override public void sendLog(BleDevice bleDevice, byte[] data) { }
    }

    private static class ParsedPart implements BleDataResponseListener.DataParseListener {
        @Override public void ringPowerOkReponse(int type, int power, String bleName) { }
        @Override public void toyDisconnectOkReponse(int type) { }
        @Override public void ringPowerOff(int type, String bleName) { }
        @Override public void openControlOkReponse(int type, String bleName, int power) { }
        @Override public void closeControlOkReponse(int type, String bleName) { }
        @Override public void openAllDataOkReponse(int type, String bleName) { }
        @Override public void toyPowerOkReponse(int type, int power, String bleName) { }
    }
}
