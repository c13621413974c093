/*
 * Keeps the four corner shortcut slots of the watch face and launches the app a slot points to. On
 * construction it opens private shared preferences named by the app_name string. It then loads
 * each corner's shortcut index, with defaults 1 to 4, and registers four touch areas in a map
 * keyed by their key strings. executeShortcut starts an explicit main-action activity and shows a
 * toast when the start throws, while getShortCutType turns an index into a display label.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.shortcut

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import java.util.HashMap
import lorretra.russianprideonwatch.russiavistorywatchface.R
import lorretra.russianprideonwatch.russiavistorywatchface.LorreTra
import lorretra.russianprideonwatch.russiavistorywatchface.toast

class RussiaNationalFlagAppShortCut(context: LorreTra) {

    var mType: Int
    var mScale: Float
    var mIsRound: Boolean

    val context: Context = context
    val sharedPreferences: SharedPreferences
    val mInteractiveAreas = HashMap<String, RussiaNationalFlagCheckInteractiveArea>()

    val mShortcutTLeft = RussiaNationalFlagCheckInteractiveArea(context, "SHORTCUT_TLEFT")
    val mShortcutTRight = RussiaNationalFlagCheckInteractiveArea(context, "SHORTCUT_TRIGHT")
    val mShortcutBLeft = RussiaNationalFlagCheckInteractiveArea(context, "SHORTCUT_BLEFT")
    val mShortcutBRight = RussiaNationalFlagCheckInteractiveArea(context, "SHORTCUT_BRIGHT")

    var topLeft = 1
    var topRight = 2
    var bottomLeft = 3
    var bottomRight = 4


    init {
        mIsRound = false
        mScale = 0f
        mType = 0
        // Any code that writes the corner positions must use this same preferences name, or these
        // reads fall back to the defaults.
        sharedPreferences = context.getSharedPreferences(context.resources.getString(R.string.app_name), Context.MODE_PRIVATE)
        sharedPreferences.edit()

        // Must run after sharedPreferences is assigned, because it reads from it.
        getCurrentValue()

        // Each area is stored under its mKeyValue, so it can be looked up by strings such as
        // SHORTCUT_BLEFT.
        mInteractiveAreas[mShortcutBLeft.mKeyValue] = mShortcutBLeft
        mInteractiveAreas[mShortcutBRight.mKeyValue] = mShortcutBRight
        mInteractiveAreas[mShortcutTRight.mKeyValue] = mShortcutTRight
        mInteractiveAreas[mShortcutTLeft.mKeyValue] = mShortcutTLeft
    }

    fun executeShortcut(packageName: String, ClassName: String) {
        val context = this.context
        val i = Intent()
        i.action = Intent.ACTION_MAIN
        i.component = ComponentName(packageName, ClassName)
        // Needed because starting an activity from a non-Activity context requires a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A failed launch means the target app is missing
        var launched = false
        try {
            context.startActivity(i)
            launched = true
        } catch (e: Exception) {
        }
        if (!launched) {
            toast(context, "app not installed")
        }
    }

    /**
     * Call again after the stored positions change, because the corner fields are not refreshed
     * otherwise.
     */
    fun getCurrentValue() {
        topLeft = sharedPreferences.getInt("tl_position", 1)
        topRight = sharedPreferences.getInt("tr_position", 2)
        bottomLeft = sharedPreferences.getInt("bl_position", 3)
        bottomRight = sharedPreferences.getInt("br_position", 4)
    }

    companion object {


        @JvmStatic
        fun getShortCutType(index: Int): String {
            // Indices outside 1 to 10 match no branch and return this empty string, and the
            // leading spaces in each label are part of the returned text.
            var shortcutName = ""
            when (index) {

                1 -> shortcutName = "     ALARM"
                2 -> shortcutName = "   CALENDAR"
                3 -> shortcutName = " FIND.PHONE"
                4 -> shortcutName = "     FLASH"
                5 -> shortcutName = "     G.MAPS"
                6 -> shortcutName = "     G.PLAY"
                7 -> shortcutName = "   SETTINGS"
                8 -> shortcutName = "  STOPWATCH"
                9 -> shortcutName = "     TIMER"
                10 -> shortcutName = " TRANSLATE"
            }

            return shortcutName
        }
    }

}
