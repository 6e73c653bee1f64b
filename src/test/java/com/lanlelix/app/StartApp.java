package com.lanlelix.app;

import android.content.Intent;
import android.widget.TextView;

import com.ma.paymentsdk.utilities.MobileArts_Utility;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import paymentserver.PaymentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its Android host and the payment-server stand-in as its
 * server, and prints where the splash screen went. Run by `mvn test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        PaymentServer server = new PaymentServer();
        System.setProperty(MobileArts_Utility.SERVER_URL_PROPERTY, server.url());
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        // The lookup answers from a background thread; its answer runs on the main looper.
        for (int i = 0; i < 100 && !splash.isFinishing() && shadowOf(splash).peekNextStartedActivity() == null
                && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            System.out.println("SplashScreenActivity opened " + next.getComponent().getClassName() + " " + next.getExtras());
        } else if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("SplashScreenActivity showed the toast: " + ShadowToast.getTextOfLatestToast());
        } else if (ShadowDialog.getLatestDialog() != null) {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            System.out.println("SplashScreenActivity showed the dialog: " + message.getText());
        }
        System.out.println("SplashScreenActivity " + (splash.isFinishing() ? "closed" : "stays open"));
        server.stop();
    }
}
