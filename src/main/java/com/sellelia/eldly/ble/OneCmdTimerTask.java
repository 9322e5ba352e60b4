/*
 * Keeps resending a BLE command to a ring device on a timer until it is stopped or a retry limit
 * is hit. start() stores the target and command type, cancels any queued run and posts the first
 * tick 5 ms later. Each run() makes one attempt and then reposts itself after DELAY, so the loop
 * continues until stop() removes it. Type 1 rebuilds one merged packet on each tick from stored
 * preferences and the toy code, then sends it; on the eighth tick it broadcasts a connection
 * failure instead. Type 2 resends a single ring command and broadcasts a failure on the sixth
 * tick.
 */
package com.sellelia.eldly.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.tools.MyLog;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * Uses the no-argument Handler constructor, so it posts to the Looper of the thread that creates
 * it and runs there. Because it is also its own Runnable, start() and stop() can add and remove
 * the single callback by identity.
 */
public class OneCmdTimerTask extends Handler implements Runnable {

    private static final String TAG = "OneCmdTimerTask";
    /**
     * Chooses the branch in run(): 1 rebuilds and resends the merged packet, and 2 resends one
     * ring command. Any other value makes run() send nothing but still repost itself.
     */
    private int cmdType = 1; // 最近的指令类型
    private long DELAY = 1000; // 重连间隔
    /**
     * Counts ticks since the last start(), stop() or failure broadcast, and is checked against
     * each branch's limit in run().
     */
    private int reconnectCount = 0; // 重连次数
    private Context context;
    private String bleName;
    /**
     * This class never reads it except to copy it into the failure broadcast as the "type" extra.
     */
    private int type;
    private String toy_uuid;
    private String toyCode;
    private BleRingOperator bleRingOperator;
    public OneCmdTimerTask(Context context) {
        this.context = context;
        bleRingOperator = BleRingOperator.getInstance(context);
    }
    /**
     * Calling stop() first clears any queued run and zeroes the counter, so a restart never leaves
     * two loops running or carries over old ticks. Both branches fire the first tick after 5 ms;
     * only DELAY differs.
     */
    public void start(int cmdType, String bleName, int type, String toy_uuid, String toyCode) {
        stop();//停止旧的timer
        this.type = type;
        this.bleName = bleName;
        this.cmdType = cmdType;
        this.toy_uuid = toy_uuid;
        this.toyCode = toyCode;
        if (cmdType == 1) {//发送合并指令时，间隔为1500毫秒
            DELAY = 1500;
            postDelayed(this, 5);
        } else {
            DELAY = 1000;
            postDelayed(this, 5);
        }
    }
    /**
     * Drops queued posts of this Runnable and zeroes the counter, so the next start() counts again
     * from tick 1.
     */
    public void stop() {
        reconnectCount = 0;
        removeCallbacks(this);
    }
    @Override
    public void run() {
        switch (cmdType) {
            case 1://发送合并指令
                // Trace with DELAY 1500: ticks fall at 5 ms, 1505 ms, 3005 ms and so on. The
                // counter reaches 8 on the eighth tick, at about 10505 ms, so seven packets go out
                // before the failure broadcast.
                ++reconnectCount;
                if (reconnectCount == 8) {//连接不上，给一个广播，
                    reconnectCount = 0;
                    // The counter is zeroed here and run() still reposts at its end, so a fresh
                    // cycle of seven sends begins unless stop() is called.
                    Intent theIntent = new Intent("TRAINMAP_TOY_YIDUIYI_CONNECT_FAIL_ACTION_BROCAST");
                    theIntent.putExtra("bleName", bleName);
                    theIntent.putExtra("type", type);
                    noResponse(theIntent);
                    MyLog.i(MyApplication.getInstance(),"发送指令test:  ", "合并后的命令:超时___" + bleName + "___" + reconnectCount);
                } else {
                    // getOneCmdData places HEAD in front of a command body. This open-data command
                    // always goes at the front of the final packet, ahead of whatever the toy-type
                    // branch builds.
                    byte[] openCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPEN_DATA_CMD, false);
                    Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(openCmdData));
                    byte[] lastSuccessData = new byte[0];
                    // The selected toy type and the LED status are read from preferences on every
                    // tick, so a change between ticks alters the next packet. Types 0 and 10 send
                    // only the LED switch and a mode command and ignore toy_uuid and toyCode.
                    // Every other type needs a non-null toyCode, because contains() is called on
                    // it.
                    if (SharedPreferencesUtil.getSelectToyType(MyApplication.getInstance()) == 0) {
                        byte[] switchOpenCmdData;
                        if (SharedPreferencesUtil.getLedStatus(MyApplication.getInstance()) == 1) {//獲取燈效狀態
                            switchOpenCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPENLED_CMD_SWITCH_OPEN, true);//发送指令开灯
                        } else {
                            switchOpenCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPENLED_CMD_SWITCH_CLOSE, true);//发送指令关灯
                        }
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(switchOpenCmdData));
                        byte[] concentrationData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.Concentration_CMD, true);//发送指令专注
                        Log.i(TAG, "OneCmdTimerTask：一对一 " + BleRingOperator.bytesToHex(concentrationData));
                        // Packet order here is the LED switch first, then the concentration
                        // command.
                        lastSuccessData = mergeArrays(switchOpenCmdData, concentrationData);
                        Log.i(TAG, "OneCmdTimerTask： 专注模式 " + BleRingOperator.bytesToHex(lastSuccessData));
                    } else if (SharedPreferencesUtil.getSelectToyType(MyApplication.getInstance()) == 10) {//放松模式
                        byte[] switchOpenCmdData;
                        if (SharedPreferencesUtil.getLedStatus(MyApplication.getInstance()) == 1) {//獲取燈效狀態
                            switchOpenCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPENLED_CMD_SWITCH_OPEN, true);//发送指令开灯
                        } else {
                            switchOpenCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPENLED_CMD_SWITCH_CLOSE, true);//发送指令关灯
                        }
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(switchOpenCmdData));
                        byte[] comfortData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.MED_CMD, true);//放松模式
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(comfortData));
                        lastSuccessData = mergeArrays(switchOpenCmdData, comfortData);
                        Log.i(TAG, "OneCmdTimerTask： 放松模式 " + BleRingOperator.bytesToHex(lastSuccessData));
                    } else if (SharedPreferencesUtil.getSelectToyType(MyApplication.getInstance()) == 1) {//脑机水舞专注力
                        byte[] cmdGryoData;
                        // Codes containing SW, KL or SC get the gyro-close command; any other code
                        // gets gyro-open.
                        if (toyCode.contains("SW") || toyCode.contains("KL") || toyCode.contains("SC")) {//当前连接的教具是陀螺仪时关闭陀螺仪数据
                            Log.i("发送教具一对一连接前", "关闭陀螺仪数据");
                            cmdGryoData = openGyroData(false);
                        } else {
                            Log.i("发送教具一对一连接前", "打开陀螺仪数据");
                            cmdGryoData = openGyroData(true);
                        }
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(cmdGryoData));
                        // Stays null for codes without SW. mergeArrays treats null as empty, so
                        // switchCmdData is then just the gyro command.
                        byte[] watterCmdData = null;
                        if(toyCode.contains("SW")){
                            Log.i("发送教具一对一连接前", "关闭陀螺仪数据");
                            watterCmdData = sendToyConcentrationCmd();//水舞专注力
                        }
                        byte[] switchCmdData = mergeArrays(cmdGryoData, watterCmdData);
                        byte[] switchOpenCmdData;
                        if (SharedPreferencesUtil.getLedStatus(MyApplication.getInstance()) == 1) {//獲取燈效狀態
                            switchOpenCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPENLED_CMD_SWITCH_OPEN, true);//发送指令开灯
                        } else {
                            switchOpenCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPENLED_CMD_SWITCH_CLOSE, true);//发送指令关灯
                        }
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(switchOpenCmdData));
                        byte[] lastCmdData = mergeArrays(switchCmdData, switchOpenCmdData);

                        // Returns null when toy_uuid is null or empty; that merges as nothing, so
                        // the packet then has no name command.
                        byte[] toyNameCmdData = sendToyUUidCmd(toy_uuid, "111111111111");//发送连接教具的名称指令
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(toyNameCmdData));
                        byte[] toyCmdData = sendToyOneToOneConnectCmd(toyCode);//发送指令连接教具的pass
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(toyCmdData));
                        // Final fragment order is gyro, the optional water mode, the LED switch,
                        // the toy name, then the toy connect command.
                        lastSuccessData = mergeArrays(lastCmdData, mergeArrays(toyNameCmdData, toyCmdData));
                        Log.i(TAG, "OneCmdTimerTask：脑机水舞专注力 " + BleRingOperator.bytesToHex(lastSuccessData));
                    } else if (SharedPreferencesUtil.getSelectToyType(MyApplication.getInstance()) == 11) {//智脑水舞冥想模式
                        byte[] cmdGryoData;
                        if (toyCode.contains("SW") || toyCode.contains("KL") || toyCode.contains("SC")) {//当前连接的教具是陀螺仪时关闭陀螺仪数据
                            Log.i("发送教具一对一连接前", "关闭陀螺仪数据");
                            cmdGryoData = openGyroData(false);
                        } else {
                            Log.i("发送教具一对一连接前", "打开陀螺仪数据");
                            cmdGryoData = openGyroData(true);
                        }
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(cmdGryoData));
                        byte[] watterCmdData = null;
                        // Matches the type 1 branch, except that the water command selects
                        // meditation mode.
                        if(toyCode.contains("SW")){
                            Log.i("发送教具一对一连接前", "关闭陀螺仪数据");
                            watterCmdData = sendToyMedCmd();//水舞冥想
                        }
                        byte[] switchCmdData = mergeArrays(cmdGryoData, watterCmdData);
                        byte[] switchOpenCmdData;
                        if (SharedPreferencesUtil.getLedStatus(MyApplication.getInstance()) == 1) {//獲取燈效狀態
                            switchOpenCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPENLED_CMD_SWITCH_OPEN, true);//发送指令开灯
                        } else {
                            switchOpenCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPENLED_CMD_SWITCH_CLOSE, true);//发送指令关灯
                        }
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(switchOpenCmdData));
                        byte[] lastCmdData = mergeArrays(switchCmdData, switchOpenCmdData);

                        byte[] toyNameCmdData = sendToyUUidCmd(toy_uuid, "111111111111");//发送连接教具的名称指令
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(toyNameCmdData));
                        byte[] toyCmdData = sendToyOneToOneConnectCmd(toyCode);//发送指令连接教具的pass
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(toyCmdData));
                        lastSuccessData = mergeArrays(lastCmdData, mergeArrays(toyNameCmdData, toyCmdData));
                        Log.i(TAG, "OneCmdTimerTask：智脑水舞冥想 " + BleRingOperator.bytesToHex(lastSuccessData));
                    } else {//脑机与其他教具
                        byte[] cmdGryoData;
                        // Unlike types 1 and 11, BM also counts as a gyro-close code here, and no
                        // water command is added.
                        if (toyCode.contains("SW") || toyCode.contains("KL") || toyCode.contains("SC") || toyCode.contains("BM")) {//当前连接的教具是陀螺仪时关闭陀螺仪数据
                            Log.i("发送教具一对一连接前", "关闭陀螺仪数据");
                            cmdGryoData = openGyroData(false);
                        } else {
                            Log.i("发送教具一对一连接前", "打开陀螺仪数据");
                            cmdGryoData = openGyroData(true);
                        }
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(cmdGryoData));
                        byte[] switchOpenCmdData;
                        if (SharedPreferencesUtil.getLedStatus(MyApplication.getInstance()) == 1) {//獲取燈效狀態
                            switchOpenCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPENLED_CMD_SWITCH_OPEN, true);//发送指令开灯
                        } else {
                            switchOpenCmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPENLED_CMD_SWITCH_CLOSE, true);//发送指令关灯
                        }
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(switchOpenCmdData));
                        byte[] lastCmdData = mergeArrays(cmdGryoData, switchOpenCmdData);

                        byte[] toyNameCmdData = sendToyUUidCmd(toy_uuid, "111111111111");//发送连接教具的名称指令
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(toyNameCmdData));
                        byte[] toyCmdData = sendToyOneToOneConnectCmd(toyCode);//发送指令连接教具的pass
                        Log.i(TAG, "OneCmdTimerTask： " + BleRingOperator.bytesToHex(toyCmdData));
                        lastSuccessData = mergeArrays(lastCmdData, mergeArrays(toyNameCmdData, toyCmdData));
                        Log.i(TAG, "OneCmdTimerTask：脑机与其他教具 " + BleRingOperator.bytesToHex(lastSuccessData));
                    }
                    // The whole packet is rebuilt on every tick. It is sent as one payload through
                    // sendAllCmdToMcuByRing to the device looked up by bleName at send time.
                    byte[] lastSendData = mergeArrays(openCmdData, lastSuccessData);
                    Log.i(TAG, "OneCmdTimerTask：合并后的指令  " + BleRingOperator.bytesToHex(lastSendData));
                    bleRingOperator.sendAllCmdToMcuByRing(bleRingOperator.getRing_Device(bleName), lastSendData);
                }
                break;
            case 2:
                ++reconnectCount;
                // Trace with DELAY 1000: ticks at 5, 1005, 2005, 3005 and 4005 ms send the ring
                // command. The sixth tick, at about 5005 ms, broadcasts the failure and zeroes the
                // counter.
                if (reconnectCount == 6) {//开启脑控命令
                    Log.i(TAG, "OneCmdTimerTask: 开启脑控命令:超时___" + reconnectCount);
                    MyLog.i(MyApplication.getInstance(), "发送指令test: ", "开启脑控命令:超时___" + reconnectCount);
                    reconnectCount = 0;
                    Intent theIntent = new Intent("TRAINMAP_START_COTROL_FAIL_ACTION_BROCAST");
                    theIntent.putExtra("bleName", bleName);
                    theIntent.putExtra("type", type);
                    noResponse(theIntent);
                } else {
                    Log.i(TAG, "OneCmdTimerTask:  继续开启脑控命令:" + bleName + "___" + reconnectCount);
                    bleRingOperator.sendCmdToMcuByRing(bleRingOperator.getRing_Device(bleName), BleRingOperator.HEAD, BleRingOperator.Ring_CMD, false);//发送开启脑控指令
                }
                break;
        }
        // Reposts every time, including after a failure broadcast and for an unknown cmdType, so
        // only stop(), or start() which calls it, ends the loop.
        postDelayed(this, DELAY);  // 按DELAY间隔重复执行
    }

    /** A command the ring never answered; StartSendCmdTimerTask reports it by callback instead. */
    protected void noResponse(Intent intent) {
        // Sends an app-wide broadcast through the application instance. A subclass that overrides
        // this replaces the broadcast on both failure paths, types 1 and 2.
        MyApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * Both choices pass true as the last argument to getOneCmdData, the same as the LED and toy
     * fragments.
     */
    public byte[] openGyroData(boolean openGyro) {
        byte[] thecmdData;
        if (openGyro) {
            thecmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPEN_CMD_GYRO_OPEN, true);//打开陀螺仪数据
        } else {
            thecmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.OPEN_CMD_GYRO_CLOSE, true);//关闭陀螺仪数据
        }
        return thecmdData;
    }

    /**
     * brief 一对一连接教具的名称
     */
    private byte[] sendToyUUidCmd(String toy_uuid, String pass) {
        // Builds a 13-byte body and wraps it with HEAD. Layout: 0x03 and 0xFF at indices 0 and 1,
        // UUID bytes from index 2, password bytes from index 7, and 0x8E at index 12.
        Log.i(TAG, "TimerTask sendToyUUidCmd: " + toy_uuid);
        byte[] cmdData = null;
        // TextUtils.isEmpty is true for null as well as "", so either case skips the build and
        // returns null.
        if (!TextUtils.isEmpty(toy_uuid)) {
            byte[] bytes = new byte[13];
            bytes[0] = 0x03;
            bytes[1] = (byte) 0xFF;
            //十六进制字符串每两位转换成一个字节
            ArrayList<Integer> toy_uuidArray = new ArrayList<>();
            int startIndex;
            // Each pair of hex digits becomes one int. toy_uuid must have an even length, or the
            // last substring runs past the end and throws. It must also hold only hex digits, or
            // parseInt throws NumberFormatException. Example: "A1B2C3D4E5" gives 0xA1, 0xB2, 0xC3,
            // 0xD4 and 0xE5 at indices 2 to 6.
            for (startIndex = 0; startIndex < toy_uuid.length(); startIndex += 2) {
                String blockNumber = toy_uuid.substring(startIndex, startIndex + 2);
                toy_uuidArray.add(Integer.parseInt(blockNumber, 16));
            }
            for (int i = 0; i < toy_uuid.length() / 2; i++) {
                // byteValue keeps the low eight bits. For example, 255 parsed from "FF" is stored
                // as -1, which is the byte 0xFF.
                bytes[i + 2] = (toy_uuidArray.get(i).byteValue());
            }
            //密码的数组
            String thePass = BleTools.removeItemFromStrArr(pass, 4);
            ArrayList<Integer> passArray = new ArrayList<>();
            for (startIndex = 0; startIndex < thePass.length(); startIndex += 2) {
                String blockNumber = thePass.substring(startIndex, startIndex + 2);
                passArray.add(Integer.parseInt(blockNumber, 16));
            }
            for (int i = 0; i < thePass.length() / 2; i++) {
                bytes[i + 7] = (passArray.get(i).byteValue());
            }
            // Written after both loops, so index 12 holds 0x8E even if the password loop reached
            // it. Any write past index 12 would throw ArrayIndexOutOfBoundsException.
            bytes[12] = (byte) 0x8E;
            String hexString = BleRingOperator.bytesToHex(bytes);
            Log.i("Response1", "cmd::: " + hexString);
            cmdData = bleRingOperator.getOneCmdData(BleRingOperator.HEAD, bytes, true);
        }
        return cmdData;
    }

    /**
     * brief 教具一对一连接
     */
    private byte[] sendToyOneToOneConnectCmd(String toyCode) {
        // The first matching substring wins, in the order listed, so a code containing both SW and
        // KL maps to SW_CMD. A code that matches none also gets SW_CMD, the default set here.
        byte[] device = BleRingOperator.SW_CMD;
        if (toyCode.contains("SW")) {
            device = BleRingOperator.SW_CMD;
        } else if (toyCode.contains("SC")) {
            device = BleRingOperator.SC_CMD;
        } else if (toyCode.contains("SU")) {
            device = BleRingOperator.SUV_CMD;
        } else if (toyCode.contains("UF")) {
            device = BleRingOperator.UFO_CMD;
        } else if (toyCode.contains("PP")) {
            device = BleRingOperator.PP_CMD;
        } else if (toyCode.contains("KL")) {
            device = BleRingOperator.KL_CMD;
        } else if (toyCode.contains("JM")) {
            device = BleRingOperator.JM_CMD;
        } else if (toyCode.contains("QM")) {
            device = BleRingOperator.QM_JM_CMD;
        } else if (toyCode.contains("ZQ")) {
            device = BleRingOperator.ZQ_CMD;
        } else if (toyCode.contains("BM")) {
            device = BleRingOperator.BM_CMD;
        } else if (toyCode.contains("WJ")) {
            device = BleRingOperator.WJ_CMD;
        }
        return bleRingOperator.getOneCmdData(BleRingOperator.HEAD, device, true);
    }

    /**
     * brief 水舞专注力
     */
    private byte[] sendToyConcentrationCmd() {
        // Unlike the LED, gyro and toy fragments, both water-mode commands pass false as the last
        // argument to getOneCmdData.
        return bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.SWZHUANZHULI_CMD, false);
    }
    /**
     * brief 水舞冥想模式
     */
    private byte[] sendToyMedCmd() {
        return bleRingOperator.getOneCmdData(BleRingOperator.HEAD, BleRingOperator.SWMINXIANG_CMD, false);
    }

    /**
     * Never returns null and always returns a new array, so it can safely take results from
     * methods that return null. For example, a 3-byte and a 4-byte array give 7 bytes with arr2
     * starting at index 3, and two nulls give an empty array.
     */
    public byte[] mergeArrays(byte[] arr1, byte[] arr2) {
        // 空数组按长度为0处理
        if (arr1 == null) {
            arr1 = new byte[0];
        }
        if (arr2 == null) {
            arr2 = new byte[0];
        }
        // 创建一个新的字节数组，长度为两个数组长度之和
        byte[] mergedArray = new byte[arr1.length + arr2.length];

        // 复制第一个数组到新数组
        System.arraycopy(arr1, 0, mergedArray, 0, arr1.length);

        // 复制第二个数组到新数组，紧接在第一个数组之后
        System.arraycopy(arr2, 0, mergedArray, arr1.length, arr2.length);

        return mergedArray;
    }

}
