package app.listeners;

import android.view.View;

import kotlinsupport.KotlinIntrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagComplicationActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import watchface.preview.OptionAdapter;

/**
 * Like DropDownClickListener, the mode chooses between the complication screen (0) and the
 * shortcut screen (anything else).
 */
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
            case 0:
                RussiaNationalFlagComplicationActivity activity = (RussiaNationalFlagComplicationActivity) baseActivity;
                int id = RussiaNationalFlagComplicationActivity.REQUEST_CODE;
                KotlinIntrinsics.checkParameterNotNull(activity, "this$0");
                KotlinIntrinsics.checkParameterNotNull(adapter, "$adapter");
                // The second drop-down is not opened here. Only the first one is closed and the
                // adapter highlight moves to the second choice.
                activity.getBinding().firstDropDown.dismissDropDown();
                adapter.selectedPosition = activity.secondSelection;
                adapter.notifyDataSetChanged();
                return;
            default:
                RussiaNationalFlagShortcutActivity activity1 = (RussiaNationalFlagShortcutActivity) baseActivity;
                int id1 = RussiaNationalFlagShortcutActivity.REQUEST_CODE;
                KotlinIntrinsics.checkParameterNotNull(activity1, "this$0");
                KotlinIntrinsics.checkParameterNotNull(adapter, "$adapter");
                activity1.getBinding().topLeftDropDown.dismissDropDown();
                // Only the top-right drop-down stays open; the other three corners are closed so
                // the one shared adapter matches it.
                activity1.getBinding().topRightDropDown.showDropDown();
                activity1.getBinding().bottomLeftDropDown.dismissDropDown();
                activity1.getBinding().bottomRightDropDown.dismissDropDown();
                adapter.selectedPosition = activity1.topRightPos;
                adapter.notifyDataSetChanged();
        }
    }
}
