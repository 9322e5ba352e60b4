package com.sellelia.eldly.ble;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.sellelia.eldly.bean.UpgradeInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Ring firmware: the last upgrade info from the server and the download of its package.
 */
public class FireRingOperator {

    private static final String TAG = "FireRingOperator";

    public static UpgradeInfoBean.DataDTO upgradeInfoDTO;

    /** Where the package at url is saved: the app's files dir, under the url's last path segment. */
    public static File firmwareFile(Context context, String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return new File(context.getFilesDir(), name == null ? "firmware.bin" : name);
    }

    /**
     * Blocking, so run it off the main thread. Saves the package at url in the app's files dir under
     * the url's last path segment; a failed download leaves any earlier copy in place.
     */
    public static void downloadFileAndWriteFile(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File file = firmwareFile(context, url);
        File part = new File(file.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(file)) {
                Log.i(TAG, "downloadFileAndWriteFile: rename failed " + file);
            }
        } catch (IOException e) {
            Log.i(TAG, "downloadFileAndWriteFile: " + e);
        }
    }
}
