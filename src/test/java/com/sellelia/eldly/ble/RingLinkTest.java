package com.sellelia.eldly.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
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

/** The ring link as the course screen drives it: a ring that never answers its command timers. */
@RunWith(RobolectricTestRunner.class)
public class RingLinkTest {

    private static final String RING = "AI00A1";
    /**
     * Command value passed to ring.heard to count how many of those commands reached the ring.
     */
    private static final int CONNECT = 0x0a;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One entry per no-response callback, in the form "kind name type", so the test can compare
     * the exact list.
     */
    private final List<String> noAnswer = new ArrayList<>();
    private RingStandIn ring;

    @Before
    public void setUp() {
        ring = RingStandIn.inRange(RING, "C0:11:22:33:44:55").silent();
    }

    @After
    public void tearDown() {
        // BleConnectTools is a process-wide singleton, so each test must drop its connection and
        // name-to-device map, or the next test inherits them.
        BleConnectTools.getInstance(app).disconnectAllRing(BleConnectTools.getInstance(app).getConnectNameAndDevice(RING));
        BleConnectTools.getInstance(app).setConnectNameAndDeviceNull();
    }

    /**
     * Moves Robolectric's main-looper clock forward and runs every delayed post that falls due in
     * that span; the command timers only advance through this.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** MedTrainListActivity's part: BleConnectTools and StartSendCmdTimerTask. */
    private void connectLikeMedTrainList() {
        SharedPreferencesUtil.saveSelectToyType(app, 10);
        BleConnectTools tools = BleConnectTools.getInstance(app);
        tools.initBle(app, 1);
        StartSendCmdTimerTask startTask = new StartSendCmdTimerTask(app);
        startTask.setStartSendCmdListener(new StartSendCmdTimerTask.StartSendCmdCallBack() {
            @Override
            public void fastConnectNoReponse(String bleName, int type) {
                noAnswer.add("connect " + bleName + " " + type);
                // Stopping the task inside the callback limits it to a single report; the test
                // checks that 20 more seconds add no reports and no commands.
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
                    // The device is recorded by name before connecting, because
                    // checkCharAndSetNotify and tearDown look it up by that name.
                    tools.setConnectNameAndDevice(bleDevice.getName(), bleDevice);
                    // Cancelling the scan stops later results for the same ring from starting a
                    // second connect.
                    BleManager.getInstance().cancelScan();
                    tools.setBleDeviceConnect(bleDevice, type);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, int type, BluetoothGatt gatt, int status) {
                assertTrue(tools.checkCharAndSetNotify(bleDevice.getName()));
                BleConnectTools.mBluetoothGatt = gatt;
                tools.setBleDeviceNotify(bleDevice, tools.getServiceUUID(), tools.getNotifyUUID(), type);
                // The 600 ms delay puts the first command just after the connection, so the
                // failure report falls between 10 and 12 seconds of looper time.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> startTask.start(1, bleDevice.getName(), UiType.MEDTRAINLIST, null, null), 600);
            }
        });
        tools.setBleDeviceScan(UiType.MEDTRAINLIST);
    }

    @Test
    public void ringThatNeverAnswersIsReportedOnceAfterTheRetries() {
        // Timeline: no report after 10 s, exactly one connect report by 12 s, with 7 commands
        // heard. After 20 s more, both counts are unchanged.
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
}
