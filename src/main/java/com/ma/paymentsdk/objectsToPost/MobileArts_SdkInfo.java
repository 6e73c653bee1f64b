/*
 * Builds a JSON object describing the SDK from fixed version and platform constants and a few
 * values saved in the shared preferences file. getSDKInfoObject creates a throwaway instance whose
 * constructor fills the package-private fields, then copies those fields into a JSONObject under
 * fixed keys. Every value is a string, with flags written as "true" or "false".
 */
package com.ma.paymentsdk.objectsToPost;

import android.content.Context;

import com.ma.paymentsdk.objects.MobileArts_Constants;
import com.ma.paymentsdk.utilities.Logcat;
import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;

import org.json.JSONObject;

public class MobileArts_SdkInfo {
    private static String TAG = "MobileArts_SdkInfo";

    /**
     * All fields start as empty strings, so any field the constructor does not reach before an
     * exception is sent as "".
     */
    String versionCode = "";
    String versionName = "";
    String platformName = "";
    String platformId = "";
    String idSDKVendor = "";
    String installDone = "";
    String installId = "";
    String broadcastDone = "";
    String callSource = "";


    MobileArts_SdkInfo(Context context) {
        // Exceptions here are swallowed silently, leaving later fields at their defaults. One
        // example is the ClassCastException a preference getter throws when a key was stored with
        // another type.
        try {

            /* built number not package version name */
            versionCode = MobileArts_Constants.SDK_VERSION;

            /* sdk version number */
            versionName = MobileArts_Constants.SDK_SUB_VERSION;

            platformName = MobileArts_Constants.PLATFORM_NAME_VALUE;
            platformId = MobileArts_Constants.PLATFORM_ID_VALUE;

            idSDKVendor = MobileArts_PreferenceData.getStringPref(
                    MobileArts_PreferenceData.KEY_ID_SDK_VENDOR, context);

            // getBooleanPref defaults to false, so a flag that was never stored is sent as
            // "false".
            broadcastDone = String.valueOf(MobileArts_PreferenceData.getBooleanPref(
                    MobileArts_PreferenceData.KEY_IS_BROADCAST_DONE, context));

            installDone = String.valueOf(MobileArts_PreferenceData.getBooleanPref(
                    MobileArts_PreferenceData.KEY_IS_INSTALL_DONE, context));

            // getStringPref returns "" for an absent key, so a missing or empty install id becomes
            // "-1". For example, nothing saved gives installId "-1", while a stored "42" is copied
            // as "42".
            if (MobileArts_PreferenceData.getStringPref(
                    MobileArts_PreferenceData.KEY_ID_INSTALL, context).isEmpty()) {
                installId = "-1";
            } else {
                installId = MobileArts_PreferenceData.getStringPref(
                        MobileArts_PreferenceData.KEY_ID_INSTALL, context);
            }


            // Always "0" here; no preference feeds it.
            callSource = "0";

        } catch (Exception e) {
        }
    }

    public static JSONObject getSDKInfoObject(Context c) {
        JSONObject sdkInfoJSONObject = new JSONObject();
        try {
            MobileArts_SdkInfo sdkInfoObj = new MobileArts_SdkInfo(c);
            sdkInfoJSONObject.put("versionCode", sdkInfoObj.versionCode);
            // The JSON key subVersionCode carries versionName, which holds SDK_SUB_VERSION.
            sdkInfoJSONObject.put("subVersionCode", sdkInfoObj.versionName);
            sdkInfoJSONObject.put("platformName", sdkInfoObj.platformName);
            sdkInfoJSONObject.put("platformId", sdkInfoObj.platformId);

            sdkInfoJSONObject.put("idSDKVendor", sdkInfoObj.idSDKVendor);
            sdkInfoJSONObject.put("installDone", sdkInfoObj.installDone);
            sdkInfoJSONObject.put("installId", sdkInfoObj.installId);
            sdkInfoJSONObject.put("broadcastDone", sdkInfoObj.broadcastDone);
            sdkInfoJSONObject.put("callSource", sdkInfoObj.callSource);
        } catch (Exception e) {
            // On an exception the object is still returned, holding only the keys added before the
            // failure.
            Logcat.e(TAG, e.getMessage());
        }

        return sdkInfoJSONObject;
    }
}
