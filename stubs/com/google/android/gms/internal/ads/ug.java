// Stand-in for ug of Play services ads, not the library: carries the app-open load callback.
package com.google.android.gms.internal.ads;

public final class ug {
    public final a5.a.a_2 callback;

    public ug(a5.a.a_2 callback, String adUnitId) {
        this.callback = callback;
    }
}
