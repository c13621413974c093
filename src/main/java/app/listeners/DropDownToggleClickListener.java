/*
 * Opens the top-right drop-down on the shortcut screen while closing the other three, and marks
 * topRightPos in the given option adapter so the opened list shows the current pick. Any mode
 * value runs the same branch, and the cast requires the shortcut screen as the activity.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import watchface.preview.OptionAdapter;

public final class DropDownToggleClickListener implements View.OnClickListener {

    public final RussiaNationalFlagBaseActivity activity;
    public final OptionAdapter adapter;
    public final int mode;

    public DropDownToggleClickListener(RussiaNationalFlagBaseActivity activity, OptionAdapter adapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        OptionAdapter adapter = this.adapter;
        RussiaNationalFlagBaseActivity baseActivity = this.activity;
        switch(mode) {
            default:
                // The cast fails with ClassCastException for any activity other than the shortcut
                // screen.
                RussiaNationalFlagShortcutActivity activity1 = (RussiaNationalFlagShortcutActivity) baseActivity;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                activity1.getBinding().topLeftDropdown.dismissDropDown();
                // The other three lists are dismissed around this call, so the top-right list is
                // the only one left open.
                activity1.getBinding().topRightDropdown.showDropDown();
                activity1.getBinding().bottomLeftDropdown.dismissDropDown();
                activity1.getBinding().bottomRightDropdown.dismissDropDown();
                // The highlight is set after the list is shown. notifyDataSetChanged redraws the
                // visible rows with the mark on topRightPos.
                adapter.selectedPosition = activity1.topRightPos;
                adapter.notifyDataSetChanged();
        }
    }
}
