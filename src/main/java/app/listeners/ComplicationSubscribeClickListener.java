/*
 * Click handler on the complication screen that branches on the unlock flag in the activity's
 * preferences. Unlocked users get an interstitial plus a delayed follow-up action; everyone else
 * is sent to the subscription screen.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.DelayedActionRunnable;

import kotlinsupport.KotlinIntrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagComplicationActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

public final class ComplicationSubscribeClickListener implements View.OnClickListener {

    public final RussiaNationalFlagComplicationActivity activity;

    public ComplicationSubscribeClickListener(RussiaNationalFlagComplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int _int = RussiaNationalFlagComplicationActivity.REQUEST_CODE;
        RussiaNationalFlagComplicationActivity complication = activity;
        KotlinIntrinsics.checkParameterNotNull(complication, "this$0");
        Log.e("My_Complication", "111---: ");
        // The flag is read on each click, so an unlock made while this screen is open takes effect
        // on the next tap.
        if (complication.getPreferences().isUnlocked()) {
            complication.getAdManager().showInterstitial(complication, new RussiaNationalFlagComplicationActivity.AdCallback(complication));
            // The follow-up is posted on the clicked view to run 500 ms after the click, with
            // argument 3 and the activity. It is scheduled whether or not the interstitial has
            // closed by then.
            view.postDelayed(new DelayedActionRunnable(3, complication), 500L);
        } else {
            // Not unlocked yet: open the subscription screen instead
            complication.openedSubscribe = true;
            complication.startActivity(new Intent(complication, RussiaNationalFlagSubscribeActivity.class));
        }
    }
}
