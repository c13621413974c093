/*
 * Dialog callback that ignores both the positive and the negative button.
 */
package app.listeners;

import app.dialog.DialogHelper;

public final class NoOpDialogCallback implements DialogHelper.DialogCallback {

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
    }
}
