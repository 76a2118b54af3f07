/*
 * Robolectric tests of MainActivity's start-up: the notification permission request, the
 * battery-optimization exemption prompt, the consent request and form, and the ad loads. Each test
 * builds the activity and reads what it started, looked up by component class name or by intent
 * action, or what it left in shared preferences and in the consent and ad stubs.
 */
package com.meltarex.dealsvpn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.Map;

import consent.ConsentInformation;
import consent.ConsentState;

import main.AdLoadCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ServicesTest extends AppTestBase {
    @Test
    public void createAsksForPermissionsRunsConsentAndLoadsTheAds() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = start();

        Map<String, Intent> started = startedActivities(activity);
        Intent permission = started.get(TedPermissionActivity.class.getName());
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"},
                permission.getStringArrayExtra("permissions"));
        // The flag is read with a default of true, so false shows that a request for this
        // permission was recorded.
        assertFalse(app.getSharedPreferences("PREFS_NAME_PERMISSION", 0)
                .getBoolean("IS_FIRST_REQUEST_android.permission.POST_NOTIFICATIONS", true));
        Intent battery = started.get(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The exemption prompt must name this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), battery.getDataString());

        ConsentInformation consent = ConsentInformation.getInstance(app);
        // The request state and updated together show that the consent request ran its success
        // path, which is where the stub's ConsentDialogHelper sets updated.
        assertTrue(((ConsentState) consent.stateProvider.get()).requested);
        assertTrue(consent.updated);
        // Consent defaults to not required in the consent stub, so create alone must not show the
        // form.
        assertFalse(activity.consentInformation.shown);

        assertNotNull(activity.interstitialAd);
        assertNotNull(activity.rewardedAd);
        assertTrue(activity.binding.adView.loaded);
        // Clearing the field first means a null afterwards comes from the failure callback not
        // setting any ad.
        activity.interstitialAd = null;
        new AdLoadCallback(activity, 1).onAdFailedToLoad("no fill");
        assertNull(activity.interstitialAd);
    }

    @Test
    public void resumeShowsTheConsentFormOnceConsentIsRequired() {
        // Only create runs here, so resume can check consent again after the flag below is
        // changed.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        idle();
        MainActivity activity = controller.get();
        assertFalse(activity.consentInformation.shown);

        // getInstance keeps one instance per application, so this flag reaches the same object the
        // activity uses.
        ConsentInformation.getInstance(activity).consentRequired = true;
        controller.start().resume();
        idle();
        assertTrue(activity.consentInformation.shown);
    }

    @Test
    public void anExemptAppIsNotAskedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // With the app already exempt, start-up must not open the battery optimization settings.
        shadowOf((PowerManager) app.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        assertNull(startedActivities(start()).get(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS));
    }
}
