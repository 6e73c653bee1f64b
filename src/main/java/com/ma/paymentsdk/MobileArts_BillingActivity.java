/*
 * Runs the subscription screen against the payment server. On creation it posts the initiate call,
 * stores the free-link, force-update and disclaimer values it returns, and then either shows the
 * disclaimer or closes. The subscribe button posts the entered number to the payment-actions
 * endpoint. Both calls go through post, which builds the common body, and answers arrive on the
 * main thread, so the callbacks may touch the views. A status of 0 records the purchase and the
 * number in preferences, where the caller reads them after this screen closes.
 */
package com.ma.paymentsdk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ma.paymentsdk.objects.MobileArts_Billing;
import com.ma.paymentsdk.objects.MobileArts_Constants;
import com.ma.paymentsdk.utilities.Logcat;
import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;
import com.ma.paymentsdk.utilities.MobileArts_Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscribes a phone number. It closes with RESULT_OK once the number is billed; Back, or an app
 * that needs an update, closes it with RESULT_CANCELED.
 */
public class MobileArts_BillingActivity extends AppCompatActivity {
    private static final String TAG = "MobileArts_BillingActivity";
    private TextView messageView;
    private EditText phoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobilearts_activity_billing);
        messageView = findViewById(R.id.mobilearts_message);
        phoneView = findViewById(R.id.mobilearts_phone);
        findViewById(R.id.mobilearts_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subscribe();
            }
        });
        // A null number leaves MSISDN out of the body, because org.json's put removes a key whose
        // value is null.
        post(MobileArts_Constants.INITIATE_API_URL, null, new MobileArts_Utility.OnResult() {
            @Override
            public void onResult(JSONObject result) {
                // All three values are written before the update check below, so isAppNeedsUpdate
                // reads the flag just stored from this answer rather than an older one.
                MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_IS_FREELINK, MobileArts_BillingActivity.this,
                        result.optBoolean(MobileArts_PreferenceData.KEY_IS_FREELINK));
                MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_APP_NEEDS_UPDATE, MobileArts_BillingActivity.this,
                        result.optBoolean(MobileArts_Constants.IS_FORCE_UPDATE));
                String disclaimer = result.optString(MobileArts_Constants.DISCLAIMER);
                MobileArts_PreferenceData.setStringPref(MobileArts_PreferenceData.KEY_DISCLAIMER, MobileArts_BillingActivity.this, disclaimer);
                if (MobileArts_Billing.isAppNeedsUpdate(MobileArts_BillingActivity.this)) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    messageView.setText(disclaimer);
                }
            }

            @Override
            public void onError(Exception e) {
                showError(e);
            }
        });
    }

    private void subscribe() {
        // Only surrounding whitespace is removed, and an empty entry never reaches the server.
        final String number = phoneView.getText().toString().trim();
        if (number.isEmpty()) {
            messageView.setText(R.string.mobilearts_enter_number);
            return;
        }
        post(MobileArts_Constants.PAYMENT_ACTIONS_URL, number, new MobileArts_Utility.OnResult() {
            @Override
            public void onResult(JSONObject result) throws JSONException {
                // getInt throws when the status is missing or not a number; the exception leaves
                // onResult, and MobileArts_Utility.post hands it to onError below.
                if (result.getInt(MobileArts_Constants.SUBSCRIPTION_STATUS) == 0) {
                    // The flag and the number are stored before finishing so the caller sees the
                    // purchase at once, and a later lookup reuses this number instead of opening
                    // the picker.
                    MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_PURCHASE_STATUS, MobileArts_BillingActivity.this, true);
                    MobileArts_PreferenceData.setStringPref(MobileArts_PreferenceData.KEY_BILLING_NUMBER, MobileArts_BillingActivity.this, number);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    messageView.setText(result.optString(MobileArts_Constants.DESCRIPTION));
                }
            }

            @Override
            public void onError(Exception e) {
                showError(e);
            }
        });
    }

    /**
     * Sends the common body with FromWhere, and the number when there is one.
     */
    private void post(String endpoint, String number, MobileArts_Utility.OnResult listener) {
        try {
            JSONObject body = MobileArts_Utility.requestBody(this);
            // An intent without this extra yields null, which drops the FromWhere key from the
            // body as well.
            body.put(MobileArts_Constants.FROM_WHERE, getIntent().getStringExtra(MobileArts_Constants.FROM_WHERE));
            body.put(MobileArts_Constants.MSISDN, number);
            MobileArts_Utility.post(endpoint, body, listener);
        } catch (JSONException e) {
            showError(e);
        }
    }

    /**
     * The error text replaces whatever the message view held, the disclaimer included; the log
     * line is written only when Logcat is on.
     */
    private void showError(Exception e) {
        Logcat.e(TAG, e.toString());
        messageView.setText(e.toString());
    }
}
