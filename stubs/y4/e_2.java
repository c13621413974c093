// Stand-in for AdRequest (y4.e_2) and its builder of Play services ads, not the library.
package y4;

import f5.k2_2;

public final class e_2 {
    public final k2_2 a = new k2_2();

    public e_2(a builder) {
    }

    public static final class a {
    }
}
