// Stand-in for ml of Play services ads, not the library: hands out the app's b8.b_2 instance.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ml {
    public static b8.b_2 d(Context context) {
        return new b8.b_2();
    }
}
