/*
 * Turns incoming transactions for the IWearableListener descriptor into WearableListener calls. Z
 * switches on the transaction code and reads that code's argument from the parcel with the
 * matching CREATOR. It then calls f0_2.b on the parcel and invokes the callback. Subclasses supply
 * the callback bodies. Codes with no case, including 10 to 12, return false and nothing is read.
 */
package wearable.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public abstract class WearableListenerStub extends com.google.android.gms.internal.wearable.n_2 implements WearableListener {
    public WearableListenerStub() {
        super("com.google.android.gms.wearable.internal.IWearableListener");
    }

    @Override // com.google.android.gms.internal.wearable.n_2
    public final boolean Z(int i, Parcel parcel, Parcel reply) {
        switch (i) {
            case 1: {
                DataHolder dataHolder = (DataHolder) com.google.android.gms.internal.wearable.f0_2.a(parcel, DataHolder.CREATOR);
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                onDataHolder(dataHolder);
                break;
            }
            case 2: {
                MessageParcel messageParcel = (MessageParcel) com.google.android.gms.internal.wearable.f0_2.a(parcel, MessageParcel.CREATOR);
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                onMessage(messageParcel);
                break;
            }
            case 3: {
                DataItemParcel dataItemParcel = (DataItemParcel) com.google.android.gms.internal.wearable.f0_2.a(parcel, DataItemParcel.CREATOR);
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                onDataItem(dataItemParcel);
                break;
            }
            // Codes 3 and 4 read the same DataItemParcel type but go to different callbacks,
            // onDataItem and onDataChanged.
            case 4: {
                DataItemParcel dataItemParcel = (DataItemParcel) com.google.android.gms.internal.wearable.f0_2.a(parcel, DataItemParcel.CREATOR);
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                onDataChanged(dataItemParcel);
                break;
            }
            case 5: {
                // Code 5 reads a whole typed list of DataItemParcel with
                // Parcel.createTypedArrayList, not a single object, and hands the list to
                // onNodeList.
                ArrayList list = parcel.createTypedArrayList(DataItemParcel.CREATOR);
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                onNodeList(list);
                break;
            }
            case 6: {
                EventPayloadParcel eventPayloadParcel = (EventPayloadParcel) com.google.android.gms.internal.wearable.f0_2.a(parcel, EventPayloadParcel.CREATOR);
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                onEventPayload(eventPayloadParcel);
                break;
            }
            case 7: {
                ChannelEventParcel channelEventParcel = (ChannelEventParcel) com.google.android.gms.internal.wearable.f0_2.a(parcel, ChannelEventParcel.CREATOR);
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                onChannelEvent(channelEventParcel);
                break;
            }
            case 8: {
                FlagResultParcel flagResultParcel = (FlagResultParcel) com.google.android.gms.internal.wearable.f0_2.a(parcel, FlagResultParcel.CREATOR);
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                onFlagResult(flagResultParcel);
                break;
            }
            case 9: {
                NotificationParcel notificationParcel = (NotificationParcel) com.google.android.gms.internal.wearable.f0_2.a(parcel, NotificationParcel.CREATOR);
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                onNotification(notificationParcel);
                break;
            }
            case 13: {
                MessageParcel messageParcel = (MessageParcel) com.google.android.gms.internal.wearable.f0_2.a(parcel, MessageParcel.CREATOR);
                // The message is read before the callback binder, so the sender must write them in
                // that order.
                IBinder binder = parcel.readStrongBinder();
                RpcResponseProxy callback;
                // A null binder leads to a null callback reaching onRpcRequest, so implementations
                // have to allow for it.
                if (binder == null) {
                    callback = null;
                } else {
                    // use the local object when the callback lives in this process
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IRpcResponseCallback");
                    // A binder with no local object, or with a local object of another type, is
                    // wrapped in a new RpcResponseProxy.
                    callback = local instanceof RpcResponseProxy ? (RpcResponseProxy) local : new RpcResponseProxy(binder);
                }
                // Here f0_2.b runs after both reads, while in the other cases it follows a single
                // read.
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                onRpcRequest(messageParcel, callback);
                break;
            }
            case 14: {
                FiveFlagsParcel fiveFlagsParcel = (FiveFlagsParcel) com.google.android.gms.internal.wearable.f0_2.a(parcel, FiveFlagsParcel.CREATOR);
                com.google.android.gms.internal.wearable.f0_2.b(parcel);
                break;
            }
            default:
                // Unhandled codes return false without reading the parcel.
                return false;
        }
        return true;
    }
}
