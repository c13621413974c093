package app.listeners;

import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;

import wearable.internal.u1_2;
import wearable.internal.z1_2;

/**
 * Tells the first connected wearable node to start loading; runs off the main thread because the
 * client calls block.
 */
public final class WearStartLoadingTask implements Runnable {
    public final w5.e_2 googleClient;
    public final RussiaNationalFlagBaseActivity activity;

    public WearStartLoadingTask(x5.k0_2 client, RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity) {
        this.googleClient = client;
        this.activity = russiaNationalFlagBaseActivity;
    }

    @Override
    public final void run() {
        w5.e_2 googleClient = this.googleClient;
        RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity = this.activity;
        // Connects with a millisecond unit and blocks until c() yields the node list.
        googleClient.a(TimeUnit.MILLISECONDS);
        List<u6.k_2> nodes = ((u6.l) googleClient.e(new z1_2(googleClient)).c()).a();
        // With no connected node nothing is sent, but the client is still released below.
        if (!nodes.isEmpty()) {
            String id = nodes.get(0).getId();
            Logger.log(russiaNationalFlagBaseActivity, "sendMessage nodeId: ".concat(id));
            // The path string is also used as the payload bytes.
            byte[] bytes = "/russia_flag_words_wear_start_loading".getBytes(sa.a.a);
            if (!((u6.j_2) googleClient.e(new u1_2(googleClient, id, "/russia_flag_words_wear_start_loading", bytes)).c()).F().Z()) {
                Logger.log(russiaNationalFlagBaseActivity, "sendMessage ERROR: failed to send Message:");
            }
        }
        // Disconnects in every case where no exception is thrown, including a failed send.
        googleClient.d();
    }
}
