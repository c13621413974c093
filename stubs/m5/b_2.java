// Stand-in for NativeAd (m5.b_2) of Play services ads, not the library: d headline, b body, c call to
// action, e icon, f media, h star rating, a destroy; c_2 is its loaded listener.
package m5;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.internal.ads.ox;

public abstract class b_2 {
    public abstract String d();

    public abstract String b();

    public abstract String c();

    public abstract Image e();

    public abstract MediaContent f();

    public abstract Double h();

    public abstract void a();

    public static final class Image {
        public Drawable b;
    }

    public interface c_2 {
        void a(ox nativeAd);
    }
}
