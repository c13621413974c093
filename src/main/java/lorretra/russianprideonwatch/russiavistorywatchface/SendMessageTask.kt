/*
 * Runnable that connects the client, looks up the connected Wearable nodes and sends the message
 * text as bytes to the first node listed. It then disconnects. Each step blocks the running
 * thread.
 */
package lorretra.russianprideonwatch.russiavistorywatchface

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class SendMessageTask(var client: GoogleApiClient, var message: Ref.ObjectRef<*>) : Runnable {
    override fun run() {
        // The connection attempt waits at most 30 milliseconds before run() moves on.
        client.blockingConnect(30, TimeUnit.MILLISECONDS)
        val nodes = Wearable.NodeApi.getConnectedNodes(client).await()
        val nodesArrayList: List<Node> = nodes.nodes
        // With no connected nodes nothing is sent, but the client is still disconnected below.
        if (!nodesArrayList.isEmpty()) {
            val result = Wearable.MessageApi.sendMessage(client,
                    nodesArrayList[0].id,
                    (message.element as String).toByteArray()).await()
        }
        client.disconnect()
    }
}
