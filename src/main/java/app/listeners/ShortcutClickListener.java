/*
 * When its view is clicked, opens the shortcut screen with the activity's current selected URL and
 * analog position as extras, then asks NativeAdLoader to show an interstitial.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.nativetemplates.utils.NativeAdLoader;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

public final class ShortcutClickListener implements View.OnClickListener {

    public final RussiaNationalFlagSelectWatchBGActivity activity;

    public ShortcutClickListener(RussiaNationalFlagSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.context, RussiaNationalFlagShortcutActivity.class);
        intent.putExtra("selected_url_list", activity.selectedUrl);
        intent.putExtra("selected_pos", activity.selectedAnalogPos);
        activity.startActivity(intent);
        // The interstitial is requested after startActivity, so the shortcut screen is already
        // launching when the ad is shown.
        NativeAdLoader.showInterstitialAd(activity);
    }
}
