package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import app.dialog.DialogHelper;

/**
 * Dialog callback that ignores both buttons.
 */
public final class RussiaNationalFlagShortcutActivity$IgnoreDialogCallback implements DialogHelper.DialogCallback {
    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
    }
}
