// Stand-in for Node of Play services wearable, not the library: a device of the data layer.
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();
}
