/*
 * Handles a pick in the top-left shortcut list. It stores the pick on the activity as topLeftPos,
 * sets the changed flag, moves the adapter highlight and shows the matching shortcut label in the
 * watch preview's top-left slot.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import databinding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.shortcut.RussiaNationalFlagAppShortCut;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import watchface.preview.OptionAdapter;

public final class TopLeftItemClickListener implements AdapterView.OnItemClickListener {

    public final RussiaNationalFlagShortcutActivity activity;
    public final OptionAdapter adapter;

    public TopLeftItemClickListener(RussiaNationalFlagShortcutActivity activity, OptionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        RussiaNationalFlagShortcutActivity shortcut = activity;
        Intrinsics.checkNotNullParameter(shortcut, "this$0");
        OptionAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // Set on every pick, even when the already selected position is chosen again.
        shortcut.changed = true;
        shortcut.topLeftPos = position;
        // No notifyDataSetChanged follows, so the new highlight appears when the adapter next
        // redraws. The dismiss handler calls notify with topLeftPos.
        adapter.selectedPosition = position;
        ActivityBinding binding = shortcut.getBinding();
        // The position goes straight to getShortCutType, so the list order decides which label is
        // shown.
        String label = RussiaNationalFlagAppShortCut.getShortCutType(position);
        binding.watchPreview.setTopLeft(label);
    }
}
