/*
 * When a() is called, it asks NativeAdLoader to load an interstitial for the stored activity; the
 * loader skips the load if ads are removed, one is cached, or one is already loading.
 */
package com.google.nativetemplates.utils;

import android.app.Activity;
import android.content.Context;

public final class InterstitialReloadCallback implements d5.c_2 {
    public final Activity activity;

    public InterstitialReloadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Context context = BaseApplication.appContext;
        NativeAdLoader.loadInterstitialAd(activity);
    }
}
