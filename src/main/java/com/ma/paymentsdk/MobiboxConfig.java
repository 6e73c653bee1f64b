/*
 * Constructing the object does all the start-up work: it sets the static switch that every Logcat
 * call reads, and it stores the language that each request body later sends.
 */
package com.ma.paymentsdk;

import android.content.Context;

import com.ma.paymentsdk.utilities.Logcat;
import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;

/**
 * Starts the SDK for the process: turns its log on or off and keeps the app's language.
 */
public class MobiboxConfig {

    public MobiboxConfig(Context context, boolean isLog, String language) {
        Logcat.isLog = isLog;
        MobileArts_PreferenceData.setStringPref(MobileArts_PreferenceData.KEY_LANG_CODE, context, language);
    }
}
