// Stand-in for GoogleApi.Settings (w5.d_2.a) of Play services base, not the library: a.c is the default.
package w5;

public final class d_2 {
    public static final class a {
        public static final a c = new a();
    }
}
