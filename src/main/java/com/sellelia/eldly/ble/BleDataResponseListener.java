/*
 * Fans out device events to every registered callback through one static list shared by all
 * instances. Registration goes through the static add and remove methods, and any instance's send
 * methods notify the whole list in registration order. Each send method calls the one callback it
 * maps to and skips null entries. The constructor only stores its Context in a static field, so
 * the most recently created instance overwrites it.
 */
package com.sellelia.eldly.ble;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BleDataResponseListener {
    private static Context context;
    /**
     * ArrayList allows duplicates, so a listener added twice is called twice per event, and remove
     * takes out only its first occurrence.
     */
    private static List<DataParseListener> listeners = new ArrayList<>();

    public BleDataResponseListener(Context context) {
        BleDataResponseListener.context = context;
    }

    public static void addDataParseListener(DataParseListener listener) {
        listeners.add(listener);
    }

    public static void removeDataParseListener(DataParseListener listener) {
        listeners.remove(listener);
    }

    public void sendRingPowerOff(int key_size, String modify) {
        // This for-each runs over the ArrayList itself, so a callback that adds or removes
        // listeners during dispatch causes ConcurrentModificationException.
        for (DataParseListener listener : listeners) {
            if (listener != null) {
                listener.ringPowerOff(key_size, modify);
            }
        }
    }

    /**
     * order is passed through as the third callback argument, control_shock_level.
     */
    public void sendOpenControlOkReponse(int key_size, String modify, int order) {
        for (DataParseListener listener : listeners) {
            if (listener != null) {
                listener.openControlOkReponse(key_size, modify, order);
            }
        }
    }

    public void sendOpenAllDataOkReponse(int control_recent_record, String modify) {
        for (DataParseListener listener : listeners) {
            if (listener != null) {
                listener.openAllDataOkReponse(control_recent_record, modify);
            }
        }
    }

    public void sendCloseControlOkReponse(int control_recent_record, String modify) {
        for (DataParseListener listener : listeners) {
            if (listener != null) {
                listener.closeControlOkReponse(control_recent_record, modify);
            }
        }
    }

    public void sendToyDisconnectOkReponse(int type_KEY_COTETROL_DISCONNECTED) {
        for (DataParseListener listener : listeners) {
            if (listener != null) {
                listener.toyDisconnectOkReponse(type_KEY_COTETROL_DISCONNECTED);
            }
        }
    }

    /**
     * This method calls toyPowerOkReponse, and the ring variant below calls ringPowerOkReponse, so
     * the sender names differ from the callbacks they reach.
     */
    public void sendToyPowerOffOkReponse(int toy_power_off, int power, String rssi) {
        for (DataParseListener listener : listeners) {
            if (listener != null) {
                listener.toyPowerOkReponse(toy_power_off, power, rssi);
            }
        }
    }

    public void sendRingPowerOffOkReponse(int toy_power_off, int power, String rssi) {
        for (DataParseListener listener : listeners) {
            if (listener != null) {
                listener.ringPowerOkReponse(toy_power_off, power, rssi);
            }
        }
    }

    public interface DataParseListener {
        void ringPowerOkReponse(int toy_power_off, int power, String modify);

        void toyDisconnectOkReponse(int key_cotetrol_disconnected);

        void ringPowerOff(int key_size, String modify);

        void openControlOkReponse(int key_cotetrol_result, String control_type, int control_shock_level);

        void closeControlOkReponse(int key_cotetrol_result, String control_type);

        void openAllDataOkReponse(int key_cotetrol_result, String control_type);

        void toyPowerOkReponse(int key_cotetrol_result, int control_shock_level, String modify);
    }
}
