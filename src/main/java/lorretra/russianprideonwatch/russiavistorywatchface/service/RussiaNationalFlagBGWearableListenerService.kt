/*
 * Receives watch-face settings and image assets pushed from a paired device over the Wearable data
 * layer and message API, and stores them for the watch face. onCreate prepares one
 * SharedPreferences editor, which both callbacks use. onDataChanged parses the setting strings and
 * saves each asset as a file through loadByteArrayFromAsset, which records the file path under the
 * asset's index key. It then writes the remaining preferences and sends a local ".BG_CHANGE"
 * broadcast. onMessageReceived handles shortcut and complication updates plus loading start and
 * stop signals, and ends each with the same broadcast.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import org.apache.commons.io.FileUtils
import lorretra.russianprideonwatch.russiavistorywatchface.R
import lorretra.russianprideonwatch.russiavistorywatchface.LorreTra
import lorretra.russianprideonwatch.russiavistorywatchface.log
import lorretra.russianprideonwatch.russiavistorywatchface.toast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Android calls onCreate before any data or message callback, so editor is already set when the
 * callbacks dereference it with !!.
 */
class RussiaNationalFlagBGWearableListenerService: WearableListenerService() {

    /**
     * Highest "time" value seen by this service instance; it only rises. Items timed 100 and then
     * 90 both store time_stamp as 100. It is held in memory, so it restarts at 0 when the service
     * is recreated.
     */
    var latestTimestamp: Long = 0

    /**
     * Message paths matched in onMessageReceived; both send LOADING true and differ only in the
     * STOPLOADING extra.
     */
    val START_LOADING_PATH = "/russia_flag_words_wear_start_loading"
    val STOP_LOADING_PATH = "/russia_flag_words_wear_stop_loading"

    /**
     * Replaced only in the analog branch of onDataChanged, with "#eec869" when the key is missing;
     * a digital item leaves the previous value.
     */
    var colorcomplication: String = "#FFBDBE"

    /**
     * Shared by every method; apply() updates the in-memory preferences at once and writes them to
     * disk asynchronously.
     */
    var editor: SharedPreferences.Editor? = null

