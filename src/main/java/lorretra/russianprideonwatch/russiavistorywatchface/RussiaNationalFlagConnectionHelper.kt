/*
 * Tracks which Wear nodes are connected and which of them advertise the app, and reports the
 * outcome to a listener. The two node fields start as null and are filled in asynchronously by the
 * verifyInstallation extension, whose callbacks each end by calling verifyNodeAndUpdateUI to
 * compare them. connectToGoogleApiClient must run before anything reads mGoogleApiClient, and
 * listener must be assigned before verification starts. openPlayStoreOnPhone sends a remote intent
 * to each connected node, and the results come back through mResultReceiver.
 */
package lorretra.russianprideonwatch.russiavistorywatchface

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RussiaNationalFlagConnectionHelper(
    val context: Context
) {

    /**
     * Null means the capability lookup has not succeeded yet, which verifyNodeAndUpdateUI treats
     * differently from an empty set.
     */
    var wearNodesWithApp: Set<Node>? = null
    /**
     * Null until the connected-node lookup succeeds; openPlayStoreOnPhone sends nothing while it
     * is null.
     */
    var allConnectedNodes: List<Node>? = null
    /**
     * Assigned only in connectToGoogleApiClient; ConnectedNodesCheck reads it, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Both lookup callbacks and verifyNodeAndUpdateUI call this unguarded, so it must be set
     * before verifyInstallation.
     */
    lateinit var listener: ButterflyOnWatchState

    interface Callback {
        fun success()
        fun failed()
    }

    interface ButterflyOnWatchState {
        fun isWearConnected()
        fun isWearAppInstalled(installed: Boolean)
    }

    /**
     * Attached to every remote intent from openPlayStoreOnPhone; codes 0 and 1 are handled, and
     * any other code throws on the handler's thread.
     */
    val mResultReceiver: ResultReceiver = object : ResultReceiver(Handler()) {
        override fun onReceiveResult(
            resultCode: Int,
            resultData: Bundle?
        ) {
            super.onReceiveResult(resultCode, resultData)
            log(context, "common", "onReceiveResult: $resultCode")
            when (resultCode) {
                0 -> {
                    // Request succeeded, nothing to do
                }
                1 -> {
                    toast(
                        context,
                        "Play Store Request Failed. Wear device(s) may not " +
                                "support Play Store,  that is, the Wear device may be " +
                                "version 1.0."
                    )
                }
                else ->
                    throw IllegalStateException("Unexpected result $resultCode")
            }
        }
    }

    /**
     * Runs once after each lookup completes, so the first call usually finds one field still null
     * and only reports the connection.
     */
    fun verifyNodeAndUpdateUI() {
        log(context, "app", "verifyNodeAndUpdateUI")
        if (wearNodesWithApp == null || allConnectedNodes == null) {
            log(
                context,
                "app",
                "verifyNodeAndUpdateUI: Waiting on Results for both connected nodes " +
                        "and nodes with app"
            )
            listener.isWearConnected()

        } else if (allConnectedNodes!!.isEmpty()) {
            log(
                context, "app", "verifyNodeAndUpdateUI: Connected nodes empty"
            )
            listener.isWearConnected()

        } else if (wearNodesWithApp!!.isEmpty()) {
            log(
                context, "app", "verifyNodeAndUpdateUI: Nodes with app empty"
            )
            listener.isWearAppInstalled(false)

        } else {
            // Example: with nodes A, B and C connected and the app on A and C, missingApp becomes
            // [B] and the listener gets false; when every node has the app, nothing is reported
            // here.
            val missingApp: MutableList<Node> =
                ArrayList()
            for (node in allConnectedNodes!!) {
                if (!wearNodesWithApp!!.contains(node)) {
                    missingApp.add(node)
                }
            }
            if (missingApp.isNotEmpty()) {

                // Watch is connected but the app is not installed on it
                val missingAppNames = StringBuilder()
                // Joins the display names with ", ", for example "B, D".
                val iterator: Iterator<Node> = missingApp.iterator()
                while (iterator.hasNext()) {
                    if (missingAppNames.isNotEmpty()) {
                        missingAppNames.append(", ")
                    }
                    missingAppNames.append(
                        iterator.next().displayName
                    )
                }
                listener.isWearAppInstalled(false)
            }
        }

    }

    /** Connects, then checks off the main thread whether any node is connected. */
    fun connectToGoogleApiClient(callback: Callback) {
        mGoogleApiClient = GoogleApiClient.Builder(context)
            .addApi(Wearable.API)
            .build()
        // connect() returns before the connection is made; the check runs on its own thread
        // because its await() blocks.
        mGoogleApiClient.connect()
        Thread(ConnectedNodesCheck(this, callback)).start()
    }

    fun verifyInstallation() {
        // Each call creates a new main-thread scope, and nothing here cancels it.
        CoroutineScope(Dispatchers.Main).verifyInstallation(this)
    }

    /** Asks each connected node to open this app's store listing, as a remote intent. */
    fun openPlayStoreOnPhone() {
        val playStoreIntent = Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse("market://details?id=" + context.packageName))
        // Returns without sending anything until the connected-node list has arrived; each node
        // gets its own broadcast addressed by its id.
        for (node in allConnectedNodes ?: return) {
            context.sendBroadcast(
                Intent("com.google.android.wearable.intent.action.REMOTE_INTENT")
                    .putExtra("com.google.android.wearable.intent.extra.INTENT", playStoreIntent)
                    .putExtra("com.google.android.wearable.intent.extra.NODE_ID", node.id)
                    .putExtra("com.google.android.wearable.intent.extra.RESULT_RECEIVER", mResultReceiver)
            )
        }
    }
}
