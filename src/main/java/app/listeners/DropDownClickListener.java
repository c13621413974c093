/*
 * Closes the top-left, bottom-left and bottom-right drop-downs on the shortcut screen and sets the
 * given option adapter's highlight to the top-right position. Every mode value takes the same
 * path, which casts the activity to the shortcut screen type.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import watchface.preview.OptionAdapter;

public final class DropDownClickListener implements View.OnClickListener {

    public final RussiaNationalFlagBaseActivity activity;
    public final OptionAdapter adapter;
    /**
     * Read only by the switch, whose single default branch runs for any value.
     */
    public final int mode;

    public DropDownClickListener(RussiaNationalFlagBaseActivity activity, OptionAdapter adapter, int mode) {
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
                // The cast throws ClassCastException if the listener was built with any other
                // activity type.
                RussiaNationalFlagShortcutActivity activity1 = (RussiaNationalFlagShortcutActivity) baseActivity;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                activity1.getBinding().topLeftDropdown.dismissDropDown();
                activity1.getBinding().bottomLeftDropdown.dismissDropDown();
                activity1.getBinding().bottomRightDropdown.dismissDropDown();
                // The top-right drop-down is neither opened nor closed here. Only its adapter
                // highlight moves to topRightPos, and notifyDataSetChanged redraws it.
                adapter.selectedPosition = activity1.topRightPos;
                adapter.notifyDataSetChanged();
        }
    }
}
