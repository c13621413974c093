// Stand-in for ComplicationData of the wearable support library, not the library: the data of one
// complication, of which this host has none.
package android.support.wearable.complications;

public class ComplicationData {
}
