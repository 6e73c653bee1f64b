/*
 * Checks, through Robolectric's application instance, three effects of starting the app: the SDK
 * log is on, the default locale is stored as the language, and getBuildConfigValue returns a
 * BuildConfig field by its name, or null when there is no such field.
 */
package com.lanlelix.app;

import com.ma.paymentsdk.utilities.Logcat;
import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GlobalApplicationTest {

    @Test
    public void startConfiguresPaymentSdk() {
        // Robolectric creates the application before each test, so the start-up work has already
        // run when these asserts read the static switch and the preference.
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        assertTrue(Logcat.isLog);
        assertEquals(Locale.getDefault().toString(),
                MobileArts_PreferenceData.getStringPref(MobileArts_PreferenceData.KEY_LANG_CODE, app));
    }

    @Test
    public void buildConfigValueIsReadOrNull() {
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        assertEquals("1.0", GlobalApplication.getBuildConfigValue(app, "VERSION_NAME"));
        assertEquals(BuildConfig.APPLICATION_ID, GlobalApplication.getBuildConfigValue(app, "APPLICATION_ID"));
        assertNull(GlobalApplication.getBuildConfigValue(app, "NO_SUCH_FIELD"));
    }
}
