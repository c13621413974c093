// Stand-in for qx of Play services ads, not the library: carries the native-ad loaded listener.
package com.google.android.gms.internal.ads;

public final class qx {
    public final m5.b_2.c_2 listener;

    public qx(m5.b_2.c_2 listener) {
        this.listener = listener;
    }
}
