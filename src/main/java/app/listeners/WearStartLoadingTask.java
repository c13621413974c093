/*
 * Tells the first connected wearable node to start loading by sending a fixed path, with the same
 * path as the UTF-8 payload. The node id and any send failure are logged through Logger. Every
 * step blocks, and the client is disconnected afterwards whether or not a node was found or the
 * send succeeded.
 */
package app.listeners;

import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import kotlin.text.Charsets;

public final class WearStartLoadingTask implements Runnable {
    public final GoogleApiClient googleClient;
    public final RussiaNationalFlagBaseActivity activity;

    public WearStartLoadingTask(GoogleApiClient client, RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity) {
        this.googleClient = client;
        this.activity = russiaNationalFlagBaseActivity;
    }

    @Override
    public final void run() {
        GoogleApiClient googleClient = this.googleClient;
        RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity = this.activity;
        // Connects with a millisecond unit and blocks until await() yields the node list.
        googleClient.blockingConnect(30, TimeUnit.MILLISECONDS);
        List<Node> nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await().getNodes();
        // With no connected nodes, nothing is sent or logged, and run() goes straight to
        // disconnect.
        if (!nodes.isEmpty()) {
            String id = nodes.get(0).getId();
            Logger.log(russiaNationalFlagBaseActivity, "sendMessage nodeId: ".concat(id));
            // The payload bytes are the path string itself, so the receiver gets the same text as
            // both path and data.
            byte[] bytes = "/russia_flag_words_wear_start_loading".getBytes(Charsets.UTF_8);
            // Only a failed status is logged; unlike WearShortcutMessageTask, a successful send
            // here changes no activity state.
            if (!Wearable.MessageApi.sendMessage(googleClient, id, "/russia_flag_words_wear_start_loading", bytes).await().getStatus().isSuccess()) {
                Logger.log(russiaNationalFlagBaseActivity, "sendMessage ERROR: failed to send Message:");
            }
        }
        googleClient.disconnect();
    }
}
