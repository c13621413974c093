// Stand-in for z30 (logging) of Play services ads, not the library: writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class z30 {
    public static void b(String message) { Log.d("Ads", message); }
    public static void e(String message, Throwable error) { Log.e("Ads", message, error); }
    public static void h(String message, Throwable error) { Log.w("Ads", message, error); }
    public static void i(String message, Throwable error) { Log.w("Ads", message, error); }
}
