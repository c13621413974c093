// Stand-in for Wearable of Play services wearable, not the library: one in-process data layer. No
// node is connected until a test or the start runner adds one with addNode; the messages and data
// items sent are kept in sentMessages and sentDataItems for the caller to read.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Wearable {
    public static final Api<Void> API = new Api<>("Wearable.API");
    public static final NodeApi NodeApi = new NodeApi();
    public static final MessageApi MessageApi = new MessageApi();

    public static final List<Node> connectedNodes = new CopyOnWriteArrayList<>();
    public static final List<MessageEvent> sentMessages = new CopyOnWriteArrayList<>();
    public static final List<DataItem> sentDataItems = new CopyOnWriteArrayList<>();

    private Wearable() {
    }

    /** Connects a node that advertises the given capabilities. */
    public static Node addNode(String id, String displayName, String... capabilities) {
        Node node = new ConnectedNode(id, displayName, Set.of(capabilities));
        connectedNodes.add(node);
        return node;
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }

    static final class ConnectedNode implements Node {
        final String id;
        final String displayName;
        final Set<String> capabilities;

        ConnectedNode(String id, String displayName, Set<String> capabilities) {
            this.id = id;
            this.displayName = displayName;
            this.capabilities = capabilities;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }
    }
}
