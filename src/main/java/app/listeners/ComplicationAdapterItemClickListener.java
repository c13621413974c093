/*
 * Reacts to a pick in the top-right complication list: it stores the row as topRightPos, raises
 * the changed flag, marks the row in the adapter and redraws the watch preview. The preview is
 * rebuilt from every slot's current state held on the activity, not just the slot that was picked.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagComplicationActivity;

import watchface.preview.OptionAdapter;

public final class ComplicationAdapterItemClickListener implements AdapterView.OnItemClickListener {
    public final RussiaNationalFlagComplicationActivity activity;
    public final OptionAdapter adapter;

    public ComplicationAdapterItemClickListener(RussiaNationalFlagComplicationActivity russiaNationalFlagComplicationActivity, OptionAdapter optionAdapter) {
        this.activity = russiaNationalFlagComplicationActivity;
        this.adapter = optionAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        RussiaNationalFlagComplicationActivity russiaNationalFlagComplicationActivity = this.activity;
        OptionAdapter optionAdapter = this.adapter;
        // changed is the base-activity flag that WearShortcutMessageTask clears after a successful
        // send.
        russiaNationalFlagComplicationActivity.changed = true;
        russiaNationalFlagComplicationActivity.topRightPos = position;
        optionAdapter.selected = position;
        // The three slot positions become resource ids through resources().getResourceId(pos, 0),
        // with 0 as the default value. bottomRightPos, topRightPos, colorIndex and isBottom pass
        // unchanged, and the fifth argument is fixed at false. Example: picking row 2 sets
        // topRightPos to 2, and the second argument becomes the resource id at index 2.
        russiaNationalFlagComplicationActivity.getBinding().watchPreview.updateComplications(russiaNationalFlagComplicationActivity.resources().getResourceId(russiaNationalFlagComplicationActivity.topLeftPos, 0), russiaNationalFlagComplicationActivity.resources().getResourceId(russiaNationalFlagComplicationActivity.topRightPos, 0), russiaNationalFlagComplicationActivity.resources().getResourceId(russiaNationalFlagComplicationActivity.bottomPos, 0), russiaNationalFlagComplicationActivity.bottomRightPos, false, russiaNationalFlagComplicationActivity.topRightPos, russiaNationalFlagComplicationActivity.colorIndex, russiaNationalFlagComplicationActivity.isBottom);
    }
}
