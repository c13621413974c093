/*
 * Abstract base that only declares four methods, c, d, a and b, for subclasses to implement.
 */
package com.google.android.gms.internal.ads;

public abstract class oo0 {
    public abstract ta0 c(yw context, c2.r_2 adUnitId, i3.z_2 listener);
    public abstract gb0 d(yw context, c2.r_2 adUnitId, pq0 listener);
    public abstract bh0 a();
    public abstract bj0 b();
}
