/*
 * Declares the callbacks that WearableListenerStub dispatches to, one for each transaction code it
 * handles. onRpcRequest also receives an RpcResponseProxy, which may be null.
 */
package wearable.internal;

import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public interface WearableListener extends IInterface {
    void onChannelEvent(ChannelEventParcel channelEventParcel);

    void onDataChanged(DataItemParcel dataItemParcel);

    void onDataHolder(DataHolder dataHolder);

    void onDataItem(DataItemParcel dataItemParcel);

    void onEventPayload(EventPayloadParcel eventPayloadParcel);

    void onFlagResult(FlagResultParcel flagResultParcel);

    void onMessage(MessageParcel messageParcel);

    void onNodeList(ArrayList arrayList);

    void onNotification(NotificationParcel notificationParcel);

    void onRpcRequest(MessageParcel messageParcel, RpcResponseProxy rpcResponseProxy);
}
