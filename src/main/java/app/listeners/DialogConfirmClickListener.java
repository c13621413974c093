/*
 * Confirm button of the shortcut dialog: applies shortcuts using the current state of the
 * binding's shortcut switch, then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

public final class DialogConfirmClickListener implements View.OnClickListener {

    public final RussiaNationalFlagShortcutActivity activity;
    public final Dialog dialog;

    public DialogConfirmClickListener(RussiaNationalFlagShortcutActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RussiaNationalFlagShortcutActivity shortcut = activity;
        Intrinsics.checkNotNullParameter(shortcut, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The switch is read at click time, so a toggle made while the dialog was open counts.
        // Shortcuts are applied before dismiss, so the dialog stays up if applyShortcuts throws.
        shortcut.applyShortcuts(shortcut.getBinding().shortcutSwitch.isChecked());
        dialog.dismiss();
    }
}
