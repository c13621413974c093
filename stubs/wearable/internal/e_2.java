// Stand-in for a Wearable client (wearable.internal.e_2) of Play services wearable, not the library.
package wearable.internal;

import android.content.Context;

public final class e_2 {
    public e_2(Context context, w5.d_2.a settings) {
    }
}
