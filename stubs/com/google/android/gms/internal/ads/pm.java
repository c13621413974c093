// Stand-in for pm (flag holders) of Play services ads, not the library: background loading is off.
package com.google.android.gms.internal.ads;

public final class pm {
    public static final pm a = new pm();
    public static final pm b = new pm();
    public static final pm d = new pm();

    public Object d() {
        return Boolean.FALSE;
    }
}
