package app.listeners;

import android.view.View;

import kotlinsupport.KotlinIntrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import watchface.preview.OptionAdapter;

/**
 * Closes the other three shortcut drop-downs and points the shared adapter at the top-left choice.
 */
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
        int code = RussiaNationalFlagShortcutActivity.REQUEST_CODE;
        KotlinIntrinsics.checkParameterNotNull(shortcut, "this$0");
        OptionAdapter adapter = this.adapter;
        KotlinIntrinsics.checkParameterNotNull(adapter, "$adapter");
        shortcut.getBinding().topRightDropDown.dismissDropDown();
        shortcut.getBinding().bottomLeftDropDown.dismissDropDown();
        shortcut.getBinding().bottomRightDropDown.dismissDropDown();
        // The highlight is set from the stored top-left position, not from the clicked view.
        adapter.selectedPosition = shortcut.topLeftPos;
        adapter.notifyDataSetChanged();
    }
}
