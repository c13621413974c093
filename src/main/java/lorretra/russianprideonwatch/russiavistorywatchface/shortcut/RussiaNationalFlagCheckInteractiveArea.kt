/*
 * Records one touch region's key, origin and square size, which setTouchAreaPositions sets
 * together.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.shortcut

import lorretra.russianprideonwatch.russiavistorywatchface.LorreTra

class RussiaNationalFlagCheckInteractiveArea(_context: LorreTra, val mKeyValue: String) {

    var mPX = 0f
    var mPY = 0f
    var mTAreaH = 0f
    var mTAreaW = 0f

    val mTPosX = -1f
    val mTPosY = -1f

    fun setTouchAreaPositions(px: Float, py: Float, size: Float) {
        mPX = px
        mPY = py
        // The square's side scales from 50, so a size of 1.5 gives 75.
        mTAreaH = 50f * size
        mTAreaW = mTAreaH
    }
}
