/*
 * Each method opens the private preference file through sp(context) and reads or writes one
 * literal key, so a getter and its setter work together only by sharing that key string. Writes
 * use apply(), which updates the in-memory values at once and saves to disk in the background. A
 * read right after a save therefore already sees the new value. A missing key falls back to the
 * default each getter passes.
 */
package com.sellelia.eldly.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings: login token and phone, first-run flags, bound device codes, the
 * selected toy mode and which permission prompts the user has already accepted.
 */
public class SharedPreferencesUtil {
    /**
     * Changing this name makes every setting start over from its default.
     */
    private static final String FILE_NAME = "eldly_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // apply() returns at once and reports no disk error to the caller.
        sp(context).edit().putString(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getLoginToken(Context context) {
        // Empty string when no token has been saved.
        return sp(context).getString("loginToken", "");
    }

    public static void saveLoginToken(Context context, String token) {
        putString(context, "loginToken", token);
    }

    public static void savePhone(Context context, String phone) {
        putString(context, "phone", phone);
    }

    public static boolean getFirstSkipBool(Context context) {
        // The first-run flags default to true, so each reads true on a fresh install until its
        // save method stores false.
        return sp(context).getBoolean("firstSkip", true);
    }

    public static void saveFirstSkipBool(Context context, boolean value) {
        putBoolean(context, "firstSkip", value);
    }

    public static boolean getFirstLoginBool(Context context) {
        return sp(context).getBoolean("firstLogin", true);
    }

    public static void saveFirstLoginBool(Context context, boolean value) {
        putBoolean(context, "firstLogin", value);
    }

    public static boolean getFirstGuideBool(Context context) {
        return sp(context).getBoolean("firstGuide", true);
    }

    public static void saveFirstGuideBool(Context context, boolean value) {
        putBoolean(context, "firstGuide", value);
    }

    public static boolean getBleOkPermission(Context context) {
        // The permission flags default to false until saved, and they are separate from what the
        // system has actually granted.
        return sp(context).getBoolean("bleOkPermission", false);
    }

    public static void saveBleOkPermission(Context context, boolean value) {
        putBoolean(context, "bleOkPermission", value);
    }

    public static boolean getCameraOkPermission(Context context) {
        return sp(context).getBoolean("cameraOkPermission", false);
    }

    public static void saveCameraOkPermission(Context context, boolean value) {
        putBoolean(context, "cameraOkPermission", value);
    }

    public static boolean getFileOkPermission(Context context) {
        return sp(context).getBoolean("fileOkPermission", false);
    }

    public static void saveFileOkPermission(Context context, boolean value) {
        putBoolean(context, "fileOkPermission", value);
    }

    public static boolean getFileCameraOkPermission(Context context) {
        return sp(context).getBoolean("fileCameraOkPermission", false);
    }

    public static void saveFileCameraOkPermission(Context context, boolean value) {
        putBoolean(context, "fileCameraOkPermission", value);
    }

    /**
     * The bound ring's code ("AI..."), or "" when none is bound.
     */
    public static String getRingCode(Context context) {
        return sp(context).getString("ringCode", "");
    }

    public static void saveRingCode(Context context, String code) {
        // Saving "" makes getRingCode return the same value as when no ring was ever bound.
        putString(context, "ringCode", code);
    }

    /**
     * The bound toy's code ("SW..."), or "" when none is bound.
     */
    public static String getSwCode(Context context) {
        return sp(context).getString("swCode", "");
    }

    public static void saveSwCode(Context context, String code) {
        putString(context, "swCode", code);
    }

    /**
     * 0 focus with the ring only, 1 water-dance focus, 10 relax, 11 water-dance meditation.
     */
    public static int getSelectToyType(Context context) {
        // Stored with putInt, so it must be read with getInt; reading this key as another type
        // throws ClassCastException.
        return sp(context).getInt("selectToyType", 0);
    }

    public static void saveSelectToyType(Context context, int type) {
        // Writes directly instead of through the helpers, which only cover strings and booleans.
        sp(context).edit().putInt("selectToyType", type).apply();
    }

    /**
     * 1 when the ring's light is on during training. Nothing changes it, so the light stays on.
     */
    public static int getLedStatus(Context context) {
        return sp(context).getInt("ledStatus", 1);
    }
}
