package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import app.dialog.DialogHelper;

/**
 * Dialog callback with no action on either button.
 */
public final class RussiaNationalFlagShortcutActivity$NoOpDialogCallback implements DialogHelper.DialogCallback {
    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
    }
}
