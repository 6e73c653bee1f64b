/*
 * Runs a single JUnit test that starts the app once and prints what the splash activity did next.
 * It prints the activity it launched with its extras, or else the latest toast, or else the latest
 * dialog's message, and then whether the splash activity is finishing. main drives the same test
 * through JUnitCore, so it can run without a separate test runner.
 */
package com.lanlelix.app;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its Android host and the payment-server stand-in as its
 * server, and prints where the splash screen went. Run by `mvn test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ServerTestCase {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        // Prints each failure's stack trace, then exits with 0 only when every test passed, so the
        // caller reads the outcome from the exit status.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        SplashScreenActivity splash = startApp();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The checks run in this order, so only the first outcome found is printed, even if the
        // splash screen both started an activity and showed a toast.
        if (next != null) {
            System.out.println("SplashScreenActivity opened " + next.getComponent().getClassName() + " " + next.getExtras());
        } else if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("SplashScreenActivity showed the toast: " + ShadowToast.getTextOfLatestToast());
        } else if (ShadowDialog.getLatestDialog() != null) {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            System.out.println("SplashScreenActivity showed the dialog: " + message.getText());
        }
        System.out.println("SplashScreenActivity " + (splash.isFinishing() ? "closed" : "stays open"));
    }
}
