/*
 * Starts two independent Play Services lookups, one for nodes advertising the app's capability and
 * one for all connected nodes, and stores each result on the helper. The coroutines only register
 * completion listeners, so the results arrive later in either order. Each successful callback
 * reports to the listener and then calls verifyNodeAndUpdateUI, which can compare both lists only
 * once the second one has arrived. A failed lookup is only logged and leaves its field null.
 */
package lorretra.russianprideonwatch.russiavistorywatchface

import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Wearable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Looks up the nodes with the app and all connected nodes in parallel
fun CoroutineScope.verifyInstallation(helper: RussiaNationalFlagConnectionHelper) {

    launch {

        val context = helper.context
        val capabilityClient = Wearable.getCapabilityClient(context)
        
        // FILTER_ALL also returns nodes that advertise the capability but are not currently
        // reachable, so this set may contain nodes that are absent from allConnectedNodes.
        capabilityClient.getCapability(
            "butterfly_watch",
            CapabilityClient.FILTER_ALL
        ).addOnCompleteListener { task ->
            if (task.isSuccessful) {

                log(
                    context,
                    "app",
                    "Capability request succeeded."
                )
                helper.wearNodesWithApp =
                    task.result.nodes
                log(
                    context,
                    "app",
                    "wearNodesWithApp:" + helper.wearNodesWithApp!!.size
                )

                // If any node has the app, the listener is told that the app is installed,
                // whatever the other lookup returns.
                if (helper.wearNodesWithApp!!.isNotEmpty()) {

                    helper.listener.isWearConnected()
                    helper.listener.isWearAppInstalled(true)

                } else if (helper.allConnectedNodes != null) {

                    log(
                        context,
                        "app",
                        "allConnectedNodes:" + helper.allConnectedNodes!!.size
                    )
                    // Reached only when the connected-node list arrived first.
                    if (helper.allConnectedNodes!!.isEmpty()) {

                        helper.listener.isWearConnected()

                    } else {

                        helper.listener.isWearConnected()
                        helper.listener.isWearAppInstalled(false)

                    }

                } else {

                    // The connected list has not arrived yet, so the listener hears false now and
                    // may hear from verifyNodeAndUpdateUI again later.
                    helper.listener.isWearAppInstalled(false)

                }
                helper.verifyNodeAndUpdateUI()

            } else {

                // wearNodesWithApp stays null, so every later verifyNodeAndUpdateUI call stays in
                // its waiting branch.
                log(
                    context, "app", "Capability request failed to return any results."
                )

            }

        }
    }

    launch {
        val context = helper.context

        // Find all the nodes in Wear device to which watch app
        // may be installed
        log(context, "app", "findAllWearDevices")
        Wearable.getNodeClient(context).connectedNodes.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                log(
                    context, "app", "ConnectedNodes request succeeded."
                )
                helper.allConnectedNodes = task.result

                if (helper.allConnectedNodes != null) {
                    // isWearConnected fires once per node, for example three times for three nodes
                    // and never for an empty list.
                    for (node in helper.allConnectedNodes!!) {
                        helper.listener.isWearConnected()
                        log(
                            context,
                            "app",
                            "onComplete: allConnectedNodes " + node.displayName
                        )

                    }
                }
                // Runs even when the list is empty, which lets verifyNodeAndUpdateUI take its
                // empty-connection branch.
                helper.verifyNodeAndUpdateUI()

            } else {

                log(
                    context,
                    "app",
                    "ConnectedNodes request failed to return any results."
                )

            }

        }

    }

}
