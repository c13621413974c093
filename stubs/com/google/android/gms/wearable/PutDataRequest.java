// Stand-in for PutDataRequest of Play services wearable, not the library: the data item to put.
package com.google.android.gms.wearable;

public class PutDataRequest {
    final DataItem item;
    boolean urgent;

    PutDataRequest(DataItem item) {
        this.item = item;
    }

    public PutDataRequest setUrgent() {
        urgent = true;
        return this;
    }
}
