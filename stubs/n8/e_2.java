// Stand-in for ConsentRequestParameters (n8.e_2) and its builder of the UMP consent SDK, not the library.
package n8;

public final class e_2 {
    public final n8.a debugSettings;

    public e_2(a builder) {
        this.debugSettings = builder.a;
    }

    public static final class a {
        public n8.a a;
    }
}
