package com.sellelia.eldly.ble;

import android.content.Context;
import android.content.Intent;

/**
 * OneCmdTimerTask for MedTrainListActivity, QiXingActivity and RingSwReadyActivity: the same commands
 * and retries, but a command the ring never answers is reported through StartSendCmdCallBack.
 */
public class StartSendCmdTimerTask extends OneCmdTimerTask {

    private StartSendCmdCallBack startSendCmdCallBack;

    public StartSendCmdTimerTask(Context context) {
        super(context);
    }

    public void setStartSendCmdListener(StartSendCmdCallBack startSendCmdCallBack) {
        this.startSendCmdCallBack = startSendCmdCallBack;
    }

    /** Posted like the broadcast it replaces, so a stop() in the callback outlasts run()'s repost. */
    @Override
    protected void noResponse(final Intent intent) {
        post(new Runnable() {
            @Override
            public void run() {
                if (startSendCmdCallBack == null) {
                    return;
                }
                String bleName = intent.getStringExtra("bleName");
                int type = intent.getIntExtra("type", 0);
                if ("TRAINMAP_TOY_YIDUIYI_CONNECT_FAIL_ACTION_BROCAST".equals(intent.getAction())) {
                    startSendCmdCallBack.fastConnectNoReponse(bleName, type);
                } else {
                    startSendCmdCallBack.startControlCmdNoReponse(bleName, type);
                }
            }
        });
    }

    public interface StartSendCmdCallBack {
        /** The combined connect command (1) went unanswered. */
        void fastConnectNoReponse(String bleName, int type);

        /** The start-brain-control command (2) went unanswered. */
        void startControlCmdNoReponse(String bleName, int type);
    }
}
