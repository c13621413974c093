// Stand-in for f5.a4_2 (a request parcel) of Play services ads, not the library.
package f5;

import android.content.Context;

public final class a4_2 {
    public static a4_2 a(Context context, k2_2 request) {
        return new a4_2();
    }
}
