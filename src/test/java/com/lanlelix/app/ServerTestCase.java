/*
 * Gives each test a new payment server and points the SDK at it through the system property that
 * MobileArts_Utility reads; the property is cleared after the test. The helpers store the state a
 * finished billing leaves, launch the splash screen and poll until it reacts, and read which
 * screen it opened. The SDK answers on the main looper from background threads, so tests must wait
 * with await before they inspect results.
 */
package com.lanlelix.app;

import android.content.Context;
import android.content.Intent;

import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;
import com.ma.paymentsdk.utilities.MobileArts_Utility;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import paymentserver.PaymentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against its own payment-server stand-in.
 */
public abstract class ServerTestCase {
    protected PaymentServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = new PaymentServer();
        // Set before any activity is built, so the very first request already goes to this server.
        System.setProperty(MobileArts_Utility.SERVER_URL_PROPERTY, server.url());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(MobileArts_Utility.SERVER_URL_PROPERTY);
    }

    /**
     * Runs the main looper until the condition holds; answers arrive from background threads.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times with a 25 ms sleep each, about five seconds in all, and idles
        // the main looper each time so posted callbacks run. If the condition still fails after
        // that, the assert fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Launches the splash screen and waits until it has opened a screen, shown a dialog or closed.
     */
    protected SplashScreenActivity startApp() throws InterruptedException {
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        await(() -> splash.isFinishing() || shadowOf(splash).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null);
        return splash;
    }

    /**
     * The state that a billing with this number left behind.
     */
    protected void billed(String number) {
        MobileArts_PreferenceData.setBooleanPref(MobileArts_PreferenceData.KEY_PURCHASE_STATUS, context, true);
        MobileArts_PreferenceData.setStringPref(MobileArts_PreferenceData.KEY_BILLING_NUMBER, context, number);
    }

    protected static String openedScreen(SplashScreenActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a second call on the same splash returns
        // the screen started after it, or null.
        return next == null ? null : next.getComponent().getClassName();
    }
}
