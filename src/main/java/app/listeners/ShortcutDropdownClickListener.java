/*
 * Opens the bottom-left dropdown on the shortcut screen while closing the other three. It then
 * marks bottomLeftPos in the shared option adapter and redraws it, so the open list highlights the
 * row already chosen for that slot.
 */
package app.listeners;

import android.view.View;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

import watchface.preview.OptionAdapter;

public final class ShortcutDropdownClickListener implements View.OnClickListener {
    public final RussiaNationalFlagShortcutActivity activity;
    public final OptionAdapter adapter;

    public ShortcutDropdownClickListener(RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity, OptionAdapter optionAdapter) {
        this.activity = russiaNationalFlagShortcutActivity;
        this.adapter = optionAdapter;
    }

    @Override
    public final void onClick(View view) {
        RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity = this.activity;
        OptionAdapter optionAdapter = this.adapter;
        russiaNationalFlagShortcutActivity.getBinding().topLeftDropdown.dismissDropDown();
        russiaNationalFlagShortcutActivity.getBinding().topRightDropdown.dismissDropDown();
        russiaNationalFlagShortcutActivity.getBinding().bottomLeftDropdown.showDropDown();
        russiaNationalFlagShortcutActivity.getBinding().bottomRightDropdown.dismissDropDown();
        // All four dropdowns share this adapter, so the mark is reset to this slot's stored row;
        // notifyDataSetChanged then makes the open list redraw with it.
        optionAdapter.selectedPosition = russiaNationalFlagShortcutActivity.bottomLeftPos;
        optionAdapter.notifyDataSetChanged();
    }
}
