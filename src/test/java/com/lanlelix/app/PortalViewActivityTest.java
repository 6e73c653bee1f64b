/*
 * Follows the real start-up path to the portal: a stored billing, a server status, the splash
 * screen and, for status 1, the recharge dialog. It then builds the portal from the intent the
 * splash started. The tests check the loaded URL and the ad container, which must be hidden and
 * empty for an active user or visible and holding an ad view otherwise.
 */
package com.lanlelix.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PortalViewActivityTest extends ServerTestCase {

    /**
     * Starts the app for a subscriber with this status and opens the portal it leads to.
     */
    private PortalViewActivity openPortal(int status) throws Exception {
        billed("201000000020");
        server.setStatus("201000000020", status);
        SplashScreenActivity splash = startApp();
        // Status 1 stops at the recharge dialog; clicking its positive button and idling the main
        // looper lets the splash start the next screen.
        if (status == 1) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        Intent portal = shadowOf(splash).getNextStartedActivity();
        assertEquals(PortalViewActivity.class.getName(), portal.getComponent().getClassName());
        return Robolectric.buildActivity(PortalViewActivity.class, portal).setup().get();
    }

    @Test
    public void activeUserSeesPortalWithoutBanner() throws Exception {
        PortalViewActivity portal = openPortal(0);
        WebView webView = portal.findViewById(R.id.webview);
        assertEquals(portal.getString(R.string.portal_url), shadowOf(webView).getLastLoadedUrl());
        ViewGroup ad = portal.findViewById(R.id.layout_ad);
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void userWhoMustRechargeSeesBannerOnFreeLink() throws Exception {
        // The free-link flag lets the recharge dialog lead to the portal instead of closing the
        // app, as the splash screen tests show.
        MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_IS_FREELINK, context, true);
        ViewGroup ad = openPortal(1).findViewById(R.id.layout_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildAt(0) instanceof AdView);
    }
}
