// Stand-in for AdLoader (y4.d_2) of Play services ads, not the library: a is loadAd.
package y4;

import android.content.Context;

import f5.b3_2;

public final class d_2 {
    private final b3_2 loader;

    public d_2(Context context, b3_2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.source.load(request);
    }
}
