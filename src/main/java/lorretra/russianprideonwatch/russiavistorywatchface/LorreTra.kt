/*
 * Draws the selected watch face on the watch and turns taps on the shortcut corners into app
 * launches. The Engine loads bitmaps, hand offsets and the digital layout in reload, which runs at
 * creation and whenever a background-change broadcast arrives outside loading; with only_shortcut
 * set, only the shortcut choices are re-read. onDraw paints the background and then either the
 * analog hands or the digital time and date, or just the word Loading while a broadcast reports
 * loading. With the shortcut toggle on, drawShortcuts places the four touch areas each frame, and
 * onTapCommand tests taps against those same areas.
 */
package lorretra.russianprideonwatch.russiavistorywatchface

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.support.wearable.complications.ComplicationData
import android.support.wearable.complications.ProviderInfoRetriever
import android.support.wearable.watchface.CanvasWatchFaceService
import android.util.SparseArray
import android.view.SurfaceHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import lorretra.russianprideonwatch.russiavistorywatchface.shortcut.RussiaNationalFlagAppShortCut
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * The watch face. It draws the face that RussiaNationalFlagBGWearableListenerService stored (files
 * under "analog data" or "digital data", settings in the preferences named by R.string.app_name)
 * and starts the app of a corner shortcut when that corner is tapped.
 */
class LorreTra : CanvasWatchFaceService() {

    /**
     * Service-level, so it outlives any one Engine.
     */
    val complicationDataSparseArray = SparseArray<ComplicationData>()

    override fun onCreateEngine(): Engine = Engine()

