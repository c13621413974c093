package app.listeners;

import android.app.Dialog;
import android.view.View;

import kotlinsupport.KotlinIntrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

/**
 * Select button of a dialog. It applies the activity's current selection, then closes the dialog.
 */
public final class DialogSelectClickListener implements View.OnClickListener {

    public final RussiaNationalFlagShortcutActivity activity;
    public final Dialog dialog;

    public DialogSelectClickListener(RussiaNationalFlagShortcutActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int code = RussiaNationalFlagShortcutActivity.REQUEST_CODE;
        RussiaNationalFlagBaseActivity shortcut = activity;
        KotlinIntrinsics.checkParameterNotNull(shortcut, "this$0");
        Dialog dialog = this.dialog;
        KotlinIntrinsics.checkParameterNotNull(dialog, "$dialog");
        // Uses the currentSelection held by the activity when clicked, not a value captured when
        // the dialog opened.
        shortcut.applySelection(shortcut.currentSelection);
        dialog.dismiss();
    }
}
