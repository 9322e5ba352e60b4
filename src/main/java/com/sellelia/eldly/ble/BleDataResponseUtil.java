/*
 * Sends the parent parser's events to NewGameQiXingActivity as broadcasts instead of callbacks.
 * The constructor makes two swaps. The Context passed to the parent rewrites the action of every
 * broadcast sent through it. The parent's response listener is replaced by one that maps four ring
 * acknowledgements to TRAINMAP_* intents, or in the open-control case to bleCmdListener.
 * detectResponseData stores that listener before it delegates, so an ack goes to the listener from
 * the latest call.
 */
package com.sellelia.eldly.ble;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.clj.fastble.data.BleDevice;

/**
 * DetectResponseDataUtil for NewGameQiXingActivity: the same parsing, but the ring's answers go out
 * as the TRAINMAP_* broadcasts that screen registers for, and the control-on ack as okConnect.
 */
public class BleDataResponseUtil extends DetectResponseDataUtil {

    private static BleDataResponseUtil bleDataResponseUtil;
    /**
     * Null until detectResponseData first runs, and an open-control ack that arrives before then
     * is dropped.
     */
    private BleCmdListener bleCmdListener;

    /**
     * The instance is built once with the first caller's context, and later context arguments are
     * ignored.
     */
    public static BleDataResponseUtil getInstance(Context context) {
        if (bleDataResponseUtil == null) {
            synchronized (DetectResponseDataUtil.class) {
                if (bleDataResponseUtil == null) {
                    bleDataResponseUtil = new BleDataResponseUtil(context);
                }
            }
        }
        return bleDataResponseUtil;
    }

    private BleDataResponseUtil(final Context context) {
        // The only broadcast the parent sends itself is the big-data one; it goes out under the stack-A name.
        super(new ContextWrapper(context) {
            @Override
            public void sendBroadcast(Intent intent) {
                // setAction changes the intent in place and returns it, so any action the parent
                // set is replaced before sending.
                super.sendBroadcast(intent.setAction("TRAINMAP_RING_BIGDATA_BROCAST"));
            }
        });
        // Set after super() returns, which replaces the parent's listener. Each override sends on
        // the original context, not the wrapper, so these actions go out as written.
        bleDataResponseListener = new BleDataResponseListener(context) {
            @Override
            public void sendRingPowerOff(int type, String bleName) {
                context.sendBroadcast(new Intent("TRAINMAP_DEVICE_RING_POWER_CLOSE")
                        .putExtra("bleName", bleName).putExtra("type", type));
            }

            @Override
            public void sendRingPowerOffOkReponse(int type, int power, String bleName) {
                context.sendBroadcast(new Intent("TRAINMAP_RING_POWER_ACTION_BROCAST")
                        .putExtra("bleName", bleName).putExtra("type", type).putExtra("ringPower", power));
            }

            @Override
            public void sendCloseControlOkReponse(int type, String bleName) {
                context.sendBroadcast(new Intent("TRAINMAP_CLOSE_RING_RESPONSE_ACTION_BROCAST")
                        .putExtra("bleName", bleName).putExtra("type", type));
            }

            @Override
            public void sendOpenControlOkReponse(int type, String bleName, int power) {
                if (bleCmdListener != null) {
                    // power is not passed on, and 2 marks the start-brain-control command.
                    bleCmdListener.okConnect(true, bleName, 2);
                }
            }
        };
    }

    /**
     * Records the listener first and then runs the parent parse with the remaining arguments. This
     * is the only place bleCmdListener is set.
     */
    public void detectResponseData(Context context, int type, BleDevice bleDevice, String hexString,
                                   OneCmdTimerTask oneCmdTimerTask, OverTimerTask overTimerTask,
                                   BleCmdListener bleCmdListener) {
        this.bleCmdListener = bleCmdListener;
        detectResponseData(type, bleDevice, hexString, oneCmdTimerTask, overTimerTask);
    }

    public interface BleCmdListener {
        /** isConnect true: the ring acknowledged start-brain-control (cmdType 2), so it is ready. */
        void okConnect(boolean isConnect, String value, int cmdType);
    }
}
