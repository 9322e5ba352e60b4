/*
 * Holds two stateless static helpers. One cuts a two-character pair out of a string and logs the
 * pieces, and the other maps a pair of int readings to a value by banding each reading.
 */
package com.sellelia.eldly.ble;

import android.util.Log;

public class BleTools {
    private static final String TAG = "BleTools";

    /**
     * Drops the two characters at startIndex and startIndex+1; for example, "AABBCC" with 2 gives
     * "AACC". It needs 0 <= startIndex and startIndex+2 <= length, or substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String removeItemFromStrArr(String strarr, int startIndex) {
        Log.i("Response", "removeItemFromStrArr: " + strarr);
        String str1 = strarr.substring(0, startIndex);
        String str2 = strarr.substring(startIndex + 2, strarr.length());
        Log.i("Response", "str1: " + str1);
        Log.i("Response", "str2: " + str2);

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(str1);
        stringBuffer.append(str2);
        Log.i("Response", "sendToyUUiddCmd:转换后： " + stringBuffer.toString());
        return stringBuffer.toString();
    }


    // Derives an intensity from two readings, stepped by the 40 and 60 thresholds of each.
    public static int getAmp(int i, int i2) {
        int i3;
        int i4 = 0;
        // With both readings at 40 or more, the result is 100 minus half the gap, truncated, so 70
        // and 50 give 100-10=90.
        if (i >= 60) {
            if (i2 >= 60) {
                i3 = (int) (Math.abs(i - i2) * 0.5d);
                i4 = 100;
            } else if (i2 < 60 && i2 >= 40) {
                i3 = (int) (Math.abs(i - i2) * 0.5d);
                i4 = 100;
            } else {
                return (int) (63.75d - (Math.abs(i - i2) * 0.1875d));
            }
            return i4 - i3;
        } else if (i < 40 || i >= 60) {
            if (i < 40 && i > 0) {
                if (i2 < 60) {
                    if (i2 >= 60 || i2 < 40) {
                        if (i2 < 40) {
                            return (int) (30.0d - (Math.abs(i - i2) * 0.75d));
                        }
                        return 0;
                    }
                    return (int) (47.5d - (Math.abs(i - i2) * 0.375d));
                }
                return (int) (53.75d - (Math.abs(i - i2) * 0.1875d));
            } else if (i <= 0 && i2 <= 0) {
                return 0;
            } else {
                return 100 - Math.abs(i - i2);
            }
        } else if (i2 < 60) {
            if (i2 >= 60 || i2 < 40) {
                if (i2 >= 40) {
                    return 0;
                }
                return (int) (55.0d - (Math.abs(i - i2) * 0.25d));
            }
            return 75 - ((int) (Math.abs(i - i2) * 0.75d));
        } else {
            return 70 - ((int) (Math.abs(i - i2) * 0.25d));
        }
    }
}
