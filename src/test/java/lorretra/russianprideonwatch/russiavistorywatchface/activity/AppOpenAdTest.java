package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** In its own class: the process lifecycle is one per process. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void returningToTheAppShowsTheLoadedAppOpenAd() {
        // The host's part of the lifecycle-process provider that the manifest declares.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<RussiaNationalFlagSplashActivity> splash = Robolectric.buildActivity(RussiaNationalFlagSplashActivity.class).setup();
        // The splash first starts an activity for a result. Answering RESULT_OK lets it carry on
        // to its countdown.
        ShadowActivity.IntentForResult update = shadowOf(splash.get()).getNextStartedActivityForResult();
        shadowOf(splash.get()).receiveResult(update.intent, Activity.RESULT_OK, null);
        // The splash's countdown ends with the app-open ad that the ads start-up loaded, then
        // the watch-face screen covers the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ActivityController<RussiaNationalFlagSelectWatchBGActivity> screen = Robolectric.buildActivity(RussiaNationalFlagSelectWatchBGActivity.class).setup();
        // The splash stops only after the next screen is up, as when one covers the other.
        splash.pause().stop();
        // Read after start-up, so only the return to the app is counted.
        int shown = a5.a.shown;

        // Stopping the only visible screen sends the whole process to the background. Restarting
        // it brings the process back, which is when the ad shows.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one more show, not one per activity.
        assertEquals(shown + 1, a5.a.shown);
    }
}
