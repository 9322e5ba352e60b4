/*
 * Parses hex-encoded BLE notification frames from a headset device and turns each recognised reply
 * into listener callbacks, timer changes or a broadcast. detectResponseData is the single entry
 * point: it scans one frame for every known reply marker independently, so a frame containing
 * several markers triggers several actions. Frames whose first two bytes match the data head are
 * further split by their third byte into ring-power readings and large wave frames, the latter
 * decoded by getBigData into an Intent. The last ring-power value is kept in a static field and
 * later passed along when brain control is confirmed.
 */
package com.sellelia.eldly.ble;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.clj.fastble.data.BleDevice;

/**
 * Process-wide parser reached through getInstance; all per-frame state is passed in except the
 * static ringPower.
 */
public class DetectResponseDataUtil {
    private static final String TAG = "DetectResponseDataUtil";
    private Context context;
    /**
     * Receives every decoded reply; created once per instance with the same Context, so callbacks
     * share that Context's lifetime.
     */
    protected BleDataResponseListener bleDataResponseListener;
    /**
     * Lazily created shared instance; the Context passed on the first getInstance call is the one
     * kept for all later calls.
     */
    private static DetectResponseDataUtil detectResponseDataUtil;
    /**
     * Hex markers compared against the lowercase hex text of a frame with contains or equals, so
     * frames must be rendered in lowercase to match.
     */
    public static final String $aadd34 = "aadd34";
    public static final String $555502 = "555502";
    public static final String $aadd00 = "aadd0000";
    public static final String $55552001 = "55552001";

    /**
     * Reply markers searched anywhere in the frame, not only at its start, so a marker may match
     * in the middle of a longer payload.
     */
    public static final String $ok0a = "aadd0a";
    public static final String $ok07 = "aadd07";
    public static final String $okaadd09 = "aadd09";
    public static final String $okff = "aaddff";
    public static final String $okaaddec = "aaddec";
    public static final String $okaaddef = "aaddef";
    public static final String $ok8a = "aadd8a";
    public static final String $ok70 = "aaee70";
    public static final String $ok71 = "aaee71";
    public static final String $okaadd5a = "aadd5a";
    public static final String $ok08 = "aadd08";
    public static String $okaadd24 = "aadd24";
    public static final String $ok86 = "aadd86";
    public static final String $ok8e = "aadd8e";
    public static final String $okdd31 = "aadd31";
    public static final String $okd0 = "aaddd0";

    /**
     * Compared only to the first four hex characters (two bytes) of a frame to pick the data-frame
     * path.
     */
    public static final String $data = "5555";
    /**
     * Located with indexOf inside a large data frame; the eight three-byte wave values start four
     * characters after it.
     */
    public static final String SIGN_WAVE_DATA = "0418";
    public static final String SIGN_LITTLE_DATA = "04";
    public static final String SIGN_BIG_DATA = "20";
    public static final String SIGN_RING_POWER = "02";
    /**
     * Last ring power parsed from a data frame; it stays at its previous value (0 before any
     * reading) until a new reading arrives, and sendOpenControlOkReponse reports whatever value is
     * current.
     */
    public static int ringPower;
    /**
     * Double-checked lazy creation; the inner null test stops two racing callers from each
     * building an instance.
     */
    public static DetectResponseDataUtil getInstance(Context context){
        if (detectResponseDataUtil==null){
            synchronized (BleDataResponseUtil.class) {
                if (detectResponseDataUtil==null){
                    detectResponseDataUtil = new DetectResponseDataUtil(context);
                }
            }
        }
        return detectResponseDataUtil;
    }

    /**
     * Builds its own BleDataResponseListener, so each instance owns a separate listener.
     */
    public DetectResponseDataUtil(Context context){
        this.context = context;
        bleDataResponseListener = new BleDataResponseListener(context);

    }

