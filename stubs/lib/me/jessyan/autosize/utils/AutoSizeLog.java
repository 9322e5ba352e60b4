// Stand-in for AndroidAutoSize's AutoSizeLog (me.jessyan.autosize.utils), which no registry serves.
package me.jessyan.autosize.utils;

import android.util.Log;

public class AutoSizeLog {
    private static final String TAG = "AndroidAutoSize";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
