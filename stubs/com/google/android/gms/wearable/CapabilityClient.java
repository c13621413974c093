// Stand-in for CapabilityClient of Play services wearable, not the library: finds the stand-in's
// nodes that advertise a capability.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class CapabilityClient {
    public static final int FILTER_ALL = 0;

    /**
     * Filter ignored, unlike FILTER_REACHABLE in Play services.
     */
    public Task<CapabilityInfo> getCapability(String capability, int filter) {
        Set<Node> nodes = new HashSet<>();
        for (Node node : Wearable.connectedNodes) {
            if (((Wearable.ConnectedNode) node).capabilities.contains(capability)) nodes.add(node);
        }
        return Tasks.forResult(new CapabilityInfo(nodes));
    }
}