    /**
     * Checks the frame against each marker in turn with independent if statements, not else-if, so
     * order here only decides the order of side effects when one frame holds several markers;
     * timer tasks may be null and are then skipped.
     */
    public void detectResponseData(int type,BleDevice bleDevice,String hexString,
                                   OneCmdTimerTask startSendCmdTimerTask,
                                   OverSendCmdTimerTask overSendCmdTimerTask){

            // Frames shorter than four bytes are dropped before substring(0, 4) and the marker
            // searches run, which keeps the head extraction from throwing.
            if (hexString.length()<8)
                return;
            // First two bytes, used only by the data-frame branch at the end.
            String head = hexString.substring(0, 4);
            //关闭脑机
            if (hexString.contains($okaadd5a) && checkSumByGetData(hexString, $okaadd5a)){
                // The shutdown reply is forwarded with the device name so the listener can tell
                // which device turned off.
                Log.i(TAG, "TimerTask: 响应:脑机关机指令  yesok响应");
                bleDataResponseListener.sendRingPowerOff(type, bleDevice.getName());
            }
            //一对一连接
            if(hexString.contains($ok0a) && checkSumByGetData(hexString, $ok0a)){
                Log.i(TAG, "TimerTask: 响应:一对一连接 yesok响应");
                // On the one-to-one connection reply the start timer is stopped and then restarted
                // with step 2, so the sending sequence moves on instead of repeating the same
                // command.
                if (startSendCmdTimerTask!=null){
                    startSendCmdTimerTask.stop();
                    startSendCmdTimerTask.start(2, bleDevice.getName(), type,null, null);
                }
            }
            //开启脑控
            if(hexString.contains($ok07) && checkSumByGetData(hexString, $ok07)){
                Log.i(TAG, "TimerTask: 响应:开启脑控 yesok响应");
                // Confirms brain control started: cancels the start timer and reports the current
                // static ringPower along with the reply.
                if (startSendCmdTimerTask!=null){
                    startSendCmdTimerTask.stop();
                }
                bleDataResponseListener.sendOpenControlOkReponse(type, bleDevice.getName(), ringPower);

            }
            //打开所有数据帧
            if(hexString.contains($okff) && checkSumByGetData(hexString, $okff)){
                Log.i(TAG, "TimerTask: 响应:打开所有数据帧  yesok响应");
                bleDataResponseListener.sendOpenAllDataOkReponse(type,bleDevice.getName());
            }
            //关闭脑控
            if(hexString.contains($okaadd09)){
                // The device name is logged for this reply before its check, so a reply is logged
                // even if the check rejects it.
                Log.i(TAG, "TimerTask: 响应 :关闭脑控  yesok响应"+bleDevice.getName());
                boolean isOkCheck = checkSumByGetData(hexString, $okaadd09);
                if(isOkCheck){
                    if (overSendCmdTimerTask!=null){
                        overSendCmdTimerTask.stop();
                    }
                    bleDataResponseListener.sendCloseControlOkReponse(type,bleDevice.getName());
                }
            }
            //所有帧全关
            if(hexString.contains($aadd00)){
                Log.i(TAG, "TimerTask: 响应 :关闭数据帧 yesok响应");
                boolean isOkCheck = checkSumByGetData(hexString, $aadd00);
                Log.i(TAG, "isOkCheck:关闭数据帧 "+isOkCheck);
                if(isOkCheck){
                    // The close timer is stopped and restarted at step 14, moving the closing
                    // sequence on to its next command.
                    if (overSendCmdTimerTask!=null){
                        overSendCmdTimerTask.stop();
                        overSendCmdTimerTask.start(14, bleDevice.getName());
                    }

                }
            }
            //LED灯
            if(hexString.contains($okaaddec)){
                Log.i(TAG, "TimerTask: 响应 :LED灯 yesok响应");
                checkSumByGetData(hexString, $okaaddec);
            }
            //蜂鸣器灯
            if(hexString.contains($okaaddef)){
                Log.i(TAG, "TimerTask: 响应 :蜂鸣器灯 yesok响应");
                checkSumByGetData(hexString, $okaaddef);
            }
            //陀螺仪
            if(hexString.contains($aadd34)){
                Log.i(TAG, "isOkCheck:陀螺仪响应  "+ checkSumByGetData(hexString, $aadd34));

            }
            //教具是否断开
            if(hexString.contains($ok70) || hexString.contains($ok71)){
                // Either of the two disconnect markers gives the same callback, which carries only
                // the type and no device name.
                Log.i(TAG, "ble响应:教具是否断开 yesok响应");
                bleDataResponseListener.sendToyDisconnectOkReponse(type);

            }

            // 教具电量
            {
                // Toy battery level sits in the byte right after the three-byte marker.
                if(hexString.contains($ok8a)){
                    boolean isOkCheck = checkSumByGetData(hexString, $ok8a);
                    Log.i(TAG, "isOkCheck: 教具有电量 "+isOkCheck);
                    if (isOkCheck){
                        int c;
                        int startindex = hexString.indexOf($ok8a);
                        int length = hexString.length();
                        // Requires the two level characters to be present before substring, so a
                        // frame that ends at the marker is ignored.
                        if (length >= (startindex+6+2)){
                            String f = hexString.substring(startindex+6,startindex+6+2);
                            c = Integer.parseInt(f,16);
                            // Values above 100 are not reported. Example: "aadd8a4b" gives 0x4b =
                            // 75, which is sent; "aadd8aff" gives 255 and is dropped.
                            if (c<=100){
                                bleDataResponseListener.sendToyPowerOffOkReponse(type, c, bleDevice.getName());

                            }
                        }

                    }
                }
            }
            //脑机连接数据 5555
            if (head.equals($data)){
                // Characters 4 to 6 are the third byte, which picks the kind of data frame.
                String substring = hexString.substring(2*2,2*3);
                if (substring.equals(SIGN_RING_POWER)){
                    // Power is the fifth byte, characters 8 to 10. Example: "55550201" + "5a"
                    // gives 0x5a = 90, stored in ringPower and reported because it is at most 100.
                    String substring1 = hexString.substring(2 * 4, 2 * 5);
                    ringPower = Integer.parseInt(substring1,16);
                    // A reading over 100 is still stored in ringPower even though it is not
                    // reported.
                    if (ringPower<=100){
                        bleDataResponseListener.sendRingPowerOffOkReponse(type,ringPower,bleDevice.getName());

                    }
                }else if (substring.equals(SIGN_BIG_DATA)){
                    // Large frames are decoded and broadcast by getBigData; nothing is returned to
                    // this method.
                    getBigData(bleDevice,type,hexString);
                }else if (substring.equals(SIGN_LITTLE_DATA)){

                }

            }
    }

