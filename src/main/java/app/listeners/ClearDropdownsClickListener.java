/*
 * Dismisses the top-left, top-right and bottom-left dropdowns of the shortcut screen. It then
 * points the shared option adapter at the bottom-right slot's stored choice, so the list redraws
 * with that row marked. The bottom-right dropdown's open state is left as it is.
 */
package app.listeners;

import android.view.View;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

import watchface.preview.OptionAdapter;

public final class ClearDropdownsClickListener implements View.OnClickListener {
    public final RussiaNationalFlagShortcutActivity activity;
    public final OptionAdapter adapter;

    public ClearDropdownsClickListener(RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity, OptionAdapter optionAdapter) {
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
        // All dropdowns share this adapter, so its marked row is reset from bottomRightPos before
        // notifyDataSetChanged redraws the list.
        optionAdapter.selectedPosition = russiaNationalFlagShortcutActivity.bottomRightPos;
        optionAdapter.notifyDataSetChanged();
    }
}
