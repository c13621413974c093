/*
 * Wraps a service binder with the IWearableService descriptor. WearableFlagRequest casts the
 * client's service to this type before building its parcel.
 */
package wearable.internal;

import android.os.IBinder;

public final class WearableServiceProxy extends com.google.android.gms.internal.wearable.a {
    public WearableServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableService");
    }
}
