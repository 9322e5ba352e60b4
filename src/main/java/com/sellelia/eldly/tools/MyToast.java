package com.sellelia.eldly.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts: a short one for hints and a long one for notices the user must read.
 */
public class MyToast {
    public static void showModelToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showModelToast1(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
