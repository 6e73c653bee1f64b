/*
 * Reads the three flags that the billing screen and the lookup write, so callers need not know the
 * preference keys. Each call goes to MobileArts_PreferenceData, so a value written just before is
 * seen.
 */
package com.ma.paymentsdk.objects;

import android.content.Context;

import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;

/**
 * The billing state that the billing screen and the lookup keep in preferences.
 */
public class MobileArts_Billing {

    public static boolean getBillingStatus(Context context) {
        return MobileArts_PreferenceData.getBooleanPref(MobileArts_PreferenceData.KEY_PURCHASE_STATUS, context);
    }

    public static boolean getIsFreelink(Context context) {
        return MobileArts_PreferenceData.getBooleanPref(MobileArts_PreferenceData.KEY_IS_FREELINK, context);
    }

    public static boolean isAppNeedsUpdate(Context context) {
        return MobileArts_PreferenceData.getBooleanPref(MobileArts_PreferenceData.KEY_APP_NEEDS_UPDATE, context);
    }
}
