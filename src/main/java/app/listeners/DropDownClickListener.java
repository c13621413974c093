package app.listeners;

import android.view.View;

import kotlinsupport.KotlinIntrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagComplicationActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import watchface.preview.OptionAdapter;

/**
 * Click handler shared by the complication and shortcut screens. The mode value picks which screen
 * the activity is and which drop-downs to open or close.
 */
public final class DropDownClickListener implements View.OnClickListener {

    public final RussiaNationalFlagBaseActivity activity;
    public final OptionAdapter adapter;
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
            case 0:
                // Mode 0 needs a complication activity. Any other mode needs a shortcut activity,
                // or the cast throws.
                RussiaNationalFlagComplicationActivity activity = (RussiaNationalFlagComplicationActivity) baseActivity;
                int id = RussiaNationalFlagComplicationActivity.REQUEST_CODE;
                KotlinIntrinsics.checkParameterNotNull(activity, "this$0");
                KotlinIntrinsics.checkParameterNotNull(adapter, "$adapter");
                activity.getBinding().firstDropDown.showDropDown();
                activity.getBinding().secondDropDown.dismissDropDown();
                // The adapter is shared between drop-downs, so its highlighted row is reset to
                // this drop-down's saved choice before it is redrawn.
                adapter.selectedPosition = activity.firstSelection;
                adapter.notifyDataSetChanged();
                return;
            default:
                RussiaNationalFlagShortcutActivity activity1 = (RussiaNationalFlagShortcutActivity) baseActivity;
                int id1 = RussiaNationalFlagShortcutActivity.REQUEST_CODE;
                KotlinIntrinsics.checkParameterNotNull(activity1, "this$0");
                KotlinIntrinsics.checkParameterNotNull(adapter, "$adapter");
                activity1.getBinding().topLeftDropDown.dismissDropDown();
                activity1.getBinding().bottomLeftDropDown.dismissDropDown();
                activity1.getBinding().bottomRightDropDown.dismissDropDown();
                // This sets the top-right position even though no drop-down is shown in this
                // branch.
                adapter.selectedPosition = activity1.topRightPos;
                adapter.notifyDataSetChanged();
        }
    }
}
