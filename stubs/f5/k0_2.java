// Stand-in for the ad manager (f5.k0_2) of Play services ads, not the library: a load delivers a plain
// app-open ad to the callback given by U4.
package f5;

import com.google.android.gms.internal.ads.ug;

public final class k0_2 {
    private ug loaded;

    public void U4(ug listener) {
        loaded = listener;
    }

    public void N1(a4_2 request) {
        if (loaded != null) loaded.callback.m(new a5.a());
    }
}
