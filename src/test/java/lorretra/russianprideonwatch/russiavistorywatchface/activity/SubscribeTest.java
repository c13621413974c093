/*
 * Tests the purchase screen opened through the watch-face screen's no-ads button. It checks the
 * price shown, that buying alone does not unlock anything, that restore unlocks only when billing
 * reports "all_features", and that closing the purchase screen and resuming the watch-face screen
 * hides the no-ads button. tearDown clears the reported products so each test starts unpaid.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ads.billing.BillingClientWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h900dp")
public class SubscribeTest {

    @After
    public void tearDown() {
        BillingClientWrapper.purchasedProducts.clear();
    }

    /** Opens the purchase screen the way the watch-face screen's no-ads button does. */
    static RussiaNationalFlagSubscribeActivity openFrom(RussiaNationalFlagSelectWatchBGActivity screen) {
        screen.getBinding().btnNoAds.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        RussiaNationalFlagSubscribeActivity subscribe = Robolectric.buildActivity(RussiaNationalFlagSubscribeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return subscribe;
    }

    @Test
    public void thePriceShowsAndBuyingLeavesTheUserUnpaid() throws Exception {
        RussiaNationalFlagSubscribeActivity subscribe = openFrom(SelectWatchBGTest.open());
        // The price text must match the billing wrapper's PLACEHOLDER_PRICE, and the first product
        // detail must be "all_features".
        assertEquals(BillingClientWrapper.PLACEHOLDER_PRICE, subscribe.binding.priceText.getText().toString());
        assertEquals("all_features", subscribe.productDetailsList.get(0).productId);

        // Buying keeps the screen open and leaves isRemoveAd false in the preference file named
        // after the app_name string, since nothing reports the purchase as owned.
        subscribe.binding.btnBuy.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(subscribe.isFinishing());
        assertFalse(subscribe.getSharedPreferences(subscribe.getString(lorretra.russianprideonwatch.russiavistorywatchface.R.string.app_name), 0).getBoolean("isRemoveAd", false));
    }

    @Test
    public void restoreUnlocksWhenBillingReportsThePurchaseAndTheNoAdsButtonGoes() {
        // The controller is kept so the watch-face screen can later be paused and resumed and show
        // the new state.
        ActivityController<RussiaNationalFlagSelectWatchBGActivity> controller = Robolectric.buildActivity(RussiaNationalFlagSelectWatchBGActivity.class).setup();
        RussiaNationalFlagSelectWatchBGActivity screen = controller.get();
        RussiaNationalFlagSubscribeActivity subscribe = openFrom(screen);

        // A restore with no reported product leaves the flag false; after "all_features" is added,
        // the same click sets it.
        subscribe.binding.btnRestore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.getPrefs().isAdRemoved());

        BillingClientWrapper.purchasedProducts.add("all_features");
        subscribe.binding.btnRestore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getPrefs().isAdRemoved());

        subscribe.binding.btnClose.performClick();
        assertTrue(subscribe.isFinishing());
        // The watch-face screen hides btnNoAds only after it resumes and reads the updated flag.
        controller.pause().resume();
        assertEquals(View.GONE, screen.getBinding().btnNoAds.getVisibility());
    }
}
