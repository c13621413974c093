// Stand-in for MessageApi of Play services wearable, not the library: a message to a connected node
// is kept in Wearable.sentMessages; to any other node it fails.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class MessageApi {

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        for (Node node : Wearable.connectedNodes) {
            if (node.getId().equals(nodeId)) {
                Wearable.sentMessages.add(new MessageEvent(path, data));
                return new PendingResult<>(new SendMessageResult(Status.RESULT_SUCCESS));
            }
        }
        // Plain ERROR here; Play services reports TARGET_NODE_NOT_CONNECTED.
        return new PendingResult<>(new SendMessageResult(new Status(CommonStatusCodes.ERROR)));
    }

    public static class SendMessageResult implements Result {
        private final Status status;

        SendMessageResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }
}
