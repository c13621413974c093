// Stand-in for InterstitialAd (i5.a) of Play services ads, not the library: a load delivers a plain ad at
// once; showing it shows and dismisses it at once.
package i5;

import android.app.Activity;
import android.content.Context;

public final class a {
    public static int shown;
    private androidx.activity.result.c_2 callback;

    public static void b(Context context, String adUnitId, y4.e_2 request, b_2 loadCallback) {
        // Calls back before b returns, unlike the library's later callback.
        loadCallback.m(new a());
    }

    public void c(androidx.activity.result.c_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        shown++;
        if (callback != null) {
            callback.n();
            callback.g();
        }
    }
}
