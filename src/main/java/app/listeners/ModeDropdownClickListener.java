/*
 * Opens the top-left dropdown on the shortcut screen and closes the other three, so only one list
 * shows at a time. It then points the shared option adapter at topLeftPos and redraws it, so the
 * row stored for that slot appears marked. Every mode value takes the single default branch.
 */
package app.listeners;

import android.view.View;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

import watchface.preview.OptionAdapter;

public final class ModeDropdownClickListener implements View.OnClickListener {
    public final int mode;
    public final RussiaNationalFlagBaseActivity activity;
    public final OptionAdapter adapter;

    public ModeDropdownClickListener(RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity, OptionAdapter optionAdapter, int mode) {
        this.mode = mode;
        this.activity = russiaNationalFlagBaseActivity;
        this.adapter = optionAdapter;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        OptionAdapter optionAdapter = this.adapter;
        RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity = this.activity;
        switch (mode) {
            default:
                // The cast requires a RussiaNationalFlagShortcutActivity; any other base activity
                // fails with ClassCastException on click.
                RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity = (RussiaNationalFlagShortcutActivity) russiaNationalFlagBaseActivity;
                russiaNationalFlagShortcutActivity.getBinding().topLeftDropdown.showDropDown();
                russiaNationalFlagShortcutActivity.getBinding().topRightDropdown.dismissDropDown();
                russiaNationalFlagShortcutActivity.getBinding().bottomLeftDropdown.dismissDropDown();
                russiaNationalFlagShortcutActivity.getBinding().bottomRightDropdown.dismissDropDown();
                // The four dropdowns share this adapter, so its mark is reset to this slot's
                // stored row before notifyDataSetChanged; otherwise the previous slot's row would
                // stay marked.
                optionAdapter.selectedPosition = russiaNationalFlagShortcutActivity.topLeftPos;
                optionAdapter.notifyDataSetChanged();
                return;
        }
    }
}
