/*
 * Checks when the interstitial appears. SplashTest.launch runs first in each test, and i5.a.shown
 * is the value compared. On Apply, the ad shows once and the Bluetooth check still follows. On
 * back, the ad shows and the screen stays while one is cached; after a purchase with the cache
 * cleared, back shows nothing and the screen finishes.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.billing.BillingClientWrapper;

/** The interstitial on Apply and on back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h900dp")
public class InterstitialTest {

    @Before
    public void setUp() {
        // Static, so it starts each test at zero.
        i5.a.shown = 0;
    }

    @After
    public void tearDown() {
        BillingClientWrapper.purchasedProducts.clear();
    }

    @Test
    public void applyShowsTheLoadedInterstitialOnceThenRunsItsChecks() {
        SplashTest.launch();
        // Bluetooth off makes the check after the ad end in a known dialog.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();

        ApplyTest.apply(screen);

        assertEquals(1, i5.a.shown);
        assertEquals("BLUETOOTH is Off", ApplyTest.dialogTitle());
    }

    @Test
    public void backShowsAnInterstitialWhenOneIsLoadedElseLeavesTheApp() {
        SplashTest.launch();
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();
        screen.onBackPressed();
        assertEquals(1, i5.a.shown);
        assertFalse(screen.isFinishing());

        ShortcutTest.purchase();
        // Clearing the cached interstitial leaves nothing to show.
        com.google.nativetemplates.utils.NativeAdLoader.cachedInterstitial.set(null);
        screen.onBackPressed();
        assertEquals(1, i5.a.shown);
        assertTrue(screen.isFinishing());
    }
}
