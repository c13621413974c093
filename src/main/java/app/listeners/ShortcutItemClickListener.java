package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagComplicationActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

import watchface.preview.OptionAdapter;

/**
 * Handles item picks from a dropdown; mode 0 expects a complication activity and any other mode a
 * shortcut activity, or the cast fails.
 */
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
            case 0:
                RussiaNationalFlagComplicationActivity russiaNationalFlagComplicationActivity = (RussiaNationalFlagComplicationActivity) russiaNationalFlagBaseActivity;
                russiaNationalFlagComplicationActivity.changed = true;
                // The picked position becomes the bottom slot and the adapter highlight, so the
                // list reopens on it.
                russiaNationalFlagComplicationActivity.bottomPos = position;
                optionAdapter.selected = position;
                // Top left, top right and bottom are resource ids looked up from the typed array;
                // bottomRightPos is passed raw. Passing false and the bottom position marks which
                // slot changed.
                russiaNationalFlagComplicationActivity.getBinding().watchPreview.updateComplications(russiaNationalFlagComplicationActivity.resources().getResourceId(russiaNationalFlagComplicationActivity.topLeftPos, 0), russiaNationalFlagComplicationActivity.resources().getResourceId(russiaNationalFlagComplicationActivity.topRightPos, 0), russiaNationalFlagComplicationActivity.resources().getResourceId(russiaNationalFlagComplicationActivity.bottomPos, 0), russiaNationalFlagComplicationActivity.bottomRightPos, false, russiaNationalFlagComplicationActivity.bottomPos, russiaNationalFlagComplicationActivity.colorIndex, russiaNationalFlagComplicationActivity.isBottom);
                return;
            default:
                RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity = (RussiaNationalFlagShortcutActivity) russiaNationalFlagBaseActivity;
                russiaNationalFlagShortcutActivity.changed = true;
                russiaNationalFlagShortcutActivity.bottomLeftPos = position;
                optionAdapter.selected = position;
                // The preview shows the name for the position, not the raw index.
                russiaNationalFlagShortcutActivity.getBinding().watchPreview.setBottomLeft(RussiaNationalFlagBaseActivity.getPositionName(position));
                return;
        }
    }
}
