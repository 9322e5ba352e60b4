package com.sellelia.eldly.tools;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.functions.Action1;

/**
 * Helpers shared by the screens: click throttling, unit conversion, device state, app version,
 * time texts, image saving, WeChat sharing and the runtime permission sets.
 */
public class ToolUtil {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /** Taps on the same view closer together than this are dropped. */
    private static final long CLICK_WINDOW_MS = 1000;

    /** Bluetooth scan/connect and location, Android 12 and later. */
    public static final String[] BLE_PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /** Location, which Bluetooth scanning needs before Android 12. */
    public static final String[] BLE_PERMISSIONS1 = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    /** Pictures: the media permission from Android 13 on, storage before. */
    public static final String[] FILE_PERMISSIONS = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] FILE_CAMERA_PERMISSIONS = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs the action on a tap, dropping further taps on the view within CLICK_WINDOW_MS.
     */
    public static void throttleClick(View view, final Action1<Void> action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -CLICK_WINDOW_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick >= CLICK_WINDOW_MS) {
                    lastClick = now;
                    action.call(null);
                }
            }
        });
    }

    public static int dpToPx(Resources resources, int dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * False when location services are off (neither GPS nor network location).
     */
    public static boolean isOPenGps(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The version as the settings page shows it after "V ": the version name.
     */
    public static String getVersionCode(Context context) {
        return getAppVersionName(context);
    }

    /**
     * Remaining time as mm:ss, from milliseconds.
     */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A length in seconds as mm:ss, the one style (3) the app asks for.
     */
    public static String timeToms(int seconds, int style) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The label for an attention value: 60 and above focused, 40 to 59 average, below 40
     * distracted.
     */
    public static String getAttMsg(int att) {
        if (att >= 60) {
            return "专注";
        } else if (att >= 40) {
            return "一般";
        }
        return "分心";
    }

    /**
     * A date like "1980年1月" as epoch seconds at the start of that month; 0 when it can't be read.
     */
    public static long dateToTimeCurrent(String date) {
        try {
            return new SimpleDateFormat("yyyy年M月", Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Epoch seconds as "yyyy-MM".
     */
    public static String timeTOYearMonth(long seconds) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * Writes the bitmap into the app's pictures folder and returns the file.
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap, String name, Bitmap.CompressFormat format) throws IOException {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    /**
     * Saves a drawable resource into the gallery and tells the user whether it worked.
     */
    public static void saveDrawableById(Context context, @DrawableRes int id, String name, Bitmap.CompressFormat format) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(format, 100, out);
                MyToast.showModelToast(context, "已保存到相册");
                return;
            } catch (IOException ignored) {
                // reported below
            }
        }
        MyToast.showModelToast(context, "保存失败");
    }

    /**
     * Shares the picture file to WeChat: type 1 a friend chat, 2 Moments.
     */
    public static void shareWeixin(Activity activity, int type, File file) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, Math.max(1, 120 * bitmap.getHeight() / bitmap.getWidth()), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Whether WeChat is installed; when not, tells the user to install it.
     */
    public static boolean isWxAppInstalled(Context context, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(WX_APP_ID);
        boolean installed = api.isWXAppInstalled();
        if (!installed) {
            MyToast.showModelToast1(activity, "请先安装微信");
        }
        return installed;
    }
}
