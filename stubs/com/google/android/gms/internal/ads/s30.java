// Stand-in for s30 (executors) of Play services ads, not the library: runs work on a background thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class s30 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = a;
}
