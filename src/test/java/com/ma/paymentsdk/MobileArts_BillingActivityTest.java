/*
 * Tests the payment SDK's billing screen end to end. Each test starts the app, builds
 * MobileArts_BillingActivity from the intent the splash screen started and drives its views. It
 * then checks the request body the server last received, the stored preferences and the result
 * handed back to the splash screen. openBilling must run before message or subscribe, since both
 * read the billing field it sets. Tests pick each path by setting a number's status or the
 * server's flags, or by stopping the server.
 */
package com.ma.paymentsdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlelix.app.PortalViewActivity;
import com.lanlelix.app.ServerTestCase;
import com.lanlelix.app.SplashScreenActivity;
import com.ma.paymentsdk.objects.MobileArts_Billing;
import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MobileArts_BillingActivityTest extends ServerTestCase {
    /**
     * All three fields are set by openBilling, and each call replaces them, so a test that reopens
     * billing works on the new screens.
     */
    private SplashScreenActivity splash;
    private Intent billingIntent;
    private MobileArts_BillingActivity billing;

    /**
     * Starts the app, opens the billing screen it asks for and waits for the server's settings.
     */
    private void openBilling() throws Exception {
        splash = startApp();
        // Assumes the first activity the splash screen starts is the billing screen.
        // getNextStartedActivity also takes that intent off the queue, so later calls see only
        // activities started afterwards, such as the portal.
        billingIntent = shadowOf(splash).getNextStartedActivity();
        billing = Robolectric.buildActivity(MobileArts_BillingActivity.class, billingIntent).setup().get();
        // The screen counts as ready once it has closed itself, as when an update is demanded, or
        // once its message view has text: the disclaimer, or an error when the request fails.
        await(() -> billing.isFinishing() || message().length() > 0);
    }

    private String message() {
        return ((TextView) billing.findViewById(R.id.mobilearts_message)).getText().toString();
    }

    /**
     * Types the number, taps subscribe and returns the message text afterwards. A number that is
     * blank after trimming must be refused on the screen with no request sent. Any other number
     * must cause a new request, and the method waits until the screen closes or its message
     * changes.
     */
    private String subscribe(String number) throws Exception {
        ((EditText) billing.findViewById(R.id.mobilearts_phone)).setText(number);
        final String before = message();
        // Kept to compare by reference below: the server stores a new JSONObject for each request,
        // so the same object means nothing was sent.
        JSONObject lastRequest = server.lastRequest;
        billing.findViewById(R.id.mobilearts_subscribe).performClick();
        // Example: " " trims to empty, so refused is true, there is no wait, and the test expects
        // the enter-number message.
        boolean refused = number.trim().isEmpty();
        if (!refused) {
            await(() -> billing.isFinishing() || !message().equals(before));
        }
        assertEquals(refused, lastRequest == server.lastRequest);
        return message();
    }

    @Test
    public void paidNumberIsBilledAndOpensPortalThenIsLookedUp() throws Exception {
        openBilling();
        // The request that opened billing must carry the device, tracking and language info but no
        // MSISDN, since no number has been entered yet.
        JSONObject initiate = server.lastRequest;
        assertEquals("InsideApp", initiate.getString("FromWhere"));
        assertTrue(initiate.has("sdkInfo") && initiate.has("adjustInfo") && initiate.has("langCode"));
        assertFalse(initiate.has("MSISDN"));
        // The text shown must equal the disclaimer saved under KEY_DISCLAIMER, which ties the
        // server's answer to what the screen displays.
        assertEquals(MobileArts_PreferenceData.getStringPref(MobileArts_PreferenceData.KEY_DISCLAIMER, context), message());

        assertEquals(billing.getString(R.string.mobilearts_enter_number), subscribe(" "));
        // No status has been set for this number, so the server answers 2, whose description "Not
        // subscribed" becomes the message, and the screen stays open.
        assertEquals("Not subscribed", subscribe("201000000010"));
        assertFalse(billing.isFinishing());

        // Status 0 is answered as "Active". After the tap the screen finishes with RESULT_OK, and
        // the billing status is stored as true.
        server.setStatus("201000000011", 0);
        subscribe("201000000011");
        assertTrue(billing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(billing).getResultCode());
        assertTrue(MobileArts_Billing.getBillingStatus(context));
        // The result is handed to the splash screen by hand, with the intent it started, and the
        // splash screen then opens PortalViewActivity.
        shadowOf(splash).receiveResult(billingIntent, Activity.RESULT_OK, null);
        assertEquals(PortalViewActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A second start must look up the saved number, so the last request carries it as MSISDN.
        startApp();
        assertEquals("201000000011", server.lastRequest.getString("MSISDN"));
    }

    @Test
    public void backClosesAppUnlessFreeLink() throws Exception {
        // With freeLink off, a cancelled billing screen closes the splash screen. With it on, the
        // splash screen goes on to the portal instead.
        openBilling();
        billing.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(billing).getResultCode());
        shadowOf(splash).receiveResult(billingIntent, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());

        server.freeLink = true;
        openBilling();
        billing.onBackPressed();
        shadowOf(splash).receiveResult(billingIntent, Activity.RESULT_CANCELED, null);
        assertEquals(PortalViewActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appNeedingUpdateCancelsAndFailedRequestShowsError() throws Exception {
        server.appNeedsUpdate = true;
        openBilling();
        assertTrue(billing.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(billing).getResultCode());
        assertTrue(MobileArts_Billing.isAppNeedsUpdate(context));

        // The update flag persists in preferences, so it is cleared here. Otherwise the reopened
        // screen would cancel again before any request could fail.
        MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_APP_NEEDS_UPDATE, context, false);
        // With the server stopped the request cannot succeed, so the screen stays open and shows
        // text containing "Exception".
        server.stop();
        openBilling();
        assertFalse(billing.isFinishing());
        assertTrue(message(), message().contains("Exception"));
    }
}
