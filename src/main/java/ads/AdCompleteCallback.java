package ads;

import com.google.nativetemplates.utils.BaseApplication;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSplashActivity;

/** Opens the watch selection once the splash's app-open ad flow is done. */
public final class AdCompleteCallback implements BaseApplication.AdShowCallback {
    /**
     * Must still be a usable activity when onFinished runs.
     */
    public final RussiaNationalFlagSplashActivity splash;

    public AdCompleteCallback(RussiaNationalFlagSplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onFinished() {
        // This is the only step on finish, whatever the ad flow's outcome.
        splash.openWatchSelection();
    }
}
