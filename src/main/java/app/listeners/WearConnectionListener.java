/*
 * Copies wear connection events into the base activity's isWearConnected and isWearAppInstalled
 * flags and logs the two negative cases.
 */
package app.listeners;

import logging.Logger;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import app.wear.WearConnectionHelper;

public final class WearConnectionListener implements WearConnectionHelper.Listener {

    public final RussiaNationalFlagBaseActivity activity;

    public WearConnectionListener(RussiaNationalFlagBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWearDisconnected() {
        // A disconnect clears only isWearConnected, and isWearAppInstalled keeps whatever value it
        // had before.
        Logger.log(activity, "isWearConnected :: false");
        activity.isWearConnected = false;
    }

    @Override
    public final void onWearAppInstalled() {
        activity.isWearAppInstalled = true;
        activity.isWearConnected = true;
    }

    @Override
    public final void onWearAppNotInstalled() {
        Logger.log(activity, "isWearAppInstalled :: false");
        // Hearing that the app is missing still means a watch answered, so connected is set to
        // true.
        activity.isWearConnected = true;
        activity.isWearAppInstalled = false;
    }
}
