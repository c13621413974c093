/*
 * Handles a pick in the bottom-left shortcut list. It casts the activity to the shortcut screen,
 * raises the changed flag, stores the row as bottomLeftPos and marks it in the option adapter. The
 * preview's bottom-left shortcut is then set to the type
 * RussiaNationalFlagAppShortCut.getShortCutType gives for that row. Every mode value takes the
 * same branch.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.shortcut.RussiaNationalFlagAppShortCut;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

import watchface.preview.OptionAdapter;

public final class ShortcutItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final RussiaNationalFlagBaseActivity activity;
    public final OptionAdapter adapter;

    public ShortcutItemClickListener(RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity, OptionAdapter optionAdapter, int mode) {
        this.mode = mode;
        this.activity = russiaNationalFlagBaseActivity;
        this.adapter = optionAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int mode = this.mode;
        OptionAdapter optionAdapter = this.adapter;
        RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity = this.activity;
        switch (mode) {
            default:
                // The activity passed in must be a RussiaNationalFlagShortcutActivity, or this
                // cast throws ClassCastException.
                RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity = (RussiaNationalFlagShortcutActivity) russiaNationalFlagBaseActivity;
                russiaNationalFlagShortcutActivity.changed = true;
                russiaNationalFlagShortcutActivity.bottomLeftPos = position;
                optionAdapter.selectedPosition = position;
                // The preview receives the mapped shortcut type, while bottomLeftPos keeps the raw
                // row so later dropdown clicks can re-mark it.
                russiaNationalFlagShortcutActivity.getBinding().watchPreview.setBottomLeft(RussiaNationalFlagAppShortCut.getShortCutType(position));
                return;
        }
    }
}
