/*
 * Handles a pick in the bottom-right shortcut list. The activity is cast to the shortcut screen,
 * and the row is stored as bottomRightPos and marked in the option adapter. The preview's
 * bottom-right shortcut is then set to the type that RussiaNationalFlagAppShortCut.getShortCutType
 * maps the row to.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.shortcut.RussiaNationalFlagAppShortCut;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

import watchface.preview.OptionAdapter;

public final class ComplicationItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Every mode value reaches the single default branch below, so all instances behave the same.
     */
    public final int mode;
    public final RussiaNationalFlagBaseActivity activity;
    public final OptionAdapter adapter;

    public ComplicationItemClickListener(RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity, OptionAdapter optionAdapter, int mode) {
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
                // The listener must be built with a RussiaNationalFlagShortcutActivity; any other
                // base activity throws ClassCastException on the first pick.
                RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity = (RussiaNationalFlagShortcutActivity) russiaNationalFlagBaseActivity;
                russiaNationalFlagShortcutActivity.changed = true;
                russiaNationalFlagShortcutActivity.bottomRightPos = position;
                optionAdapter.selectedPosition = position;
                // bottomRightPos keeps the raw row so later dropdown clicks can re-mark it, while
                // the preview receives the mapped shortcut type.
                russiaNationalFlagShortcutActivity.getBinding().watchPreview.setBottomRight(RussiaNationalFlagAppShortCut.getShortCutType(position));
                return;
        }
    }
}
