/*
 * Carries the ad-loading results from AdsManager back to the selection activity on the main
 * looper, so the work that follows can touch views whichever thread reports the result.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;


import dispatch.DispatchRunnable;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import ads.AdsManager;

/** Forwards both results to the main thread. */
public final class MainThreadCallback implements AdsManager.Callback {

    public final RussiaNationalFlagSelectWatchBGActivity activity;

    public MainThreadCallback(RussiaNationalFlagSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // A new main-looper Handler is made on each call. Success posts a DispatchRunnable built
        // with 4 and failure one built with 3, and both carry the activity.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(4, activity));
    }

    @Override
    public final void onFailure() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(3, activity));
    }
}
