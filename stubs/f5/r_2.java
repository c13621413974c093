// Stand-in for f5.r_2 (flag reader) of Play services ads, not the library: every flag reads false.
package f5;

import com.google.android.gms.internal.ads.vk;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final r_2 c = this;

    public Object a(vk flag) {
        return Boolean.FALSE;
    }
}
