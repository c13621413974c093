/*
 * Sends a text message to the first connected wearable node on "/message_path" through the
 * Wearable message API. It blocks on each step, so run() belongs on a background thread. A
 * successful send clears the activity's changed flag; a failed send, or no connected node, leaves
 * the flag as it was. The client is disconnected at the end either way.
 */
package app.listeners;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import kotlin.text.Charsets;

public final class WearShortcutMessageTask implements Runnable {
    public final GoogleApiClient googleClient;
    public final String message;
    public final RussiaNationalFlagShortcutActivity activity;

    public WearShortcutMessageTask(GoogleApiClient client, String message, RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity) {
        this.googleClient = client;
        this.message = message;
        this.activity = russiaNationalFlagShortcutActivity;
    }

    @Override
    public final void run() {
        GoogleApiClient googleClient = this.googleClient;
        String message = this.message;
        RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity = this.activity;
        // Waits at most 30 milliseconds for the connection; the returned result is discarded, and
        // the node query runs regardless.
        googleClient.blockingConnect(30, TimeUnit.MILLISECONDS);
        List<Node> nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await().getNodes();
        if (!nodes.isEmpty()) {
            String id = nodes.get(0).getId();
            // The message string goes out as UTF-8 bytes. Only the first node in the list is used,
            // even when several are connected.
            byte[] bytes = message.getBytes(Charsets.UTF_8);
            if (Wearable.MessageApi.sendMessage(googleClient, id, "/message_path", bytes).await().getStatus().isSuccess()) {
                russiaNationalFlagBaseActivity.changed = false;
            }
        }
        googleClient.disconnect();
    }
}
