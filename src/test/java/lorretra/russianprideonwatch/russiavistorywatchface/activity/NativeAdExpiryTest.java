/*
 * Checks the age rule for queued native ads with NativeAdLoader.isExpired and a stale queue entry.
 * An entry older than the limit is dropped from the queue and replaced, and the screen still shows
 * one ad.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.google.android.gms.internal.ads.ox;
import com.google.nativetemplates.utils.ChainedCallback;
import com.google.nativetemplates.utils.NativeAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A preloaded native ad is shown only within a minute of loading. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdExpiryTest {

    @Test
    public void aQueuedAdOlderThanAMinuteIsDroppedForAFreshOne() {
        long now = System.currentTimeMillis();
        // With first argument 1, a load 30 s ago is fresh and one 61 s ago has expired.
        assertFalse(NativeAdLoader.isExpired(1, now - 30_000));
        assertTrue(NativeAdLoader.isExpired(1, now - 61_000));

        ox stale = new ox();
        NativeAdLoader.pendingAds.clear();
        // A queue entry pairs the ad with its load time and a callback; this one is 61 s old.
        NativeAdLoader.pendingAds.add(new Pair<>(stale, new Pair<>(now - 61_000, new ChainedCallback())));
        ActivityController<RussiaNationalFlagSelectWatchBGActivity> screen = Robolectric.buildActivity(RussiaNationalFlagSelectWatchBGActivity.class).setup();

        assertEquals(1, screen.get().getBinding().adFrame.getChildCount());
        // Opening the screen still puts one ad in the frame, and the stale entry is gone from the
        // queue.
        assertFalse(NativeAdLoader.pendingAds.stream().anyMatch(pending -> pending.first == stale));
        // A rendered ad is destroyed with its screen; the stale one was never rendered.
        screen.pause().stop().destroy();
        assertFalse(stale.destroyed);
    }
}
