// Stand-in for m6.i0 of the UMP consent SDK, not the library: the main-thread handler.
package m6;

import android.os.Handler;
import android.os.Looper;

public final class i0 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    public static void a() {
    }
}
