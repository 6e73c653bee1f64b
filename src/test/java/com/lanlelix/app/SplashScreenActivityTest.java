/*
 * Tests the splash screen's routing against the test payment server: an offline start, a first
 * start into billing, the result the billing screen returns, each lookup status, a forced update
 * and the phone-number picker. Each case sets preferences and a server status and starts the
 * splash through startApp. It then asserts which screen opened, whether the splash closed, what
 * dialog appeared and, where it matters, the body the server last received. Utility.isActive and
 * the preferences carry over between starts within a test, so each case resets what it depends on.
 */
package com.lanlelix.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.lanlelix.app.objects.Utility;
import com.ma.paymentsdk.MobileArts_BillingActivity;
import com.ma.paymentsdk.MobileArts_Lookup;
import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest extends ServerTestCase {
    private static final String PORTAL = PortalViewActivity.class.getName();
    private static final String BILLING = MobileArts_BillingActivity.class.getName();

    @Test
    public void offlineStartShowsToastAndCloses() throws Exception {
        // A null active network is the no-connection state; the test expects a toast and a closing
        // splash rather than any screen.
        shadowOf((ConnectivityManager) context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreenActivity splash = startApp();
        assertEquals(context.getString(R.string.no_internet_connexion), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartOpensBillingAndRoutesItsResult() throws Exception {
        // Preferences start empty, so there is no purchase and no number; the splash opens billing
        // and tags the intent with FromWhere set to InsideApp, which the billing screen reads back
        // for its request bodies.
        Intent billing = shadowOf(startApp()).getNextStartedActivity();
        assertEquals(BILLING, billing.getComponent().getClassName());
        assertEquals("InsideApp", billing.getStringExtra("FromWhere"));

        // Cancelled, or OK but not billed, with no free link: closes.
        assertNull(billingResult(Activity.RESULT_CANCELED, false));
        assertNull(billingResult(Activity.RESULT_OK, false));
        // OK with the purchase flag set is the only pair that opens the portal without a free
        // link.
        assertEquals(PORTAL, billingResult(Activity.RESULT_OK, true));
        // On a free link either result opens the portal.
        MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_IS_FREELINK, context, true);
        assertEquals(PORTAL, billingResult(Activity.RESULT_CANCELED, false));
        assertEquals(PORTAL, billingResult(Activity.RESULT_OK, false));
        // An app that needs an update closes all the same.
        MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_APP_NEEDS_UPDATE, context, true);
        // Even a billed OK result closes once the update flag is set, so that flag wins over both
        // the purchase flag and the free-link flag.
        assertNull(billingResult(Activity.RESULT_OK, true));
    }

    /**
     * Hands the billing screen's result to the splash that opened it; returns the screen the
     * splash opened next, or null when it closed.
     */
    private String billingResult(int resultCode, boolean billed) throws Exception {
        // The purchase flag is cleared first so startApp opens billing even when earlier calls
        // left the flag set; the intent read next is that billing screen.
        MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_PURCHASE_STATUS, context, false);
        SplashScreenActivity splash = startApp();
        Intent billing = shadowOf(splash).getNextStartedActivity();
        // The flag is then set to the state the billing screen would have left, so the splash sees
        // that state when it handles the result.
        MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_PURCHASE_STATUS, context, billed);
        // Delivers the result through the splash's onActivityResult as if the billing screen had
        // just closed.
        shadowOf(splash).receiveResult(billing, resultCode, null);
        String next = openedScreen(splash);
        // Every result must lead somewhere: either a new screen opens or the splash closes.
        assertTrue(next != null || splash.isFinishing());
        return next;
    }

    @Test
    public void activeSubscriberOpensPortalAfterPostingSdkInfo() throws Exception {
        billed("201000000001");
        server.setStatus("201000000001", 0);
        // The install id is seeded so the test can see it come back as sdkInfo's installId.
        MobileArts_PreferenceData.setStringPref(MobileArts_PreferenceData.KEY_ID_INSTALL, context, "77");
        SplashScreenActivity splash = startApp();
        // Status 0 opens the portal, sets Utility.isActive for the banner choice and closes the
        // splash.
        assertEquals(PORTAL, openedScreen(splash));
        assertTrue(Utility.isActive);
        assertTrue(splash.isFinishing());

        // lastRequest is the lookup body: the number, the language stored at start, and the shared
        // sdkInfo and adjustInfo objects that requestBody builds.
        JSONObject body = server.lastRequest;
        assertEquals("201000000001", body.getString("MSISDN"));
        assertEquals(Locale.getDefault().toString(), body.getString("langCode"));
        JSONObject sdkInfo = body.getJSONObject("sdkInfo");
        assertEquals("1.28", sdkInfo.getString("subVersionCode"));
        assertEquals("77", sdkInfo.getString("installId"));
        assertEquals("false", sdkInfo.getString("installDone"));
        assertEquals("", body.getJSONObject("adjustInfo").getString("adjustId"));

        // The session calls reach Adjust; with no app token configured it logs each one it skips.
        String adjustLog = ShadowLog.getLogsForTag("Adjust").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
        assertTrue(adjustLog, adjustLog.contains("onResume") && adjustLog.contains("onPause"));
    }

    @Test
    public void unsubscribedOrFailedLookupOpensBilling() throws Exception {
        billed("201000000002");
        for (int status : new int[]{2, 3}) {
            server.setStatus("201000000002", status);
            // The flag is forced true before each start, so the later assert proves that the
            // splash clears it for statuses 2 and 3.
            Utility.isActive = true;
            SplashScreenActivity splash = startApp();
            Intent billing = shadowOf(splash).getNextStartedActivity();
            assertEquals(BILLING, billing.getComponent().getClassName());
            assertEquals("InsideApp", billing.getStringExtra("FromWhere"));
            assertFalse(Utility.isActive);
        }
        // A lookup that cannot reach the server counts as not subscribed: the purchase check holds.
        server.stop();
        // The connection error reaches MobileArts_Lookup through onError and comes out as status
        // 2, so the splash takes the same path as for a real not-subscribed answer.
        assertEquals(BILLING, openedScreen(startApp()));
    }

    @Test
    public void lowCreditShowsRechargeDialog() throws Exception {
        billed("201000000003");
        server.setStatus("201000000003", 1);
        SplashScreenActivity splash = startApp();
        // Status 1 stops at a dialog rather than a screen; startApp's wait ends as soon as the
        // dialog exists.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.recharge_phone),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(Utility.isActive);
        // Without the free-link flag, accepting the dialog closes the splash and opens nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertNull(openedScreen(splash));

        MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_IS_FREELINK, context, true);
        // Resetting stops the old dialog from ending startApp's wait before the second lookup has
        // answered, and makes getLatestDialog return the new dialog.
        ShadowDialog.reset();
        splash = startApp();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PORTAL, openedScreen(splash));
    }

    @Test
    public void appNeedingUpdateClosesAfterLookup() throws Exception {
        billed("201000000004");
        server.setStatus("201000000004", 0);
        // The force-update flag in the answer closes the splash even though status 0 would
        // otherwise open the portal.
        server.appNeedsUpdate = true;
        SplashScreenActivity splash = startApp();
        assertTrue(splash.isFinishing());
        assertNull(openedScreen(splash));
    }

    @Test
    public void unknownNumberIsPickedThenLookedUp() throws Exception {
        // The purchase flag is set but no number is stored, so the lookup opens the hint picker
        // instead of posting.
        MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_PURCHASE_STATUS, context, true);
        server.setStatus("201000000005", 0);
        SplashScreenActivity splash = startApp();
        ShadowActivity.IntentForResult picker = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(MobileArts_Lookup.RC_READ, picker.requestCode);

        // The credential's id is the picked number; MobileArts_Lookup stores it and posts it, and
        // await waits for that answer to close the splash.
        Intent picked = new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("201000000005").build());
        shadowOf(splash).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        await(splash::isFinishing);
        assertEquals(PORTAL, openedScreen(splash));
        assertEquals("201000000005", server.lastRequest.getString("MSISDN"));

        // A cancelled pick counts as not subscribed.
        MobileArts_PreferenceData.setStringPref(MobileArts_PreferenceData.KEY_BILLING_NUMBER, context, "");
        // The number saved by the pick was cleared just above; otherwise this start would post it
        // instead of opening the picker.
        splash = startApp();
        picker = shadowOf(splash).getNextStartedActivityForResult();
        // A cancelled pick is reported straight from onActivityResult without any request, so the
        // billing intent is there with no need to wait.
        shadowOf(splash).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(BILLING, openedScreen(splash));
    }
}
