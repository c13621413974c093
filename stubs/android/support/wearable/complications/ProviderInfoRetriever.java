// Stand-in for ProviderInfoRetriever of the wearable support library, not the library: this host
// has no complication providers, so each id is answered on the executor with no provider (null).
package android.support.wearable.complications;

import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.Executor;

public class ProviderInfoRetriever {
    private final Executor executor;

    public ProviderInfoRetriever(Context context, Executor executor) {
        this.executor = executor;
    }

    public void init() {
    }

    public void retrieveProviderInfo(OnProviderInfoReceivedCallback callback, ComponentName watchFace, int... ids) {
        // Every id gets null here, while the library reports each chosen provider.
        for (int id : ids) executor.execute(() -> callback.onProviderInfoReceived(null));
    }

    public void release() {
    }

    public abstract static class OnProviderInfoReceivedCallback {
        public abstract void onProviderInfoReceived(ComplicationProviderInfo info);
    }
}
