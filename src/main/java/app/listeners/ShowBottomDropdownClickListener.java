/*
 * Opens the bottom-right dropdown on the shortcut screen and closes the other three. It then marks
 * bottomRightPos in the shared option adapter and redraws it, so the list shows the row already
 * chosen for that slot.
 */
package app.listeners;

import android.view.View;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

import watchface.preview.OptionAdapter;

public final class ShowBottomDropdownClickListener implements View.OnClickListener {
    public final RussiaNationalFlagShortcutActivity activity;
    public final OptionAdapter adapter;

    public ShowBottomDropdownClickListener(RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity, OptionAdapter optionAdapter) {
        this.activity = russiaNationalFlagShortcutActivity;
        this.adapter = optionAdapter;
    }

    @Override
    public final void onClick(View view) {
        RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity = this.activity;
        OptionAdapter optionAdapter = this.adapter;
        russiaNationalFlagShortcutActivity.getBinding().topLeftDropdown.dismissDropDown();
        russiaNationalFlagShortcutActivity.getBinding().topRightDropdown.dismissDropDown();
        russiaNationalFlagShortcutActivity.getBinding().bottomLeftDropdown.dismissDropDown();
        russiaNationalFlagShortcutActivity.getBinding().bottomRightDropdown.showDropDown();
        // The four dropdowns share one adapter, so its mark is reset to this slot's row each time;
        // otherwise the row of whichever slot opened last would stay marked.
        optionAdapter.selectedPosition = russiaNationalFlagShortcutActivity.bottomRightPos;
        optionAdapter.notifyDataSetChanged();
    }
}
