/*
 * Stores and reads the SDK's settings as key/value pairs in one private SharedPreferences file.
 * There is a setter and a getter for boolean, int and string values, plus a call that erases the
 * whole file. Each call opens the file anew from the given Context, so this class keeps no state
 * beyond the key constants. Setters stage a single value in an editor and commit it before
 * returning. Getters fall back to false, 0 or an empty string when the key is absent.
 */
package com.ma.paymentsdk.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class handles saving and retriving data from preferences
 */
public class MobileArts_PreferenceData {
    /**
     * Every getter and setter opens this same file in private mode. All keys below therefore share
     * one namespace, and clearPreference wipes all of them together.
     */
    public static final String PREFS_SETTINGS = "BillingSettings";

    // Keys for preferences
    public static final String KEY_DISCLAIMER = "Disclaimer";
    /**
     * Each key is persisted by its string value, not by the constant's name. Changing a value
     * leaves data saved under the old string unreachable, while renaming the constant is harmless.
     */
    public static final String KEY_CHARGINGDISCLAIMER = "ChargingDisclaimer";
    public static final String KEY_IS_ALREADY_SUBSCRIBED = "alrady_subscribed";
    public static final String KEY_PRICE_POINT = "pricePoint";
    public static final String KEY_SUBSCRIPTION_FLOW_ID = "subscription_flow_id";
    public static final String KEY_BILLING_NUMBER = "BillingNumber";
    public static final String KEY_IS_FREELINK = "isfreelink";
    public static final String KEY_KEYWORD = "SMSPrefix";
    public static final String KEY_AUTO_PINCODE_VERIFICATION = "autopincodeverification";
    public static final String KEY_AUTO_PINCODE_VERIFICATION_ON_MANUAL_INSERT = "autopincodeverificationOnManualInsert";
    public static final String KEY_AUTO_PINCODE_DETECTION = "autopincodedetection";
    public static final String KEY_PINCODE_LENGTH = "pinCodeLength";
    public static final String KEY_PINCODE = "pincode";
    public static final String KEY_LANG_CODE = "langCode";
    public static final String KEY_OPERATOR = "operator";
    public static final String KEY_ID_OPERATOR = "idOperator";
    public static final String KEY_COUNTRY_CODE = "CountryCode";
    public static final String KEY_USER_COUNTRY = "userCountry";
    public static final String KEY_ANDROID_HASH = "androidHashKey";
    public static final String KEY_BASE_64KEY = "base64Key";
    public static final String KEY_IS_WAITING_FOR_PINCODE = "isWaitingForPincode";
    public static final String KEY_ID_PAYMENT_PROVIDER = "idPaymentProvider";
    public static final String KEY_UNSUBWAY = "Unsubway";
    public static final String KEY_SHOW_UNSUB = "showUnsub";
    public static final String KEY_BILLING_MODE = "Mode";
    public static final String KEY_SHOW_MY_ACCOUNT_DETAILS = "showMyAccountDetails";
    public static final String KEY_IS_HASH_KEY_UPDATED = "isHashKeyUpdated";
    public static final String KEY_PURCHASE_STATUS = "purchaseStatus";
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_THEME_JSON = "themejson";
    public static final String KEY_SDK_TEXTS_JSON = "sdktextsjson";
    public static final String KEY_BILLING_CHANNEL_ID_TYPE = "billingChannelIdType";
    public static final String KEY_BILLING_CHANNEL_TYPE = "billingChannelType";
    public static final String KEY_ID_BILLING_CHANNEL = "idBillingChannel";
    public static final String KEY_SECONDARY_BILLING_MODE = "secondaryBillingMode";
    public static final String KEY_SHOW_SECONDARY_BILLING_MODE = "showSecondaryBillingMode";
    public static final String KEY_DO_WE_HAVE_BILLING = "doWeHaveBilling";
    public static final String KEY_INFO_SAVED_FROM_GENERAL_SETTINGS = "isInfoSavedFromGeneralSettings";
    public static final String KEY_APP_NEEDS_UPDATE = "appNeedsUpdate";
    public static final String KEY_LAYOUT_ID = "layout_id";
    /**
     * MobileArts_SdkInfo reads these two as booleans, so they must be written through
     * setBooleanPref. Reading a key stored with another type throws ClassCastException.
     */
    public static final String KEY_IS_BROADCAST_DONE = "isBroadcastDone";
    public static final String KEY_IS_INSTALL_DONE = "isInstallDone";
    public static final String KEY_REDIRECTION_URL = "redirectionUrl";
    public static final String KEY_STARTUPMODE = "StartupMode";
    public static final String KEY_CONSENT_GATEWAY = "consentGateway";
    public static final String KEY_CG_TYPE = "cgType";
    public static final String KEY_REDIRECT_CG = "redirectCg";

