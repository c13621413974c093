// Stand-in for f5.g_2 of Play services ads, not the library: makes the app-open ad manager.
package f5;

import android.content.Context;

import com.google.android.gms.internal.ads.uu;

public final class g_2 {
    public g_2(n_2 client, Context context, b4_2 adSize, String adUnitId, uu adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new k0_2();
    }
}
