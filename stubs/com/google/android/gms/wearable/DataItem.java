// Stand-in for DataItem of Play services wearable, not the library: a path and the data map put there.
package com.google.android.gms.wearable;

import android.net.Uri;

public class DataItem {
    final Uri uri;
    final DataMap dataMap;

    DataItem(Uri uri, DataMap dataMap) {
        this.uri = uri;
        this.dataMap = dataMap;
    }

    public Uri getUri() {
        return uri;
    }
}
