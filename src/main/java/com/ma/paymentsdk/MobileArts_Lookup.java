/*
 * Finds the subscriber's status on the payment server and reports it to a MobileArts_OnLookUp
 * listener. LookUpSubscriber stores the listener and then either posts the stored billing number
 * at once or opens the phone-number hint picker. In the picker case the owning activity must
 * forward its onActivityResult here, where a picked number is saved and posted. Every failure is
 * reported as status 2, not subscribed, with empty dates: a picker that cannot start, a cancelled
 * pick, a failed request or an answer without a status.
 */
package com.ma.paymentsdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.ma.paymentsdk.interfaces.MobileArts_OnLookUp;
import com.ma.paymentsdk.objects.MobileArts_Constants;
import com.ma.paymentsdk.utilities.Logcat;
import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;
import com.ma.paymentsdk.utilities.MobileArts_Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks the subscriber up on the payment server. Without a known number it first asks the user
 * to pick one; the activity hands the pick back through onActivityResult.
 */
public class MobileArts_Lookup {
    private static final String TAG = "MobileArts_Lookup";
    /**
     * Request code of the phone-number hint picker.
     */
    public static final int RC_READ = 3;
    /**
     * Status reported when the subscriber cannot be looked up: not subscribed.
     */
    private static final int NOT_SUBSCRIBED = 2;

    private final Activity activity;
    /**
     * Set by LookUpSubscriber and used by every later callback, so that call must come before any
     * result is forwarded to onActivityResult.
     */
    private MobileArts_OnLookUp listener;

    public MobileArts_Lookup(Activity activity) {
        this.activity = activity;
    }

    public void LookUpSubscriber(MobileArts_OnLookUp listener) {
        this.listener = listener;
        String number = MobileArts_PreferenceData.getStringPref(MobileArts_PreferenceData.KEY_BILLING_NUMBER, activity);
        // The stored number must not be null here; an empty one means no billing has saved a
        // number yet, so the picker is asked for one instead.
        if (number.isEmpty()) {
            try {
                HintRequest hintRequest = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build();
                PendingIntent picker = Credentials.getClient(activity).getHintPickerIntent(hintRequest);
                // The pick comes back to the activity under RC_READ, not to this object; nothing
                // more happens until the activity forwards it.
                activity.startIntentSenderForResult(picker.getIntentSender(), RC_READ, null, 0, 0, 0);
            } catch (Exception e) {
                fail(e);
            }
        } else {
            lookUp(number);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so the activity may forward all of its results here.
        if (requestCode != RC_READ) {
            return;
        }
        Credential credential = data == null ? null : (Credential) data.getParcelableExtra(Credential.EXTRA_KEY);
        if (resultCode == Activity.RESULT_OK && credential != null) {
            // The picked id is stored as the billing number before the post, so the next start
            // skips the picker even if this lookup fails.
            MobileArts_PreferenceData.setStringPref(MobileArts_PreferenceData.KEY_BILLING_NUMBER, activity, credential.getId());
            lookUp(credential.getId());
        } else {
            Logcat.e(TAG, "no phone number picked");
            listener.lookupResult(NOT_SUBSCRIBED, "no phone number picked", false, "", "");
        }
    }

    private void lookUp(String number) {
        try {
            JSONObject body = MobileArts_Utility.requestBody(activity);
            body.put(MobileArts_Constants.MSISDN, number);
            MobileArts_Utility.post(MobileArts_Constants.LOOKUP_URL, body, new MobileArts_Utility.OnResult() {
                @Override
                public void onResult(JSONObject result) throws JSONException {
                    int status = result.getInt(MobileArts_Constants.SUBSCRIPTION_STATUS);
                    // The force-update flag is stored before the listener runs, so the listener
                    // can already read it through MobileArts_Billing.isAppNeedsUpdate.
                    MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_APP_NEEDS_UPDATE, activity,
                            result.optBoolean(MobileArts_Constants.IS_FORCE_UPDATE));
                    listener.lookupResult(status, result.optString(MobileArts_Constants.DESCRIPTION),
                            result.optBoolean(MobileArts_Constants.IS_TRIAL),
                            result.optString(MobileArts_Constants.SUBSCRIPTION_DATE),
                            result.optString(MobileArts_Constants.EXPIRY_DATE));
                }

                @Override
                public void onError(Exception e) {
                    fail(e);
                }
            });
        } catch (JSONException e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        Logcat.e(TAG, "lookup failed: " + e);
        listener.lookupResult(NOT_SUBSCRIBED, e.toString(), false, "", "");
    }
}
