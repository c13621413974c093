// Stand-in for f5.p_2 of Play services ads, not the library: holds the ads client in f.b.
package f5;

public final class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
