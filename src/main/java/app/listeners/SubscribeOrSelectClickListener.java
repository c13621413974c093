package app.listeners;

import android.view.View;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

import app.tasks.ActionTask;
import compat.ClickHost;
import kotlinsupport.KotlinIntrinsics;

/**
 * Click handler with two meanings. Mode 0 continues from background selection after an ad; any
 * other mode closes the subscription screen.
 */
public final class SubscribeOrSelectClickListener implements View.OnClickListener {

    public final ClickHost host;
    public final int mode;

    public SubscribeOrSelectClickListener(ClickHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ClickHost host = this.host;
        switch(mode) {
            case 0:
                RussiaNationalFlagSelectWatchBGActivity activity = (RussiaNationalFlagSelectWatchBGActivity) host;
                int id = RussiaNationalFlagSelectWatchBGActivity.REQUEST_CODE;
                KotlinIntrinsics.checkParameterNotNull(activity, "this$0");
                KotlinIntrinsics.checkExpressionNotNull(view, "it");
                // The interstitial is requested, and the next step is posted 500 ms later, whether
                // the ad is shown or not.
                activity.getAdManager().showInterstitial(activity, new MainThreadCallback(activity));
                view.postDelayed(new ActionTask(2, activity), 500L);
                return;
            default:
                RussiaNationalFlagSubscribeActivity activity1 = (RussiaNationalFlagSubscribeActivity) host;
                int id1 = RussiaNationalFlagSubscribeActivity.REQUEST_CODE;
                KotlinIntrinsics.checkParameterNotNull(activity1, "this$0");
                // Acts like the system back button rather than calling finish() directly.
                activity1.onBackPressed();
        }
    }
}
