/*
 * Receives complication provider info from a ProviderInfoRetriever on behalf of a LorreTra face
 * and one of its engines, and logs each result it is given under the "wear" tag, including null.
 */
package lorretra.russianprideonwatch.russiavistorywatchface

import android.support.wearable.complications.ComplicationProviderInfo
import android.support.wearable.complications.ProviderInfoRetriever

class ComplicationInfoCallback(
        private val face: LorreTra,
        private val engine: LorreTra.Engine
) : ProviderInfoRetriever.OnProviderInfoReceivedCallback() {

    override fun onProviderInfoReceived(complicationProviderInfo: ComplicationProviderInfo?) {
        log(face, "wear", "onProviderInfoReceived: $complicationProviderInfo")
        val complicationIds = engine.complicationIds
        val updatedData = face.complicationDataSparseArray
    }
}
