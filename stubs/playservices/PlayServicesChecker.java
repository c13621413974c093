// Stand-in for a Play services availability check, not the library: services count as available.
package playservices;

import android.app.Activity;

public final class PlayServicesChecker {
    public static boolean checkAvailability(Activity activity, Object onRetry, int themeRes) {
        return true;
    }
}
