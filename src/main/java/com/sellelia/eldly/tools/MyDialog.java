package com.sellelia.eldly.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.sellelia.eldly.R;

import java.io.File;

/**
 * Builds the app's dialogs over a given layout. None is shown here: callers look up the layout's
 * buttons and call show() themselves.
 */
public class MyDialog {

    private static Dialog create(Context context, int layoutId, boolean cancelable, boolean fullWidth) {
        Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (fullWidth) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Closes only through its own buttons; sized to its layout.
     */
    public static Dialog noCancelDialogNoFullScreen(Context context, int layoutId) {
        return create(context, layoutId, false, false);
    }

    /**
     * Closes only through its own buttons; as wide as the screen.
     */
    public static Dialog nonCancelDialog(Context context, int layoutId) {
        return create(context, layoutId, false, true);
    }

    public static Dialog showConnectDialog(Context context, int layoutId, boolean cancelable) {
        return create(context, layoutId, cancelable, false);
    }

    public static Dialog showFailDialog(Context context, int layoutId, boolean cancelable) {
        return create(context, layoutId, cancelable, false);
    }

    /**
     * Status 1 is a forced upgrade: the dialog can't be dismissed by back or outside taps.
     */
    public static Dialog nonFirmGradeDialog(Context context, int layoutId, int status) {
        return create(context, layoutId, status != 1, false);
    }

    /**
     * Spins the loading image until cancelRotate.
     */
    public static void rotate(ImageView imageView) {
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(animation);
    }

    public static void cancelRotate(ImageView imageView) {
        imageView.clearAnimation();
    }

    /**
     * The cache-clearing notice: shown long while clearing (inProgress), short when done. Clearing
     * empties the app's cache folders.
     */
    public static void showClearCacheToast(Context context, String msg, boolean inProgress) {
        if (inProgress) {
            clearDir(context.getCacheDir());
            clearDir(context.getExternalCacheDir());
        }
        Toast.makeText(context, msg, inProgress ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes what the folder holds; the folder stays. A missing folder is skipped.
     */
    private static void clearDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                clearDir(file);
                file.delete();
            }
        }
    }
}
