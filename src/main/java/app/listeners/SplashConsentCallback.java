/*
 * Runs when consent gathering ends, with or without an error: an error is logged as a warning
 * under the splash's class name, and ads then start only if the consent manager allows requests.
 */
package app.listeners;

import android.util.Log;

import com.google.nativetemplates.utils.ConsentHelper;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSplashActivity;

/** The splash's consent gathering is complete: ads start when consent allows them. */
public final class SplashConsentCallback implements ConsentHelper.ConsentCallback {
    public final RussiaNationalFlagSplashActivity splash;

    public SplashConsentCallback(RussiaNationalFlagSplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void consentGatheringComplete(n8.f_2 formError) {
        if (formError != null) {
            Log.w(splash.className, formError.a + ": " + formError.b);
        }
        if (splash.consentManager.canRequestAds()) {
            splash.initializeAds();
        }
    }
}
