package com.sellelia.eldly.ble;

/**
 * Which screen started a BLE scan, connect, notify or command; every callback and broadcast carries
 * it back so each screen acts only on its own.
 */
public class UiType {
    public static final int MEDTRAINLIST = 1;
    public static final int RINGSWREADY = 2;
    public static final int ZHINAOQIXING = 3;
}
