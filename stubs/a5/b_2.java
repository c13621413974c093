// Stand-in for a5.b_2 of Play services ads, not the library: an app-open load run on an executor.
package a5;

import android.content.Context;

public final class b_2 implements Runnable {
    public final a.a_2 callback;

    public b_2(Context context, String adUnitId, y4.e_2 request, a.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.m(new a());
    }
}
