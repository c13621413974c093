/*
 * Reports the ad manager's result to the shortcut activity by posting a DispatchRunnable to the
 * main looper, with code 3 on success and 1 on failure.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.os.Handler;
import android.os.Looper;

import ads.AdsManager;
import dispatch.DispatchRunnable;

public final class RussiaNationalFlagShortcutActivity$MessageCallback implements AdsManager.Callback {

    public final RussiaNationalFlagShortcutActivity activity;

    public RussiaNationalFlagShortcutActivity$MessageCallback(RussiaNationalFlagShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // Posting to the main looper makes the follow-up run on the UI thread, whichever thread
        // reported the result.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(3, this.activity));
    }

    @Override
    public final void onFailure() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(1, this.activity));
    }
}
