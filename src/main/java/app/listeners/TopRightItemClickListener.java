/*
 * Handles a pick in the top-right shortcut list. It stores the pick as topRightPos, sets the
 * changed flag, moves the adapter highlight and updates the watch preview's top-right label. These
 * are the same steps as the top-left handler, applied to the other corner.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import databinding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.shortcut.RussiaNationalFlagAppShortCut;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import watchface.preview.OptionAdapter;

public final class TopRightItemClickListener implements AdapterView.OnItemClickListener {

    public final RussiaNationalFlagShortcutActivity activity;
    public final OptionAdapter adapter;

    public TopRightItemClickListener(RussiaNationalFlagShortcutActivity activity, OptionAdapter adapter) {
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
        // The drop-down click handlers copy this value back into their adapter before showing the
        // list.
        shortcut.topRightPos = position;
        adapter.selectedPosition = position;
        ActivityBinding binding = shortcut.getBinding();
        // The position goes straight to getShortCutType, so the list order decides which label
        // appears.
        String label = RussiaNationalFlagAppShortCut.getShortCutType(position);
        binding.watchPreview.setTopRight(label);
    }
}
