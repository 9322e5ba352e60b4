/*
 * Writes msg to the log at info level under tag; the context is not used.
 */
package com.sellelia.eldly.tools;

import android.content.Context;
import android.util.Log;

public class MyLog {
    public static void i(Context context, String tag, String msg) {
        Log.i(tag, msg);
    }
}
