/*
 * Launch screen that lets the user reach PortalViewActivity only after checking connectivity and
 * subscription state with the payment SDK. onCreate calls navigateNext, which either starts a
 * subscriber lookup or opens the SDK billing activity. The lookupResult callback and
 * onActivityResult then choose between opening the portal and finishing. Only lookupResult writes
 * the shared static Utility.isActive flag. Adjust is resumed in onResume and paused once a lookup
 * or billing result comes back.
 */
package com.lanlelix.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.ma.paymentsdk.MobileArts_BillingActivity;
import com.ma.paymentsdk.MobileArts_Lookup;
import com.ma.paymentsdk.interfaces.MobileArts_OnLookUp;
import com.ma.paymentsdk.objects.MobileArts_Billing;
import com.ma.paymentsdk.utilities.Logcat;
import com.ma.paymentsdk.utilities.MobileArts_Utility;
import com.lanlelix.app.objects.Utility;

public class SplashScreenActivity extends AppCompatActivity implements MobileArts_OnLookUp {
    /**
     * Created in callLookup and kept in a field so that an RC_READ activity result can be handed
     * back to it.
     */
    MobileArts_Lookup lookup;
    /**
     * Request code shared by both billing launches. onActivityResult evaluates billing outcomes
     * only for this code.
     */
    private final int BILLING_CODE = 11;
    public static final String tag = "SplashScreenActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from inflating the layout or from the navigation checks is logged, and the
        // splash stays on screen.
        try {
            setContentView(R.layout.activity_splashscreen);
            navigateNext();
        } catch (Exception e) {
            Logcat.e(tag, "home error " + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
        Logcat.e(tag, "onResume: Adjust.onResume()");
    }

    private void navigateNext() {
        Logcat.e(tag, "nav next called");
        // When offline, a toast is shown and the activity closes without any lookup or billing
        // call.
        if (MobileArts_Utility.isOnline(SplashScreenActivity.this)) {
            // A stored billing status leads to a subscriber lookup. Otherwise the billing flow
            // opens with FromWhere set to InsideApp, and its result returns through
            // onActivityResult.
            if (MobileArts_Billing.getBillingStatus(SplashScreenActivity.this)) {
                callLookup();
            } else {
                Intent billingIntent = new Intent(SplashScreenActivity.this, MobileArts_BillingActivity.class);
                billingIntent.putExtra("FromWhere", "InsideApp");
                startActivityForResult(billingIntent, BILLING_CODE);
            }
        } else {
            Toast.makeText(SplashScreenActivity.this, R.string.no_internet_connexion, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void callLookup() {
        lookup = new MobileArts_Lookup(SplashScreenActivity.this);
        lookup.LookUpSubscriber(SplashScreenActivity.this);
    }

    @Override
    public void lookupResult(int UserStatusKey, String UserStatusDescriptionString, Boolean UserStatusFreeTrial, String UserStatusActivationDate, String UserStatusRenewalDate) {
        // The lookup answers asynchronously through the MobileArts_OnLookUp callback. Adjust is
        // paused here, just as it is in onActivityResult.
        Adjust.onPause();
        Logcat.e(tag, "lookupResult: Adjust.onPause()");
        Logcat.e(tag, "User status: " + UserStatusKey + " description: " + UserStatusDescriptionString);
        // When the SDK reports that the app needs an update, the activity finishes and the status
        // key is not examined.
        if (MobileArts_Billing.isAppNeedsUpdate(SplashScreenActivity.this)) {
            finish();
        } else {
            try {
                // Status 2 or 3 reopens billing, and 1 shows the recharge_phone message. Any other
                // key, for example 0, marks the user active and opens the portal. An exception
                // inside these branches takes the same active-and-portal path.
                if (UserStatusKey == 2 || UserStatusKey == 3) {
                    Utility.isActive = false;
                    Intent billingIntent = new Intent(SplashScreenActivity.this, MobileArts_BillingActivity.class);
                    billingIntent.putExtra("FromWhere", "InsideApp");
                    startActivityForResult(billingIntent, BILLING_CODE);

                } else if (UserStatusKey == 1) {
                    Utility.isActive = false;
                    showDialog(getString(R.string.recharge_phone));
                } else {
                    Utility.isActive = true;
                    callPortalUrl();
                }
            } catch (Exception e) {
                Utility.isActive = true;
                callPortalUrl();
            }
        }
    }


    /**
     * The splash finishes right after starting the portal, so pressing back from the portal does
     * not return here.
     */
    private void callPortalUrl() {
        Intent browserIntent = new Intent(SplashScreenActivity.this, PortalViewActivity.class);
        startActivity(browserIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logcat.e(tag, "onActivityResult");
        Adjust.onPause();
        Logcat.e(tag, "onActivityResult: Adjust.onPause()");
        // An update requirement finishes the activity. RESULT_OK opens the portal when either the
        // billing status or the free-link flag is set. RESULT_CANCELED opens it only under the
        // free-link flag. Every other case finishes, and Utility.isActive is left unchanged on
        // this path.
        if (requestCode == BILLING_CODE) {
            if (MobileArts_Billing.isAppNeedsUpdate(SplashScreenActivity.this)) {
                finish();
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    if (MobileArts_Billing.getBillingStatus(SplashScreenActivity.this)) {
                        callPortalUrl();
                    } else if (MobileArts_Billing.getIsFreelink(SplashScreenActivity.this)) {
                        callPortalUrl();
                    } else {
                        finish();
                    }
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (MobileArts_Billing.getIsFreelink(SplashScreenActivity.this)) {
                        callPortalUrl();
                    } else {
                        finish();
                    }
                }
            }
        } else if (requestCode == MobileArts_Lookup.RC_READ) {
            // The hint picker's result is forwarded to the lookup. lookup is non-null only after
            // callLookup has run.
            Logcat.e(tag, "onActivityResult: requestCode == MobileArts_Lookup.RC_READ");
            if (lookup != null)
                lookup.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK. OK opens the portal when the
     * free-link flag is set and otherwise dismisses the dialog and finishes the activity.
     */
    private void showDialog(String msg) {
        try {
            AlertDialog.Builder bld = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            bld.setCancelable(false);
            bld.setMessage(msg);
            bld.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (MobileArts_Billing.getIsFreelink(SplashScreenActivity.this)) {
                        callPortalUrl();
                    } else {
                        dialogInterface.dismiss();
                        finish();
                    }
                }
            });
            AlertDialog dialog = bld.create();
            dialog.show();

        } catch (Exception e) {
        }
    }

}
