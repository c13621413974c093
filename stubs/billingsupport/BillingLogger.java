// Stand-in for the logger of Play Billing, not the library: writes to the Android log and reads response
// bundles.
package billingsupport;

import android.os.Bundle;
import android.util.Log;

public final class BillingLogger {
    public static int logLevel = Log.WARN;

    public static void info(String tag, String message) { Log.i(tag, message); }
    public static void warn(String tag, String message) { Log.w(tag, message); }
    public static void warnException(String tag, String message, Throwable error) { Log.w(tag, message, error); }
    public static void error(String tag, String message, Throwable error) { Log.e(tag, message, error); }

    public static int getResponseCode(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
