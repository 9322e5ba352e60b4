/*
 * Retries one of three ring commands through BleConnectTools on a Handler timer and reports to a
 * listener when the retries run out. start() resets the counter and posts the first attempt after
 * 100 ms. Each run() then sends once and reposts itself every 1000 ms until stop(). Codes 13 and
 * 14 send twice and call the listener on the third tick; code 15 sends three times and calls it on
 * the fourth.
 */
package com.sellelia.eldly.ble;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.sellelia.eldly.MyApplication;

/**
 * Posts to and runs on the Looper of the thread that creates it, using itself as the single
 * Runnable.
 */
public class OverSendCmdTimerTask extends Handler implements Runnable {

    private static final String TAG = "OverTimerTask";
    private int cmdType = 13; // 最近的指令类型
    private long DELAY = 1000; // 重连间隔
    private int reconnectCount = 0; // 重连次数
    private Context context;
    private String bleName;
    private BleConnectTools bleConnectTools;
    /**
     * May be null; in that case a cycle that runs out reports nothing and just starts over.
     */
    private OverSendCmdCallBack overSendCmdCallBack;

    public OverSendCmdTimerTask(Context context) {
        this.context = context;
        bleConnectTools = BleConnectTools.getInstance(MyApplication.getInstance());
    }

    public void setOverSendCmdListener(OverSendCmdCallBack overSendCmdCallBack) {
        this.overSendCmdCallBack = overSendCmdCallBack;
    }

    /**
     * stop() first clears any queued run and the counter. The first attempt fires after 100 ms,
     * and later ones every DELAY ms.
     */
    public void start(int cmdType, String bleName) {
        stop();//停止旧的timer
        this.bleName = bleName;
        this.cmdType = cmdType;
        DELAY = 1000;
        postDelayed(this, 100);
    }
    public void stop() {
        reconnectCount = 0;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        switch (cmdType) {
            case 13:
                ++reconnectCount;
                // Trace: ticks at 100 ms and 1100 ms send close-all-data, and the third tick, at
                // about 2100 ms, calls overCloseData. Code 14 uses the same limit.
                if (reconnectCount == 3) {//关闭数据帧
                    Log.i(TAG, "OverTimerTask:  关闭数据帧:超时___" + reconnectCount);
                    // 到达最大重试次数，仍未成功
                    reconnectCount = 0;
                    if (overSendCmdCallBack != null) {
                        overSendCmdCallBack.overCloseData(bleName);
                    }
                } else {
                    Log.i(TAG, "OverTimerTask:  继续关闭数据帧:" + bleName + "___" + reconnectCount);
                    // The device is looked up by bleName on every attempt.
                    bleConnectTools.sendCmdToMcuByRing(bleConnectTools.getConnectNameAndDevice(bleName), BleConnectTools.HEAD, BleConnectTools.Ring_CMD_CLOSE_ALL_DATA, false);//关闭数据帧
                }
                break;
            case 14:
                ++reconnectCount;
                if (reconnectCount == 3) {//关闭脑控
                    Log.i(TAG, "OverTimerTask:  关闭脑控:超时___" + reconnectCount);
                    // 到达最大重试次数，仍未成功
                    reconnectCount = 0;
                    if (overSendCmdCallBack != null) {
                        overSendCmdCallBack.overCloseControl(bleName);
                    }
                } else {
                    Log.i(TAG, "OverTimerTask:  继续关闭脑控:" + bleName + "___" + reconnectCount);
                    bleConnectTools.sendCmdToMcuByRing(bleConnectTools.getConnectNameAndDevice(bleName), BleConnectTools.HEAD, BleConnectTools.Ring_CMD_CLOSE, false);//发送关闭脑控指令
                }
                break;
            case 15:
                ++reconnectCount;
                // A limit of four gives three sends, at 100, 1100 and 2100 ms, before
                // overPauseControl at about 3100 ms.
                if (reconnectCount == 4) {//暂停脑控
                    Log.i(TAG, "OverTimerTask:  暂停脑控:超时___" + reconnectCount);
                    // 到达最大重试次数，仍未成功
                    reconnectCount = 0;
                    if (overSendCmdCallBack != null) {
                        overSendCmdCallBack.overPauseControl(bleName);
                    }
                } else {
                    Log.i(TAG, "OverTimerTask:  继续暂停脑控:" + bleName + "___" + reconnectCount);
                    bleConnectTools.sendCmdToMcuByRing(bleConnectTools.getConnectNameAndDevice(bleName), BleConnectTools.HEAD, BleConnectTools.Ring_CMD_PAUSE, false);//发送暂停脑控指令
                }
                break;
        }
        // Reposts every time, so after a callback the zeroed counter starts a new cycle; only
        // stop() or start() ends the loop.
        postDelayed(this, DELAY);  // 按DELAY间隔重复执行
    }

    /**
     * Each method gets the bleName of the cycle that ran out and is called from run() on this
     * handler's thread.
     */
    public interface OverSendCmdCallBack {
        void overCloseData(String bleName);
        void overCloseControl(String bleName);
        void overPauseControl(String bleName);
    }
}
