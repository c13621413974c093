/*
 * One click handler shared by two screens and chosen by mode. Mode 0, on the watch background
 * picker, shows an interstitial and posts a delayed action. Any other mode, on the subscribe
 * screen, acts like back.
 */
package app.listeners;

import android.view.View;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

import app.tasks.ActionTask;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeOrSelectClickListener implements View.OnClickListener {

    public final AppCompatActivity host;
    /**
     * Must match host's type: 0 needs the background picker and any other value the subscribe
     * screen, or the cast throws ClassCastException.
     */
    public final int mode;

    public SubscribeOrSelectClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AppCompatActivity host = this.host;
        switch(mode) {
            case 0:
                RussiaNationalFlagSelectWatchBGActivity activity = (RussiaNationalFlagSelectWatchBGActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                activity.getAdManager().showInterstitial(activity, new MainThreadCallback(activity));
                // Posted to run 500 ms after the click, with argument 2 and the activity, whether
                // or not the interstitial has closed by then.
                view.postDelayed(new ActionTask(2, activity), 500L);
                // Returning here keeps mode 0 from falling through into the default branch.
                return;
            default:
                RussiaNationalFlagSubscribeActivity activity1 = (RussiaNationalFlagSubscribeActivity) host;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // Goes through onBackPressed, so closing behaves exactly like the back button.
                activity1.onBackPressed();
        }
    }
}
