/*
 * Writes debug messages tagged with the calling context's simple class name.
 */
package logging;

import android.content.Context;
import android.util.Log;

public final class Logger {
    public static void log(Context context, String message) {
        Log.d(context.getClass().getSimpleName(), message);
    }
}
