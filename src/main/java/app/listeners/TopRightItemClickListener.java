package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import databinding.ActivityBinding;
import kotlinsupport.KotlinIntrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import watchface.preview.OptionAdapter;

/**
 * Runs when a row is picked in the top-right drop-down. It mirrors TopLeftItemClickListener for
 * the other corner.
 */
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
        int code = RussiaNationalFlagShortcutActivity.REQUEST_CODE;
        KotlinIntrinsics.checkParameterNotNull(shortcut, "this$0");
        OptionAdapter adapter = this.adapter;
        KotlinIntrinsics.checkParameterNotNull(adapter, "$adapter");
        shortcut.hasChanges = true;
        // Both the activity field and the adapter highlight take the same position, so reopening
        // the list shows this row.
        shortcut.topRightPos = position;
        adapter.selectedPosition = position;
        ActivityBinding binding = shortcut.getBinding();
        String label = RussiaNationalFlagBaseActivity.getOptionLabel(position);
        binding.watchPreview.setTopRight(label);
    }
}
