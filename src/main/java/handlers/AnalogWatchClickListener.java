/*
 * Switches the watch-face screen to analog mode: it marks the analog card, hides the 24-hour
 * toggle, restores the saved analog position, shows the analog previews, and stores and draws the
 * face at that position.
 */
package handlers;

import android.view.View;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;

/**
 * Switches the background picker to analog mode (kind 1): the mirror of DigitalWatchClickListener.
 */
public final class AnalogWatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AnalogWatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must be the watch-face activity; any other object fails the cast.
        RussiaNationalFlagSelectWatchBGActivity activity = (RussiaNationalFlagSelectWatchBGActivity) target;
        activity.getBinding().analogWCard.setSelected(true);
        activity.getBinding().digitalWCard.setSelected(false);
        activity.getBinding().format24Toggle.setVisibility(View.GONE);
        activity.getBinding().selectdAnalog.setVisibility(View.VISIBLE);
        activity.getBinding().selectdDigital.setVisibility(View.GONE);
        // The saved position, 0 when none was saved, indexes analogUrls, so it must be below that
        // list's size.
        activity.selectedAnalogPos = activity.getPrefs().prefs.getInt("selected_analog_pos", 0);
        activity.previewAdapter.setPreviewList(activity.analogPreview);
        String url = activity.analogUrls.get(activity.selectedAnalogPos);
        activity.selectedUrl = url;
        activity.previewAdapter.setSelectedUrl(url);
        // Saved so later reads of watch_type_digital, such as the grid result handler's, treat the
        // screen as analog.
        activity.getPrefs().putBoolean("watch_type_digital", false);
        activity.updatePreview(url);
    }
}
