// Stand-in for GoogleApiAvailability of Play services base, not the library: services count as available (0).
package playservices;

import android.content.Context;

public final class PlayServicesAvailability {
    public static final PlayServicesAvailability instance = new PlayServicesAvailability();

    public int getAvailabilityStatus(Context context) {
        // Always 0 (success) here; the library checks the device.
        return 0;
    }
}
