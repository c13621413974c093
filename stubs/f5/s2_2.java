// Stand-in for f5.s2_2 (initialisation listener) of Play services ads, not the library.
package f5;

public final class s2_2 {
    public final t2_2 manager;

    public s2_2(t2_2 manager) {
        this.manager = manager;
    }
}
