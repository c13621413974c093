/*
 * Base for wearable calls. It passes u6.WearableApis.CLIENT_KEY and the client to the superclass
 * constructor, and a forwards each result to h unchanged.
 */
package wearable.internal;

public abstract class WearableApiCall extends com.google.android.gms.common.api.internal.a {
    public WearableApiCall(w5.ApiClient client) {
        super(u6.WearableApis.CLIENT_KEY, client);
    }

    @Override
    public final void a(w5.ApiResult result) {
        h(result);
    }
}
