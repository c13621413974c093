// Stand-in for f5.b4_2 (an ad size) of Play services ads, not the library.
package f5;

public final class b4_2 {
    public static b4_2 Z() {
        return new b4_2();
    }
}
