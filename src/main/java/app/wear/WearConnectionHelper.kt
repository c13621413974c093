/*
 * Connects this app to the Wearable API, checks which connected watches have the watch app, and
 * can ask those watches to open the app's Play Store listing. verifyInstallation clears two node
 * fields and starts two async queries, one for nodes advertising the app's capability and one for
 * all connected nodes. Each query stores its result and calls dispatchResult, which waits until
 * both fields are filled and then gives the listener one of three outcomes.
 * openPlayStoreOnWearNodes reads the all-nodes list from that check, so it does nothing until the
 * node query has succeeded.
 */
package app.wear

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.ResultReceiver
import android.widget.Toast

import logging.Logger

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable

import u6.t_2

import wearable.internal.c2_2
import wearable.internal.e_2

import api.connection.n_2

class WearConnectionHelper(val context: Context) {

    private lateinit var nodeClient: e_2
    private lateinit var messageClient: c2_2
    private lateinit var client: GoogleApiClient
    /**
     * Nodes advertising CAPABILITY_WEAR_APP; null means the capability query of the current
     * verifyInstallation run has not succeeded yet.
     */
    private var connectedNodes: Set<Node>? = null
    /**
     * Every connected node; null until the node query succeeds, and also the list of targets for
     * openPlayStoreOnWearNodes.
     */
    private var wearNodes: List<Node>? = null
    /**
     * Assigned in verifyInstallation before either query starts, so dispatchResult always finds it
     * set.
     */
    private lateinit var listener: Listener

    /** Told what the install check found. */
    interface Listener {
        fun onWearDisconnected()

        fun onWearAppNotInstalled()

        fun onWearAppInstalled()
    }

    /**
     * Market URI for this app's own package, opened on each watch rather than on the phone.
     */
    private val playStoreUri = "market://details?id=" + context.packageName

    interface ConnectionCallback {
        fun onConnected()

        fun onConnectionFailed()
    }

    /**
     * The callback runs on the worker thread that blocks on the connection, not on the main
     * thread, so UI work inside it must be posted back.
     */
    fun connect(context: Context, callback: ConnectionCallback) {
        val options = w5.d_2.a.c
        nodeClient = e_2(context, options)
        messageClient = c2_2(context, options)
        val executor = Executors.newSingleThreadExecutor()
        val contactClient = c2_2(context, options)

        val slice = GoogleApiClient.Builder(context)
            .addApi(Wearable.API)
            .build()
        client = slice
        slice.connect()
        Thread {
            // Waits for the client connection off the main thread and reports the outcome
            if (client.blockingConnect().isSuccess) {
                callback.onConnected()
            } else {
                callback.onConnectionFailed()
            }
        }.start()
    }

    fun openPlayStoreOnWearNodes() {
        // Returns silently when no node query has succeeded yet or when no watch is connected.
        if (wearNodes.isNullOrEmpty()) {
            return
        }
        val wearClient = c2_2(context, w5.d_2.a.c)
        for (wearDevice in wearNodes!!) {
            val playStoreIntent =
                Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(
                    Uri.parse(playStoreUri)
                )

            val taskApiVersion =
                wearDevice.id.let {
                    n_2
                        .a()
                        .apply {
                            a = v3.b_2(wearClient, 9, it)
                            c = arrayOf(t_2.a)
                            d = 24023
                        }
                        .a()
                        .let { it1 -> wearClient.d(0, it1) }
                }

            // Each node gets its own task; on failure the shared receiver gets code 1 and shows
            // the failure toast once per failed node.
            taskApiVersion.addOnCompleteListener(object : OnCompleteListener<String?> {
                override fun onComplete(task: Task<String?>) {
                    if (task.isSuccessful) {
                        var playStorePackageName = task.result
                        // A null or empty task result falls back to this package as the broadcast
                        // target.
                        if (playStorePackageName.isNullOrEmpty()) {
                            playStorePackageName = "com.google.android.wearable.app"
                        }
                        // Pass the receiver through a Parcel so it is sent as a plain ResultReceiver
                        val parcel = Parcel.obtain()
                        resultReceiver.writeToParcel(parcel, 0)
                        parcel.setDataPosition(0)
                        val receiverForSending = ResultReceiver.CREATOR.createFromParcel(parcel)
                        // Recycling is done only after createFromParcel has read the receiver, so
                        // the copy no longer needs the parcel.
                        parcel.recycle()
                        context.sendBroadcast(
                            Intent("com.google.android.wearable.intent.action.REMOTE_INTENT")
                                .setPackage(
                                    playStorePackageName
                                )
                                .putExtra(
                                    "com.google.android.wearable.intent.extra.INTENT",
                                    playStoreIntent
                                )
                                .putExtra(
                                    "com.google.android.wearable.intent.extra.NODE_ID",
                                    wearDevice.id
                                )
                                .putExtra(
                                    "com.google.android.wearable.intent.extra.RESULT_RECEIVER",
                                    receiverForSending
                                )
                        )
                    } else {
                        resultReceiver.send(1, null)
                    }
                }
            })
        }
    }


