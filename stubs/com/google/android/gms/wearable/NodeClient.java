// Stand-in for NodeClient of Play services wearable, not the library: the stand-in's connected nodes.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class NodeClient {

    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(new ArrayList<>(Wearable.connectedNodes));
    }
}