    public static final String KEY_ONE_CLICK_FLOW = "oneClickFlow";
    public static final String KEY_PRIMARY_BILLING_MODE = "primaryBillingMode";
    public static final String KEY_SMS_OPT_IN_SHORTCODE = "smsOptInShortCode";
    public static final String KEY_SMS_OPT_OUT_SHORTCODE = "smsOptOutShortCode";
    public static final String KEY_DETECTED_INTERNET_MODE = "detectedInternetMode";
    public static final String KEY_SECONDARY_BILLING_MODE_MSG = "secondaryBillingModeMsg";
    public static final String KEY_DEEPLINK_REFERRER = "deeplinkReferrer";
    public static final String KEY_PLMN = "key_plmn";
    public static final String KEY_DO_WE_HAVE_GOOGLE_WALLET = "doWeHaveGoogleWallet";
    public static final String KEY_ID_GOOGLE_WALLET = "idGoogleWallet";
    public static final String KEY_REFERRER_SOURCE = "referrerSource";
    public static final String KEY_REFERRER_STRING = "referrerString";
    public static final String KEY_ID_SDK_VENDOR = "idSdkVendor";
    /**
     * MobileArts_SdkInfo reads this as a string; when it is absent or empty, that class reports
     * installId as "-1".
     */
    public static final String KEY_ID_INSTALL = "idInstall";
    public static final String KEY_ITEM_ID = "itemId";

////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Method used to save boolean preference value
     */
    public static void setBooleanPref(String prefKey, Context context, boolean status) {
        // getSharedPreferences returns the same instance for the same name within a process, so
        // repeated calls do not reload the file each time.
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // putBoolean only stages the value in the editor; nothing is stored until commit runs.
        editor.putBoolean(prefKey, status);
        // commit writes to disk synchronously, so on the main thread it blocks for the write. Its
        // boolean success result is not passed back to callers.
        editor.commit();
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Method used to get boolean preference value
     */
    public static boolean getBooleanPref(String prefKey, Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_SETTINGS, Context.MODE_PRIVATE);
        // An absent key yields false, so callers cannot tell a never-set flag from one explicitly
        // set to false.
        return settings.getBoolean(prefKey, false);
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Method used to save int preference value
     */
    public static void setIntPref(String prefKey, Context context, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_SETTINGS,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(prefKey, value);
        // Same staging-then-commit order as the boolean setter; without commit the value would
        // stay only in the editor.
        editor.commit();
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Method used to get int preference value
     */
    public static int getIntPref(String prefKey, Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_SETTINGS, Context.MODE_PRIVATE);
        // An absent key yields 0, so a stored 0 and a missing key look the same. A key stored with
        // another type throws ClassCastException instead of falling back.
        return settings.getInt(prefKey, 0);
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Method used to save string preference value
     */
    public static void setStringPref(String prefKey, Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_SETTINGS,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(prefKey, value);
        // A later call with the same key replaces the earlier value; the key's type becomes
        // String.
        editor.commit();
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Method used to get string preference value
     */
    public static String getStringPref(String prefKey, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SETTINGS,
                Context.MODE_PRIVATE);
        // Returns "" for an absent key, which callers such as MobileArts_SdkInfo test with isEmpty
        // to mean "not set".
        return prefs.getString(prefKey, "");
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Method used to clear Preferences
     */
    public static void clearPreference(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                PREFS_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // clear removes every key in this file, including the install and vendor ids and the
        // boolean flags. Afterwards each getter returns its default until values are written
        // again.
        editor.clear();
        editor.commit();
    }
}
