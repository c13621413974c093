// Stand-in for f5.b3_2 of Play services ads, not the library: the built loader around its source.
package f5;

public final class b3_2 {
    public final c3_2 source;

    public b3_2(c3_2 source) {
        this.source = source;
    }
}
