/*
 * Closes the top-right, bottom-left and bottom-right drop-downs on the shortcut screen and sets
 * the given adapter's highlight to topLeftPos. It is the top-left counterpart of the handlers that
 * mark topRightPos.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import watchface.preview.OptionAdapter;

public final class ShortcutDismissClickListener implements View.OnClickListener {

    public final RussiaNationalFlagShortcutActivity activity;
    public final OptionAdapter adapter;

    public ShortcutDismissClickListener(RussiaNationalFlagShortcutActivity activity, OptionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        RussiaNationalFlagShortcutActivity shortcut = activity;
        Intrinsics.checkNotNullParameter(shortcut, "this$0");
        OptionAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // The top-left list is not dismissed, so it keeps whatever open state the click gave it.
        shortcut.getBinding().topRightDropdown.dismissDropDown();
        shortcut.getBinding().bottomLeftDropdown.dismissDropDown();
        shortcut.getBinding().bottomRightDropdown.dismissDropDown();
        // notifyDataSetChanged redraws the rows so the mark follows topLeftPos.
        adapter.selectedPosition = shortcut.topLeftPos;
        adapter.notifyDataSetChanged();
    }
}
