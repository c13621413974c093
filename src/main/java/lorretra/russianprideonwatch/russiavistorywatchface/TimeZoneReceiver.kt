/*
 * Broadcast receiver that resets the engine's calendar to the device's current default time zone
 * and invalidates the engine so the face redraws.
 */
package lorretra.russianprideonwatch.russiavistorywatchface

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.TimeZone

class TimeZoneReceiver(private val engine: LorreTra.Engine) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        engine.mCalendar.timeZone = TimeZone.getDefault()
        engine.invalidate()
    }
}
