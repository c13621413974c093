// Stand-in for ComplicationProviderInfo of the wearable support library, not the library: the
// provider chosen for a complication.
package android.support.wearable.complications;

public class ComplicationProviderInfo {
}