    inner class Engine : CanvasWatchFaceService.Engine() {
        // Reset to the current time at each draw; its time zone is re-read when the face becomes
        // visible.
        var mCalendar: Calendar = Calendar.getInstance()
        val complicationIds = intArrayOf(LEFT_COMPLICATION_ID, RIGHT_COMPLICATION_ID)

        // Set in onCreate before the first reload; the broadcast receiver and the draw code read
        // both, so neither may run before onCreate.
        lateinit var shortcut: RussiaNationalFlagAppShortCut
        lateinit var prefs: SharedPreferences
        private lateinit var providerInfoRetriever: ProviderInfoRetriever
        private val timeZoneReceiver = TimeZoneReceiver(this)
        // Unregistering happens only after a registration, since unregisterReceiver throws for a
        // receiver that is not registered.
        private var timeZoneRegistered = false

        // Null until reload decodes it; onDraw then uses the bundled bg drawable. A null hand is
        // simply not drawn.
        private var background: Bitmap? = null
        private var hourHand: Bitmap? = null
        private var minuteHand: Bitmap? = null
        private var secondHand: Bitmap? = null
        // Hour, minute and second offsets, in that order, in 1024 px face units, as drawHand takes
        // them.
        private var offsets = IntArray(3)
        // The digital face's russia_flag_words_data.json, stored by the listener service as "jsonString".
        private var faceData: JSONObject? = null
        private val facePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Set between the start-loading broadcast and the next one without that state.
        private var loading = false
        // Centred white text for the Loading message, the fallback digital time and the shortcut
        // labels.
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        private val bgChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // LOADING true starts loading; a broadcast without it, or with STOPLOADING, ends
                // it, so LOADING and STOPLOADING both true count as not loading.
                loading = intent.getBooleanExtra("LOADING", false) && !intent.getBooleanExtra("STOPLOADING", false)
                if (!loading) {
                    if (prefs.getBoolean("only_shortcut", false)) shortcut.getCurrentValue() else reload()
                }
                // Redrawn either way, to show or clear the Loading text.
                invalidate()
            }
        }

        override fun onCreate(holder: SurfaceHolder) {
            super.onCreate(holder)
            prefs = getSharedPreferences(resources.getString(R.string.app_name), Context.MODE_PRIVATE)
            // shortcut must exist before reload, whose first step asks it for the current choices.
            shortcut = RussiaNationalFlagAppShortCut(this@LorreTra)
            reload()
            LocalBroadcastManager.getInstance(this@LorreTra)
                .registerReceiver(bgChangeReceiver, IntentFilter("$packageName.BG_CHANGE"))
            // Provider lookups run on their own single-thread executor; init comes before
            // retrieveProviderInfo, and release in onDestroy.
            providerInfoRetriever = ProviderInfoRetriever(this@LorreTra, Executors.newSingleThreadExecutor())
            providerInfoRetriever.init()
            providerInfoRetriever.retrieveProviderInfo(
                ComplicationInfoCallback(this@LorreTra, this),
                ComponentName(this@LorreTra, LorreTra::class.java),
                *complicationIds
            )
        }

        override fun onDestroy() {
            LocalBroadcastManager.getInstance(this@LorreTra).unregisterReceiver(bgChangeReceiver)
            providerInfoRetriever.release()
            // The time-zone receiver may still be registered if the face is destroyed while
            // visible.
            if (timeZoneRegistered) unregisterReceiver(timeZoneReceiver)
            super.onDestroy()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible && !timeZoneRegistered) {
                registerReceiver(timeZoneReceiver, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
                timeZoneRegistered = true
                // The zone may have changed while the face was hidden and nothing listened, so it
                // is re-read on becoming visible.
                mCalendar.timeZone = TimeZone.getDefault()
            } else if (!visible && timeZoneRegistered) {
                unregisterReceiver(timeZoneReceiver)
                timeZoneRegistered = false
            }
            super.onVisibilityChanged(visible)
        }

        // Reads the face the listener service stored: file i's path is stored under "i". With nothing
        // stored it reads the face the phone counts as applied: the first of "Analog watch/free".
        fun reload() {
            shortcut.getCurrentValue()
            // Old bitmaps are cleared first, so a missing or undecodable file leaves that part
            // undrawn instead of showing the previous face.
            background = null
            hourHand = null
            minuteHand = null
            secondHand = null
            // A stored face's offsets come from the share_*_offset keys, 0 when absent.
            offsets = intArrayOf(prefs.getInt("share_hour_offset", 0), prefs.getInt("share_minute_offset", 0),
                prefs.getInt("share_second_offset", 0))
            val size = prefs.getInt("size", 0)
            // Indices with no stored path are skipped, so fewer paths than size can result.
            var paths = (0 until size).mapNotNull { prefs.getString("$it", null) }
            // The asset face's offsets come from its JSON and replace the stored ones.
            if (size == 0) {
                val dir = "Analog watch/free/" + assets.list("Analog watch/free")!![0]
                paths = listOf("bg.png", "hour.png", "minute.png", "second.png").map { "$dir/$it" }
                val data = JSONObject(assets.open("$dir/russia_flag_words_data.json").use { String(it.readBytes()) })
                offsets = intArrayOf(data.getInt("hour_offset"), data.getInt("minute_offset"), data.getInt("second_offset"))
            }
            // A missing or empty jsonString means no digital layout, so onDraw draws the plain
            // centred time.
            faceData = prefs.getString("jsonString", null)?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
            faceData?.let {
                facePaint.typeface = Typeface.createFromAsset(assets, it.getString("font"))
                facePaint.color = Color.parseColor(it.getString("text_color"))
                // The shadow has a 2 px blur and sits 5 px right and 4 px down.
                facePaint.setShadowLayer(2f, 5f, 4f, Color.parseColor(it.getString("shadow_color")))
            }
            for (path in paths) {
                // Asset faces are opened from assets, stored ones as files; a path that fails to
                // decode is skipped.
                val bitmap = (if (size == 0) assets.open(path).use(BitmapFactory::decodeStream)
                    else BitmapFactory.decodeFile(path)) ?: continue
                // The role comes from the file name alone; a file with any other name is decoded
                // and then ignored.
                when (File(path).name) {
                    "bg.png" -> background = bitmap
                    "hour.png" -> hourHand = bitmap
                    "minute.png" -> minuteHand = bitmap
                    "second.png" -> secondHand = bitmap
                }
            }
        }

        override fun onDraw(canvas: Canvas, bounds: Rect) {
            mCalendar.timeInMillis = System.currentTimeMillis()
            val bg = background ?: BitmapFactory.decodeResource(resources, R.drawable.bg)
            // The background is scaled to fill bounds exactly, whatever its own size.
            canvas.drawBitmap(bg, null, bounds, null)
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            val digital = prefs.getBoolean("watch_type_digital", false)
            // While loading, only the background and the Loading text are drawn: no hands, time or
            // shortcuts.
            if (loading) {
                // An eighth of the width, e.g. 50 px on a 400 px face; a third of it added to cy
                // brings the baseline down so the text sits near the centre.
                textPaint.textSize = bounds.width() / 8f
                canvas.drawText("Loading", cx, cy + textPaint.textSize / 3, textPaint)
                return
            }
            if (digital) {
                // is24Hour defaults to true; with hh, 13:05 shows as 01:05.
                val pattern = if (prefs.getBoolean("is24Hour", true)) "HH:mm" else "hh:mm"
                val format = SimpleDateFormat(pattern, Locale.getDefault())
                format.timeZone = mCalendar.timeZone
                val data = faceData
                if (data == null) {
                    // A fifth of the width, e.g. 80 px on a 400 px face.
                    textPaint.textSize = bounds.width() / 5f
                    canvas.drawText(format.format(mCalendar.time), cx, cy + textPaint.textSize / 3, textPaint)
                } else {
                    // As the phone's preview: positions and sizes on a 1024 px grid, each text's top
                    // at its y, the time centred in the width of "00:00" from x1.
                    val sx = bounds.width() / 1024f
                    val sy = bounds.height() / 1024f
                    val time = format.format(mCalendar.time)
                    facePaint.textSize = data.getInt("time_size") * sx
                    // If 00:00 measures 100 px and 12:34 measures 96 px, the time starts 2 px
                    // right of the scaled x1, so it stays centred as its digits change;
                    // subtracting the negative ascent moves the baseline down.
                    canvas.drawText(time, bounds.left + data.getDouble("x1").toFloat() * sx +
                        (facePaint.measureText("00:00") - facePaint.measureText(time)) / 2,
                        bounds.top + data.getDouble("y1").toFloat() * sy - facePaint.ascent(), facePaint)
                    // The same formatter is reused for the date, e.g. Mon,05 Jan in an English
                    // locale.
                    format.applyPattern("EE,dd MMM")
                    facePaint.textSize = data.getInt("date_size") * sx
                    canvas.drawText(format.format(mCalendar.time), bounds.left + data.getDouble("min_x").toFloat() * sx,
                        bounds.top + data.getDouble("min_y").toFloat() * sy - facePaint.ascent(), facePaint)
                }
            } else {
                val minute = mCalendar.get(Calendar.MINUTE)
                // 30° per hour plus half a degree per minute: at 3:30, 3·30 + 30/2 = 105°. HOUR
                // runs 0–11, so noon and midnight are both 0°.
                drawHand(canvas, bounds, hourHand, offsets[0], mCalendar.get(Calendar.HOUR) * 30f + minute / 2f)
                // 6° per minute and per second: 15 minutes is 90°.
                drawHand(canvas, bounds, minuteHand, offsets[1], minute * 6f)
                drawHand(canvas, bounds, secondHand, offsets[2], mCalendar.get(Calendar.SECOND) * 6f)
            }
            // Shortcuts are drawn over either face type while the toggle is on.
            if (prefs.getBoolean("toggle_button_status", false)) drawShortcuts(canvas, bounds)
        }

        // Hands are sized against a 1024 px face; offsetY is how far the hand hangs below the centre.
        private fun drawHand(canvas: Canvas, bounds: Rect, hand: Bitmap?, offsetY: Int, degrees: Float) {
            if (hand == null) return
            // On a 400 px face scale is 0.390625, so a 40×300 px hand draws at about 15.6×117 px.
            val scale = bounds.width() / 1024f
            val w = hand.width * scale
            val h = hand.height * scale
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            canvas.save()
            canvas.rotate(degrees, cx, cy)
            // Unrotated, the hand points straight up, centred on cx, its bottom edge offsetY
            // (scaled) below the centre; the rotation about the centre then turns it.
            canvas.drawBitmap(hand, null, RectF(cx - w / 2, cy - h + offsetY * scale, cx + w / 2, cy + offsetY * scale), null)
            // Undoes the rotation so the next hand starts on an unrotated canvas.
            canvas.restore()
        }

        private fun drawShortcuts(canvas: Canvas, bounds: Rect) {
            // Shortcut geometry assumes a 600 px face: on 450 px bounds mScale is 0.75 and size
            // 1.125.
            shortcut.mScale = bounds.width() / 600f
            val size = 1.5f * shortcut.mScale
            val side = 50f * size
            val near = bounds.width() * 0.18f
            // On 450 px bounds near is 81 px and far is 369 − 56.25 = 312.75 px, 82% of the width
            // less 50 × size.
            val far = bounds.width() * 0.82f - side
            // onTapCommand tests taps against the areas as last placed here.
            shortcut.mShortcutTLeft.setTouchAreaPositions(near, near, size)
            shortcut.mShortcutTRight.setTouchAreaPositions(far, near, size)
            shortcut.mShortcutBLeft.setTouchAreaPositions(near, far, size)
            shortcut.mShortcutBRight.setTouchAreaPositions(far, far, size)
            textPaint.textSize = 18f * shortcut.mScale
            for (area in shortcut.mInteractiveAreas.values) {
                // Each label names the app chosen for that corner, trimmed of surrounding spaces.
                val label = RussiaNationalFlagAppShortCut.getShortCutType(slotOf(area.mKeyValue)).trim()
                canvas.drawText(label, area.mPX + area.mTAreaW / 2, area.mPY + area.mTAreaH / 2, textPaint)
            }
        }

        // Maps an area's key to the app slot chosen for that corner; any other key counts as
        // bottom-right.
        private fun slotOf(key: String): Int = when (key) {
            "SHORTCUT_TLEFT" -> shortcut.topLeft
            "SHORTCUT_TRIGHT" -> shortcut.topRight
            "SHORTCUT_BLEFT" -> shortcut.bottomLeft
            else -> shortcut.bottomRight
        }

        override fun onTapCommand(tapType: Int, x: Int, y: Int, eventTime: Long) {
            // Only full taps count, and only while shortcuts are shown, so hidden corners launch
            // nothing.
            if (tapType != TAP_TYPE_TAP || !prefs.getBoolean("toggle_button_status", false)) return
            for (area in shortcut.mInteractiveAreas.values) {
                // Edges are inclusive; the first area holding the point decides and ends the
                // search.
                if (x >= area.mPX && x <= area.mPX + area.mTAreaW && y >= area.mPY && y <= area.mPY + area.mTAreaH) {
                    // Slot 0 ("None") names no app.
                    val app = resources.getStringArray(R.array.shortcut_apps)[slotOf(area.mKeyValue)].split("/")
                    // An entry that does not split into exactly two parts on the slash launches
                    // nothing.
                    if (app.size == 2) shortcut.executeShortcut(app[0], app[1])
                    return
                }
            }
        }
    }

    companion object {
        /**
         * Ids of the two complication slots queried in onCreate.
         */
        const val LEFT_COMPLICATION_ID = 0
        const val RIGHT_COMPLICATION_ID = 1
    }
}
