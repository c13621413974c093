/*
 * Chooses what a click does from the ad-removed preference. When isAdRemoved() is true, it asks
 * the ad manager to show an interstitial with a message callback and posts ActionTask mode 3 to
 * run 500 ms later. Otherwise it sets pendingRefresh and opens the subscribe screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.tasks.ActionTask;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity$MessageCallback;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

public final class ShortcutSubscribeClickListener implements View.OnClickListener {
    public final RussiaNationalFlagShortcutActivity activity;

    public ShortcutSubscribeClickListener(RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity) {
        this.activity = russiaNationalFlagShortcutActivity;
    }

    @Override
    public final void onClick(View view) {
        RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity = this.activity;
        // Both locals hold the same activity; the two branches simply use different names for it.
        RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity2 = this.activity;
        if (russiaNationalFlagShortcutActivity.getPrefs().isAdRemoved()) {
            russiaNationalFlagShortcutActivity.getAdManager().showInterstitial(russiaNationalFlagShortcutActivity, new RussiaNationalFlagShortcutActivity$MessageCallback(russiaNationalFlagShortcutActivity));
            // View.postDelayed takes milliseconds, so the task is queued for 500 ms later and
            // cannot run before showInterstitial returns.
            view.postDelayed(new ActionTask(3, russiaNationalFlagShortcutActivity), 500L);
            return;
        }
        // pendingRefresh is already true by the time the subscribe screen is started.
        russiaNationalFlagShortcutActivity2.pendingRefresh = true;
        RussiaNationalFlagShortcutActivity context = russiaNationalFlagShortcutActivity2.context;
        // context is a late-init field; if it was never set, the Kotlin intrinsic throws
        // UninitializedPropertyAccessException and no screen opens.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        russiaNationalFlagShortcutActivity2.startActivity(new Intent(context, RussiaNationalFlagSubscribeActivity.class));
    }
}
