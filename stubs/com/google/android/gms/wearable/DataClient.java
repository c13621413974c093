// Stand-in for DataClient of Play services wearable, not the library: data items put are kept in
// Wearable.sentDataItems, and an asset's descriptor reads back the bytes it was made from.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class DataClient {

    public Task<DataItem> putDataItem(PutDataRequest request) {
        Wearable.sentDataItems.add(request.item);
        return Tasks.forResult(request.item);
    }

    public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) {
        return Tasks.forResult(new GetFdForAssetResponse(asset.data));
    }

    public static class GetFdForAssetResponse {
        private final byte[] data;

        GetFdForAssetResponse(byte[] data) {
            this.data = data;
        }

        public InputStream getInputStream() {
            return new ByteArrayInputStream(data);
        }
    }
}
