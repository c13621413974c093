// Stand-in for gl (flag registry) of Play services ads, not the library: the flags the app code reads.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class gl {
    public static final vk w9 = new vk();
    public static final vk x9 = new vk();

    public static void a(Context context) {
    }
}
