// Stand-in for the package-private accessors of Play Core review's ReviewInfo, not the library:
// a is the review screen's intent, b whether no review screen is to be shown.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfoAccess {
    public static PendingIntent a(ReviewInfo info) {
        return info.zza();
    }

    public static boolean b(ReviewInfo info) {
        return info.zzb();
    }
}
