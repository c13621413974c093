// Stand-in for i3.u of the UMP consent SDK, not the library: like h5.r_2, tells a
// privacy-options dismissed listener that no form was shown.
package i3;

public final class u extends h5.r_2 {
    public u(int kind, Object listener) {
        super(kind, listener);
    }
}
