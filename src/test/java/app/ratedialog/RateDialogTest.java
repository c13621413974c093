/*
 * Robolectric tests that drive RateDialog through its public views and fields: a manual show and
 * an automatic show, star taps, and the rate, close and never buttons. The w480dp-h900dp qualifier
 * fixes the screen size so the star bar gets a known width to tap across. Outcomes are read from
 * the callbacks the dialog calls, the visibility of its views and the "app_rater" preferences it
 * writes.
 */
package app.ratedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.ShortcutTest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h900dp")
public class RateDialogTest {
    /**
     * Callback names in the order the dialog calls them; JUnit makes a new test object, and so a
     * new list, for each test.
     */
    final List<String> heard = new ArrayList<>();
    final RateDialog.RatingCallback callback = new RateDialog.RatingCallback() {
        @Override public void onShown() { heard.add("shown"); }
        @Override public void onFailed() { heard.add("failed"); }
        @Override public void onNotShown() { heard.add("notShown"); }
    };

    RateDialog showManually() {
        RussiaNationalFlagSelectWatchBGActivity activity = Robolectric.setupActivity(RussiaNationalFlagSelectWatchBGActivity.class);
        RateDialog rate = new RateDialog(activity, callback);
        // false is the manual show; true, used in the later tests, is the automatic one.
        assertTrue(rate.show(activity, false));
        // The user touches the stars while they animate; that stops the animation.
        long now = SystemClock.uptimeMillis();
        rate.ratingBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Three seconds of main-looper time let the posted work settle before any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return rate;
    }

    /** A tap on a star sets the rating. */
    static void tapStar(RateDialog rate, int star) {
        View bar = rate.ratingBar;
        // Centre of the given star, with five stars spread over the bar: on a 300 px bar, star 2
        // is at 300 × 1.5 / 5 = 90.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void fiveStarsThenRateGoesTheReviewWayWhichPlayCoreCannotShowHere() {
        RateDialog rate = showManually();
        assertTrue(rate.dialog.isShowing());

        tapStar(rate, 5);
        assertEquals(5f, rate.rating, 0f);
        assertEquals(View.VISIBLE, rate.rateNowLaterLayout.getVisibility());
        rate.rateButton.performClick();

        // The review flow cannot appear under Robolectric, so only notShown is heard, and the
        // dialog still closes.
        assertEquals(List.of("notShown"), heard);
        assertFalse(rate.dialog.isShowing());
    }

    @Test
    public void fewerThanFourStarsShowTheFeedbackAndCloseResetsTheStars() {
        RateDialog rate = showManually();
        tapStar(rate, 2);

        rate.rateButton.performClick();
        assertEquals(View.VISIBLE, rate.feedbackView.getVisibility());
        assertEquals(View.GONE, rate.ratingViewLayout.getVisibility());
        // The getInt default of 1 differs from the expected 2, so a missing key fails the check.
        assertEquals(2, rate.context.getSharedPreferences("app_rater", Context.MODE_PRIVATE).getInt("rate_count", 1));

        rate.closeButton.performClick();
        // Closing sets the stars back to zero for the next show.
        assertEquals(0f, rate.ratingBar.getRating(), 0f);
        assertEquals(View.GONE, rate.feedbackView.getVisibility());
        assertFalse(rate.dialog.isShowing());
    }

    @Test
    public void neverStopsTheAutomaticShowSoTheShortcutsScreenJustCloses() {
        RateDialog rate = showManually();
        rate.neverButton.performClick();
        assertTrue(rate.context.getSharedPreferences("app_rater", Context.MODE_PRIVATE).getBoolean("never_show", false));

        // A fresh shortcuts screen: with never_show set, its automatic show returns false and back
        // finishes it at once.
        RussiaNationalFlagShortcutActivity screen = ShortcutTest.openFromWatchFaces().get();
        assertFalse(new RateDialog(screen, null).show(screen, true));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void automaticShowsWaitADayAndStopAfterARating() {
        RussiaNationalFlagSelectWatchBGActivity activity = Robolectric.setupActivity(RussiaNationalFlagSelectWatchBGActivity.class);
        assertTrue(new RateDialog(activity, null).show(activity, true));
        assertFalse("the same day", new RateDialog(activity, null).show(activity, true));

        // A launch_date_time of 0 puts the first launch far in the past, so only rate_count 2 can
        // block this show.
        activity.getSharedPreferences("app_rater", Context.MODE_PRIVATE).edit()
                .putLong("launch_date_time", 0).putInt("rate_count", 2).commit();
        assertFalse("already rated", new RateDialog(activity, null).show(activity, true));
    }
}