    /**
     * Reads fixed-position header bytes, derives amp from attention and meditation, then decodes
     * up to eight three-byte wave values after the wave marker and broadcasts all of them in one
     * Intent.
     */
    private void getBigData(BleDevice bleDevice,int type,String hexString) {

        // Wave offsets below are all relative to this index, not to the frame start.
        int startindex0 = hexString.indexOf(SIGN_WAVE_DATA);
        // Header fields at fixed positions: fifth byte, seventh byte and ninth byte of the frame,
        // each parsed as an unsigned byte 0 to 255.
        int okDai = Integer.parseInt(hexString.substring(8, 10), 16);
        int attention = Integer.parseInt(hexString.substring(12, 14), 16);
        int meditation = Integer.parseInt(hexString.substring(16, 18), 16);
        int delta=0;
        int theta=0;
        int low_alpha=0;
        int high_alpha=0;
        int low_beta=0;
        int high_beta=0;
        int low_gamma=0;
        int middle_gamma=0;
        Log.i(TAG, "onCharacteristicChanged-med: "+meditation);


        // amp is derived only from attention and meditation; the wave values do not affect it.
        int amp = getAmp(attention, meditation);

        int startindex = startindex0;
        //-----------------------------------------
        int delta_int=0;
        int theta_int=0;
        int low_alpha_int=0;
        int high_alpha_int=0;
        int low_beta_int=0;
        int high_beta_int=0;
        int low_gamma_int=0;
        int middle_gamma_int=0;
        int length1 = hexString.length();
        // Each band is read only when the frame is long enough to hold all three of its bytes;
        // otherwise that band and its raw value stay 0 and are still broadcast.
        if (length1 >= (startindex+4+3*2)){
            Log.i(TAG, "getBigData10: have data");
            int i = Integer.parseInt(hexString.substring(startindex+4,startindex+6), 16);
            int j = Integer.parseInt(hexString.substring(startindex+6,startindex+8), 16);
            int k = Integer.parseInt(hexString.substring(startindex + 8, startindex + 10), 16);
            delta = i + j +k;
            // Two forms per band: the byte sum and the 24-bit big-endian value. Example: bytes 01
            // 02 03 give delta 6 and delta_int 0x010203 = 66051.
            delta_int = i << 16 | j << 8 | k;
        }

        int length2 = hexString.length();
        if (length2 >= (startindex+10+3*2)){
            Log.i(TAG, "getBigData12: have data");
            int i = Integer.parseInt(hexString.substring(startindex+10,startindex+12), 16);
            int j = Integer.parseInt(hexString.substring(startindex+12,startindex+14), 16);
            int k = Integer.parseInt(hexString.substring(startindex + 14, startindex + 16), 16);
            theta = i + j +k;
            theta_int = i << 16 | j << 8 | k;
        }

        int length3 = hexString.length();
        if (length3 >= (startindex+16+3*2)){
            Log.i(TAG, "getBigData22: have data");
            int i = Integer.parseInt(hexString.substring(startindex+16,startindex+18), 16);
            int j = Integer.parseInt(hexString.substring(startindex+18,startindex+20), 16);
            int k = Integer.parseInt(hexString.substring(startindex + 20, startindex + 22), 16);
            low_alpha = i + j +k;
            low_alpha_int = i << 16 | j << 8 | k;
        }

        int length4 = hexString.length();
        if (length4 >= (startindex+22+3*2)){
            Log.i(TAG, "getBigData28: have data");
            int i = Integer.parseInt(hexString.substring(startindex+22,startindex+24), 16);
            int j = Integer.parseInt(hexString.substring(startindex+24,startindex+26), 16);
            int k = Integer.parseInt(hexString.substring(startindex + 26, startindex + 28), 16);
            high_alpha = i + j +k;
            high_alpha_int = i << 16 | j << 8 | k;
        }

        int length5 = hexString.length();
        if (length5 >= (startindex+28+3*2)){
            Log.i(TAG, "getBigData34: have data");
            int i = Integer.parseInt(hexString.substring(startindex+28,startindex+30), 16);
            int j = Integer.parseInt(hexString.substring(startindex+30,startindex+32), 16);
            int k = Integer.parseInt(hexString.substring(startindex + 32, startindex + 34), 16);
            low_beta = i + j +k;
            low_beta_int = i << 16 | j << 8 | k;
        }

        int length6 = hexString.length();
        if (length6 >= (startindex+34+3*2)){
            Log.i(TAG, "getBigData40: have data");
            int i = Integer.parseInt(hexString.substring(startindex+34,startindex+36), 16);
            int j = Integer.parseInt(hexString.substring(startindex+36,startindex+38), 16);
            int k = Integer.parseInt(hexString.substring(startindex + 38, startindex + 40), 16);
            high_beta = i + j +k;
            high_beta_int = i << 16 | j << 8 | k;
        }

        int length7 = hexString.length();
        if (length7 >= (startindex+40+3*2)){
            Log.i(TAG, "getBigData46: have data");
            int i = Integer.parseInt(hexString.substring(startindex+40,startindex+42), 16);
            int j = Integer.parseInt(hexString.substring(startindex+42,startindex+44), 16);
            int k = Integer.parseInt(hexString.substring(startindex + 44, startindex + 46), 16);
            low_gamma = i + j +k;
            low_gamma_int = i << 16 | j << 8 | k;
        }
        // 52
        int length = hexString.length();
        if (length >= (startindex+46+3*2)){
            Log.i(TAG, "getBigData52: have data");
            int i = Integer.parseInt(hexString.substring(startindex+46,startindex+48), 16);
            int j = Integer.parseInt(hexString.substring(startindex+48,startindex+50), 16);
            int k = Integer.parseInt(hexString.substring(startindex + 50, startindex + 52), 16);
            middle_gamma = i + j +k;
            middle_gamma_int = i << 16 | j << 8 | k;
        }
        //发广播
        Intent intent = new Intent("RING_BIGDATA_ACTION_BROCAST");
        intent.putExtra("okDai", okDai);
        intent.putExtra("type", type);
        intent.putExtra("att", attention);
        intent.putExtra("med", meditation);
        intent.putExtra("amp", amp);
        intent.putExtra("delta", delta);
        intent.putExtra("theta", theta);
        intent.putExtra("low_alpha", low_alpha);
        intent.putExtra("high_alpha", high_alpha);
        intent.putExtra("low_beta", low_beta);
        intent.putExtra("high_beta", high_beta);
        intent.putExtra("low_gamma", low_gamma);
        intent.putExtra("middle_gamma", middle_gamma);
        //  websocket的脑波原始数据
        intent.putExtra("delta_websocketdata", delta_int);
        intent.putExtra("theta_websocketdata", theta_int);
        intent.putExtra("low_alpha_websocketdata", low_alpha_int);
        intent.putExtra("high_alpha_websocketdata", high_alpha_int);
        intent.putExtra("low_beta_websocketdata", low_beta_int);
        intent.putExtra("high_beta_websocketdata", high_beta_int);
        intent.putExtra("low_gamma_websocketdata", low_gamma_int);
        intent.putExtra("middle_gamma_websocketdata", middle_gamma_int);
        intent.putExtra("bledevice", bleDevice);
        // Sent through the stored Context, so the broadcast uses the Context that built the
        // singleton.
        context.sendBroadcast(intent);

    }

