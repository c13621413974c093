// Stand-in for PutDataMapRequest of Play services wearable, not the library: builds a data item at a path.
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataMapRequest {
    private final String path;
    private final DataMap dataMap = new DataMap();

    private PutDataMapRequest(String path) {
        this.path = path;
    }

    public static PutDataMapRequest create(String path) {
        // No leading-slash check, unlike Play services.
        return new PutDataMapRequest(path);
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public PutDataRequest asPutDataRequest() {
        return new PutDataRequest(new DataItem(new Uri.Builder().scheme("wear").path(path).build(), dataMap));
    }
}
