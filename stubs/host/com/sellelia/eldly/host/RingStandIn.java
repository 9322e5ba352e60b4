// Stands in for the brain ring (the BLE headband named by its code, e.g. "AI…") on Robolectric's Bluetooth
// shadows. It plays the device only: it advertises, accepts a GATT connection (service fff0, notify fff1,
// write fff2), answers each command frame written to it (aa cc … code) with aa dd code 00, sends its power
// (55 55 02 00 pp) when its data is switched on (code ff) and, until it is switched off (code 00), a big-data
// frame each second: 55 55 20 20 okDai 00 att 00 med 04 18 and eight 3-byte band powers.
package com.sellelia.eldly.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class RingStandIn {

    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int OPEN_DATA = 0xff;
    private static final int CLOSE_DATA = 0x00;
    private static final long ANSWER_DELAY = 30;
    private static final long DATA_PERIOD = 1000;

    private final Handler air = new Handler(Looper.getMainLooper());
    private final Runnable dataTick = this::sendBigData;
    private final List<Integer> heard = new ArrayList<>();
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private boolean answering = true;
    private boolean dataOn;
    private int power = 80;
    private int okDai;
    private int attention;
    private int meditation;
    private int[] bands = new int[8];
    private Radio radio;

    /** Switches the phone's Bluetooth on and brings the ring in range, advertising under name. */
    public static RingStandIn inRange(String name, String mac) {
        RingStandIn ring = new RingStandIn();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(ring::accept);
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        byte[] adv = new byte[5 + n.length];
        adv[0] = 2;
        adv[1] = 0x01;
        adv[2] = 0x06;
        adv[3] = (byte) (n.length + 1);
        adv[4] = 0x09;
        System.arraycopy(n, 0, adv, 5, n.length);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(adv), -55, SystemClock.elapsedRealtimeNanos()));
        return ring;
    }

    /** From now on the ring hears commands but answers none. */
    public RingStandIn silent() {
        answering = false;
        return this;
    }

    public RingStandIn power(int percent) {
        power = percent;
        return this;
    }

    /** What the next big-data frames carry: okDai 0 = worn well; bands are delta … middle gamma. */
    public RingStandIn wave(int okDai, int attention, int meditation, int... bands) {
        this.okDai = okDai;
        this.attention = attention;
        this.meditation = meditation;
        this.bands = Arrays.copyOf(bands, 8);
        return this;
    }

    /** How many command frames with this code the ring has heard. */
    public int heard(int code) {
        int n = 0;
        for (int c : heard) {
            if (c == code) {
                n++;
            }
        }
        return n;
    }

    /** Every byte the phone has written to the ring, in order. */
    public byte[] written() {
        return written.toByteArray();
    }

    public boolean connected() {
        return radio != null && shadowOf(radio.gatt).isConnected();
    }

    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        radio = new Radio(gatt, shadow.getGattCallback(), notify);
        shadow.setGattCallback(radio);
        dataOn = false;
        air.post(gatt::connect);
    }

    private void hear(byte[] value) {
        for (int i = 0; i + 6 < value.length; i++) {
            if (value[i] == (byte) 0xaa && value[i + 1] == (byte) 0xcc) {
                // The toy-name command (03 ff …) carries its code 12 bytes further on.
                int at = value[i + 3] == (byte) 0xff ? i + 14 : i + 6;
                if (at < value.length) {
                    heard.add(value[at] & 0xff);
                    if (answering) {
                        answer(value[at] & 0xff);
                    }
                }
                i = at;
            }
        }
    }

    private void answer(int code) {
        air.postDelayed(() -> {
            send(new byte[]{(byte) 0xaa, (byte) 0xdd, (byte) code, 0x00});
            if (code == OPEN_DATA) {
                send(new byte[]{0x55, 0x55, 0x02, 0x00, (byte) power});
                dataOn = true;
                air.removeCallbacks(dataTick);
                air.postDelayed(dataTick, DATA_PERIOD);
            } else if (code == CLOSE_DATA) {
                dataOn = false;
            }
        }, ANSWER_DELAY);
    }

    private void sendBigData() {
        if (!dataOn || !connected()) {
            return;
        }
        byte[] frame = new byte[11 + 24];
        byte[] head = {0x55, 0x55, 0x20, 0x20, (byte) okDai, 0x00, (byte) attention, 0x00, (byte) meditation, 0x04, 0x18};
        System.arraycopy(head, 0, frame, 0, head.length);
        for (int b = 0; b < 8; b++) {
            frame[11 + 3 * b] = (byte) (bands[b] >> 16);
            frame[12 + 3 * b] = (byte) (bands[b] >> 8);
            frame[13 + 3 * b] = (byte) bands[b];
        }
        send(frame);
        air.postDelayed(dataTick, DATA_PERIOD);
    }

    /** A notification to the phone, if it has switched notifications on. */
    private void send(byte[] frame) {
        if (connected() && radio.notifying) {
            radio.notify.setValue(frame);
            radio.phone.onCharacteristicChanged(radio.gatt, radio.notify, frame);
        }
    }

    /** The air between the ring and the phone: passes the phone's events on and lets the ring hear its writes. */
    private final class Radio extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback phone;
        final BluetoothGattCharacteristic notify;
        boolean notifying;

        Radio(BluetoothGatt gatt, BluetoothGattCallback phone, BluetoothGattCharacteristic notify) {
            this.gatt = gatt;
            this.phone = phone;
            this.notify = notify;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                notifying = false;
            }
            phone.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            phone.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            phone.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (CCC.equals(d.getUuid()) && NOTIFY.equals(d.getCharacteristic().getUuid())) {
                notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            phone.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            phone.onCharacteristicWrite(g, c, status);
            if (WRITE.equals(c.getUuid())) {
                written.writeBytes(c.getValue());
                hear(c.getValue());
            }
        }
    }
}
