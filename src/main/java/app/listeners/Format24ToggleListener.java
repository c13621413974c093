/*
 * Reacts to the 24-hour toggle in three steps: it saves the choice under the "is24Hour"
 * preference, swaps the toggle's background between the 24- and 12-hour drawables, and passes the
 * same flag to the watch preview in the host activity's binding.
 */
package app.listeners;

import android.widget.CompoundButton;

import lorretra.russianprideonwatch.russiavistorywatchface.R;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.customviews.RussiaNationalFlagWatchView;

public final class Format24ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final RussiaNationalFlagSelectWatchBGActivity activity;

    public Format24ToggleListener(RussiaNationalFlagSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.getPrefs().putBoolean("is24Hour", isChecked);
        activity.getBinding().format24Toggle.setBackgroundResource(isChecked ? R.drawable.format_24 : R.drawable.format_12);
        RussiaNationalFlagWatchView watchView = activity.getBinding().watchPreview;
        watchView.set24Hour(isChecked);
        // Setting the flag alone does not redraw the view, so invalidate asks it to repaint in the
        // new format.
        watchView.invalidate();
    }
}
