// Stand-in for a remote call (v3.b_2) of Play services wearable, not the library: which client, which
// request kind, which node.
package v3;

import wearable.internal.c2_2;

public final class b_2 {
    public final c2_2 client;
    public final int kind;
    public final String nodeId;

    public b_2(c2_2 client, int kind, String nodeId) {
        this.client = client;
        this.kind = kind;
        this.nodeId = nodeId;
    }
}
