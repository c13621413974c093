/*
 * Dialog callback for the shortcut activity: the negative button starts a purchase through the
 * activity's billing helper, and the positive button does nothing.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import app.dialog.DialogHelper;

public final class RussiaNationalFlagShortcutActivity$PurchaseDialogCallback implements DialogHelper.DialogCallback {

    public final RussiaNationalFlagShortcutActivity activity;

    public RussiaNationalFlagShortcutActivity$PurchaseDialogCallback(RussiaNationalFlagShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
        this.activity.getBillingHelper().startPurchase();
    }

    @Override
    public final void onPositive() {
    }
}