    /**
     * Reads the whole asset into memory, writes it to filesDir/"digital data" or "analog data"
     * plus path, then stores that file path under key i. For example, i=2, path "bg.png" and
     * is_digital true give key "2" holding filesDir + "/digital data/bg.png".
     */
    fun loadByteArrayFromAsset(asset: Asset?, path: String, i: Int, is_digital: Boolean) {
        if (asset == null) {
            log(
                this,
                "common",
                "loadByteArrayFromAsset - asset null"
            )
            // onDataChanged does not catch this, so the assets after this one in the same item are
            // not saved.
            throw IllegalArgumentException("Asset must be non-null")
        }

        val dataClient = Wearable.getDataClient(this)

        // Tasks.await blocks this thread until the descriptor arrives, and throws if the task
        // fails.
        val response = Tasks.await(dataClient.getFdForAsset(asset))

        val `is` = response.inputStream

        val bos = ByteArrayOutputStream()
        val byteArray = ByteArray(4096)

        var n = -1
        // read returns the number of bytes it filled, or -1 at end of stream, so a short final
        // chunk is copied without stale bytes.
        while ((`is`.read(byteArray).also { n = it }) != -1) {
            bos.write(byteArray, 0, n)
        }
        `is`.close()

        var dir = if (is_digital) {
            filesDir.absolutePath + "/digital data/" + path
        } else {
            filesDir.absolutePath + "/analog data/" + path
        }

        var out: FileOutputStream? = null
        val file = File(dir)
        val baseDir = File(filesDir, if (is_digital) "digital data" else "analog data")
        // The canonical form resolves ".." and symbolic links. The appended separator rejects a
        // sibling folder such as "digital data2", and also rejects an empty path, which resolves
        // to the base folder itself.
        if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            log(
                this,
                "common",
                "loadByteArrayFromAsset - path outside data folder :: " + path
            )
            throw IllegalArgumentException("Asset path must stay inside its data folder")
        }
        try {
            val data = bos.toByteArray()
            // openOutputStream creates any missing parent folders and overwrites an existing file.
            out = FileUtils.openOutputStream(file)
            out.write(data, 0, data.size)
            out.close()
        } finally {
            // Closes the stream when the write throws before the close above; an IOException from
            // this close is ignored so it does not replace the original exception.
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                }
            }

        }

        log(
            this,
            "common",
            "USAMilitaryBGWearableListenerService - loadByteArrayFromAsset - saved :: " + path
        )

        // The asset's index in the data map becomes the preference key, so asset order decides
        // which key holds which file.
        editor!!.putString("$i", dir).apply()
    }

    override fun onCreate() {
        super.onCreate()

        // The preferences file is named by the app_name string resource and opened in private
        // mode.
        val sharedPref = getSharedPreferences(
            getResources().getString(R.string.app_name), Context.MODE_PRIVATE
        )
        editor = sharedPref.edit()

        log(
            this,
            "common",
            "RussiaNationalFlagBGWearableListenerService - onCreate"
        )

    }

    /**
     * Handles only changed, not deleted, items at "/russiaflagwordsdata". Each item is saved and
     * broadcast in turn, and the running-service check runs once after all of them.
     */
    override fun onDataChanged(dataEvents: DataEventBuffer) {
        val changedEvents: List<DataEvent> =
            dataEvents.filter { it.type == DataEvent.TYPE_CHANGED && it.dataItem.uri.path == "/russiaflagwordsdata" }

        // These starting values are stored only in the analog branch, where they are first
        // replaced from the data map, so they never reach preferences.
        var hourOffset: Int = 57
        var minuteOffset: Int = 51
        var secondOffset: Int = 92

        for (event in changedEvents) {
            val dataItem: DataItem? = event.dataItem
            requireNotNull(dataItem) { "dataItem must not be null" }

            val dataMap = DataMapItem.fromDataItem(dataItem).dataMap

            // True means digital: it selects the data folder, the branch below and the stored
            // watch_type_digital flag.
            val type = dataMap.getBoolean("type")

            val is24Hour = dataMap.getBoolean("is24Hour")

            // A missing string becomes "", and splitting it gives [""], so the prefix checks below
            // fail and no indexed part is read.
            val jsonString = dataMap.getString("jsonString") ?: ""

            val shortcutString = dataMap.getString("shortcutString") ?: ""
            // Expected form is "toggleShort_true_1_2_3_4": toggle true, tl 1, tr 2, bl 3, br 4.
            // Fewer than six parts throws IndexOutOfBoundsException, and a non-integer part throws
            // NumberFormatException. toBoolean gives true only for "true", in any letter case.
            var shortcutStringList: List<String> = shortcutString.split("_")

            val complicationString =
                dataMap.getString("complicationString") ?: ""
            // Expected form is "toggleCom_false_5_6": l 5, r 6. Only four parts are read here,
            // while the message path also reads a fifth part for c_position.
            var complicationStringList: List<String> = complicationString.split("_")

            shortcutStringList.toString()
            complicationStringList.toString()

            if (shortcutStringList[0].equals("toggleShort")) {

                editor!!.putBoolean(
                    "toggle_button_status",
                    shortcutStringList[1].toBoolean()
                )
                    .apply()

                editor!!.putInt(
                    "tl_position",
                    shortcutStringList[2].toInt()
                )
                    .apply()
                editor!!.putInt(
                    "tr_position",
                    shortcutStringList[3].toInt()
                )
                    .apply()
                editor!!.putInt(
                    "bl_position",
                    shortcutStringList[4].toInt()
                )
                    .apply()
                editor!!.putInt(
                    "br_position",
                    shortcutStringList[5].toInt()
                )
                    .apply()

            }

            if (complicationStringList[0].equals("toggleCom")) {
                editor!!.putBoolean(
                    "toggle_button_complication_status",
                    complicationStringList[1].toBoolean()
                )
                    .apply()

                editor!!.putInt(
                    "l_position",
                    complicationStringList[2].toInt()
                )
                    .apply()
                editor!!.putInt(
                    "r_position",
                    complicationStringList[3].toInt()
                )
                    .apply()
            }


            log(
                this,
                "common",
                "jsonString  :: " + jsonString
            )

            // Save every sent asset to local storage
            var size = dataMap.getInt("size")

            // Both branches save assets the same way, and the analog branch also reads offsets and
            // a color. The string under each index names the asset and is also its relative file
            // name, and a missing index string makes assetKey!! throw.
            if (type) {
                log(this, "common", "size  :: $size")
                for (i in 0 until size) {
                    log(this, "common", "i  :: $i")
                    var assetKey = dataMap.getString("$i")
                    log(this, "common", "assetKey  :: $assetKey")

                    // getAsset returns null when the key is absent, and loadByteArrayFromAsset
                    // then throws.
                    var asset = dataMap.getAsset(assetKey!!)

                    loadByteArrayFromAsset(
                        asset,
                        assetKey,
                        i,
                        type
                    )
                }
            } else {
                log(this, "common", "size  :: $size")
                // DataMap.getInt returns 0 for a missing key, so an absent offset is stored as 0.
                hourOffset = dataMap.getInt("hour_offset")
                minuteOffset = dataMap.getInt("minute_offset")
                secondOffset = dataMap.getInt("second_offset")
                colorcomplication = dataMap.getString("complication_color") ?: "#eec869"
                for (i in 0 until size) {
                    log(this, "common", "i  :: $i")
                    var assetKey = dataMap.getString("$i")
                    log(this, "common", "assetKey  :: $assetKey")

                    var asset = dataMap.getAsset(assetKey!!)

                    loadByteArrayFromAsset(
                        asset,
                        assetKey,
                        i,
                        type
                    )
                }
            }


            val timestamp = dataMap.getLong("time")
            // Uses >= so an item with the same time is still accepted.
            if (timestamp >= latestTimestamp) {
                latestTimestamp = timestamp
                log(
                    this,
                    "common",
                    "USAMilitaryBGWearableListenerService - onDataChanged - timestamp :: " + timestamp
                )
            }

            // Written after all assets are saved. time_stamp receives latestTimestamp, not
            // necessarily this item's time, and only_shortcut false sets apart a full update from
            // the message path, which writes true.
            editor!!.putBoolean("watch_type_digital", type).apply()
            editor!!.putBoolean("is24Hour", is24Hour).apply()
            // size is stored in both modes. Keys that belong only to the other mode keep their
            // earlier values.
            if (type) {

                editor!!.putInt("size", size).apply()
                editor!!.putString("jsonString", jsonString).apply()

            } else {

                editor!!.putInt("size", size).apply()
                editor!!.putInt("share_hour_offset", hourOffset).apply()
                editor!!.putInt("share_minute_offset", minuteOffset).apply()
                editor!!.putInt("share_second_offset", secondOffset).apply()
                editor!!.putString("share_complicaion_color", colorcomplication).apply()

            }
            editor!!.putLong("time_stamp", latestTimestamp).apply()
            editor!!.putBoolean("only_shortcut", false).apply()

            // One broadcast per item, sent after its preferences are applied, to receivers
            // registered in this process for the packageName + ".BG_CHANGE" action.
            var filter = packageName + ".BG_CHANGE"
            var intent = Intent(filter)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

            log(
                this,
                "common",
                "USAMilitaryBGWearableListenerService - onDataChanged"
            )

        }

        //Are services running?
        var active = false

        // Int.MAX_VALUE lifts the cap on entries returned, so the search covers the whole list;
        // the loop stops at the first match.
        val com = ComponentName(this, LorreTra::class.java)

        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        for (serviceInfo in manager.getRunningServices(Int.MAX_VALUE)) {

            if (serviceInfo.service == com) {

                active = true
                break

            }
        }



        log(this, "common", "RussiaNationalFlagBGWearableListenerService - active service $active")


        // The connect and await calls block, so they run on a new thread. The message uses the
        // path "info dialog", with the same text as its payload, and goes only to the first
        // connected node.
        if (!active) {

            val client = GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build()
            Thread {

                client.blockingConnect(30, TimeUnit.MILLISECONDS)

                val result = Wearable.NodeApi.getConnectedNodes(client).await()
                val nodes = result.nodes

                if (nodes.isEmpty()) {

                    toast(this, "Wear OS Watch not connected")

                } else {

                    val uri = "info dialog"

                    val message = nodes[0].id

                    val messageResult =
                        Wearable.MessageApi.sendMessage(
                            client,
                            message,
                            uri,
                            uri.toByteArray()
                        )
                            .await()

                    val status = messageResult.status

                    // Status codes at or below zero, such as SUCCESS (0) and SUCCESS_CACHE (-1),
                    // are logged as sent.
                    if (status.statusCode <= 0) {

                        log(
                            this,
                            "common",
                            "getRunningServices received Message: {$uri} sent to: " + nodes[0].displayName
                        )
                    } else {

                        log(
                            this,
                            "common",
                            "getRunningServices received ERROR: failed to send Message:"
                        )

                    }
                }

                client.disconnect()

            }.start()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only three paths are handled and any other path is just logged; each handled path ends with
     * a ".BG_CHANGE" broadcast.
     */
    override fun onMessageReceived(messageEvent: MessageEvent) {

        val mPath = messageEvent.path
        log(
            this,
            "common",
            "RussiaNationalFlagBGWearableListenerService - onMessageReceived - Message path received on watch is $mPath"
        )

        if (mPath == "/message_path") {

            // Kotlin's String(ByteArray) decodes the payload as UTF-8.
            var message = String(messageEvent.data)

            log(
                this,
                "common",
                "RussiaNationalFlagBGWearableListenerService - onMessageReceived - message $message"
            )

            var tlstring = message.split("_")

            // Same six-part layout as in onDataChanged, but only_shortcut is set to true.
            if (tlstring[0].equals("toggleShort")) {

                editor!!.putBoolean("only_shortcut", true).apply()

                editor!!.putBoolean("toggle_button_status", tlstring[1].toBoolean())
                    .apply()

                editor!!.putInt("tl_position", tlstring[2].toInt())
                    .apply()
                editor!!.putInt("tr_position", tlstring[3].toInt())
                    .apply()
                editor!!.putInt("bl_position", tlstring[4].toInt())
                    .apply()
                editor!!.putInt("br_position", tlstring[5].toInt())
                    .apply()

            }

            // Reads five parts here, for example "toggleCom_true_1_2_3" gives l 1, r 2, c 3.
            if (tlstring[0].equals("toggleCom")) {

                editor!!.putBoolean("only_shortcut", true).apply()

                editor!!.putBoolean(
                    "toggle_button_complication_status",
                    tlstring[1].toBoolean()
                )
                    .apply()

                editor!!.putInt("l_position", tlstring[2].toInt())
                    .apply()
                editor!!.putInt("r_position", tlstring[3].toInt())
                    .apply()
                editor!!.putInt("c_position", tlstring[4].toInt())
                    .apply()
            }

            // Sent on this path even when the prefix matches neither form, and always carries from
            // = "complication".
            var filter = packageName + ".BG_CHANGE"
            var intent = Intent(filter)
            intent.putExtra("from", "complication")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        } else if (mPath == START_LOADING_PATH) {

            // The start signal sets LOADING true and STOPLOADING false.
            var filter = packageName + ".BG_CHANGE"
            var intent = Intent(filter)
            intent.putExtra("STOPLOADING", false)
            intent.putExtra("LOADING", true)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        } else if (mPath == STOP_LOADING_PATH) {

            // The stop signal sets both LOADING and STOPLOADING to true.
            var filter = packageName + ".BG_CHANGE"
            var intent = Intent(filter)
            intent.putExtra("LOADING", true)
            intent.putExtra("STOPLOADING", true)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        }
    }

}
