/*
 * Checks the native ad on the watch-face screen and the shortcut screen. The test reads the plain
 * template's headline, body, call-to-action and media view, and after a purchase a new watch-face
 * screen shows no ad.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.billing.BillingClientWrapper;
import lorretra.russianprideonwatch.russiavistorywatchface.R;

/** In its own class: the ad loader keeps the preferences of the first app it served. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h900dp")
public class NativeAdTest {

    @After
    public void tearDown() {
        // Clears the static purchase set after the purchase made below.
        BillingClientWrapper.purchasedProducts.clear();
    }

    @Test
    public void theScreensShowThePlainNativeAdUntilAPurchaseRemovesIt() {
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();
        assertEquals("Plain ad", ((TextView) screen.getBinding().adFrame.findViewById(R.id.primary)).getText().toString());
        // Only a non-empty body is required, not particular text.
        assertTrue(((TextView) screen.getBinding().adFrame.findViewById(R.id.secondary)).getText().length() > 0);
        assertEquals("Open", ((Button) screen.getBinding().adFrame.findViewById(R.id.cta)).getText().toString());
        NativeAdView adView = (NativeAdView) screen.getBinding().adFrame.getChildAt(0);
        // The media view registered with the ad view must be the one from the layout.
        assertSame(adView.findViewById(R.id.ad_media), adView.getMediaView());
        RussiaNationalFlagShortcutActivity shortcuts = ShortcutTest.openFromWatchFaces().get();
        assertEquals(1, shortcuts.getBinding().nativeAdFrame.getChildCount());

        ShortcutTest.purchase();
        // The purchase takes effect on the next screen opened: its ad frame stays empty.
        assertEquals(0, SelectWatchBGTest.open().getBinding().adFrame.getChildCount());
    }
}