    /**
     * Code 0 is ignored, 1 shows a toast, and any other code throws. Handler() binds to the looper
     * of the thread that builds this helper.
     */
    private val resultReceiver: ResultReceiver =
        object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                when (resultCode) {
                    0 -> {}
                    1 -> Toast.makeText(
                        context,
                        "Play Store Request Failed. Wear device(s) may not support Play Store,  that is, the Wear device may be version 1.0.",
                        Toast.LENGTH_LONG
                    ).show()
                    else -> throw IllegalStateException("Unexpected result $resultCode")
                }
            }
        }

    /**
     * Called after each query; it acts only on the second result. Example: if the capability nodes
     * arrive first, wearNodes is still null and it returns; when the node list arrives, both are
     * set and one outcome fires. No connected nodes means disconnected even if capability nodes
     * exist.
     */
    private fun dispatchResult() {
        val connectedNodes = connectedNodes
        val wearNodes = wearNodes
        if (connectedNodes == null || wearNodes == null) {
            return
        }
        if (wearNodes.isEmpty()) {
            listener.onWearDisconnected()
        } else if (connectedNodes.isEmpty()) {
            listener.onWearAppNotInstalled()
        } else {
            listener.onWearAppInstalled()
        }
    }

    // Nodes that advertise the watch app's capability: the watches with the app.
    private fun findWearDevices(helper: WearConnectionHelper) {
        Wearable.getCapabilityClient(context)
            .getCapability(CAPABILITY_WEAR_APP, CapabilityClient.FILTER_ALL)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A failed query leaves its field null, so dispatchResult never fires and the
                    // listener hears nothing for this run.
                    helper.connectedNodes = task.result.nodes
                    helper.dispatchResult()
                } else {
                    Logger.log(context, "Capability request failed to return any results.")
                }
            }
    }

    // Every connected node, with the app or without.
    private fun findAllWearDevices(helper: WearConnectionHelper) {
        Wearable.getNodeClient(context).connectedNodes.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Also feeds openPlayStoreOnWearNodes, which reads this same field later.
                helper.wearNodes = task.result
                helper.dispatchResult()
            } else {
                Logger.log(context, "ConnectedNodes request failed to return any results.")
            }
        }
    }

    /**
     * Resetting both fields makes dispatchResult wait for fresh answers instead of mixing them
     * with a previous run. Both queries start on the main dispatcher, and their results can arrive
     * in either order.
     */
    fun verifyInstallation(listener: Listener) {
        connectedNodes = null
        wearNodes = null
        this.listener = listener
        CoroutineScope(Dispatchers.Main).launch {
            launch {
                Logger.log(context, "1 findWearDevicesWithApp")
                withContext(Dispatchers.Main) {
                    findWearDevices(this@WearConnectionHelper)
                }
            }

            launch {
                Logger.log(context, "5 findAllWearDevices")
                withContext(Dispatchers.Main) {
                    findAllWearDevices(this@WearConnectionHelper)
                }
            }
        }
    }

    companion object {
        /**
         * Only nodes that advertise exactly this capability string count as having the watch app.
         */
        const val CAPABILITY_WEAR_APP = "russia_flag_words_wear"
    }
}
