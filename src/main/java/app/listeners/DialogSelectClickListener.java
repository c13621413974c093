/*
 * Select button of a dialog on the shortcut screen: applies the activity's currently selected URL
 * and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

public final class DialogSelectClickListener implements View.OnClickListener {

    public final RussiaNationalFlagShortcutActivity activity;
    public final Dialog dialog;

    public DialogSelectClickListener(RussiaNationalFlagShortcutActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RussiaNationalFlagBaseActivity shortcut = activity;
        Intrinsics.checkNotNullParameter(shortcut, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // selectedUrl is read at click time through the base activity type, so whatever another
        // listener last stored there is what gets applied. Dismissal comes afterwards, so an
        // exception in applySelection leaves the dialog open.
        shortcut.applySelection(shortcut.selectedUrl);
        dialog.dismiss();
    }
}
