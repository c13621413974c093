/*
 * Dialog callback whose positive button does nothing and whose negative button asks the activity's
 * wear manager to open the Play Store on wear nodes.
 */
package app.listeners;

import app.dialog.DialogHelper;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;

public final class WearSyncCallback implements DialogHelper.DialogCallback {

    public final RussiaNationalFlagBaseActivity activity;

    public WearSyncCallback(RussiaNationalFlagBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
        activity.wearManager().openPlayStoreOnWearNodes();
    }
}
