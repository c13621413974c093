// Stand-in for h5.a of the UMP consent SDK, not the library: like h5.r_2, tells a
// privacy-options dismissed listener that no form was shown.
package h5;

public final class a extends h5.r_2 {
    public a(int kind, Object listener) {
        super(kind, listener);
    }
}
