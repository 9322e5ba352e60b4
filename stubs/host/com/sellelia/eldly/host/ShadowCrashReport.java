// Stands in for Bugly's crash-report server, which can't be reached here: under Robolectric the app's
// CrashReport.initCrashReport does nothing instead of starting the SDK's uploads.
package com.sellelia.eldly.host;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CrashReport.class)
public class ShadowCrashReport {
    @Implementation
    protected static void initCrashReport(Context context, String id, boolean debug) {
    }
}
