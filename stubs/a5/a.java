// Stand-in for AppOpenAd (a5.a) of Play services ads, not the library: showing it shows and dismisses it
// at once; a_2 is its load callback.
package a5;

import android.app.Activity;

public final class a {
    public static int shown;
    private androidx.activity.result.c_2 callback;

    public void c(androidx.activity.result.c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        shown++;
        if (callback != null) {
            callback.n();
            callback.g();
        }
    }

    public abstract static class a_2 {
        public void m(Object appOpenAd) {
        }

        public void h(y4.j_2 loadAdError) {
        }
    }
}
