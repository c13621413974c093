package app.listeners;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

import wearable.internal.u1_2;
import wearable.internal.z1_2;

/**
 * Sends a message string to the first connected wearable node on the message path.
 */
public final class WearShortcutMessageTask implements Runnable {
    public final w5.e_2 googleClient;
    public final String message;
    public final RussiaNationalFlagShortcutActivity activity;

    public WearShortcutMessageTask(x5.k0_2 client, String message, RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity) {
        this.googleClient = client;
        this.message = message;
        this.activity = russiaNationalFlagShortcutActivity;
    }

    @Override
    public final void run() {
        w5.e_2 googleClient = this.googleClient;
        String message = this.message;
        RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity = this.activity;
        googleClient.a(TimeUnit.MILLISECONDS);
        List<u6.k_2> nodes = ((u6.l) googleClient.e(new z1_2(googleClient)).c()).a();
        if (!nodes.isEmpty()) {
            String id = nodes.get(0).getId();
            byte[] bytes = message.getBytes(sa.a.a);
            // The changed flag is cleared only after a confirmed send, so a failure leaves the
            // changes pending.
            if (((u6.j_2) googleClient.e(new u1_2(googleClient, id, "/message_path", bytes)).c()).F().Z()) {
                russiaNationalFlagBaseActivity.changed = false;
            }
        }
        // Always disconnects after the attempt when no exception is thrown, including when no node
        // is connected.
        googleClient.d();
    }
}
