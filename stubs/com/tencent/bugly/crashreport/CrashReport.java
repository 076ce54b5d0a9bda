// Stands in for the crash-reporting SDK com.tencent.bugly.crashreport.CrashReport.
// A plain stand-in written from its callers: it does nothing (the real SDK reports to outside servers,
// which must never be contacted).
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
