// Stand-in for f5.j_2 of Play services ads, not the library: makes the native-ad loader builder.
package f5;

import android.content.Context;

import com.google.android.gms.internal.ads.uu;

public final class j_2 {
    public j_2(n_2 client, Context context, String adUnitId, uu adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new g0();
    }
}
