package lorretra.russianprideonwatch.russiavistorywatchface

import com.google.android.gms.wearable.Wearable

// Blocking check whether any Wear node is connected; reports the outcome to the callback
class ConnectedNodesCheck(
    private val helper: RussiaNationalFlagConnectionHelper,
    private val callback: RussiaNationalFlagConnectionHelper.Callback
) : Runnable {

    override fun run() {
        // await() blocks the calling thread, so run this off the main thread.
        val nodes = Wearable.NodeApi.getConnectedNodes(helper.mGoogleApiClient).await().nodes
        if (nodes.isNotEmpty()) {
            // The node id is read and discarded; only whether the list is non-empty decides
            // success or failure.
            nodes[0].id
            callback.success()
        } else {
            callback.failed()
        }
    }
}
