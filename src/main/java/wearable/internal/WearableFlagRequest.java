/*
 * Sends one request that carries a fixed path string and an int type, with a callback binder that
 * holds this call.
 */
package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class WearableFlagRequest extends WearableApiCall {
    public final String path = "russia_flag_words_wear";
    public final int requestType;

    public WearableFlagRequest(api.connection.ApiClientImpl client, int i) {
        super(client);
        this.requestType = i;
    }

    @Override
    public final w5.ApiResult e(Status status) {
        return new WearableResult(status, null);
    }

    /**
     * m writes the callback binder, the path and the type into the parcel from q0 in that order,
     * then passes it to Z with 42. The receiving side must read them in that same order.
     */
    @Override
    public final void m(w5.ServiceApi.Client client) {
        com.google.android.gms.internal.wearable.a service = (WearableServiceProxy) ((WearableClient) client).C();
        WearableFlagCallback wearableFlagCallback = new WearableFlagCallback(this);
        Parcel data = service.q0();
        int i = com.google.android.gms.internal.wearable.f0_2.a;
        data.writeStrongBinder(wearableFlagCallback);
        data.writeString(this.path);
        data.writeInt(this.requestType);
        service.Z(data, 42);
    }
}
