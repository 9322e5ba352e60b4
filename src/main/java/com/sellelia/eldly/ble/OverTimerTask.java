package com.sellelia.eldly.ble;

import android.content.Context;
import android.content.Intent;

/**
 * OverSendCmdTimerTask for NewGameQiXingActivity: a close command the ring never answers is
 * reported by the broadcast that screen registers for instead of a callback.
 */
public class OverTimerTask extends OverSendCmdTimerTask {

    public OverTimerTask(final Context context) {
        super(context);
        setOverSendCmdListener(new OverSendCmdCallBack() {
            @Override
            public void overCloseData(String bleName) {
                context.sendBroadcast(new Intent("TRAINMAP_CLOSE_ALL_DATA_FAIL_ACTION_BROCAST").putExtra("bleName", bleName));
            }

            @Override
            public void overCloseControl(String bleName) {
                context.sendBroadcast(new Intent("TRAINMAP_CLOSE_COTROL_FAIL_ACTION_BROCAST").putExtra("bleName", bleName));
            }

            @Override
            public void overPauseControl(String bleName) {
            }
        });
    }
}
