/*
 * Connects the Wearable API client, looks up the connected nodes and, if there are any, sends the
 * message bytes on path "/message_path". Each step blocks the calling thread until it completes,
 * and the client is disconnected at the end when no call throws.
 */
package app.listeners;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagComplicationActivity;

import androidx.lifecycle.MessageApiHolder;
import api.connection.GoogleClient;
import charsets.TextCharsets;
import googleapi.GoogleApiClient;
import kotlinsupport.KotlinIntrinsics;
import logging.Logger;
import wear.Node;
import wear.NodesResult;
import wear.SendResult;
import wear.Wearable;
import wearable.internal.GetConnectedNodesCall;
import wearable.internal.SendMessageCall;

/**
 * Sends the message to the first connected node, then disconnects the client.
 */
public final class SendMessageRunnable implements Runnable {

    public final RussiaNationalFlagComplicationActivity activity;
    public final GoogleApiClient googleClient;
    public final String message;

    public SendMessageRunnable(GoogleClient googleClient, RussiaNationalFlagComplicationActivity activity, String message) {
        this.googleClient = googleClient;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        int id = RussiaNationalFlagComplicationActivity.REQUEST_CODE;
        GoogleApiClient client = this.googleClient;
        KotlinIntrinsics.checkParameterNotNull(client, "$googleClient");
        RussiaNationalFlagComplicationActivity complication = this.activity;
        KotlinIntrinsics.checkParameterNotNull(complication, "this$0");
        String text = this.message;
        KotlinIntrinsics.checkParameterNotNull(text, "$message");
        // The connection result is not read, so the node query below runs whatever the outcome.
        client.connectBlocking(TimeUnit.MILLISECONDS);
        Wearable.nodeApi.getClass();
        // await blocks until the connected-node list arrives.
        List<Node> list = ((NodesResult) client.execute(new GetConnectedNodesCall(client)).await()).getNodes();
        KotlinIntrinsics.checkExpressionNotNull(list, "result.nodes");
        // With no connected node nothing is sent, but the client is still disconnected below.
        if (!((Collection) list).isEmpty()) {
            String nodeId = list.get(0).getId();
            KotlinIntrinsics.checkExpressionNotNull(nodeId, "nodes[0].id");
            Logger.log(complication, "sendMessage nodeId: ".concat(nodeId));
            MessageApiHolder messageClient = Wearable.messageApi;
            // Encoded with TextCharsets.DEFAULT, so the receiver must decode with the same
            // charset.
            byte[] bytes = text.getBytes(TextCharsets.DEFAULT);
            KotlinIntrinsics.checkExpressionNotNull(bytes, "this as java.lang.String).getBytes(charset)");
            messageClient.getClass();
            // Waits for the send to finish before disconnecting. The returned result is not read.
            SendResult result = (SendResult) client.execute(new SendMessageCall(client, nodeId, "/message_path", bytes)).await();
        }
        // Reached on both branches, but skipped if any call above throws.
        client.disconnect();
    }
}
