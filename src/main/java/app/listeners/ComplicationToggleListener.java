/*
 * Hides or shows the complication options when the toggle flips, tells the watch preview to hide
 * or show its complications to match, and then marks the settings as changed.
 */
package app.listeners;

import android.widget.CompoundButton;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagComplicationActivity;

public final class ComplicationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RussiaNationalFlagComplicationActivity activity;

    public ComplicationToggleListener(RussiaNationalFlagComplicationActivity russiaNationalFlagComplicationActivity) {
        this.activity = russiaNationalFlagComplicationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity = this.activity;
        // 8 and 0 are View.GONE and View.VISIBLE: checked removes the options layout from layout
        // entirely, and unchecked shows it again.
        russiaNationalFlagBaseActivity.getBinding().optionsLayout.setVisibility(isChecked ? 8 : 0);
        russiaNationalFlagBaseActivity.getBinding().watchPreview.setComplicationsHidden(isChecked);
        russiaNationalFlagBaseActivity.changed = true;
    }
}
