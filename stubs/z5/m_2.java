// Stand-in for z5.m_2 (preconditions) of Play services, not the library.
package z5;

import android.os.Looper;

public final class m_2 {
    public static void i(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
