/*
 * Tests the launcher screen: it copies the last selected positions into the current ones, starts
 * the in-app update screen for a result, and opens the watch-face screen after a delay. It also
 * checks that the ad-removed flag follows what billing reports, and that ads are set up only once
 * after consent. launch() answers the update request with RESULT_OK the way the update screen
 * would, so later steps can run. tearDown clears the purchased product ids so each test starts
 * unpaid.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import app.ads.billing.BillingClientWrapper;
import app.dialog.AppPreferences;
import inappupdate.updateimmediate.updateflexible.InAppUpdate;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void tearDown() {
        BillingClientWrapper.purchasedProducts.clear();
    }

    /**
     * Each call wraps the application in a new AppPreferences; the tests rely on values written
     * through one instance being read back through another.
     */
    static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the launcher and answers its update check the way the update screen does. */
    static RussiaNationalFlagSplashActivity launch() {
        // Setting up the screen starts the update check for a result; passing RESULT_OK with no
        // data back and idling lets the splash continue past it.
        RussiaNationalFlagSplashActivity splash = Robolectric.setupActivity(RussiaNationalFlagSplashActivity.class);
        ShadowActivity.IntentForResult update = shadowOf(splash).getNextStartedActivityForResult();
        shadowOf(splash).receiveResult(update.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void launchRestoresTheLastPositionsChecksForAnUpdateThenOpensTheWatchFaces() {
        prefs().putInt("selected_digital_last_pos", 2);
        prefs().putInt("selected_analog_last_pos", 1);

        RussiaNationalFlagSplashActivity splash = Robolectric.setupActivity(RussiaNationalFlagSplashActivity.class);

        // The copy from the last_pos keys to the pos keys happens during setup, before any update
        // result is returned.
        assertEquals(2, prefs().getInt("selected_digital_pos", 0));
        assertEquals(1, prefs().getInt("selected_analog_pos", 0));
        ShadowActivity.IntentForResult update = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(InAppUpdate.class.getName(), update.intent.getComponent().getClassName());
        // Request code 123 is what the splash is expected to match when the update result comes
        // back.
        assertEquals(123, update.requestCode);
        // Pops the next plain started intent, which is the update screen's, so the later read sees
        // only what is started afterwards.
        shadowOf(splash).getNextStartedActivity();
        // Nothing is handed over within 4 s of looper time, but the watch-face screen is started
        // by 6 s, so the hand-over delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RussiaNationalFlagSelectWatchBGActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void purchaseRestoreFollowsWhatBillingReports() {
        // The flag starts true with no purchase reported, and launching clears it; after
        // "all_features" is reported it is set, so it follows billing in both directions.
        prefs().setAdRemoved(true);
        launch();
        assertFalse(prefs().isAdRemoved());

        BillingClientWrapper.purchasedProducts.add("all_features");
        launch();
        assertTrue(prefs().isAdRemoved());
    }

    @Test
    public void consentAllowsAdsAndTheAdsStartOnlyOnce() {
        // The Mobile Ads stand-in starts uninitialised, as in a fresh process.
        f5.t2_2.c().d = false;
        // launch() answers the update check, which lets the consent and ad set-up steps run before
        // the assertions.
        RussiaNationalFlagSplashActivity splash = launch();

        assertTrue(splash.consentManager.canRequestAds());
        assertTrue(splash.adsInitStarted.get());
        // Counting the "Initializing on calling thread" entries under the "Ads" tag shows how many
        // times ad set-up ran; the assertion needs exactly one.
        long starts = ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals("Initializing on calling thread")).count();
        assertEquals(1, starts);
    }
}
