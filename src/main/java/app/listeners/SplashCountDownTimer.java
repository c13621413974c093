/*
 * Splash countdown that ticks once per second and stores a seconds-left value on the splash
 * activity. On finish, it shows an app-open ad through the application when possible, or else
 * opens watch selection directly.
 */
package app.listeners;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.nativetemplates.utils.BaseApplication;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSplashActivity;

import ads.AdCompleteCallback;

public final class SplashCountDownTimer extends CountDownTimer {

    public static final int DEFAULT_VALUE = 0;

    public final RussiaNationalFlagSplashActivity activity;

    /**
     * j is the total countdown in milliseconds, and the tick interval is 1000 ms.
     */
    public SplashCountDownTimer(RussiaNationalFlagSplashActivity activity, long j) {
        super(j, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        RussiaNationalFlagSplashActivity splash = this.activity;
        // Reset to zero before the ad or the next screen starts, marking the countdown as done.
        splash.startTime = 0L;
        Application application = splash.getApplication();
        // Only a BaseApplication has the app-open ad manager. AdCompleteCallback is given the
        // splash activity for use after the ad.
        if (application instanceof BaseApplication) {
            BaseApplication application2 = (BaseApplication) application;
            AdCompleteCallback callback = new AdCompleteCallback(splash);
            application2.getClass();
            BaseApplication.appOpenAdManager.showAdIfAvailable(splash, callback);
        } else {
            Log.e("MY__HOME", "222----onFinish: ");
            splash.openWatchSelection();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Remaining whole seconds, rounded up
        long value = 1 + (millisUntilFinished / 1000);
        this.activity.startTime = value;
    }
}
