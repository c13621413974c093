// Stand-in for api.connection.s0_2 of the UMP consent SDK, not the library: like h5.r_2, tells a
// privacy-options dismissed listener that no form was shown.
package api.connection;

public final class s0_2 extends h5.r_2 {
    public s0_2(int kind, Object listener) {
        super(kind, listener);
    }
}