    /**
     * Maps attention and meditation to a score by banding each into 60 and above, 40 to 59 and
     * below 40, then subtracting a scaled gap from a band-specific base. Example: att 70, med 50
     * gives 100 - (int)(20*0.5) = 90; att 50, med 50 gives 75; att 30, med 20 gives (int)(30 -
     * 7.5) = 22.
     */
    public int getAmp(int att, int med){
        int amp = 0;
        // Within this band the first two meditation ranges use the same formula, so only
        // meditation under 40 changes the result, e.g. att 80, med 20 gives (int)(63.75 - 11.25) =
        // 52.
        if (att >= 60) {
            if (med >= 60) {
                int i = (int)(Math.abs(att - med) * 0.5);
                amp = 100 - i;
            } else if (med < 60 && med >= 40) {
                int i = (int)(Math.abs(att - med) * 0.5);
                amp = 100 - i;
            } else if (med < 40) {
                int i = (int)(63.75 - Math.abs(att - med) * 0.1875);
                amp = i;
            }
        } else if (att < 60 && att >= 40) {
            if (med >= 60) {
                int i = 70 - (int)(Math.abs(att - med) * 0.25);
                amp = i;
            } else if (med < 60 && med >= 40) {
                int i = 75 - (int)(Math.abs(att - med) * 0.75);
                amp = i;

            } else if (med < 40) {
                int i = (int)(55 - Math.abs(att - med) * 0.25);
                amp = i;
            }
        } else if (att < 40 && att > 0) {
            // Attention here is 1 to 39; attention of 0 or below falls through to the final two
            // branches.
            if (med >= 60) {
                int i = (int)(53.75 - Math.abs(att - med) * 0.1875);
                amp = i;
            } else if (med < 60 && med >= 40) {
                int i = (int)(47.5 - Math.abs(att - med) * 0.375);
                amp = i;
            } else if (med < 40) {
                int i = (int)(30 - Math.abs(att - med) * 0.75);
                amp = i;
            }
        } else if (att <= 0 && med <= 0) {

        } else {
            // Reached only when attention is 0 or below and meditation is above 0, e.g. att 0, med
            // 30 gives 70; when both are 0 or below amp stays 0.
            amp = 100 - Math.abs(att - med);
        }
        return amp;
    }

    public boolean checkSumByGetData(String data, String s) {
        return true;
    }
}
