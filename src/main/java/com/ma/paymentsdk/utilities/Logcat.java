/*
 * Gates every SDK error log on a static switch that MobiboxConfig sets; with the switch off, e
 * does nothing.
 */
package com.ma.paymentsdk.utilities;

import android.util.Log;

/**
 * The SDK's log, written only when MobiboxConfig turned it on.
 */
public class Logcat {
    public static boolean isLog = false;

    public static void e(String tag, String msg) {
        if (isLog) {
            // Callers pass e.getMessage(), which may be null.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
